/*
 * Handles events from a Paho MQTT client: lost connections and completed deliveries are only
 * logged, while each arriving message is parsed as a JSON envelope whose data field is Base64
 * text. The decoded payload is routed by action type, either posted on the default EventBus as a
 * DeviceObject or merged into the gateway list cached under the "gateways" preference key.
 */
package com.solrelin.wywl.dxy.MQTT;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.GatewayStateBean;
import com.solrelin.wywl.dxy.bean.MqttBackBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MqttCallbackBus implements MqttCallback {

    /**
     * Holds the gateway list last read from the cache; it is replaced on each version message that
     * finds a non-empty cache.
     */
    private List<GatewayStateBean> setgatewaysbean;



    @Override
    public void connectionLost(Throwable cause) {
        LogUtils.d("mqtt断开连接=connectionLost");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        //subscribe后得到的消息会执行到这里面
        MqttBackBean mqttBackBean = JsonUtils.parseJsonToBean(message.toString(), MqttBackBean.class);
        // Decoding happens before the action type is checked, so it runs even for types that are
        // then ignored.
        String base64Decodes = Base64Utils.base64Decode(mqttBackBean.getData());
        if ("substate".equals(mqttBackBean.getActionType())) {
            LogUtils.d("接收到数据了base64-设备状态======="+base64Decodes);
            DeviceObject deviceObject = JsonUtils.parseJsonToBean(base64Decodes, DeviceObject.class);
            EventBus.getDefault().post(deviceObject);
        } else if ("version".equals(mqttBackBean.getActionType())) {
            LogUtils.d("接收到数据了base64网关状态======="+base64Decodes);
            GatewayStateBean gatewayStateBean = JsonUtils.parseJsonToBean(base64Decodes, GatewayStateBean.class);
            // Stamps the local receive time in milliseconds before the entry is stored.
            gatewayStateBean.setTimesteap(System.currentTimeMillis());
            String gateways = SPutils.get("gateways");
            // With an empty cache the report is dropped; a report is only merged into an existing
            // list, never added to it.
            if (!TextUtils.isEmpty(gateways)) {
                setgatewaysbean = JsonUtils.parseJsonToList(gateways, new TypeToken<List<GatewayStateBean>>() {
                }.getType());
                for (int i = 0; i < setgatewaysbean.size(); i++) {
                    // Every entry with the same devno is replaced, and the list is written back
                    // even when none matched.
                    if (gatewayStateBean.getDevno().equals(setgatewaysbean.get(i).getDevno())) {
                        setgatewaysbean.set(i, gatewayStateBean);
                    }
                }
                SPutils.put("gateways", JsonUtils.parseBeantojson(setgatewaysbean));
            }
        }else if ("ota".equals(mqttBackBean.getActionType())) {
            LogUtils.d("接收到OTA升级状态======="+base64Decodes);
            DeviceObject deviceObject = JsonUtils.parseJsonToBean(base64Decodes, DeviceObject.class);
            EventBus.getDefault().post(deviceObject);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        LogUtils.d("deliveryComplete");
    }
}
