/*
 * Drives the project screens under Robolectric against a test server, from the home tab through a
 * region's square and settings, and checks both what the screens show and what the server's store
 * holds afterwards. Each test signs in, opens the region 默认区域, and steps from screen to screen
 * with AppDriver.tap or AppDriver.open. Where one screen starts another for a result, the test
 * hands that result back itself with receiveResult, then calls RegionUi.back so the lower screen
 * resumes and reloads. The first test adds a located project with a photo, the second edits 我的家
 * from its settings, and the third checks what the add screen refuses.
 */
package com.solrelin.wywl.dxy.module.region;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.CitySelect.CityPickerActivity;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Projects of a region: adding one (located on the map, with a city picked and a photo taken),
 * seeing it listed, its pictures, and changing it from the project's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

    @Test
    public void addAProjectLocatedOnTheMapWithAPhoto() throws Exception {
        // Storage is mounted and location permissions are granted before signing in, ahead of the
        // camera file and the location lookup later in the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The last known GPS fix is the place the map centres on: its 30.27 and 120.15 come back
        // on the add screen as 30.270000 and 120.150000, with six decimals each.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The store is kept so the saved project can be checked at the end.
        Store store = TestServer.start().store();

        MainActivity main = AppDriver.signIn();
        // tapRow waits for the row to load and taps it, which starts RegionSquareActivity, and
        // AppDriver.open then picks up that screen.
        RegionUi.tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        assertTrue(RegionUi.shows(square, "我的家"));
        RegionSetActivity set = AppDriver.tap(square, R.id.title_image_right, RegionSetActivity.class);
        View projects = RegionUi.fragment(set, ProjectListFragment.class).getView();
        // The add button sits in the ProjectListFragment's view rather than in the activity's own
        // layout, so the test reaches it through the fragment.
        projects.findViewById(R.id.bt_confirm).performClick();
        AddProjectActivity add = AppDriver.open(AddProjectActivity.class);
        RegionUi.type(add, R.id.et_projectname, "一号厂房");
        RegionUi.type(add, R.id.et_projectaddr, "二楼");

        // The location screen: a city from the picker, then the place the map centres on.
        ProjectLocationSearchActivity locate = AppDriver.tap(add, R.id.lt_location, ProjectLocationSearchActivity.class);
        CityPickerActivity cities = AppDriver.tap(locate, R.id.tv_location, CityPickerActivity.class);
        RegionUi.tapRow(cities, R.id.lv_city, "杭州市");
        assertTrue(cities.isFinishing());
        // The picker's result intent is handed to the location screen here, and the location
        // screen is then resumed with RegionUi.back.
        shadowOf(locate).receiveResult(new Intent(locate, CityPickerActivity.class), Activity.RESULT_OK,
                shadowOf(cities).getResultIntent());
        RegionUi.back(cities, locate);
        assertEquals("杭州市", ((TextView) locate.findViewById(R.id.tv_location)).getText().toString());
        ListView nearby = locate.findViewById(R.id.lv_listviews);
        // The test waits up to ten seconds for the list of nearby places to have rows before it
        // confirms with title_right, whose result carries the location.
        assertTrue(AppDriver.until(() -> nearby.getCount() > 0, 10000));
        AppDriver.click(locate, R.id.title_right);
        assertTrue(locate.isFinishing());
        shadowOf(add).receiveResult(new Intent(add, ProjectLocationSearchActivity.class), Activity.RESULT_OK,
                shadowOf(locate).getResultIntent());
        RegionUi.back(locate, add);
        // The location text is the latitude, a comma and a space, then the longitude, as traced
        // from 30.27 and 120.15 above.
        assertEquals("30.270000, 120.150000", ((TextView) add.findViewById(R.id.tv_location)).getText().toString());

        // A photo of the site: the add tile, the camera, the camera's picture uploaded.
        RecyclerView sitePictures = add.findViewById(R.id.project_environment_pic_list);
        // The picture list starts with a single child, the add tile, which is tapped next.
        AppDriver.until(() -> sitePictures.getChildCount() == 1, 5000);
        sitePictures.getChildAt(0).performClick();
        AppDriver.click(add, R.id.tv_camera);
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names the output Uri, and only its last path segment is used to place
        // the file in the app's pictures directory.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the picture where it was asked to.
        File taken = new File(add.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(taken)) {
            // A few bytes are written so the file exists with content before the camera result
            // arrives, and the result carries null data because the picture is already at the
            // output Uri.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The item count goes from 1 to 2, the add tile plus the uploaded photo.
        assertTrue(AppDriver.until(() -> sitePictures.getAdapter().getItemCount() == 2, 10000));
        // The picture taken opens in the preview.
        AppDriver.idle();
        // After idling, child 0 opens the preview rather than the add tile, so the photo now sits
        // ahead of the tile.
        sitePictures.getChildAt(0).performClick();
        ProjectPicActivity preview = AppDriver.open(ProjectPicActivity.class);
        // The preview pager holds exactly one page, the one photo taken.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) preview.findViewById(R.id.view_pager_photo)).getAdapter().getCount());
        RegionUi.back(preview, add);

        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("添加完成"));
        // The saved record is checked field by field: areaId is "1", homeaddr joins the location
        // text and the typed address with a colon, and Environment holds a path under
        // /v4/Uploads/files/.
        JsonObject home = store.find("homes", "homename", "一号厂房");
        assertNotNull(home);
        assertEquals("1", home.get("areaId").getAsString());
        assertEquals("30.270000, 120.150000:二楼", home.get("homeaddr").getAsString());
        assertTrue(home.get("Environment").getAsString().startsWith("/v4/Uploads/files/"));

        // Resuming the settings screen reloads its list, so the new project shows there.
        RegionUi.back(add, set);
        assertTrue(RegionUi.shows(set, "一号厂房"));
    }

    @Test
    public void theProjectSettingsShowTheRoleAndChangeTheProject() {
        // This test edits the project 我的家 through its settings and checks the change in the store.
        Store store = TestServer.start().store();
        MainActivity main = AppDriver.signIn();
        RegionUi.tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        RegionUi.tapRow(square, R.id.reycleview, "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        // The title comes from a reply, so the test waits for it rather than reading it at once.
        assertTrue(AppDriver.until(() -> "我的家".equals(((TextView) project.findViewById(R.id.title_middle)).getText().toString()), 10000));

        ProjectSettingAcitvity settings = AppDriver.tap(project, R.id.title_image_right2, ProjectSettingAcitvity.class);
        assertTrue(AppDriver.until(() -> "超级管理员".equals(((TextView) settings.findViewById(R.id.roles)).getText().toString()), 10000));
        // The edit screen is AddProjectActivity again, opened prefilled with the project's name.
        AddProjectActivity edit = AppDriver.tap(settings, R.id.region_project_manager, AddProjectActivity.class);
        assertEquals("我的家", ((EditText) edit.findViewById(R.id.et_projectname)).getText().toString());
        RegionUi.type(edit, R.id.et_owner, "王先生");
        AppDriver.click(edit, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("编辑成功"));
        // The edited record has id 1, since the screen was opened from 我的家, and OwnerName holds
        // the typed owner.
        assertEquals("王先生", store.find("homes", "id", 1).get("OwnerName").getAsString());
        // Saving finishes the settings screen as well as the edit screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void projectRulesNameAndLocationFirst() {
        MainActivity main = AppDriver.signIn();
        RegionUi.tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        assertTrue(RegionUi.shows(square, "我的家"));
        RegionSetActivity set = AppDriver.tap(square, R.id.title_image_right, RegionSetActivity.class);
        RegionUi.fragment(set, ProjectListFragment.class).getView().findViewById(R.id.bt_confirm).performClick();
        AddProjectActivity add = AppDriver.open(AddProjectActivity.class);
        // An empty form is refused on the name first, and once a name is typed the missing
        // location is refused next, so the name is checked before the location.
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("请输入项目名称"));
        RegionUi.type(add, R.id.et_projectname, "二号厂房");
        AppDriver.click(add, R.id.bt_confirm);
        assertTrue(RegionUi.toasted("请定位项目地址"));
        // Neither refused attempt saved anything: no homes record carries the typed name.
        assertTrue(TestServer.start().store().findAll("homes", "homename", "二号厂房").isEmpty());
    }
}
