package com.solrelin.wywl.dxy.module.region;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What the region, project and work order screen tests share on top of AppDriver: finding a row
 * by its text, typing, the popup and toast a tap left, and coming back to a screen.
 */
public final class P15Ui {

    private P15Ui() {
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

    /** Waits until a row of the list holds the text, then taps that row. */
    public static void tapRow(Activity activity, int listId, String rowText) {
        View list = activity.findViewById(listId);
        View[] row = new View[1];
        boolean shown = AppDriver.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            ViewGroup group = (ViewGroup) list;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (text(group.getChildAt(i), rowText) != null) {
                    row[0] = group.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        if (!shown) {
            throw new AssertionError("no row " + rowText);
        }
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            int position = adapterView.getPositionForView(row[0]);
            adapterView.performItemClick(row[0], position, adapterView.getItemIdAtPosition(position));
        } else if (list instanceof RecyclerView) {
            row[0].performClick();
        }
        AppDriver.idle();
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
        PopupWindow popup = ShadowApplication.getInstance().getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup showing");
        }
        return popup.getContentView();
    }

    /** Waits until the latest toast says text. */
    public static boolean toasted(String text) {
        return AppDriver.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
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
}
