package com.solrelin.wywl.dxy.view;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The countdown rules the code-request and scan screens rest on: the code button stays disabled
 * for its 60 s and comes back enabled with its own text, and the scan countdown reports 0 at its
 * end (the screens refresh on time <= 0) but nothing once stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownRulesTest {

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void codeButtonIsDisabledWhileCountingAndEnabledAgainAtTheEnd() {
        CountdownButton button = new CountdownButton(RuntimeEnvironment.getApplication());
        button.setText("get code");

        button.start();
        assertFalse(button.isEnabled());
        advance(30);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().contains("30"));

        advance(31);
        assertTrue(button.isEnabled());
        assertEquals("get code", button.getText().toString());
    }

    @Test
    public void scanCountdownReportsZeroAtItsEndAndNothingOnceStopped() {
        CountdownButtonNumber number = new CountdownButtonNumber(RuntimeEnvironment.getApplication());
        List<Long> times = new ArrayList<>();
        number.setCountdownTimeListener(times::add);
        number.setLength(3);

        number.start();
        advance(4);
        assertEquals(Long.valueOf(0), times.get(times.size() - 1));
        assertEquals("0", number.getText().toString());

        times.clear();
        number.start();
        advance(1);
        number.stopTimer();
        int heard = times.size();
        advance(5);
        assertEquals(heard, times.size());
        assertFalse(times.contains(0L));
    }
}
