/*
 * Lets a scene toggle one gang of a one-, two- or three-gang wall switch: the radio group picks
 * the switch identifier, and the inherited getState supplies the value. initView shows the extra
 * buttons the device category needs.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ln１、2、3面开关
 */
public class SysActionLnPopWindow extends SysActionSwitchPopupWindow {
    public SysActionLnPopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private RadioGroup sysActionLn;

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_ln, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        List<ActionParamsBean> action=new ArrayList<>();
        String identifier;
        // No checked button, or an unknown id, throws, so the caller gets an exception instead of
        // an action.
        if (sysActionLn.getCheckedRadioButtonId() == R.id.sysActionLnSwitch1) {
            identifier="switch1";
        } else if (sysActionLn.getCheckedRadioButtonId() == R.id.sysActionLnSwitch2) {
            identifier="switch2";
        } else if (sysActionLn.getCheckedRadioButtonId() == R.id.sysActionLnSwitch3) {
            identifier="switch3";
        } else {
            throw new IllegalStateException("没有这个类型");
        }
        // Always a single bean; the parent's own actions are not included, since super.getAction
        // is not called.
        action.add(getActionBean(identifier, "ENUM", "turn",getState(), 0));
        return action;
    }

    @Override
    public void initView() {
        super.initView();
        sysActionLn=b(R.id.sysActionLn);
        //区分开关数量
        switch (getCategory()){
            // No break: "LN3B" falls into the next case, so it shows both switch3 and switch2;
            // "LN2B" shows only switch2, and any other category leaves the layout as inflated.
            case "LN3B":
                b(R.id.sysActionLnSwitch3).setVisibility(View.VISIBLE);
            case "LN2B":
                b(R.id.sysActionLnSwitch2).setVisibility(View.VISIBLE);
        }

    }
}
