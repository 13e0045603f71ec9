/*
 * Static helpers that normalize and reshape strings, plus two rewriters for an Editable that are
 * meant to run inside a text watcher. Null, the empty string and the four-character text "null"
 * all count as blank. The casing helpers return "" for null instead of throwing. titleCase is
 * built on first, applied word by word, and implode uses isEmpty to skip blank entries before
 * joining.
 */
package com.cyvizo.impact_weather.util.lib;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import java.util.List;

public class StringFormatter
{
    /**
     * The literal text "null" counts as blank along with null and "", so a value that was turned
     * into a string from a null still reads as missing.
     */
    public static boolean isEmpty(String arg)
    {
        if(arg==null)
            return true;

        if(arg.length()==0)
            return true;

        if(arg.equals("null"))
            return true;

        return false;
    }

    public static String clean(String arg)
    {
        return clean(arg, "");
    }

    /**
     * Returns def for the same three blank cases as isEmpty: clean("null", "-") gives "-", while
     * clean("abc", "-") gives "abc".
     */
    public static String clean(String arg, String def)
    {
        if(arg==null)
            return def;

        if(arg.length()==0)
            return def;

        if(arg.equals("null"))
            return def;

        return arg;
    }

    /**
     * Upper-cases only the first character and lower-cases the rest, so "wEATHER" becomes
     * "Weather".
     */
    public static String first(String arg)
    {
        if (arg == null)
            return "";

        if (arg.length() < 0)
            return "";

        if (arg.length() > 0)
            return arg.substring(0, 1).toUpperCase() + arg.substring(1).toLowerCase();
        else
            return "";
    }

    public static String firstWord(String arg)
    {
        if (arg == null)
            return "";

        if (arg.length() < 0)
            return "";

        // The split is on single spaces, so a leading space makes the first word empty: " rain
        // now" gives "". A string of only spaces splits into no elements and is returned
        // unchanged.
        String[] words = arg.split(" ");

        if(words.length==0)
            return arg;

        arg = words[0];

        return arg;
    }


    public static String titleCase(String arg)
    {
        if (arg == null)
            return "";

        if (arg.length() < 0)
            return "";

        StringBuilder sb= new StringBuilder(arg.length());

        // Each word goes through first, so "HEAVY rain" becomes "Heavy Rain". Double spaces give
        // empty words that keep their spacing, and trim then cuts the final separator.
        for (String word : arg.split(" ")) {
            sb.append(StringFormatter.first(word));
            sb.append(" ");
        }
        return sb.toString().trim();
    }

    public static String upperCase(String arg)
    {
        if (arg == null)
            return "";

        if (arg.length() < 0)
            return "";

        return arg.toUpperCase();
    }

    public static String lowerCase(String arg)
    {
        if (arg == null)
            return "";

        if (arg.length() < 0)
            return "";

        return arg.toLowerCase();
    }

    public static String implode(List<String> words, String glue)
    {
        if(words==null)
            return "";

        if(words.size()<0)
            return "";

        StringBuilder strBuilder = new StringBuilder();

        // Each non-blank entry is followed by glue, so ["a", null, "b"] joined with ", " builds
        // "a, b, " before the tail is cut.
        for(String string: words)
        {
            if(!StringFormatter.isEmpty(string))
            {
                strBuilder.append(string);
                strBuilder.append(glue);
            }
        }

        // This is reached only when at least one entry was appended, so a whole trailing glue is
        // always there to remove. String.valueOf gives a null glue the same length that append
        // wrote for it.
        if (strBuilder.length() > 0)
        {
            // drop the trailing glue
            strBuilder.setLength(strBuilder.length() - String.valueOf(glue).length());
            return strBuilder.toString();
        }

        return "";
    }

    public static void textWatcherToUpperCase(Editable spannableString)
    {
        textWatcherToUpperCase(spannableString, "", "");
    }

    /**
     * The text is upper-cased before the replacement runs, so forRemove only matches if it is
     * given in upper case. With both arguments "" the replace leaves the text unchanged.
     */
    public static void textWatcherToUpperCase(Editable spannableString, String forRemove, String forReplace)
    {
        String editable = spannableString.toString();

        // Replacing the Editable fires the watcher again. The text is rewritten only when the
        // rewrite changes it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(editable.toUpperCase().replace(forRemove, forReplace));
        if(!editable.equals(ssb.toString()))
        {
            spannableString.replace(0, spannableString.length(), ssb);
        }
    }

    public static void textWatcherToLowerCase(Editable spannableString)
    {
        textWatcherToLowerCase(spannableString, "", "");
    }

    /**
     * This mirrors the upper-case variant, and forRemove must be lower case to match. The equality
     * check likewise keeps the watcher from rewriting text that is already in its final form.
     */
    public static void textWatcherToLowerCase(Editable spannableString, String forRemove, String forReplace)
    {
        String editable = spannableString.toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(editable.toLowerCase().replace(forRemove, forReplace));
        if(!editable.equals(ssb.toString()))
        {
            spannableString.replace(0, spannableString.length(), ssb);
        }
    }
}
