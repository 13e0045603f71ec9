// Stand-in for the redmadrobot input-mask library (not served by a registry): a mask such as
// "(+63) [000] [000] [0000]"; each 0 in brackets is a one-digit slot, the rest is fixed text.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.CaretString;

public class Mask {
    private final StringBuilder chars = new StringBuilder();
    private final StringBuilder slots = new StringBuilder(); // '1' = slot, '0' = fixed

    public Mask(String format) {
        boolean inBrackets = false;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                inBrackets = c == '[';
            } else {
                chars.append(c);
                // Only 0 inside brackets becomes a slot; the library also reads 9, A, a, _ and -
                // in brackets as optional digit, letter and alphanumeric slots, and braces as
                // fixed text kept in the extracted value, all of which this stub treats as plain
                // fixed text.
                slots.append(inBrackets && c == '0' ? '1' : '0');
            }
        }
    }

    public Result apply(CaretString text, boolean autocomplete) {
        String in = text.string;
        StringBuilder out = new StringBuilder(), value = new StringBuilder();
        int i = 0, caret = -1;
        boolean inserted = false; // the last fixed character was inserted, not typed
        for (int f = 0; f < chars.length(); f++) {
            if (caret < 0 && i >= text.caretPosition && i < in.length()) caret = out.length();
            char c = chars.charAt(f);
            if (slots.charAt(f) == '1') {
                while (i < in.length() && !Character.isDigit(in.charAt(i))) i++;
                if (i >= in.length()) break;
                out.append(in.charAt(i));
                value.append(in.charAt(i++));
                inserted = false;
            } else if (i < in.length() && in.charAt(i) == c && !(inserted && Character.isDigit(c))) {
                out.append(c); // typed fixed text; a fixed digit only after typed fixed text
                i++;
                inserted = false;
            } else if (in.substring(i).matches("(?s).*\\d.*")) {
                out.append(c); // fixed text inserted before the next digit
                inserted = true;
            } else {
                // Input ran out: autocomplete appends the fixed text up to the next slot.
                for (int g = f; autocomplete && g < chars.length() && slots.charAt(g) == '0'; g++) out.append(chars.charAt(g));
                break;
            }
        }
        boolean complete = value.length() == slots.toString().replace("0", "").length();
        return new Result(new CaretString(out.toString(), caret < 0 ? out.length() : caret), value.toString(), complete);
    }

    public static class Result {
        private final CaretString formattedText;
        private final String extractedValue;
        private final boolean complete;

        Result(CaretString formattedText, String extractedValue, boolean complete) {
            this.formattedText = formattedText;
            this.extractedValue = extractedValue;
            this.complete = complete;
        }

        public CaretString getFormattedText() { return formattedText; }
        public String getExtractedValue() { return extractedValue; }
        public boolean isComplete() { return complete; }
    }
}
