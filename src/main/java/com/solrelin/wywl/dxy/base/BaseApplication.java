package com.solrelin.wywl.dxy.base;

import android.content.Context;
import android.os.Handler;
import android.os.Process;

import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;

/**
 * The application (named in the manifest). It is also the mesh application that
 * TelinkMeshApplication.getInstance() returns, so both see one object. It keeps the context, a
 * handler on the main thread, and that thread, for code that has no activity at hand.
 */
public class BaseApplication extends TelinkMeshApplication {
    private static Context context;
    private static Handler mainHandler;
    private static Thread mainThread;
    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mainHandler = new Handler();
        mainThread = Thread.currentThread();
        mainThreadId = Process.myTid();
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }
}
