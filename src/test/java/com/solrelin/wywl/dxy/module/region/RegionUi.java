package com.solrelin.wywl.dxy.module.region;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What the region, project and work order screen tests share on top of AppDriver: finding a row
 * by its text, typing, the popup and toast a tap left, and coming back to a screen.
 */
public final class RegionUi {

    private RegionUi() {
    }

    /** The first view below root (root included) whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the list (or a list nested in its rows) shows the text, then taps the row that
     * holds it, in the innermost list.
     */
    public static void tapRow(Activity activity, int listId, String rowText) {
        // A list may be out of the screen (an empty view in its place) until its data comes.
        View[] list = new View[1];
        AppDriver.until(() -> (list[0] = activity.findViewById(listId)) != null, 10000);
        tapRow(list[0], rowText, false);
    }

    /**
     * Waits until the list shows the text, then taps the row of this list that holds it (inner
     * lists of the row, such as chips, are passed over); outer false taps the innermost row.
     */
    public static void tapRow(View list, String rowText, boolean outer) {
        View row = row(list, rowText);
        if (row == null) {
            throw new AssertionError("no row " + rowText);
        }
        while (outer ? row.getParent() != list
                : !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) row.getParent();
            int position = adapterView.getPositionForView(row);
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        AppDriver.idle();
    }

    /**
     * Waits until the list (or a list nested in its rows) shows the text, scrolling the list
     * through its rows, as rows below the screen are not made until it scrolls to them; the
     * text's view, or null.
     */
    public static TextView row(View list, String rowText) {
        TextView[] found = new TextView[1];
        int[] next = new int[1];
        AppDriver.until(() -> {
            if ((found[0] = text(list, rowText)) != null) {
                return true;
            }
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
                int count = ((RecyclerView) list).getAdapter().getItemCount();
                if (count > 0) {
                    ((RecyclerView) list).scrollToPosition(next[0]++ % count);
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    /** The activity's fragment of that class (at any depth). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text somewhere. */
    public static boolean shows(Activity activity, String text) {
        return AppDriver.until(() -> text(activity.getWindow().getDecorView(), text) != null, 10000);
    }

    public static void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup showing");
        }
        return popup.getContentView();
    }

    /** Waits until a toast says text; toasts seen here are used up, so the next call waits for a new one. */
    public static boolean toasted(String text) {
        boolean shown = AppDriver.until(() -> ShadowToast.showedToast(text), 10000);
        ShadowToast.reset();
        return shown;
    }

    /**
     * Back from a screen that finished to the one below it, as the system pauses the one and
     * resumes the other (its fragments too, so the screens reload as they do on return).
     */
    public static void back(Activity from, Activity to) {
        ReflectionHelpers.callInstanceMethod(Activity.class, from, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        AppDriver.idle();
    }

    /** Home tab, region 默认区域, project 我的家. */
    public static ProjectSquareActivity openMyHome(Activity main) {
        tapRow(main, R.id.reycleview, "默认区域");
        RegionSquareActivity square = AppDriver.open(RegionSquareActivity.class);
        tapRow(square, R.id.reycleview, "我的家");
        return AppDriver.open(ProjectSquareActivity.class);
    }

    /** Taps the list row that holds the view (a row of a popup's list, say). */
    public static void clickRowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppDriver.idle();
    }

    /** Lets a second of real time pass (replies of what the screen asked for on opening come in). */
    public static void settle() {
        AppDriver.until(() -> false, 1000);
    }
}
