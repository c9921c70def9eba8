/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): scenes and linkages.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scenes and linkages of a home, as the app posts them (SceneDataBean: deviceActions, delayActions,
 * sceneActions, notificationActions, and for a linkage its timeLinkages, deviceLinkages,
 * eventLinkages and outsideLinkage). A list shows the rows by their order; a detail gives them back
 * the way the edit screens read them (SceneDetailBean: typed "actions" and "conditions" rows with
 * title, content, image and detail). Running a scene (or a linkage's "invoke") records the run in
 * "sceneruns" and sends each device action to its device over MQTT when a broker is set
 * (dxy.mqtt.url), as the cloud does; "start"/"stop" turn a linkage on or off.
 *
 * Also: what a panel key's events run ("padevents" {devno, category, keyType, eventType, data}), the
 * device abilities the scene and linkage editors choose from (abilities(category)), the
 * smart centres that can run scenes locally (the home's G1/G4/G4S gateways) with what each can
 * run, a device category's events, the outside conditions, the scene icons and recommendations.
 *
 * Tables: "scenes" and "linkages" {id, Uid, homeId, order, onRunning, enable, onServer, images, the
 * posted SceneDataBean fields}, "sceneruns" {sceneId, table, time}, "padevents".
 */
public final class SceneRoutes implements RouteGroup {

    static final String CLOUD = "cloud-api.vendor.example";
    private static final String ICONS = "http://127.0.0.1/icons/smart/";

    @Override
    public void register(Router router, Store store) {
        router.get("/v3/scenes", request -> MineRoutes.allowed(store, request, request.param("homeId"), "scene",
                list(store, "scenes", request.intParam("homeId"))));
        router.get("/v3/scenes/SceneIcons", request -> sceneIcons());
        router.get("/v3/scenes/recommend-list", request -> recommendations());
        router.get("/v3/scenes/recommend", request -> {
            List<JsonObject> data = new ArrayList<>();
            JsonObject template = recommendation(request.intParam("tplId"));
            if (template != null) {
                data.add(detail(store, template));
            }
            return data;
        });
        router.get("/v3/scenes/{sceneId}", request -> detailOf(store, "scenes", request.param("sceneId")));
        router.post("/v3/scenes", request -> save(store, "scenes", request.json(), true));
        router.put("/v3/scenes", request -> save(store, "scenes", request.json(), false));
        router.delete("/v3/scenes/{sceneId}", request -> remove(store, "scenes", request.param("sceneId")));

        router.get("/v3/linkages", request -> MineRoutes.allowed(store, request, request.param("homeId"), "linkage",
                list(store, "linkages", request.intParam("homeId"))));
        router.get("/v3/linkages/outcondition/specifications", request -> outsideConditions());
        router.get("/v3/linkages/online/{linkageId}/{act}", request -> online(store, request.param("linkageId"), request.param("act")));
        router.get("/v3/linkages/{linkageId}", request -> detailOf(store, "linkages", request.param("linkageId")));
        router.post("/v3/linkages", request -> save(store, "linkages", request.json(), true));
        router.put("/v3/linkages", request -> save(store, "linkages", request.json(), false));
        router.delete("/v3/linkages/{linkageId}", request -> remove(store, "linkages", request.param("linkageId")));

        router.get("/v4/devices/{homeid}/applicable/gateways", request -> applicableGateways(store, request.intParam("homeid")));
        router.get("/v4/devices/{homeid}/applicable/{category}/{gatewayNo}/staff",
                request -> staff(store, request.intParam("homeid"), request.param("category"), request.param("gatewayNo")));
        router.get("/v4/devices/specificaevent/{category}", request -> Reply.raw(events(request.param("category"))));

        // A panel key's event (keyType: the key, eventType: click, double click, long press) runs
        // what is posted for it (a SceneDataBean); DeviceControlRoutes lists them by key.
        router.post("/v4/pad/create/{category}/{devno}", request -> {
            removePadEvent(store, request);
            JsonObject row = new JsonObject();
            row.addProperty("devno", request.param("devno"));
            row.addProperty("category", request.param("category"));
            row.addProperty("keyType", request.param("keyType"));
            row.addProperty("eventType", request.param("eventType"));
            row.add("data", request.json());
            store.insert("padevents", row);
            return Reply.ok(null, "保存成功");
        });
        router.post("/v4/pad/delete/{category}/{devno}", request -> {
            removePadEvent(store, request);
            return Reply.ok(null, "删除成功");
        });
    }

    private static void removePadEvent(Store store, Request request) {
        synchronized (store) {
            store.table("padevents").removeIf(row -> text(row, "devno").equals(request.param("devno"))
                    && text(row, "keyType").equals(request.param("keyType"))
                    && text(row, "eventType").equals(request.param("eventType")));
        }
    }

    // ---- scenes and linkages ----

    private static List<JsonObject> list(Store store, String table, int homeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.findAll(table, "homeId", homeId)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "Uid", "homeId", "sceneName", "sceneIcon", "carryingMethod",
                    "carryingTitle", "order", "onRunning", "onServer", "enable", "execManural", "notifyType",
                    "images", "version"}) {
                if (row.has(field)) {
                    item.add(field, row.get(field).deepCopy());
                }
            }
            rows.add(item);
        }
        rows.sort(Comparator.comparingInt(r -> r.get("order").getAsInt()));
        return rows;
    }

    private static Object save(Store store, String table, JsonObject body, boolean isNew) {
        if (text(body, "sceneName").isEmpty()) {
            return Reply.error(400, "名称不能为空");
        }
        JsonObject row;
        if (isNew) {
            row = body.deepCopy();
            row.remove("id");
            row.addProperty("Uid", UUID.randomUUID().toString().replace("-", ""));
            row.addProperty("order", store.findAll(table, "homeId", text(body, "homeId")).size() + 1);
            row.addProperty("onRunning", true);
            row.addProperty("enable", true);
            row.addProperty("onServer", true);
        } else {
            row = store.find(table, "id", text(body, "id"));
            if (row == null) {
                return Reply.error(404, "scenes".equals(table) ? "场景不存在" : "联动不存在");
            }
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("Uid") && !field.getKey().equals("order")) {
                    row.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        // The scene editor sends the icon's category (sceneCategory), not the icon itself.
        for (JsonObject icon : sceneIcons()) {
            if (text(icon, "categoryName").equals(text(row, "sceneCategory"))) {
                row.add("sceneIcon", icon.get("selectedIcon"));
            }
        }
        if (!text(row, "sceneIcon").startsWith("http")) {
            row.addProperty("sceneIcon", ICONS + ("scenes".equals(table) ? "scene.png" : "linkage.png"));
        }
        row.add("images", images(store, row));
        if (isNew) {
            store.insert(table, row);
        }
        return Reply.ok(row.get("id"), isNew ? "添加成功" : "修改成功");
    }

    private static Object remove(Store store, String table, String id) {
        if (!store.delete(table, "id", id)) {
            return Reply.error(404, "scenes".equals(table) ? "场景不存在" : "联动不存在");
        }
        return Reply.ok(null, "删除成功");
    }

    private static Object detailOf(Store store, String table, String id) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            return Reply.error(404, "scenes".equals(table) ? "场景不存在" : "联动不存在");
        }
        return detail(store, row);
    }

    /** invoke runs a scene or linkage now; start and stop turn a linkage on and off. */
    private static Object online(Store store, String id, String act) {
        String table = "linkages";
        JsonObject row = "invoke".equals(act) ? store.find("scenes", "id", id) : null;
        if (row != null) {
            table = "scenes";
        } else {
            row = store.find("linkages", "id", id);
        }
        if (row == null) {
            return Reply.error(404, "场景不存在");
        }
        switch (act) {
            case "start":
                row.addProperty("onRunning", true);
                return Reply.ok(null, "联动已启用");
            case "stop":
                row.addProperty("onRunning", false);
                return Reply.ok(null, "联动已禁用");
            case "invoke":
                JsonObject run = new JsonObject();
                run.add("sceneId", row.get("id"));
                run.addProperty("table", table);
                run.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.insert("sceneruns", run);
                // The run is answered at once; the actions go out as the scene's delays pass.
                JsonObject ran = row;
                Thread actions = new Thread(() -> sendDeviceActions(store, ran), "standin-scene-run");
                actions.setDaemon(true);
                actions.start();
                return Reply.ok(null, "执行成功");
            default:
                return Reply.error(400, "不支持的操作");
        }
    }

    /** A row as SceneDetailBean.DataBean: the posted lists turned into typed conditions and actions. */
    static JsonObject detail(Store store, JsonObject row) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "Uid", "version", "onRunning", "sceneName", "sceneIcon", "sceneCategory",
                "actionType", "notifyType", "carryingMethod", "carryingTitle", "images"}) {
            if (row.has(field)) {
                data.add(field, row.get(field).deepCopy());
            }
        }
        data.add("timeConditions", array(row, "timeLinkages").deepCopy());

        List<JsonObject> conditions = new ArrayList<>();
        JsonElement outside = row.get("outsideLinkage");
        if (outside != null && outside.isJsonObject() && !outsideEntries(outside.getAsJsonObject()).isEmpty()) {
            JsonObject condition = item("outside", "外部条件", "", ICONS + "outside.png", 0);
            condition.add("detail", outsideEntries(outside.getAsJsonObject()));
            conditions.add(condition);
        }
        for (JsonElement element : array(row, "deviceLinkages")) {
            JsonObject linkage = element.getAsJsonObject();
            JsonObject device = store.find("devices", "devNo", text(linkage, "devNo"));
            JsonObject condition = item("deviceLinkages", device == null ? text(linkage, "devNo") : text(device, "devName"),
                    conditionText(linkage), device == null ? "" : text(device, "icon"), conditions.size());
            JsonObject detail = new JsonObject();
            detail.addProperty("id", device == null ? 0 : device.get("id").getAsInt());
            detail.add("devNo", linkage.get("devNo"));
            detail.add("category", linkage.get("category"));
            detail.add("atttibuteConditions", array(linkage, "atttibuteConditions").deepCopy());
            condition.add("detail", detail);
            condition.add("devno", linkage.get("devNo"));
            condition.add("category", linkage.get("category"));
            conditions.add(condition);
        }
        for (JsonElement element : array(row, "eventLinkages")) {
            JsonObject event = element.getAsJsonObject();
            JsonObject device = store.find("devices", "devNo", text(event, "devNo"));
            JsonObject condition = item("eventLinkages", device == null ? text(event, "devNo") : text(device, "devName"),
                    text(event, "EventName"), device == null ? "" : text(device, "icon"), conditions.size());
            // The app reads an event condition's detail as the event's JSON text.
            condition.addProperty("detail", event.toString());
            condition.add("devno", event.get("devNo"));
            conditions.add(condition);
        }
        data.add("conditions", Reply.GSON.toJsonTree(conditions));

        List<JsonObject> actions = new ArrayList<>();
        for (JsonElement element : array(row, "deviceActions")) {
            JsonObject action = element.getAsJsonObject();
            JsonObject device = store.find("devices", "devNo", text(action, "devNo"));
            JsonObject item = item("deviceActions", device == null ? text(action, "devNo") : text(device, "devName"),
                    actionText(action), device == null ? "" : text(device, "icon"), intOf(action, "order"));
            JsonObject detail = new JsonObject();
            detail.addProperty("id", device == null ? intOf(action, "id") : device.get("id").getAsInt());
            detail.add("devNo", action.get("devNo"));
            detail.add("category", action.get("category"));
            detail.addProperty("name", item.get("title").getAsString());
            detail.add("actionParams", array(action, "actionParams").deepCopy());
            item.add("detail", detail);
            actions.add(item);
        }
        for (JsonElement element : array(row, "delayActions")) {
            JsonObject delay = element.getAsJsonObject();
            int seconds = intOf(delay, "seconds");
            JsonObject item = item("delayActions", "延时", seconds / 60 + "分" + seconds % 60 + "秒", ICONS + "delay.png",
                    intOf(delay, "order"));
            JsonObject detail = new JsonObject();
            detail.addProperty("seconds", seconds);
            item.add("detail", detail);
            actions.add(item);
        }
        for (JsonElement element : array(row, "sceneActions")) {
            JsonObject scene = element.getAsJsonObject();
            boolean linkage = "linkage".equals(text(scene, "type"));
            boolean enable = !scene.has("enable") || scene.get("enable").getAsBoolean();
            JsonObject item = item(linkage ? "linkage" : "scene", text(scene, "name"), linkage ? (enable ? "启用" : "禁用") : "执行",
                    linkage ? ICONS + "linkage.png" : ICONS + "scene.png", intOf(scene, "order"));
            JsonObject detail = new JsonObject();
            detail.addProperty("id", intOf(scene, "id"));
            detail.add("sceneUid", scene.get("sceneUid"));
            detail.add("name", scene.get("name"));
            detail.addProperty("enable", enable);
            detail.addProperty("invoke", true);
            item.add("detail", detail);
            actions.add(item);
        }
        for (JsonElement element : array(row, "notificationActions")) {
            JsonObject notice = element.getAsJsonObject();
            JsonObject item = item("notificationAction", "报警通知", "", ICONS + "warnnotify.png", intOf(notice, "order"));
            JsonObject detail = new JsonObject();
            detail.add("notifyTitle", notice.get("notifyTitle"));
            detail.add("notifyContent", notice.get("notifyContent"));
            item.add("detail", detail);
            actions.add(item);
        }
        actions.sort(Comparator.comparingInt(a -> a.get("order").getAsInt()));
        data.add("actions", Reply.GSON.toJsonTree(actions));
        return data;
    }

    private static JsonObject item(String type, String title, String content, String image, int order) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("content", content);
        item.addProperty("image", image);
        item.addProperty("order", order);
        item.addProperty("avail", false);
        return item;
    }

    /** The outside linkage's chosen options as the typed list the editor reads back. */
    private static JsonArray outsideEntries(JsonObject outside) {
        JsonArray entries = new JsonArray();
        for (String type : new String[]{"sunUpOrDown", "airQuality", "weatherCondition", "temperature", "humidity"}) {
            String value = text(outside, type);
            if (!value.isEmpty()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", type);
                JsonObject detail = new JsonObject();
                detail.addProperty("index", Integer.parseInt(value));
                entry.add("detail", detail);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The names of a device action's chosen options, e.g. "开". */
    private static String actionText(JsonObject action) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array(action, "actionParams")) {
            JsonObject param = element.getAsJsonObject();
            names.add(optionName(text(action, "category"), 2, text(param, "abilityIdentity"), intOf(param, "index")));
        }
        return String.join(";", names);
    }

    private static String conditionText(JsonObject linkage) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array(linkage, "atttibuteConditions")) {
            JsonObject condition = element.getAsJsonObject();
            names.add(optionName(text(linkage, "category"), 1, text(condition, "abilityIdentity"), intOf(condition, "index")));
        }
        return String.join(";", names);
    }

    private static String optionName(String category, int abilityType, String identity, int index) {
        for (JsonElement element : abilities(category)) {
            JsonObject ability = element.getAsJsonObject();
            if (ability.get("abilityType").getAsInt() != abilityType || !identity.equals(text(ability, "abilityIdentity"))) {
                continue;
            }
            for (JsonElement group : ability.getAsJsonArray("options")) {
                JsonObject option = group.getAsJsonObject();
                if (abilityType == 1 && intOf(option, "index") == index) {
                    return text(option, "specName");
                }
                if (option.has("options")) {
                    for (JsonElement inner : option.getAsJsonArray("options")) {
                        if (intOf(inner.getAsJsonObject(), "index") == index) {
                            return text(inner.getAsJsonObject(), "specName");
                        }
                    }
                }
            }
        }
        return "" + index;
    }

    /** The icons of the devices a scene or linkage uses, for the list rows. */
    private static JsonArray images(Store store, JsonObject row) {
        JsonArray images = new JsonArray();
        for (String list : new String[]{"deviceLinkages", "eventLinkages", "deviceActions"}) {
            for (JsonElement element : array(row, list)) {
                JsonObject device = store.find("devices", "devNo", text(element.getAsJsonObject(), "devNo"));
                if (device != null && !text(device, "icon").isEmpty()) {
                    images.add(text(device, "icon"));
                }
            }
        }
        if (!array(row, "delayActions").isEmpty()) {
            images.add(ICONS + "delay.png");
        }
        return images;
    }

    /**
     * What the cloud does when a scene runs: each device action goes to its device as a command on
     * its gateway's topic execute/<gatewayCategory>/<gatewayNo> (its own category and number when it
     * has none; data: the chosen values by key, base64), which the device stand-in takes on. They
     * go in the scene's order, and a delay holds back those after it until it has passed. Nothing
     * is sent without a broker.
     */
    private static void sendDeviceActions(Store store, JsonObject row) {
        String broker = System.getProperty("dxy.mqtt.url");
        if (broker == null || array(row, "deviceActions").isEmpty()) {
            return;
        }
        try {
            MqttClient client = new MqttClient(broker, "standin-cloud-" + System.nanoTime(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(5);
            client.connect(options);
            for (JsonObject action : steps(row)) {
                if (action.has("seconds")) {
                    Thread.sleep(intOf(action, "seconds") * 1000L);
                    continue;
                }
                JsonObject values = new JsonObject();
                for (JsonElement param : array(action, "actionParams")) {
                    JsonObject p = param.getAsJsonObject();
                    values.add(text(p, "key"), p.has("value") && !p.get("value").isJsonNull() ? p.get("value") : p.get("index"));
                }
                JsonObject command = new JsonObject();
                command.addProperty("actionType", "execute");
                command.addProperty("actionTarget", "scene");
                command.add("targetId", action.get("devNo"));
                command.addProperty("evtId", UUID.randomUUID().toString());
                command.addProperty("data", Base64.getEncoder().encodeToString(values.toString().getBytes(StandardCharsets.UTF_8)));
                JsonObject device = store.find("devices", "devNo", text(action, "devNo"));
                boolean viaGateway = device != null && !text(device, "gatewayNo").isEmpty();
                client.publish("execute/" + (viaGateway ? text(device, "gatewayCategory") + "/" + text(device, "gatewayNo")
                                : text(action, "category") + "/" + text(action, "devNo")),
                        command.toString().getBytes(StandardCharsets.UTF_8), 1, false);
            }
            client.disconnect();
            client.close();
        } catch (Exception e) {
            // The run is recorded whether or not the devices could be reached.
        }
    }

    /** A scene's device actions and delays (those with "seconds") in the scene's order. */
    private static List<JsonObject> steps(JsonObject row) {
        List<JsonObject> steps = new ArrayList<>();
        for (String list : new String[]{"deviceActions", "delayActions"}) {
            array(row, list).forEach(step -> steps.add(step.getAsJsonObject()));
        }
        steps.sort(Comparator.comparingInt(step -> intOf(step, "order")));
        return steps;
    }

    // ---- smart centres ----

    private static boolean isCentre(JsonObject gateway) {
        String category = text(gateway, "category");
        return category.equals("G1") || category.equals("G4") || category.equals("G4S") || category.equals("APAD");
    }

    private static JsonObject applicableGateways(Store store, int homeId) {
        JsonArray gateways = new JsonArray();
        List<JsonObject> candidates = new ArrayList<>(store.findAll("gateways", "homeId", homeId));
        candidates.addAll(store.findAll("devices", "homeId", homeId));
        for (JsonObject gateway : candidates) {
            if (isCentre(gateway)) {
                JsonObject item = new JsonObject();
                item.add("name", gateway.get("devName"));
                item.add("img", gateway.get("icon"));
                item.add("category", gateway.get("category"));
                item.add("devNo", gateway.get("devNo"));
                gateways.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("gateways", gateways);
        data.add("description", descriptions());
        return data;
    }

    private static JsonObject descriptions() {
        JsonObject description = new JsonObject();
        description.addProperty("G1", "网关本地执行，断网时也能执行");
        description.addProperty("G4", "网关本地执行，断网时也能执行");
        description.addProperty("G4S", "网关本地执行，断网时也能执行");
        description.addProperty("APAD", "智能面板本地执行");
        return description;
    }

    /** What one smart centre can run: the devices under it and the scenes and linkages it carries. */
    private static JsonObject staff(Store store, int homeId, String category, String gatewayNo) {
        JsonObject data = new JsonObject();
        data.addProperty("category", category);
        data.addProperty("gatewayNo", gatewayNo);
        data.addProperty("isAll", "APAD".equals(category));
        data.add("description", descriptions());
        for (String table : new String[]{"scenes", "linkages"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.findAll(table, "homeId", homeId)) {
                if (text(row, "carryingMethod").endsWith("-" + category + "-" + gatewayNo)) {
                    JsonObject item = new JsonObject();
                    item.add("Uid", row.get("Uid"));
                    item.add("sceneName", row.get("sceneName"));
                    item.add("sceneIcon", row.get("sceneIcon"));
                    item.add("id", row.get("id"));
                    item.addProperty("type", "scenes".equals(table) ? 0 : 1);
                    rows.add(item);
                }
            }
            data.add(table, rows);
        }
        JsonArray devices = new JsonArray();
        for (JsonObject device : store.findAll("devices", "gatewayNo", gatewayNo)) {
            JsonObject item = new JsonObject();
            item.add("devNo", device.get("devNo"));
            item.add("category", device.get("category"));
            item.add("devName", device.get("devName"));
            devices.add(item);
        }
        data.add("devices", devices);
        return data;
    }

    // ---- catalogues ----

    /**
     * The abilities of a device category, as /v4/devices/specifications gives them: what the
     * device can be told to do (abilityType 2, config "Action": one group of options whose max is
     * the value sent) and what a linkage can wait for (abilityType 1, config "Condition": the
     * options themselves). A switch, socket or light turns on and off; a sensor reports an alarm.
     */
    public static JsonArray abilities(String category) {
        JsonArray abilities = new JsonArray();
        if (category == null) {
            return abilities;
        }
        String c = category.toUpperCase();
        if (c.startsWith("G") || c.equals("APAD")) {
            return abilities;
        }
        if (c.contains("SENSOR") || c.startsWith("SS") || c.startsWith("DS") || c.startsWith("PIR") || c.startsWith("SM")) {
            abilities.add(conditionAbility(1, "alarm", "报警状态", new String[]{"正常", "报警"}));
            return abilities;
        }
        abilities.add(conditionAbility(1, "state", "开关状态", new String[]{"关", "开"}));
        abilities.add(actionAbility(2, "turn", "开关", new String[]{"关", "开"}));
        return abilities;
    }

    private static JsonObject conditionAbility(int id, String identity, String name, String[] specNames) {
        JsonObject ability = ability(id, identity, name, 1, "Condition");
        JsonArray options = ability.getAsJsonArray("options");
        for (int i = 0; i < specNames.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("abilityIdentity", identity);
            option.addProperty("abilityName", name);
            option.addProperty("dataType", "int");
            option.addProperty("index", i);
            option.addProperty("min", i);
            option.addProperty("max", i);
            option.addProperty("specName", specNames[i]);
            options.add(option);
        }
        return ability;
    }

    private static JsonObject actionAbility(int id, String identity, String name, String[] specNames) {
        JsonObject ability = ability(id + 100, identity, name, 2, "Action");
        JsonObject group = new JsonObject();
        group.addProperty("abilityIdentity", identity);
        group.addProperty("abilityName", name);
        group.addProperty("dataType", "int");
        group.addProperty("index", 0);
        JsonArray options = new JsonArray();
        for (int i = 0; i < specNames.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("index", i);
            option.addProperty("min", i);
            option.addProperty("max", i);
            option.addProperty("specName", specNames[i]);
            options.add(option);
        }
        group.add("options", options);
        ability.getAsJsonArray("options").add(group);
        return ability;
    }

    private static JsonObject ability(int id, String identity, String name, int type, String config) {
        JsonObject ability = new JsonObject();
        ability.addProperty("id", id);
        ability.addProperty("abilityIdentity", identity);
        ability.addProperty("abilityName", name);
        ability.addProperty("abilityType", type);
        ability.addProperty("config", config);
        ability.addProperty("dataType", "int");
        ability.add("options", new JsonArray());
        return ability;
    }

    /**
     * A device's whole specification: the control abilities DeviceControlRoutes gives it (topic and
     * payload templates), each joined with what the scene and linkage editors choose from for the
     * same ability (config, options), and the conditions it can report added.
     */
    public static JsonArray specification(JsonObject device) {
        JsonArray merged = DeviceControlRoutes.abilities(device);
        for (JsonElement element : abilities(text(device, "category"))) {
            JsonObject editor = element.getAsJsonObject();
            JsonObject same = null;
            for (JsonElement control : merged) {
                JsonObject ability = control.getAsJsonObject();
                if (ability.get("abilityType").getAsInt() == editor.get("abilityType").getAsInt()
                        && text(ability, "abilityIdentity").equals(text(editor, "abilityIdentity"))) {
                    same = ability;
                }
            }
            if (same == null) {
                merged.add(editor.deepCopy());
            } else {
                for (String field : new String[]{"config", "dataType", "options"}) {
                    same.add(field, editor.get(field).deepCopy());
                }
                same.add("abilityName", editor.get("abilityName"));
            }
        }
        return merged;
    }

    /**
     * A device row as the app's device list gives it: its specification, and whether the scene and
     * linkage editors can use it as an action or a condition. A row that says so itself keeps its own.
     */
    public static JsonObject withAbilities(JsonObject device) {
        JsonArray abilities = device.has("abilities") ? device.getAsJsonArray("abilities") : specification(device);
        boolean action = false;
        boolean condition = false;
        for (JsonElement element : abilities) {
            JsonObject ability = element.getAsJsonObject();
            action |= ability.get("abilityType").getAsInt() == 2 && "Action".equals(text(ability, "config"));
            condition |= ability.get("abilityType").getAsInt() == 1 && "Condition".equals(text(ability, "config"));
        }
        device.add("abilities", abilities);
        if (!device.has("isLinkageAction")) {
            device.addProperty("isLinkageAction", action);
        }
        if (!device.has("isLinkageCondition")) {
            device.addProperty("isLinkageCondition", condition);
        }
        return device;
    }

    /** Ordering of the scene or linkage list: {"<id>": position, ...}, positions from 1. */
    public static Object setIndex(Store store, String type, JsonObject positions) {
        String table = "scene".equals(type) ? "scenes" : "linkages";
        for (Map.Entry<String, JsonElement> entry : positions.entrySet()) {
            JsonObject row = store.find(table, "id", entry.getKey());
            if (row != null) {
                row.addProperty("order", entry.getValue().getAsInt());
            }
        }
        return Reply.ok(null, "排序成功");
    }

    /** The events a device category reports, as CotegaryEventBean (text, the app parses it itself). */
    private static String events(String category) {
        JsonArray events = new JsonArray();
        String[][] table = {{"E001", "设备报警", "alarm", "1"}, {"E002", "设备离线", "offline", "2"}, {"E003", "设备故障", "fault", "2"}};
        for (int i = 0; i < table.length; i++) {
            JsonObject event = new JsonObject();
            event.addProperty("Id", i + 1);
            event.addProperty("Category", category);
            event.addProperty("EventCode", table[i][0]);
            event.addProperty("EventName", table[i][1]);
            event.addProperty("EventType", table[i][2]);
            event.addProperty("EventTypeName", table[i][1]);
            event.addProperty("EventLevel", Integer.parseInt(table[i][3]));
            event.addProperty("Createtime", "2024-01-01 00:00:00");
            events.add(event);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "操作成功");
        envelope.add("data", events);
        envelope.addProperty("total", events.size());
        return Reply.GSON.toJson(envelope);
    }

    /** The outside conditions a linkage can wait for (OutconditionBean). */
    private static List<JsonObject> outsideConditions() {
        List<JsonObject> list = new ArrayList<>();
        list.add(outside(1, "sunUpOrDown", "日出日落", new int[]{70, 69}, new String[]{"日出", "日落"}));
        list.add(outside(2, "weatherCondition", "天气", new int[]{1, 2, 3}, new String[]{"晴", "阴", "雨"}));
        list.add(outside(3, "airQuality", "空气质量", new int[]{1, 2, 3}, new String[]{"优", "良", "污染"}));
        list.add(outside(4, "temperature", "温度", new int[]{1, 2, 3}, new String[]{"低于10℃", "10℃-30℃", "高于30℃"}));
        list.add(outside(5, "humidity", "湿度", new int[]{1, 2, 3}, new String[]{"干燥", "舒适", "潮湿"}));
        return list;
    }

    private static JsonObject outside(int id, String identity, String name, int[] indexes, String[] specNames) {
        JsonObject ability = ability(id, identity, name, 1, "Condition");
        ability.addProperty("image", ICONS + identity + ".png");
        for (int i = 0; i < indexes.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("index", indexes[i]);
            option.addProperty("min", indexes[i]);
            option.addProperty("max", indexes[i]);
            option.addProperty("specName", specNames[i]);
            ability.getAsJsonArray("options").add(option);
        }
        return ability;
    }

    private static List<JsonObject> sceneIcons() {
        List<JsonObject> icons = new ArrayList<>();
        for (String name : new String[]{"回家", "离家", "睡眠", "起床", "观影", "用餐"}) {
            JsonObject icon = new JsonObject();
            icon.addProperty("categoryName", name);
            icon.addProperty("icon", ICONS + "icon-" + icons.size() + ".png");
            icon.addProperty("selectedIcon", ICONS + "icon-" + icons.size() + "-selected.png");
            icons.add(icon);
        }
        return icons;
    }

    /** Ready-made scenes and linkages a home can take over (actionType 0 scene, 10 linkage). */
    private static List<JsonObject> recommendations() {
        List<JsonObject> list = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            JsonObject template = recommendation(id);
            JsonObject item = new JsonObject();
            item.add("id", template.get("id"));
            item.add("actionType", template.get("actionType"));
            item.add("sceneName", template.get("sceneName"));
            item.add("sceneIcon", template.get("sceneIcon"));
            item.add("images", template.get("images"));
            list.add(item);
        }
        return list;
    }

    private static JsonObject recommendation(int id) {
        JsonObject template = new JsonObject();
        template.addProperty("id", id);
        template.addProperty("version", "2.0");
        template.addProperty("onRunning", true);
        template.addProperty("notifyType", 10);
        template.addProperty("carryingMethod", CLOUD);
        JsonArray images = new JsonArray();
        images.add(ICONS + "delay.png");
        template.add("images", images);
        JsonObject delay = new JsonObject();
        delay.addProperty("order", 0);
        delay.addProperty("seconds", 60);
        JsonArray delays = new JsonArray();
        delays.add(delay);
        template.add("delayActions", delays);
        if (id == 1) {
            template.addProperty("actionType", 0);
            template.addProperty("sceneName", "回家模式");
            template.addProperty("sceneIcon", ICONS + "icon-0.png");
            template.addProperty("sceneCategory", "回家");
        } else if (id == 2) {
            template.addProperty("actionType", 10);
            template.addProperty("sceneName", "日落开灯");
            template.addProperty("sceneIcon", ICONS + "linkage.png");
            JsonObject outside = new JsonObject();
            outside.addProperty("sunUpOrDown", "69");
            template.add("outsideLinkage", outside);
        } else {
            return null;
        }
        return template;
    }

    // ---- helpers ----

    private static JsonArray array(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : (int) value.getAsDouble();
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
