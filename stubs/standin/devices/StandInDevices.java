/*
 * Stand-in for the gateways and devices behind the MQTT broker (real hardware cannot be had here).
 * A plain MQTT client that listens to the command topics the app publishes to
 * (execute/<category>/<devno>, notice/<category>/<devno>) and answers on
 * report/<category>/<devno> the way the app reads it: a command that changes a device answers with
 * a "substate" report of the device's whole state, so a switch turned on reads back on; queries
 * answer with what was stored before (or a plain empty value). A device's state starts from the
 * whole state the backend listed it with (DeviceStates); a state a device reports by itself (on
 * report/#, not one of these answers) becomes its state and is told on, as the answers are. Also
 * starts the local gateway (StandInGateway) for UDP discovery and TCP.
 */
package standin.devices;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class StandInDevices implements MqttCallbackExtended {

    private static StandInDevices instance;

    /**
     * Told of each command that set values: the values as sent and the state then reported (the
     * backend logs them); and of each state a device reports by itself ("{}" told, its whole state).
     */
    public static volatile java.util.function.BiConsumer<String, String> heard;

    private final MqttAsyncClient client;
    /** State of each device, by "<category>/<devno>/<targetId>". */
    private final Map<String, JSONObject> states = new HashMap<>();
    /** Settings ("setting"/"write") by device key and setting name. */
    private final Map<String, JSONObject> settings = new HashMap<>();
    /** What a "set" stored for a query target (e.g. electricityBoxInfo), by device key and target. */
    private final Map<String, String> stored = new HashMap<>();
    /** Timers by device key. */
    private final Map<String, JSONArray> timers = new HashMap<>();
    private int nextTimerId = 1;
    /** The reports this stand-in published and has not yet heard back from the broker. */
    private final java.util.List<String> answered = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    /** Counted down once the command topics are subscribed. */
    private final java.util.concurrent.CountDownLatch subscribed = new java.util.concurrent.CountDownLatch(1);

    /**
     * Connects to the broker, subscribes the command topics and starts the local gateway. Once per
     * process; later calls return the running one.
     */
    public static synchronized StandInDevices start(String brokerUrl) {
        if (instance == null) {
            try {
                instance = new StandInDevices(brokerUrl);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in devices cannot reach " + brokerUrl, e);
            }
            StandInGateway.start();
        }
        return instance;
    }

    /**
     * What the device reports to a query of actionTarget from now on, as if a "set" had stored it
     * (e.g. the lines an intelligent box has wired, "getLine").
     */
    public synchronized void report(String category, String devno, String actionTarget, String data) {
        stored.put(category + "/" + devno + "/" + devno + "/" + actionTarget, data);
    }

    private StandInDevices(String brokerUrl) throws Exception {
        client = new MqttAsyncClient(brokerUrl, "standin-devices-" + System.nanoTime(), new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        client.connect(options).waitForCompletion(10000);
        if (!subscribed.await(30, java.util.concurrent.TimeUnit.SECONDS)) {
            throw new IllegalStateException("command topics not subscribed");
        }
    }

    /**
     * Subscribes the command topics after each (re)connect, as the app's own client does: the
     * broker may drop a connection whose SUBSCRIBE comes right after its CONNACK (moquette 0.17 can
     * read it before it marks the connection connected), and the client then connects again.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        try {
            client.subscribe(new String[]{"execute/#", "notice/#", "report/#"}, new int[]{1, 1, 1}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    subscribed.countDown();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable error) {
                }
            });
        } catch (MqttException e) {
            // The connection is lost again; the next reconnect subscribes.
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
            if (!topic.startsWith("report/")) {
                answer(topic, payload);
            } else if (!answered.remove(payload)) {
                reported(topic, payload);
            }
        } catch (Exception e) {
            // Not a command this stand-in reads (another client's notice, text that is not JSON).
        }
    }

    private synchronized void answer(String topic, String payload) throws Exception {
        String[] parts = topic.split("/");
        if (parts.length != 3) {
            return;
        }
        String gateway = parts[1] + "/" + parts[2];
        String reportTopic = "report/" + gateway;
        JSONObject command = JSON.parseObject(payload);
        String actionType = command.getString("actionType");
        String actionTarget = command.getString("actionTarget");
        String targetId = command.getString("targetId");
        if (targetId == null || targetId.isEmpty()) {
            targetId = parts[2];
        }
        String data = decode(command.getString("data"));
        String key = gateway + "/" + targetId;

        if ("setting".equals(actionType)) {
            JSONObject values = JSON.parseObject(data);
            String name = values.getString("name");
            if ("read".equals(actionTarget)) {
                JSONObject saved = settings.get(key + "/" + name);
                reply(reportTopic, actionType, actionTarget, targetId, (saved != null ? saved : values).toJSONString());
            } else if ("write".equals(actionTarget)) {
                settings.put(key + "/" + name, values);
                JSONObject confirm = new JSONObject();
                confirm.put("actionType", actionType);
                confirm.put("actionTarget", actionTarget);
                confirm.put("targetId", targetId);
                confirm.put("evtId", command.getString("evtId"));
                confirm.put("result", 1);
                publish(reportTopic, confirm.toJSONString());
            }
        } else if ("timer".equals(actionTarget)) {
            JSONArray list = timers.computeIfAbsent(key, k -> new JSONArray());
            JSONObject result = new JSONObject();
            if ("get".equals(actionType)) {
                reply(reportTopic, actionType, actionTarget, targetId, list.toJSONString());
                return;
            } else if ("update".equals(actionType)) {
                JSONObject timer = JSON.parseObject(data);
                if (timer.getInteger("timeID") == null || timer.getInteger("timeID") == 0) {
                    timer.put("timeID", nextTimerId++);
                } else {
                    removeTimer(list, timer.getInteger("timeID"));
                }
                list.add(timer);
                result.put("timeID", timer.getInteger("timeID"));
            } else if ("delete".equals(actionType)) {
                Integer timeID = JSON.parseObject(data).getInteger("timeID");
                removeTimer(list, timeID);
                result.put("timeID", timeID);
            }
            result.put("result", 1);
            result.put("AllTimerCnt", list.size());
            reply(reportTopic, actionType, actionTarget, targetId, result.toJSONString());
        } else if ("set".equals(actionType)) {
            stored.put(key + "/" + actionTarget, data);
            reply(reportTopic, actionType, actionTarget, targetId, "{\"result\":1}");
        } else if ("get".equals(actionType) || "report".equals(actionType)) {
            String saved = stored.get(key + "/" + actionTarget);
            reply(reportTopic, actionType, actionTarget, targetId, saved != null ? saved : plainValue(actionTarget, parts));
        } else if ("invoke".equals(actionType) && "update".equals(actionTarget)) {
            JSONObject progress = new JSONObject();
            progress.put("category", parts[1]);
            progress.put("devno", parts[2]);
            progress.put("progress", 100);
            reply(reportTopic, actionType, actionTarget, targetId, progress.toJSONString());
        } else if (data.startsWith("{")) {
            // A command that sets values (turn, brightness, mode, ...): the device takes them on and
            // reports its whole state.
            JSONObject state = states.computeIfAbsent(key, k -> JSON.parseObject(DeviceStates.wholeOf(devNo(k))));
            JSONObject values = JSON.parseObject(data);
            // A scene's action names the ability it sets, as the scene catalogue offers it: "turn"
            // sets the device's on/off state.
            if (values.containsKey("turn")) {
                values.put("state", values.remove("turn"));
            }
            // A "turn" to a state below 0 asks (-1: report your state, -2: mend the link); it sets nothing.
            if (values.getInteger("state") != null && values.getInteger("state") < 0) {
                values.remove("state");
            }
            state.putAll(values);
            DeviceStates.settle(targetId, state, values);
            state.put("devno", targetId);
            state.put("connected", 1);
            state.put("time", System.currentTimeMillis());
            reply(reportTopic, "substate", actionTarget, targetId, state.toJSONString());
            if (heard != null) {
                heard.accept(data, state.toJSONString());
            }
        }
    }

    /** A state a device reported by itself: it is the device's state now. */
    private synchronized void reported(String topic, String payload) {
        JSONObject report = JSON.parseObject(payload);
        String[] parts = topic.split("/");
        String targetId = report.getString("targetId");
        if (!"substate".equals(report.getString("actionType")) || parts.length != 3 || targetId == null) {
            return;
        }
        String key = parts[1] + "/" + parts[2] + "/" + targetId;
        JSONObject state = states.computeIfAbsent(key, k -> JSON.parseObject(DeviceStates.wholeOf(devNo(k))));
        state.putAll(JSON.parseObject(decode(report.getString("data"))));
        state.put("devno", targetId);
        if (heard != null) {
            heard.accept("{}", state.toJSONString());
        }
    }

    /** The device number in a device key ("<category>/<devno>/<targetId>"). */
    private static String devNo(String key) {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    /** What a device answers to a query nothing was stored for. */
    private static String plainValue(String actionTarget, String[] parts) {
        switch (actionTarget == null ? "" : actionTarget) {
            case "getdata":
                String phase = "{\"voltage\":\"220.0\",\"electricity\":\"0.0\"}";
                return "{\"lineData\":{\"normalCount\":0,\"alarmCount\":0,\"falutCount\":0,\"offlineCount\":0},"
                        + "\"realData\":{\"phaseA\":" + phase + ",\"phaseB\":" + phase + ",\"phaseC\":" + phase + "}}";
            case "electricityBoxInfo":
                return "{\"category\":\"" + parts[1] + "\",\"lines\":[]}";
            case "updateinfo":
                return "{\"version\":\"1.0.0\",\"newversion\":\"1.0.0\",\"iscan\":false}";
            case "getSafeData":
                return "{\"index\":\"1\",\"indexInfo\":\"安全\",\"indexDetail\":\"暂无风险\"}";
            case "getNengHaodata":
                return "{\"sivenData\":[0,0,0,0,0,0,0],\"sivenPaiHang\":[]}";
            case "getLine":
                return "[]";
            default:
                return "{}";
        }
    }

    private static void removeTimer(JSONArray list, Integer timeID) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (timeID != null && timeID.equals(list.getJSONObject(i).getInteger("timeID"))) {
                list.remove(i);
            }
        }
    }

    private void reply(String topic, String actionType, String actionTarget, String targetId, String data) throws Exception {
        JSONObject report = new JSONObject();
        report.put("actionType", actionType);
        report.put("actionTarget", actionTarget);
        report.put("targetId", targetId);
        report.put("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)));
        publish(topic, report.toJSONString());
    }

    private void publish(String topic, String payload) throws Exception {
        answered.add(payload);
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    private static String decode(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
