/*
 * Reformats a TextView's text on every change by parsing it as hex into bytes and writing it back
 * as space-separated hex, or clearing it when parsing yields null.
 */
package com.solrelin.wywl.dxy.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.telink.ble.mesh.util.Arrays;

public class HexFormatTextWatcher implements TextWatcher {
    private TextView target;

    public HexFormatTextWatcher(TextView target) {
        this.target = target;
    }


    private void dealInput(String text, TextView target) {
        byte[] rawData = Arrays.hexToBytes(text);
        if (rawData != null) {
            String hexText = Arrays.bytesToHexString(rawData, " ");
            target.setText(hexText);
        } else {
            target.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching first stops the setText in dealInput from firing this watcher again and
        // recursing; it is reattached afterwards.
        target.removeTextChangedListener(this);
        dealInput(s.toString(), target);
        target.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
