// Stand-in for XXPermissions' Permission (com.hjq.permissions): names of the Android runtime permissions the
// project asks for, singly and in groups.
package com.hjq.permissions;

public final class Permission {

    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    private Permission() {
    }

    public static final class Group {

        public static final String[] CALENDAR = {
                "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR"};

        /** The Bluetooth permissions Android 12 (API 31) made runtime permissions. */
        public static final String[] BLUETOOTH = {
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE"};

        private Group() {
        }
    }
}
