/*
 * Adds a colour-temperature step to the brightness and switch actions inherited from
 * SysActionRgbcPopWindow. getAction extends the parent list, so the temperature bean comes last,
 * and getContentHeight measures this layout's own content block.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;
import com.solrelin.wywl.dxy.view.temp.TempWheelView;

import java.util.List;

/**
 * rgb2
 */
public class SysActionRgb2PopWindow extends SysActionRgbcPopWindow {
    public SysActionRgb2PopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private TempWheelView sysRgb2WhitePick;
    private View sysRgb2Content;

    /**
     * The temperature is read from the wheel when the action is built, not when the wheel changes.
     */
    private ActionParamsBean getWhiteBean(){
        return getActionBean("ctemp", "NUMERIC", "cctemp",sysRgb2WhitePick.getTemp(), 0);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_rgb2, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        List<ActionParamsBean> action = super.getAction();
        action.add(getWhiteBean());
        return action;
    }

    @Override
    public int getContentHeight() {
        return sysRgb2Content.getHeight();
    }

    @Override
    public void initView() {
        // The parent's views are set up first, so the inherited brightness bar exists before these
        // fields are filled.
        super.initView();
        sysRgb2WhitePick = b(R.id.sysRgb2WhitePick);
        sysRgb2Content = b(R.id.sysRgb2Content);
    }
}
