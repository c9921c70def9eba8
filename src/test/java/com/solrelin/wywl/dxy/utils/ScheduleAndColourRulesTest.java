package com.solrelin.wywl.dxy.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The conversions the floor-heating schedules and the colour light rest on: a schedule slot packs
 * hour, minute and temperature (tenths) into one int's hex digits and reads back the same; a
 * colour survives the trip through hue/saturation/brightness.
 */
public class ScheduleAndColourRulesTest {

    @Test
    public void scheduleSlotPacksAndUnpacks() {
        // 06:00 at 20.0 degrees, packed as the schedule screen does: 06 00 00C8.
        String packed = "06" + "00" + "00" + NumConvertUtil.IntToHexString(200);
        int slot = NumConvertUtil.HexStringToInt(packed);
        assertEquals(0x060000C8, slot);
        // Read back as the heating screen does: the leading zero of the hour is lost and restored.
        String hex = NumConvertUtil.IntToHexString(slot);
        assertEquals(7, hex.length());
        hex = "0" + hex;
        assertEquals("6", NumConvertUtil.HexStringToIntString(hex.substring(0, 2)));
        assertEquals("0", NumConvertUtil.HexStringToIntString(hex.substring(2, 4)));
        assertEquals(20.0, NumConvertUtil.HexStringToInt(hex.substring(4, 8)) / 10.0, 0);
        // Lower-case digits read the same.
        assertEquals(14, NumConvertUtil.HexStringToInt("0e"));
    }

    @Test
    public void colourSurvivesHueSaturationBrightness() {
        int colour = 0xFF3399CC;
        int[] rgb = ColorUtil.int2Rgb(colour);
        assertArrayEquals(new int[]{0x33, 0x99, 0xCC}, rgb);
        float[] hsb = ColorUtil.rgb2hsb(rgb[0], rgb[1], rgb[2]);
        assertEquals(200f, hsb[0], 0.01f);
        assertEquals(0.75f, hsb[1], 0.01f);
        assertEquals(0.8f, hsb[2], 0.01f);
        assertEquals(colour, ColorUtil.rgb2Int(ColorUtil.hsb2rgb(hsb[0], hsb[1], hsb[2])));
        // Full saturation and brightness at hue 0 is pure red; saturation 0 is white.
        assertEquals(0xFFFF0000, ColorUtil.rgb2Int(ColorUtil.hsb2rgb(0, 1, 1)));
        assertEquals(0xFFFFFFFF, ColorUtil.rgb2Int(ColorUtil.hsb2rgb(123, 0, 1)));
    }
}
