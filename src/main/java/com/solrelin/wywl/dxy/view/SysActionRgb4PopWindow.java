/*
 * Adds a work-mode choice to the inherited switch and brightness actions: a white mode with no
 * further value, and a colour mode with a colour picker and up to five stored colours. The mode
 * radio group keeps mWork in step and shows or hides the colour views; getAction reads mWork to
 * decide which beans to send. Stored colours are read once in initView, and a shown slot moves the
 * picker when checked.
 */
package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorRectView;
import com.solrelin.wywl.dxy.view.colorpickerview.SaveColorView;

import java.util.List;

/**
 * rgb4
 */
public class SysActionRgb4PopWindow extends SysActionRgbcPopWindow {

    public SysActionRgb4PopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private RadioGroup sysRgbcwModel;
    private ColorRectView sysRgbcwColorPick;
    private RadioGroup sysRgbcwColorSave;
    private SaveColorView sysRgbcwColorSave1;
    private SaveColorView sysRgbcwColorSave2;
    private SaveColorView sysRgbcwColorSave3;
    private SaveColorView sysRgbcwColorSave4;
    private SaveColorView sysRgbcwColorSave5;
    private View sysRgbcwContent;
    /**
     * Internal mode codes; they are also passed to getActionBean as the fourth argument of the
     * work bean.
     */
    private static final int WORK_WHITE = 10;
    private static final int WORK_COLOR = 20;
    /**
     * Starts in white mode, so if the mode group never fires, getAction adds only the work bean
     * after the parent's actions.
     */
    private int mWork = WORK_WHITE;

    private ActionParamsBean getColorBean() {
        return getActionBean("ccolor", "NUMERIC", "rgb", sysRgbcwColorPick.getColor(), 0);
    }

    /**
     * Maps the mode to 0 for white and 1 for colour; for example colour mode calls getActionBean
     * with 20 and 1. Any other mWork throws, though only the two constants are ever assigned here.
     */
    private ActionParamsBean getWorkBean() {
        int val;
        if (mWork == WORK_WHITE) {
            val = 0;
        } else if (mWork == WORK_COLOR) {
            val = 1;
        } else {
            throw new IllegalStateException("没有找到对应的工作模式");
        }
        return getActionBean("work", "ENUM", "cwork", mWork, val);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_rgb4, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        List<ActionParamsBean> action = super.getAction();
        action.add(getWorkBean());
        // White mode has no value of its own, so only colour mode appends the "ccolor" bean read
        // from the picker.
        if (mWork == WORK_COLOR) {
            action.add(getColorBean());
        }
        return action;
    }

    @Override
    public int getContentHeight() {
        return sysRgbcwContent.getHeight();
    }

    @Override
    public void initView() {
        super.initView();
        sysRgbcwModel = b(R.id.sysRgbcwModel);
        sysRgbcwColorPick = b(R.id.sysRgbcwColorPick);
        sysRgbcwColorSave = b(R.id.sysRgbcwColorSave);
        sysRgbcwColorSave1 = b(R.id.sysRgbcwColorSave1);
        sysRgbcwColorSave2 = b(R.id.sysRgbcwColorSave2);
        sysRgbcwColorSave3 = b(R.id.sysRgbcwColorSave3);
        sysRgbcwColorSave4 = b(R.id.sysRgbcwColorSave4);
        sysRgbcwColorSave5 = b(R.id.sysRgbcwColorSave5);
        sysRgbcwContent = b(R.id.sysRgbcwContent);
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift
        // between modes. Any other id, including -1 from a cleared check, throws from inside the
        // listener.
        sysRgbcwModel.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.sysRgbcwWhite) {
                sysRgbcwColorSave.setVisibility(View.INVISIBLE);
                sysRgbcwColorPick.setVisibility(View.INVISIBLE);
                mWork = WORK_WHITE;
            } else if (checkedId == R.id.sysRgbcwColor) {
                sysRgbcwColorSave.setVisibility(View.VISIBLE);
                sysRgbcwColorPick.setVisibility(View.VISIBLE);
                mWork = WORK_COLOR;
            } else {
                throw new IllegalStateException("没有找到对应的工作模式");
            }
        });
        // Five slots are read from keys built from the device number and indexes 0 to 4; index 1
        // fills Save3 and index 2 fills Save2.
        setColor(sysRgbcwColorSave1, SPutils.getInt(getDevNo() + 0, -1));
        setColor(sysRgbcwColorSave3, SPutils.getInt(getDevNo() + 1, -1));
        setColor(sysRgbcwColorSave2, SPutils.getInt(getDevNo() + 2, -1));
        setColor(sysRgbcwColorSave4, SPutils.getInt(getDevNo() + 3, -1));
        setColor(sysRgbcwColorSave5, SPutils.getInt(getDevNo() + 4, -1));
    }

    private void setColor(SaveColorView colorSave, int color) {
        // A missing entry returns the -1 default and hides the slot; a colour stored as -1 is
        // hidden too.
        if (color == -1) {
            colorSave.setVisibility(View.GONE);
        } else {
            colorSave.setColor(color);
            colorSave.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    sysRgbcwColorPick.setColor(color, false);
                }
            });
        }
    }
}
