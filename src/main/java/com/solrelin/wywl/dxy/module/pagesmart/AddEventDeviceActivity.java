/*
 * Lets the user pick home devices, grouped by room, for a smart linkage and returns the choice as
 * a JSON list of condition entries. initData reads the intent extras and the existing conditions
 * and copies the global home device list. resetData then filters that list by role and gateway,
 * groups it by room into mDatas and pre-selects devices that already have a condition, after which
 * initAdapter shows mDatas as expandable rooms with nested device lists. Selection lives on the
 * room and device beans in mDatas and is shared by the room icons, the device rows and the master
 * checkbox. Tapping Save merges the selection into the condition list and finishes with RESULT_OK.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ConditionsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DevicesForRoomsLevel;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEventDeviceActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_allscene)
    TextView tvAllscene;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    private VaryViewHelper varyViewHelper;
    /**
     * Room groups built by resetData; each entry holds its devices plus the room's checked and
     * expanded flags, and both adapters and Save read and write selection here.
     */
    private List<DevicesForRoomsLevel> mDatas = new ArrayList<>();
    private CommonAdapter<DevicesForRoomsLevel> adapter;
    /**
     * Scratch list filled on Save with the selected devicesBeansAll entries, then cut down to
     * devices that have no condition yet.
     */
    private List<DeviceDateBean> devicesBeans =new ArrayList<>();
    /**
     * Home devices left after resetData filters them; Save looks selected devices up here by id.
     */
    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();
    /**
     * Receives every device that resetData drops from devicesBeansAll.
     */
    private List<DeviceDateBean> removeDatas = new ArrayList<>();
    /**
     * Role read from the intent: 0 keeps devices usable as linkage conditions, any other value
     * keeps devices usable as linkage actions.
     */
    private int type;
    /**
     * Conditions passed in as JSON; they drive pre-selection and are edited and sent back on Save,
     * and the list stays empty when no data extra is given.
     */
    private List<ConditionsBean> mStationList0 =new ArrayList<>();
    /**
     * Gateway category from the intent; for G1, G4 and G4S it limits devices to the gateway whose
     * number is smartdevno.
     */
    private String smartcategory;
    private String smartdevno;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_devicelimits;
    }


    /**
     * Needs API 24 because the resetData it calls uses Java streams.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        String data = getIntent().getStringExtra("data");

        // Without data no device starts selected, since pre-selection matches against this list.
        if (!TextUtils.isEmpty(data)) {
            //用GSON 转成List
            Type type = new TypeToken<List<ConditionsBean>>() {
            }.getType();
            mStationList0 = (List<ConditionsBean>) JsonUtils.parseJsonToList(data, type);
        }

        // The entries go into this activity's own list, so removing from it below leaves the
        // global list's contents untouched.
        devicesBeansAll.addAll(ConstantData.myHomeDevices.getData());
        // Must run before initAdapter because the adapter is created over mDatas, and it reads
        // type, smartcategory, smartdevno and mStationList0 set above.
        resetData();
        initAdapter();
    }


    /**
     * Every room row's check icon, every device row and the master checkbox edit the same beans in
     * mDatas and then refresh the outer adapter, which rebinds each room and rebuilds its nested
     * list.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<DevicesForRoomsLevel>(this, mDatas, R.layout.item_device_limits_parent) {
            // These fields are reassigned on every convert call, so the listeners below reach
            // their data through position and mDatas rather than through these references.
            private ImageView itemcheckView;
            private CustomListview childListview;
            private RelativeLayout rtParent;

            @Override
            public void convert(ViewHolder holder, DevicesForRoomsLevel bean, int position) {
                // A room titled X holding three devices shows X(3).
                holder.setText(R.id.tv_nameroom, bean.getTitle() + "(" + bean.getDevices().size() + ")");
                //是否选中
                itemcheckView = holder.getView(R.id.check_view);
                childListview = holder.getView(R.id.child_listview);
                rtParent = holder.getView(R.id.rt_parent);
                if (bean.isIsChecked()) {
                    itemcheckView.setImageResource(R.mipmap.home_my_current);
                } else {
                    itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                }

                if (bean.isShow()) {
                    childListview.setVisibility(View.VISIBLE);
                } else {
                    childListview.setVisibility(View.GONE);
                }
                // Toggles the whole room: the room and each of its devices take the new state, the
                // master checkbox follows it, and is then cleared if any room is still unchecked.
                itemcheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isChecked = !mDatas.get(position).isIsChecked();
                        mDatas.get(position).setIsChecked(isChecked);
                        checkView.setChecked(isChecked);
                        for (int i = 0; i < mDatas.get(position).getDevices().size(); i++) {
                            mDatas.get(position).getDevices().get(i).setSelect(isChecked);
                        }

                        for (int i = 0; i < mDatas.size(); i++) {
                            if (!mDatas.get(i).isIsChecked()) {
                                checkView.setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                rtParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only flips whether this room's device list is expanded; selection is
                        // untouched.
                        mDatas.get(position).setShow(!mDatas.get(position).isShow());
                        adapter.notifyDataSetChanged();
                    }
                });


                List<DeviceDateBean> mDevices1 = bean.getDevices();
                // A new device adapter is built on every bind over the room's own device list, so
                // flags set on these beans are what the outer adapter and Save see.
                CommonAdapter<DeviceDateBean> mDevices1Adapter = new CommonAdapter<DeviceDateBean>(AddEventDeviceActivity.this, mDevices1, R.layout.item_adddevice_checkbox_child) {
                    @Override
                    public void convert(ViewHolder holder, DeviceDateBean bean, int position) {
                        holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                        holder.setText(R.id.tv_name, bean.getDevName());
                        ImageView strategy_checkview = holder.getView(R.id.check_view);

                        if (bean.isSelect()) {
                            strategy_checkview.setImageResource(R.mipmap.home_my_current);
                        } else {
                            strategy_checkview.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                };
                childListview.setAdapter(mDevices1Adapter);

                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // A device tap flips that device, then the room ends checked only when all
                        // its devices are selected and the master checkbox only when all rooms
                        // are; selecting the last unselected device of the only unchecked room
                        // checks both.
                        boolean isselect = !mDatas.get(position).getDevices().get(position1).isSelect();
                        mDatas.get(position).getDevices().get(position1).setSelect(isselect);
                        checkView.setChecked(isselect);
                        mDatas.get(position).setIsChecked(isselect);
                        for (int i = 0; i < mDatas.get(position).getDevices().size(); i++) {
                            if (!mDatas.get(position).getDevices().get(i).isSelect()) {
                                mDatas.get(position).setIsChecked(false);
                            }
                        }
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (!mDatas.get(i).isIsChecked()) {
                                checkView.setChecked(false);
                            }
                        }


                        // Refreshing the outer adapter redraws the room icon and rebuilds the
                        // nested list, which updates the device icons.
                        adapter.notifyDataSetChanged();

                    }
                });


            }
        };

        lvListview.setAdapter(adapter);
    }

    /**
     * Appends to mDatas without clearing it, so a second call would add every room again.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void resetData() {

        // Removing through the iterator lets devices be dropped while walking the list.
        for (Iterator<DeviceDateBean> it = devicesBeansAll.iterator(); it.hasNext(); ) {
            DeviceDateBean devicesBean = it.next();
            if (type == 0) {

                // In condition mode a device stays only if it can be a linkage condition.
                if (!devicesBean.isLinkageCondition()) {
                    removeDatas.add(devicesBean);
                    it.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        // For a G1, G4 or G4S hub only devices whose gateway number equals
                        // smartdevno are kept; an empty or other category skips this check.
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!devicesBean.getGatewayNo().equals(smartdevno)) {
                                LogUtils.d("category========不符合本地智能中枢的删掉=" + devicesBean.getGatewayCategory() + "==" + devicesBean.isLinkageAction());
                                removeDatas.add(devicesBean);
                                it.remove();
                            }
                        }
                    }


                }

            } else {

                // In action mode a device stays only if it can be a linkage action, under the same
                // gateway rule.
                if (!devicesBean.isLinkageAction()) {
                    removeDatas.add(devicesBean);
                    it.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!devicesBean.getGatewayNo().equals(smartdevno)) {
                                LogUtils.d("category========不符合本地智能中枢的删掉=" + devicesBean.getGatewayCategory() + "==" + devicesBean.isLinkageAction());
                                removeDatas.add(devicesBean);
                                it.remove();
                            }
                        }
                    }


                }
            }


        }


        // Counted after filtering, so the header shows only the devices offered here.
        tvAllscene.setText("全部设备" + "(" + devicesBeansAll.size() + ")"

        );

        // The master checkbox starts unchecked even when every device ends up pre-selected.
        checkView.setChecked(false);

        // 按房间名分组
        String data = JsonUtils.parseBeantojson(devicesBeansAll.stream().collect(Collectors.groupingBy(DeviceDateBean::getRoomName)));
        // The room map from groupingBy is turned into JSON and read back key by key, so each
        // room's devices are parsed from JSON; groupingBy rejects a null key, so every remaining
        // device needs a room name.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //获取key集合
        Iterator keys = jsonObject.keys();
        // Each key is a room name and becomes one room entry with that title.
        while (keys.hasNext()) {
            //根据key 获取加入值
            String key = String.valueOf(keys.next());
            String childJson = JsonUtils.getFieldValue(data, key);
            //用GSON 转成List
            List<DeviceDateBean> result = JsonUtils.parseJsonToList(childJson, new TypeToken<List<DeviceDateBean>>() {
            }.getType());

            DevicesForRoomsLevel devicesForRoomsLevel = new DevicesForRoomsLevel();
            devicesForRoomsLevel.setDevices(result);
            devicesForRoomsLevel.setTitle(key);

            mDatas.add(devicesForRoomsLevel);
            // The whole list is reversed after each add: keys A, B, C give [A], then [B, A], then
            // [C, A, B].
            Collections.reverse(mDatas);
        }

        // 已有的条件设备设为选中
        for (int i = 0; i < mDatas.size(); i++) {
            // Each device is cleared, then selected when its id equals any condition's id;
            // conditions with ids 4 and 9 pre-select exactly those two devices.
            mDatas.get(i).setIsChecked(false);
            for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                mDatas.get(i).getDevices().get(j).setSelect(false);
                for (int k = 0; k < mStationList0.size(); k++) {
                    LogUtils.d("mStationList0=========" + JsonUtils.parseBeantojson(mStationList0.get(k)));
                    if (mStationList0.get(k).getId() == mDatas.get(i).getDevices().get(j).getId()) {
                        mDatas.get(i).getDevices().get(j).setSelect(true);
                    }
                }


            }
        }
        // 房间内设备全选时房间也选中
        for (int i = 0; i < mDatas.size(); i++) {
            // A room starts checked and any unselected device clears it, so it ends checked only
            // when all its devices are selected; groupingBy yields no empty room.
            mDatas.get(i).setIsChecked(true);

            for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                if (!mDatas.get(i).getDevices().get(j).isSelect()) {
                    mDatas.get(i).setIsChecked(false);
                }
            }

        }


    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, checkView);
        tv1.setVisibility(View.GONE);
        // The helper shows its empty view with this text when onfailed runs.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, null);
        varyViewHelper.setUpText("请先添加设备");
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.check_view:
                // A CheckBox has already toggled when its click is delivered, so its new state is
                // copied to every room and device.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIsChecked(checkView.isChecked());
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        mDatas.get(i).getDevices().get(j).setSelect(checkView.isChecked());
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.title_right:
                // Selected devices are resolved to their devicesBeansAll entries by id, so
                // devicesBeans holds home devices rather than the beans in mDatas.
                devicesBeans.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        if (mDatas.get(i).getDevices().get(j).isSelect()) {
                            for (int k = 0; k < devicesBeansAll.size(); k++) {
                                if (devicesBeansAll.get(k).getId() == mDatas.get(i).getDevices().get(j).getId()) {
                                    devicesBeans.add(devicesBeansAll.get(k));
                                }
                            }

                        }
                    }

                }
                // With nothing selected the user gets a toast and the activity stays open.
                if (devicesBeans.size() > 0) {

                    // 去掉已取消选择的条件（outside 类型保留）
                    for (Iterator<ConditionsBean> it = mStationList0.iterator(); it.hasNext(); ) {
                        ConditionsBean devicesBean = it.next();
                        boolean flag = true;
                        for (int i = 0; i < devicesBeans.size(); i++) {
                            if (devicesBean.getId() == devicesBeans.get(i).getId() || devicesBean.getType().equals("outside")) {
                                flag = false;
                            }
                        }
                        if (flag) {
                            it.remove();
                        }

                    }

                    // 只添加新选的设备
                    for (int i = 0; i < mStationList0.size(); i++) {
                        for (Iterator<DeviceDateBean> it = devicesBeans.iterator(); it.hasNext(); ) {
                            DeviceDateBean devicesBean = it.next();
                            if (mStationList0.get(i).getId() == devicesBean.getId()) {
                                it.remove();
                            }

                        }
                    }
                    // With conditions 3, 5 and an outside entry and devices 5 and 7 selected,
                    // condition 3 is dropped, device 5 is removed above, and only device 7 becomes
                    // a new condition.
                    setUpList0(devicesBeans);
                } else {
                    UIUtils.showToast("请选择设备");
                }


                break;
        }
    }

    /**
     * Each device yields one eventLinkages condition filled from its id, number, category, name,
     * room and icon, with a detail holding id, number and category; an empty list adds nothing but
     * still returns the kept conditions.
     */
    private void setUpList0(List<DeviceDateBean> devicesBeans) {
        for (int i = 0; i < devicesBeans.size(); i++) {
            ConditionsBean conditionsBean = new ConditionsBean();
            conditionsBean.setType("eventLinkages");
            conditionsBean.setId(devicesBeans.get(i).getId());
            conditionsBean.setDevno(devicesBeans.get(i).getDevNo());
            conditionsBean.setCategory(devicesBeans.get(i).getCategory());
            conditionsBean.setTitle(devicesBeans.get(i).getDevName());
            conditionsBean.setSubtitle(devicesBeans.get(i).getRoomName());
            conditionsBean.setImage(devicesBeans.get(i).getIcon());
            SLActionsBean.DetailBean detail = new SLActionsBean.DetailBean();
            detail.setId(devicesBeans.get(i).getId());
            detail.setDevNo(devicesBeans.get(i).getDevNo());
            detail.setCategory(devicesBeans.get(i).getCategory());
            conditionsBean.setDetail(detail);
            // New conditions carry a fixed prompt text as their content.
            conditionsBean.setContent("请配置事件");
            mStationList0.add(conditionsBean);

        }


        Intent intent = new Intent();
        // The whole condition list, kept entries plus new ones, goes back under the json extra.
        intent.putExtra("json", JsonUtils.parseBeantojson(mStationList0));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ignores any presenter result.
     */
    @Override
    public void onSuccess(int requestCode, Object object) {


    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * A failure shows the message and switches the container to the empty view.
     */
    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
        varyViewHelper.showEmptyView();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }


}
