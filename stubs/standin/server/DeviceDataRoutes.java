/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the protection parameters of
 * the electrical devices (breakers, W3/W3Z meters, mesh breakers and sockets).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * A device's parameter groups as the app's HttpMeshDataBean reads them: groups {name, icon, items},
 * each item {name, icon, value, items} and each parameter {Sid, ItemCN, Value, Min, Max, Step, Scale,
 * Unit, Enabled, HasSwitch}. Every device starts from the same factory set (made on first read);
 * set-parameters writes the posted values by sid, set-selfcheck the monthly leakage self-check
 * (dayOfMonth, hour, min, enabled, sceneId), and a later read shows them.
 * Table "parameters" {category, devno, groups}.
 * A breaker's readings (/v4/devices/breaker) are groups {name, states} of readings {abilityIdentity,
 * name, value, unit, image, group, scaleFactor} taken from the device's states: the main circuit
 * ("总路": current, voltage, temperature, power) and its energy.
 * A device's recorded states and events (table "states" {devno, day "yyyyMMdd", eventtype, ...the
 * fields TemHistoryBean reads}) are read a day at a time (/v4/Statistics/states, one page, optionally
 * of one event type), and counted by the value of one field for a day (.../states/groupvalue).
 * A device's alarms of today (/v4/warn/getWarnDataday) are its rows of the "warns" table (see
 * WarnRoutes) dated today in StatisticsRoutes.ZONE's zone, as the alarm details read them:
 * {log: [{warningValue, reason, unixTime, homename, roomName, devno, ALevel (a fault 3, an alarm
 * 1), dataitems (the readings the notice names after its colon)}]}.
 * The air-conditioner remote catalogue a conditioner is matched against (getbrandlist, getmodellist,
 * getkeylist of the IR facade, answered as {code 200, message, data}): two brands, each with two
 * models whose remotes (kfid "<model id>") are of type 1.
 * A W3Z's operator and closing-enable settings are kept in its row's devParams2 as the app's
 * W3ZParamsBean reads them ({operator, switchOn {handMode, enablePurchase, switchOn, temporaryUp}});
 * each save is logged, a day's log read a page at a time, newest first (table "directcurrentlogs"
 * {devno, day "yyyy-MM-dd", time, eventName, operator (its name), userName, userNickName}).
 */
