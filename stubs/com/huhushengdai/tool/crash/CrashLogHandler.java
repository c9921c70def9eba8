// Stand-in for com.huhushengdai.tool.crash.CrashLogHandler: an uncaught-exception handler that writes the crash
// (time, thread, stack trace) to a file under the app's files/crash folder, tells its AfterCrashLog whether the
// main thread or another thread crashed, and hands the crash on to the handler that was installed before it.
package com.huhushengdai.tool.crash;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    public interface AfterCrashLog {
        void crashChildThread();

        void crashMainThread();
    }

    private final Context context;
    private final AfterCrashLog afterCrashLog;
    private final Thread.UncaughtExceptionHandler previous;

    /** Keeps the default handler installed now, to hand crashes on to once this one is installed. */
    public CrashLogHandler(Context context, AfterCrashLog afterCrashLog) {
        this.context = context.getApplicationContext();
        this.afterCrashLog = afterCrashLog;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date());
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
            out.println(time + " thread " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.e("CrashLogHandler", "crash log not written", e);
        }
        if (afterCrashLog != null) {
            if (thread == Looper.getMainLooper().getThread()) {
                afterCrashLog.crashMainThread();
            } else {
                afterCrashLog.crashChildThread();
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
