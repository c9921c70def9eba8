/*
 * Shows the devices just linked to a gateway. Callers build the launch intent with
 * createStartIntent, which serialises the chosen children to JSON under the "data" extra. initView
 * parses that same extra back and lists the items, and the confirm button closes the page.
 */
package com.solrelin.wywl.dxy.module.mesh.prosetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.ApadAddSuccessChildAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.List;

/**
 * 子设备关联成功页面
 */
public class ApadAddSuccessActivity extends BaseActivity {

    @BindView(R.id.rlv_link_success)
    RecyclerView rlvLinkSuccess;

    /**
     * Use this rather than a plain intent so the extra key and JSON format match what initView
     * parses.
     */
    public static Intent createStartIntent(Context context, List<GatewayChildBean> selectedDevs) {
        Intent intent = new Intent(context, ApadAddSuccessActivity.class);
        String json = JsonUtils.parseBeantojson(selectedDevs);
        intent.putExtra("data", json);
        return intent;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("关联设备");
        findViewById(R.id.bt_link_success).setOnClickListener(this);

        String data = getIntent().getStringExtra("data");
        List<GatewayChildBean> mSelectedDevs = JsonUtils.parseJsonToList(data, new TypeToken<List<GatewayChildBean>>() {
        }.getType());

        // With a null or empty parsed list the RecyclerView gets no adapter and stays blank.
        if (mSelectedDevs != null && !mSelectedDevs.isEmpty()) {
            rlvLinkSuccess.setLayoutManager(new LinearLayoutManager(this));
            ApadAddSuccessChildAdapter successAdapter = new ApadAddSuccessChildAdapter(mSelectedDevs, this);
            rlvLinkSuccess.setAdapter(successAdapter);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_link_success;
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.bt_link_success) {
            finish();
        }
    }

}
