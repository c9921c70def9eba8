/*
 * Shows the first guide step for adding a mesh device, then opens the device-adding screen when
 * the user taps next. The step content arrives as a JSON string in the hosting activity's intent
 * extra "datastep". initData parses it into a StepBean and fills the image and description from
 * step 1's icon and text. initView sets the title and makes the fragment the next button's
 * listener, so the tap reaches onClick, which starts AddMeshDeviceActivity.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDeviceActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class AddMeshGuideFragment extends BaseFragment {
    @BindView(R.id.tv_tip_des)
    TextView tvTipDes;
    @BindView(R.id.iv_add_guide)
    ImageView ivAddGuide;
    @BindView(R.id.add_ble_tip_next)
    Button btAddNext;

    @BindView(R.id.title_middle)
    TextView titleMiddle;
    private String datastep;
    private StepBean valuebean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_mesh_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        datastep = getActivity().getIntent().getStringExtra("datastep");
        LogUtils.d("datastep===============" + datastep);
        // When the extra is missing or empty, nothing is parsed, and the image and text keep
        // whatever the layout gives them.
        if (!TextUtils.isEmpty(datastep)) {
            valuebean = JsonUtils.parseJsonToBean(datastep, StepBean.class);
            // An icon URL that contains ".gif" anywhere, such as "guide.gif?v=2", goes to the GIF
            // loader. Any other URL is loaded as a still image.
            if (valuebean.getStep1().getIcon().contains(".gif")) {
                GlideImgManager.loadGifImage(getActivity(), valuebean.getStep1().getIcon(), ivAddGuide);
            } else {
                GlideImgManager.loadImage(getActivity(), valuebean.getStep1().getIcon(), ivAddGuide);
            }
            tvTipDes.setText(valuebean.getStep1().getText());
        }
    }

    @Override
    protected void initView() {
        titleMiddle.setText(getString(R.string.string_add_device));
        // The fragment itself is the click listener, so the tap is handled by the onClick override
        // below.
        btAddNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_ble_tip_next:
                checkBle2NextFragment();
                break;
        }
    }

    private void checkBle2NextFragment() {
        Intent intent = new Intent(getActivity(), AddMeshDeviceActivity.class);
        // The "name" extra is stored as the int 100, so the receiving activity has to read it as
        // an int value.
        intent.putExtra("name", 100);
        startActivity(intent);
    }
}
