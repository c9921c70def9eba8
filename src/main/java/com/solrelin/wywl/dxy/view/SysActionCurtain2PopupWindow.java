/*
 * Builds the curtain step of a scene from a three-way radio group: the checked button picks one
 * action bean, and the same choice picks the text shown for that step. initView fills
 * mSysSwitchGroup, so getAction and getActionDescribe rely on it having run first. The logic
 * matches SysActionCurtainPopupWindow; only the layout and the up/down description strings differ.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.huhushengdai.tool.log.LogTool;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   ：场景中 窗帘 的执行弹窗
 */
public class SysActionCurtain2PopupWindow extends BaseSysActionPopupWindow {

    /**
     * Holds the on, off and stop buttons; its checked id is read fresh on every call rather than
     * cached.
     */
    private RadioGroup mSysSwitchGroup;

    public SysActionCurtain2PopupWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_curtain2, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        List<ActionParamsBean> list = new ArrayList<>();
        ActionParamsBean action;
        // On sends position 100 and off sends position 0, both with "turnto"; stop uses the
        // "movestate" enum instead.
        if (mSysSwitchGroup.getCheckedRadioButtonId() == R.id.sysCurtainOn) {
            action = getActionBean("position", "NUMERIC", "turnto", 100, 0);

        } else if (mSysSwitchGroup.getCheckedRadioButtonId() == R.id.sysCurtainOff) {
            action = getActionBean("position", "NUMERIC", "turnto", 0, 0);
        } else if (mSysSwitchGroup.getCheckedRadioButtonId()==R.id.sysCurtainStop){
            action = getActionBean("movestate", "ENUM", "cmove", 0, 0);
        }else{
            // With no known button checked, the warning is logged and the returned list holds one
            // null element.
            action=null;
            LogTool.w("未知view 被选中");
        }
        list.add(action);
        return list;
    }

    @Override
    public String getActionDescribe() {
        if (mSysSwitchGroup.getCheckedRadioButtonId() == R.id.sysCurtainOn) {
            return getContext().getString(R.string.to_up);
        } else if (mSysSwitchGroup.getCheckedRadioButtonId() == R.id.sysCurtainOff) {
            return getContext().getString(R.string.to_down);
        }else if (mSysSwitchGroup.getCheckedRadioButtonId() == R.id.sysCurtainStop){
            return getContext().getString(R.string.stop);
        }else{
            LogTool.w("未知view 被选中");
            return "";
        }
    }

    @Override
    public void initView() {
        mSysSwitchGroup = b(R.id.sysCurtainGroup);
    }
}
