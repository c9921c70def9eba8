package com.solrelin.wywl.dxy.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the sign-in and account forms accept before anything is sent. They only answer;
 * the forms decide whether to say anything.
 */
public class VerificationUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** A password of 6 to 20 characters, with no spaces. */
    public static boolean isPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20 && !password.contains(" ");
    }

    /** An SMS code: 4 to 6 digits. */
    public static boolean isGainCode(String code) {
        return code != null && CODE.matcher(code.trim()).matches();
    }

    /** Whether the password and its confirmation are the same. */
    public static boolean isPasswordSame(String password, String again) {
        return password != null && password.equals(again);
    }
}
