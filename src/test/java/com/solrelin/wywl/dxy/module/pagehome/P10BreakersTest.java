package com.solrelin.wywl.dxy.module.pagehome;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.P8TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Breakers: a moulded-case breaker's screen books a remote trip at a time of day (the server runs
 * it as the device's countdown); booking needs a time, and a booking can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class P10BreakersTest {

    private MccbAppointmentActivity booking(StandInServer server, String name) {
        P10Flow.device(server, "MB1M3", name);
        MCCBActivity breaker = P10Flow.open(name, MCCBActivity.class);
        return AppDriver.tap(breaker, R.id.tv_yykz, MccbAppointmentActivity.class);
    }

    private static void pickTime(MccbAppointmentActivity screen, int hour, int minute) {
        AppDriver.click(screen, R.id.lt_time);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The device's running countdown on the server, or null. */
    private static JsonObject running(StandInServer server, String name) {
        String devNo = server.store().find("devices", "devName", name).get("devNo").getAsString();
        for (JsonObject countdown : server.store().findAll("countdowns", "devNo", devNo)) {
            if ("userStart".equals(countdown.get("status").getAsString())) {
                return countdown;
            }
        }
        return null;
    }

    @Test
    public void bookedTripIsShownAndRunsOnTheServer() {
        StandInServer server = P10Flow.backend();
        MccbAppointmentActivity screen = booking(server, "厨房微断");
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        pickTime(screen, 23, 30);
        AppDriver.click(screen, R.id.bt_click);

        await(() -> booked.getText().toString().endsWith("23:30 远程脱扣"));
        JsonObject countdown = running(server, "厨房微断");
        assertEquals("TurnOff", countdown.get("todo").getAsString());
    }

    @Test
    public void bookingNeedsATimeAndCanBeCancelled() {
        StandInServer server = P10Flow.backend();
        MccbAppointmentActivity screen = booking(server, "客厅微断");
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        AppDriver.click(screen, R.id.bt_click);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        AppDriver.click(screen, R.id.cb_ychz);
        pickTime(screen, 6, 0);
        AppDriver.click(screen, R.id.bt_click);
        await(() -> booked.getText().toString().endsWith("06:00 远程合闸"));
        AppDriver.click(screen, R.id.tv_cancel_time);

        await(() -> "暂无预约".contentEquals(booked.getText()));
        assertNull(running(server, "客厅微断"));
    }
}
