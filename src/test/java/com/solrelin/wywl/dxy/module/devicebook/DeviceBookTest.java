/*
 * Signs in, adds two SK10T sockets through RetrofitManager.addDevice and marks one offline in the
 * server store. It then checks that the device book opened from MainActivity's view_device card
 * lists both sockets. On title_image_right the book must write exactly one .xls file in the
 * activity's external files directory, and that file is read back with jxl. The view_offine card
 * opens the same DeviceBookActivity and must list only the offline socket.
 */
package com.solrelin.wywl.dxy.module.devicebook;

import android.os.Environment;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.RegionUi;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The device book from the home tab's cards: every device of the account's regions, written to
 * an .xls file; the offline card lists only the devices that are offline.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBookTest {

    @Test
    public void theDeviceBookListsAndExportsTheDevices() throws Exception {
        // The export needs external storage reported as mounted. The StatFs figures that follow,
        // block count plus free and available blocks, all 1000, give it space.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The card has room for the file: 4 MB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Store store = TestServer.start().store();
        MainActivity main = AppDriver.signIn();
        device("书房插座", "BOOK0001");
        device("阳台插座", "BOOK0002");
        // The gateway reported this one gone.
        store.find("devices", "devNo", "BOOK0002").addProperty("online", false);

        DeviceBookActivity book = AppDriver.tap(main, R.id.view_device, DeviceBookActivity.class);
        View list = book.findViewById(R.id.recycler);
        assertNotNull(RegionUi.row(list, "书房插座"));
        assertNotNull(RegionUi.row(list, "阳台插座"));
        AppDriver.click(book, R.id.title_image_right);
        // Only files named 设备台账….xls count. Exactly one is expected, so a second export in the
        // same test would fail this check.
        File[] files = book.getExternalFilesDir(null).listFiles((dir, name) -> name.startsWith("设备台账") && name.endsWith(".xls"));
        assertEquals(1, files.length);
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        // jxl's getCell takes the column first: column 2 of row 0 holds the 设备名称 header, and data
        // rows start at row 1.
        assertEquals("设备名称", sheet.getCell(2, 0).getContents());
        boolean exported = false;
        for (int row = 1; row < sheet.getRows(); row++) {
            if ("书房插座".equals(sheet.getCell(2, row).getContents())) {
                // The row for 书房插座 must hold BOOK0001 in column 5 and 默认区域 in column 0. If no row
                // has that name, exported stays false.
                exported = "BOOK0001".equals(sheet.getCell(5, row).getContents())
                        && "默认区域".equals(sheet.getCell(0, row).getContents());
            }
        }
        assertTrue(exported);

        // The book is finished and the test returns to main before the offline card is tapped.
        book.finish();
        RegionUi.back(book, main);
        DeviceBookActivity offline = AppDriver.tap(main, R.id.view_offine, DeviceBookActivity.class);
        View offlineList = offline.findViewById(R.id.recycler);
        assertTrue(AppDriver.until(() -> RegionUi.text(offlineList, "阳台插座") != null, 10000));
        // 书房插座 was left online, so it must be absent once the offline list has loaded.
        assertNull(RegionUi.text(offlineList, "书房插座"));
    }

    /** A device of the first project, added as the add-device screens post it. */
    private static void device(String name, String devNo) throws Exception {
        // The JSON is built by concatenation, so a name or number must not contain quotes or
        // backslashes.
        String body = "{\"homeId\":1,\"category\":\"SK10T\",\"categoryName\":\"智能插座\",\"devName\":\"" + name
                + "\",\"devNo\":\"" + devNo + "\"}";
        // execute() runs the call synchronously, and a null body fails the test at once.
        assertNotNull(RetrofitManager.getInstance().addDevice(PostBody.toBody(body)).execute().body());
    }
}
