/*
 * Shows the first step of the add-device guide and moves to scanning when the user confirms. Its
 * content comes from the JSON in AddDeviceContainerActivity.datastep, which the host sets in
 * initView from its launching intent. Once the activity is created, the fragment parses that JSON
 * into a StepBean and shows step 1's text and icon, using the GIF loader when the icon path
 * contains ".gif".
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class AddDeviceGuideFragment extends BaseFragment {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_stepwifi)
    ImageView ivStepwifi;
    private String datastep;
    private StepBean valuebean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adddevice_guide;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加设备");
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                Navigation.findNavController(activity, R.id.tv_confirm)
                        .navigate(R.id.fragment_start_scan);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        datastep = AddDeviceContainerActivity.datastep;
        LogUtils.d("intent3==AddDeviceGuideFragment" + datastep);
        // An empty or missing datastep leaves the layout's default text and image; so does JSON
        // that fails to parse or has no step1.
        if (!TextUtils.isEmpty(datastep)) {
            valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
            if (valuebean == null || valuebean.getStep1() == null) {
                return;
            }
            // For example, an icon ending "step.gif" goes to loadGifImage, while "step.png" or a
            // null icon goes to loadImage.
            if (valuebean.getStep1() != null && valuebean.getStep1().getIcon() != null && valuebean.getStep1().getIcon().contains(".gif")) {
                GlideImgManager.loadGifImage(getActivity(), valuebean.getStep1().getIcon(), ivStepwifi);
            } else {
                GlideImgManager.loadImage(getActivity(), valuebean.getStep1().getIcon(), ivStepwifi);
            }
            tvContent.setText(valuebean.getStep1().getText());
        }
    }
}
