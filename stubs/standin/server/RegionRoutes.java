/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the regions (areas) the
 * projects (homes) are grouped in, as the home and data tabs list them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables: "areas" {id, name, pid} (pid 0: a top region), homes in a region carry its id as
 * "areaId"; devices {homeId, online} and warns {homeId, devno, kind "alarm"|"fault", opStatus 0
 * pending, 1 processed, 2 cancelled} are counted under the home they belong to, of the homes the
 * signed-in user owns or is a member of and the devices it may see there (ProjectRoutes.counts).
 * One region exists from the start, holding every home that names none.
 *
 * GET /v4/area/getall?pageindex&pagecount: the top regions, a page at a time (pages from 1), each
 * with its subtree's projects, devices (online, offline) and pending faults and alarms.
 * GET /v4/area/getAreaTree: every region as {id, text, childs}.
 */
public final class RegionRoutes implements RouteGroup {

    public static final String FIRST_AREA = "默认区域";

    @Override
    public void register(Router router, Store store) {
        JsonObject area = new JsonObject();
        area.addProperty("name", FIRST_AREA);
        area.addProperty("pid", 0);
        store.insert("areas", area);
        synchronized (store) {
            for (JsonObject home : store.table("homes")) {
                if (!home.has("areaId")) {
                    home.add("areaId", area.get("id"));
                }
            }
        }

        router.get("/v4/area/getall", request -> {
            int page = request.intParam("pageindex");
            int size = request.intParam("pagecount");
            List<JsonObject> tops = store.findAll("areas", "pid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < tops.size() && i < page * size; i++) {
                rows.add(summary(store, tops.get(i), request));
            }
            return rows;
        });
        router.get("/v4/area/getAreaTree", request -> tree(store, 0));
    }

    /** A region's row: its projects and their counts, of what the signed-in user may see. */
    static JsonObject summary(Store store, JsonObject area, Request request) {
        List<JsonObject> homes = MineRoutes.mine(request, homesIn(store, area.get("id").getAsInt()));
        int[] counts = new int[4];
        for (JsonObject home : homes) {
            int[] c = ProjectRoutes.counts(store, request, home);
            for (int i = 0; i < c.length; i++) {
                counts[i] += c[i];
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", area.get("id"));
        row.add("name", area.get("name"));
        row.addProperty("typeNum", 1);
        row.addProperty("projectAddr", "");
        row.addProperty("projectCount", homes.size());
        row.addProperty("devCount", counts[0]);
        row.addProperty("devOnlineCount", counts[0] - counts[1]);
        row.addProperty("devOfflineCount", counts[1]);
        row.addProperty("faultCount", counts[2]);
        row.addProperty("alarmCount", counts[3]);
        return row;
    }

    private static JsonArray tree(Store store, int pid) {
        JsonArray nodes = new JsonArray();
        for (JsonObject area : store.findAll("areas", "pid", pid)) {
            JsonObject node = new JsonObject();
            node.add("id", area.get("id"));
            node.add("text", area.get("name"));
            node.add("childs", tree(store, area.get("id").getAsInt()));
            nodes.add(node);
        }
        return nodes;
    }

    /** The ids of a region and of every region below it. */
    static List<Integer> subtree(Store store, int areaId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(areaId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : store.findAll("areas", "pid", ids.get(i))) {
                ids.add(child.get("id").getAsInt());
            }
        }
        return ids;
    }

    /** The homes in a region or below it. */
    static List<JsonObject> homesIn(Store store, int areaId) {
        List<JsonObject> homes = new ArrayList<>();
        for (int id : subtree(store, areaId)) {
            homes.addAll(store.findAll("homes", "areaId", id));
        }
        return homes;
    }

    /** "Region/Subregion": the names from the top region down to the given one. */
    static String path(Store store, int areaId) {
        StringBuilder path = new StringBuilder();
        JsonObject area = store.find("areas", "id", areaId);
        while (area != null) {
            path.insert(0, path.length() == 0 ? area.get("name").getAsString() : area.get("name").getAsString() + "/");
            area = store.find("areas", "id", area.get("pid").getAsInt());
        }
        return path.toString();
    }
}
