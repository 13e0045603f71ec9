// Stand-in for the redmadrobot input-mask library (not served by a registry): masks an EditText.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final Mask mask;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean editing, deleting;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, TextWatcher listener, ValueListener valueListener) {
        this.mask = new Mask(format);
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editing) return;
        deleting = count > after; // no autocomplete while deleting, so fixed text can be removed
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!editing && listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        editing = true;
        String text = s.toString();
        Mask.Result result = mask.apply(new CaretString(text, text.length()), autocomplete && !deleting);
        String formatted = result.getFormattedText().string;
        if (!formatted.equals(text)) s.replace(0, s.length(), formatted);
        // The caret always goes to the end of the text here, while the library puts it at the
        // caret position the mask result reports.
        field.setSelection(Math.min(s.length(), field.length()));
        editing = deleting = false;
        if (listener != null) listener.afterTextChanged(s);
        if (valueListener != null) valueListener.onTextChanged(result.isComplete(), result.getExtractedValue());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Setting the text again runs afterTextChanged, which shows the fixed text (e.g. a prefix).
        if (hasFocus && autocomplete) field.setText(field.getText().toString());
    }
}
