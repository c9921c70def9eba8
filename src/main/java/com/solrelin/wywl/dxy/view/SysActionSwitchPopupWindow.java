/*
 * Runs a popup that offers a three-way radio choice (on, off, or on/off) and turns the checked
 * button into an action parameter and a display string. getState maps the checked button to one of
 * the SWITCH_ constants, and getAction and getActionDescribe both build their results from that
 * state. initView must run before any of these, because it sets up the radio group and its
 * listener. Choosing "off" slides the container down by the content height, and any other choice
 * slides it back. The close and animing flags keep those two animations from overlapping or
 * repeating.
 */
package com.solrelin.wywl.dxy.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.huhushengdai.tool.log.LogTool;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.ArrayList;
import java.util.List;

public class SysActionSwitchPopupWindow extends BaseSysActionPopupWindow {
    /**
     * The view that is moved by translationY when the switch is turned off or back on.
     */
    private View sysContainer;
    private RadioGroup mSwitchGroup;
    /**
     * True while the container is slid down for the "off" choice; the open animation runs only
     * when this is set.
     */
    private boolean close;
    /**
     * True for the 400 ms an animation is running; both slide methods return early while it is
     * set.
     */
    private boolean animing;
    /**
     * The slide distance, cached from the first nonzero getContentHeight so that later changes in
     * content height do not shift the slide.
     */
    private int height;
    public static final int SWITCH_ON = 0;
    public static final int SWITCH_OFF = 1;
    public static final int SWITCH_ON_OFF = 2;

    public SysActionSwitchPopupWindow(Activity context, String sysCode, String desc) {
        super(context, sysCode, desc);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_switch, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        // The list always holds exactly one bean. The data value differs from the state constant:
        // SWITCH_OFF (1) sends 0 and SWITCH_ON (0) sends 1.
        List<ActionParamsBean> actions = new ArrayList<>();
        int getState = getState();
        int data;
        int data2;
        if (getState == SWITCH_OFF) {
            data = 0;
            data2 = 0;
        } else if (getState() == SWITCH_ON) {
            data = 1;
            data2 = 1;
        } else if (getState() == SWITCH_ON_OFF) {
            data = 2;
            data2 = 2;
        } else {
            throw new IllegalStateException("没有这种状态，请注意检查");
        }
        // Passes the same value as both data arguments, for example 2 and 2 for on/off.
        actions.add(getActionBean("state", "ENUM", "turn", data, data2));
        return actions;
    }

    @Override
    public String getActionDescribe() {
        // An unknown state yields an empty string here, whereas getAction throws.
        switch (getState()) {
            case SWITCH_ON:
                return getContext().getString(R.string.wyopen);
            case SWITCH_OFF:
                return getContext().getString(R.string.wyclose);
            case SWITCH_ON_OFF:
                return getContext().getString(R.string.open_close);
            default:
                return "";
        }
    }

    /**
     * A button must be checked before this is called. When none is checked,
     * getCheckedRadioButtonId returns -1 and none of the branches match, so the method throws.
     */
    public int getState() {
        if (mSwitchGroup.getCheckedRadioButtonId() == R.id.sysSwitchOff) {
            return SWITCH_OFF;
        } else if (mSwitchGroup.getCheckedRadioButtonId() == R.id.sysSwitchOnOff) {
            return SWITCH_ON_OFF;
        } else if (mSwitchGroup.getCheckedRadioButtonId() == R.id.sysSwitchOn) {
            return SWITCH_ON;
        }
        throw new IllegalStateException("没有这种开关状态");
    }

    @Override
    public void initView() {
        mSwitchGroup = (RadioGroup) b(R.id.sysSwitchGroup);
        sysContainer = b(R.id.dialogSysSelectTitleContainer);
        // Every choice other than "off", including on/off, takes the open path, which does nothing
        // unless the container is currently closed.
        mSwitchGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.sysSwitchOff) {
                onSwitchChoiceClose();
            } else {
                onSwitchChoiceOpen();
            }
        });
        View switchView = b(R.id.sysSwitchOnOff);
        // The null check allows a layout that has no on/off button; when showAllSwitch is false
        // the button is GONE, leaving only on and off.
        if (switchView != null) {
            switchView.setVisibility(showAllSwitch() ? View.VISIBLE : View.GONE);
        }
    }

    public void onSwitchChoiceClose() {
        // With the default getContentHeight of 0 this always returns at once, so the slide only
        // happens when an override returns a positive height.
        if (close || animing || getContentHeight() == 0) {
            return;
        }
        // The flags are set before the animator starts, so a second check change arriving during
        // the 400 ms is ignored.
        close = true;
        animing = true;
        if (height == 0) {
            height = getContentHeight();
        }
        LogTool.d("height = " + height);
        // Moves the container from its resting place down by height pixels; for example, a height
        // of 300 slides it 300 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(sysContainer, "translationY", 0, height);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only animing is cleared at the end; close stays true until onSwitchChoiceOpen
                // reverses the slide.
                animing = false;
            }
        });
        animator.start();
    }

    public void onSwitchChoiceOpen() {
        if (!close || animing || getContentHeight() == 0) {
            return;
        }
        if (height == 0) {
            height = getContentHeight();
        }
        LogTool.d("height = " + height);
        close = false;
        animing = true;
        // Runs the reverse of the close animation, from height back to 0, restoring the original
        // position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(sysContainer, "translationY", height, 0);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animing = false;
            }
        });
        animator.start();
    }

    public int getContentHeight() {
        //简单页面，直接返回0即可
        return 0;
    }

    public boolean showAllSwitch() {
        //简单页面默认都有三个
        return true;
    }
}
