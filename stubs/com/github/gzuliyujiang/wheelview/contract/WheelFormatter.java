// Stand-in for AndroidPicker's WheelFormatter (com.github.gzuliyujiang.wheelview.contract): turns a wheel's item
// into the text the wheel shows.
package com.github.gzuliyujiang.wheelview.contract;

import androidx.annotation.NonNull;

public interface WheelFormatter {
    String formatItem(@NonNull Object item);
}
