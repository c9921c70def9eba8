package com.solrelin.wywl.dxy.utils;

import android.text.TextUtils;

/**
 * Client-side checks of what the sign-in, registration and password screens send. They only
 * answer; the callers decide what to show.
 */
public class VerificationUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }

    /** An SMS code: 4 to 6 digits. */
    public static boolean isGainCode(String code) {
        return !TextUtils.isEmpty(code) && code.matches("\\d{4,6}");
    }

    /** A password: 6 to 20 characters, no spaces. */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && password.matches("\\S{6,20}");
    }

    public static boolean isPasswordSame(String password, String again) {
        return password != null && password.equals(again);
    }
}
