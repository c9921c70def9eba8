/*
 * Bridges a bound MQTT service to the app: on connection it keeps the service binder in a static
 * field and passes it the callback set earlier.
 */
package com.solrelin.wywl.dxy.MQTT;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solrelin.wywl.dxy.utils.LogUtils;

public class MyServiceConnection  implements ServiceConnection {

    private IGetMessageCallBack IGetMessageCallBack;
    public static MQTTService.MyBinder mqttBinder;
    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        LogUtils.d("MQTTService====onServiceConnected");
        //拿到服务的实例
        mqttBinder = (MQTTService.MyBinder) service;
        //把当前实例设置给service的中的myBinder的实例，后期可以通过这个实例和service交互
        mqttBinder.setIGetMessageCallBack(IGetMessageCallBack);
    }
    /**
     * Must be called before the service connects; a callback set afterwards does not reach the
     * binder.
     */
    public void setIGetMessageCallBack(IGetMessageCallBack IGetMessageCallBack) {
        this.IGetMessageCallBack = IGetMessageCallBack;
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils.d("MQTTService====onServiceDisconnected");

    }


}
