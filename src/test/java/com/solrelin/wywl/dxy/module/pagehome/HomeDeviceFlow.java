package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxUi;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.region.ProjectSquareActivity;
import com.solrelin.wywl.dxy.module.region.RegionSquareActivity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * Where the home device tests start: an electrical device put into the account's home (its default room),
 * then signed in and the device opened as a user reaches it: the home tab's region, the project
 * (the account's home), and the device's row there.
 */
public final class HomeDeviceFlow {

    private HomeDeviceFlow() {
    }

    /** The stand-in backend with the broker and the devices behind it. */
    public static StandInServer backend() {
        // Butter Knife lets one click through per main-looper turn and re-arms on that looper; a
        // test that ended right after a click leaves it disarmed for the next one in this JVM.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return DeviceControlSupport.backend();
    }

    /** Whether the view, or one inside it, shows the text. */
    public static boolean shows(View view, String text) {
        return DeviceControlSupport.shows(view, text);
    }

    /** Puts a device of the category into the home's default room; the test may add fields. */
    public static JsonObject device(StandInServer server, String category, String name) {
        JsonObject device = DeviceControlSupport.device(server, category, name);
        JsonObject home = server.store().find("homes", "id", device.get("homeId").getAsString());
        JsonObject room = null;
        for (JsonObject row : server.store().findAll("rooms", "homeId", home.get("id").getAsString())) {
            if (row.get("category").getAsInt() == 100) {
                room = row;
            }
        }
        if (room == null) {
            room = new JsonObject();
            room.add("homeId", home.get("id"));
            room.addProperty("roomName", "默认房间");
            room.addProperty("roomImg", "");
            room.addProperty("category", 100);
            server.store().insert("rooms", room);
        }
        device.add("roomId", room.get("id"));
        device.add("roomName", room.get("roomName"));
        // Rows the home got without a room (its gateway, devices other tests put straight into the
        // store) sit in the default room too: a room page reads every row's room.
        for (String table : new String[]{"gateways", "devices"}) {
            for (JsonObject row : server.store().findAll(table, "homeId", home.get("id").getAsString())) {
                if (!row.has("roomId")) {
                    row.add("roomId", room.get("id"));
                }
            }
        }
        return device;
    }

    /** Puts a gateway of the category into the account's home, online; the test may add fields. */
    public static JsonObject gateway(StandInServer server, String category, String name) {
        JsonObject gateway = new JsonObject();
        gateway.add("homeId", server.store().find("gateways", "devNo", DeviceControlSupport.GATEWAY).get("homeId"));
        gateway.addProperty("category", category);
        gateway.addProperty("devName", name);
        gateway.addProperty("devNo", category + System.nanoTime());
        gateway.addProperty("gatewayNo", gateway.get("devNo").getAsString());
        gateway.addProperty("devType", 10);
        gateway.addProperty("icon", "");
        JsonObject states = new JsonObject();
        states.addProperty("connected", 1);
        gateway.add("states", states);
        return server.store().insert("gateways", gateway);
    }

    /** Signs in and opens the home tab's region. */
    public static RegionSquareActivity region() {
        tapRow(AppDriver.signIn(), "默认区域");
        return AppDriver.open(RegionSquareActivity.class);
    }

    /** From the region: the project (once its device list shows the device), its 网关 tab, the gateway's screen. */
    public static <T extends Activity> T gatewayScreen(RegionSquareActivity region, String gateway, String device, Class<T> screen) {
        tapRow(region, "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        awaitRow(project, device);
        ElectricBoxUi.gatewaysOnline(TestServer.start().store());
        ElectricBoxUi.projectTab(project, 2);
        ElectricBoxUi.tapGateway(project, gateway);
        return AppDriver.open(screen);
    }

    /**
     * A row of what the device recorded today (its states and events), as the backend keeps it;
     * the test adds the fields it reported.
     */
    public static JsonObject recordedToday(StandInServer server, JsonObject device) {
        JsonObject row = new JsonObject();
        row.add("devno", device.get("devNo"));
        row.add("category", device.get("category"));
        row.addProperty("day", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
        row.addProperty("time", (int) (System.currentTimeMillis() / 1000));
        return server.store().insert("states", row);
    }

    /** Signs in and opens the device's screen from the project's device list. */
    public static <T extends Activity> T open(String name, Class<T> screen) {
        MainActivity main = AppDriver.signIn();
        tapRow(main, "默认区域");
        RegionSquareActivity region = AppDriver.open(RegionSquareActivity.class);
        tapRow(region, "我的家");
        ProjectSquareActivity project = AppDriver.open(ProjectSquareActivity.class);
        awaitReports(name);
        tapRow(project, name);
        return AppDriver.open(screen);
    }

    /**
     * Waits until the app's MQTT client has subscribed to the reports of the named device or
     * gateway (its latest row) and of the device's gateway, as the project asks once its device and
     * gateway lists have loaded: a command sent before that has its answer go unheard.
     */
    public static void awaitReports(String name) {
        StandInServer server = TestServer.start();
        JsonObject device = null;
        for (String table : new String[]{"gateways", "devices"}) {
            for (JsonObject row : server.store().table(table)) {
                if (row.has("devName") && name.equals(row.get("devName").getAsString())) {
                    device = row;
                }
            }
        }
        if (device == null) {
            return;
        }
        java.util.List<String> topics = new java.util.ArrayList<>();
        topics.add("report/" + device.get("category").getAsString() + "/" + device.get("devNo").getAsString());
        JsonObject gateway = device.has("gatewayNo") ? server.store().find("gateways", "devNo", device.get("gatewayNo").getAsString()) : null;
        if (gateway != null) {
            topics.add("report/" + gateway.get("category").getAsString() + "/" + gateway.get("devNo").getAsString());
        }
        DeviceControlSupport.await(() -> {
            org.eclipse.paho.client.mqttv3.MqttAsyncClient client =
                    ReflectionHelpers.getStaticField(com.solrelin.wywl.dxy.MQTT.MQTTService.class, "client");
            return client != null && client.isConnected()
                    && topics.stream().allMatch(topic -> com.solrelin.wywl.dxy.testsupport.TestBroker.subscribed(client.getClientId(), topic));
        });
    }

    /**
     * Waits for the row of a list (lists are laid out first, as on a screen) that shows the text,
     * and taps it.
     */
    public static void tapRow(Activity activity, String text) {
        View[] row = {awaitRow(activity, text)};
        if (row[0].getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row[0].getParent();
            int position = list.getPositionForView(row[0]);
            list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
        } else if (row[0] instanceof AdapterView) {
            // A row below the list's fold: the list scrolls to it, as a finger would.
            AdapterView<?> list = (AdapterView<?>) row[0];
            int position = (Integer) list.getTag(R.id.lv_listview);
            list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        } else {
            row[0].performClick();
        }
        AppDriver.idle();
    }

    /** Waits for the row of a list (laid out first, as on a screen) that shows the text, and returns it. */
    public static View awaitRow(Activity activity, String text) {
        View[] row = new View[1];
        DeviceControlSupport.await(() -> {
            layOut(activity.getWindow().getDecorView());
            return (row[0] = rowOf(activity.getWindow().getDecorView(), text)) != null;
        });
        return row[0];
    }

    private static void layOut(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOut(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View rowOf(View view, String text) {
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (DeviceControlSupport.shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            // A row below the fold: the list scrolls down to it, as a finger would.
            RecyclerView list = (RecyclerView) view;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                layOut(list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (DeviceControlSupport.shows(list.getChildAt(i), text)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        if (view instanceof AdapterView && view.isShown()) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    list.setTag(R.id.lv_listview, i);
                    return list;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
