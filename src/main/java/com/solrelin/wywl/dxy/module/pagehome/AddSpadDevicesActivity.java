/*
 * Lets the user choose one home device of category "GAC" or "ACC" for a pad-device entry and
 * returns the updated entry list. initData reads the shared home device list, the existing entries
 * from the "data" extra and the entry being edited from "item". resetData then builds the rows and
 * marks devices that other entries already use, and initAdapter shows them. Tapping a free row
 * copies that device into databean, and Save merges databean into the list and returns it as JSON
 * with RESULT_OK. The marks are cleared in onStop and rebuilt in onRestart.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddSpadDevicesActivity extends BaseActivity {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Holds the same bean objects as ConstantData.myHomeDevices, so setSelect on them changes the
     * shared list.
     */
    private List<DeviceDateBean> allDatas = new ArrayList<>();
    /**
     * Backing list of the adapter: only the GAC and ACC devices, in home-list order.
     */
    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();
    private CommonAdapter<DeviceDateBean> adapter;
    private List<PadDevparamsBean.DevMapBean> devicesBeans = new ArrayList<>();
    /**
     * JSON of the entry being edited. initData sets it to null when that entry is found and
     * removed, so Save then appends instead of replacing.
     */
    private String item;
    /**
     * Entry being edited or created; it is never null once initData has run, so the row-tap
     * handler can always write into it.
     */
    private PadDevparamsBean.DevMapBean databean;

    private void initAdapter(){
        adapter=new CommonAdapter<DeviceDateBean>(this,devicesBeansAll,R.layout.item_adddevice) {
            private LinearLayout ltParent;
            private ImageView ivImage;
            private ImageView ivSelect;

            @Override
            public void convert(ViewHolder holder, DeviceDateBean s, int pos) {
                // The row views are looked up again on every convert call, so these fields only
                // ever refer to the row being bound.
                ltParent = (LinearLayout) holder.getView(R.id.lt_parent);
                ivImage = (ImageView) holder.getView(R.id.iv_image);
                ivSelect = (ImageView) holder.getView(R.id.iv_select);
                holder.setText(R.id.tv_name, s.getDevName());
                holder.setText(R.id.tv_num, s.getRoomName());
                GlideImgManager.loadImage(AddSpadDevicesActivity.this,s.getIcon(),ivImage);
                //false未选中  true已选中
                if (s.isSelect()) {
                    // A selected row is a device already used by another entry, and it is shown
                    // with a grey background.
                    ltParent.setBackgroundColor(UIUtils.getColor(R.color.color_e5e5e5));
                }else{
                    ltParent.setBackgroundColor(UIUtils.getColor(R.color.white));
                }
                if (null != databean && s.getDevNo().equals(databean.getTargetId())) {//已经添加的打钩
                    // Only the row whose devNo equals databean's targetId gets the tick, so at
                    // most the current choice is ticked.
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.home_my_current);
                }else{
                    ivSelect.setVisibility(View.INVISIBLE);
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows already used by another entry cannot be chosen; tapping one only shows a
                // toast.
                if (devicesBeansAll.get(position).isSelect()) {
                    UIUtils.showToast(UIUtils.getString(AddSpadDevicesActivity.this,R.string.please_selectdeviceno));
                }else{
                    DeviceDateBean bean = devicesBeansAll.get(position);
                    // Copies category, icon, name and device number into databean. The redraw then
                    // moves the tick to this row.
                    databean.setCategory(bean.getCategory());
                    databean.setIcon(bean.getIcon());
                    databean.setName(bean.getDevName());
                    databean.setTargetId(bean.getDevNo());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Appends without clearing, so it expects an empty devicesBeansAll. For home devices with
     * categories [GAC, TV, ACC], the list gets two rows. Any row whose devNo matches an entry's
     * targetId is then marked selected; the edited entry was removed earlier, so its own device
     * stays selectable.
     */
    private void resetData() {
        for (int i = 0; i < allDatas.size(); i++) {
            if (allDatas.get(i).getCategory().equals("GAC") || allDatas.get(i).getCategory().equals("ACC")) {
                devicesBeansAll.add(allDatas.get(i));
            }
        }
        for (int i = 0; i < devicesBeansAll.size(); i++) {
            for (int j = 0; j < devicesBeans.size(); j++) {
                if (devicesBeans.get(j).getTargetId().equals(devicesBeansAll.get(i).getDevNo()))
                    devicesBeansAll.get(i).setSelect(true);
            }
        }
    }

    @Override
    protected void initData() {
        // The home device list must already be loaded into ConstantData before this screen opens.
        allDatas.addAll(ConstantData.myHomeDevices.getData());
        String data = getIntent().getStringExtra("data");
        item = getIntent().getStringExtra("item");
        if (!TextUtils.isEmpty(data)) {
            // When "data" is empty, devicesBeans stays the empty list created with the field.
            devicesBeans = JsonUtils.parseJsonToList(data, new TypeToken<List<PadDevparamsBean.DevMapBean>>() {}.getType());
        }
        if (!TextUtils.isEmpty(item)) {
            databean = JsonUtils.parseJsonToBean(item, PadDevparamsBean.DevMapBean.class);
            // Removes the edited entry from the list so that its device is not marked as taken.
            for (int i=0;i < devicesBeans.size();i++) {
                if (devicesBeans.get(i).getTargetId().equals(databean.getTargetId())) {
                    devicesBeans.remove(i);
                    item = null;
                }
            }
        }else{
            databean = new PadDevparamsBean.DevMapBean();
        }
        // The order matters: resetData needs devicesBeans with the edited entry removed, and
        // initAdapter needs the filtered rows and a non-null databean.
        resetData();
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initView() {
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this,R.string.save));
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.add_devices));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // Save does nothing until a device has been picked and databean has a targetId.
                if (null != databean && null != databean.getTargetId()) {
                    if (!TextUtils.isEmpty(item)) {
                        // Replaces each entry whose targetId equals databean's current one; if
                        // none matches, the list is returned unchanged.
                        for (int i=0;i < devicesBeans.size();i++) {//已有的设备替换
                            if (devicesBeans.get(i).getTargetId().equals(databean.getTargetId())) {
                                devicesBeans.set(i,databean);
                            }
                        }
                    }else{
                        devicesBeans.add(databean);
                    }
                    Intent intent = new Intent();
                    // The caller receives the whole list under "json" and the chosen entry under
                    // "item".
                    intent.putExtra("json", JsonUtils.parseBeantojson(devicesBeans));
                    intent.putExtra("item",JsonUtils.parseBeantojson(databean));
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * activity标记为false
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Clears the marks on the shared beans while this screen is not visible; onRestart puts
        // them back.
        for (int i = 0; i < devicesBeansAll.size(); i++) {
            devicesBeansAll.get(i).setSelect(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recomputes the marks with the same rule as the second loop of resetData, then redraws
        // the list.
        for (int i = 0; i < devicesBeansAll.size(); i++) {
            for (int j = 0; j < devicesBeans.size(); j++) {
                if (devicesBeans.get(j).getTargetId().equals(devicesBeansAll.get(i).getDevNo()))
                    devicesBeansAll.get(i).setSelect(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
