/*
 * Shows the online panels returned by MeshWebData for the device passed in, and hands a tapped
 * panel, with that device and a key number, to KeyViewModel to choose a panel key. init reads the
 * intent extras, and initView then builds both view models and the list. The parsed device must be
 * present by the time initView runs, because the list lookup uses its device number. Any activity
 * result closes the screen.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.adapter.LnConfigAdapter;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.LightGroupViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.List;

/**
 * 双开面板选择界面
 */
public class SmartPanelListActivity extends BaseActivity implements EventListener<String> {
    @BindView(R.id.rlv_panel_list)
    RecyclerView rlvPanels;
    private LnConfigAdapter lnConfigAdapter;
    private DeviceDateBean deviceDateBean;
    private int num;
    private KeyViewModel keyViewModel;
    private LightGroupViewModel  lightGroupViewModel;

    @Override
    public void init() {
        super.init();
        // The "data" extra is JSON for the source device. When it is absent or empty,
        // deviceDateBean stays null, and initView then calls getDevNo on null.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        }
        // Defaults to 0 when the extra is missing, and is passed unchanged to step2SelectPanelKey.
        num = getIntent().getIntExtra("num",0);
    }
    @Override
    protected void initView() {
        // Both view models come from this activity's ViewModelProvider with the application
        // factory, so they live as long as this screen.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        keyViewModel = new ViewModelProvider(this,factory).get(KeyViewModel.class);
        lightGroupViewModel = new ViewModelProvider(this,factory).get(LightGroupViewModel.class);
        titleBar.titleMiddle.setText(getString(R.string.string_double_panel));
        List<DeviceDateBean> data = MeshWebData.getInstance().getOnlinePanelsOutMine(deviceDateBean.getDevNo());
        // LnConfigAdapter's constructor clears the check flag on every panel, so all rows start
        // with the check icon hidden.
        lnConfigAdapter = new LnConfigAdapter(data,this,true);
        rlvPanels.setLayoutManager(new LinearLayoutManager(this));
        rlvPanels.setAdapter(lnConfigAdapter);
        lnConfigAdapter.setOnChildClickListener((view, childView, position) -> {
            // Only taps on the row container react. The panel is flagged as checked before it goes
            // to the view model.
            if (childView.getId() == R.id.itemGroupContainer) {
                DeviceDateBean itemData = lnConfigAdapter.getItemData(position);
                itemData.setCheck(true);
                keyViewModel.step2SelectPanelKey(this, itemData, deviceDateBean,num);
            }
        });
    }

    @Override
    protected void onViewClick(View v ) {
        super.onViewClick(v);
        if (v.getId() == R.id.tv_create_group) {
            // The create-group button asks LightGroupViewModel for an address.
            lightGroupViewModel.getUseAddress(this);
        }
    }

    @Override
    public void performed(Event<String> event) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_panel_select;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes on every result, whatever the request or result code, so returning from any
        // screen started here also leaves this list.
        finish();
    }

    @Override
    protected void initData() {

    }
}
