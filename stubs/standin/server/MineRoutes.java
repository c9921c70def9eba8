/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the "mine" area.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import standin.devices.StandInDevices;

/**
 * Account changes (password, phone, nickname, cancellation), homes (create, change, delete, members,
 * invitations, join codes, member rights), sign-in and device logs, and the push settings.
 *
 * Tables: "homes" (see AccountRoutes; "members" holds {userId, userName, userPhone, userRole,
 * effectiveTime}, the owner is listed as "admin" on every read), "invitations" {id, homeId,
 * fromUserId, phone, name, role, effectiveTime, status, time}, "joincodes" {joinCode, homeId, role},
 * "memberpermissions" {homeId, userId, type, setAll, idList}, "loginlogs" (written by AccountRoutes
 * at each login), "pushsettings" {userId, the four push switches}; the device logs "operationlogs",
 * "devicestatelogs", "devicenotices" (written by deviceEvent for each command a device is sent,
 * over HTTP or MQTT, and each change of its state or link it reports), "scenelogs" (a sample row for
 * the first home); each row holds its home's homeId. The alarm messages are WarnRoutes' "warns".
 */
public final class MineRoutes implements RouteGroup {

    static final String PENDING = "待接受";

    @Override
    public void register(Router router, Store store) {
        seedLogs(store);
        // What devices are told over MQTT (by the app, or by this server: told already) and report.
        StandInDevices.heard = (data, report) -> {
            JsonObject reported = JsonParser.parseString(report).getAsJsonObject();
            JsonObject device = store.find("devices", "devNo", text(reported, "devno"));
            if (device != null) {
                JsonObject told = JsonParser.parseString(data).getAsJsonObject();
                if (text(told, "state").startsWith("-")) {
                    told.remove("state");
                }
                // The row, whole as it is listed, takes on the whole state the device reported (a
                // reset detector's alarm ends).
                RoomGatewayRoutes.wholeState(device);
                JsonObject taken = reported.deepCopy();
                taken.remove("time");
                boolean byServer = DeviceControlRoutes.SENT.remove(text(device, "devNo") + data);
                deviceEvent(store, device, byServer || told.size() == 0 ? null : told, taken, null);
            }
        };

        // ---- account ----
        router.put("/v3/users/modify/password", request -> {
            JsonObject user = request.user();
            if (!user.get("password").getAsString().equals(request.field("oldPwd"))) {
                return Reply.error(400, "原密码错误");
            }
            if (!String.valueOf(request.field("firstPwd")).equals(request.field("secondPwd"))) {
                return Reply.error(400, "两次密码不一致");
            }
            user.addProperty("password", request.field("firstPwd"));
            return Reply.ok(null, "修改成功");
        });
        router.open("PUT", "/v3/users/reset/password", request -> {
            JsonObject user = store.find("users", "phone", request.field("phone"));
            if (user == null) {
                return Reply.error(404, "用户不存在");
            }
            if (!codeIssued(store, request.field("phone"), request.field("code"))) {
                return Reply.error(400, "验证码错误");
            }
            user.addProperty("password", request.field("firstPwd"));
            return Reply.ok(null, "密码重置成功");
        });
        router.post("/v4/user/first/setpassword", request -> {
            if (!String.valueOf(request.field("pwd1")).equals(request.field("pwd2"))) {
                return Reply.error(400, "两次密码不一致");
            }
            request.user().addProperty("password", request.field("pwd1"));
            return Reply.ok(null, "密码设置成功");
        });
        router.put("/v3/users/modify/userinfo", request -> {
            JsonObject body = request.json();
            for (String key : new String[]{"nickname", "imgurl"}) {
                if (body.has(key)) {
                    request.user().add(key, body.get(key));
                }
            }
            return Reply.ok(null, "修改成功");
        });
        router.put("/v3/users/modify/headimage", request -> {
            JsonObject body = request.json();
            for (String key : body.keySet()) {
                request.user().add("imgurl", body.get(key));
            }
            return Reply.ok(null, "修改成功");
        });
        router.put("/v3/users/modify/phone", request -> {
            String phone = request.field("phone");
            if (!codeIssued(store, phone, request.field("code"))) {
                return Reply.error(400, "验证码错误");
            }
            if (store.find("users", "phone", phone) != null) {
                return Reply.error(400, "该手机号已注册");
            }
            request.user().addProperty("phone", phone);
            return Reply.ok(null, "修改成功");
        });
        router.put("/v4/user/cancel", request -> {
            JsonObject user = request.user();
            if (!codeIssued(store, user.get("phone").getAsString(), request.field("code"))) {
                return Reply.error(400, "验证码错误");
            }
            String id = user.get("id").getAsString();
            store.delete("tokens", "userId", id);
            store.delete("users", "id", id);
            return Reply.ok(null, "账号已注销");
        });
        router.get("/v3/users/account-devices", request ->
                store.findAll("pushdevices", "userId", userId(request)));
        router.get("/v4/log/login", request -> {
            List<JsonObject> logs = store.findAll("loginlogs", "userId", userId(request));
            List<JsonObject> out = new ArrayList<>();
            for (int i = logs.size() - 1; i >= 0; i--) {
                out.add(logs.get(i).deepCopy());
            }
            return page(out, request);
        });
        router.get("/v4/user/getPushNoticeSetting", request -> pushSettings(store, request));
        router.post("/v4/user/setPushNoticeSetting", request -> {
            JsonObject settings = pushSettings(store, request);
            JsonObject body = request.json();
            for (String key : body.keySet()) {
                settings.add(key, body.get(key));
            }
            return settings;
        });

        // ---- homes ----
        router.post("/v3/homes", request -> {
            JsonObject home = new JsonObject();
            home.addProperty("homename", request.field("homename"));
            home.addProperty("homeimg", request.field("homeimg"));
            home.addProperty("city", "");
            home.addProperty("homeaddr", "");
            home.add("ownerId", request.user().get("id"));
            home.add("members", new JsonArray());
            ProjectRoutes.copyProjectFields(request.json(), home);
            // A home posted without a region goes to the first region, as RegionRoutes puts the first home.
            if (!home.has("areaId")) {
                home.add("areaId", store.find("areas", "name", RegionRoutes.FIRST_AREA).get("id"));
            }
            store.insert("homes", home);
            JsonObject data = home.deepCopy();
            data.add("homeId", home.get("id"));
            data.remove("members");
            return Reply.ok(data, "创建成功");
        });
        router.put("/v3/homes", request -> {
            JsonObject body = request.json();
            String id = body.has("homeId") ? body.get("homeId").getAsString() : request.field("id");
            JsonObject home = store.find("homes", "id", id);
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            for (String key : new String[]{"homename", "homeimg", "province", "city", "area", "homeaddr", "location"}) {
                if (body.has(key)) {
                    home.add(key, body.get(key));
                }
            }
            ProjectRoutes.copyProjectFields(body, home);
            return Reply.ok(null, "修改成功");
        });
        router.get("/v3/homes/invitation/list", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inv : store.findAll("invitations", "phone", request.user().get("phone").getAsString())) {
                JsonObject home = store.find("homes", "id", inv.get("homeId").getAsString());
                JsonObject from = store.find("users", "id", inv.get("fromUserId").getAsString());
                JsonObject row = new JsonObject();
                row.add("invitationId", inv.get("id"));
                row.addProperty("title", "家庭邀请");
                row.addProperty("content", (from == null ? "" : from.get("nickname").getAsString()) + "邀请你加入"
                        + (home == null ? "" : home.get("homename").getAsString()));
                long time = inv.get("time").getAsLong();
                row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000)));
                row.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(time * 1000)));
                row.add("status", inv.get("status"));
                out.add(row);
            }
            // HomeInvationActivity counts its pages from 0.
            return page(out, request, 0);
        });
        router.get("/v3/homes/invitation/confirm", request -> {
            JsonObject inv = store.find("invitations", "id", request.param("invid"));
            if (inv == null || !inv.get("phone").getAsString().equals(request.user().get("phone").getAsString())) {
                return Reply.error(404, "邀请不存在");
            }
            if (!PENDING.equals(inv.get("status").getAsString())) {
                return Reply.error(400, "邀请已处理");
            }
            if ("ok".equals(request.param("result"))) {
                JsonObject home = store.find("homes", "id", inv.get("homeId").getAsString());
                if (home == null) {
                    return Reply.error(404, "家庭不存在");
                }
                addMember(home, request.user(), inv.get("name").getAsString(), inv.get("role").getAsString(),
                        inv.get("effectiveTime").getAsString());
                inv.addProperty("status", "已接受");
            } else {
                inv.addProperty("status", "已拒绝");
            }
            return Reply.ok(null);
        });
        router.post("/v3/homes/join", request -> {
            JsonObject qr;
            try {
                qr = JsonParser.parseString(String.valueOf(request.param("qr"))).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.error(400, "二维码无效");
            }
            JsonObject code = qr.has("joinCode") ? store.find("joincodes", "joinCode", qr.get("joinCode").getAsString()) : null;
            if (code == null) {
                return Reply.error(400, "二维码无效");
            }
            JsonObject home = store.find("homes", "id", code.get("homeId").getAsString());
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            if (isMember(home, userId(request))) {
                return Reply.error(400, "你已是该家庭成员");
            }
            addMember(home, request.user(), request.user().get("nickname").getAsString(),
                    code.get("role").getAsString(), code.get("effectiveTime").getAsString());
            return Reply.ok(null, "加入成功");
        });
        router.get("/v3/homes/{homeid}", request -> {
            JsonObject home = home(store, request.param("homeid"));
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            JsonObject data = home.deepCopy();
            data.addProperty("ownerId", home.get("ownerId").getAsString());
            data.add("members", members(store, home));
            return data;
        });
        router.delete("/v3/homes/{id}", request -> {
            JsonObject home = home(store, request.param("id"));
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            if (!home.get("ownerId").getAsString().equals(userId(request))) {
                return Reply.error(403, "只有家庭创建者可以删除家庭");
            }
            store.delete("homes", "id", request.param("id"));
            return Reply.ok(null, "删除成功");
        });
        router.delete("/v3/homes/{homeId}/members/{userId}", request -> {
            JsonObject home = home(store, request.param("homeId"));
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            JsonArray members = home.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsJsonObject().get("userId").getAsString().equals(request.param("userId"))) {
                    members.remove(i);
                    return Reply.ok(null, "操作成功");
                }
            }
            return Reply.error(404, "成员不存在");
        });
        router.put("/v3/homes/{homeId}/members", request -> {
            JsonObject home = home(store, request.param("homeId"));
            JsonObject member = home == null ? null : member(home, request.field("userId"));
            if (member == null) {
                return Reply.error(404, "成员不存在");
            }
            JsonObject body = request.json();
            if (body.has("userRemark")) {
                member.add("userName", body.get("userRemark"));
            }
            for (String key : new String[]{"userRole", "effectiveTime"}) {
                if (body.has(key)) {
                    member.add(key, body.get(key));
                }
            }
            return Reply.ok(null, "修改成功");
        });
        router.get("/v3/homes/{homeid}/invitation/send", request -> {
            JsonObject home = home(store, request.param("homeid"));
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            String phone = request.param("phone");
            if (phone.equals(request.user().get("phone").getAsString())) {
                return Reply.error(400, "不能邀请自己");
            }
            JsonObject invited = store.find("users", "phone", phone);
            if (invited == null) {
                return Reply.error(404, "该用户未注册");
            }
            if (isMember(home, invited.get("id").getAsString())) {
                return Reply.error(400, "该用户已是家庭成员");
            }
            JsonObject inv = new JsonObject();
            inv.add("homeId", home.get("id"));
            inv.add("fromUserId", request.user().get("id"));
            inv.addProperty("phone", phone);
            inv.addProperty("name", request.param("name") == null ? "" : request.param("name"));
            inv.addProperty("role", request.param("role"));
            inv.addProperty("effectiveTime", request.param("effectiveTime") == null ? "" : request.param("effectiveTime"));
            inv.addProperty("status", PENDING);
            inv.addProperty("time", System.currentTimeMillis() / 1000);
            store.insert("invitations", inv);
            return Reply.ok(null, "邀请已发送");
        });
        router.get("/v3/homes/{homeid}/invited/list", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inv : store.findAll("invitations", "homeId", request.param("homeid"))) {
                JsonObject invited = store.find("users", "phone", inv.get("phone").getAsString());
                JsonObject row = new JsonObject();
                row.add("Id", inv.get("id"));
                row.add("HomeId", inv.get("homeId"));
                row.add("UserId", inv.get("fromUserId"));
                row.addProperty("InvitedId", invited == null ? 0 : invited.get("id").getAsInt());
                row.add("InvitedName", inv.get("name"));
                row.add("InvitedPhone", inv.get("phone"));
                row.addProperty("Msg", "邀请加入家庭");
                row.add("Status", inv.get("status"));
                row.addProperty("Createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(inv.get("time").getAsLong() * 1000)));
                row.addProperty("Viewed", !PENDING.equals(inv.get("status").getAsString()));
                out.add(row);
            }
            return page(out, request);
        });
        router.get("/v3/linkages/invocation/list", request -> page(store.rows("linkageinvitations"), request));
        router.get("/v3/homes/{homeId}/joinCode", request -> {
            JsonObject home = home(store, request.param("homeId"));
            if (home == null) {
                return Reply.error(404, "家庭不存在");
            }
            JsonObject code = new JsonObject();
            code.addProperty("joinCode", UUID.randomUUID().toString().replace("-", ""));
            code.add("homeId", home.get("id"));
            code.add("homename", home.get("homename"));
            code.addProperty("role", request.param("role") == null ? "member" : request.param("role"));
            code.addProperty("effectiveTime", request.param("effectiveTime") == null ? "" : request.param("effectiveTime"));
            store.insert("joincodes", code);
            JsonObject qr = new JsonObject();
            qr.add("joinCode", code.get("joinCode"));
            qr.add("homename", home.get("homename"));
            return Reply.GSON.toJson(qr);
        });
        router.get("/v3/homes/{homeid}/member/permission", request -> {
            JsonObject granted = permission(store, request.param("homeid"), request.param("userid"), request.param("type"));
            JsonObject data = new JsonObject();
            data.addProperty("title", "device".equals(request.param("type")) ? "全部设备"
                    : "linkage".equals(request.param("type")) ? "全部联动" : "全部场景");
            boolean all = granted == null || "yes".equals(granted.get("setAll").getAsString());
            data.addProperty("isChecked", all);
            JsonArray groups = new JsonArray();
            for (JsonObject group : catalogue(store, request.param("homeid"), request.param("type"))) {
                // A scene or linkage is a group of no devices, granted by its own id.
                boolean groupChecked = all || group.getAsJsonArray("devices").size() > 0
                        || granted.getAsJsonArray("idList").contains(group.get("id"));
                for (JsonElement item : group.getAsJsonArray("devices")) {
                    JsonObject device = item.getAsJsonObject();
                    boolean checked = all || granted.getAsJsonArray("idList").contains(device.get("id"));
                    device.addProperty("isChecked", checked);
                    groupChecked &= checked;
                }
                group.addProperty("isChecked", groupChecked);
                group.addProperty("isShow", true);
                groups.add(group);
            }
            data.add("groups", groups);
            return data;
        });
        router.put("/v3/homes/{homeid}/member/permission", request -> {
            JsonObject body = request.json();
            String homeId = request.param("homeid");
            String type = body.get("type").getAsString();
            JsonObject granted = permission(store, homeId, body.get("userId").getAsString(), type);
            if (granted == null) {
                granted = new JsonObject();
                granted.addProperty("homeId", homeId);
                granted.add("userId", body.get("userId"));
                granted.addProperty("type", type);
                store.insert("memberpermissions", granted);
            }
            granted.add("setAll", body.get("setAll"));
            granted.add("idList", body.has("idList") ? body.get("idList") : new JsonArray());
            return Reply.ok(null, "设置成功");
        });

        // ---- logs and messages ----
        router.get("/v4/log/operation", request -> page(homeRows(store, "operationlogs", request), request));
        router.get("/v4/log/operationtoarea", request -> page(homeRows(store, "operationlogs", request), request));
        router.get("/v4/log/devicestate", request -> page(homeRows(store, "devicestatelogs", request), request));
        router.get("/v4/log/devicestatetoarea", request -> page(homeRows(store, "devicestatelogs", request), request));
        router.get("/v4/log/devicenotice", request -> page(typed(store, request), request));
        router.get("/v4/log/devicenoticetoarea", request -> page(typed(store, request), request));
        router.get("/v4/log/autolognoticetoarea", request -> page(ofMyHomes(store, request, store.rows("scenelogs")), request));
        router.get("/v3/devices/operation/{pageindex}/{pagesize}", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : store.rows("operationlogs")) {
                if (request.param("devno") == null || request.param("devno").equals(log.get("devno").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("type", log.get("operationType"));
                    row.add("position", log.get("roomName"));
                    row.add("name", log.get("devName"));
                    row.add("detail", log.get("content"));
                    row.add("time", log.get("time"));
                    out.add(row);
                }
            }
            return page(out, request);
        });
        router.get("/v4/warn/getlist/{pageindex}/{pagesize}", request -> page(alarms(store, request), request));
        router.get("/v4/security/setmarkread", request -> {
            // The alarms ("warns", read as marked by "Viewed"): one record (recordid), or every one up to maxid.
            int record = Integer.parseInt(request.param("recordid"));
            int max = Integer.parseInt(request.param("maxid"));
            for (JsonObject warn : store.table("warns")) {
                int id = warn.get("id").getAsInt();
                if (record > 0 ? id == record : id <= max) {
                    warn.addProperty("Viewed", true);
                }
            }
            return Reply.ok(null);
        });
    }

    // ---- homes ----

    private static JsonObject home(Store store, String id) {
        return store.find("homes", "id", id);
    }

    private static String userId(Request request) {
        return request.user().get("id").getAsString();
    }

    private static JsonObject member(JsonObject home, String userId) {
        for (JsonElement m : home.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isMember(JsonObject home, String userId) {
        return home.get("ownerId").getAsString().equals(userId) || member(home, userId) != null;
    }

    private static void addMember(JsonObject home, JsonObject user, String name, String role, String effectiveTime) {
        JsonObject member = new JsonObject();
        member.add("userId", user.get("id"));
        member.addProperty("userName", name == null || name.isEmpty() ? user.get("nickname").getAsString() : name);
        member.add("userPhone", user.get("phone"));
        member.addProperty("userRole", role);
        member.addProperty("effectiveTime", effectiveTime);
        home.getAsJsonArray("members").add(member);
    }

    /** The owner as "admin", then the members. */
    private static JsonArray members(Store store, JsonObject home) {
        JsonArray out = new JsonArray();
        JsonObject owner = store.find("users", "id", home.get("ownerId").getAsString());
        if (owner != null) {
            JsonObject admin = new JsonObject();
            admin.add("userId", owner.get("id"));
            admin.add("userName", owner.get("nickname"));
            admin.add("userPhone", owner.get("phone"));
            admin.addProperty("userRole", "admin");
            admin.addProperty("effectiveTime", "");
            out.add(admin);
        }
        for (JsonElement m : home.getAsJsonArray("members")) {
            out.add(m.deepCopy());
        }
        return out;
    }

    private static JsonObject permission(Store store, String homeId, String userId, String type) {
        for (JsonObject row : store.findAll("memberpermissions", "homeId", homeId)) {
            if (row.get("userId").getAsString().equals(userId) && row.get("type").getAsString().equals(type)) {
                return row;
            }
        }
        return null;
    }

    /**
     * What rights can be given: the home's devices by room (a device of no room in the default
     * room), or each of its scenes or linkages.
     */
    private static List<JsonObject> catalogue(Store store, String homeId, String type) {
        List<JsonObject> groups = new ArrayList<>();
        if ("device".equals(type)) {
            int fallback = RoomGatewayRoutes.defaultRoom(store, Integer.parseInt(homeId)).get("id").getAsInt();
            for (JsonObject room : store.findAll("rooms", "homeId", homeId)) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject device : store.findAll("devices", "homeId", homeId)) {
                    JsonElement roomId = device.get("roomId");
                    boolean roomless = roomId == null || roomId.isJsonNull() || store.find("rooms", "id", roomId.getAsString()) == null;
                    if (roomless ? room.get("id").getAsInt() == fallback : roomId.getAsInt() == room.get("id").getAsInt()) {
                        items.add(item(device.get("id").getAsInt(), text(device, "devName")));
                    }
                }
                groups.add(group(room.get("id").getAsInt(), room.get("roomName").getAsString(), items.toArray(new JsonObject[0])));
            }
        } else {
            for (JsonObject row : store.findAll("linkage".equals(type) ? "linkages" : "scenes", "homeId", homeId)) {
                groups.add(group(row.get("id").getAsInt(), row.get("sceneName").getAsString()));
            }
        }
        return groups;
    }

    /** The homes of the list that the signed-in user owns or is a member of. */
    static List<JsonObject> mine(Request request, List<JsonObject> homes) {
        homes.removeIf(home -> !isMember(home, userId(request)));
        return homes;
    }

    /**
     * The rows of the home's devices (gateways kept), scenes or linkages the signed-in user sees:
     * none of a home the user neither owns nor is a member of, else those under the rights saved
     * for them.
     */
    static List<JsonObject> allowed(Store store, Request request, String homeId, String type, List<JsonObject> rows) {
        JsonObject home = home(store, homeId);
        if (home == null || !isMember(home, userId(request))) {
            rows.clear();
        }
        JsonObject granted = permission(store, homeId, userId(request), type);
        if (granted != null && !"yes".equals(granted.get("setAll").getAsString())) {
            rows.removeIf(row -> !granted.getAsJsonArray("idList").contains(row.get("id"))
                    && (!"device".equals(type) || store.find("devices", "devNo", row.get("devNo").getAsString()) != null));
        }
        return rows;
    }

    private static JsonObject group(int id, String title, JsonObject... items) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("title", title);
        JsonArray devices = new JsonArray();
        for (JsonObject item : items) {
            devices.add(item);
        }
        group.add("devices", devices);
        return group;
    }

    private static JsonObject item(int id, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("icon", "");
        return item;
    }

    // ---- account ----

    private static boolean codeIssued(Store store, String phone, String code) {
        for (JsonObject issued : store.findAll("verifycodes", "phone", phone)) {
            if (issued.get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pushSettings(Store store, Request request) {
        JsonObject settings = store.find("pushsettings", "userId", userId(request));
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("userId", userId(request));
            settings.addProperty("PushDeviceAlarmToApp", 1);
            settings.addProperty("PushDeviceFaultToApp", 1);
            settings.addProperty("PushDeviceOffLineToApp", 1);
            settings.addProperty("PushDeviceStateToApp", 1);
            store.insert("pushsettings", settings);
        }
        return settings;
    }

    // ---- logs ----

    /**
     * The alarms of the user's homes and devices ("warns", see WarnRoutes), newest first, as the message list
     * reads them (InformationBean).
     */
    private static List<JsonObject> alarms(Store store, Request request) {
        List<JsonObject> warns = store.rows("warns");
        warns.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject warn : warns) {
            JsonObject home = home(store, warn.get("homeId").getAsString());
            JsonObject device = store.find("devices", "devNo", warn.get("devno").getAsString());
            // Of the devices the user may see there, as the project's header counts them.
            if (home == null || !isMember(home, userId(request)) || device != null
                    && allowed(store, request, text(home, "id"), "device", new ArrayList<>(List.of(device))).isEmpty()) {
                continue;
            }
            String notice = warn.get("noticeContent").getAsString();
            JsonArray items = new JsonArray();
            // Each reading the notice names after its colon, as "name:value" ("电流12.5A" gives "电流:12.5A").
            for (String item : notice.substring(notice.indexOf(':') + 1).trim().split("\\s+")) {
                items.add(item.replaceFirst("^([^0-9.]+)", "$1:"));
            }
            JsonObject row = new JsonObject();
            row.add("Id", warn.get("id"));
            row.addProperty("EventId", warn.get("id").getAsString());
            row.addProperty("Category", device == null ? "" : device.get("category").getAsString());
            row.addProperty("Createtime", warn.get("time").getAsString().replace(' ', 'T'));
            row.add("Devno", warn.get("devno"));
            row.add("NoticeTitle", warn.get("warnTp"));
            row.addProperty("NoticeContent", notice);
            row.addProperty("WarningLevel", "fault".equals(warn.get("kind").getAsString()) ? 3 : 1);
            row.add("AbilityIdentity", warn.get("kind"));
            row.addProperty("homeAddr", home.has("homeaddr") ? home.get("homeaddr").getAsString() : "");
            row.add("homename", home.get("homename"));
            row.addProperty("areapath", RegionRoutes.path(store, home.has("areaId") ? home.get("areaId").getAsInt() : 0));
            row.add("roomname", warn.get("roomname"));
            row.add("devname", warn.get("devname"));
            row.add("dataitems", items);
            row.addProperty("markRead", warn.has("Viewed") && warn.get("Viewed").getAsBoolean());
            out.add(row);
        }
        return out;
    }

    /**
     * Records what a device was told (told; null: nothing) by the user (null: its home's owner) in
     * the operation log, and takes on what it reported: a change of its "state" goes in the state
     * log and the "close" notices, a change of "connected" in the state log and the "offline" ones.
     */
    static void deviceEvent(Store store, JsonObject device, JsonObject told, JsonObject reported, String user) {
        synchronized (store) {
            JsonObject states = device.has("states") && device.get("states").isJsonObject()
                    ? device.getAsJsonObject("states") : new JsonObject();
            String state = text(states, "state");
            String connected = text(states, "connected");
            for (java.util.Map.Entry<String, JsonElement> value : reported.entrySet()) {
                states.add(value.getKey(), value.getValue());
            }
            device.add("states", states);
            JsonObject home = home(store, text(device, "homeId"));
            if (told != null) {
                JsonObject owner = home == null ? null : store.find("users", "id", text(home, "ownerId"));
                String done = "1".equals(text(told, "state")) ? "打开" : "0".equals(text(told, "state")) ? "关闭" : "设置";
                JsonObject op = deviceLog(device, home, done);
                op.addProperty("user", user != null ? user : owner == null ? "" : text(owner, "phone"));
                op.addProperty("operationType", "设备控制");
                op.addProperty("content", done + text(device, "devName"));
                store.insert("operationlogs", op);
            }
            if (!state.equals(text(states, "state"))) {
                deviceChange(store, device, home, "close", "状态变化", "1".equals(text(states, "state")) ? "打开" : "关闭");
            }
            if (!connected.isEmpty() && !connected.equals(text(states, "connected"))) {
                deviceChange(store, device, home, "offline", "设备上下线", "0".equals(text(states, "connected")) ? "离线" : "在线");
            }
        }
    }

    /** A row of the state log and of the notices of the type: the device is now in the state. */
    private static void deviceChange(Store store, JsonObject device, JsonObject home, String type, String title, String state) {
        store.insert("devicestatelogs", deviceLog(device, home, state));
        JsonObject notice = new JsonObject();
        notice.addProperty("type", type);
        notice.addProperty("title", title);
        notice.addProperty("content", text(device, "devName") + "已" + state);
        notice.addProperty("devname", text(device, "devName"));
        notice.addProperty("roomname", text(device, "roomName"));
        notice.addProperty("homename", home == null ? "" : text(home, "homename"));
        notice.add("homeId", device.get("homeId"));
        notice.addProperty("areapath", home == null ? "" : text(home, "homename") + "/" + text(device, "roomName"));
        notice.addProperty("time", System.currentTimeMillis() / 1000);
        store.insert("devicenotices", notice);
    }

    private static JsonObject deviceLog(JsonObject device, JsonObject home, String state) {
        JsonObject log = new JsonObject();
        log.addProperty("devName", text(device, "devName"));
        log.addProperty("roomName", text(device, "roomName"));
        log.addProperty("homename", home == null ? "" : text(home, "homename"));
        log.addProperty("areapath", home == null ? "" : text(home, "homename") + "/" + text(device, "roomName"));
        log.addProperty("state", state);
        log.addProperty("devno", text(device, "devNo"));
        log.add("homeId", device.get("homeId"));
        log.addProperty("time", System.currentTimeMillis() / 1000);
        return log;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The table's rows of the user's homes (of the device devno, if given), newest first. */
    private static List<JsonObject> homeRows(Store store, String table, Request request) {
        List<JsonObject> rows = ofMyHomes(store, request, store.rows(table));
        java.util.Collections.reverse(rows);
        String devno = request.param("devno");
        if (devno != null && !devno.isEmpty()) {
            rows.removeIf(r -> !devno.equals(r.get("devno").getAsString()));
        }
        return rows;
    }

    private static List<JsonObject> typed(Store store, Request request) {
        List<JsonObject> rows = ofMyHomes(store, request, store.rows("devicenotices"));
        java.util.Collections.reverse(rows);
        String type = request.param("type");
        if (type != null && !type.isEmpty()) {
            rows.removeIf(r -> !type.equals(r.get("type").getAsString()));
        }
        return rows;
    }

    /** The rows of the signed-in user's homes, of the asked one ("homeid") where one is given (0: all of them). */
    private static List<JsonObject> ofMyHomes(Store store, Request request, List<JsonObject> rows) {
        String asked = request.param("homeid");
        List<String> homes = new ArrayList<>();
        for (JsonObject home : mine(request, store.rows("homes"))) {
            homes.add(text(home, "id"));
        }
        rows.removeIf(r -> !homes.contains(text(r, "homeId"))
                || asked != null && !"0".equals(asked) && !asked.equals(text(r, "homeId")));
        return rows;
    }

    /** Page 0 and page 1 are both the first page (screens count from either). */
    static List<JsonObject> page(List<JsonObject> rows, Request request) {
        return page(rows, request, 1);
    }

    /** Page {pageindex} of pages counted from first (a lower index: the first page). */
    private static List<JsonObject> page(List<JsonObject> rows, Request request, int first) {
        String index = request.param("pageindex");
        String size = request.param("pagesize");
        if (index == null || size == null) {
            return rows;
        }
        int n = Integer.parseInt(size);
        int from = Math.max(0, Integer.parseInt(index) - first) * n;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }

    /** A scene run of the first home, as the backend would have recorded it. */
    private static void seedLogs(Store store) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject scene = new JsonObject();
        scene.addProperty("title", "回家");
        scene.addProperty("cname", "场景");
        scene.addProperty("category", "scene");
        scene.addProperty("areapath", "我的家");
        scene.addProperty("homename", "我的家");
        scene.add("homeId", store.find("homes", "homename", "我的家").get("id"));
        scene.addProperty("content", "场景\"回家\"已执行");
        scene.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now * 1000)));
        scene.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date(now * 1000)));
        store.insert("scenelogs", scene);
    }
}
