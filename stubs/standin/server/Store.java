/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): what the app posted, in memory.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Named tables of JSON rows, shared by every route class of one server, so that a read shows what an
 * earlier post wrote. insert() gives a row without "id" the table's next id (1, 2, ...). The "users"
 * table holds the accounts and "tokens" the tokens logins issued ({"token", "userId"}).
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    /** The live rows of a table (created empty on first use); lock on the Store to iterate. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** A copy of the rows of a table, safe to hand out as reply data. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : table(table)) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    public synchronized int nextId(String table) {
        int id = Math.max(lastIds.getOrDefault(table, 0), maxId(table)) + 1;
        lastIds.put(table, id);
        return id;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, field, value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Removes the rows whose field equals value; true if any was removed. */
    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> matches(row, field, value));
    }

    /** Issues a new token for the user. */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("token", token);
        row.add("userId", user.get("id"));
        table("tokens").add(row);
        return token;
    }

    /** The user a token was issued to, or null (also for a null token). */
    public synchronized JsonObject userOfToken(String token) {
        if (token == null) {
            return null;
        }
        JsonObject row = find("tokens", "token", token);
        return row == null ? null : find("users", "id", row.get("userId").getAsString());
    }

    private int maxId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            JsonElement id = row.get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max;
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        JsonElement element = row.get(field);
        String text = element == null || element.isJsonNull() ? null
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
        return Objects.equals(text, value == null ? null : String.valueOf(value));
    }
}
