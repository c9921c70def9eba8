/*
 * Lists the online panels that MeshWebData returns for the light's device number, so the light can
 * be linked to one, or its present link cancelled. The light arrives as JSON in the "data" extra
 * and is passed on as JSON. A tap on a panel row opens LightPanelLinkActivity with the light and
 * that panel. The cancel button asks the server for the home's link records and opens
 * SingleLightActivity with the first record whose items hold the light. Any return from either
 * page closes this one.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.adapter.LightPanelAdapter;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelLinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;

/**
 * 关联面板: the panels online in the mesh that a light can be linked to (a tap goes on to choosing
 * the panel's key), and the way to the light's present panel link to cancel it.
 */
public class LinkPanelActivity extends BaseActivity {
    @BindView(R.id.tv_link_title)
    TextView tvLinkTitle;
    @BindView(R.id.string_link_light_tip)
    TextView tvLinkLightTip;
    @BindView(R.id.rlv_panel_list)
    RecyclerView rlvPanelList;
    @BindView(R.id.bt_cancel_link)
    Button btCancelLink;
    private DeviceDateBean lightDevice;
    private LightPanelAdapter panelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_panel;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(getString(R.string.string_link_panel));
        btCancelLink.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            lightDevice = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        }
        List<DeviceDateBean> panels = MeshWebData.getInstance().getOnlinePanelsOutMine(lightDevice.getDevNo());
        panelAdapter = new LightPanelAdapter(panels, this, true);
        rlvPanelList.setLayoutManager(new LinearLayoutManager(this));
        rlvPanelList.setAdapter(panelAdapter);
        // Only a tap on the row's container opens linking; taps on other child views of the row
        // are ignored here.
        panelAdapter.setOnChildClickListener((view, childView, position) -> {
            if (childView.getId() == R.id.itemGroupContainer) {
                Intent intent = new Intent(this, LightPanelLinkActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(lightDevice));
                // The panel is read from the adapter by position at the moment of the tap, so it
                // matches the row the list showed.
                intent.putExtra("panelData", JsonUtils.parseBeantojson(panelAdapter.getItemData(position)));
                // Request code 100 marks the linking page, but onActivityResult does not check it.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.bt_cancel_link) {
            findLightLink();
        }
    }

    //取消关联：找到灯所在的面板记录
    private void findLightLink() {
        // The home id is read from preferences under "homeid2" and sent as a string.
        RetrofitManager.getInstance().getUseLightList("" + SPutils.getInt("homeid2")).enqueue(new MyCallback<HttpData<List<PanelLinkBean>>>() {
            @Override
            public void onSuccess(HttpData<List<PanelLinkBean>> data) {
                if (data.getData() != null) {
                    for (PanelLinkBean link : data.getData()) {
                        // The first record holding the light wins. For example, if records A and B
                        // both hold it, only A is opened.
                        if (hasLight(link.getPanelKeyBean())) {
                            Intent intent = new Intent(LinkPanelActivity.this, SingleLightActivity.class);
                            intent.putExtra("data", JsonUtils.parseBeantojson(link));
                            // Request code 101 marks the unlinking page. The return keeps the
                            // no-link toast below from showing.
                            startActivityForResult(intent, 101);
                            return;
                        }
                    }
                }
                // Reached when the data is null or empty, or when no record holds the light.
                UIUtils.showToast(getString(R.string.string_no_link_panel));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the server's message; nothing else changes on failure.
                UIUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private boolean hasLight(PanelKeyBean panelKeyBean) {
        // A record without items can't hold the light.
        if (panelKeyBean == null || panelKeyBean.getItems() == null) return false;
        for (PanelKeyBean.ItemsDTO item : panelKeyBean.getItems()) {
            // Items are matched by device number; TextUtils.equals also counts two nulls as equal.
            if (TextUtils.equals(item.getDevNo(), lightDevice.getDevNo())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes after any child returns, whatever the request or result code, including a
        // cancelled one.
        finish();
    }
}
