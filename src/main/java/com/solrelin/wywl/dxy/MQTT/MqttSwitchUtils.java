/*
 * Builds and publishes MQTT control commands for devices, turning each UI action into one message.
 * Most methods put one or two fields into a shared map, serialize it to JSON, Base64-encode that
 * text and store it in the "data" field of a JSON envelope. The result is handed to
 * MQTTService.publish. Older methods receive the topic as tp and a ready envelope as pl. Newer
 * ones build the topic as "execute/<typeName>/<deviceId>" and the envelope from a reused
 * MqttPTBean whose actionType is always "service". Most methods give a short vibration first, and
 * the timer, X1G and box methods publish a caller-built map without the Base64 step.
 */
package com.solrelin.wywl.dxy.MQTT;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.solrelin.wywl.dxy.bean.MqttPTBean;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * mqtt控制产品发送给服务端的数据 ，全部统一在此类
 */
public class MqttSwitchUtils {
    /**
     * Looked up on first use through UIUtils.getContext() and then reused by every method that
     * gives haptic feedback. Each of those methods repeats the same null check before calling
     * vibrate.
     */
    private static Vibrator vibrator;
    /**
     * A single bean reused by getPayloadTemplate for every envelope it builds. All four of its
     * fields are overwritten on each call, so no value from an earlier command can reach a later
     * message.
     */
    private static MqttPTBean mqttPTBean;
    /**
     * Holds the topic most recently built by getTopicTemplate. Every method that writes it
     * publishes to it in the same call, so it is only read right after being set.
     */
    private static String topicTemplate;
    /**
     * Holds the envelope JSON most recently built by getPayloadTemplate. Like topicTemplate, it is
     * written and read within the same call.
     */
    private static String payloadtemplate;
    /**
     * Shared scratch map for command fields. Every method that uses it calls clear() first, so
     * keys from an earlier command never leak into the next payload. For example, a "switch1" left
     * by controlApadOnOff cannot appear in a later turnOn message.
     */
    private static Map<String, Object> map = new HashMap<>();

