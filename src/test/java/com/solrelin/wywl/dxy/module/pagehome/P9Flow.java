package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.SmartLinkFragment;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where the P9 tests start: the project's smart scene screen (scenes and linkages tabs), reached as
 * a user does (signed in, the home tab's region, its project, "scene"). Plus a switch under the
 * project's gateway, the kind of device scenes and linkages act on and wait for.
 */
final class P9Flow {

    static final String SWITCH = "SW0000000001";
    /** The stand-in's local gateway (a G4, a smart centre). */
    static final String GATEWAY = "G4000000001";

    private P9Flow() {
    }

    /** Signs in and opens the account's project. */
    static ProjectSquareActivity project() {
        return P7Flow.project();
    }

    /** The project's smart scene screen ("scene"), opened anew each time. */
    static SmartSceneActivity smartScenes(ProjectSquareActivity project) {
        return AppDriver.tap(project, R.id.tv_scene, SmartSceneActivity.class);
    }

    /** A switch in the default room under the project's local gateway (as adding it leaves it). */
    static void addSwitch(Store store) {
        if (store.find("gateways", "devNo", GATEWAY) == null) {
            P7Flow.bindGateway(store, GATEWAY);
        }
        if (store.find("devices", "devNo", SWITCH) != null) {
            return;
        }
        JsonObject device = new JsonObject();
        device.addProperty("homeId", 1);
        device.addProperty("roomId", 0);
        device.addProperty("roomName", "默认房间");
        device.addProperty("category", "LN1B");
        device.addProperty("categoryName", "单火开关");
        device.addProperty("devName", "走廊开关");
        device.addProperty("devNo", SWITCH);
        device.addProperty("icon", "");
        device.addProperty("gatewayCategory", "G4");
        device.addProperty("gatewayNo", GATEWAY);
        device.addProperty("indexId", 9);
        device.addProperty("ownerId", 1);
        device.addProperty("online", true);
        store.insert("devices", device);
    }

    /** The list of the smart screen's tab (a SmartScenesFragment or SmartLinkFragment) once it has the rows. */
    static ListView list(SmartSceneActivity smart, Class<? extends Fragment> tab, int rows) {
        ViewPager pager = smart.findViewById(R.id.smart_viewpager);
        pager.setCurrentItem(tab == SmartLinkFragment.class ? 1 : 0);
        AppDriver.idle();
        ListView[] found = new ListView[1];
        assertTrue(tab.getSimpleName() + " has no " + rows + " rows", AppDriver.until(() -> {
            for (Fragment child : smart.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                View view = child.getView();
                if (tab.isInstance(child) && view != null) {
                    ListView list = view.findViewById(R.id.swipeMenu_listView);
                    if (list.getAdapter() != null && list.getAdapter().getCount() == rows) {
                        found[0] = list;
                        return true;
                    }
                }
            }
            return false;
        }, 10000));
        return found[0];
    }

    /** Taps the tab of the smart screen that reads the word. */
    static void tapTab(SmartSceneActivity smart, String word) {
        View tabs = smart.findViewById(R.id.smart_tablayout);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(144, View.MeasureSpec.EXACTLY));
        View tab = withText(tabs, word);
        assertTrue("no tab " + word, tab != null);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        AppDriver.idle();
    }

    /** Taps the row (or button) of the latest popup window that reads the word. */
    static void tapPopupText(String word) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup", popup != null && popup.isShowing());
        View content = popup.getContentView();
        View[] found = new View[1];
        assertTrue("popup has no " + word, AppDriver.until(() -> {
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, 1080, content.getMeasuredHeight());
            found[0] = withText(content, word);
            return found[0] != null;
        }, 10000));
        View child = found[0];
        while (child.getParent() instanceof View && !(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        if (child.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) child.getParent();
            int position = list.getPositionForView(child);
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else {
            found[0].performClick();
        }
        AppDriver.idle();
    }

    private static View withText(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
