package com.solrelin.wywl.dxy.MQTT;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.BuildConfig;
import com.solrelin.wywl.dxy.bean.AirMateMLCreateDingShiBean;
import com.solrelin.wywl.dxy.bean.AirMateMLDeleteDingShiBean;
import com.solrelin.wywl.dxy.bean.DeviceSetParametersBean;
import com.solrelin.wywl.dxy.bean.IntelligentDataBean;
import com.solrelin.wywl.dxy.bean.IntellIgentStateBean;
import com.solrelin.wywl.dxy.bean.MqttBackBean;
import com.solrelin.wywl.dxy.bean.MqttConfirmBean;
import com.solrelin.wywl.dxy.bean.States;
import com.solrelin.wywl.dxy.bean.X1GDataBean;
import com.solrelin.wywl.dxy.bean.X1GgetLinebean;
import com.solrelin.wywl.dxy.bean.X1GupdataBean;
import com.solrelin.wywl.dxy.bean.X1gUpVersion;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * MQTT长连接服务：向服务端申请token后连接broker，订阅网关/设备的主题，
 * 收到的消息交给绑定方的IGetMessageCallBack，并按actionType/actionTarget解码后发到EventBus。
 * 命令（MqttSwitchUtils）通过静态的publish发出。
 * The broker is BuildConfig.MQTT_URL unless the setting (system property) dxy.mqtt.url points it
 * at this machine.
 */
public class MQTTService extends Service {

    public static final String MQTT_URL_PROPERTY = "dxy.mqtt.url";
    private static final int QOS = 1;
    /**
     * 参数设置结果的通知主题前缀，消息体是不经Base64的DeviceSetParametersBean
     */
    private static final String SET_PARAMETERS_TOPIC = "notice/device-set-parameters/";

    /**
     * Static, so publish and subscribe work from any screen without a binder. Null until the
     * service has applied for its token and created the client.
     */
    private static MqttAsyncClient client;
    /**
     * Every topic asked for so far. A clean session forgets subscriptions, so all of them are
     * subscribed again after each (re)connect.
     */
    private static final Set<String> topics = new LinkedHashSet<>();

