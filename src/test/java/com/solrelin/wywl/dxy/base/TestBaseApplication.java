package com.solrelin.wywl.dxy.base;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.solrelin.wywl.dxy.MQTT.MQTTService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application under Robolectric (which picks Test + the manifest's application class by name).
 * It does the device's part for services: Robolectric hands a bound connection no binder of its own,
 * so the first bind to MQTTService creates the real service and hands on its binder; and it runs no
 * started service, so when the main thread is next idle each service the app stopped is destroyed,
 * and each it started (startService, from any of its contexts) is created if it is not running and
 * given the start. Until a test starts the stand-in server or broker, the settings point at a closed
 * port of this machine, so nothing reaches for the addresses in BuildConfig.
 */
public class TestBaseApplication extends BaseApplication {

    private final Map<ComponentName, ServiceController<? extends Service>> started = new HashMap<>();
    private int startId;

    @Override
    public void onCreate() {
        if (System.getProperty("dxy.server.url") == null) System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        if (System.getProperty("dxy.mqtt.url") == null) System.setProperty("dxy.mqtt.url", "tcp://127.0.0.1:1");
        super.onCreate();
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            runStartedServices();
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    private void runStartedServices() {
        for (Intent intent; (intent = shadowOf(this).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> service = started.remove(intent.getComponent());
            if (service != null) service.destroy();
        }
        for (Intent intent; (intent = shadowOf(this).getNextStartedService()) != null; ) {
            Intent start = intent;
            ServiceController<? extends Service> service = started.computeIfAbsent(start.getComponent(), name -> {
                try {
                    return Robolectric.buildService((Class<? extends Service>) Class.forName(name.getClassName()), start).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            service.withIntent(start).startCommand(0, ++startId);
        }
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
