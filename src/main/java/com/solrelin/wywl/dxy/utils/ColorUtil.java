package com.solrelin.wywl.dxy.utils;

/**
 * Colour conversions between a packed colour int, its red/green/blue parts (0..255 each) and
 * hue/saturation/brightness (hue 0..360 degrees, saturation and brightness 0..1).
 */
public class ColorUtil {

    /**
     * Red, green and blue of a colour int; alpha is dropped.
     */
    public static int[] int2Rgb(int color) {
        return new int[]{(color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF};
    }

    /**
     * An opaque colour int of red, green and blue.
     */
    public static int rgb2Int(int[] rgb) {
        return 0xFF000000 | ((rgb[0] & 0xFF) << 16) | ((rgb[1] & 0xFF) << 8) | (rgb[2] & 0xFF);
    }

    /**
     * Hue (0..360), saturation and brightness (0..1) of red, green and blue: pure red gives
     * {0, 1, 1}, white {0, 0, 1}.
     */
    public static float[] rgb2hsb(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        float brightness = max / 255f;
        float saturation = max == 0 ? 0f : (max - min) / (float) max;
        float hue = 0f;
        if (max != min) {
            float delta = max - min;
            if (max == r) {
                hue = 60f * ((g - b) / delta);
            } else if (max == g) {
                hue = 60f * ((b - r) / delta + 2f);
            } else {
                hue = 60f * ((r - g) / delta + 4f);
            }
            if (hue < 0) {
                hue += 360f;
            }
        }
        return new float[]{hue, saturation, brightness};
    }

    /**
     * Red, green and blue (0..255) of hue (degrees, taken modulo 360), saturation and brightness
     * (0..1).
     */
    public static int[] hsb2rgb(float h, float s, float b) {
        float hue = ((h % 360f) + 360f) % 360f;
        float c = b * s;
        float x = c * (1 - Math.abs((hue / 60f) % 2 - 1));
        float m = b - c;
        float r1;
        float g1;
        float b1;
        if (hue < 60) {
            r1 = c; g1 = x; b1 = 0;
        } else if (hue < 120) {
            r1 = x; g1 = c; b1 = 0;
        } else if (hue < 180) {
            r1 = 0; g1 = c; b1 = x;
        } else if (hue < 240) {
            r1 = 0; g1 = x; b1 = c;
        } else if (hue < 300) {
            r1 = x; g1 = 0; b1 = c;
        } else {
            r1 = c; g1 = 0; b1 = x;
        }
        return new int[]{Math.round((r1 + m) * 255), Math.round((g1 + m) * 255), Math.round((b1 + m) * 255)};
    }
}
