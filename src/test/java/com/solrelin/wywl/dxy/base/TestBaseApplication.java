package com.solrelin.wywl.dxy.base;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.common.collect.Iterables;
import com.solrelin.wywl.dxy.MQTT.MQTTService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application under Robolectric (which picks Test + the manifest's application class by name).
 * It does the device's part for services: Robolectric hands a bound connection no binder of its own,
 * so the first bind to MQTTService creates the real service and hands on its binder; and it runs no
 * started service, so when the main thread is next idle each service the app stopped is destroyed,
 * and each it started (startService, from any of its contexts) is created if it is not running and
 * given the start. It is the phone's download service too (runDownloads). Until a test starts the
 * stand-in server or broker, the settings point at a closed port of this machine, so nothing reaches
 * for the addresses in BuildConfig.
 */
public class TestBaseApplication extends BaseApplication {

    private final Map<ComponentName, ServiceController<? extends Service>> started = new HashMap<>();
    private int startId;
    private long nextDownload;

    @Override
    public void onCreate() {
        if (System.getProperty("dxy.server.url") == null) System.setProperty("dxy.server.url", "http://127.0.0.1:1/");
        if (System.getProperty("dxy.mqtt.url") == null) System.setProperty("dxy.mqtt.url", "tcp://127.0.0.1:1");
        renew(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        renew(com.telink.ble.mesh.foundation.MeshService.class, "instance", new com.telink.ble.mesh.foundation.MeshService());
        super.onCreate();
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            runStartedServices();
            runDownloads();
            return true;
        });
    }

    /**
     * A started app is a new process, with a new event bus and a new mesh service (the stand-in's
     * devices in reach): what an earlier test of the same class (one JVM) left there is gone.
     */
    private static void renew(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field single = type.getDeclaredField(field);
            single.setAccessible(true);
            single.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Each request the app enqueued with DownloadManager (Robolectric keeps them, numbered from 0) is
     * fetched from its URI on a thread of its own into its destination, its sizes set on Robolectric's
     * request as the bytes come; then, on the main thread, its status is set (failed when the server
     * did not serve the file, which is then not kept) and ACTION_DOWNLOAD_COMPLETE is sent with its id
     * to the receivers registered for it.
     */
    private void runDownloads() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) getSystemService(DOWNLOAD_SERVICE));
        for (DownloadManager.Request request; (request = downloads.getRequest(nextDownload)) != null; nextDownload++) {
            ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
            Activity front = Iterables.getFirst(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED), null);
            new Thread(() -> download(shadow, front)).start();
        }
    }

    private void download(ShadowDownloadManager.ShadowRequest request, Activity front) {
        request.setStatus(DownloadManager.STATUS_RUNNING);
        File file = new File(request.getDestination().getPath());
        boolean served;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            served = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            if (served) {
                request.setTotalSize(connection.getContentLengthLong());
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        request.setBytesSoFar(request.getBytesSoFar() + n);
                    }
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            served = false;
        }
        if (!served) file.delete();
        int status = served ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED;
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId());
        new Handler(Looper.getMainLooper()).post(() -> {
            request.setStatus(status);
            // On the phone a receiver gets the context it registered from, here an activity; Robolectric
            // records every receiver on the application's ContextImpl, so the activity in front when the
            // request was enqueued stands in.
            for (ShadowApplication.Wrapper receiver : shadowOf(this).getRegisteredReceivers()) {
                if (receiver.intentFilter.hasAction(complete.getAction())) {
                    receiver.broadcastReceiver.onReceive(front != null ? front : receiver.context, complete);
                }
            }
        });
    }

    /**
     * DownloadManager as Robolectric's, but its cursor reads the sizes and id as an int too, as the
     * phone's does (Robolectric's answers 0 there), for the app reads its progress that way.
     * Named in robolectric.properties.
     */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
                }
            };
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
