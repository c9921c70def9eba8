package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestBroker;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import java.util.function.BooleanSupplier;

import standin.devices.StandInDevices;
import standin.server.AccountRoutes;
import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * What the device control screen tests share: the backend with the broker and the devices behind it, devices
 * already in the account's home (as bound through the gateway G4000000001), and reaching a device's
 * screen from the home list.
 */
final class DeviceControlSupport {

    static final String GATEWAY = "G4000000001";

    private DeviceControlSupport() {
    }

    /** The stand-in backend, the broker and the device stand-in answering on it. */
    static StandInServer backend() {
        StandInServer server = TestServer.start();
        StandInDevices.start(TestBroker.start());
        // The home's gateway, whose reports the device screens listen to.
        if (server.store().find("gateways", "devNo", GATEWAY) == null) {
            JsonObject user = server.store().find("users", "phone", AccountRoutes.PHONE);
            JsonObject home = server.store().find("homes", "ownerId", user.get("id").getAsString());
            JsonObject gateway = new JsonObject();
            gateway.add("homeId", home.get("id"));
            gateway.addProperty("category", "G4");
            gateway.addProperty("categoryName", "G4智能网关");
            gateway.addProperty("devName", "G4智能网关");
            gateway.addProperty("devNo", GATEWAY);
            gateway.addProperty("gatewayNo", GATEWAY);
            gateway.addProperty("devType", 1);
            gateway.addProperty("icon", "");
            gateway.addProperty("indexId", 0);
            gateway.add("ownerId", user.get("id"));
            JsonObject version = new JsonObject();
            version.addProperty("version", "1.0.0");
            version.addProperty("ip", "127.0.0.1");
            version.addProperty("connected", 1);
            gateway.add("version", version);
            server.store().insert("gateways", gateway);
        }
        return server;
    }

    /**
     * Puts a device of the category into the account's home, online and off, and returns its row
     * (the test may add fields before signing in).
     */
    static JsonObject device(StandInServer server, String category, String name) {
        JsonObject user = server.store().find("users", "phone", AccountRoutes.PHONE);
        JsonObject home = server.store().find("homes", "ownerId", user.get("id").getAsString());
        String devNo = category + System.nanoTime();
        JsonObject device = new JsonObject();
        device.add("homeId", home.get("id"));
        device.addProperty("category", category);
        device.addProperty("categoryName", name);
        device.addProperty("devName", name);
        device.addProperty("devNo", devNo);
        device.addProperty("icon", "");
        device.addProperty("devType", 0);
        device.addProperty("gatewayCategory", "G4");
        device.addProperty("gatewayNo", GATEWAY);
        device.addProperty("devParams", "");
        device.addProperty("indexId", server.store().table("devices").size() + 1);
        device.add("ownerId", user.get("id"));
        device.addProperty("canRead", "yes");
        device.addProperty("canWrite", "yes");
        device.addProperty("canDelete", "yes");
        JsonObject states = new JsonObject();
        states.addProperty("devno", devNo);
        states.addProperty("category", category);
        states.addProperty("connected", 1);
        states.addProperty("state", 0);
        device.add("states", states);
        return server.store().insert("devices", device);
    }

    /**
     * Signs in and opens the project's device list (region, then the account's home), from which
     * one test opens each device's screen in turn.
     */
    static com.solrelin.wywl.dxy.module.region.ProjectSquareActivity project() {
        com.solrelin.wywl.dxy.module.main.MainActivity main = AppDriver.signIn();
        HomeDeviceFlow.tapRow(main, "默认区域");
        com.solrelin.wywl.dxy.module.region.RegionSquareActivity region =
                AppDriver.open(com.solrelin.wywl.dxy.module.region.RegionSquareActivity.class);
        HomeDeviceFlow.tapRow(region, "我的家");
        return AppDriver.open(com.solrelin.wywl.dxy.module.region.ProjectSquareActivity.class);
    }

