package com.solrelin.wywl.dxy.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AlgorithmUtils {
    /**
     * Returns null if the algorithm name is unknown; the exception is only printed.
     */
    public static byte[] encryption(byte[] content, String algorithm)
    {
        MessageDigest md;
        byte[] digest = null;
        try {
            md = MessageDigest.getInstance(algorithm);
            digest = md.digest(content);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }
    public static String toHex(byte[] data)
    {
        // A null digest becomes "", so a failed hash yields an empty string.
        if(data == null) return "";
        BigInteger hexInt = new BigInteger(1, data);
        String hex = hexInt.toString(16);
        // BigInteger drops leading zeros, so the hex is left-padded to two digits per byte, e.g. a digest
        // starting 0x0f gives "0f…".
        while (hex.length() < data.length * 2)
        {
            hex = "0" + hex;
        }
        return hex;
    }

    public static byte[] toMd5(byte[] data)
    {
        return encryption(data, "md5");
    }
    public static byte[] toSha1(byte[] data){
        return encryption(data, "sha1");
    }

}