    /**
     * Sends a caller-built field map instead of the shared one. param is logged, serialized and
     * Base64-encoded, the result replaces "data" in the envelope parsed from pl, and the whole
     * object is published on topic tp. The shared map is not touched here.
     */
    public static void sendMqttOrder(Map<String, Object> param, String tp, String pl) {
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(param));
        // VIBRATOR_SERVICE is looked up only while the cached field is still null. Later calls,
        // from this or any other method, go straight to the 50 ms vibration.
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // The JSON text of the fields is Base64-encoded, so the device receives it as one string
        // value inside the envelope rather than as a nested object.
        String jsonString = JsonUtils.parseBeantojson(param);
        String s = Base64Utils.base64Encode(jsonString);
        // pl must be the text of a JSON object. Its existing fields are kept, and only "data" is
        // added or overwritten before the whole object is serialized again as the message body.
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 调色
     *
     * @param hue
     */
    public static void setToning(int hue, float saturation, String tp, String pl) {
        // Unlike most senders, this one gives no vibration. It is also the only method here that
        // sends a float: saturation goes into the map unchanged next to the integer hue, and both
        // travel in one encoded payload.
        map.clear();
        map.put("hue", hue);
        map.put("saturation", saturation);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        // The log is written after the envelope is built, so it shows the final message body
        // rather than the raw field map that sendMqttOrder logs.
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Drives a two-channel switch in one message. Either state may be null, and a null state
     * leaves its key out of the payload. So (1, null) sends only the switch1 field, and (null, 0)
     * sends only switch2.
     */
    public static void controlApadOnOff(Integer state1, Integer state2, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        if (state1 != null) {
            map.put("switch1", state1);
        }
        if (state2 != null) {
            map.put("switch2", state2);
        }
        // When both states are null the map is empty, but the message is still encoded from that
        // empty map and published.
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 单键开关， 开关面板，嵌入式开关
     *
     * @param state
     */
    public static void turnOn(int state, String tp, String pl) {
        // Only states of 0 or above trigger the vibration. A negative state is still put in the
        // map and published, just without haptic feedback.
        if (state >= 0) {
            if (vibrator == null) {
                vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(50);
        }
        map.clear();
        map.put("state", state);
        // This method serializes with fastjson's JSON.toJSONString directly rather than
        // JsonUtils.parseBeantojson. It also logs the Base64 text on its own before wrapping it in
        // the envelope.
        String jsonString = JSON.toJSONString(map);
        String s = Base64Utils.base64Encode(jsonString);
        LogUtils.d("发送的数据  base64=" + s);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JSON.toJSONString(jsonObject));
        MQTTService.publish(tp, JSON.toJSONString(jsonObject));
    }

    /**
     * 设置开关  胶带灯 RGBU 四路IRU550
     *
     * @param state
     */
    public static void setUrState(int state, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // The value is sent under "movestate". The position, rotation and limit methods below
        // follow the same pattern and carry exactly one field per message.
        map.clear();
        map.put("movestate", state);
        // Serialization and encoding are chained into one expression here. The result is the same
        // kind of Base64 string the other senders build in two steps.
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", data);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Sends a single "position" field on topic tp. setPositionx and setTurnCurtain use the same
     * key, so which device acts depends only on the tp and pl passed in.
     */
    public static void setUrPosition(int position, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("position", position);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", data);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Sends a single "rotation" field. The int is passed through with no range check, so any
     * bounds must be enforced by the caller.
     */
    public static void setUrRotation(int rotation, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("rotation", rotation);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", data);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * The caller chooses the field name, so one method serves any limit setting. For example, key
     * "limit" with value 30 gives the field map {"limit":30} before encoding.
     */
    public static void setUrLimit(String key, int value, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put(key, value);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", data);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * 胶带灯 RGBU  根据路数设置开关
     * @param key
     * @param state
     * @param tp
     * @param pl
     */
    public static void setSwitch(String key, int state, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // As in setUrLimit, the caller names the channel key, so the same code switches any
        // channel. For example, key "switch2" with state 0 encodes {"switch2":0} into the
        // envelope's "data".
        map.clear();
        map.put(key, state);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 设置单键开关AB的位置； 性别选择地
     *
     * @param positionx
     */
    public static void setPositionx(int positionx, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // The argument is sent under the key "position", the same key setUrPosition uses.
        map.clear();
        map.put("position", positionx);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * RGBU胶带灯 设置RGB，静态呼吸闪烁 四种模式
     * @param rgb
     * @param mode
     */
    public static void setRGB(int rgb, int mode, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        float[] hsv = new float[3];
        // hsv receives hue, saturation and value in that order; only index 2 (value) is used below.
        Color.colorToHSV(rgb, hsv);
        // The packed colour int is sent unchanged under "rgb", and the mode goes out as "work"
        // next to it.
        map.put("rgb", rgb);
        // Brightness is the HSV value scaled to 0..100 and truncated by the int cast. Pure red
        // 0xFFFF0000 has value 1.0 and gives 100, and black gives 0. A colour whose strongest
        // channel is 128 has value 128/255 ≈ 0.502, which truncates to 50.
        map.put("brightness", (int) (hsv[2] * 100));
        map.put("work", mode);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 设置亮度和工作模式，第二个参数不发送
     *
     * @param brightness
     * @param work
     */
    public static void setCwhite(int brightness, int value, int work, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Only brightness and work end up in the payload. For example, brightness 80 with work 2
        // gives the field map {"brightness":80,"work":2} before encoding.
        map.put("brightness", brightness);
        map.put("work", work);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 设置模式-调光调色模块
     *
     * @param mode
     */
    public static void setMode(int mode, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // One "mode" field per message, published to whichever topic tp names.
        map.put("mode", mode);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Builds exactly the same "mode" payload as setMode. The two differ only in the tp and pl
     * their callers pass.
     */
    public static void setAdjustMode(int mode, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("mode", mode);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Sends the value under "speed" as the single field of the message.
     */
    public static void setAdjustSpeed(int speed, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("speed", speed);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * setAdjustTem, setUpAdjustTem, setDownAdjustTem and setStetemp all send the same single
     * "settemp" field. Nothing in the payload tells them apart, so the int passed is sent
     * unchanged in every case.
     */
    public static void setAdjustTem(int settemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("settemp", settemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Produces the same "settemp" message as setAdjustTem for the same arguments.
     */
    public static void setUpAdjustTem(int settemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("settemp", settemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Produces the same "settemp" message as setAdjustTem for the same arguments.
     */
    public static void setDownAdjustTem(int settemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("settemp", settemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * Produces the same "settemp" message as setAdjustTem; only the method name differs.
     */
    public static void setStetemp(int settemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("settemp", settemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 胶带灯 RGBW  设置RGB颜色
     *
     * @param color
     */
    public static void setRGBW(int color, String tp, String pl) {
        // No vibration here, unlike setRGB. The colour int goes out under the upper-case key
        // "RGBW", and no brightness is derived from it.
        map.clear();
        map.put("RGBW", color);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /****
     *调光调色调节亮度 胶带灯RGB
     * @param brightness
     */
    public static void setDimmer(int brightness, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends only "brightness", the key setCwhite and setRGB also use, but with no "work" field
        // beside it.
        map.put("brightness", brightness);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 调光调色调节模式 调色调光传感器
     *
     * @param ctemp
     */
    public static void setCct(int ctemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // The argument is named ctemp but is sent under "cct". setTemp below sends the same kind
        // of int under "ctemp", so the choice of method decides the key the device receives.
        map.put("cct", ctemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));


    }

    /***
     * RGBW 设置色温
     * @param ctemp
     */
    public static void setTemp(int ctemp, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the argument under "ctemp" as the only field.
        map.put("ctemp", ctemp);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));


    }

    /***
     * 调光调色 RGBW调节色温调节亮度
     * @param ctemp
     * @param brightness
     */
    public static void setTempWithLum(int ctemp, int brightness, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("ctemp", ctemp);
        map.put("brightness", brightness);
        // The only difference from setDimmerWithTemp is this fixed "work" field of 10. For
        // example, ctemp 4000 with brightness 60 encodes ctemp 4000, brightness 60 and work 10 in
        // one payload.
        map.put("work", 10);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));


    }

    /***
     * 调光调色 RGBW调节色温调节亮度
     * @param ctemp
     * @param brightness
     */
    public static void setDimmerWithTemp(int ctemp, int brightness, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends colour temperature and brightness together, with no "work" field.
        map.put("ctemp", ctemp);
        map.put("brightness", brightness);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * 红外学习设备模块 以及其它设备模块
     * @param control
     */
    public static void setCcontrol(int control, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // A single "control" field carries the command value.
        map.put("control", control);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));


    }

    /**
     * 设置静音-声音盒
     *
     * @param mute
     */
    public static void setCmute(int mute, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // A single "mute" field carries the value as given.
        map.put("mute", mute);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));

    }

    public static void setCvoice(int voice, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the int under "voice" as the only field.
        map.put("voice", voice);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 设置窗帘位置-窗帘
     *
     * @param position
     */
    public static void setTurnCurtain(int position, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Uses the same "position" key as setUrPosition and setPositionx; only tp and pl differ
        // between them.
        map.put("position", position);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }


    /**
     * 设置static-声音盒
     *
     * @param sound
     */
    public static void setCsound(int sound, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the int under "sound" as the only field.
        map.put("sound", sound);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));

    }

    /***
     * 设置播放模式 声音盒
     * @param state
     */
    public static void setCplaymode(int state, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // The argument is named state but goes out under "playmode".
        map.put("playmode", state);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * 设置播放状态-声音盒
     * @param state
     */
    public static void setCplaystate(int state, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // The argument is sent under "playstate".
        map.put("playstate", state);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * 上一首-声音盒
     */
    public static void setPrev(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // The command is carried by the key alone. "musicprev" maps to an empty string, so the
        // field is present but holds no value.
        map.put("musicprev", "");
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * 下一首-声音盒
     */
    public static void setNext(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // As in setPrev, the key "musicnext" is the command and its value is an empty string.
        map.put("musicnext", "");
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * APAD云 系统音量
     * @param svolume
     */
    public static void setApadSystemVolume(int svolume, String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the int under "svolume".
        map.put("svolume", svolume);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * APAD云   音乐音量
     * @param mvolume
     */
    public static void setApadMusicVolume(int mvolume,String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the int under "mvolume".
        map.put("mvolume", mvolume);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * APAD云 勿扰模式sps
     * @param mutemode
     */
    public static void setApadMute(int mutemode,String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Sends the int under "mutemode".
        map.put("mutemode", mutemode);
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * APAD云 上一首
     */
    public static void setApadPrevious(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Same empty-value pattern as setPrev, but with the key "previous" instead of "musicprev".
        map.put("previous", "");
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /***
     * APAD云 下一首
     */
    public static void setApadNext(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Same empty-value pattern as setNext, but with the key "next" instead of "musicnext".
        map.put("next", "");
        String jsonString = JsonUtils.parseBeantojson(map);
        String s = Base64Utils.base64Encode(jsonString);
        JSONObject jsonObject = JSON.parseObject(pl);
        jsonObject.put("data", s);
        LogUtils.d("发送的数据=" + tp + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(tp, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * APAD 控制设备开关
     */
    public static void setPadKey(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // pl is published exactly as given: there is no field map, no Base64 step and no "data"
        // substitution. The caller must therefore supply the complete envelope.
        LogUtils.d("发送的数据=" + tp + "==" + pl);
        MQTTService.publish(tp, pl);
    }

    /****
     * 学习按键地址
     * @param keyaddress
     * @param typeName
     * @param deviceId
     * @param targetId
     */

    public static void setKeyAddress(String keyaddress, String typeName, String deviceId, String targetId) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // The key address is sent under "key". The topic and envelope are built here instead of
        // being passed in, with actionTarget "study".
        map.put("key", keyaddress);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        // If typeName or deviceId is null or empty, the topic comes back as an empty string and is
        // still passed to publish.
        topicTemplate = getTopicTemplate(typeName, deviceId);
        payloadtemplate = getPayloadTemplate("study", targetId, data);
        // The template already holds the same encoded data. Parsing it and putting "data" again
        // stores that identical string, so the body carries the fields set in getPayloadTemplate.
        JSONObject jsonObject = JSON.parseObject(payloadtemplate);
        jsonObject.put("data", data);
        LogUtils.d("发送的数据=" + topicTemplate + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(topicTemplate, JsonUtils.parseBeantojson(jsonObject));
    }

    public static void doIr(String tp, String pl) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // Same as setPadKey: after the vibration, the prepared envelope pl is published unchanged
        // to tp.
        LogUtils.d("发送的数据=" + tp + "==" + pl);
        MQTTService.publish(tp, pl);
    }

    public static void doIr(String typeName, String deviceId, String targetId, String payload) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // This overload encodes the payload string itself with no field map around it. It wraps
        // the result in an envelope with actionTarget "ir", addressed to
        // execute/<typeName>/<deviceId>.
        String data = Base64Utils.base64Encode(payload);
        topicTemplate = getTopicTemplate(typeName, deviceId);
        payloadtemplate = getPayloadTemplate("ir", targetId, data);
        LogUtils.d("发送的数据=" + topicTemplate + "==" + payloadtemplate);
        MQTTService.publish(topicTemplate, payloadtemplate);
    }

    /**
     * APAD学习面板 控制设备开关
     *
     * @param state
     */
    public static void setSwitchNew(String keyNum, int state, String typeName, String deviceId, String targetId) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Like setSwitch, but the topic and envelope are built here with actionTarget "turn". For
        // example, keyNum "switch1", state 1, typeName "T" and deviceId "D" publish an encoded
        // {"switch1":1} to "execute/T/D".
        map.put(keyNum, state);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        topicTemplate = getTopicTemplate(typeName, deviceId);
        payloadtemplate = getPayloadTemplate("turn", targetId, data);
        LogUtils.d("发送的数据=" + topicTemplate + "==" + payloadtemplate);
        MQTTService.publish(topicTemplate, payloadtemplate);
    }

    public static void turnOnnew(int state, String typeName, String deviceId, String targetId) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        // Uses the fixed "state" key with a "turn" envelope. Unlike turnOn, it vibrates for every
        // state, negative ones included.
        map.put("state", state);
        String data = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        topicTemplate = getTopicTemplate(typeName, deviceId);
        payloadtemplate = getPayloadTemplate("turn", targetId, data);
        LogUtils.d("发送的数据=" + topicTemplate + "==" + payloadtemplate);
        MQTTService.publish(topicTemplate, payloadtemplate);
    }

    /**
     * 自检
     */
    public static void checkSelf(int check, String typeName, String deviceId) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("check", check);
        String encode = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        // The envelope is assembled by hand rather than through getPayloadTemplate, with
        // actionTarget "selfcheck". typeName is used directly as the topic instead of going
        // through getTopicTemplate.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("actionType", "service");
        jsonObject.put("actionTarget", "selfcheck");
        // targetId is the current time in milliseconds as a decimal string, so each self-check
        // message carries a fresh id.
        jsonObject.put("targetId", System.currentTimeMillis() + "");
        jsonObject.put("data", encode);
        LogUtils.d("发送的数据=" + typeName + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(typeName, JsonUtils.parseBeantojson(jsonObject));

    }

    /**
     * ota升级
     *
     * @param typeName
     * @param deviceId
     * @param targetId
     * @param payload
     */
    public static void oTaUpdate(String typeName, String deviceId, String targetId, String payload) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        // As in the raw doIr overload, the whole payload string is Base64-encoded. The envelope
        // uses actionTarget "ota" on topic execute/<typeName>/<deviceId>.
        String data = Base64Utils.base64Encode(payload);
        topicTemplate = getTopicTemplate(typeName, deviceId);
        payloadtemplate = getPayloadTemplate("ota", targetId, data);
        LogUtils.d("发送的数据=" + topicTemplate + "==" + payloadtemplate);
        MQTTService.publish(topicTemplate, payloadtemplate);
    }

    /**
     * 智能盒子打开一路
     *
     * @param state
     * @param typeId
     * @param deviceName
     */
    public static void openDoor(int state, String typeId, String deviceName) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(50);
        map.clear();
        map.put("state", state);
        String encode = Base64Utils.base64Encode(JsonUtils.parseBeantojson(map));
        // typeId is used as the topic and deviceName as the JSON envelope that receives "data".
        // deviceName must therefore be the text of a JSON object.
        JSONObject jsonObject = JSON.parseObject(deviceName);
        jsonObject.put("data", encode);
        LogUtils.d("发送的数据=" + typeId + "==" + JsonUtils.parseBeantojson(jsonObject));
        MQTTService.publish(typeId, JsonUtils.parseBeantojson(jsonObject));
    }

    /**
     * 场景
     */
    public static void doSecne(int state, String typeId, String deviceName) {
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The vibrator is fetched even when it is not used. Only state 0 vibrates, for 80 ms
        // instead of the usual 50.
        if (state == 0) {
            vibrator.vibrate(80);
        }
        // deviceName is published verbatim as the body to topic typeId. The state value decides
        // only the vibration and is never sent.
        MQTTService.publish(typeId, deviceName);
    }

    /**
     * 获取空调插座参数
     *
     * @param typeId
     * @param params
     * @param state
     */
    public static void getConditioner(String typeId, Map params, String state) {
        // No vibration here. The caller's params map is modified: its "data" entry is set or
        // replaced with the encoded {"IR_Code":state} and is still there after the method returns.
        map.clear();
        map.put("IR_Code", state);
        params.put("data", Base64Utils.base64Encode(JsonUtils.parseBeantojson(map)));
        String data = new GsonBuilder().disableHtmlEscaping().create().toJson(params);
        LogUtils.d("发送的数据=" + typeId + "==" + data);
        MQTTService.publish(typeId, data);
    }

    /**
     * 创建定时
     *
     * @param typeId
     * @param data
     */
    public static void getCreateDingShi(String typeId, Map data) {
        // The map is serialized as the entire message body; nothing is encoded or added to it.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * 删除定时
     *
     * @param typeId
     * @param data
     */
    public static void getDingShiDelete(String typeId, Map data) {
        // Identical to getCreateDingShi: the map becomes the whole body, with HTML escaping off.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * 获取定时列表
     *
     * @param typeId
     * @param data
     */
    public static void getDingShiList(String typeId, Map data) {
        // Identical to getCreateDingShi: the map becomes the whole body, with HTML escaping off.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * 智能盒子
     *
     * @param typeId
     * @param data
     */
    public static void getIntelligentBox(String typeId, Map data) {
        // The map goes through JsonUtils.parseMapToJson, and fastjson then parses and
        // re-serializes it. The body is whatever those two conversions produce, rather than Gson
        // output as in the timer methods.
        JSONObject json = JSON.parseObject(JsonUtils.parseMapToJson(data));
        LogUtils.d("发送的数据=" + typeId + "==" + json);
        MQTTService.publish(typeId, JsonUtils.parseBeantojson(json));
    }

    /**
     * x1g升级
     *
     * @param typeId
     * @param data
     */
    public static void setX1GUpdate(String typeId, Map data) {
        // The map is serialized with Gson as the whole body and published with no Base64 step.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * x1g升级
     *
     * @param typeId
     * @param data
     */
    public static void getX1GUpdateinfo(String typeId, Map data) {
        // Same Gson serialization of the whole map as setX1GUpdate.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * x1g查询入网状态
     *
     * @param typeId
     * @param data
     */
    public static void setX1Gline(String typeId, Map data) {
        // Same Gson serialization of the whole map as setX1GUpdate.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }

    /**
     * x1g查询入网状态
     *
     * @param typeId
     * @param data
     */
    public static void getX1GlineData(String typeId, Map data) {
        // Same Gson serialization of the whole map as setX1GUpdate.
        String content = new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        LogUtils.d("发送的数据=" + typeId + "==" + content);
        MQTTService.publish(typeId, content);
    }


    private static String getTopicTemplate(String typeName, String deviceId) {
        String topic = "";
        // Both parts must be non-empty; TextUtils.isEmpty treats null and "" alike. Otherwise the
        // empty default is returned. For example, "T" and "D" give "execute/T/D", while "T" and ""
        // give "".
        if (!TextUtils.isEmpty(typeName) && !TextUtils.isEmpty(deviceId)) {
            topic = "execute/" + typeName + "/" + deviceId;
        }
        return topic;
    }


    private static String getPayloadTemplate(String actionTarget, String targetId, String data) {
        if (mqttPTBean == null) {
            mqttPTBean = new MqttPTBean();
        }
        // actionType is always "service". data must already be the Base64 text, because the bean
        // is serialized through JsonUtils exactly as filled.
        mqttPTBean.setActionType("service");
        mqttPTBean.setActionTarget(actionTarget);
        mqttPTBean.setTargetId(targetId);
        mqttPTBean.setData(data);
        return JsonUtils.parseBeantojson(mqttPTBean);
    }
}
