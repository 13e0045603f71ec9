// Stand-in for the redmadrobot input-mask library (not served by a registry): a text with a caret position.
package com.redmadrobot.inputmask.model;

public class CaretString {
    public final String string;
    public final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }
}
