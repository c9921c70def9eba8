/*
 * Tests the two code-reading paths without a camera: a scan result handed to the add-device
 * screen's scanner leads to a gateway being stored, and CaptureActivity's image decoding reads
 * text back from a generated QR picture and returns null for a picture with no code. qrPng draws
 * the codes that the decoding test reads.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.Result;
import com.huawei.hms.ml.scan.HmsScan;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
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
 * Scanning codes (no camera here): a gateway's code read on the scan screen the add-device screen
 * opens leads to adding that gateway; CaptureActivity's zxing decode path reads a code from a
 * picture and finds none in a blank one.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /**
     * Encodes the text as a 300 by 300 QR matrix and paints each module black or white into an RGB
     * image, returned as PNG bytes.
     */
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
        // Camera, storage and network-state permissions are granted up front so the scan screens
        // do not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        Store store = TestServer.start().store();
        DefinedActivity scan = AppDriver.tap(add, R.id.iv_qrcode, DefinedActivity.class);
        // No camera here: the scan screen gets the gateway's code as its scanner reports one.
        scan.handleDecode(new HmsScan("GT GW3 GW3000000001"));
        MBQrcodeResultActivity result = AppDriver.open(MBQrcodeResultActivity.class);
        assertTrue(AppDriver.until(() -> "ID:GW3000000001".contentEquals(
                ((android.widget.TextView) result.findViewById(R.id.tv_devno)).getText()), 10000));
        AppDriver.click(result, R.id.tv_commit);
        // Confirming on the result screen stores the gateway in the backend's "gateways"
        // collection.
        assertTrue(AppDriver.until(() -> store.find("gateways", "devNo", "GW3000000001") != null, 10000));
    }

    @Test
    public void captureScreenDecodesAPictureAndFindsNoneInABlankOne() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File code = File.createTempFile("code", ".png");
        Files.write(code.toPath(), qrPng("ys7 C12345678 ABCDEF"));
        // scanningImage decodes the file at that path and returns the zxing Result, whose text is
        // the encoded string.
        Result read = capture.scanningImage(code.getPath());
        assertEquals("ys7 C12345678 ABCDEF", read.getText());

        File blank = File.createTempFile("blank", ".png");
        BufferedImage white = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(white, "png", blank);
        // An image with no code drawn on it yields no result, so scanningImage returns null.
        assertNull(capture.scanningImage(blank.getPath()));
    }
}
