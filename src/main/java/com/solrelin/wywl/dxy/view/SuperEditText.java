package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An IPv4 address entry: four number boxes of up to three digits with dots between them. A third
 * digit or a typed dot moves on to the next box, a delete in an empty box goes back to the one
 * before. After each change the watcher gets the four boxes' texts (empty ones as "").
 */
public class SuperEditText extends LinearLayout {

    public interface SuperTextWatcher {
        void afterTextChanged(String[] split);
    }

    private final EditText[] parts = new EditText[4];
    private SuperTextWatcher watcher;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                TextView dot = new TextView(context);
                dot.setText(".");
                dot.setTextColor(Color.BLACK);
                addView(dot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            EditText part = new EditText(context);
            part.setInputType(InputType.TYPE_CLASS_NUMBER);
            part.setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789."));
            part.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            part.setGravity(Gravity.CENTER);
            part.setSingleLine(true);
            addView(part, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            parts[i] = part;
            final int index = i;
            part.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onPartChanged(index, s);
                }
            });
            part.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && parts[index].getText().length() == 0 && index > 0) {
                    parts[index - 1].requestFocus();
                    parts[index - 1].setSelection(parts[index - 1].getText().length());
                    return true;
                }
                return false;
            });
        }
    }

    public void setSuperTextWatcher(SuperTextWatcher watcher) {
        this.watcher = watcher;
    }

    private String[] getSplit() {
        String[] split = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            split[i] = parts[i].getText().toString();
        }
        return split;
    }

    /** Fills the boxes from the parts of an address; missing parts stay empty. */
    public void setSuperEdittextValue(String[] split) {
        for (int i = 0; i < parts.length; i++) {
            parts[i].setText(i < split.length ? split[i] : "");
        }
    }

    private void onPartChanged(int index, Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // A typed dot ends this part: it is removed here and the next box takes the input.
            s.replace(0, s.length(), text.replace(".", ""));
            if (index < parts.length - 1) {
                parts[index + 1].requestFocus();
            }
            return;
        }
        if (text.length() > 3) {
            s.delete(3, s.length());
            return;
        }
        if (text.length() == 3 && index < parts.length - 1 && parts[index].hasFocus()) {
            parts[index + 1].requestFocus();
        }
        if (watcher != null) {
            watcher.afterTextChanged(getSplit());
        }
    }
}