    /** Taps the device's row in the project's list and opens the screen it starts. */
    static <T extends Activity> T open(Activity project, String name, Class<T> screen) {
        HomeDeviceFlow.awaitReports(name);
        HomeDeviceFlow.tapRow(project, name);
        return AppDriver.open(screen);
    }

    /** The commands the app sends to devices from now on (execute/#), each as "topic payload". */
    static java.util.List<String> commands() throws Exception {
        java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        TestBroker.subscriber("execute/#", (topic, message) -> sent.add(topic + " " + new String(message.getPayload(), "UTF-8")));
        return sent;
    }

    /** The device reports its state (JSON fields) by itself, unasked, on its gateway's report topic. */
    static void reports(JsonObject device, String state) throws Exception {
        JsonObject data = com.google.gson.JsonParser.parseString(state).getAsJsonObject();
        data.add("devno", device.get("devNo"));
        JsonObject report = new JsonObject();
        report.addProperty("actionType", "substate");
        report.add("targetId", device.get("devNo"));
        report.addProperty("data", java.util.Base64.getEncoder().encodeToString(data.toString().getBytes("UTF-8")));
        org.eclipse.paho.client.mqttv3.MqttClient self = new org.eclipse.paho.client.mqttv3.MqttClient(TestBroker.start(),
                "device-" + System.nanoTime(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
        self.connect();
        self.publish("report/G4/" + GATEWAY, report.toString().getBytes("UTF-8"), 1, false);
        self.disconnect();
    }

    /**
     * Taps the key until its command (the remote key's name) reaches the home's gateway: commands
     * are dropped until the app's MQTT client is connected.
     */
    static void sends(java.util.List<String> sent, Activity screen, int keyId, String key) {
        String gateway = "execute/G4/" + GATEWAY;
        await(() -> {
            screen.findViewById(keyId).performClick();
            return sent.stream().anyMatch(m -> m.startsWith(gateway) && m.contains("\"" + key + "\""));
        });
    }

    /** Puts devices into the home's default room: category, name, category, name, ... */
    static void devices(StandInServer server, String... categoriesAndNames) {
        for (int i = 0; i < categoriesAndNames.length; i += 2) {
            HomeDeviceFlow.device(server, categoriesAndNames[i], categoriesAndNames[i + 1]);
        }
    }

    /** Waits for the row of a list that shows the text, and taps it. */
    static void tapRow(Activity activity, String text) {
        View[] row = new View[1];
        await(() -> (row[0] = rowOf(activity.getWindow().getDecorView(), text)) != null);
        if (row[0].getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row[0].getParent();
            int position = list.getPositionForView(row[0]);
            list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
        } else {
            row[0].performClick();
        }
        AppDriver.idle();
    }

    /** The row of a list that shows the text. */
    private static View rowOf(View view, String text) {
        if (view instanceof RecyclerView || view instanceof android.widget.AdapterView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (shows(child, text)) {
                    return child;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowOf(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view, or one inside it, is a shown text view with this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits until the app starts an activity of the class and returns its controller, created,
     * started and resumed (so a test can pause and resume it, or hand it a result).
     */
    static <T extends Activity> org.robolectric.android.controller.ActivityController<T> start(Class<T> screen) {
        android.content.Intent[] found = new android.content.Intent[1];
        await(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        org.robolectric.android.controller.ActivityController<T> controller =
                org.robolectric.Robolectric.buildActivity(screen, found[0]).setup();
        AppDriver.idle();
        return controller;
    }

    /** Hands what the finished screen set as its result back to the screen that opened it. */
    static void returnResult(Activity to, Activity finished) {
        org.robolectric.Shadows.shadowOf(to).receiveResult(new android.content.Intent(to, finished.getClass()),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void await(BooleanSupplier condition) {
        assertTrue("timed out", AppDriver.until(condition, 10000));
    }
}
