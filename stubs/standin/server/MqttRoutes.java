/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the MQTT credentials.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * POST /v3/token/MQTT/applyToken: the signed-in user applies for MQTT credentials for one client
 * ({"clientId": ...}); the reply's data is {clientId, username, token}, kept in "mqtttokens". The
 * broker here (moquette, anonymous) accepts them without checking.
 */
public final class MqttRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        router.post("/v3/token/MQTT/applyToken", request -> {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("clientId", request.field("clientId"));
            credentials.add("username", request.user().get("phone"));
            credentials.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            credentials.add("userId", request.user().get("id"));
            store.insert("mqtttokens", credentials);
            JsonObject data = credentials.deepCopy();
            data.remove("userId");
            data.remove("id");
            return data;
        });
    }
}
