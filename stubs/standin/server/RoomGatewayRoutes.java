/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): rooms, gateways, adding
 * devices and what a scanned code names.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Rooms of a home (each home gets its default room, category 100, on first read), the home's
 * gateways and devices, the product catalogue the add-device screens list, device-name templates,
 * and the hardware that exists to be found: gateways on the shelf ("factory": the local stand-in
 * gateway G4000000001 that answers UDP discovery, QR-code gateways GW3000000001 and GMB1000000001
 * (MB breakers) and a Bluetooth Wi-Fi gateway GW3W00000001), the sub-devices each of them reports,
 * a Bluetooth alarm that a scanned IMEI names, and a Wi-Fi camera.
 *
 * Tables: "rooms" {id, homeId, roomName, roomImg, category, createtime, thumb, selectedThumb},
 * "gateways" {id, homeId, roomId, roomName, category, categoryName, devName, devNo, icon,
 * marketCode, version {version, ip, connected}, newVersion, ownerId}, "devices" {id, homeId, roomId,
 * roomName, category, categoryName, devName, devNo, icon, devTag, devType, gatewayCategory,
 * gatewayNo, devParams, protoInfo, indexId, ownerId}, "templates" {Id, HomeId, AreaId, TmpName,
 * DevNames [{Tags, BusId, Name}]}, "pairtokens" {token, homeId, category}, "replacements",
 * "tuyatokens" {token, homeId, region, secret, devId: the camera that joined a network with it},
 * "controllers" {gatewayNo, addr, category, name, chipId, totalRoad, addedRoad, version, icon,
 * marketCode, puid} (a gateway's controllers; the "factorydevices" of a chipId are its circuits).
 * A gateway or device is the signed-in user's when its home is one of the user's homes.
 */
public final class RoomGatewayRoutes implements RouteGroup {

    static final String LAN_GATEWAY = "G4000000001";
    static final String QR_GATEWAY = "GW3000000001";
    static final String BLE_GATEWAY = "GW3W00000001";
    static final String MB_GATEWAY = "GMB1000000001";
    static final String ALARM_IMEI = "860000000000001";

    private static final String ICONS = "http://127.0.0.1/icons/";

    @Override
    public void register(Router router, Store store) {
        seed(store);

        // ---- rooms ----
        router.get("/v3/rooms/types", request -> store.rows("roomtypes"));
        router.get("/v3/rooms/roomdevices", request -> {
            List<JsonObject> rooms = rooms(store, request.intParam("homeId"));
            for (JsonObject room : rooms) {
                JsonArray devices = new JsonArray();
                for (JsonObject device : homeDevices(store, room.get("homeId").getAsInt())) {
                    if (intOf(device, "roomId", 0) == room.get("id").getAsInt()) {
                        devices.add(device);
                    }
                }
                room.add("devices", devices);
            }
            return rooms;
        });
        router.get("/v3/rooms", request -> rooms(store, request.intParam("homeId")));
        router.post("/v3/rooms", request -> {
            JsonObject body = request.json();
            String name = text(body, "roomName");
            if (name.isEmpty()) {
                return Reply.error(400, "房间名称不能为空");
            }
            int homeId = body.get("homeId").getAsInt();
            for (JsonObject room : rooms(store, homeId)) {
                if (room.get("roomName").getAsString().equals(name)) {
                    return Reply.error(400, "房间名称已存在");
                }
            }
            JsonObject room = new JsonObject();
            room.addProperty("homeId", homeId);
            room.addProperty("roomName", name);
            room.addProperty("roomImg", text(body, "roomImg"));
            room.addProperty("category", body.has("category") ? body.get("category").getAsInt() : 16);
            room.addProperty("createtime", now());
            room.addProperty("thumb", text(body, "roomImg"));
            room.addProperty("selectedThumb", text(body, "roomImg"));
            store.insert("rooms", room);
            return Reply.ok(room.deepCopy(), "添加成功");
        });
        router.put("/v3/rooms", request -> {
            JsonObject body = request.json();
            JsonObject room = store.find("rooms", "id", body.get("id").getAsInt());
            if (room == null) {
                return Reply.error(404, "房间不存在");
            }
            if (body.has("roomName") && !text(body, "roomName").isEmpty()) {
                room.addProperty("roomName", text(body, "roomName"));
            }
            if (body.has("roomImg") && !text(body, "roomImg").isEmpty()) {
                room.addProperty("roomImg", text(body, "roomImg"));
                room.addProperty("thumb", text(body, "roomImg"));
                room.addProperty("selectedThumb", text(body, "roomImg"));
            }
            if (body.has("category")) {
                room.add("category", body.get("category"));
            }
            for (JsonObject device : store.findAll("devices", "roomId", room.get("id").getAsInt())) {
                device.add("roomName", room.get("roomName"));
            }
            return Reply.ok(null, "修改成功");
        });
        router.delete("/v3/rooms/{roomId}", request -> {
            JsonObject room = store.find("rooms", "id", request.param("roomId"));
            if (room == null) {
                return Reply.error(404, "房间不存在");
            }
            if (room.get("category").getAsInt() == 100) {
                return Reply.error(400, "默认房间不能删除");
            }
            // The room's devices go back to the home's default room.
            JsonObject fallback = defaultRoom(store, room.get("homeId").getAsInt());
            for (String table : new String[]{"devices", "gateways"}) {
                for (JsonObject device : store.findAll(table, "roomId", room.get("id").getAsInt())) {
                    device.add("roomId", fallback.get("id"));
                    device.add("roomName", fallback.get("roomName"));
                }
            }
            store.delete("rooms", "id", room.get("id").getAsInt());
            return Reply.ok(null, "删除成功");
        });

        // ---- gateways ----
        router.get("/v3/gateways/seekdevices", request -> {
            List<JsonObject> found = new ArrayList<>();
            List<String> listed = new ArrayList<>();
            for (JsonObject child : store.findAll("factorydevices", "gatewayNo", request.param("gatewayNo"))) {
                JsonObject added = null;
                for (JsonObject device : store.findAll("devices", "devNo", text(child, "devNo"))) {
                    added = intOf(device, "homeId", 0) == request.intParam("homeId") ? device : added;
                }
                found.add(homeRow(asDevice(store, child, request.intParam("homeId")), added));
                listed.add(text(child, "devNo"));
            }
            // The home's devices linked to the gateway.
            for (JsonObject device : homeRows(store, "devices", request.intParam("homeId"))) {
                if (text(device, "gatewayNo").equals(request.param("gatewayNo")) && !listed.contains(text(device, "devNo"))) {
                    found.add(device);
                }
            }
            return found;
        });
        router.get("/v3/gateways/bindablegateway", request -> {
            JsonObject device = store.find("devices", "devNo", request.param("devno"));
            return device == null ? new ArrayList<JsonObject>() : store.rows("gateways").stream()
                    .filter(g -> g.get("homeId").getAsInt() == device.get("homeId").getAsInt())
                    .collect(java.util.stream.Collectors.toList());
        });
        router.get("/v3/gateways/OTABeginUpdate", request -> {
            JsonObject gateway = store.find("gateways", "devNo", request.param("devno"));
            JsonObject data = new JsonObject();
            boolean can = gateway != null && gateway.get("version").getAsJsonObject().get("connected").getAsInt() == 1;
            data.addProperty("canUpdate", can);
            data.addProperty("msg", can ? "开始升级" : "网关离线，无法升级");
            data.addProperty("seq", "1");
            data.addProperty("version", request.param("version"));
            if (can) {
                gateway.get("version").getAsJsonObject().addProperty("version", request.param("version"));
            }
            return data;
        });
        router.get("/v3/gateways/pairtoken/{category}/{homeid}", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", "PT" + store.nextId("pairtokens"));
            token.addProperty("homeId", request.intParam("homeid"));
            token.addProperty("category", request.param("category"));
            store.insert("pairtokens", token);
            return token.get("token").getAsString();
        });
        router.get("/v3/gateways/pairadd", request -> {
            JsonObject token = store.find("pairtokens", "token", request.param("token"));
            if (token == null) {
                return Reply.error(404, "配网凭证无效");
            }
            // The device that took the token on the network: the shelf's gateway or device of the token's kind,
            // added to the token's home as what it is (one bound already stays where it is).
            String category = token.get("category").getAsString();
            JsonObject shelf = store.find("factorygateways", "category", category);
            JsonObject body = shelf != null ? shelf : store.find("factorydevices", "category", category);
            if (body == null) {
                return Reply.error(404, "未找到该设备");
            }
            body = body.deepCopy();
            body.add("homeId", token.get("homeId"));
            addGateway(store, request, body);
            return seek(store, request, category, text(body, "devNo"));
        });
        router.get("/v3/gateways/seek/{category}/{devNo}", request -> {
            JsonObject seek = seek(store, request, request.param("category"), request.param("devNo"));
            return seek == null ? Reply.error(404, "未找到该设备") : seek;
        });
        router.get("/v3/gateways/{category}/{devNo}", request -> {
            JsonObject gateway = store.find("gateways", "devNo", request.param("devNo"));
            return gateway == null ? Reply.error(404, "网关不存在") : gateway.deepCopy();
        });
        router.get("/v3/gateways", request -> homeRows(store, "gateways", request.intParam("homeId")));
        router.post("/v3/gateways", request -> addGateway(store, request, request.json()));
        router.post("/v3/gateways/Quick", request -> addGateway(store, request, request.json()));
        router.put("/v3/gateways", request -> {
            JsonObject body = request.json();
            JsonObject gateway = store.find("gateways", "id", text(body, "id"));
            if (gateway == null) {
                return Reply.error(404, "网关不存在");
            }
            for (String field : new String[]{"devName", "roomId", "roomName", "icon"}) {
                if (body.has(field) && !text(body, field).isEmpty()) {
                    gateway.add(field, body.get(field));
                }
            }
            return Reply.ok(null, "修改成功");
        });
        router.delete("/v3/gateways/{gatewayId}", request -> {
            JsonObject gateway = store.find("gateways", "id", request.param("gatewayId"));
            if (gateway == null) {
                return Reply.error(404, "网关不存在");
            }
            store.delete("devices", "gatewayNo", gateway.get("devNo").getAsString());
            store.delete("gateways", "id", gateway.get("id").getAsInt());
            return Reply.ok(null, "删除成功");
        });
        router.get("/v4/gateways/getreplacegwls/{homeid}", request -> {
            // Gateways of the home that can take another's place: the same kind, not yet holding devices.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject gateway : homeRows(store, "gateways", request.intParam("homeid"))) {
                if (store.findAll("devices", "gatewayNo", gateway.get("devNo").getAsString()).isEmpty()) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "category", "devNo", "devName", "icon"}) {
                        row.add(field, gateway.get(field));
                    }
                    row.add("gatewayNo", gateway.get("devNo"));
                    list.add(row);
                }
            }
            return list;
        });
        router.post("/v4/gateways/replacegw", request -> {
            JsonObject body = request.json();
            JsonObject old = store.find("gateways", "devNo", text(body, "oldDevNo"));
            JsonObject replacement = store.find("gateways", "devNo", text(body, "newDevNo"));
            if (old == null || replacement == null) {
                return Reply.error(404, "网关不存在");
            }
            for (JsonObject device : store.findAll("devices", "gatewayNo", old.get("devNo").getAsString())) {
                device.add("gatewayNo", replacement.get("devNo"));
                device.add("gatewayCategory", replacement.get("category"));
            }
            replacement.add("devName", old.get("devName"));
            replacement.add("roomId", old.get("roomId"));
            replacement.add("roomName", old.get("roomName"));
            store.delete("gateways", "id", old.get("id").getAsInt());
            store.insert("replacements", body);
            return Reply.ok(null, "更换成功");
        });

        // ---- devices ----
        router.get("/v4/devices/directdevs/{gcategory}/{gdevno}", request -> {
            JsonObject gateway = store.find("gateways", "devNo", request.param("gdevno"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject child : store.findAll("factorydevices", "gatewayNo", request.param("gdevno"))) {
                JsonObject row = asDevice(store, child, gateway == null ? 0 : gateway.get("homeId").getAsInt());
                JsonObject added = store.find("devices", "devNo", child.get("devNo").getAsString());
                row = homeRow(row, added);
                row.addProperty("added", added != null);
                list.add(row);
            }
            return list;
        });
        router.get("/v4/devices/detail/{category}/{devno}", request -> {
            JsonObject device = store.find("devices", "devNo", request.param("devno"));
            if (device == null) {
                device = store.find("gateways", "devNo", request.param("devno"));
            }
            return device == null ? Reply.error(404, "设备不存在") : device.deepCopy();
        });
        router.get("/v4/devices/controllers/{gcategory}/{gdevno}", request -> store.findAll("controllers", "gatewayNo", request.param("gdevno")));
        router.get("/v4/devices/circuits/{gcategory}/{gdevno}/{category}/{chipId}", request -> {
            JsonObject controller = null;
            for (JsonObject row : store.findAll("controllers", "chipId", request.param("chipId"))) {
                if (text(row, "gatewayNo").equals(request.param("gdevno"))) {
                    controller = row.deepCopy();
                }
            }
            if (controller == null) {
                return Reply.error(404, "控制器不存在");
            }
            // Its circuits: the gateway's sub-devices on the controller's chip, each added to a home or not.
            JsonArray subs = new JsonArray();
            for (JsonObject child : store.findAll("factorydevices", "chipId", request.param("chipId"))) {
                JsonObject row = asDevice(store, child, 0);
                JsonObject added = store.find("devices", "devNo", text(child, "devNo"));
                row.addProperty("added", added != null);
                row.addProperty("isMine", added != null && isUsersHome(store, request, added.get("homeId").getAsInt()));
                if (added != null) {
                    row.add("devName", added.get("devName"));
                    row.add("roomName", added.get("roomName"));
                }
                subs.add(row);
            }
            controller.add("subs", subs);
            return controller;
        });
        router.get("/v4/devices/specifications/{category}", request -> new ArrayList<JsonObject>());
        router.get("/v4/devices", request -> {
            List<JsonObject> all = MineRoutes.allowed(store, request, request.param("homeId"), "device",
                    homeDevices(store, request.intParam("homeId")));
            // A row given no room is in the home's default room (the app reads every row's room).
            JsonObject defaultRoom = defaultRoom(store, request.intParam("homeId"));
            all.stream().filter(d -> !d.has("roomId") || d.get("roomId").isJsonNull()).forEach(d -> d.add("roomId", defaultRoom.get("id")));
            all.sort(Comparator.comparingInt(d -> intOf(d, "indexId", 0)));
            all.forEach(SceneRoutes::withAbilities);
            return all;
        });
        router.post("/v3/devices", request -> {
            JsonObject body = request.json();
            if (text(body, "devName").isEmpty()) {
                return Reply.error(400, "设备名称不能为空");
            }
            JsonObject device = addDevice(store, request, body);
            return Reply.ok(device.deepCopy(), "添加成功");
        });
        router.post("/v4/devices/addmultiple", request -> {
            JsonArray list = JsonParser.parseString(request.body()).getAsJsonArray();
            for (JsonElement element : list) {
                addDevice(store, request, element.getAsJsonObject());
            }
            return Reply.ok(null, "添加成功");
        });
        router.put("/v3/devices/setInfo", request -> {
            JsonObject body = request.json();
            JsonObject device = store.find("devices", "devNo", text(body, "devNo"));
            if (device == null) {
                // CompleteActivity saves a gateway it added (other than G1/G4) here too, by its number.
                device = store.find("gateways", "devNo", text(body, "devNo"));
            }
            if (device == null) {
                device = store.find("devices", "id", text(body, "id"));
            }
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            for (String field : new String[]{"devName", "icon", "devTag", "roomId"}) {
                if (body.has(field) && !text(body, field).isEmpty()) {
                    device.add(field, body.get(field));
                }
            }
            JsonObject room = store.find("rooms", "id", intOf(device, "roomId", 0));
            if (room != null) {
                device.add("roomName", room.get("roomName"));
            }
            return Reply.ok(null, "修改成功");
        });
        router.put("/v3/devices/setConfig", request -> {
            JsonObject body = request.json();
            JsonObject device = store.find("devices", "devNo", text(body, "devNo"));
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            if (body.has("devParams")) {
                device.add("devParams", body.get("devParams"));
            }
            return device.deepCopy();
        });
        router.delete("/v3/devices/{pcategory}/{pdevno}/{category}/{devNo}", request -> {
            store.delete("devices", "devNo", request.param("devNo"));
            return Reply.ok(null, "删除成功");
        });
        router.delete("/v3/devices/{deviceId}", request -> {
            if (!store.delete("devices", "id", request.param("deviceId"))) {
                return Reply.error(404, "设备不存在");
            }
            return Reply.ok(null, "删除成功");
        });
        router.put("/v4/devices/set-index/{homeid}", request -> {
            if ("scene".equals(request.param("type")) || "linkage".equals(request.param("type"))) {
                return SceneRoutes.setIndex(store, request.param("type"), request.json());
            }
            // The body maps each device id to its place in the list (1 first).
            JsonObject order = request.json();
            for (String id : order.keySet()) {
                JsonObject device = store.find("devices", "id", id);
                if (device != null) {
                    device.add("indexId", order.get(id));
                }
            }
            return Reply.ok(null, "排序成功");
        });
        router.post("/v4/devices/setgateway", request -> {
            JsonObject body = request.json();
            if (body.has("DevNoList")) {
                return MeshRoutes.setGateway(store, body);
            }
            JsonObject device = store.find("devices", "devNo", text(body, "devNo"));
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            device.add("gatewayNo", body.get("gatewayNo"));
            device.add("gatewayCategory", body.get("gatewayCategory"));
            return device.deepCopy();
        });
        router.post("/v4/devicestmp/SetDevNames", request -> {
            JsonArray rows = JsonParser.parseString(request.body()).getAsJsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                JsonObject device = store.find("devices", "devNo", text(row, "devno"));
                if (device != null) {
                    device.add("devName", row.get("devName"));
                    if (row.has("tags")) {
                        device.add("devTag", row.get("tags"));
                    }
                }
            }
            return Reply.ok(null, "修改成功");
        });

        // ---- device-name templates (the app writes and reads them with capitalised keys) ----
        router.get("/v4/devicestmp/GetTemplates", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject template : store.findAll("templates", "HomeId", request.param("homeid"))) {
                JsonObject row = template.deepCopy();
                row.remove("id");
                list.add(row);
            }
            return list;
        });
        router.post("/v4/devicestmp/EditTemplateOne", request -> {
            JsonObject body = request.json();
            if (text(body, "TmpName").isEmpty()) {
                return Reply.error(400, "模板名称不能为空");
            }
            JsonObject template = intOf(body, "Id", 0) != 0 ? store.find("templates", "Id", intOf(body, "Id", 0)) : null;
            if (template == null) {
                template = new JsonObject();
                int id = store.nextId("templates");
                template.addProperty("Id", id);
                template.addProperty("id", id);
                template.add("HomeId", body.get("HomeId"));
                template.add("AreaId", body.get("AreaId"));
                store.insert("templates", template);
            }
            template.add("TmpName", body.get("TmpName"));
            template.add("DevNames", body.has("DevNames") ? body.get("DevNames") : new JsonArray());
            return Reply.ok(null, "保存成功");
        });
        router.delete("/v3/devicestmp/DeleteTemplateOne/{id}", request ->
                store.delete("templates", "Id", request.param("id")) ? Reply.ok(null, "删除成功") : Reply.error(404, "模板不存在"));

        // ---- product catalogue ----
        router.get("/v3/Products/Steps", request -> store.rows("catalogue"));
        router.get("/v3/products/step/{category}", request -> {
            for (JsonObject section : store.rows("catalogue")) {
                for (JsonElement sub : section.getAsJsonArray("subs")) {
                    for (JsonElement value : sub.getAsJsonObject().getAsJsonArray("values")) {
                        if (text(value.getAsJsonObject(), "category").equals(request.param("category"))) {
                            return value;
                        }
                    }
                }
            }
            return Reply.error(404, "未找到该产品");
        });
        router.get("/v3/Products/typeicons/{category}/proto/{protoInfo}", request -> typeIcons());
        router.get("/v3/Products/typeicons/{category}", request -> typeIcons());

        // ---- codes and pairing ----
        router.get("/v4/ble/getDeviceInfo/{imei}", request -> {
            JsonObject device = store.find("factorydevices", "devNo", request.param("imei"));
            if (device == null) {
                return Reply.error(404, "未识别的二维码");
            }
            // With the room its row in a home holds (0: none yet, the screen then adds it to the default room).
            JsonObject added = store.find("devices", "devNo", request.param("imei"));
            JsonObject data = device.deepCopy();
            data.addProperty("roomId", added == null ? 0 : intOf(added, "roomId", 0));
            return data;
        });
        router.post("/v3/Camera/{homeid}", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("homeId", request.intParam("homeid"));
            body.addProperty("category", "CAM");
            body.addProperty("devName", "摄像头");
            body.addProperty("devNo", request.param("serial"));
            body.addProperty("icon", ICONS + "CAM.png");
            if (store.find("devices", "devNo", request.param("serial")) != null) {
                return Reply.error(400, "该摄像头已添加");
            }
            return addDevice(store, request, body).deepCopy();
        });
        // A camera's pairing token, shown to it in a QR code (region + token + secret).
        router.get("/v4/tuya/pairtoken/get/{homeId}", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", String.format("TK%06d", store.nextId("tuyatokens")));
            token.addProperty("homeId", request.intParam("homeId"));
            token.addProperty("region", "AY");
            token.addProperty("secret", java.util.UUID.randomUUID().toString().substring(0, 4));
            store.insert("tuyatokens", token);
            return token.deepCopy();
        });
        // Until a camera has joined a network with the token (and told the backend its devId) there is none to add.
        router.get("/v3/tuya/pairtoken/add/{homeid}/{token}", request -> {
            JsonObject token = store.find("tuyatokens", "token", request.param("token"));
            if (token == null || text(token, "devId").isEmpty()) {
                return Reply.error(404, "未发现设备");
            }
            JsonObject body = new JsonObject();
            body.addProperty("homeId", request.intParam("homeid"));
            body.addProperty("category", "CAM");
            body.addProperty("devName", "摄像头");
            body.addProperty("devNo", text(token, "devId"));
            body.addProperty("icon", ICONS + "CAM.png");
            List<JsonObject> added = new ArrayList<>();
            added.add(addDevice(store, request, body).deepCopy());
            return added;
        });
        router.get("/v4/tuya/ota/{deviceId}/check", request -> {
            JsonObject module = new JsonObject();
            module.addProperty("module_type", 9);
            module.addProperty("module_desc", "主控模块");
            module.addProperty("current_version", "1.0.0");
            module.addProperty("upgrade_version", "1.0.1");
            module.addProperty("upgrade_status", 1);
            List<JsonObject> list = new ArrayList<>();
            list.add(module);
            return list;
        });
        router.get("/v4/tuya/ota/{deviceId}/{moduleType}/confirm", request -> Reply.ok(null, "开始升级"));
        router.get("/v4/tuya/ota/{deviceId}/{moduleType}/status", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("upgradeStatus", 3);
            status.addProperty("moduleType", request.intParam("moduleType"));
            status.addProperty("description", "升级成功");
            status.addProperty("devId", request.param("deviceId"));
            return status;
        });
    }

    // ---- helpers ----

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int intOf(JsonObject row, String field, int otherwise) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? otherwise : value.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> homeRows(Store store, String table, int homeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.findAll(table, "homeId", homeId)) {
            rows.add(row.deepCopy());
        }
        return rows;
    }

    static JsonObject defaultRoom(Store store, int homeId) {
        for (JsonObject room : store.findAll("rooms", "homeId", homeId)) {
            if (room.get("category").getAsInt() == 100) {
                return room;
            }
        }
        JsonObject room = new JsonObject();
        room.addProperty("homeId", homeId);
        room.addProperty("roomName", "默认房间");
        room.addProperty("roomImg", ICONS + "room-default.png");
        room.addProperty("category", 100);
        room.addProperty("createtime", now());
        room.addProperty("thumb", ICONS + "room-default.png");
        room.addProperty("selectedThumb", ICONS + "room-default.png");
        return store.insert("rooms", room);
    }

    /** The home's rooms, the default room first. */
    private static List<JsonObject> rooms(Store store, int homeId) {
        defaultRoom(store, homeId);
        List<JsonObject> rooms = homeRows(store, "rooms", homeId);
        rooms.sort(Comparator.comparingInt(r -> intOf(r, "category", 0) == 100 ? 0 : 1));
        return rooms;
    }

    private static List<JsonObject> homeDevices(Store store, int homeId) {
        List<JsonObject> all = homeRows(store, "devices", homeId);
        all.forEach(RoomGatewayRoutes::wholeState);
        for (JsonObject gateway : homeRows(store, "gateways", homeId)) {
            // A gateway row names its gateway, itself, by number and category as a linked device's row does.
            if (gateway.has("gatewayNo") && !gateway.has("gatewayCategory")) {
                gateway.add("gatewayCategory", gateway.get("category"));
            }
            all.add(gateway);
        }
        return all;
    }

    /**
     * A device row reports its kind's whole state (standin.devices.DeviceStates): the fields its
     * states lack are added, those it has kept; so are the row fields of its kind (its model).
     */
    static void wholeState(JsonObject device) {
        JsonObject whole = JsonParser.parseString(standin.devices.DeviceStates.whole(text(device, "category"))).getAsJsonObject();
        JsonObject states = device.has("states") && device.get("states").isJsonObject() ? device.getAsJsonObject("states") : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> field : whole.entrySet()) {
            if (!states.has(field.getKey())) {
                states.add(field.getKey(), field.getValue());
            }
        }
        states.addProperty("devno", text(device, "devNo"));
        device.add("states", states);
        standin.devices.DeviceStates.known(text(device, "devNo"), text(device, "category"), states.toString());
        for (java.util.Map.Entry<String, JsonElement> field : JsonParser.parseString(standin.devices.DeviceStates.row(text(device, "category"))).getAsJsonObject().entrySet()) {
            if (text(device, field.getKey()).isEmpty()) {
                device.add(field.getKey(), field.getValue());
            }
        }
    }

    private static boolean isUsersHome(Store store, Request request, int homeId) {
        JsonObject home = store.find("homes", "id", homeId);
        return home != null && request.user() != null
                && home.get("ownerId").getAsString().equals(request.user().get("id").getAsString());
    }

    private static JsonObject factory(Store store, String devNo) {
        return store.find("factorygateways", "devNo", devNo);
    }

    /** What the backend knows of a gateway or a shelf device: bound (whose, which home) or on the shelf. */
    private static JsonObject seek(Store store, Request request, String category, String devNo) {
        JsonObject shelf = factory(store, devNo);
        JsonObject device = shelf == null ? store.find("factorydevices", "devNo", devNo) : null;
        JsonObject bound = store.find(device == null ? "gateways" : "devices", "devNo", devNo);
        if (bound == null && shelf == null && device == null) {
            return null;
        }
        JsonObject seek = (bound != null ? bound : shelf != null ? shelf : device).deepCopy();
        seek.addProperty("type", device == null ? "gateway" : "device");
        seek.addProperty("owned", bound != null);
        boolean mine = bound != null && isUsersHome(store, request, bound.get("homeId").getAsInt());
        seek.addProperty("isMine", mine);
        if (bound != null) {
            JsonObject home = store.find("homes", "id", bound.get("homeId").getAsInt());
            seek.add("homeName", home == null ? null : home.get("homename"));
            JsonObject owner = home == null ? null : store.find("users", "id", home.get("ownerId").getAsString());
            // The phone of the account that holds it, only when that is another account.
            seek.add("bindPhone", owner == null || mine ? null : owner.get("phone"));
        } else {
            seek.addProperty("homeId", 0);
            seek.addProperty("bindPhone", "");
        }
        seek.addProperty("id", String.valueOf(seek.get("id")));
        return seek;
    }

    private static Object addGateway(Store store, Request request, JsonObject body) {
        String devNo = text(body, "devNo");
        JsonObject shelf = factory(store, devNo);
        // A device on the shelf (a Bluetooth alarm by its IMEI) is added to the home as a device.
        JsonObject device = shelf == null ? store.find("factorydevices", "devNo", devNo) : null;
        if (shelf == null && device == null) {
            return Reply.error(404, "未找到该设备");
        }
        if (store.find(shelf == null ? "devices" : "gateways", "devNo", devNo) != null) {
            return Reply.error(400, "该设备已被绑定");
        }
        if (device != null) {
            body.add("categoryName", device.get("categoryName"));
            return Reply.ok(addDevice(store, request, body).deepCopy(), "添加成功");
        }
        int homeId = Integer.parseInt(text(body, "homeId"));
        JsonObject gateway = bind(store, request, shelf, homeId, body);
        return Reply.ok(gateway.deepCopy(), "添加成功");
    }

    private static JsonObject bind(Store store, Request request, JsonObject shelf, int homeId, JsonObject body) {
        JsonObject existing = store.find("gateways", "devNo", shelf.get("devNo").getAsString());
        if (existing != null) {
            return existing;
        }
        JsonObject gateway = shelf.deepCopy();
        gateway.remove("id");
        gateway.addProperty("homeId", homeId);
        JsonObject room = null;
        if (body != null && !text(body, "roomId").isEmpty() && !"0".equals(text(body, "roomId"))) {
            room = store.find("rooms", "id", text(body, "roomId"));
        }
        if (room == null) {
            room = defaultRoom(store, homeId);
        }
        gateway.add("roomId", room.get("id"));
        gateway.add("roomName", room.get("roomName"));
        if (body != null && !text(body, "devName").isEmpty()) {
            gateway.add("devName", body.get("devName"));
        }
        gateway.add("ownerId", request.user().get("id"));
        gateway.addProperty("indexId", 0);
        return store.insert("gateways", gateway);
    }

    static JsonObject addDevice(Store store, Request request, JsonObject body) {
        JsonObject existing = store.find("devices", "devNo", text(body, "devNo"));
        if (existing != null && !text(body, "devNo").isEmpty()) {
            return existing;
        }
        JsonObject device = new JsonObject();
        int homeId = body.has("homeId") && !text(body, "homeId").isEmpty() ? body.get("homeId").getAsInt() : 0;
        device.addProperty("homeId", homeId);
        device.addProperty("category", text(body, "category"));
        device.addProperty("categoryName", text(body, "categoryName"));
        device.addProperty("devName", text(body, "devName"));
        device.addProperty("devNo", text(body, "devNo").isEmpty() ? text(body, "category") + System.nanoTime() : text(body, "devNo"));
        device.addProperty("icon", text(body, "icon"));
        device.addProperty("devTag", text(body, "devTag"));
        device.addProperty("devType", 0);
        device.addProperty("gatewayCategory", text(body, "gatewayCategory"));
        device.addProperty("gatewayNo", text(body, "gatewayNo"));
        device.addProperty("devParams", text(body, "devParams"));
        device.addProperty("protoInfo", text(body, "protoInfo"));
        JsonObject room = null;
        if (!text(body, "roomId").isEmpty() && !"0".equals(text(body, "roomId"))) {
            room = store.find("rooms", "id", text(body, "roomId"));
        }
        if (room == null) {
            room = defaultRoom(store, homeId);
        }
        device.add("roomId", room.get("id"));
        device.add("roomName", room.get("roomName"));
        device.addProperty("indexId", store.findAll("devices", "homeId", homeId).size() + 1);
        device.add("ownerId", request.user().get("id"));
        device.addProperty("canRead", "yes");
        device.addProperty("canWrite", "yes");
        device.addProperty("canDelete", "yes");
        device.addProperty("online", true);
        JsonObject states = new JsonObject();
        states.addProperty("connected", 1);
        device.add("states", states);
        return store.insert("devices", device);
    }

    /** A shelf sub-device as a device row of the home (not yet added). */
    private static JsonObject asDevice(Store store, JsonObject child, int homeId) {
        JsonObject row = child.deepCopy();
        row.remove("id");
        row.addProperty("homeId", homeId);
        row.addProperty("canRead", "yes");
        row.addProperty("canWrite", "yes");
        row.addProperty("canDelete", "yes");
        return row;
    }

    /** A shelf sub-device's row; once added, the home's row (name, tag, id, room) over it, its bus id kept. */
    private static JsonObject homeRow(JsonObject row, JsonObject added) {
        if (added == null) {
            return row;
        }
        JsonObject states = row.getAsJsonObject("states");
        for (java.util.Map.Entry<String, JsonElement> field : added.deepCopy().entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
        if (states != null && row.get("states").isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> field : states.entrySet()) {
                if (!row.getAsJsonObject("states").has(field.getKey())) {
                    row.getAsJsonObject("states").add(field.getKey(), field.getValue());
                }
            }
        }
        return row;
    }

    private static List<JsonObject> typeIcons() {
        List<JsonObject> groups = new ArrayList<>();
        String[][] data = {{"灯光", "主灯", "筒灯"}, {"插座", "墙插", "排插"}};
        for (String[] group : data) {
            JsonObject g = new JsonObject();
            g.addProperty("label", group[0]);
            JsonArray children = new JsonArray();
            for (int i = 1; i < group.length; i++) {
                JsonObject child = new JsonObject();
                child.addProperty("label", group[i]);
                child.addProperty("icon", ICONS + "type-" + i + ".png");
                children.add(child);
            }
            g.add("children", children);
            groups.add(g);
        }
        return groups;
    }

    // ---- what exists from the start ----

    private static void seed(Store store) {
        String[][] roomTypes = {{"1", "客厅"}, {"2", "卧室"}, {"3", "厨房"}, {"4", "卫生间"}, {"5", "书房"}, {"16", "通用"}};
        for (String[] type : roomTypes) {
            JsonObject row = new JsonObject();
            row.addProperty("category", Integer.parseInt(type[0]));
            row.addProperty("categoryName", type[1]);
            row.addProperty("icon", ICONS + "room-" + type[0] + ".png");
            row.addProperty("selectedIcon", ICONS + "room-" + type[0] + "-on.png");
            store.insert("roomtypes", row);
        }
        shelfGateway(store, LAN_GATEWAY, "G4", "G4智能网关", "G4-W", "127.0.0.1");
        shelfGateway(store, QR_GATEWAY, "GW3", "W3智能网关", "W3", "127.0.0.1");
        shelfGateway(store, BLE_GATEWAY, "GW3W", "W3智能网关(WiFi版)", "W3-W", "127.0.0.1");
        shelfGateway(store, MB_GATEWAY, "GMB1", "MB断路器网关", "GMB1", "127.0.0.1");
        String[][] children = {
                {LAN_GATEWAY, "G4", "SW1", "一路开关", "SW1000000001", "1"},
                {LAN_GATEWAY, "G4", "SK1", "智能插座", "SK1000000001", "2"},
                {QR_GATEWAY, "GW3", "BRCB1", "智能断路器", "BR1000000001", "1"},
                {QR_GATEWAY, "GW3", "BRCB1", "智能断路器", "BR1000000002", "2"},
                {MB_GATEWAY, "GMB1", "MB1M3", "塑壳断路器", "MB1000000001", "1"},
                {MB_GATEWAY, "GMB1", "MB1M3", "塑壳断路器", "MB1000000002", "2"},
        };
        for (String[] c : children) {
            JsonObject child = new JsonObject();
            child.addProperty("gatewayNo", c[0]);
            child.addProperty("gatewayCategory", c[1]);
            child.addProperty("category", c[2]);
            child.addProperty("categoryName", c[3]);
            child.addProperty("devName", c[3] + c[5]);
            child.addProperty("devNo", c[4]);
            child.addProperty("icon", ICONS + c[2] + ".png");
            child.addProperty("devTag", "");
            child.addProperty("devParams", "");
            child.addProperty("busid", c[5]);
            JsonObject states = new JsonObject();
            states.addProperty("connected", 1);
            states.addProperty("busid", c[5]);
            child.add("states", states);
            store.insert("factorydevices", child);
        }
        JsonObject alarm = new JsonObject();
        alarm.addProperty("category", "BTGSMS1");
        alarm.addProperty("categoryName", "蓝牙烟感");
        alarm.addProperty("devName", "蓝牙烟感");
        alarm.addProperty("devNo", ALARM_IMEI);
        alarm.addProperty("devType", 0);
        alarm.addProperty("icon", ICONS + "BTGSMS1.png");
        alarm.addProperty("isMine", false);
        alarm.addProperty("owned", false);
        alarm.addProperty("homeId", 0);
        alarm.add("abilities", new JsonArray());
        JsonObject alarmStates = new JsonObject();
        alarmStates.addProperty("connected", 1);
        alarm.add("states", alarmStates);
        store.insert("factorydevices", alarm);
        // The Wi-Fi camera, bound by the pairing token it takes over EspTouch.
        JsonObject camera = alarm.deepCopy();
        camera.remove("id");
        camera.addProperty("category", "CAM");
        camera.addProperty("categoryName", "摄像头");
        camera.addProperty("devName", "摄像头");
        camera.addProperty("devNo", "CAM000000001");
        camera.addProperty("icon", ICONS + "CAM.png");
        store.insert("factorydevices", camera);

        // The catalogue: one section per kind, each entry with the pairing that picks its screens.
        JsonObject section = new JsonObject();
        section.addProperty("type", "网关");
        section.add("values", new JsonArray());
        JsonArray subs = new JsonArray();
        subs.add(sub("网关", entry("W3智能网关(WiFi版)", "GW3W", "blewifi", null),
                entry("G4智能网关", "G4", "wifi", null)));
        subs.add(sub("开关插座", entry("一路开关", "SW1", "zigbee", "GW3"),
                entry("智能插座", "SK1", "zigbee", "GW3")));
        // Paired by the QR code the app shows it.
        JsonObject tuyaCamera = entry("云台摄像头", "CAM", "scancode", null);
        tuyaCamera.addProperty("factory", "Tuya");
        subs.add(sub("影音", entry("投影仪", "OHP", "ip", null),
                entry("摄像头", "CAM", "scancode", null), tuyaCamera));
        // Paired by the code on its label (its IMEI).
        subs.add(sub("安防", entry("蓝牙烟感", "BTGSMS1", "qrcode", null)));
        subs.add(sub("蓝牙设备", entry("蓝牙断路器", "BRCB1", "ble", null)));
        // Learned on an infrared hub: the remotes the brand catalogue (DeviceControlRoutes) knows.
        subs.add(sub("红外遥控", entry("电视", "IRTV", "ircontroller", "IR"), entry("DVD", "IRDVD", "ircontroller", "IR"),
                entry("投影仪", "IRPJT", "ircontroller", "IR"), entry("空气净化器", "IRAIR", "ircontroller", "IR"),
                entry("热水器", "IRWATER", "ircontroller", "IR"), entry("风扇", "IRFAN", "ircontroller", "IR"),
                entry("单反相机", "IRSLR", "ircontroller", "IR")));
        section.add("subs", subs);
        store.insert("catalogue", section);
    }

    private static void shelfGateway(Store store, String devNo, String category, String name, String marketCode, String ip) {
        JsonObject gateway = new JsonObject();
        gateway.addProperty("category", category);
        gateway.addProperty("categoryName", name);
        gateway.addProperty("devName", name);
        gateway.addProperty("devNo", devNo);
        gateway.addProperty("gatewayNo", devNo);
        gateway.addProperty("icon", ICONS + category + ".png");
        gateway.addProperty("marketCode", marketCode);
        gateway.addProperty("devType", 10);
        JsonObject version = new JsonObject();
        version.addProperty("version", "1.0.0");
        version.addProperty("ip", ip);
        version.addProperty("connected", 1);
        gateway.add("version", version);
        JsonObject states = new JsonObject();
        states.addProperty("connected", 1);
        gateway.add("states", states);
        gateway.addProperty("newVersion", "1.0.1");
        gateway.addProperty("canRead", "yes");
        gateway.addProperty("canWrite", "yes");
        gateway.addProperty("canDelete", "yes");
        store.insert("factorygateways", gateway);
    }

    private static JsonObject sub(String type, JsonObject... values) {
        JsonObject sub = new JsonObject();
        sub.addProperty("type", type);
        JsonArray array = new JsonArray();
        for (JsonObject value : values) {
            array.add(value);
        }
        sub.add("values", array);
        return sub;
    }

    private static JsonObject entry(String name, String category, String pair, String requires) {
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("icon", ICONS + category + ".png");
        entry.addProperty("category", category);
        entry.addProperty("factory", "");
        entry.addProperty("pair", pair);
        JsonArray list = new JsonArray();
        if (requires != null) {
            JsonObject require = new JsonObject();
            require.addProperty("key", requires);
            require.addProperty("value", requires + "网关");
            require.addProperty("pid", "");
            list.add(require);
        }
        entry.add("requires", list);
        for (String step : new String[]{"step1", "step2"}) {
            JsonObject s = new JsonObject();
            s.addProperty("icon", ICONS + category + "-" + step + ".png");
            s.addProperty("text", "按说明操作设备后点击下一步");
            entry.add(step, s);
        }
        return entry;
    }
}
