/*
 * Lets the user pick which of the home's devices take part in a linkage, then hands the picked
 * devices back to the caller as JSON. initData copies the devices from ConstantData.myHomeDevices
 * and reads the earlier selection from the "data" extra and the mode from the "type" extra.
 * resetData then drops devices that lack a fitting ability and marks the earlier picks.
 * initAdapter shows the remaining devices, and tapping a row flips its select flag. The save
 * button returns the flagged beans under "json" with RESULT_OK, and onDestroy clears every flag so
 * it does not carry over to a later visit.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddLinkDevicesActivity extends BaseActivity {
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Devices chosen before this screen opened, parsed from the "data" extra; on save it is
     * refilled with the current picks.
     */
    private List<DeviceDateBean> devicesBeans = new ArrayList<>();//设备集合
    /**
     * Collects the devices resetData filters out; they are removed from devicesBeansAll in a
     * single removeAll.
     */
    private List<DeviceDateBean> removeDatas = new ArrayList<>();
    /**
     * Backs the adapter, so a row position is also an index into this list.
     */
    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();//设备集合
    private CommonAdapter<DeviceDateBean> adapter;
    private VaryViewHelper varyViewHelper;
    /**
     * Selects which ability type qualifies a device: 1 requires ability type 2, and any other
     * value requires ability type 1.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    private void initAdapter() {

        adapter = new CommonAdapter<DeviceDateBean>(this, devicesBeansAll, R.layout.item_adddevice) {
            private ImageView ivImage;
            private ImageView ivSelect;

            @Override
            public void convert(ViewHolder holder, DeviceDateBean deviceDateBean, int position) {
                ivImage = holder.getView(R.id.iv_image);
                ivSelect = holder.getView(R.id.iv_select);
                holder.setText(R.id.tv_name, deviceDateBean.getDevName());
                holder.setText(R.id.tv_num, deviceDateBean.getRoomName());
                GlideImgManager.loadImage(AddLinkDevicesActivity.this, deviceDateBean.getIcon(), ivImage);
                // The checkmark is driven only by the bean's select flag, so a
                // notifyDataSetChanged is enough to redraw it after a toggle.
                if (deviceDateBean.isSelect()) {
                    ivSelect.setImageResource(R.mipmap.home_my_current);
                } else {
                    ivSelect.setImageResource(R.mipmap.home_my_currentunselect);
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The click position indexes devicesBeansAll directly, because that list is what
                // the adapter shows.
                devicesBeansAll.get(position).setSelect(!devicesBeansAll.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        // Runs after resetData, so an empty view means no device has a qualifying ability with
        // options.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    /**
     * A device is kept if at least one of its abilities matches the required type and has a
     * non-empty options list. For example, with type 1 a device whose only ability is type 1 is
     * removed, while one holding a type-2 ability with two options stays.
     */
    private void resetData() {
        for (int i = 0; i < devicesBeansAll.size(); i++) {

            DeviceDateBean bean = devicesBeansAll.get(i);
            boolean isUser = false;
            for (int j = 0; j < bean.getAbilities().size(); j++) {
                AbilitiesBean bean1 = bean.getAbilities().get(j);
                if (type == 1) {
                    if (bean1 != null && bean1.getAbilityType() == 2) {
                        if (bean1.getOptions() != null && bean1.getOptions().size() > 0) {
                            isUser = true;
                        }
                    }
                } else {
                    if (bean1 != null && bean1.getAbilityType() == 1) {
                        if (bean1.getOptions() != null && bean1.getOptions().size() > 0) {
                            isUser = true;
                        }
                    }

                }
            }
            if (!isUser) {
                removeDatas.add(bean);
            }
        }
        //移除不适用的设备
        devicesBeansAll.removeAll(removeDatas);
        LogUtils.d("删除的设备=" + JsonUtils.parseBeantojson(removeDatas));
        //标记已选择的设备
        for (int i = 0; i < devicesBeansAll.size(); i++) {
            for (int j = 0; j < devicesBeans.size(); j++) {
                // Devices are matched by devNo. The entry in devicesBeansAll is replaced by the
                // passed-in bean, now flagged selected, so the returned JSON carries that bean's
                // data.
                if (devicesBeans.get(j).getDevNo().equals(devicesBeansAll.get(i).getDevNo())) {
                    LogUtils.d("getDevNo===" + devicesBeans.get(j).getDevNo());
                    devicesBeans.get(j).setSelect(true);
                    devicesBeansAll.set(i, devicesBeans.get(j));
                }

            }
        }

    }

    @Override
    protected void initView() {
        /*设置rightview*/
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(AddLinkDevicesActivity.this, R.string.save));
        titleBar.titleMiddle.setText(UIUtils.getString(AddLinkDevicesActivity.this, R.string.add_devices));

        // Must be set before initAdapter runs, which calls showEmptyView or showDataView on it.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        varyViewHelper.setUpText("请先添加设备");

    }

    @Override
    protected void initData() {
        devicesBeansAll.addAll(ConstantData.myHomeDevices.getData());
        String json = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(json)) {
            Type jsonType = new TypeToken<List<DeviceDateBean>>() {
            }.getType();
            devicesBeans = JsonUtils.parseJsonToList(json, jsonType);
        }
        // Filtering and marking come before the adapter is built, so the first draw already shows
        // the final list.
        resetData();
        initAdapter();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_right:
                devicesBeans.clear();
                // Picks are gathered in list order, not in the order they were tapped.
                for (int i = 0; i < devicesBeansAll.size(); i++) {
                    if (devicesBeansAll.get(i).isSelect()) {
                        devicesBeans.add(devicesBeansAll.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("json", JsonUtils.parseBeantojson(devicesBeans));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //把标记信息重置
        for (int i = 0; i < devicesBeansAll.size(); i++) {
            devicesBeansAll.get(i).setSelect(false);
        }
    }
}
