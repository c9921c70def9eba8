package com.solrelin.wywl.dxy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionParamsBean;

import java.util.List;

/**
 * Bottom popup in which a scene action of one device is chosen. The frame (uiv_sys_action_popup)
 * holds the title container; a subclass supplies the content below it (createContentView), finds
 * its views with b() in initView, and turns the choice into action parameters (getAction) and a
 * readable text (getActionDescribe).
 */
public abstract class BaseSysActionPopupWindow extends PopupWindow {

    private final Activity context;
    private final String devNo;
    private final String category;
    private final View rootView;

    public BaseSysActionPopupWindow(Activity context, String devNo, String category) {
        super(context);
        this.context = context;
        this.devNo = devNo;
        this.category = category;
        rootView = LayoutInflater.from(context).inflate(R.layout.uiv_sys_action_popup, null);
        ViewGroup content = rootView.findViewById(R.id.sysActionContent);
        content.addView(createContentView());
        rootView.findViewById(R.id.sysActionClose).setOnClickListener(v -> dismiss());
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.mypopwindow_anim_style);
        initView();
    }

    public abstract View createContentView();

    public abstract List<ActionParamsBean> getAction();

    public abstract String getActionDescribe();

    public abstract void initView();

    public Context getContext() {
        return context;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getCategory() {
        return category;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T b(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * One action parameter of this device, e.g. ("state", "ENUM", "turn", 1, 1) switches it on.
     */
    public ActionParamsBean getActionBean(String key, String type, String abilityIdentity, int value, int index) {
        ActionParamsBean bean = new ActionParamsBean();
        bean.setKey(key);
        bean.setType(type);
        bean.setAbilityIdentity(abilityIdentity);
        bean.setValue(value);
        bean.setIndex(index);
        bean.setDevNo(devNo);
        return bean;
    }
}
