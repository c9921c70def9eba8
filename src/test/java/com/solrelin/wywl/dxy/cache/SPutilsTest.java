/*
 * Checks that SPutils values outlive a simulated process restart, that a direct write to its
 * preferences file is read back through it, and that clearUser drops the sign-in values while
 * keeping the installation id and the phone.
 */
package com.solrelin.wywl.dxy.cache;

import android.app.QueuedWork;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPutilsTest {

    /**
     * What a new process starts with: no preferences in memory, so the next read loads the file.
     */
    private static void restartProcess() throws Exception {
        // Pending asynchronous writes are flushed first; clearing the cache before they land would
        // reload a file missing the latest values.
        QueuedWork.waitToFinish();
        Class<?> contextImpl = Class.forName("android.app.ContextImpl");
        Field cache = contextImpl.getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void storedValuesSurviveARestartAndSignOutKeepsTheInstallation() throws Exception {
        // Before anything is stored, get answers an empty string and getInt the default it is
        // given.
        assertEquals("", SPutils.get(Ckey.TOKEN));
        assertEquals(-1, SPutils.getInt(Ckey.HOMEID, -1));

        SPutils.put(Ckey.TOKEN, "token-1");
        SPutils.put(Ckey.USERID, "42");
        SPutils.put(Ckey.UUID, "install-1");
        SPutils.put(Ckey.Phone, "13800000000");
        SPutils.putInt(Ckey.HOMEID, 7);
        restartProcess();

        assertEquals("token-1", SPutils.get(Ckey.TOKEN));
        assertEquals("42", SPutils.get(Ckey.USERID));
        assertEquals(7, SPutils.getInt(Ckey.HOMEID));
        // Screens that write the file themselves are read back through SPutils.
        RuntimeEnvironment.getApplication().getSharedPreferences(SPutils.cacheFileName, Context.MODE_PRIVATE)
                .edit().putInt(Ckey.HOMEID, 9).commit();
        assertEquals(9, SPutils.getInt(Ckey.HOMEID));

        SPutils.clearUser();
        restartProcess();
        assertEquals("", SPutils.get(Ckey.TOKEN));
        assertEquals("", SPutils.get(Ckey.USERID));
        // With no default given, a cleared int reads as 0.
        assertEquals(0, SPutils.getInt(Ckey.HOMEID));
        // UUID and Phone are not among the keys clearUser removes.
        assertEquals("install-1", SPutils.get(Ckey.UUID));
        assertEquals("13800000000", SPutils.get(Ckey.Phone));
    }
}
