package com.solrelin.wywl.dxy.module.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Finds the main tabs' fragments and their texts for the tab tests. */
final class Tabs {

    static ServiceController<MQTTService> mqtt;

    private Tabs() {
    }

    /**
     * Signs in as AppDriver does. The main screen binds MQTTService: as on a device, binding hands
     * it the service's binder and the service is created (then it applies for its MQTT token).
     */
    static MainActivity signIn() {
        Application app = RuntimeEnvironment.getApplication();
        mqtt = Robolectric.buildService(MQTTService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MQTTService.class),
                mqtt.get().onBind(new Intent(app, MQTTService.class)));
        MainActivity main = AppDriver.signIn();
        mqtt.create();
        return main;
    }

    /** The fragment of the class, looked for among the activity's fragments and theirs. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager().getFragments(), cls);
        if (found == null) throw new AssertionError("no " + cls.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** The main tabs created so far: the fragments in the main screen's container. */
    static java.util.List<Fragment> tabs(FragmentActivity activity) {
        java.util.List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_container) tabs.add(f);
        }
        return tabs;
    }

    /** The main tab shown now: the one in the main screen's container that is not hidden. */
    static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : tabs(activity)) {
            if (!f.isHidden()) {
                if (shown != null) throw new AssertionError("two tabs shown");
                shown = f;
            }
        }
        return shown;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the text of the view (under root) equals the expected one; returns the last text. */
    static String await(View root, int id, String expected) {
        AppDriver.until(() -> expected.equals(text(root, id)), 5000);
        return text(root, id);
    }

    /** The texts of a list's row: every TextView under the row, in order, joined by "|". */
    static String row(ViewGroup list, int position) {
        StringBuilder texts = new StringBuilder();
        collect(list.getChildAt(position), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
