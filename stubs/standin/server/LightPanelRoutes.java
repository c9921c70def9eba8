/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): panel links (dual control
 * of panel keys, and a panel key linked to a light) and the free mesh group addresses they and the
 * light groups use.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * "switchgroups" rows are the panel records the app posts: {id, homeId, address, type (1 panel to
 * panel, 2 panel key to light), roomId, items [{devNo, keyIndex, vendorId}]}. A record posted with
 * an address already on file replaces that record (a key joined or left the group). Group addresses
 * are handed out from 0xC100 upwards for panels and 0xC010 upwards for light groups, skipping the
 * ones in use. "lightgroups" rows {address, devNo, lightDevNoList} are the light groups; each group
 * is also a device of the home (category LGDP5B, devNo "LG" + address, its address in devParams).
 * A panel's keys made shortcuts (createlnk) are devices of the home too, beside their panel.
 */
public final class LightPanelRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/switchgroup/usableaddress", request -> usable(store, "switchgroups", 0xC100));
        router.get("/v4/lightgroup/usableaddress", request -> usable(store, "lightgroups", 0xC010));
        router.get("/v4/switchgroup/list", request -> {
            String homeId = request.param("homeid");
            String type = request.param("type");
            String devNo = request.param("devno");
            String keyIndex = request.param("keyindex");
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject row : store.rows("switchgroups")) {
                if (homeId != null && row.has("homeId") && !homeId.equals(text(row, "homeId"))) continue;
                if (type != null && !type.equals(text(row, "type"))) continue;
                if (devNo != null && !hasItem(row, devNo, keyIndex)) continue;
                result.add(row);
            }
            return Reply.ok(result);
        });
        router.post("/v4/switchgroup/setgroup", request -> {
            JsonObject body = request.json();
            String address = text(body, "address");
            if (address == null || address.isEmpty()) {
                return Reply.error(400, "组地址不能为空");
            }
            // The record belongs to the home of its first device.
            String homeId = null;
            if (body.has("items") && body.getAsJsonArray("items").size() > 0) {
                JsonObject device = store.find("devices", "devNo", text(body.getAsJsonArray("items").get(0).getAsJsonObject(), "devNo"));
                homeId = device == null ? null : text(device, "homeId");
            }
            JsonObject old = store.find("switchgroups", "address", address);
            if (old != null) {
                homeId = text(old, "homeId");
                store.delete("switchgroups", "address", address);
                keepLinks(store, old, address, false);
            }
            body.remove("id");
            if (homeId != null) body.addProperty("homeId", homeId);
            // A record left with no key of any panel links nothing any more.
            if (body.has("items") && body.getAsJsonArray("items").size() > 1) {
                store.insert("switchgroups", body);
                keepLinks(store, body, address, true);
            }
            return Reply.ok(null, "设置成功");
        });
        router.get("/v4/switchgroup/useableLights", request -> {
            String homeId = request.param("homeid");
            JsonArray result = new JsonArray();
            for (JsonObject row : store.rows("switchgroups")) {
                if (!"2".equals(text(row, "type"))) continue;
                if (homeId != null && row.has("homeId") && !homeId.equals(text(row, "homeId"))) continue;
                for (JsonElement element : row.getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    if (!item.has("keyIndex") || item.get("keyIndex").isJsonNull()) continue;
                    JsonObject panel = store.find("devices", "devNo", text(item, "devNo"));
                    JsonObject link = new JsonObject();
                    link.addProperty("devNo", text(item, "devNo"));
                    link.addProperty("devName", panel == null ? text(item, "devNo") : text(panel, "devName"));
                    link.addProperty("roomName", panel == null ? "" : text(panel, "roomName"));
                    link.addProperty("icon", panel == null ? null : text(panel, "icon"));
                    link.addProperty("keyIndexName", "开关" + text(item, "keyIndex"));
                    link.add("panelKeyBean", row);
                    result.add(link);
                }
            }
            return Reply.ok(result);
        });
        router.post("/v4/devices/createlnk", request -> {
            // [{sourceDevNo, lnkCategory, lnkName, icon}]: each key of a panel made a device of
            // its own, "<panel devNo>$<key index>", counted from the left (LNLNK1 is the right key:
            // an LN3B's LNLNK3 left 1, LNLNK2 middle 2, LNLNK1 right 3; an LN2B's LNLNK2 left 1, LNLNK1 right 2).
            JsonArray keys = com.google.gson.JsonParser.parseString(request.body()).getAsJsonArray();
            for (JsonElement element : keys) {
                JsonObject key = element.getAsJsonObject();
                JsonObject panel = store.find("devices", "devNo", text(key, "sourceDevNo"));
                if (panel == null) {
                    return Reply.error(404, "设备不存在");
                }
                String category = text(key, "lnkCategory");
                JsonObject device = panel.deepCopy();
                device.remove("id");
                device.addProperty("category", category);
                device.addProperty("devName", text(key, "lnkName"));
                device.addProperty("icon", text(key, "icon"));
                int count = "LN2B".equals(text(panel, "category")) ? 2 : 3;
                device.addProperty("devNo", text(panel, "devNo") + "$" + (count + 1 - Integer.parseInt(category.substring(5))));
                device.addProperty("puid", text(panel, "devNo"));
                device.addProperty("parentCategory", text(panel, "category"));
                device.remove("devParams2");
                store.insert("devices", device);
            }
            return Reply.ok(null, "创建成功");
        });
        router.post("/v4/lightgroup", request -> {
            JsonObject body = request.json();
            JsonArray lights = devNos(body);
            if (lights.size() == 0) {
                return Reply.error(400, "请选择灯具");
            }
            String address = text(body, "address");
            JsonObject first = store.find("devices", "devNo", lights.get(0).getAsString());
            JsonObject params = new JsonObject();
            params.addProperty("address", address);
            JsonObject group = new JsonObject();
            group.addProperty("homeId", first == null ? "" : text(first, "homeId"));
            group.addProperty("category", "LGDP5B");
            group.addProperty("devName", text(body, "name"));
            group.addProperty("devNo", "LG" + address);
            group.addProperty("roomId", text(body, "roomId"));
            group.addProperty("icon", text(body, "icon"));
            group.addProperty("devParams", params.toString());
            JsonObject device = RoomGatewayRoutes.addDevice(store, request, group);
            JsonObject row = new JsonObject();
            row.addProperty("address", address);
            row.addProperty("devNo", text(device, "devNo"));
            row.add("lightDevNoList", lights);
            store.insert("lightgroups", row);
            return Reply.ok(device, "创建成功");
        });
        router.post("/v4/lightgroup/items", request -> {
            JsonObject body = request.json();
            JsonObject row = store.find("lightgroups", "devNo", text(body, "devNo"));
            if (row == null) {
                return Reply.error(404, "分组不存在");
            }
            row.add("lightDevNoList", devNos(body));
            return Reply.ok(store.find("devices", "devNo", text(body, "devNo")), "保存成功");
        });
        router.get("/v4/lightgroup/items", request -> {
            JsonObject row = store.find("lightgroups", "devNo", request.param("devno"));
            JsonArray result = new JsonArray();
            if (row != null) {
                for (JsonElement devNo : row.getAsJsonArray("lightDevNoList")) {
                    JsonObject light = store.find("devices", "devNo", devNo.getAsString());
                    if (light != null) {
                        result.add(light.deepCopy());
                    }
                }
            }
            return Reply.ok(result);
        });
        router.get("/v4/lightgroup/list", request -> {
            String devNo = request.param("devno");
            JsonObject light = store.find("devices", "devNo", devNo);
            JsonArray result = new JsonArray();
            for (JsonObject row : store.rows("lightgroups")) {
                JsonObject group = store.find("devices", "devNo", text(row, "devNo"));
                if (group == null || (light != null && !text(light, "homeId").equals(text(group, "homeId")))) continue;
                JsonObject bean = new JsonObject();
                bean.addProperty("devNo", text(group, "devNo"));
                bean.addProperty("name", text(group, "devName"));
                bean.addProperty("icon", text(group, "icon"));
                bean.addProperty("address", text(row, "address"));
                bean.addProperty("deviceCount", String.valueOf(row.getAsJsonArray("lightDevNoList").size()));
                bean.addProperty("hasTargetDevice", row.getAsJsonArray("lightDevNoList").contains(new com.google.gson.JsonPrimitive(devNo)));
                result.add(bean);
            }
            return Reply.ok(result);
        });
    }

    /**
     * Each device of the record keeps its links where the app reads them: the linkData of its
     * devParams2, a JSON list of {groupAddress, keyIndex} (no keyIndex for a light). The links of
     * this group address are dropped, and the record's item added back when it is kept.
     */
    private static void keepLinks(Store store, JsonObject record, String address, boolean kept) {
        for (JsonElement element : record.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject device = store.find("devices", "devNo", text(item, "devNo"));
            if (device == null) continue;
            String stored = text(device, "devParams2");
            JsonObject params = stored == null || stored.isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(stored).getAsJsonObject();
            String linkData = text(params, "linkData");
            JsonArray links = new JsonArray();
            if (linkData != null && !linkData.isEmpty()) {
                for (JsonElement link : com.google.gson.JsonParser.parseString(linkData).getAsJsonArray()) {
                    if (!address.equals(text(link.getAsJsonObject(), "groupAddress"))) links.add(link);
                }
            }
            if (kept) {
                JsonObject link = new JsonObject();
                link.addProperty("groupAddress", Integer.parseInt(address));
                link.add("keyIndex", item.get("keyIndex"));
                links.add(link);
            }
            params.addProperty("linkData", links.toString());
            device.addProperty("devParams2", params.toString());
        }
    }

    private static JsonArray devNos(JsonObject body) {
        return body.has("lightDevNoList") && body.get("lightDevNoList").isJsonArray() ? body.getAsJsonArray("lightDevNoList") : new JsonArray();
    }

    private static Reply usable(Store store, String table, int first) {
        int address = first;
        while (store.find(table, "address", String.valueOf(address)) != null) {
            address++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasUsable", true);
        data.addProperty("address", String.valueOf(address));
        return Reply.ok(data);
    }

    private static boolean hasItem(JsonObject row, String devNo, String keyIndex) {
        if (!row.has("items") || !row.get("items").isJsonArray()) return false;
        for (JsonElement element : row.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (devNo.equals(text(item, "devNo")) && (keyIndex == null || keyIndex.equals(text(item, "keyIndex")))) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
