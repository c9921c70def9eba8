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
import static org.junit.Assert.assertTrue;

/**
 * Breakers: a moulded-case breaker's screen books a remote trip at a time of day (the server runs
 * it as the device's countdown); booking needs a time, and a booking can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class P10BreakersTest {

    private MccbAppointmentActivity booking(StandInServer server) {
        P10Flow.device(server, "MB1M3", "配电微断");
        MCCBActivity breaker = P10Flow.open("配电微断", MCCBActivity.class);
        return AppDriver.tap(breaker, R.id.tv_yykz, MccbAppointmentActivity.class);
    }

    private static void pickTime(MccbAppointmentActivity screen, int hour, int minute) {
        AppDriver.click(screen, R.id.lt_time);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void bookedTripIsShownAndRunsOnTheServer() {
        StandInServer server = P8TestSupport.backend();
        MccbAppointmentActivity screen = booking(server);
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        pickTime(screen, 23, 30);
        AppDriver.click(screen, R.id.bt_click);

        await(() -> booked.getText().toString().endsWith("23:30 远程脱扣"));
        JsonObject countdown = server.store().table("countdowns").get(server.store().table("countdowns").size() - 1);
        assertEquals("TurnOff", countdown.get("todo").getAsString());
        assertEquals("userStart", countdown.get("status").getAsString());
    }

    @Test
    public void bookingNeedsATimeAndCanBeCancelled() {
        StandInServer server = P8TestSupport.backend();
        MccbAppointmentActivity screen = booking(server);
        TextView booked = screen.findViewById(R.id.tv_yyzx);

        AppDriver.click(screen, R.id.bt_click);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        AppDriver.click(screen, R.id.cb_ychz);
        pickTime(screen, 6, 0);
        AppDriver.click(screen, R.id.bt_click);
        await(() -> booked.getText().toString().endsWith("06:00 远程合闸"));
        AppDriver.click(screen, R.id.tv_cancel_time);

        await(() -> "暂无预约".contentEquals(booked.getText()));
        assertTrue(server.store().findAll("countdowns", "status", "userStart").isEmpty());
    }
}
