/*
 * Adds a brightness step to the switch actions of SysActionSwitchPopupWindow, and is the base for
 * the colour popups, which call its getAction and initView first. The seek bar's progress is sent
 * as the "dimmer" value, and a text label mirrors it as the bar moves.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.List;

/**
 * rgbc:亮度
 */
public class SysActionRgbcPopWindow extends SysActionSwitchPopupWindow {
    public SysActionRgbcPopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private SeekBar sysActionBrightnessBar;
    private TextView sysActionBrightness;
    private View sysActionBrightnessContainer;


    /**
     * Progress is read when the action is built, so it is whatever the bar shows at that moment;
     * left untouched, it is 50.
     */
    private ActionParamsBean getBrightnessAction() {
        return getActionBean("brightness", "NUMERIC", "dimmer", sysActionBrightnessBar.getProgress(), 0);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_rgbc, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        // Brightness is appended after the parent's switch actions; subclasses append after it in
        // turn.
        List<ActionParamsBean> action = super.getAction();
        action.add(getBrightnessAction());
        return action;
    }

    @Override
    public int getContentHeight() {
        return sysActionBrightnessContainer.getHeight();
    }

    @Override
    public void initView() {
        super.initView();
        sysActionBrightnessBar = b(R.id.sysActionBrightnessBar);
        sysActionBrightness = b(R.id.sysActionBrightness);
        sysActionBrightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is the brightness string followed by the number and a percent sign,
                // e.g. progress 75 ends in "75%".
                sysActionBrightness.setText(getContext().getResources().getString(R.string.brightness) + progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        //滑动条默认到50
        sysActionBrightnessBar.setProgress(50);
        sysActionBrightnessContainer =b(R.id.layoutSysRgbcContent);
    }
}
