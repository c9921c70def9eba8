/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the Bluetooth mesh of each
 * home.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * A home's mesh keys (made on first ask), the mesh devices the app added (created as devices of the
 * home, their MAC and mesh address in devParams, their node's keys and composition, BleConfig, as
 * devParams2), the mesh configuration the app uploads and reads back (at /config/ble/{homeid}.json),
 * removing a mesh node, and linking devices to a gateway (or unlinking them) by a list of device
 * numbers or of the gateway's mesh nodes.
 */
public final class MeshRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/ble/mesh/{homeid}/netkey", request -> keys(store, request.intParam("homeid")));
        router.post("/v4/ble/mesh/{homeid}/node/create", request -> {
            int homeId = request.intParam("homeid");
            JsonObject body = request.json();
            JsonArray nodes = body.has("Nodes") && body.get("Nodes").isJsonArray() ? body.getAsJsonArray("Nodes") : new JsonArray();
            if (nodes.size() == 0) {
                return Reply.error(400, "没有要添加的设备");
            }
            for (JsonElement element : nodes) {
                JsonObject node = element.getAsJsonObject();
                JsonObject params = new JsonObject();
                params.addProperty("mac", text(node, "Mac"));
                params.addProperty("meshid", text(node, "MeshId"));
                JsonObject device = new JsonObject();
                device.addProperty("homeId", homeId);
                device.addProperty("category", text(node, "Category"));
                device.addProperty("devName", text(node, "Category"));
                device.addProperty("devNo", text(node, "DevNo"));
                device.addProperty("devTag", text(node, "DevTag"));
                device.addProperty("gatewayCategory", text(body, "gatewayCategory"));
                device.addProperty("gatewayNo", text(body, "gatewayNo"));
                device.addProperty("devParams", params.toString());
                RoomGatewayRoutes.addDevice(store, request, device).addProperty("devParams2", text(node, "BleConfig"));
            }
            return Reply.ok(new JsonArray(), "添加成功");
        });
        router.post("/v4/ble/mesh/{homeid}/node/delete", request -> {
            if (!store.delete("devices", "devNo", request.param("devno"))) {
                return Reply.error(404, "设备不存在");
            }
            return Reply.ok(null, "删除成功");
        });
        // The gateway's mesh nodes {GatewayCategory, GatewayNo, Nodes [{MeshNodeCategory, MeshNodeDevNo}]}
        // linked to it, or unlinked ("notbind").
        for (String act : new String[]{"bind", "unbind"}) {
            router.post("/v4/ble/mesh/{homeid}/node/" + act, request -> {
                JsonObject body = request.json();
                JsonObject link = new JsonObject();
                link.addProperty("GatewayNo", act.equals("bind") ? text(body, "GatewayNo") : "notbind");
                link.addProperty("GatewayCategory", act.equals("bind") ? text(body, "GatewayCategory") : "");
                JsonArray devNos = new JsonArray();
                for (JsonElement node : body.has("Nodes") && body.get("Nodes").isJsonArray() ? body.getAsJsonArray("Nodes") : new JsonArray()) {
                    devNos.add(text(node.getAsJsonObject(), "MeshNodeDevNo"));
                }
                link.add("DevNoList", devNos);
                return setGateway(store, link);
            });
        }
        router.post("/v4/devices/uploadconfig/{devno}", request -> {
            int homeId = request.intParam("devno");
            JsonObject config = JsonParser.parseString(request.body()).getAsJsonObject();
            JsonObject stored = store.find("meshconfigs", "homeId", homeId);
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("homeId", homeId);
                store.insert("meshconfigs", stored);
            }
            stored.add("config", config);
            return Reply.ok(null, "上传成功");
        });
        router.open("GET", "/config/ble/{file}", request -> {
            String homeId = request.param("file").replaceFirst("\\.json$", "");
            JsonObject stored = store.find("meshconfigs", "homeId", homeId);
            if (stored == null) {
                return Reply.error(404, "没有配置");
            }
            return Reply.raw(stored.get("config").toString());
        });
    }

    /** The home's keys, as hex text; made once, at the first ask. */
    private static Reply keys(Store store, int homeId) {
        JsonObject row = store.find("meshkeys", "homeId", homeId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("homeId", homeId);
            row.addProperty("netKey", randomKey());
            row.addProperty("appKey", randomKey());
            store.insert("meshkeys", row);
        }
        JsonObject data = new JsonObject();
        data.add("netKey", row.get("netKey"));
        data.add("appKey", row.get("appKey"));
        return Reply.ok(data);
    }

    /** {GatewayNo, GatewayCategory, DevNoList}: the devices are linked to that gateway ("notbind": none). */
    static Object setGateway(Store store, JsonObject body) {
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement devNo : body.getAsJsonArray("DevNoList")) {
            JsonObject device = store.find("devices", "devNo", devNo.getAsString());
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            device.add("gatewayNo", body.get("GatewayNo"));
            device.add("gatewayCategory", body.get("GatewayCategory"));
            changed.add(device.deepCopy());
        }
        return changed.isEmpty() ? Reply.error(400, "没有要关联的设备") : Reply.ok(null, "关联成功");
    }

    private static String randomKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
