// Stand-in for the scan kit's OnLightVisibleCallBack (com.huawei.hms.hmsscankit): told whether the flashlight
// button should show (when the camera's picture is dark).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
