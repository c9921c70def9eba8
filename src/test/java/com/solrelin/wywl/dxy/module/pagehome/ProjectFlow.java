package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSettingAcitvity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where the project tests start: signed in (AppDriver), the home tab's first region, its project (the
 * stand-in account's home), and from there the screens the project screen opens. Plus finding a
 * row or a word on a screen to tap it, as a user would.
 */
public final class ProjectFlow {

    private ProjectFlow() {
    }

    /** Signs in and opens the account's project from the home tab. */
    static ProjectSquareActivity project() {
        MainActivity main = AppDriver.signIn();
        tapRow(main, R.id.reycleview, 0);
        RegionSquareActivity region = AppDriver.open(RegionSquareActivity.class);
        tapRow(region, R.id.reycleview, 0);
        return AppDriver.open(ProjectSquareActivity.class);
    }

    /** The project's settings screen. */
    static ProjectSettingAcitvity projectSettings() {
        return AppDriver.tap(project(), R.id.title_image_right2, ProjectSettingAcitvity.class);
    }

    /** The add-device screen the project's "+" opens. */
    static AddNewDeviceActivity addNewDevice() {
        return AppDriver.tap(project(), R.id.title_image_right, AddNewDeviceActivity.class);
    }

    /** Taps row `position` of the list (RecyclerView or AdapterView) once it has that many rows. */
    static void tapRow(Activity activity, int listId, int position) {
        View[] found = new View[1];
        assertTrue("list has no row " + position, AppDriver.until(() -> {
            found[0] = listWithRows(activity.getWindow().getDecorView(), listId, position);
            return found[0] != null;
        }, 10000));
        View list = found[0];
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 1920);
            recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getAdapter().getView(position, null, adapterView);
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        }
        AppDriver.idle();
    }

    /** The list with this id (item rows may reuse ids) that has more than `position` rows. */
    private static View listWithRows(View view, int listId, int position) {
        if (view.getId() == listId && (view instanceof RecyclerView || view instanceof AdapterView) && rows(view) > position) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = listWithRows(group.getChildAt(i), listId, position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rows(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        return adapterView.getAdapter() == null ? 0 : adapterView.getAdapter().getCount();
    }

    /** Taps the first view on the screen (or its showing dialog) whose text is the word. */
    static void tapText(Activity activity, String word) {
        View view = withText(activity.getWindow().getDecorView(), word);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View inDialog = withText(dialog.getWindow().getDecorView(), word);
            if (inDialog != null) {
                view = inDialog;
            }
        }
        assertTrue("no view reads " + word, view != null);
        view.performClick();
        AppDriver.idle();
    }

    /** Taps the entry reading the word in whichever list or grid on the screen holds it. */
    public static void tapItemWithText(Activity activity, String word) {
        View decor = activity.getWindow().getDecorView();
        assertTrue("no entry reads " + word, AppDriver.until(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return withText(decor, word) != null;
        }, 10000));
        View view = withText(decor, word);
        View child = view;
        while (!(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    /** The view reading the word in the latest popup window, or null. */
    static View textInPopup(String word) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return withText(content, word);
    }

    /** Taps the row (or button) of the latest popup window that reads the word. */
    public static void tapPopupText(String word) {
        View view = textInPopup(word);
        assertTrue("popup has no " + word, view != null);
        View child = view;
        while (child.getParent() instanceof View && !(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        if (child.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) child.getParent();
            int position = list.getPositionForView(child);
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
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

    static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
        AppDriver.idle();
    }

    /** The phone is on Wi-Fi (the add screens look for gateways only then). */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The add screens compare the type name with "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        shadowOf(wifi).setAvailableStatus(true);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** A gateway from the shelf, bound to the account's project before the test (as an earlier add leaves it). */
    static void bindGateway(Store store, String devNo) {
        JsonObject gateway = store.find("factorygateways", "devNo", devNo).deepCopy();
        gateway.remove("id");
        gateway.addProperty("homeId", 1);
        gateway.addProperty("roomId", 0);
        gateway.addProperty("roomName", "默认房间");
        gateway.addProperty("ownerId", 1);
        gateway.addProperty("indexId", 0);
        store.insert("gateways", gateway);
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        assertTrue("no toast " + text, AppDriver.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Hands the result the finished screen set back to the screen that started it for one. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }
}
