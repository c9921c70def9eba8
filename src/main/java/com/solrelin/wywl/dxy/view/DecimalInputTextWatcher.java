/*
 * Checks and trims the text of a decimal field after every edit. Each pass makes at most one
 * correction: a leading point gets a zero, an extra point is removed, surplus decimals or integer
 * digits are cut. Every insert or delete on the Editable runs afterTextChanged again with the new
 * text, so several faults are fixed over successive passes.
 */
package com.solrelin.wywl.dxy.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field to a number with at most integerDigits digits before the point and
 * decimalDigits after it: a character that would break that is taken out again.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A leading point becomes "0."; the insert runs this watcher again, which checks the rest,
        // so this pass stops here.
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int point = text.indexOf('.');
        if (point >= 0) {
            if (text.indexOf('.', point + 1) >= 0) {
                // Removes the later of two points, so "1.2." becomes "1.2".
                s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1);
            } else if (text.length() - point - 1 > decimalDigits) {
                // Cuts the surplus decimals: with decimalDigits 2, "3.456" becomes "3.45".
                s.delete(point + 1 + decimalDigits, text.length());
            } else if (point > integerDigits) {
                // Deletes the digits just before the point so that integerDigits remain: with 4,
                // "12345.6" becomes "1234.6".
                s.delete(integerDigits, point);
            }
        } else if (text.length() > integerDigits) {
            s.delete(integerDigits, text.length());
        }
        // Moves the cursor to the end if it lies past the shortened text.
        if (editText.getSelectionStart() > s.length()) {
            editText.setSelection(s.length());
        }
    }
}
