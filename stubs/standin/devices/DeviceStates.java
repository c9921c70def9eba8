/*
 * Stand-in for what a real device reports of itself (real hardware cannot be had here): the whole
 * state of each kind of device, as the device screens read it (DeviceObject), before any command
 * has changed it. The backend's device rows (standin.server) start from it, and StandInDevices'
 * state of a device starts from the whole state the backend listed it with, so a screen's first
 * open and the device's first report show the same whole state; a row also says what model of its
 * kind it is, where screens read that. Kinds not listed report only whether they are on and online.
 */
package standin.devices;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceStates {

    /** What every device reports: off and online. */
    private static final String BASE = "{\"state\":0,\"connected\":1}";

    /** Curtains: told to open (state 1) or close (0), they end all the way open or closed. */
    private static final java.util.List<String> CURTAINS = java.util.Arrays.asList("ZIC", "W8", "ZIW", "WP8");

    /** Fault-arc detectors: reset, their alarm ends. */
    private static final java.util.List<String> ARCS = java.util.Arrays.asList("FAD", "FDD");

    /** The fields a kind reports beside BASE, by category. */
    private static final Map<String, String> KINDS = new HashMap<>();

    static {
        // Curtains: how far open, 0..255.
        for (String curtain : CURTAINS) {
            KINDS.put(curtain, "{\"position\":0}");
        }
        // A panel's keys.
        KINDS.put("ZELP", "{\"switch1\":0,\"switch2\":0,\"switch3\":0,\"switch4\":0}");
        // Fresh air: mode, fan speed 0..2, air source.
        KINDS.put("NAIR", "{\"mode\":\"0\",\"speed\":0,\"psource\":0}");
        // Floor heating: manual mode, set temperature in tenths, room temperature in hundredths.
        KINDS.put("FHT", "{\"mode\":\"0\",\"settemp\":200,\"temperature\":\"2300\",\"childlock\":0}");
        // A music player: what plays and how (volume 0..15).
        KINDS.put("MP", "{\"musicname\":\"\",\"singer_name\":\"\",\"mute\":\"0\",\"playmode\":0,\"playstate\":0,"
                + "\"sound\":0,\"voice\":8}");
        // Air conditioner: cooling, auto fan, set temperature in degrees, room temperature in hundredths.
        KINDS.put("ACC", "{\"mode\":\"1\",\"speed\":0,\"settemp\":26,\"temperature\":\"2600\"}");
        // Fault-arc detectors: no alarm, current in hundredths of an amp.
        for (String arc : ARCS) {
            KINDS.put(arc, "{\"warning\":\"0\",\"electricity\":0}");
        }
        // Card switch: no card in, power not taken, door closed.
        KINDS.put("MAG", "{\"cardSta\":0,\"teleFlag\":0,\"magneticSta\":1}");
        // Mesh socket and breaker: voltage, power (W) and energy (kW·h) in hundredths, current and
        // leakage in mA, temperature in hundredths of a degree, frequency in hundredths of a hertz;
        // warning and fault bits (0 over-voltage, 1 under-voltage, 2 over-temperature, 3 overload,
        // 4 leakage, 5 over-power, 6 over-consumption), none set.
        KINDS.put("SK10LFS", "{\"voltage\":22000,\"electric\":2000,\"powerrate\":44000,\"power\":1250,\"ctemp\":2500,"
                + "\"alarm\":\"0\",\"fault\":\"0\"}");
        KINDS.put("BRCB1", "{\"voltage\":22000,\"electric\":2000,\"leakagecurrent\":0,\"powerrate\":44000,\"power\":1250,"
                + "\"ctemp\":2500,\"frequency\":5000,\"powerfactor\":1,\"alarm\":\"0\",\"fault\":\"0\"}");
    }

    /** What the backend's row of a kind says of it beside its state (its model), by category. */
    private static final Map<String, String> ROWS = new HashMap<>();

    static {
        // Panels: a two-key panel of each make.
        ROWS.put("ZELP", "{\"protoInfo\":\"elp2\"}");
        ROWS.put("SPAD", "{\"protoInfo\":\"s200\"}");
        // Floor heating's week programme: not in use, no periods set.
        ROWS.put("FHT", "{\"devParams\":\"{\\\"workmode\\\":0,\\\"settime\\\":0,\\\"periodtemp\\\":[]}\"}");
    }

    /** Categories of the devices the backend has listed, by device number. */
    private static final Map<String, String> CATEGORIES = new ConcurrentHashMap<>();
    /** The whole state the backend listed each device with, by device number. */
    private static final Map<String, String> LISTED = new ConcurrentHashMap<>();

    private DeviceStates() {
    }

    /** The whole state of a device of the category, as JSON. */
    public static String whole(String category) {
        JSONObject state = JSON.parseObject(BASE);
        String kind = category == null ? null : KINDS.get(category);
        if (kind != null) {
            state.putAll(JSON.parseObject(kind));
        }
        if (category != null) {
            state.put("category", category);
        }
        return state.toJSONString();
    }

    /** The fields the backend's row of a device of the category has beside its state, as JSON. */
    public static String row(String category) {
        String row = category == null ? null : ROWS.get(category);
        return row == null ? "{}" : row;
    }

    /** Notes a device the backend knows and the whole state it listed, so its reports start from that. */
    public static void known(String devNo, String category, String listed) {
        if (devNo != null && category != null) {
            CATEGORIES.put(devNo, category);
            LISTED.put(devNo, listed);
        }
    }

    /** The whole state of the device numbered so (what the backend listed it as), as JSON. */
    public static String wholeOf(String devNo) {
        String listed = devNo == null ? null : LISTED.get(devNo);
        return listed != null ? listed : whole(devNo == null ? null : CATEGORIES.get(devNo));
    }

    /** What the device does besides taking on the values of a command it was sent. */
    public static void settle(String devNo, JSONObject state, JSONObject command) {
        String category = devNo == null ? null : CATEGORIES.get(devNo);
        if (CURTAINS.contains(category) && command.containsKey("state") && !command.containsKey("position")) {
            int turn = command.getIntValue("state");
            if (turn == 0 || turn == 1) {
                state.put("position", turn * 255);
            }
        }
        // Turned on with no card in, the card switch takes power; turned off, it stops.
        if ("MAG".equals(category) && command.containsKey("state")) {
            state.put("teleFlag", command.getIntValue("state"));
        }
        if (ARCS.contains(category) && command.containsKey("reset")) {
            state.put("warning", "0");
        }
    }
}
