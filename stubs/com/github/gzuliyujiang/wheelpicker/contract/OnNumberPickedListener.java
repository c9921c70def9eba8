// Stand-in for AndroidPicker's OnNumberPickedListener (com.github.gzuliyujiang.wheelpicker.contract): told the
// number the user confirmed in a NumberPicker dialog.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}
