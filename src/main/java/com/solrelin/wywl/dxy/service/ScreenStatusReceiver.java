/*
 * Logs screen-on and screen-off broadcasts and, on screen-on only, posts a new NewHome event to
 * the default EventBus.
 */
package com.solrelin.wywl.dxy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solrelin.wywl.dxy.bean.NewHome;

import org.greenrobot.eventbus.EventBus;

public class ScreenStatusReceiver  extends BroadcastReceiver {
    /**
     * These strings equal the platform's screen-on and screen-off action values.
     */
    String screenOnAction = "android.intent.action.SCREEN_ON";
    String screenOffAction = "android.intent.action.SCREEN_OFF";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant lets a null action fall through both branches.
        if (screenOnAction.equals(intent.getAction())) {
            Log.w("screen----", "屏幕亮了");
            EventBus.getDefault().post(new NewHome());

        } else if (screenOffAction.equals(intent.getAction())) {
            Log.w("screen----", "屏幕暗了");
        }
    }

}
