/*
 * Lists the light groups of one device, given as JSON in the "data" extra, and reloads them on
 * resume and on pull-to-refresh. initData needs initView to have run first, because it uses the
 * two view models created there: GroupViewModel fetches and navigates, and HttpCodeViewModel
 * carries result codes. Each fetch ends with a code on that channel. A success code replaces the
 * adapter's list, and a failure whose message is DEVICE_NOT_EXIST sends a removal event and
 * returns to the main screen. Tapping a group row or the add icon hands the device, that group and
 * the current list as JSON to GroupViewModel for navigation.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.adapter.GroupWithLightAdapter;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.GroupViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.HttpCodeViewModel;
import com.solrelin.wywl.dxy.module.mesh.viewmodel.LightGroupViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupLightListActivity extends BaseActivity implements EventListener<String> {
    @BindView(R.id.rlv_lights)
    RecyclerView rlvLights;
    @BindView(R.id.ssrl_fresh)
    SwipeRefreshLayout ssrlFresh;
    private GroupWithLightAdapter groupWithLightAdapter;
    private LightGroupViewModel lightGroupViewModel;
    private GroupViewModel groupViewModel;
    /**
     * Replaced, not changed in place, on each successful fetch. The adapter receives the new list
     * through setData, and this same field is serialized when navigating.
     */
    private List<GroupLightBean> groupLightBeans = new ArrayList<>();
    private HttpCodeViewModel httpCodeViewModel;
    /**
     * Device parsed from the "data" extra. Its devNo seeds the group view model, and it is
     * serialized again for every navigation call.
     */
    private DeviceDateBean deviceDateBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_light_list;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        deviceDateBean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        // Needs groupViewModel from initView and a non-null deviceDateBean.
        groupViewModel.InitializationData(deviceDateBean.getDevNo());
        // Links the two view models, so fetch results arrive as codes for the observer in
        // setHttpLive.
        groupViewModel.setHttpLiveData(httpCodeViewModel);
        ssrlFresh.setOnRefreshListener(this::freshData);
        setHttpLive();
    }

    /**
     * Starts a fetch and stops the spinner at once without waiting. The list changes later, when
     * the result code arrives.
     */
    private void freshData() {
        groupViewModel.getLightGroupParams();
        ssrlFresh.setRefreshing(false);
    }

    private void setHttpLive() {
        // Observed with this activity as lifecycle owner, so codes are only delivered while it is
        // active.
        httpCodeViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer httpCodeData) {
                hideLoaddialog();
                switch (httpCodeData) {
                    case GroupViewModel.GET_GROUP_SUCCESS:
                        groupLightBeans = groupViewModel.getGroupLightBeans();
                        groupWithLightAdapter.setData(groupLightBeans);
                        groupWithLightAdapter.notifyDataSetChanged();
                        break;
                    case GroupViewModel.GET_GROUP_FAIL:
                        // Among GET_GROUP_FAIL results, only the "DEVICE_NOT_EXIST" message is acted
                        // on. Any other code only hides the loading dialog.
                        if (groupViewModel.getErrorMsg().equals("DEVICE_NOT_EXIST")) {
                            TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_REMOVE_FINISH", null));
                            startActivity(new Intent(GroupLightListActivity.this, MainActivity.class));
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        groupViewModel = new ViewModelProvider(this, factory).get(GroupViewModel.class);
        httpCodeViewModel = new ViewModelProvider(this, factory).get(HttpCodeViewModel.class);
        titleBar.titleMiddle.setText(getString(R.string.string_lightgroup_manager));
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setOnClickListener(this);
        // The adapter starts with the empty list held at construction and gets later lists only
        // through setData.
        groupWithLightAdapter = new GroupWithLightAdapter(groupLightBeans, this, true);
        rlvLights.setLayoutManager(new LinearLayoutManager(this));
        rlvLights.setAdapter(groupWithLightAdapter);
        groupWithLightAdapter.setOnChildClickListener((groupView, childView, childPosition) -> {
            switch (childView.getId()) {
                case R.id.itemGroupContainer:
                    // childPosition indexes the adapter's data, which is the same list as
                    // groupLightBeans after a successful fetch.
                    GroupLightBean groupLightBean = groupWithLightAdapter.getItemData(childPosition);
                    groupViewModel.step2LightSingleActivity(this, JsonUtils.parseBeantojson(deviceDateBean), JsonUtils.parseBeantojson(groupLightBean), JsonUtils.parseBeantojson(groupLightBeans));
                    break;
                default:
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_image_right:
                // The add icon sends the current group list along with the device.
                groupViewModel.step2LightCreateActivity(this, JsonUtils.parseBeantojson(deviceDateBean), JsonUtils.parseBeantojson(groupLightBeans));
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the first display and also reloads after returning from the create or detail
        // screens.
        freshData();
    }

    @Override
    public void performed(Event<String> event) {

    }
}
