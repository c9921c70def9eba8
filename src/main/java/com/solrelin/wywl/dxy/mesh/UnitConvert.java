package com.solrelin.wywl.dxy.mesh;

import java.util.TimeZone;

/**
 * Conversions between the app's scales and the mesh's: brightness (lum) and colour temperature
 * are 0..100 in the app; the mesh carries lightness 0..65535, generic level -32768..32767 and
 * temperature in kelvin 800..20000 (the mesh's CTL range).
 */
public final class UnitConvert {
    private static final int LIGHTNESS_MAX = 0xFFFF;
    private static final int TEMP_MIN = 800;
    private static final int TEMP_MAX = 20000;

    private UnitConvert() {
    }

    /** Brightness 0..100 to lightness 0..65535. */
    public static int lum2lightness(int lum) {
        return Math.round(clamp(lum, 0, 100) * LIGHTNESS_MAX / 100f);
    }

    /** Lightness 0..65535 to brightness 0..100. */
    public static int lightness2lum(int lightness) {
        return Math.round(clamp(lightness, 0, LIGHTNESS_MAX) * 100f / LIGHTNESS_MAX);
    }

    /** Generic level -32768..32767 to brightness 0..100 (level -32768 is off, 32767 full). */
    public static int level2lum(short level) {
        return lightness2lum(level + 32768);
    }

    /** Colour temperature 0..100 to kelvin 800..20000. */
    public static int temp100ToTemp(int temp100) {
        return TEMP_MIN + Math.round((TEMP_MAX - TEMP_MIN) * clamp(temp100, 0, 100) / 100f);
    }

    /** Kelvin 800..20000 to colour temperature 0..100. */
    public static int tempToTemp100(int temp) {
        return Math.round((clamp(temp, TEMP_MIN, TEMP_MAX) - TEMP_MIN) * 100f / (TEMP_MAX - TEMP_MIN));
    }

    /**
     * The local time zone as the mesh time message carries it: the offset from UTC in 15-minute
     * steps, plus 64 (so UTC+8 is 96 and UTC-5 is 44).
     */
    public static int getZoneOffset() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return offsetMinutes / 15 + 64;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
