package com.solrelin.wywl.dxy.utils;

public class Base64Utils {

    /**
     * <p>
     * 功能描述: Base64 解码
     * </p>
     *
     * @param value 待解码的字符串
     */
   public static String base64Decode(String value) {
        // Input StringUtils treats as empty returns "" without decoding; malformed Base64 throws
        // RuntimeException.
        if(StringUtils.isEmpty(value)) {return "";}
        try {
            byte[] decode = android.util.Base64.decode(value, android.util.Base64.DEFAULT);
            return new String(decode);
        } catch (Exception e) {
            throw new RuntimeException("XML字符串Base64解码失败");
        }
    }


    /**
     * <p>
     * 功能描述: Base64编码
     * </p>
     *
     * @param value 待编码的字符串
     */
    public static String base64Encode(String value) {
        // value must not be null; bytes use the platform default charset.
        return Base64.encode(value.getBytes());
    }
}
