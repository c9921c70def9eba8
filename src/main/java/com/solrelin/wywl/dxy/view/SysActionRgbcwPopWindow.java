/*
 * Extends the brightness popup with two work modes: white, sent as a colour temperature from a
 * wheel, and colour, sent from a colour picker with up to five stored shortcuts. The mode radio
 * group sets mWork and swaps which picker is visible; getAction then sends the work bean plus the
 * one value bean for that mode. Stored colours are loaded once in initView, and checking a shown
 * slot moves the colour picker to it.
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
import com.solrelin.wywl.dxy.view.temp.TempWheelView;

import java.util.List;

/**
 * rgbcw
 */
public class SysActionRgbcwPopWindow extends SysActionRgbcPopWindow {

    public SysActionRgbcwPopWindow(Activity context, String mDevNo, String deviceCategory) {
        super(context, mDevNo, deviceCategory);
    }

    private RadioGroup sysRgbcwModel;
    private TempWheelView sysRgbcwWhitePick;
    private ColorRectView sysRgbcwColorPick;
    private RadioGroup sysRgbcwColorSave;
    private SaveColorView sysRgbcwColorSave1;
    private SaveColorView sysRgbcwColorSave2;
    private SaveColorView sysRgbcwColorSave3;
    private SaveColorView sysRgbcwColorSave4;
    private SaveColorView sysRgbcwColorSave5;
    private View sysRgbcwContent;
    private static final int WORK_WHITE = 10;
    private static final int WORK_COLOR = 20;
    /**
     * Defaults to white, so until the mode group fires, getAction sends a temperature bean.
     */
    private int mWork = WORK_WHITE;

    private ActionParamsBean getColorBean() {
        return getActionBean("ccolor", "NUMERIC", "rgb", sysRgbcwColorPick.getColor(), 0);
    }

    private ActionParamsBean getWhiteBean() {
        return getActionBean("ctemp", "NUMERIC", "cctemp", sysRgbcwWhitePick.getTemp(), 0);
    }

    /**
     * White maps to 0 and colour to 1; the bean gets both the code and this value, e.g. colour
     * mode passes 20 and 1 to getActionBean.
     */
    private ActionParamsBean getWorkBean(){
        int val;
        if(mWork==WORK_WHITE){
            val=0;
        }else if(mWork==WORK_COLOR){
            val=1;
        }else{
            throw new IllegalStateException("没有找到对应的工作模式");
        }
        return getActionBean("work","ENUM","cwork",mWork,val);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.layout_sys_rgbcw, null);
    }

    @Override
    public List<ActionParamsBean> getAction() {
        // In colour mode the list is the parent's switch and brightness actions, then work (20,
        // 1), then "ccolor" from the picker; white mode ends with "ctemp" from the wheel instead.
        List<ActionParamsBean> action = super.getAction();
        action.add(getWorkBean());
        if(mWork==WORK_WHITE){
            action.add( getWhiteBean());
        }else if(mWork==WORK_COLOR){
            action.add( getColorBean());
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
        sysRgbcwModel=b(R.id.sysRgbcwModel);
        sysRgbcwWhitePick = b(R.id.sysRgbcwWhitePick);
        sysRgbcwColorPick = b(R.id.sysRgbcwColorPick);
        sysRgbcwColorSave = b(R.id.sysRgbcwColorSave);
        sysRgbcwColorSave1 = b(R.id.sysRgbcwColorSave1);
        sysRgbcwColorSave2 = b(R.id.sysRgbcwColorSave2);
        sysRgbcwColorSave3 = b(R.id.sysRgbcwColorSave3);
        sysRgbcwColorSave4 = b(R.id.sysRgbcwColorSave4);
        sysRgbcwColorSave5 = b(R.id.sysRgbcwColorSave5);
        sysRgbcwContent = b(R.id.sysRgbcwContent);
        // Exactly one picker is visible per mode; INVISIBLE keeps the hidden views' space so the
        // layout keeps its size. Any other id, including -1 from a cleared check, throws inside
        // the listener.
        sysRgbcwModel.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId==R.id.sysRgbcwWhite){
                sysRgbcwWhitePick.setVisibility(View.VISIBLE);
                sysRgbcwColorSave.setVisibility(View.INVISIBLE);
                sysRgbcwColorPick.setVisibility(View.INVISIBLE);
                mWork=WORK_WHITE;
            }else if(checkedId==R.id.sysRgbcwColor){
                sysRgbcwWhitePick.setVisibility(View.INVISIBLE);
                sysRgbcwColorSave.setVisibility(View.VISIBLE);
                sysRgbcwColorPick.setVisibility(View.VISIBLE);
                mWork=WORK_COLOR;
            }else{
                throw new IllegalStateException("没有找到对应的工作模式");
            }
        });
        // Slots are filled from keys built from the device number and indexes 0 to 4; index 1
        // fills Save3 and index 2 fills Save2.
        setColor(sysRgbcwColorSave1, SPutils.getInt(getDevNo()+0,-1));
        setColor(sysRgbcwColorSave3, SPutils.getInt(getDevNo()+1,-1));
        setColor(sysRgbcwColorSave2, SPutils.getInt(getDevNo()+2,-1));
        setColor(sysRgbcwColorSave4, SPutils.getInt(getDevNo()+3,-1));
        setColor(sysRgbcwColorSave5, SPutils.getInt(getDevNo()+4,-1));
    }

    private void setColor(SaveColorView colorSave,int color){
        // -1 is the default passed to SPutils.getInt, so a slot with no stored entry is hidden; a
        // colour stored as -1 is hidden as well.
        if (color== -1) {
            colorSave.setVisibility(View.GONE);
        }else {
            colorSave.setColor(color);
            // Each listener keeps its own colour, and checking the slot moves only the colour
            // picker; the temperature wheel and mWork stay as they are.
            colorSave.setOnCheckedChangeListener((v,isChecked)->{
                if(isChecked){
                    sysRgbcwColorPick.setColor(color,false);
                }
            });
        }
    }
}
