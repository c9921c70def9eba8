// Stand-in for AndroidPicker's OnNumberSelectedListener (com.github.gzuliyujiang.wheelpicker.contract): told each
// time the number wheel settles on another number.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
