/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the alarm devices' screens
 * (smoke, gas, SOS and fire detectors).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * An alarm device's warning history (the "warns" table of WarnRoutes, newest first, in pages, under
 * the names the app's HistoryDataBean reads: Id, Devno, NoticeTitle, Createtime, UnixTime, ...),
 * silencing its alarm (its pending warnings become processed), its live readings: the
 * device row's "realtime" groups [{name, states [{abilityIdentity, name, value, unit, ...}]}]
 * when a device stand-in has put them there, else one empty group named after the device, and
 * one warning's details (the same readings beside it) or its pending warnings (alarm details).
 */
public final class AlarmDeviceRoutes implements RouteGroup {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/warn/getwarnlist/{category}/{devno}/{pageindex}/{pagesize}", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : warns(store, request.param("devno"))) {
                out.add(log(store, w, request.param("category")));
            }
            return ProjectRoutes.page(out, request.param("pageindex"), request.param("pagesize"));
        });
        router.post("/v4/ble/cancelalarm/{category}/{devno}", request -> {
            for (JsonObject w : store.findAll("warns", "devno", request.param("devno"))) {
                if (w.get("opStatus").getAsInt() == 0) {
                    w.addProperty("opStatus", 1);
                }
            }
            return Reply.ok(null, "消音成功");
        });
        router.get("/v4/ble/getRealtimeData/{category}/{devno}", request -> {
            JsonObject device = store.find("devices", "devNo", request.param("devno"));
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            // With the time of the readings (ms), which the screen shows as their update time.
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("status", 200);
            envelope.addProperty("msg", "操作成功");
            envelope.add("data", readings(device));
            envelope.addProperty("unixtsms", System.currentTimeMillis());
            return Reply.raw(envelope.toString());
        });
        // One warning of the device (logid, or its latest for 0) with the readings around it.
        router.get("/v4/ble/getWarnData/{category}/{devno}", request -> {
            String logid = request.param("logid");
            JsonObject warn = null;
            for (JsonObject w : warns(store, request.param("devno"))) {
                if (warn == null && ("0".equals(logid) || text(w, "id").equals(logid))) {
                    warn = w;
                }
            }
            if (warn == null) {
                return Reply.error(404, "报警记录不存在");
            }
            JsonObject device = store.find("devices", "devNo", request.param("devno"));
            JsonObject data = new JsonObject();
            data.add("log", log(store, warn, request.param("category")));
            data.add("items", device == null ? new JsonArray() : readings(device));
            return data;
        });
        // The device's warnings still pending, newest first.
        router.get("/v4/ble/getWarnLogs/{category}/{devno}", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : warns(store, request.param("devno"))) {
                if (w.get("opStatus").getAsInt() == 0) {
                    out.add(log(store, w, request.param("category")));
                }
            }
            return out;
        });
    }

    /** The device's warnings, newest first. */
    private static List<JsonObject> warns(Store store, String devno) {
        List<JsonObject> warns = store.findAll("warns", "devno", devno);
        warns.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
        return warns;
    }

    /** A warning under the names the app's HistoryDataBean and GetWarnLogsBean read. */
    private static JsonObject log(Store store, JsonObject w, String category) {
        JsonObject device = store.find("devices", "devNo", text(w, "devno"));
        JsonObject home = store.find("homes", "id", text(w, "homeId"));
        JsonObject row = new JsonObject();
        row.add("Id", w.get("id"));
        row.addProperty("Devno", text(w, "devno"));
        row.addProperty("NoticeTitle", text(w, "warnTp"));
        row.addProperty("NoticeContent", text(w, "noticeContent"));
        row.addProperty("Icon", device == null ? "" : text(device, "icon"));
        row.addProperty("Category", category);
        row.add("HomeId", w.get("homeId"));
        row.addProperty("HomeName", home == null ? "" : text(home, "homename"));
        row.addProperty("Createtime", text(w, "time"));
        row.addProperty("UnixTime", LocalDateTime.parse(text(w, "time"), TIME)
                .atZone(StatisticsRoutes.ZONE).toEpochSecond());
        row.addProperty("WarningLevel", "alarm".equals(text(w, "kind")) ? 1 : 2);
        row.addProperty("AlarmLevel", "alarm".equals(text(w, "kind")) ? 3 : 1);
        row.addProperty("WarningValue", text(w, "warnTp"));
        row.addProperty("SuggestContent", "");
        row.addProperty("roomname", text(w, "roomname"));
        row.addProperty("TimeEnd", w.get("opStatus").getAsInt() == 0 ? 0 : 1);
        return row;
    }

    /**
     * The device row's "realtime" groups [{name, states [...]}] when a device stand-in has put them
     * there, else one empty group named after the device.
     */
    private static JsonArray readings(JsonObject device) {
        JsonElement realtime = device.get("realtime");
        if (realtime != null && realtime.isJsonArray()) {
            return realtime.getAsJsonArray().deepCopy();
        }
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("name", text(device, "devName"));
        group.add("states", new JsonArray());
        groups.add(group);
        return groups;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
