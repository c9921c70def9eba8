/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): one reply.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ok() wraps data in the envelope the app's beans read: {"code":200,"status":200,"msg":...,"data":...},
 * plus "total" when data is a list. error() is an HTTP error status whose body is the plain message:
 * the app (MyCallback) shows the error body as the message.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int status;
    private final String body;
    private final String contentType;

    private Reply(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("status", 200);
        envelope.addProperty("msg", msg);
        JsonElement json = GSON.toJsonTree(data);
        envelope.add("data", json);
        if (json.isJsonArray()) {
            envelope.addProperty("total", json.getAsJsonArray().size());
        }
        return new Reply(200, GSON.toJson(envelope), "application/json; charset=utf-8");
    }

    /** A 200 reply with this exact body (JSON text or, for String replies, any text). */
    public static Reply raw(String body) {
        return new Reply(200, body, "application/json; charset=utf-8");
    }

    /** A 200 reply with this HTML page as its body. */
    public static Reply html(String page) {
        return new Reply(200, page, "text/html; charset=utf-8");
    }

    public static Reply error(int status, String message) {
        return new Reply(status, message, "text/plain; charset=utf-8");
    }

    int status() {
        return status;
    }

    String body() {
        return body;
    }

    String contentType() {
        return contentType;
    }
}
