/*
 * Wraps Android runtime-permission checks and requests around one stored context. Each public
 * request method first checks the grant state of its permissions through ContextCompat and returns
 * true if all are granted. Otherwise it asks the system through ActivityCompat.requestPermissions
 * and returns false at once. The user's answer arrives later in the activity's
 * onRequestPermissionsResult under the given request code. Requests cast the stored context to
 * Activity, so the instance must be built with an Activity; a private helper can instead open the
 * app's system settings screen.
 */
package com.solrelin.wywl.dxy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Context used for every check and request; requests cast it to Activity, so an application or
     * service context makes them throw ClassCastException.
     */
    private Context mContext;

    public PermissionUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 检测权限状态
     *
     * @param context     上下文
     * @param perm        权限
     * @param requestCode 请求码
     * @return 返回true表示已经获取到权限，false表示权限未打开
     */
    private boolean checkPermission(Context context, @NonNull String perm, int requestCode) {
        // requestCode is not read here; the result depends only on the current grant state of
        // perm.
        if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否勾选禁止后不再询问
     */
    private void judgePermission(Context context, String perm, int requestCode) {
        // True when the user has denied this permission before but can still be asked, so the
        // dialog is shown again; otherwise the user is sent to the settings screen to grant it
        // there.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, perm)) {
            requestPermission(context, new String[]{perm}, requestCode);
        } else {
            toPermissionSetting(context);
        }
    }


    /**
     * 请求权限
     *
     * @param context     上下文
     * @param perm        权限数组
     * @param requestCode 请求码
     */
    private void requestPermission(Context context, @NonNull String[] perm, int requestCode) {
        // Returns immediately; the system shows the dialog and reports the outcome to the
        // activity's onRequestPermissionsResult with the same requestCode, so the answer must be
        // handled there, not from this call's return.
        ActivityCompat.requestPermissions((Activity) context, perm, requestCode);
    }

    /**
     * 打开权限设置界面
     */
    private void toPermissionSetting(Context context) {
        Intent intent = new Intent();
        // Lets the settings screen start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the standard app-details screen for this package via a package:
        // URI; the older branch targets the settings app's details activity directly and passes
        // the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }


    /**
     * 动态申请多个权限
     */
    public boolean requestPermissions(String[] perms, int requestCode) {
        // Stays true only while every permission is already granted; any missing one sets it to
        // false for the rest of the call.
        boolean isAgree = true;
        List<String> permsList = new ArrayList<>();
        if (!permsList.isEmpty()) {
            permsList.clear();
        }
        // Collects just the missing permissions, so granted ones are not asked again; e.g. {CAMERA
        // granted, RECORD_AUDIO missing} requests only RECORD_AUDIO and returns false.
        for (int i = 0; i < perms.length; i++) {
            String perm = perms[i];
            boolean result = checkPermission(mContext, perm, requestCode);
            if (!result) {
                permsList.add(perm);
                isAgree = result;
            }
        }
        // An empty or all-granted input skips the request entirely and returns true.
        if (!permsList.isEmpty()) {
            String[] permsArray = permsList.toArray(new String[permsList.size()]);
            requestPermission(mContext, permsArray, requestCode);
        }
        return isAgree;
    }

    /**
     * Same behaviour as the array overload, reading the permissions from a list.
     */
    public boolean requestPermissions(List<String> perms, int requestCode) {
        boolean isAgree = true;
        List<String> permsList = new ArrayList<>();
        if (!permsList.isEmpty()) {
            permsList.clear();
        }
        for (int i = 0; i < perms.size(); i++) {
            String perm = perms.get(i);
            boolean result = checkPermission(mContext, perm, requestCode);
            if (!result) {
                permsList.add(perm);
                isAgree = result;
            }
        }
        if (!permsList.isEmpty()) {
            String[] permsArray = permsList.toArray(new String[permsList.size()]);
            requestPermission(mContext, permsArray, requestCode);
        }
        return isAgree;
    }

    /**
     * Public form of the private grant check; requestCode is ignored.
     */
    public boolean checkPermission1(Context context, @NonNull String perm, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
    /**
     * 电话权限
     */
    public boolean requestPhoneStatePermission(int requestCode) {
        if (checkPermission(mContext, Manifest.permission.READ_PHONE_STATE, requestCode)) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
        return false;
    }

    /**
     * 获取短信权限
     */
    public boolean requestSmsPermission(int requestCode) {
        // &= keeps all three checks running and leaves result true only if every one is granted.
        boolean result = checkPermission(mContext, Manifest.permission.SEND_SMS, requestCode);
        result &= checkPermission(mContext, Manifest.permission.RECEIVE_SMS, requestCode);
        result &= checkPermission(mContext, Manifest.permission.READ_SMS, requestCode);
        if (result) {
            return true;
        }
        // All three are requested together, including any that are already granted.
        requestPermission(mContext, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS}, requestCode);
        return false;
    }

    /**
     * 获取储存权限
     */
    public boolean requestStoragePermission(int requestCode) {
        boolean writePermission = checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
        boolean readPermission = checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, requestCode);
        // Both must be granted to return true; if either is missing, both are requested in one
        // call.
        if (writePermission && readPermission) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /**
     * 获取相机权限
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestCameraPermission(int requestCode) {
        boolean permissionCamera = checkPermission(mContext, Manifest.permission.CAMERA, requestCode);
        boolean permissionStorage = checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, requestCode);
        boolean permissionLocation = checkPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE, requestCode);
        // The third check covers ACCESS_NETWORK_STATE; all three must be granted to return true,
        // otherwise all three are requested together.
        if (permissionCamera && permissionStorage && permissionLocation) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE}, requestCode);
        return false;
    }

    /**
     * 获取日历
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestCalendarPermission(int requestCode) {
        // Only WRITE_CALENDAR is checked and requested.
        if (checkPermission(mContext, Manifest.permission.WRITE_CALENDAR, requestCode)) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.WRITE_CALENDAR}, requestCode);
        return false;
    }

    /**
     * 获取联系人权限
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestContactPermission(int requestCode) {
        // Requested as read then write; the checks below run in the other order, which does not
        // change the result.
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        boolean writePermission = checkPermission(mContext, Manifest.permission.WRITE_CONTACTS, requestCode);
        boolean readPermission = checkPermission(mContext, Manifest.permission.READ_CONTACTS, requestCode);
        if (writePermission && readPermission) {
            return true;
        }
        requestPermission(mContext, perms, requestCode);
        return false;
    }

    /**
     * 获取麦克风权限
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestAudioPermission(int requestCode) {
        if (checkPermission(mContext, Manifest.permission.RECORD_AUDIO, requestCode)) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
        return false;
    }

    /**
     * 获取定位权限
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestLocationPermission(int requestCode) {
        boolean locationPermissionA = checkPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION, requestCode);
        boolean locationPermissionB = checkPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, requestCode);
        // Both fine and coarse location must be granted; if either is missing, both are requested
        // in one dialog.
        if (locationPermissionA && locationPermissionB) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);

        return false;
    }

    /**
     * 获取传感器权限
     *
     * @param requestCode 请求码
     * @return true表示已经获取到权限，false表示权限未打开
     */
    public boolean requestSensorsPermission(int requestCode) {
        // Single-permission form: if granted, return true; otherwise request it and return false,
        // with the answer arriving later through the activity callback.
        if (checkPermission(mContext, Manifest.permission.BODY_SENSORS, requestCode)) {
            return true;
        }
        requestPermission(mContext, new String[]{Manifest.permission.BODY_SENSORS}, requestCode);
        return false;
    }
}
