/*
 * Adds a colour step to the inherited switch and brightness actions, with up to five stored
 * colours as shortcuts. initView reads each stored colour by device number and slot; slots without
 * a stored value are hidden, and checking a shown slot moves the picker to that colour. getAction
 * then reads the picker, so whatever colour it holds at that moment is sent.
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
 * rgb3：颜色
 */
public class SysActionRgb3PopWindow extends SysActionRgbcPopWindow {
    public SysActionRgb3PopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private ColorRectView sysRgbcwColorPick;
    private RadioGroup sysRgbcwColorSave;
    private SaveColorView sysRgbcwColorSave1;
    private SaveColorView sysRgbcwColorSave2;
    private SaveColorView sysRgbcwColorSave3;
    private SaveColorView sysRgbcwColorSave4;
    private SaveColorView sysRgbcwColorSave5;
    private View sysRgbcwContent;

    private ActionParamsBean getColorBean() {
        return getActionBean("ccolor", "NUMERIC", "rgb", sysRgbcwColorPick.getColor(), 0);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_rgb3, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        // The list holds the parent actions first, then the "ccolor" bean; this relies on
        // super.getAction returning a list that can be added to.
        List<ActionParamsBean> action = super.getAction();
        action.add(getColorBean());
        return action;
    }

    @Override
    public int getContentHeight() {
        return sysRgbcwContent.getHeight();
    }

    @Override
    public void initView() {
        super.initView();
        sysRgbcwColorPick = b(R.id.sysRgbcwColorPick);
        sysRgbcwColorSave = b(R.id.sysRgbcwColorSave);
        sysRgbcwColorSave1 = b(R.id.sysRgbcwColorSave1);
        sysRgbcwColorSave2 = b(R.id.sysRgbcwColorSave2);
        sysRgbcwColorSave3 = b(R.id.sysRgbcwColorSave3);
        sysRgbcwColorSave4 = b(R.id.sysRgbcwColorSave4);
        sysRgbcwColorSave5 = b(R.id.sysRgbcwColorSave5);
        sysRgbcwContent = b(R.id.sysRgbcwContent);
        // Slots are filled from keys built from the device number and indexes 0 to 4; index 1
        // fills Save3 and index 2 fills Save2.
        setColor(sysRgbcwColorSave1, SPutils.getInt(getDevNo() + 0, -1));
        setColor(sysRgbcwColorSave3, SPutils.getInt(getDevNo() + 1, -1));
        setColor(sysRgbcwColorSave2, SPutils.getInt(getDevNo() + 2, -1));
        setColor(sysRgbcwColorSave4, SPutils.getInt(getDevNo() + 3, -1));
        setColor(sysRgbcwColorSave5, SPutils.getInt(getDevNo() + 4, -1));
    }

    private void setColor(SaveColorView colorSave, int color) {
        // -1 is the default handed to SPutils.getInt, so a missing entry hides the slot; a stored
        // colour whose int is -1 is hidden the same way.
        if (color == -1) {
            colorSave.setVisibility(View.GONE);
        } else {
            colorSave.setColor(color);
            // The listener captures this slot's colour, so each slot restores its own value when
            // checked; unchecking does nothing.
            colorSave.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    sysRgbcwColorPick.setColor(color, false);
                }
            });
        }
    }
}