public final class DeviceDataRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/devices/parameters/{category}/{devno}", request ->
                parameters(store, request.param("category"), request.param("devno")).get("groups").deepCopy());
        router.get("/v4/devices/breaker/{category}/{devno}", request -> readings(store, request.param("devno")));
        router.get("/v4/Statistics/states/{category}/{devno}", request -> {
            JsonObject page = new JsonObject();
            page.add("pagedData", recorded(store, request.param("devno"), request.param("date"), request.param("eventtype")));
            return page;
        });
        router.get("/v4/Statistics/states/groupvalue/{category}/{devno}", request -> {
            String field = request.param("abilityName");
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonElement row : recorded(store, request.param("devno"), request.param("date"), null)) {
                JsonElement value = row.getAsJsonObject().get(field);
                if (value != null) counts.merge(value.getAsString(), 1, Integer::sum);
            }
            JsonArray groups = new JsonArray();
            counts.forEach((value, count) -> {
                JsonObject group = new JsonObject();
                group.addProperty("category", request.param("category"));
                group.addProperty("devno", request.param("devno"));
                group.addProperty("state", field);
                group.addProperty("statevalue", value);
                group.addProperty("statistics", count);
                groups.add(group);
            });
            return groups;
        });
        router.get("/v4/warn/getWarnDataday/{category}/{devno}", request -> {
            java.time.ZoneId zone = StatisticsRoutes.ZONE;
            String today = java.time.LocalDate.now(zone).toString();
            JsonArray log = new JsonArray();
            for (JsonObject warn : store.findAll("warns", "devno", request.param("devno"))) {
                String time = warn.get("time").getAsString();
                if (!time.startsWith(today)) continue;
                JsonObject home = store.find("homes", "id", warn.get("homeId").getAsString());
                JsonObject entry = new JsonObject();
                entry.add("devno", warn.get("devno"));
                entry.add("warningValue", warn.get("warnTp"));
                entry.add("reason", warn.get("noticeContent"));
                entry.add("roomName", warn.get("roomname"));
                entry.addProperty("homename", home == null ? "" : home.get("homename").getAsString());
                entry.addProperty("ALevel", "fault".equals(warn.get("kind").getAsString()) ? 3 : 1);
                String notice = warn.get("noticeContent").getAsString();
                JsonArray readings = new JsonArray();
                for (String reading : notice.substring(notice.indexOf(':') + 1).trim().split("\\s+")) {
                    if (!reading.isEmpty()) readings.add(reading);
                }
                entry.add("dataitems", readings);
                entry.addProperty("unixTime", java.time.LocalDateTime.parse(time.replace(' ', 'T')).atZone(zone).toEpochSecond());
                log.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("log", log);
            return data;
        });
        router.get("/solrelin-iot-ir/facade/IrMessageFacade/getbrandlist", request -> {
            JsonArray brands = new JsonArray();
            for (int i = 0; i < CONDITIONER_BRANDS.length; i++) {
                JsonObject brand = new JsonObject();
                brand.addProperty("id", i + 1);
                brand.addProperty("bn", CONDITIONER_BRANDS[i]);
                brands.add(brand);
            }
            return irReply(brands);
        });
        router.get("/solrelin-iot-ir/facade/IrMessageFacade/getmodellist", request -> {
            int brand = request.intParam("brand_id");
            JsonArray models = new JsonArray();
            for (int m = 1; brand >= 1 && brand <= CONDITIONER_BRANDS.length && m <= 2; m++) {
                JsonObject model = new JsonObject();
                model.addProperty("id", brand * 100 + m);
                model.addProperty("bn", CONDITIONER_BRANDS[brand - 1] + " KFR-" + (m == 1 ? "26" : "35") + "GW");
                model.addProperty("kfid", String.valueOf(brand * 100 + m));
                models.add(model);
            }
            return irReply(models);
        });
        router.get("/solrelin-iot-ir/facade/IrMessageFacade/getkeylist", request -> {
            JsonObject remote = new JsonObject();
            remote.addProperty("kfid", request.param("kfid"));
            remote.addProperty("rtype", "1");
            remote.add("keylist", new JsonArray());
            return irReply(remote);
        });
        router.put("/v4/devices/set-parameters/{category}/{devno}", request -> {
            JsonElement body = JsonParser.parseString(request.body());
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
                return Reply.error(400, "参数不能为空");
            }
            synchronized (store) {
                JsonObject row = parameters(store, request.param("category"), request.param("devno"));
                for (JsonElement element : body.getAsJsonArray()) {
                    JsonObject change = element.getAsJsonObject();
                    JsonObject param = bySid(row.getAsJsonArray("groups"), change.get("sid").getAsInt());
                    if (param == null) {
                        return Reply.error(400, "参数不存在: " + change.get("sid"));
                    }
                    int value = change.get("value").getAsInt();
                    if (value < param.get("Min").getAsInt() || value > param.get("Max").getAsInt()) {
                        return Reply.error(400, param.get("ItemCN").getAsString() + "超出范围");
                    }
                }
                for (JsonElement element : body.getAsJsonArray()) {
                    JsonObject change = element.getAsJsonObject();
                    JsonObject param = bySid(row.getAsJsonArray("groups"), change.get("sid").getAsInt());
                    param.add("Value", change.get("value"));
                    param.add("Enabled", change.get("enabled"));
                }
            }
            return Reply.ok(null, "设置成功");
        });
        router.put("/v4/devices/set-selfcheck/{category}/{devno}", request -> {
            JsonObject body = request.json();
            synchronized (store) {
                JsonObject row = parameters(store, request.param("category"), request.param("devno"));
                for (JsonElement group : row.getAsJsonArray("groups")) {
                    if (!"漏电自检".equals(group.getAsJsonObject().get("name").getAsString())) continue;
                    JsonArray items = group.getAsJsonObject().getAsJsonArray("items");
                    String[] fields = {"dayOfMonth", "hour", "min", "enabled", "sceneId"};
                    for (int i = 0; i < fields.length; i++) {
                        JsonElement value = body.get(fields[i]);
                        if (value == null) continue;
                        items.get(i).getAsJsonObject().addProperty("value",
                                value.getAsJsonPrimitive().isBoolean() ? (value.getAsBoolean() ? 1 : 0) : value.getAsInt());
                    }
                }
            }
            return Reply.ok(null, "设置成功");
        });
        router.post("/v4/directcurrent/setoperator", request -> directCurrent(store, request, "运营商设置", "operator"));
        router.post("/v4/directcurrent/setswitchon", request -> directCurrent(store, request, "合闸使能设置", "switchOn"));
        router.get("/v4/directcurrent/log", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.findAll("directcurrentlogs", "devno", request.param("devno"))) {
                if (row.get("day").getAsString().equals(request.param("day"))) {
                    rows.add(0, row.deepCopy());
                }
            }
            return MineRoutes.page(rows, request);
        });
    }

    /** The operator codes a W3Z takes, by name. */
    private static final Map<Integer, String> OPERATORS = Map.of(0, "无", 2, "移动租户", 3, "联通租户", 4, "电信租户",
            5, "包干型", 6, "计量型", 18, "移动5G", 19, "联通5G", 20, "电信5G");

    /** Keeps a W3Z setting posted with its devNo in the device's row (devParams2) and logs the save. */
    private static Object directCurrent(Store store, Request request, String event, String field) {
        JsonObject body = request.json();
        String devNo = body.has("devNo") ? body.remove("devNo").getAsString() : "";
        synchronized (store) {
            // A W3Z reports to the platform itself: the home may hold it as a gateway.
            JsonObject device = store.find("devices", "devNo", devNo);
            if (device == null) {
                device = store.find("gateways", "devNo", devNo);
            }
            if (device == null) {
                return Reply.error(404, "设备不存在");
            }
            String kept = device.has("devParams2") && !device.get("devParams2").isJsonNull() ? device.get("devParams2").getAsString() : "";
            JsonObject settings = kept.isEmpty() ? new JsonObject() : JsonParser.parseString(kept).getAsJsonObject();
            settings.add(field, field.equals("operator") ? new JsonPrimitive(body.get(field).getAsInt()) : body);
            device.addProperty("devParams2", settings.toString());
            JsonObject log = new JsonObject();
            String time = StatisticsRoutes.now();
            log.addProperty("devno", devNo);
            log.addProperty("day", time.substring(0, 10));
            log.addProperty("time", time);
            log.addProperty("eventName", event);
            int operator = settings.has("operator") ? settings.get("operator").getAsInt() : 0;
            log.addProperty("operator", OPERATORS.getOrDefault(operator, String.valueOf(operator)));
            log.add("userName", request.user().get("phone"));
            log.add("userNickName", request.user().get("nickname"));
            store.insert("directcurrentlogs", log);
        }
        return Reply.ok(null, "设置成功");
    }

    private static final String[] CONDITIONER_BRANDS = {"格力", "美的"};

    private static Reply irReply(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("message", "ok");
        reply.add("data", data);
        return Reply.raw(reply.toString());
    }

    /** The device's recorded rows of a day ("yyyyMMdd" or "yyyy-MM-dd"; none: every day), of one event type if given. */
    private static JsonArray recorded(Store store, String devno, String date, String eventtype) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.findAll("states", "devno", devno)) {
            if (date != null && !date.isEmpty() && !date.replace("-", "").equals(row.get("day").getAsString())) continue;
            if (eventtype != null && !eventtype.isEmpty() && !(row.has("eventtype") && eventtype.equals(row.get("eventtype").getAsString()))) continue;
            rows.add(row.deepCopy());
        }
        return rows;
    }

    private static Object readings(Store store, String devno) {
        JsonObject device = store.find("devices", "devNo", devno);
        if (device == null) {
            return Reply.error(404, "设备不存在");
        }
        JsonObject states = device.has("states") ? device.getAsJsonObject("states") : new JsonObject();
        JsonArray groups = new JsonArray();
        JsonObject main = new JsonObject();
        main.addProperty("name", "总路");
        JsonArray readings = new JsonArray();
        readings.add(reading(states, "electric", "电流", "A", "总路"));
        readings.add(reading(states, "voltage", "电压", "V", "总路"));
        readings.add(reading(states, "ntemp", "温度", "℃", "总路"));
        readings.add(reading(states, "powerrate", "功率", "W", "总路"));
        main.add("states", readings);
        groups.add(main);
        JsonObject energy = new JsonObject();
        energy.addProperty("name", "电量");
        JsonArray total = new JsonArray();
        total.add(reading(states, "power", "用电量", "kWh", "电量"));
        energy.add("states", total);
        groups.add(energy);
        return groups;
    }

    private static JsonObject reading(JsonObject states, String ability, String name, String unit, String group) {
        JsonObject reading = new JsonObject();
        reading.addProperty("abilityIdentity", ability);
        reading.addProperty("name", name);
        reading.addProperty("value", states.has(ability) ? states.get(ability).getAsString() : "0");
        reading.addProperty("unit", unit);
        reading.addProperty("image", "");
        reading.addProperty("group", group);
        reading.addProperty("scaleFactor", "1");
        return reading;
    }

    private static JsonObject parameters(Store store, String category, String devno) {
        synchronized (store) {
            for (JsonObject row : store.findAll("parameters", "devno", devno)) {
                if (category.equals(row.get("category").getAsString())) {
                    return row;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("category", category);
            row.addProperty("devno", devno);
            row.add("groups", factoryGroups());
            return store.insert("parameters", row);
        }
    }

    private static JsonObject bySid(JsonArray groups, int sid) {
        for (JsonElement group : groups) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonArray params = item.getAsJsonObject().getAsJsonArray("items");
                if (params == null) continue;
                for (JsonElement param : params) {
                    if (param.getAsJsonObject().get("Sid").getAsInt() == sid) {
                        return param.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonArray factoryGroups() {
        JsonArray groups = new JsonArray();
        groups.add(group("电流", item("过载", param(1, "故障值", 63, 1, 80, "A"), param(2, "报警值", 60, 1, 80, "A"),
                param(3, "动作延迟", 10, 1, 60, "s"))));
        groups.add(group("电压", item("过压", param(4, "故障值", 250, 230, 280, "V"), param(5, "报警值", 240, 230, 280, "V"),
                param(6, "动作延时", 5, 1, 60, "s"), param(7, "自恢复值", 245, 220, 270, "V")),
                item("欠压", param(8, "故障值", 200, 100, 210, "V"), param(9, "报警值", 190, 100, 210, "V"),
                        param(10, "动作延时", 5, 1, 60, "s"), param(11, "自恢复值", 190, 150, 220, "V"))));
        groups.add(group("温度", item("过温", param(12, "故障值", 80, 40, 100, "℃"), param(13, "报警值", 75, 40, 100, "℃"))));
        groups.add(group("功率", item("过功率", param(14, "故障值", 13860, 1000, 20000, "W"), param(15, "报警值", 13200, 1000, 20000, "W"))));
        groups.add(group("电量", item("过电量", param(16, "故障值", 1000, 1, 9999, "kWh"), param(17, "报警值", 800, 1, 9999, "kWh"))));
        groups.add(group("漏电流", item("漏电", param(18, "故障值", 30, 10, 100, "mA"), param(19, "报警值", 24, 10, 100, "mA"))));
        groups.add(group("恶性负载", item("恶性负载", switchParam(20, "预警检测"), switchParam(21, "故障检测"))));
        // Fire detection sensitivity: 0 high, 1 medium, 2 low.
        groups.add(group("打火检测", item("打火检测", param(22, "预警检测", 1, 0, 2, ""), param(23, "故障检测", 1, 0, 2, ""))));
        JsonObject check = new JsonObject();
        check.addProperty("name", "漏电自检");
        check.addProperty("icon", "");
        JsonArray schedule = new JsonArray();
        String[] names = {"日", "时", "分", "启用", "场景"};
        int[] values = {1, 10, 0, 1, 1};
        for (int i = 0; i < names.length; i++) {
            JsonObject value = new JsonObject();
            value.addProperty("name", names[i]);
            value.addProperty("icon", "");
            value.addProperty("value", values[i]);
            schedule.add(value);
        }
        check.add("items", schedule);
        groups.add(check);
        return groups;
    }

    private static JsonObject group(String name, JsonObject... items) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("icon", "");
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        group.add("items", array);
        return group;
    }

    private static JsonObject item(String name, JsonObject... params) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("icon", "");
        item.addProperty("value", 0);
        JsonArray array = new JsonArray();
        for (JsonObject param : params) {
            array.add(param);
        }
        item.add("items", array);
        return item;
    }

    private static JsonObject param(int sid, String name, int value, int min, int max, String unit) {
        JsonObject param = new JsonObject();
        param.addProperty("Sid", sid);
        param.addProperty("ItemCN", name);
        param.addProperty("Value", value);
        param.addProperty("Min", min);
        param.addProperty("Max", max);
        param.addProperty("Step", 1);
        param.addProperty("Scale", 0);
        param.addProperty("Unit", unit);
        param.addProperty("Enabled", true);
        param.addProperty("HasSwitch", true);
        return param;
    }

    /** A parameter that is only switched on or off (value 0..1, step 1). */
    private static JsonObject switchParam(int sid, String name) {
        return param(sid, name, 1, 0, 1, "");
    }
}
