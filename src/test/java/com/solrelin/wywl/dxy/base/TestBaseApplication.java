package com.solrelin.wywl.dxy.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solrelin.wywl.dxy.MQTT.MQTTService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application under Robolectric (which picks Test + the manifest's application class by name).
 * It does the device's part of binding: Robolectric hands a bound connection no binder of its own,
 * so the first bind to MQTTService creates the real service and hands on its binder. Until a test
 * starts the stand-in server or broker, the settings point at a closed port of this machine, so
 * nothing reaches for the addresses in BuildConfig.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        if (System.getProperty("dxy.server.url") == null) System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        if (System.getProperty("dxy.mqtt.url") == null) System.setProperty("dxy.mqtt.url", "tcp://127.0.0.1:1");
        super.onCreate();
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        ComponentName name = new ComponentName(this, MQTTService.class);
        if (intent.getComponent() != null && intent.getComponent().equals(name)) {
            IBinder binder = Robolectric.buildService(MQTTService.class, intent).create().get().onBind(intent);
            shadowOf(this).setComponentNameAndServiceForBindService(name, binder);
        }
        return super.bindService(intent, conn, flags);
    }
}
