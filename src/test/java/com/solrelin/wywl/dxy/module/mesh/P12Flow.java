package com.solrelin.wywl.dxy.module.mesh;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.module.pagehome.P10Flow;

import standin.server.StandInServer;

/**
 * Where the P12 tests start: a mesh device in the home's default room as the server keeps it once
 * added (its MAC as device number, its mesh address in devParams and its keys in devParams2, from
 * which the project's device list puts the node into the phone's mesh), out of Bluetooth reach and
 * online through the home's gateway.
 */
public final class P12Flow {

    private P12Flow() {
    }

    public static JsonObject meshDevice(StandInServer server, String category, String name, String mac, int meshId) {
        JsonObject device = P10Flow.device(server, category, name);
        device.addProperty("devNo", mac);
        device.getAsJsonObject("states").addProperty("devno", mac);
        device.addProperty("devParams", "{\"meshid\":\"" + meshId + "\",\"mac\":\"" + mac + "\"}");
        device.addProperty("devParams2", "{\"deviceUUID\":\"00112233445566778899AABBCCDDEEFF\","
                + "\"deviceKey\":\"00112233445566778899AABBCCDDEEFF\",\"appKeyIndex\":\"0\",\"netKeyIndex\":\"0\"}");
        return device;
    }
}
