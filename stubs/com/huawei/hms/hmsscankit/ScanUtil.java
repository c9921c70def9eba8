// Stand-in for the scan kit's ScanUtil (com.huawei.hms.hmsscankit): decodes the code in a bitmap with zxing
// (com.google.zxing core, served): one HmsScan with the code's text, or none when the picture holds no code.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public final class ScanUtil {

    private ScanUtil() {
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (options != null && options.isPhotoMode()) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        Result result = decode(binary, hints);
        if (result == null) {
            // zxing's detector, which seeks the code in a photo, finds none or a wrong grid in about one clean code in
            // seventy: a picture holding only the code, as one shown on a screen, is then read module by module.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            result = decode(binary, hints);
        }
        return result == null ? new HmsScan[0] : new HmsScan[]{new HmsScan(result.getText())};
    }

    private static Result decode(BinaryBitmap binary, Map<DecodeHintType, Object> hints) {
        try {
            return new MultiFormatReader().decode(binary, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