    private final MyBinder myBinder = new MyBinder();
    private final MqttCallbackBus callbackBus = new MqttCallbackBus();
    private IGetMessageCallBack iGetMessageCallBack;
    private Handler handler;
    private String clientId;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("MQTTService====onCreate");
        handler = new Handler(Looper.getMainLooper());
        clientId = "android_" + UUID.randomUUID().toString().replace("-", "");
        applyToken();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        MqttAsyncClient old = client;
        client = null;
        if (old != null) {
            try {
                old.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        closeClient(old);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        closeClient(old);
                    }
                });
            } catch (Exception e) {
                LogUtils.e("mqtt断开失败=" + e.getMessage());
                closeClient(old);
            }
        }
    }

    private static void closeClient(MqttAsyncClient mqttClient) {
        try {
            mqttClient.close();
        } catch (Exception e) {
            LogUtils.e("mqtt关闭失败=" + e.getMessage());
        }
    }

    /**
     * 申请MQTT token，拿到用户名和token后再连接
     */
    private void applyToken() {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        RetrofitManager.getInstance().applyToken(PostBody.toBody(params)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                JSONObject json = JSON.parseObject(JsonUtils.parseBeantojson(data));
                // The credentials sit in the usual data wrapper when the server sends one.
                if (json.getJSONObject("data") != null) {
                    json = json.getJSONObject("data");
                }
                connect(json.getString("username"), json.getString("token"));
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogUtils.e("申请mqtt token失败=" + errorCode + msg);
                handler.postDelayed(() -> applyToken(), 10000);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void connect(String username, String token) {
        String url = System.getProperty(MQTT_URL_PROPERTY, BuildConfig.MQTT_URL);
        LogUtils.d("mqtt连接=" + url);
        try {
            MqttAsyncClient mqttClient = new MqttAsyncClient(url, clientId, new MemoryPersistence());
            mqttClient.setCallback(new PushCallback());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            if (!TextUtils.isEmpty(username)) {
                options.setUserName(username);
            }
            if (!TextUtils.isEmpty(token)) {
                options.setPassword(token.toCharArray());
            }
            client = mqttClient;
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.d("mqtt连接成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Automatic reconnect covers only connections that once succeeded, so the
                    // first attempt is repeated here.
                    LogUtils.e("mqtt连接失败=" + exception.getMessage());
                    if (client == mqttClient) {
                        handler.postDelayed(() -> {
                            if (client == mqttClient) {
                                try {
                                    mqttClient.connect(options, null, this);
                                } catch (Exception e) {
                                    LogUtils.e("mqtt重连失败=" + e.getMessage());
                                }
                            }
                        }, 5000);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("mqtt连接失败=" + e.getMessage());
        }
    }

    /**
     * 发布消息
     */
    public static void publish(String topic, String msg) {
        MqttAsyncClient mqttClient = client;
        if (mqttClient == null || !mqttClient.isConnected()) {
            LogUtils.e("mqtt未连接,消息未发送=" + topic);
            return;
        }
        try {
            mqttClient.publish(topic, msg.getBytes(), QOS, false);
        } catch (Exception e) {
            LogUtils.e("mqtt发送失败=" + topic + "==" + e.getMessage());
        }
    }

    /**
     * 订阅主题；未连接时记下，连接后订阅
     */
    public static void subscribe(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        MqttAsyncClient mqttClient = client;
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.subscribe(topic, QOS);
                LogUtils.d("mqtt订阅=" + topic);
            } catch (Exception e) {
                LogUtils.e("mqtt订阅失败=" + topic + "==" + e.getMessage());
            }
        }
    }

    private static void subscribeAll() {
        ArrayList<String> all;
        synchronized (topics) {
            all = new ArrayList<>(topics);
        }
        for (String topic : all) {
            subscribe(topic);
        }
    }

    public class MyBinder extends Binder {

        public void setIGetMessageCallBack(IGetMessageCallBack iGetMessageCallBack) {
            MQTTService.this.iGetMessageCallBack = iGetMessageCallBack;
        }

        /**
         * 订阅页面给出的网关/设备主题
         */
        public void sendTopics(ArrayList<String> topicList) {
            for (String topic : topicList) {
                subscribe(topic);
            }
        }
    }

    private class PushCallback implements MqttCallbackExtended {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            LogUtils.d("mqtt连接完成=" + serverURI + " reconnect=" + reconnect);
            subscribeAll();
        }

        @Override
        public void connectionLost(Throwable cause) {
            callbackBus.connectionLost(cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String msg = message.toString();
            LogUtils.d("接收到消息=" + topic + "==" + msg);
            // An exception leaving this method makes the client drop the connection, so a message
            // that does not parse is logged and skipped.
            try {
                if (iGetMessageCallBack != null) {
                    iGetMessageCallBack.setMessage(msg);
                }
                dispatch(topic, message);
            } catch (Exception e) {
                LogUtils.e("mqtt消息处理失败=" + topic + "==" + e.getMessage());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            callbackBus.deliveryComplete(token);
        }
    }

    /**
     * Replies keep the actionType and actionTarget of the command they answer and carry their
     * content Base64-encoded in data. Device state, gateway version and OTA reports go to
     * MqttCallbackBus; the rest become the event the waiting screen subscribes to.
     */
    private void dispatch(String topic, MqttMessage message) throws Exception {
        String msg = message.toString();
        EventBus eventBus = EventBus.getDefault();
        if (topic.startsWith(SET_PARAMETERS_TOPIC)) {
            eventBus.post(JsonUtils.parseJsonToBean(msg, DeviceSetParametersBean.class));
            return;
        }
        MqttBackBean mqttBackBean = JsonUtils.parseJsonToBean(msg, MqttBackBean.class);
        if (mqttBackBean == null) {
            return;
        }
        String actionType = mqttBackBean.getActionType();
        String actionTarget = mqttBackBean.getActionTarget();
        if ("substate".equals(actionType) || "version".equals(actionType) || "ota".equals(actionType)) {
            callbackBus.messageArrived(topic, message);
            return;
        }
        if ("setting".equals(actionType) && "write".equals(actionTarget)) {
            // The confirmation carries evtId and result beside actionType, not in data.
            eventBus.postSticky(JsonUtils.parseJsonToBean(msg, MqttConfirmBean.class));
            return;
        }
        String data = Base64Utils.base64Decode(mqttBackBean.getData());
        // A command itself (the app's own, on a topic it also listens to) carries no reply data.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if ("states".equals(actionType)) {
            // 网关在线状态
            eventBus.post(JsonUtils.parseJsonToBean(data, States.class));
            return;
        }
        if (actionTarget == null) {
            return;
        }
        switch (actionTarget) {
            case "getdata":
                eventBus.post(JsonUtils.parseJsonToBean(data, X1GDataBean.class));
                break;
            case "electricityBoxInfo":
                if ("set".equals(actionType)) {
                    // BoxDetailActivity reads "1" as success.
                    eventBus.post(JSON.parseObject(data).getString("result"));
                } else {
                    eventBus.post(JsonUtils.parseJsonToBean(data, X1GgetLinebean.class));
                }
                break;
            case "updateinfo":
                eventBus.post(JsonUtils.parseJsonToBean(data, X1gUpVersion.class));
                break;
            case "update":
                eventBus.post(JsonUtils.parseJsonToBean(data, X1GupdataBean.class));
                break;
            case "timer":
                if ("update".equals(actionType)) {
                    eventBus.post(JsonUtils.parseJsonToBean(data, AirMateMLCreateDingShiBean.class));
                } else if ("delete".equals(actionType)) {
                    eventBus.post(JsonUtils.parseJsonToBean(data, AirMateMLDeleteDingShiBean.class));
                } else {
                    // TimingFragment parses the timer list from the JSON text itself.
                    eventBus.post(data);
                }
                break;
            case "getSafeData":
                eventBus.postSticky(JsonUtils.parseJsonToBean(data, IntellIgentStateBean.class));
                break;
            case "getNengHaodata":
                eventBus.postSticky(JsonUtils.parseJsonToBean(data, IntelligentDataBean.class));
                break;
            case "getLine":
                eventBus.postSticky(new JSONArray(data));
                break;
            case "read":
                Map<String, Object> values = new Gson().fromJson(data, new TypeToken<Map<String, Object>>() {
                }.getType());
                eventBus.postSticky(values);
                break;
            default:
                break;
        }
    }
}
