/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the security centre of a home.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety assessment of a home (its devices and the kinds of alarm they raised), its alarm and
 * fault log, the same per device, and the home's sensors in four groups (door, water, smoke, gas). All read the "warns" table
 * (see WarnRoutes) and the "devices" table (see RoomGatewayRoutes).
 */
public final class SecurityRoutes implements RouteGroup {

    /** The checks of the assessment: field prefix, what a warning's type names, points when clear. */
    private static final String[][] CHECKS = {
            {"louDian", "漏电", "14"}, {"duanLu", "短路", "14"}, {"guoZai", "过载", "13"},
            {"dianYa", "压", "13"}, {"wenDu", "温", "13"}, {"dianNeng", "电量", "13"}};

    /**
     * The sensor groups, always all four and in this order: the security centre opens the sensor
     * screen on the tab of the tile tapped (door, water, smoke, gas). A device belongs to the group
     * its kind or name names.
     */
    static final String[][] SENSORS = {
            {"门磁状态", "门磁"}, {"水浸状态", "水浸"}, {"烟雾监测", "烟"}, {"燃气监测", "燃气"}};

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/security/evaluation", request -> {
            String homeId = request.param("homeid");
            List<JsonObject> warns = store.findAll("warns", "homeId", homeId);
            JsonObject data = new JsonObject();
            int devices = store.findAll("devices", "homeId", homeId).size();
            int score = devices > 0 ? 20 : 0;
            data.addProperty("deviceCount", devices);
            data.addProperty("deviceScore", score);
            for (String[] check : CHECKS) {
                int count = 0;
                for (JsonObject w : warns) {
                    if (text(w, "warnTp").contains(check[1])) {
                        count++;
                    }
                }
                int points = count == 0 ? Integer.parseInt(check[2]) : 0;
                score += points;
                data.addProperty(check[0] + "Count", count);
                data.addProperty(check[0] + "Score", points);
            }
            data.addProperty("scoreConclusion", score >= 90 ? "低风险" : score >= 60 ? "中风险" : "高风险");
            // Kept as the home's latest evaluation, which the security centre's statistics show.
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("homeId", homeId);
            evaluation.addProperty("score", score);
            evaluation.add("scoreConclusion", data.get("scoreConclusion"));
            evaluation.addProperty("time", StatisticsRoutes.now());
            store.insert("evaluations", evaluation);
            return data;
        });
        router.get("/v4/security/warningLog", request -> page(rows(store, request, false), request));
        router.get("/v4/security/warningdevice", request -> page(rows(store, request, true), request));
        router.get("/v4/security/sensordevice", request -> {
            String homeId = request.param("homeid");
            List<JsonObject> out = new ArrayList<>();
            for (String[] group : SENSORS) {
                JsonArray list = new JsonArray();
                for (JsonObject d : store.findAll("devices", "homeId", homeId)) {
                    if (!(text(d, "categoryName") + text(d, "devName")).contains(group[1])) {
                        continue;
                    }
                    boolean safe = true;
                    for (JsonObject w : store.findAll("warns", "devno", text(d, "devNo"))) {
                        if (w.get("opStatus").getAsInt() == 0) {
                            safe = false;
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("category", text(d, "category"));
                    row.addProperty("devNo", text(d, "devNo"));
                    row.addProperty("devName", text(d, "devName"));
                    row.addProperty("icon", text(d, "icon"));
                    row.addProperty("roomName", text(d, "roomName"));
                    row.addProperty("state", safe ? "正常" : "报警");
                    row.addProperty("safe", safe);
                    list.add(row);
                }
                JsonObject row = new JsonObject();
                row.addProperty("groupName", group[0]);
                row.add("deviceList", list);
                out.add(row);
            }
            return out;
        });
    }

    /**
     * The home's alarms (or faults) of the asked kind ("all": both), newest first; per device only
     * its latest one.
     */
    private static List<JsonObject> rows(Store store, Request request, boolean perDevice) {
        String kind = request.param("warningtype");
        JsonObject home = store.find("homes", "id", request.param("homeid"));
        List<JsonObject> warns = store.findAll("warns", "homeId", request.param("homeid"));
        warns.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject w : warns) {
            if (kind != null && !kind.isEmpty() && !"all".equals(kind) && !kind.equals(text(w, "kind"))) {
                continue;
            }
            if (perDevice && seen.contains(text(w, "devno"))) {
                continue;
            }
            seen.add(text(w, "devno"));
            JsonObject device = store.find("devices", "devNo", text(w, "devno"));
            JsonObject row = new JsonObject();
            row.add("id", w.get("id"));
            row.addProperty("category", device == null ? "" : text(device, "category"));
            row.addProperty("devNo", text(w, "devno"));
            row.addProperty("devName", text(w, "devname"));
            row.addProperty("icon", device == null ? "" : text(device, "icon"));
            JsonObject line = store.find("circuits", "devNo", text(w, "devno"));
            row.addProperty("circuitName", line == null ? "" : text(line, "name"));
            row.addProperty("roomName", text(w, "roomname"));
            row.addProperty("homeName", home == null ? "" : text(home, "homename"));
            row.addProperty("warningType", text(w, "warnTp"));
            row.addProperty("warningContent", text(w, "noticeContent"));
            String time = text(w, "time");
            row.addProperty("date", time.length() >= 10 ? time.substring(0, 10) : time);
            row.addProperty("time", time.replace(' ', 'T'));
            row.addProperty("markRead", w.has("Viewed") && w.get("Viewed").getAsBoolean());
            out.add(row);
        }
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Request request) {
        return ProjectRoutes.page(rows, request.param("pageindex"), request.param("pagesize"));
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
