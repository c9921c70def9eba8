/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): a project's alarm log.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The alarms the devices of a project raised, listed grouped (one row per device, type, day and
 * state, with the ids of its records), the records of a group, the readings around one record,
 * and cancelling records. Devices raise them; this stand-in runs no devices, so a few are seeded
 * for two devices of the first home (added with them).
 *
 * Table "warns" (the one StatisticsRoutes counts) {id, homeId, devno, devname, roomname, kind
 * ("alarm" or "fault"), opStatus (0 pending, 1 processed, 2 cancelled), time ("yyyy-MM-dd
 * HH:mm:ss", in StatisticsRoutes.ZONE's zone), warnTp, noticeContent ("过载预警:电流12.5A
 * 有功功率2750W"), taskid (its work order, 0 for none), opReason}.
 */
public final class WarnRoutes implements RouteGroup {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, Store store) {
        seed(store);

        router.get("/v4/warn/getWarnsHomewtp/{homeid}", request -> {
            String from = request.param("startDay");
            String to = request.param("stopDay");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : store.findAll("warns", "homeId", request.param("homeid"))) {
                String day = day(seconds(w));
                if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                    rows.add(w);
                }
            }
            rows.sort((a, b) -> Long.compare(seconds(b), seconds(a)));
            List<JsonObject> logs = ProjectRoutes.page(groups(rows), request.param("pageIndex"), request.param("pageSize"));
            JsonObject data = new JsonObject();
            JsonObject home = store.find("homes", "id", request.param("homeid"));
            data.addProperty("areaNames", home == null ? "" : RegionRoutes.path(store, ProjectRoutes.intOf(home, "areaId")));
            data.add("projectInfo", null);
            JsonArray array = new JsonArray();
            logs.forEach(array::add);
            data.add("logs", array);
            return data;
        });
        router.post("/v4/warn/getWarningListByIds/", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : String.valueOf(request.field("warningIds")).split(",")) {
                JsonObject w = store.find("warns", "id", id.trim());
                if (w != null) {
                    JsonObject row = new JsonObject();
                    row.add("Id", w.get("id"));
                    row.add("NoticeContent", w.get("noticeContent"));
                    row.addProperty("UnixTime", seconds(w));
                    out.add(row);
                }
            }
            return out;
        });
        router.get("/v4/powerparameter/GetDevPower/{devno}/{MinUnixTime}/{MaxUnixTime}", request -> {
            long min = Long.parseLong(request.param("MinUnixTime"));
            long max = Long.parseLong(request.param("MaxUnixTime"));
            String wtext = request.param("wtext");
            JsonObject near = null;
            for (JsonObject w : store.findAll("warns", "devno", request.param("devno"))) {
                long t = seconds(w);
                if (t >= min && t <= max) {
                    near = w;
                }
            }
            Map<String, List<String>> series = new LinkedHashMap<>();
            List<String> times = new ArrayList<>();
            List<String> values = new ArrayList<>();
            String reading = near == null ? "0" : reading(near.get("noticeContent").getAsString(), wtext);
            for (long t = min; t <= max; t += 600) {
                times.add(String.valueOf(t));
                values.add(reading);
            }
            series.put("TimeStamp", times);
            series.put(wtext == null ? "value" : wtext, values);
            return series;
        });
        router.post("/v4/TicketWorker/Ticket/CancelTaskOrder", request -> {
            JsonObject body = request.json();
            JsonArray ids = body.has("warningIds") ? body.getAsJsonArray("warningIds") : new JsonArray();
            if (ids.size() == 0) {
                return Reply.error(400, "请选择要取消的报警");
            }
            for (JsonElement id : ids) {
                JsonObject w = store.find("warns", "id", id.getAsString());
                if (w != null && w.get("opStatus").getAsInt() == 0) {
                    w.addProperty("opStatus", 2);
                    w.addProperty("opReason", request.field("opReason"));
                }
            }
            return Reply.ok(null, "取消成功");
        });
    }

    /** One row per device, kind and day (the app's WarnsNetBean.Logs), newest first. */
    static List<JsonObject> groups(List<JsonObject> warnings) {
        Map<String, List<JsonObject>> byKey = new LinkedHashMap<>();
        for (JsonObject w : warnings) {
            String key = w.get("devno").getAsString() + "|" + w.get("warnTp").getAsString() + "|"
                    + day(seconds(w)) + "|" + w.get("opStatus").getAsInt() + "|"
                    + w.get("taskid").getAsInt();
            byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(w);
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> group : byKey.values()) {
            out.add(log(group));
        }
        return out;
    }

    static JsonObject log(List<JsonObject> group) {
        JsonObject first = group.get(0);
        long minTime = Long.MAX_VALUE;
        long maxTime = 0;
        String minId = "";
        String maxId = "";
        StringBuilder ids = new StringBuilder();
        for (JsonObject w : group) {
            long t = seconds(w);
            if (t < minTime) {
                minTime = t;
                minId = w.get("id").getAsString();
            }
            if (t >= maxTime) {
                maxTime = t;
                maxId = w.get("id").getAsString();
            }
            ids.append(ids.length() == 0 ? "" : ",").append(w.get("id").getAsString());
        }
        JsonObject log = new JsonObject();
        log.add("Id", first.get("id"));
        log.add("abilityIdentity", first.get("kind"));
        log.addProperty("countnum", String.valueOf(group.size()));
        log.addProperty("warningCounts", group.size());
        log.addProperty("Createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(maxTime * 1000)));
        log.addProperty("datatoday", day(maxTime));
        log.add("devname", first.get("devname"));
        log.add("devno", first.get("devno"));
        log.addProperty("homeId", first.get("homeId").getAsString());
        log.addProperty("idstr", ids.toString());
        log.addProperty("warningIds", ids.toString());
        log.addProperty("maxid", maxId);
        log.addProperty("Minid", minId);
        log.addProperty("maxunixTime", maxTime);
        log.addProperty("MinunixTime", minTime);
        log.add("operationStatus", first.get("opStatus"));
        log.add("roomname", first.get("roomname"));
        log.add("taskid", first.get("taskid"));
        log.add("WarnTp", first.get("warnTp"));
        log.addProperty("warningType", "alarm".equals(first.get("kind").getAsString()) ? 1 : 2);
        // What a work order's alarm list shows instead: the kind, its day and its times.
        log.add("warningValue", first.get("warnTp"));
        log.addProperty("warningDays", day(maxTime));
        log.addProperty("warningTimes", new SimpleDateFormat("HH:mm:ss").format(new Date(minTime * 1000)) + "～"
                + new SimpleDateFormat("HH:mm:ss").format(new Date(maxTime * 1000)));
        return log;
    }

    static String day(long unixSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(unixSeconds * 1000));
    }

    /** A warn's time in seconds. */
    static long seconds(JsonObject warn) {
        return LocalDateTime.parse(warn.get("time").getAsString(), TIME).atZone(StatisticsRoutes.ZONE).toEpochSecond();
    }

    /** The number after the reading's name in the notice ("电流12.5A" gives "12.5"), else "0". */
    static String reading(String notice, String name) {
        String part = notice.contains(":") ? notice.substring(notice.indexOf(':') + 1) : notice;
        for (String token : part.split(" ")) {
            if (name == null || token.startsWith(name)) {
                String digits = token.replaceAll("[^0-9.]", "");
                return digits.isEmpty() ? "0" : digits;
            }
        }
        return "0";
    }

    private static void seed(Store store) {
        JsonObject owner = store.find("users", "phone", AccountRoutes.PHONE);
        JsonObject home = store.find("homes", "ownerId", owner.get("id").getAsString());
        if (home == null) {
            return;
        }
        // The home's devices that raised them, in its default room.
        JsonObject socket = device(store, home, "ZIP", "智能插座", "DEV0002");
        JsonObject light = device(store, home, "ZIL", "吸顶灯", "DEV0001");
        LocalDateTime now = LocalDateTime.now(StatisticsRoutes.ZONE);
        // The overloads 20 and 10 minutes ago; in a day's first 20 minutes its start and halfway since (the log groups by day).
        long ago = Math.min(20 * 60, now.toLocalTime().toSecondOfDay());
        store.insert("warns", warning(home, socket, "alarm", "过载预警",
                "过载预警:电流12.5A 有功功率2750W", now.minusSeconds(ago)));
        store.insert("warns", warning(home, socket, "alarm", "过载预警",
                "过载预警:电流13.1A 有功功率2880W", now.minusSeconds(ago / 2)));
        store.insert("warns", warning(home, light, "fault", "漏电故障",
                "漏电故障:漏电电流35mA", now.minusDays(1)));
    }

    /** A device of the home's default room, as the add-device screens add one (RoomGatewayRoutes.addDevice). */
    private static JsonObject device(Store store, JsonObject home, String category, String name, String devNo) {
        JsonObject room = RoomGatewayRoutes.defaultRoom(store, home.get("id").getAsInt());
        JsonObject device = new JsonObject();
        device.add("homeId", home.get("id"));
        device.addProperty("category", category);
        device.addProperty("categoryName", name);
        device.addProperty("devName", name);
        device.addProperty("devNo", devNo);
        device.addProperty("icon", "");
        device.addProperty("devType", 0);
        device.addProperty("gatewayCategory", "G4");
        device.addProperty("gatewayNo", RoomGatewayRoutes.LAN_GATEWAY);
        device.addProperty("devParams", "");
        device.add("roomId", room.get("id"));
        device.add("roomName", room.get("roomName"));
        device.addProperty("indexId", store.findAll("devices", "homeId", home.get("id").getAsString()).size() + 1);
        device.add("ownerId", home.get("ownerId"));
        for (String right : new String[]{"canRead", "canWrite", "canDelete"}) {
            device.addProperty(right, "yes");
        }
        device.add("states", JsonParser.parseString(standin.devices.DeviceStates.whole(category)));
        return store.insert("devices", device);
    }

    private static JsonObject warning(JsonObject home, JsonObject device, String kind, String type,
                                      String notice, LocalDateTime time) {
        JsonObject w = new JsonObject();
        w.add("homeId", home.get("id"));
        w.add("devno", device.get("devNo"));
        w.add("devname", device.get("devName"));
        w.add("roomname", device.get("roomName"));
        w.addProperty("kind", kind);
        w.addProperty("warnTp", type);
        w.addProperty("noticeContent", notice);
        w.addProperty("time", time.format(TIME));
        w.addProperty("groupName", type);
        w.addProperty("opStatus", 0);
        w.addProperty("taskid", 0);
        return w;
    }
}
