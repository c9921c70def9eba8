/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): commanding devices and what
 * the device screens read. A command the app sends over HTTP (/v4/devices/control) goes on to the
 * device over MQTT, as the real backend does (execute/<gatewayCategory>/<gatewayNo>, see
 * standin.devices.StandInDevices, which answers with the device's new state).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Device control, timings, countdowns, infrared remotes, cameras, locks and panels.
 *
 * Tables: "timers" {uid, devNo, category, timeOfBegin, actionBegin, daysOfWeek, weekDetail, enabled,
 * header (the key of a multi-key panel, "key1"...), type}; "countdowns" {devNo, category, eventId,
 * starttime, timespan, todo, status ("userStart" while running, "userStop")}; "warnings" (a lock's
 * or panel's alarms: {devno, title, subTitle, content, time (s)}); "cameraalarms" {devno, alarmId,
 * alarmTime (ms), alarmType, content, alarmPicture}; "ipccaptures" (a 4G camera's snapshots, as its
 * list reads them: {DevNo, Content, Createtime, ...}); "irbrands" (the remote catalogue); and on the
 * devices of "devices" (see RoomGatewayRoutes): "puid" (an infrared remote's hub), "devParams2" (a
 * remote's learned keys [{name, keyInt}]), "livePwd" (a camera's live password), "states" (the
 * device object). A remote's keys live on its hub: keyInt 1 to IR_KEYS, one per learned key.
 */
public final class DeviceControlRoutes implements RouteGroup {

    /** Keys a hub can learn. */
    static final int IR_KEYS = 100;
    /** Zelp panels: their keys. */
    static final int ZELP_KEYS = 3;

    @Override
    public void register(Router router, Store store) {
        seedIrCatalogue(store);

        // ---- control ----
        // A device's abilities: how the app commands it (its screen opens with them).
        router.get("/v4/devices/specifications/{category}", request -> {
            JsonObject device = store.find("devices", "devNo", request.param("devno"));
            return device == null ? new JsonArray() : SceneRoutes.specification(device);
        });
        router.post("/v4/devices/control/{devno}/{service}", request -> control(store, request));

        // ---- timings ----
        router.get("/v3/devices/timer/list/{category}/{devno}", request -> {
            List<JsonObject> timers = store.findAll("timers", "devNo", request.param("devno"));
            if (!"ZELP".equals(request.param("category"))) {
                return copies(timers);
            }
            // A panel's timings by key: {title, content, items}.
            List<JsonObject> keys = new ArrayList<>();
            for (int k = 1; k <= ZELP_KEYS; k++) {
                JsonArray items = new JsonArray();
                for (JsonObject timer : timers) {
                    if (("key" + k).equals(text(timer, "header"))) {
                        items.add(timer.deepCopy());
                    }
                }
                JsonObject key = new JsonObject();
                key.addProperty("title", "按键" + k);
                key.addProperty("content", items.size() + "个定时");
                key.add("items", items);
                keys.add(key);
            }
            return keys;
        });
        router.post("/v3/devices/timer/create-point/{category}/{devno}/{todo}", request -> {
            JsonObject timer = request.json();
            String error = checkTimer(timer);
            if (error != null) {
                return Reply.error(400, error);
            }
            if (store.findAll("timers", "devNo", request.param("devno")).size() >= 5) {
                return Reply.error(400, "最多支持添加5个定时");
            }
            timer.addProperty("uid", UUID.randomUUID().toString().replace("-", ""));
            timer.addProperty("devNo", request.param("devno"));
            timer.addProperty("category", request.param("category"));
            timer.addProperty("actionBegin", request.param("todo"));
            timer.addProperty("enabled", 1);
            store.insert("timers", timer);
            return Reply.ok(null, "添加成功");
        });
        router.put("/v3/devices/timer/edit-point/{devno}/{uid}/{todo}", request -> {
            JsonObject timer = timer(store, request);
            if (timer == null) {
                return Reply.error(404, "定时不存在");
            }
            JsonObject body = request.json();
            String error = checkTimer(body);
            if (error != null) {
                return Reply.error(400, error);
            }
            for (String field : new String[]{"timeOfBegin", "daysOfWeek", "weekDetail", "header"}) {
                if (body.has(field)) {
                    timer.add(field, body.get(field));
                }
            }
            timer.addProperty("actionBegin", request.param("todo"));
            return Reply.ok(null, "修改成功");
        });
        router.get("/v3/devices/timer/delete/{devno}/{uid}", request -> {
            JsonObject timer = timer(store, request);
            if (timer == null) {
                return Reply.error(404, "定时不存在");
            }
            store.delete("timers", "uid", request.param("uid"));
            return Reply.ok(null, "删除成功");
        });
        router.get("/v3/devices/timer/enable/{devno}/{uid}/{enable}", request -> {
            JsonObject timer = timer(store, request);
            if (timer == null) {
                return Reply.error(404, "定时不存在");
            }
            timer.addProperty("enabled", request.intParam("enable"));
            return Reply.ok(null, "设置成功");
        });

        // ---- countdowns ----
        router.get("/v3/devices/countdown/detail/{category}/{devno}", request -> {
            String devno = request.param("devno");
            if (!"ZELP".equals(request.param("category"))) {
                JsonObject countdown = running(store, devno, null);
                return countdown == null ? JsonParser.parseString("{}") : countdown.deepCopy();
            }
            // A panel's countdowns by key: {title, content (seconds left), item, actions}.
            List<JsonObject> keys = new ArrayList<>();
            for (int k = 1; k <= ZELP_KEYS; k++) {
                JsonObject countdown = running(store, devno, "key" + k + ":");
                JsonObject key = new JsonObject();
                key.addProperty("title", "按键" + k);
                key.addProperty("content", countdown == null ? "0" : String.valueOf(left(countdown)));
                if (countdown != null) {
                    JsonObject item = new JsonObject();
                    item.add("Id", countdown.get("id"));
                    item.addProperty("Devno", devno);
                    item.add("EventId", countdown.get("eventId"));
                    item.add("Starttime", countdown.get("starttime"));
                    item.add("Seconds", countdown.get("timespan"));
                    item.add("Operation", countdown.get("todo"));
                    item.add("Status", countdown.get("status"));
                    item.addProperty("Category", "ZELP");
                    key.add("item", item);
                }
                JsonArray actions = new JsonArray();
                actions.add(action("key" + k + ":TurnOff", "关闭"));
                actions.add(action("key" + k + ":TurnOn", "开启"));
                key.add("actions", actions);
                keys.add(key);
            }
            return keys;
        });
        router.get("/v3/devices/countdown/start/{category}/{devno}/{starttime}/{seconds}/{todo}", request -> {
            int seconds;
            try {
                seconds = Integer.parseInt(request.param("seconds"));
            } catch (NumberFormatException e) {
                seconds = 0;
            }
            if (seconds <= 0) {
                return Reply.error(400, "倒计时时长无效");
            }
            String todo = request.param("todo");
            String key = todo.contains(":") ? todo.substring(0, todo.indexOf(':') + 1) : null;
            // A new countdown replaces the one running (for the same key).
            JsonObject old = running(store, request.param("devno"), key);
            if (old != null) {
                old.addProperty("status", "userStop");
            }
            JsonObject countdown = new JsonObject();
            countdown.addProperty("devNo", request.param("devno"));
            countdown.addProperty("category", request.param("category"));
            countdown.addProperty("eventId", UUID.randomUUID().toString().replace("-", ""));
            countdown.addProperty("starttime", Long.parseLong(request.param("starttime")));
            countdown.addProperty("timespan", seconds);
            countdown.addProperty("todo", todo);
            countdown.addProperty("status", "userStart");
            store.insert("countdowns", countdown);
            return Reply.ok(null, "倒计时已开始");
        });
        router.get("/v3/devices/countdown/stop/{category}/{devno}/{eventid}", request -> {
            JsonObject countdown = store.find("countdowns", "eventId", request.param("eventid"));
            if (countdown == null) {
                return Reply.error(404, "倒计时不存在");
            }
            countdown.addProperty("status", "userStop");
            return Reply.ok(null, "倒计时已停止");
        });

        // ---- infrared ----
        // The kinds of remote a hub can learn, offered when a remote is added.
        router.get("/v4/ir/devicecategory", request -> {
            JsonArray kinds = new JsonArray();
            // A fixed list of six kinds; no table is read, and the hub in the request is not
            // looked at.
            for (String name : new String[]{"电视", "机顶盒", "空调", "风扇", "投影仪", "DVD"}) {
                JsonObject kind = new JsonObject();
                kind.addProperty("name", name);
                kind.addProperty("icon", "");
                kinds.add(kind);
            }
            return kinds;
        });
        router.get("/v4/ir/list", request -> {
            List<JsonObject> remotes = new ArrayList<>();
            for (JsonObject device : store.findAll("devices", "puid", request.param("devNo"))) {
                remotes.add(device.deepCopy());
            }
            return remotes;
        });
        router.get("/v4/ir/keyusedstatus", request -> {
            JsonArray used = new JsonArray();
            for (JsonObject remote : store.findAll("devices", "puid", request.param("devNo"))) {
                for (JsonElement key : keys(remote)) {
                    JsonObject row = key.getAsJsonObject().deepCopy();
                    row.addProperty("key", "key" + row.get("keyInt").getAsInt());
                    row.addProperty("study", true);
                    used.add(row);
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("usableCount", IR_KEYS - used.size());
            status.add("usedKeys", used);
            return status;
        });
        router.post("/v4/ir", request -> {
            JsonObject body = request.json();
            JsonObject hub = store.find("devices", "devNo", text(body, "devNo"));
            if (hub == null) {
                return Reply.error(404, "红外主机不存在");
            }
            if (text(body, "name").isEmpty()) {
                return Reply.error(400, "请选择遥控器类型");
            }
            JsonObject remote = new JsonObject();
            for (String field : new String[]{"homeId", "homeName", "gatewayCategory", "gatewayNo", "ownerId", "canRead", "canWrite", "canDelete"}) {
                if (hub.has(field)) {
                    remote.add(field, hub.get(field));
                }
            }
            remote.addProperty("category", "IRDV");
            remote.addProperty("categoryName", text(body, "name"));
            remote.addProperty("devName", text(body, "name"));
            remote.addProperty("devNo", "IRDV" + System.nanoTime());
            remote.addProperty("icon", text(body, "icon"));
            remote.addProperty("puid", text(hub, "devNo"));
            remote.add("devParams2", null);
            JsonObject room = store.find("rooms", "id", text(body, "roomId"));
            remote.addProperty("roomId", room == null ? 0 : room.get("id").getAsInt());
            remote.addProperty("roomName", room == null ? "" : text(room, "roomName"));
            remote.addProperty("indexId", store.table("devices").size() + 1);
            remote.add("states", hub.get("states"));
            store.insert("devices", remote);
            return Reply.ok(remote.deepCopy(), "添加成功");
        });
        router.get("/v3/devices/ir/{category}/brands", request -> {
            List<JsonObject> brands = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject model : store.findAll("irbrands", "category", request.param("category"))) {
                if (!seen.contains(text(model, "brandEN"))) {
                    seen.add(text(model, "brandEN"));
                    JsonObject brand = model.deepCopy();
                    brand.remove("id");
                    brands.add(brand);
                }
            }
            return brands;
        });
        router.get("/v3/devices/ir/{category}/brands/{brandEn}/models", request -> {
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject model : store.findAll("irbrands", "category", request.param("category"))) {
                if (text(model, "brandEN").equalsIgnoreCase(request.param("brandEn"))) {
                    models.add(model.deepCopy());
                }
            }
            return models;
        });
        // A model's keys: code is the key's name (as its remote's abilities name it), cmd the
        // infrared code the hub sends for it; a screen finds a key by code and sends its cmd.
        router.get("/v3/devices/ir/{category}/brands/{brandEn}/actions", request -> {
            List<JsonObject> actions = new ArrayList<>();
            // Every model of a category gets the same key names, and only cmd differs by
            // modelCode; a category without a REMOTE_KEYS entry gets an empty list.
            String keys = REMOTE_KEYS.get(request.param("category"));
            String[] names = keys == null ? new String[0] : keys.split(" ");
            for (int i = 0; i < names.length; i++) {
                JsonObject action = new JsonObject();
                action.addProperty("name", names[i]);
                action.addProperty("cmd", irCode(request.param("modelCode"), i));
                action.addProperty("code", names[i]);
                action.addProperty("modelCode", request.param("modelCode"));
                actions.add(action);
            }
            return actions;
        });
        router.post("/v3/devices/ir/create", request -> {
            JsonObject body = request.json();
            JsonObject hub = store.find("devices", "devNo", text(body, "gatewayNo"));
            if (hub == null) {
                hub = store.find("devices", "devNo", text(body, "devNo"));
            }
            JsonObject device = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> field : body.entrySet()) {
                device.add(field.getKey(), field.getValue());
            }
            if (hub != null) {
                device.add("homeId", hub.get("homeId"));
                device.add("roomId", hub.get("roomId"));
                device.add("roomName", hub.get("roomName"));
                device.add("ownerId", hub.get("ownerId"));
                device.addProperty("gatewayCategory", text(hub, "category"));
                device.addProperty("gatewayNo", text(hub, "devNo"));
                device.addProperty("puid", text(hub, "devNo"));
            }
            device.addProperty("devNo", text(body, "category") + System.nanoTime());
            device.addProperty("indexId", store.table("devices").size() + 1);
            store.insert("devices", device);
            return Reply.ok(device.deepCopy(), "添加成功");
        });
        // The code a remote sends for a state (the conditioner remotes look it up by their state).
        router.get("/solrelin-iot-ir/facade/IrMessageFacade/keyevent", request -> {
            JsonObject data = new JsonObject();
            // irdata is a made-up code derived from kfid and par through irCode, not a code
            // learned or looked up anywhere.
            data.addProperty("irdata", irCode(request.param("kfid") + "|" + request.param("par"), 0));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.add("data", data);
            return Reply.raw(reply.toString());
        });

        // ---- statistics of one device ----
        router.get("/v4/statistics/{homeId}/{period}/devices/{category}/{devNo}/{abilityName}", request -> {
            String ability = request.param("abilityName");
            if (!"power".equals(ability)) {
                return recorded(store, request.param("devNo"), ability, request.param("period"));
            }
            // Power ignores any recorded states: 24 slots for day, 7 for week and 30 for any other
            // period, each a fixed 0.10 when the device's states.state is 1 and 0.00 otherwise.
            int count = "day".equals(request.param("period")) ? 24 : "week".equals(request.param("period")) ? 7 : 30;
            List<String> values = new ArrayList<>();
            JsonObject device = store.find("devices", "devNo", request.param("devNo"));
            boolean on = device != null && device.has("states") && device.get("states").isJsonObject()
                    && device.getAsJsonObject("states").has("state")
                    && device.getAsJsonObject("states").get("state").getAsInt() == 1;
            for (int i = 0; i < count; i++) {
                values.add(on ? "0.10" : "0.00");
            }
            return values;
        });

        // ---- alarms of a lock or panel ----
        router.get("/v3/devices/warning/{pageindex}/{pagesize}", request -> {
            List<JsonObject> rows = store.findAll("warnings", "devno", request.param("devno"));
            // From startTime to endTime ("yyyy-MM-dd HH:mm:ss"), where asked.
            String from = request.param("startTime");
            String to = request.param("endTime");
            rows.removeIf(w -> {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(w.get("time").getAsLong() * 1000));
                return from != null && time.compareTo(from) < 0 || to != null && time.compareTo(to) > 0;
            });
            rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            // today repeats the total count; no row is checked against today's date.
            data.addProperty("today", rows.size());
            data.add("rows", page(rows, request));
            return data;
        });

        // ---- cameras ----
        router.get("/v3/Camera/{homeid}/alarmlog/{pageindex}/{pagesize}", request -> {
            List<JsonObject> rows = store.findAll("cameraalarms", "devno", request.param("devno"));
            rows.sort((a, b) -> Long.compare(b.get("alarmTime").getAsLong(), a.get("alarmTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(rows.size()));
            // As with lock alarms, today repeats total, here as a string, without any date check.
            data.addProperty("today", String.valueOf(rows.size()));
            data.add("rows", page(rows, request));
            return data;
        });
        router.post("/v3/Camera/{homeid}/lives", request -> {
            JsonObject camera = store.find("devices", "devNo", request.param("devno"));
            if (camera == null) {
                return Reply.error(404, "设备不存在");
            }
            if (request.param("livePwd") == null || request.param("livePwd").isEmpty()) {
                return Reply.error(400, "请输入视频密码");
            }
            camera.addProperty("livePwd", request.param("livePwd"));
            JsonObject params = new JsonObject();
            params.addProperty("openlive", "yes");
            camera.addProperty("devParams", params.toString());
            return Reply.ok(camera.deepCopy(), "设置成功");
        });
        router.post("/v3/Camera/{homeid}/live/{devno}/address", request -> {
            JsonObject camera = store.find("devices", "devNo", request.param("devno"));
            if (camera == null) {
                return Reply.error(404, "设备不存在");
            }
            if (!text(camera, "livePwd").equals(request.param("livePwd"))) {
                return Reply.error(400, "视频密码错误");
            }
            return Reply.ok("rtmp://127.0.0.1/live/" + request.param("devno"), "获取成功");
        });
        router.post("/v3/Camera/{homeid}/motion", request -> {
            JsonObject camera = store.find("devices", "devNo", request.param("devno"));
            if (camera == null) {
                return Reply.error(404, "设备不存在");
            }
            JsonObject motion = new JsonObject();
            motion.addProperty("devno", request.param("devno"));
            motion.addProperty("direction", request.param("direction"));
            motion.addProperty("mode", request.param("mode"));
            store.insert("cameramotions", motion);
            return Reply.ok(null, "操作成功");
        });

        // A 4G camera with scene switches: its snapshots, its switches, its stream.
        router.get("/v4/IPCCamera/getCaptureList", request -> {
            List<JsonObject> rows = store.findAll("ipccaptures", "DevNo", request.param("devNo"));
            List<JsonObject> page = new ArrayList<>();
            int index = request.intParam("pageIndex");
            int size = request.intParam("pageSize");
            // Pages count from 1.
            for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
                page.add(rows.get(i).deepCopy());
            }
            return page;
        });
        router.get("/v4/IPCCamera/getIPCSubdev/{devno}", request -> {
            List<JsonObject> switches = new ArrayList<>();
            // Every camera gets the same two switches, derived from its device number; nothing is
            // read from the store.
            for (int k = 1; k <= 2; k++) {
                JsonObject sub = new JsonObject();
                sub.addProperty("Id", k);
                sub.addProperty("DevNo", request.param("devno") + "_vb4f" + k);
                sub.addProperty("DevName", "开关" + k);
                sub.addProperty("Category", "IPC2CSFML4VB");
                sub.addProperty("Puid", request.param("devno"));
                sub.addProperty("SceneID", k);
                sub.addProperty("SceneUID", request.param("devno") + "-scene" + k);
                sub.addProperty("SceneName", "开关" + k);
                switches.add(sub);
            }
            return switches;
        });
        router.get("/v4/IPCCamera/getPlayUrl/{devno}", request -> {
            JsonObject url = new JsonObject();
            url.addProperty("HLSUrl", "http://127.0.0.1/hls/" + request.param("devno") + ".m3u8");
            return url;
        });
        // Stopping playback changes nothing and answers "ok" whatever the device.
        router.get("/v4/IPCCamera/setStopPlay/{devno}", request -> Reply.raw("\"ok\""));

        // ---- panels ----
        router.get("/v4/tuya/matedata", request -> {
            JsonObject device = store.find("devices", "puid", request.param("pid"));
            JsonObject data = new JsonObject();
            int count = 1;
            if (device != null && device.has("switchCount")) {
                // Without a device under this pid, or without switchCount or producer on it, the
                // reply falls back to one switch and producer tuya.
                count = device.get("switchCount").getAsInt();
            }
            data.addProperty("switchCount", count);
            data.addProperty("producer", device != null && device.has("producer") ? text(device, "producer") : "tuya");
            return data;
        });
        router.get("/v4/pad/list/{category}/{devno}", request -> {
            JsonObject events = new JsonObject();
            for (JsonObject row : store.findAll("padevents", "devno", request.param("devno"))) {
                JsonObject key = events.has(text(row, "keyType")) ? events.getAsJsonObject(text(row, "keyType")) : new JsonObject();
                // Each event reads back as a scene's detail (typed actions), as the key screens show it.
                key.add(text(row, "eventType"), SceneRoutes.detail(store, row.getAsJsonObject("data")));
                events.add(text(row, "keyType"), key);
            }
            return events;
        });
    }

    // ---- control ----

    /**
     * "turn" and the other settings go to the device ({devno} is the device): the device row takes
     * the values on and the command goes to the device over MQTT. The infrared services are sent to
     * a hub ({devno} is the hub, the body names the remote): "control" sends a learned key, "study"
     * learns a new one ({devno, name}), "deletekey" forgets one ({devno, key}); the reply of the
     * last two is the remote's keys.
     */
    private static Object control(Store store, Request request) {
        String service = request.param("service");
        JsonObject body = request.json();
        JsonObject device = store.find("devices", "devNo", request.param("devno"));
        if (device == null) {
            return Reply.error(404, "设备不存在");
        }
        switch (service) {
            case "control": {
                if (!body.has("key")) {
                    return Reply.error(400, "按键不存在");
                }
                JsonObject command = new JsonObject();
                command.add("key", body.get("key"));
                // An infrared key goes out only through publish; unlike the default case,
                // MineRoutes.deviceEvent is not called and the device row is not changed.
                publish(device, "ir", command);
                return Reply.ok(null, "发送成功");
            }
            case "study": {
                JsonObject remote = store.find("devices", "devNo", text(body, "devno"));
                if (remote == null) {
                    return Reply.error(404, "遥控器不存在");
                }
                String name = text(body, "name").trim();
                if (name.isEmpty()) {
                    return Reply.error(400, "请输入按键名称");
                }
                JsonArray keys = keys(remote);
                for (JsonElement key : keys) {
                    if (name.equals(text(key.getAsJsonObject(), "name"))) {
                        return Reply.error(400, "按键名称已存在");
                    }
                }
                int keyInt = freeKey(store, request.param("devno"));
                if (keyInt == 0) {
                    return Reply.error(400, "红外主机按键已满");
                }
                JsonObject key = new JsonObject();
                key.addProperty("name", name);
                key.addProperty("keyInt", keyInt);
                keys.add(key);
                remote.addProperty("devParams2", keys.toString());
                return Reply.ok(keys, "学习成功");
            }
            case "deletekey": {
                JsonObject remote = store.find("devices", "devNo", text(body, "devno"));
                if (remote == null) {
                    return Reply.error(404, "遥控器不存在");
                }
                JsonArray keys = keys(remote);
                JsonArray left = new JsonArray();
                for (JsonElement key : keys) {
                    if (!text(key.getAsJsonObject(), "keyInt").equals(text(body, "key"))) {
                        left.add(key);
                    }
                }
                remote.addProperty("devParams2", left.toString());
                return Reply.ok(left, "删除成功");
            }
            default: {
                MineRoutes.deviceEvent(store, device, body, body, text(request.user(), "phone"));
                publish(device, service, body);
                return Reply.ok(null, "操作成功");
            }
        }
    }

    /** A remote's learned keys (devParams2), [] when it has none. */
    private static JsonArray keys(JsonObject remote) {
        String text = text(remote, "devParams2");
        if (text.isEmpty()) {
            return new JsonArray();
        }
        JsonElement keys = JsonParser.parseString(text);
        return keys.isJsonArray() ? keys.getAsJsonArray() : new JsonArray();
    }

    /** The lowest key number no remote of the hub uses, 0 when all are used. */
    private static int freeKey(Store store, String hub) {
        List<Integer> used = new ArrayList<>();
        for (JsonObject remote : store.findAll("devices", "puid", hub)) {
            for (JsonElement key : keys(remote)) {
                used.add(key.getAsJsonObject().get("keyInt").getAsInt());
            }
        }
        for (int i = 1; i <= IR_KEYS; i++) {
            if (!used.contains(i)) {
                return i;
            }
        }
        return 0;
    }

    private static MqttClient mqtt;

    /** The commands sent, as the device number and the values sent, until the device takes them. */
    static final java.util.Set<String> SENT = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Sends a command to the device through its gateway's topic, as {actionType "service",
     * actionTarget, targetId, data (Base64 JSON)}; nothing is sent without a broker setting.
     */
    private static synchronized void publish(JsonObject device, String target, JsonObject values) {
        String url = System.getProperty("dxy.mqtt.url");
        // Without the dxy.mqtt.url property the command goes nowhere and is not added to SENT,
        // although the file's header describes every HTTP command as going on to the device over
        // MQTT.
        if (url == null || url.isEmpty()) {
            return;
        }
        String gatewayCategory = text(device, "gatewayCategory").isEmpty() ? text(device, "category") : text(device, "gatewayCategory");
        String gatewayNo = text(device, "gatewayNo").isEmpty() ? text(device, "devNo") : text(device, "gatewayNo");
        JsonObject command = new JsonObject();
        command.addProperty("actionType", "service");
        command.addProperty("actionTarget", target);
        command.addProperty("targetId", text(device, "devNo"));
        command.addProperty("data", Base64.getEncoder().encodeToString(values.toString().getBytes(StandardCharsets.UTF_8)));
        SENT.add(text(device, "devNo") + values);
        try {
            if (mqtt == null || !mqtt.isConnected() || !url.equals(mqtt.getServerURI())) {
                mqtt = new MqttClient(url, "standin-server-" + System.nanoTime(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                mqtt.connect(options);
            }
            // A failed connect or publish is swallowed, so the app still gets its success reply
            // and SENT keeps the entry either way.
            mqtt.publish("execute/" + gatewayCategory + "/" + gatewayNo,
                    command.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            // No broker to reach: the device row still holds the values.
        }
    }

    /**
     * Each slot (hour of today, day of this week or month) of the ability from the device's
     * recorded states ("states", see DeviceDataRoutes): of "state" and "sos" the times it was set,
     * of a reading its mean ("" for none), in the unit its screen shows (temperature and humidity,
     * reported in hundredths, in ℃ and %).
     */
    private static List<String> recorded(Store store, String devNo, String ability, String period) {
        StatisticsRoutes.Period slots = new StatisticsRoutes.Period(java.time.LocalDate.now(StatisticsRoutes.ZONE).toString(), period);
        double[] sums = new double[slots.slots];
        int[] counts = new int[slots.slots];
        boolean events = "state".equals(ability) || "sos".equals(ability);
        double unit = "temperature".equals(ability) || "humidity".equals(ability) ? 100 : 1;
        for (JsonObject row : store.findAll("states", "devno", devNo)) {
            if (!row.has(ability) || !row.has("time")) {
                continue;
            }
            int slot = slots.slot(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(row.get("time").getAsLong()), StatisticsRoutes.ZONE));
            double value = row.get(ability).getAsDouble();
            if (slot >= 0 && (!events || value != 0)) {
                sums[slot] += value;
                counts[slot]++;
            }
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < slots.slots; i++) {
            values.add(events ? String.valueOf(counts[i]) : counts[i] == 0 ? "" : String.format(java.util.Locale.US, "%.2f", sums[i] / counts[i] / unit));
        }
        return values;
    }

    // ---- timings and countdowns ----

    /** What a timing must hold: a time of day "HH:mm". */
    private static String checkTimer(JsonObject timer) {
        if (!text(timer, "timeOfBegin").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            return "请选择定时时间";
        }
        return null;
    }

    private static JsonObject timer(Store store, Request request) {
        JsonObject timer = store.find("timers", "uid", request.param("uid"));
        return timer != null && text(timer, "devNo").equals(request.param("devno")) ? timer : null;
    }

    /**
     * The device's countdown that is still running (for the key, "key1:"... when given), or null;
     * one whose time is up is marked done.
     */
    private static JsonObject running(Store store, String devno, String key) {
        JsonObject found = null;
        for (JsonObject countdown : store.findAll("countdowns", "devNo", devno)) {
            if (!"userStart".equals(text(countdown, "status"))) {
                continue;
            }
            if (key != null && !text(countdown, "todo").startsWith(key)) {
                continue;
            }
            if (left(countdown) <= 0) {
                countdown.addProperty("status", "done");
                continue;
            }
            found = countdown;
        }
        return found;
    }

    private static long left(JsonObject countdown) {
        long now = System.currentTimeMillis() / 1000;
        return countdown.get("starttime").getAsLong() + countdown.get("timespan").getAsLong() - now;
    }

    private static JsonObject action(String key, String value) {
        JsonObject action = new JsonObject();
        action.addProperty("key", key);
        action.addProperty("value", value);
        return action;
    }

    // ---- helpers ----

    /** The rows of page {pageindex} (from 0) of {pagesize}. */
    private static JsonArray page(List<JsonObject> rows, Request request) {
        int index = request.intParam("pageindex");
        int size = request.intParam("pagesize");
        JsonArray page = new JsonArray();
        for (int i = index * size; i < Math.min(rows.size(), (index + 1) * size); i++) {
            page.add(rows.get(i).deepCopy());
        }
        return page;
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : rows) {
            copies.add(row.deepCopy());
        }
        return copies;
    }

    /** A stable made-up infrared code for a model and key. */
    private static String irCode(String model, int key) {
        return String.format("%08X%04X", String.valueOf(model).hashCode(), key);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The abilities a device row offers for control ({abilityType 2, abilityIdentity, topicTemplate,
     * payloadTemplate}): the command topic of its gateway and the payload naming it, for each
     * setting its screen sends.
     */
    /** The keys of each kind of infrared remote, by category. */
    private static final java.util.Map<String, String> REMOTE_KEYS = new java.util.HashMap<>();

    static {
        String digits = " 0 1 2 3 4 5 6 7 8 9";
        REMOTE_KEYS.put("IRARC", "ARC_Power ARC_Mode ARC_tmpAdd ARC_tmpRed ARC_Vol ARC_A ARC_M");
        REMOTE_KEYS.put("IRAIR", "AIR_Power AIR_Auto AIR_Mode AIR_AirVol AIR_Anion AIR_Comfort AIR_Mute AIR_Timer");
        REMOTE_KEYS.put("IRWATER", "WH_Power WH_Mode WH_TemAdd WH_TemRed WH_Set WH_Confirm WH_Time WH_Timer WH_Ant WH_Stem");
        REMOTE_KEYS.put("IRDVD", "DVD_Power DVD_Play DVD_Pause DVD_Stop DVD_Ok DVD_Up DVD_Down DVD_Left DVD_Right DVD_Menu"
                + " DVD_Mute DVD_Back DVD_Next DVD_Last DVD_FBack DVD_FForwad DVD_Title DVD_Format DVD_SK");
        REMOTE_KEYS.put("IRPJT", "PJT_On PJT_Off PJT_Menu PJT_Confirm PJT_Up PJT_Down PJT_Left PJT_Right PJT_VolAdd PJT_VolRed"
                + " PJT_Mute PJT_Auto PJT_Computer PJT_Video PJT_SignalSource PJT_Quit PJT_Pause PJT_MCD PJT_FocusAdd"
                + " PJT_FocusRed PJT_PictureAdd PJT_PictureRed");
        REMOTE_KEYS.put("IRSLR", "SLR_TPIC");
        REMOTE_KEYS.put("IRTV", ("TV_Power TV_Mute TV_Menu TV_Back TV_Comfirm TV_Up TV_Down TV_Left TV_Right TV_VolAdd TV_VolRed"
                + " TV_ChAdd TV_ChRed TV_AV_TV" + digits).replaceAll(" (\\d)", " TV_$1"));
        REMOTE_KEYS.put("IRIPTV", ("IPTV_Power IPTV_Mute IPTV_BACK IPTV_OK IPTV_Play IPTV_Up IPTV_Down IPTV_Left IPTV_Right"
                + " IPTV_VolAdd IPTV_VolRed IPTV_ChAdd IPTV_ChRed" + digits).replaceAll(" (\\d)", " IPTV_$1"));
        REMOTE_KEYS.put("IRTVBOX", ("TVBOX_Wait TVBOX_Menu TVBOX_Back TVBOX_Comfirm TVBOX_Lead TVBOX_Up TVBOX_Down TVBOX_Left"
                + " TVBOX_Right TVBOX_VolAdd TVBOX_VolRed TVBOX_ChAdd TVBOX_ChRed" + digits).replaceAll(" (\\d)", " TVBOX_$1"));
        REMOTE_KEYS.put("IRFAN", ("FAN_On_Off FAN_Light FAN_Mode FAN_AirVol FAN_Anion FAN_Cold FAN_Shake FAN_Sleep FAN_Timer"
                + " FAN_LowSpeed FAN_MiddleSpeed FAN_HighSpeed FAN_On_speed" + digits).replaceAll(" (\\d)", " FAN_$1"));
    }

    public static JsonArray abilities(JsonObject device) {
        String gatewayCategory = text(device, "gatewayCategory").isEmpty() ? text(device, "category") : text(device, "gatewayCategory");
        String gatewayNo = text(device, "gatewayNo").isEmpty() ? text(device, "devNo") : text(device, "gatewayNo");
        String[] identities = {"turn", "turnto", "position", "dimmer", "toning", "docct", "cmode", "cspeed", "ctemp",
                "csettemp", "ccontrol", "cmute", "cvoice", "csound", "cplaymode", "cplaystate", "prev", "next"};
        if (REMOTE_KEYS.containsKey(text(device, "category"))) {
            // An infrared remote (air conditioner, TV, ...): the keys of its remote, sent through the hub.
            identities = REMOTE_KEYS.get(text(device, "category")).split(" ");
        }
        boolean arc = "FAD".equals(text(device, "category")) || "FDD".equals(text(device, "category"));
        if (arc) {
            // A fault-arc detector: its alarm reset and silenced; the app sends the payload as it is.
            identities = new String[]{"reset", "soundoff"};
        }
        JsonArray abilities = new JsonArray();
        for (int i = 0; i < identities.length; i++) {
            JsonObject payload = new JsonObject();
            payload.addProperty("actionType", "service");
            payload.addProperty("actionTarget", identities[i]);
            payload.addProperty("targetId", text(device, "devNo"));
            if (arc) {
                payload.addProperty("data", Base64.getEncoder().encodeToString(("{\"" + identities[i] + "\":1}").getBytes(StandardCharsets.UTF_8)));
            }
            JsonObject ability = new JsonObject();
            ability.addProperty("id", i + 1);
            ability.addProperty("abilityType", 2);
            ability.addProperty("abilityIdentity", identities[i]);
            ability.addProperty("abilityName", identities[i]);
            ability.addProperty("topicTemplate", "execute/" + gatewayCategory + "/" + gatewayNo);
            ability.addProperty("payloadTemplate", payload.toString());
            abilities.add(ability);
        }
        return abilities;
    }

    private static void seedIrCatalogue(Store store) {
        // Nine fixed models; each call to register inserts them again, since nothing checks
        // whether irbrands already holds them.
        String[][] models = {
                {"IRTV", "海尔", "Haier", "LE32", "1001"}, {"IRTV", "海尔", "Haier", "LE40", "1002"},
                {"IRTV", "长虹", "Changhong", "CH43", "1101"},
                {"IRDVD", "先科", "Shinco", "SDV1", "2001"},
                {"IRPJT", "明基", "BenQ", "MX5", "3001"},
                {"IRAIR", "美的", "Midea", "KJ200", "4001"},
                {"IRWATER", "美的", "Midea", "F60", "5001"},
                {"IRFAN", "美的", "Midea", "FS40", "6001"},
                {"IRSLR", "佳能", "Canon", "EOS", "7001"},
        };
        for (String[] m : models) {
            JsonObject model = new JsonObject();
            model.addProperty("category", m[0]);
            model.addProperty("brandCN", m[1]);
            model.addProperty("brandEN", m[2]);
            model.addProperty("model", m[3]);
            model.addProperty("modelCode", m[4]);
            store.insert("irbrands", model);
        }
    }
}
