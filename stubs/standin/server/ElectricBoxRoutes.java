/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): electrical boxes, their
 * lines (circuits) and the home's energy prices.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A home's electrical boxes, the tree of lines in each box (type 0 main line, 1 branch, 2 sub-branch,
 * each line one device), the devices that can be given to a line, and the energy prices.
 *
 * Tables: "eboxes" {id, homeId, name, type, roomId, parentBox, parentCircuit}, "circuits" {id, boxId,
 * homeId, name, type, devNo, devName, icon, number, parentCircuit, roomId, issimulation,
 * enableStatistics}, "powerprices" {homeId, calcType, fixedPrice, powerPriceRules [{startTime,
 * endTime, price}]}. A box posted without a home goes to the signed-in user's first home. An
 * intelligent box is itself a device: its row also holds that device's number (devNo).
 */
public final class ElectricBoxRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/distributionbox/list", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject box : store.findAll("eboxes", "homeId", request.param("homeid"))) {
                JsonObject row = box.deepCopy();
                List<JsonObject> lines = store.findAll("circuits", "boxId", box.get("id"));
                row.addProperty("circuitCount", lines.size());
                row.addProperty("parentBoxName", name(store, "eboxes", box, "parentBox"));
                row.addProperty("parentCircuitName", name(store, "circuits", box, "parentCircuit"));
                JsonArray list = new JsonArray();
                lines.forEach(l -> list.add(withState(store, l)));
                row.add("circuitList", list);
                out.add(row);
            }
            return out;
        });
        router.get("/v4/distributionbox/listbyHomeId/{homeid}", request -> {
            String boxid = request.param("boxid");
            List<JsonObject> out = new ArrayList<>();
            // A box asked for by its id is given whatever home it is in (an upper line's box).
            boolean one = boxid != null && !"0".equals(boxid);
            for (JsonObject box : one ? store.findAll("eboxes", "id", boxid) : store.findAll("eboxes", "homeId", request.param("homeid"))) {
                JsonObject row = new JsonObject();
                row.add("boxId", box.get("id"));
                row.add("boxName", box.get("name"));
                row.addProperty("boxdevno", "");
                JsonArray tree = children(store, box.get("id").getAsInt(), 0);
                row.addProperty("CCount", store.findAll("circuits", "boxId", box.get("id")).size());
                row.add("CircuitsTree", tree);
                out.add(row);
            }
            return out;
        });
        router.post("/v4/distributionbox/editbox", request -> {
            JsonObject body = request.json();
            if (text(body, "name").isEmpty()) {
                return Reply.error(400, "请输入电箱名称");
            }
            JsonObject box = body.has("id") ? store.find("eboxes", "id", body.get("id").getAsString()) : null;
            if (box == null) {
                box = new JsonObject();
                box.addProperty("homeId", homeOf(store, request, body));
                box.addProperty("type", 0);
                box.addProperty("parentBox", 0);
                box.addProperty("parentCircuit", 0);
                store.insert("eboxes", box);
            }
            for (String field : new String[]{"name", "type", "roomId", "parentBox", "parentCircuit"}) {
                if (body.has(field)) {
                    box.add(field, body.get(field));
                }
            }
            return Reply.ok(box.deepCopy(), "保存成功");
        });
        router.post("/v4/distributionbox/setboxtoarea", request -> {
            JsonObject body = request.json();
            JsonObject box = new JsonObject();
            box.addProperty("homeId", homeOf(store, request, body));
            box.addProperty("name", text(body, "name"));
            box.addProperty("type", body.has("type") ? body.get("type").getAsInt() : 0);
            box.addProperty("parentBox", 0);
            box.addProperty("parentCircuit", 0);
            store.insert("eboxes", box);
            return box.deepCopy();
        });
        router.delete("/v4/distributionbox/deletebox", request -> {
            String id = request.param("id");
            store.delete("circuits", "boxId", id);
            return store.delete("eboxes", "id", id) ? Reply.ok(null, "删除成功") : Reply.error(404, "电箱不存在");
        });
        router.post("/v4/distributionbox/setcircuit", request -> {
            JsonObject body = request.json();
            if (body.has("circuit")) {
                return tree(store, request, body);
            }
            if (text(body, "name").isEmpty()) {
                return Reply.error(400, "请输入线路名称");
            }
            JsonObject line = body.has("id") ? store.find("circuits", "id", body.get("id").getAsString()) : null;
            if (line == null) {
                line = new JsonObject();
                JsonObject box = store.find("eboxes", "id", text(body, "boxId"));
                line.addProperty("homeId", box == null ? homeOf(store, request, body) : box.get("homeId").getAsInt());
                line.addProperty("issimulation", false);
                line.addProperty("enableStatistics", false);
                store.insert("circuits", line);
            }
            for (String field : new String[]{"boxId", "name", "type", "roomId", "parentCircuit", "devNo", "number"}) {
                if (body.has(field)) {
                    line.add(field, body.get(field));
                }
            }
            device(store, line);
            return Reply.ok(line.deepCopy(), "保存成功");
        });
        router.post("/v4/distributionbox/setCircuitTree", request -> tree(store, request, request.json()));
        router.delete("/v4/distributionbox/deletecircuit", request -> {
            String id = request.param("id");
            store.delete("circuits", "parentCircuit", id);
            return store.delete("circuits", "id", id) ? Reply.ok(null, "删除成功") : Reply.error(404, "线路不存在");
        });
        router.get("/v4/distributionbox/listbyBoxid/{boxid}", request ->
                store.findAll("circuits", "boxId", request.param("boxid")));
        router.get("/v4/distributionbox/listbyCircuitId/{cid}", request ->
                store.findAll("circuits", "parentCircuit", request.param("cid")));
        router.get("/v4/distributionbox/selectdevice", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : store.findAll("rooms", "homeId", request.param("homeid"))) {
                JsonObject group = new JsonObject();
                group.add("roomeName", room.get("roomName"));
                JsonArray list = new JsonArray();
                for (JsonObject d : store.findAll("devices", "roomId", room.get("id"))) {
                    list.add(selectable(store, d));
                }
                group.add("deviceList", list);
                out.add(group);
            }
            return out;
        });
        router.get("/v4/distributionbox/CircuitSelectDevices", request -> {
            String homeId = request.param("homeid") != null ? request.param("homeid") : request.param("homeId");
            JsonObject data = new JsonObject();
            JsonArray devices = new JsonArray();
            for (JsonObject d : store.findAll("devices", "homeId", homeId)) {
                JsonObject row = selectable(store, d);
                // The line pickers keep their choice in this flag: nothing is chosen as they open.
                row.addProperty("useForMaster", false);
                row.addProperty("connected", 1);
                row.addProperty("state", "");
                row.addProperty("GWDevNo", text(d, "gatewayNo"));
                row.addProperty("GWName", "");
                row.addProperty("GWIcon", "");
                row.add("RoomID", d.get("roomId"));
                row.add("RoomName", d.get("roomName"));
                devices.add(row);
            }
            JsonArray gateways = new JsonArray();
            for (JsonObject g : store.findAll("gateways", "homeId", homeId)) {
                JsonObject row = new JsonObject();
                row.add("GWDevNo", g.get("devNo"));
                row.add("GWName", g.get("devName"));
                row.add("GWIcon", g.get("icon"));
                row.add("RoomID", g.get("roomId"));
                row.add("RoomName", g.get("roomName"));
                gateways.add(row);
            }
            JsonArray rooms = new JsonArray();
            for (JsonObject r : store.findAll("rooms", "homeId", homeId)) {
                JsonObject row = new JsonObject();
                row.add("RoomID", r.get("id"));
                row.add("RoomName", r.get("roomName"));
                rooms.add(row);
            }
            data.add("DeviceList", devices);
            data.add("GatewayList", gateways);
            data.add("RoomList", rooms);
            return data;
        });
        router.get("/v4/area/GetAreaBox/{areaid}", request -> {
            String areaId = request.param("areaid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject home : store.findAll("homes", "ownerId", request.user().get("id"))) {
                if (!"0".equals(areaId) && !areaId.equals(text(home, "areaId"))) {
                    continue;
                }
                for (JsonObject box : store.findAll("eboxes", "homeId", home.get("id"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("AreaNames", home.has("areaId")
                            ? RegionRoutes.path(store, ProjectRoutes.intOf(home, "areaId")) : "");
                    row.add("BoxId", box.get("id"));
                    row.add("BoxName", box.get("name"));
                    row.add("BoxType", box.get("type"));
                    row.add("HomeId", home.get("id"));
                    row.add("HomeName", home.get("homename"));
                    row.addProperty("RoomId", box.has("roomId") ? box.get("roomId").getAsInt() : 0);
                    out.add(row);
                }
            }
            return out;
        });
        router.post("/v4/distributionbox/updateEIBOXCircuits", request -> {
            // An intelligent box (a device, boxdevno) and its lines, as its line screen edits them.
            JsonObject body = request.json();
            JsonObject box = store.find("eboxes", "devNo", text(body, "boxdevno"));
            if (box == null) {
                box = new JsonObject();
                box.addProperty("devNo", text(body, "boxdevno"));
                box.addProperty("homeId", homeOf(store, request, body));
                store.insert("eboxes", box);
            }
            box.addProperty("name", text(body, "boxname"));
            box.addProperty("type", body.has("boxtype") && !body.get("boxtype").isJsonNull() ? body.get("boxtype").getAsInt() : 0);
            box.addProperty("parentBox", body.has("boxparentBox") && !body.get("boxparentBox").isJsonNull() ? body.get("boxparentBox").getAsInt() : 0);
            box.addProperty("parentCircuit", body.has("boxparentCircuit") && !body.get("boxparentCircuit").isJsonNull() ? body.get("boxparentCircuit").getAsInt() : 0);
            if (body.has("circuits") && body.get("circuits").isJsonArray()) {
                List<JsonObject> kept = new ArrayList<>();
                syncLines(store, box, body.getAsJsonArray("circuits"), 0, kept);
                // The box's lines are now the posted tree: a line no longer posted goes.
                for (JsonObject line : store.findAll("circuits", "boxId", box.get("id"))) {
                    if (!kept.contains(line)) {
                        store.delete("circuits", "id", line.get("id"));
                    }
                }
            }
            return Reply.ok(null, "保存成功");
        });
        router.get("/v4/distributionbox/getpowerprices", request -> {
            JsonObject prices = store.find("powerprices", "homeId", request.param("homeid"));
            if (prices == null) {
                prices = new JsonObject();
                prices.addProperty("homeId", Integer.parseInt(request.param("homeid")));
                prices.addProperty("calcType", 0);
                prices.addProperty("fixedPrice", "");
                prices.add("powerPriceRules", new JsonArray());
            }
            return prices.deepCopy();
        });
        router.post("/v4/distributionbox/setpowerprices", request -> {
            JsonObject body = request.json();
            String homeId = body.has("homeId") ? text(body, "homeId") : String.valueOf(homeOf(store, request, body));
            store.delete("powerprices", "homeId", homeId);
            body.addProperty("homeId", Integer.parseInt(homeId));
            store.insert("powerprices", body);
            return Reply.ok(null, "设置成功");
        });
        router.post("/v4/distributionbox/setstatistics", request -> {
            JsonObject body = request.json();
            JsonElement ids = body.get("circuitIdList");
            List<String> chosen = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) {
                ids.getAsJsonArray().forEach(e -> chosen.add(e.getAsString()));
            } else if (ids != null) {
                for (String id : ids.getAsString().split(",")) {
                    chosen.add(id.trim());
                }
            }
            String homeId = body.has("homeId") ? text(body, "homeId") : null;
            synchronized (store) {
                for (JsonObject line : store.table("circuits")) {
                    if (homeId == null || homeId.equals(text(line, "homeId"))) {
                        line.addProperty("enableStatistics", chosen.contains(text(line, "id")));
                    }
                }
            }
            return Reply.ok(null, "设置成功");
        });
    }

    /** The whole tree of one box (its main line and childs): the box's lines are replaced by it. */
    private static Reply tree(Store store, Request request, JsonObject body) {
        int boxId = body.get("boxid").getAsInt();
        JsonObject box = store.find("eboxes", "id", boxId);
        int homeId = box == null ? homeOf(store, request, body) : box.get("homeId").getAsInt();
        store.delete("circuits", "boxId", boxId);
        JsonObject main = body.getAsJsonObject("circuit");
        // FId: the main line's upper line, a line of another box.
        keep(store, main, boxId, homeId, main.has("FId") ? main.get("FId").getAsInt() : 0);
        return Reply.ok(null, "保存成功");
    }

    /** The posted tree of one line and its childs, kept as rows under parent. */
    private static void keep(Store store, JsonObject posted, int boxId, int homeId, int parent) {
        JsonObject line = new JsonObject();
        if (posted.has("id")) {
            line.add("id", posted.get("id"));
        }
        line.addProperty("boxId", boxId);
        line.addProperty("homeId", homeId);
        line.addProperty("name", text(posted, "name"));
        line.addProperty("type", posted.has("type") ? posted.get("type").getAsInt() : 0);
        line.addProperty("devNo", text(posted, "devNo"));
        line.addProperty("parentCircuit", parent);
        line.addProperty("issimulation", posted.has("issimulation") && posted.get("issimulation").getAsInt() == 1);
        line.addProperty("enableStatistics", false);
        device(store, line);
        store.insert("circuits", line);
        if (posted.has("childs") && posted.get("childs").isJsonArray()) {
            for (JsonElement child : posted.getAsJsonArray("childs")) {
                keep(store, child.getAsJsonObject(), boxId, homeId, line.get("id").getAsInt());
            }
        }
    }

    /**
     * An intelligent box's posted lines under parent, each with its child lines (a main line's
     * "childs", a branch's "zhiLus") kept under it. A posted line is the box's line of the same id,
     * else of the same device (devNo: the screen posts the tree the box reports, without ids).
     */
    private static void syncLines(Store store, JsonObject box, JsonArray lines, int parent, List<JsonObject> kept) {
        for (JsonElement e : lines) {
            JsonObject posted = e.getAsJsonObject();
            JsonObject line = posted.has("id") && !posted.get("id").isJsonNull()
                    ? store.find("circuits", "id", text(posted, "id")) : null;
            for (JsonObject same : store.findAll("circuits", "boxId", box.get("id"))) {
                if (line == null && !text(posted, "devNo").isEmpty() && text(posted, "devNo").equals(text(same, "devNo"))) {
                    line = same;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.add("boxId", box.get("id"));
                line.add("homeId", box.get("homeId"));
                line.addProperty("enableStatistics", false);
                store.insert("circuits", line);
            }
            line.addProperty("parentCircuit", parent);
            kept.add(line);
            for (String field : new String[]{"devNo", "name", "number", "type"}) {
                if (posted.has(field) && !posted.get(field).isJsonNull()) {
                    line.add(field, posted.get(field));
                }
            }
            line.addProperty("issimulation", posted.has("issimulation") && !posted.get("issimulation").isJsonNull()
                    && posted.get("issimulation").getAsInt() == 1);
            device(store, line);
            for (String below : new String[]{"childs", "zhiLus"}) {
                if (posted.has(below) && posted.get(below).isJsonArray()) {
                    syncLines(store, box, posted.getAsJsonArray(below), line.get("id").getAsInt(), kept);
                }
            }
        }
    }

    /** The lines of a box under parent, each with its children. */
    private static JsonArray children(Store store, int boxId, int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject line : store.findAll("circuits", "boxId", boxId)) {
            int up = line.has("parentCircuit") ? line.get("parentCircuit").getAsInt() : 0;
            JsonObject upper = parent == 0 && up != 0 ? store.find("circuits", "id", up) : null;
            // A main line's upper line is in another box; it is shown with where it is.
            boolean outside = upper != null && upper.get("boxId").getAsInt() != boxId;
            if (up == parent || outside) {
                JsonObject row = line.deepCopy();
                if (outside) {
                    JsonObject upperBox = store.find("eboxes", "id", upper.get("boxId"));
                    JsonObject home = store.find("homes", "id", upperBox.get("homeId"));
                    JsonObject data = new JsonObject();
                    data.addProperty("icon", text(upper, "icon"));
                    data.addProperty("CircuitName", text(upper, "name"));
                    data.addProperty("HomeName", home == null ? "" : text(home, "homename"));
                    data.addProperty("BoxName", text(upperBox, "name"));
                    row.add("ParentCircuitData", data);
                }
                row.add("devState", withState(store, line).get("devState"));
                row.add("children", children(store, boxId, line.get("id").getAsInt()));
                out.add(row);
            }
        }
        return out;
    }

    /** A copy of the line with its device's state (devState {connected, state}, off when it has none). */
    private static JsonObject withState(Store store, JsonObject line) {
        JsonObject row = line.deepCopy();
        JsonObject d = store.find("devices", "devNo", text(line, "devNo"));
        JsonObject states = d != null && d.has("states") && d.get("states").isJsonObject() ? d.getAsJsonObject("states") : null;
        JsonObject state = new JsonObject();
        state.addProperty("connected", 1);
        state.addProperty("state", states != null && states.has("state") ? states.get("state").getAsInt() : 0);
        row.add("devState", state);
        return row;
    }

    private static JsonObject selectable(Store store, JsonObject d) {
        JsonObject row = new JsonObject();
        row.add("devNo", d.get("devNo"));
        row.add("name", d.get("devName"));
        row.add("icon", d.get("icon"));
        row.addProperty("useForMaster", store.find("circuits", "devNo", text(d, "devNo")) != null);
        return row;
    }

    /** Copies the name and icon of the line's device onto the line. */
    private static void device(Store store, JsonObject line) {
        JsonObject d = store.find("devices", "devNo", text(line, "devNo"));
        line.addProperty("devName", d == null ? "" : text(d, "devName"));
        line.addProperty("icon", d == null ? "" : text(d, "icon"));
    }

    private static String name(Store store, String table, JsonObject row, String field) {
        JsonObject other = row.has(field) ? store.find(table, "id", text(row, field)) : null;
        return other == null ? "" : text(other, "name");
    }

    /** The home a body names (HomeId or homeId), else the signed-in user's first home. */
    static int homeOf(Store store, Request request, JsonObject body) {
        for (String field : new String[]{"HomeId", "homeId", "homeid"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                return body.get(field).getAsInt();
            }
        }
        JsonObject home = store.find("homes", "ownerId", request.user().get("id"));
        return home == null ? 0 : home.get("id").getAsInt();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
