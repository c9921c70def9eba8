package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.Result;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning codes from a picture (no camera here): a gateway's code read on the scan screen the
 * add-device screen opens leads to adding that gateway; the zxing decode path of CaptureActivity
 * reads a code and finds none in a blank picture.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    @Test
    public void scanAGatewayCodeAndAddTheGateway() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        AddNewDeviceActivity add = P7Flow.addNewDevice();
        Store store = TestServer.start().store();
        DefinedActivity scan = AppDriver.tap(add, R.id.iv_qrcode, DefinedActivity.class);
        AppDriver.click(scan, R.id.title_image_right);
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(qrPng("GT GW3 GW3000000001")));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        MBQrcodeResultActivity result = AppDriver.open(MBQrcodeResultActivity.class);
        assertTrue(AppDriver.until(() -> "ID:GW3000000001".contentEquals(
                ((android.widget.TextView) result.findViewById(R.id.tv_devno)).getText()), 10000));
        AppDriver.click(result, R.id.tv_commit);
        assertTrue(AppDriver.until(() -> store.find("gateways", "devNo", "GW3000000001") != null, 10000));
    }

    @Test
    public void captureScreenDecodesAPictureAndFindsNoneInABlankOne() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File code = File.createTempFile("code", ".png");
        Files.write(code.toPath(), qrPng("ys7 C12345678 ABCDEF"));
        Result read = capture.scanningImage(code.getPath());
        assertEquals("ys7 C12345678 ABCDEF", read.getText());

        File blank = File.createTempFile("blank", ".png");
        BufferedImage white = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(white, "png", blank);
        assertNull(capture.scanningImage(blank.getPath()));
    }
}
