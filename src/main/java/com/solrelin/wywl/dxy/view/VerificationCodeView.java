/*
 * A transparent EditText lies over a row of six TextViews and takes all typing. Its watcher copies
 * each character into the matching box through showCode, then reports complete or incomplete. Text
 * set in code runs the same watcher, and setInputDataAuto silences it by detaching the listener
 * around the call. The mask flag changes only what the boxes display, never the stored code.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box code entry (SMS code or device password). A hidden field takes the typing; each box
 * shows one digit, or a dot while the code is masked. The listener hears when all six are in and
 * when a digit is removed again.
 */
public class VerificationCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String verificationCode);

        void verificationCodeIncomplete(String verificationCode);
    }

    /**
     * Holds the real code. The boxes only display it.
     */
    private final EditText input;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private boolean showCode = true;
    private OnVerificationCodeCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(0xFF333333);
            box.setBackgroundColor(0xFFF2F2F2);
            // Equal weights split the width into six boxes, each 44dp high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the code at six characters, so showCode's loop covers every
        // character.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        // Added after the row, so it sits on top and receives the taps. Its transparent text and
        // background keep the boxes visible underneath.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are refreshed before the listener runs, and also when no listener is set.
                showCode();
                if (listener == null) {
                    return;
                }
                // Every change is reported. Six characters give complete; anything shorter,
                // including while typing the first five or after a deletion, gives incomplete.
                if (s.length() == CODE_LENGTH) {
                    listener.verificationCodeComplete(s.toString());
                } else {
                    listener.verificationCodeIncomplete(s.toString());
                }
            }
        });
    }

    private void showCode() {
        Editable code = input.getText();
        for (int i = 0; i < CODE_LENGTH; i++) {
            if (i < code.length()) {
                // Boxes past the code length are cleared, so deleting a digit empties its box.
                boxes[i].setText(showCode ? String.valueOf(code.charAt(i)) : "●");
            } else {
                boxes[i].setText("");
            }
        }
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the typed code (e.g. "" clears it); the listener hears the change.
     */
    public void setInputData(String code) {
        input.setText(code);
        // Puts the cursor at the end, so further typing appends.
        input.setSelection(input.getText().length());
    }

    /**
     * Fills in a stored code, e.g. a saved password, without telling the listener.
     */
    public void setInputDataAuto(String code) {
        // The watcher runs synchronously inside setText, so it sees a null listener and returns
        // early. The saved listener is put back afterwards.
        OnVerificationCodeCompleteListener saved = listener;
        listener = null;
        setInputData(code);
        listener = saved;
    }

    /**
     * true shows the digits, false masks them with dots.
     */
    public void setCodeShowState(boolean show) {
        this.showCode = show;
        // Redraws the boxes at once from the current code.
        showCode();
    }
}
