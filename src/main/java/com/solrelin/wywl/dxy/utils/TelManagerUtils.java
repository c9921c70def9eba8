package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class TelManagerUtils {

    /** A phone number with its middle four digits hidden: 13812345678 shows 138****5678. */
    public static String getPhoneDoPassword(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * An identifier of this installation: the Android id, or a random one where the system gives
     * none. Dashes are left out.
     */
    public static String getPhoneSign(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            androidId = UUID.randomUUID().toString();
        }
        return androidId.replace("-", "");
    }
}
