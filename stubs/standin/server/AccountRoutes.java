/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the account endpoints.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/**
 * Phone codes, login by password and by SMS code, registration, user info, the device registration
 * after a login, and the signed-in user's homes. One account exists from the start: phone 13800000000,
 * password 123456, with one home. No SMS goes out: every code request issues SMS_CODE to that phone.
 *
 * Tables: "users" {id, phone, password, nickname, imgurl, roletype}, "verifycodes" {phone, type, code},
 * "pushdevices" (what register-device posts, with userId), "homes" {id, homename, city, homeaddr,
 * ownerId, members}.
 */
public final class AccountRoutes implements RouteGroup {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    public static final String SMS_CODE = "246810";

    @Override
    public void register(Router router, Store store) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", PHONE);
        account.addProperty("password", PASSWORD);
        account.addProperty("nickname", "用户" + PHONE.substring(7));
        account.addProperty("imgurl", "");
        account.addProperty("roletype", "");
        store.insert("users", account);
        JsonObject home = new JsonObject();
        home.addProperty("homename", "我的家");
        home.addProperty("city", "");
        home.addProperty("homeaddr", "");
        home.add("ownerId", account.get("id"));
        home.add("members", new JsonArray());
        store.insert("homes", home);

        router.open("POST", "/v3/Authorizations/verifycode/get", request -> {
            JsonObject code = new JsonObject();
            code.addProperty("phone", request.field("phone"));
            code.addProperty("type", request.field("type"));
            // Issued codes are never removed or marked used, so once a phone has asked, 246810
            // stays valid for it in every later code check, login and registration.
            code.addProperty("code", SMS_CODE);
            store.insert("verifycodes", code);
            return Reply.ok(null, "验证码已发送");
        });
        router.open("POST", "/v3/Authorizations/verifycode/check", request ->
                codeIssued(store, request.field("phone"), request.field("code"))
                        ? Reply.ok(null) : Reply.error(400, "验证码错误"));
        router.open("POST", "/v4/user/login/password", request -> {
            JsonObject user = store.find("users", "phone", request.field("phone"));
            if (user == null) {
                return Reply.error(404, "用户不存在");
            }
            if (!user.get("password").getAsString().equals(request.field("pwd"))) {
                return Reply.error(400, "登录密码错误");
            }
            return token(store, user, "密码登录");
        });
        router.open("POST", "/v3/user/login/verifycode", request -> {
            if (!codeIssued(store, request.field("phone"), request.field("code"))) {
                return Reply.error(400, "验证码错误");
            }
            JsonObject user = store.find("users", "phone", request.field("phone"));
            return user == null ? Reply.error(404, "用户不存在") : token(store, user, "验证码登录");
        });
        router.open("POST", "/v3/user/registertoecloud", request -> {
            String phone = request.field("phone");
            if (!codeIssued(store, phone, request.field("code"))) {
                return Reply.error(400, "验证码错误");
            }
            if (store.find("users", "phone", phone) != null) {
                return Reply.error(400, "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", request.field("password"));
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("imgurl", "");
            user.addProperty("roletype", "");
            store.insert("users", user);
            return Reply.ok(null, "注册成功");
        });

        router.post("/v3/users/register-device", request -> {
            JsonObject device = request.json();
            device.add("userId", request.user().get("id"));
            store.insert("pushdevices", device);
            return Reply.ok(null);
        });
        router.get("/v4/user/check/ishaspwd", request -> {
            String password = request.user().get("password").getAsString();
            return !password.isEmpty();
        });
        router.get("/v3/users/userInfo", request -> {
            JsonObject user = request.user();
            JsonObject info = new JsonObject();
            info.add("id", user.get("id"));
            info.add("phone", user.get("phone"));
            info.add("nickname", user.get("nickname"));
            info.add("imgurl", user.get("imgurl"));
            info.add("roletype", user.get("roletype"));
            info.addProperty("pwd", passwordDigest(user.get("password").getAsString()));
            info.add("weixin", user.get("weixin"));
            info.add("weibo", user.get("weibo"));
            return info;
        });
        router.post("/v3/sns/{platform}/unbind", request -> {
            request.user().remove(request.param("platform"));
            return Reply.ok(null, "解绑成功");
        });
        router.get("/v3/homes", request -> {
            List<JsonObject> homes = store.rows("homes");
            String userId = request.user().get("id").getAsString();
            homes.removeIf(h -> !h.get("ownerId").getAsString().equals(userId) && !isMember(h, userId));
            return homes;
        });
    }

    /** Whether the user is listed in the home's "members" (MineRoutes adds them). */
    private static boolean isMember(JsonObject home, String userId) {
        for (com.google.gson.JsonElement member : home.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean codeIssued(Store store, String phone, String code) {
        for (JsonObject issued : store.findAll("verifycodes", "phone", phone)) {
            if (issued.get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Issues a token and writes the sign-in log row MineRoutes serves. */
    private static Reply token(Store store, JsonObject user, String loginType) {
        JsonObject log = new JsonObject();
        log.add("userId", user.get("id"));
        log.add("userName", user.get("phone"));
        log.addProperty("loginType", loginType);
        log.addProperty("clientType", "Android");
        log.addProperty("clientInfo", "APP");
        log.addProperty("clientIP", "127.0.0.1");
        log.addProperty("time", System.currentTimeMillis() / 1000);
        store.insert("loginlogs", log);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", store.issueToken(user));
        data.addProperty("token_type", "Bearer");
        // expires_in is a fixed 604800 seconds (seven days), and this class never expires or
        // revokes the token itself.
        data.addProperty("expires_in", 7 * 24 * 3600);
        return Reply.ok(data, "登录成功");
    }

    /**
     * The password digest user info carries: hex of SHA-1 over MD5 of "D" + password + "R", upper
     * case (the app compares its last 15 characters with the same digest of what the user types).
     */
    static String passwordDigest(String password) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("D" + password + "R").getBytes(StandardCharsets.UTF_8));
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(md5);
        return new BigInteger(1, sha1).toString(16).toUpperCase();
    }
}
