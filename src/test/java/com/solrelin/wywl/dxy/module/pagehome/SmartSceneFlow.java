package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.pagesmart.AddLinkActivity;
import com.solrelin.wywl.dxy.module.pagesmart.IntelligentCenterActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartCustomSortActivity;
import com.solrelin.wywl.dxy.module.pagesmart.SmartLinkFragment;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.SmartSceneActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.view.dragview.StationSmartSortListAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where the smart scene tests start: the project's smart scene screen (scenes and linkages tabs), reached as
 * a user does (signed in, the home tab's region, its project, "scene"). Plus a switch under the
 * project's gateway, the kind of device scenes and linkages act on and wait for.
 */
final class SmartSceneFlow {

    static final String SWITCH = "SW0000000001";
    /** The stand-in's local gateway (a G4, a smart centre). */
    static final String GATEWAY = "G4000000001";

    private SmartSceneFlow() {
    }

    /** Signs in and opens the account's project. */
    static ProjectSquareActivity project() {
        return ProjectFlow.project();
    }

    /** The project's smart scene screen ("scene"), opened anew each time. */
    static SmartSceneActivity smartScenes(ProjectSquareActivity project) {
        return AppDriver.tap(project, R.id.tv_scene, SmartSceneActivity.class);
    }

    /**
     * The linkage editor as the linkage tab's add button opens it: the project has a gateway that
     * can run linkages itself (see addSwitch), and the user skips it, so the linkage runs in the cloud.
     */
    static AddLinkActivity cloudLinkageEditor(ProjectSquareActivity project) {
        SmartSceneActivity smart = smartScenes(project);
        tapTab(smart, smart.getString(R.string.linkes));
        IntelligentCenterActivity centre = AppDriver.tap(smart, R.id.tv_addscense, IntelligentCenterActivity.class);
        return AppDriver.tap(centre, R.id.title_right, AddLinkActivity.class);
    }

    /** A switch in the default room under the project's local gateway (as adding it leaves it). */
    static void addSwitch(Store store) {
        if (store.find("gateways", "devNo", GATEWAY) == null) {
            ProjectFlow.bindGateway(store, GATEWAY);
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

    /** A scene of the project that turns the switch on, as saving one leaves it on the server. */
    static JsonObject addScene(Store store, String name) {
        addSwitch(store);
        JsonObject param = new JsonObject();
        param.addProperty("key", "turn");
        param.addProperty("value", 1);
        param.addProperty("index", 1);
        param.addProperty("abilityIdentity", "turn");
        param.addProperty("devNo", SWITCH);
        JsonArray params = new JsonArray();
        params.add(param);
        JsonObject action = new JsonObject();
        action.addProperty("devNo", SWITCH);
        action.addProperty("category", "LN1B");
        action.addProperty("order", 0);
        action.add("actionParams", params);
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject scene = new JsonObject();
        scene.addProperty("homeId", 1);
        scene.addProperty("sceneName", name);
        scene.addProperty("version", "2.0");
        scene.addProperty("actionType", 0);
        scene.addProperty("carryingMethod", "cloud-api.vendor.example");
        scene.addProperty("execManural", 10);
        scene.addProperty("notifyType", 10);
        scene.add("timeLinkages", new JsonArray());
        scene.add("deviceActions", actions);
        scene.addProperty("Uid", "uid-" + name);
        scene.addProperty("order", store.rows("scenes").size() + 1);
        scene.addProperty("onRunning", true);
        scene.addProperty("enable", true);
        scene.addProperty("sceneIcon", "");
        return store.insert("scenes", scene);
    }

    /** A linkage of the project: when the switch turns on, push an alarm (as saving one leaves it). */
    static JsonObject addLinkage(Store store, String name) {
        addSwitch(store);
        JsonObject state = new JsonObject();
        state.addProperty("abilityIdentity", "state");
        state.addProperty("index", 1);
        state.addProperty("min", 1);
        state.addProperty("max", 1);
        state.addProperty("type", "int");
        JsonArray states = new JsonArray();
        states.add(state);
        JsonObject condition = new JsonObject();
        condition.addProperty("devNo", SWITCH);
        condition.addProperty("category", "LN1B");
        condition.add("atttibuteConditions", states);
        JsonArray conditions = new JsonArray();
        conditions.add(condition);
        JsonObject notice = new JsonObject();
        notice.addProperty("order", 0);
        notice.addProperty("notifyTitle", "报警通知");
        notice.addProperty("notifyContent", name);
        JsonArray notices = new JsonArray();
        notices.add(notice);
        JsonObject linkage = new JsonObject();
        linkage.addProperty("homeId", 1);
        linkage.addProperty("sceneName", name);
        linkage.addProperty("version", "2.0");
        linkage.addProperty("actionType", 10);
        linkage.addProperty("carryingMethod", "cloud-api.vendor.example");
        linkage.addProperty("execManural", 10);
        linkage.addProperty("notifyType", 10);
        linkage.add("deviceLinkages", conditions);
        linkage.add("notificationActions", notices);
        linkage.addProperty("Uid", "uid-" + name);
        linkage.addProperty("order", store.rows("linkages").size() + 1);
        linkage.addProperty("onRunning", true);
        linkage.addProperty("enable", true);
        linkage.addProperty("sceneIcon", "");
        return store.insert("linkages", linkage);
    }

    /** Swipes row `position` of the list to the left and taps the menu button reading the word. */
    static void tapMenu(ListView list, int position, String word) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {900, 700, 400, 200};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 20 * i, action, xs[i], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        AppDriver.idle();
        View button = withText(row, word);
        assertTrue("row " + position + " shows no menu " + word, button != null);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        AppDriver.idle();
    }

    /**
     * Long-presses the list's row reading the name, drags it one place down on the sort screen that
     * opens and taps done; returns the row's old position.
     */
    static int sortOneDown(ListView list, String name) {
        int from = position(list, name);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(from, null, list), from, from);
        SmartCustomSortActivity sort = AppDriver.open(SmartCustomSortActivity.class);
        RecyclerView sorted = sort.findViewById(R.id.recycler_sort);
        assertTrue(AppDriver.until(() -> sorted.getAdapter().getItemCount() > from + 1, 10000));
        ((StationSmartSortListAdapter) sorted.getAdapter()).onItemMove(from, from + 1);
        AppDriver.click(sort, R.id.tv_complete);
        assertTrue(AppDriver.until(sort::isFinishing, 10000));
        return from;
    }

    /** The list of the smart screen's tab (a SmartScenesFragment or SmartLinkFragment) once a row reads the name. */
    static ListView list(SmartSceneActivity smart, Class<? extends Fragment> tab, String name) {
        ViewPager pager = smart.findViewById(R.id.smart_viewpager);
        pager.setCurrentItem(tab == SmartLinkFragment.class ? 1 : 0);
        AppDriver.idle();
        ListView[] found = new ListView[1];
        assertTrue(tab.getSimpleName() + " has no row " + name, AppDriver.until(() -> {
            for (Fragment child : smart.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                View view = child.getView();
                if (tab.isInstance(child) && view != null) {
                    ListView list = view.findViewById(R.id.swipeMenu_listView);
                    if (list.getAdapter() != null && position(list, name) >= 0) {
                        found[0] = list;
                        return true;
                    }
                }
            }
            return false;
        }, 10000));
        return found[0];
    }

    /** The position of the list's row that reads the name, or -1. */
    static int position(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (withText(list.getAdapter().getView(i, null, list), name) != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Swipes the tab's row reading the name, taps edit and returns the editor that opens, once its
     * list (listId) shows the one saved row.
     */
    static <T extends Activity> T editThroughMenu(SmartSceneActivity smart, Class<? extends Fragment> tab, String name,
                                                  Class<T> editor, int listId) {
        ListView list = list(smart, tab, name);
        tapMenu(list, position(list, name), smart.getString(R.string.editor));
        T edit = AppDriver.open(editor);
        awaitRows(edit, listId, 1);
        return edit;
    }

    /** Taps the scene or linkage editor's save button (bt_delete, as its layout names it) and waits for it to close. */
    static void save(Activity editor) {
        AppDriver.click(editor, R.id.bt_delete);
        assertTrue("the editor stays open", AppDriver.until(editor::isFinishing, 10000));
    }

    /** In a picker (a grid of scenes, linkages or icons): taps the entry reading the name once it shows, then save. */
    static void pick(Activity picker, String name) {
        GridView grid = picker.findViewById(R.id.grid_view);
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(grid) > 0, 10000));
        tapItem(grid, name);
        AppDriver.click(picker, R.id.title_right);
    }

    /** In a device picker (devices listed by room): ticks the device reading the name, then saves. */
    static void tick(Activity picker, String name) {
        assertTrue("no device " + name, AppDriver.until(() -> tickIn(picker.getWindow().getDecorView(), name), 10000));
        AppDriver.click(picker, R.id.title_right);
    }

    private static boolean tickIn(View view, String name) {
        if (view instanceof AdapterView && view.getId() == R.id.child_listview) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (withText(list.getAdapter().getView(i, null, list), name) != null) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tickIn(((ViewGroup) view).getChildAt(i), name)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the screen's list shows `count` rows (an editor's saved tasks or conditions, say). */
    static void awaitRows(Activity screen, int listId, int count) {
        View list = screen.findViewById(listId);
        assertTrue(screen.getResources().getResourceEntryName(listId) + " never shows " + count + " rows",
                AppDriver.until(() -> ProjectFlow.rows(list) == count, 10000));
    }

    /** Taps the entry of the list or grid that reads the word. */
    static void tapItem(AdapterView<?> list, String word) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (withText(item, word) != null) {
                list.performItemClick(item, i, list.getItemIdAtPosition(i));
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no entry reads " + word);
    }

    /** Taps the province or city reading the word in the showing city dialog. */
    static void tapCity(Activity screen, String word) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no city dialog", dialog != null && dialog.isShowing());
        RecyclerView cities = dialog.findViewById(R.id.rv_city);
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1080, 1920);
        View item = withText(cities, word);
        assertTrue("no city " + word, item != null);
        while (item.getParent() != cities) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppDriver.idle();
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
        View[] found = new View[1];
        // The popup may open only once a reply arrives.
        assertTrue("no popup shows " + word, AppDriver.until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                return false;
            }
            View content = popup.getContentView();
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
            View target = found[0];
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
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
