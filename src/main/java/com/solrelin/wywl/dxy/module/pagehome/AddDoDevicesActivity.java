/*
 * Shows the home's devices grouped by room so the user can pick devices for a linkage, then posts
 * the chosen devices over EventBus. initData reads the intent extras and copies the global device
 * list. resetData filters that list by linkage role and gateway and builds one
 * DevicesForRoomsLevel per room in mDatas. initAdapter renders mDatas as a list of rooms, each
 * with a nested device list. Device, room and select-all states live in the shared mDatas beans
 * and in checkView, and each click handler updates them and redraws through notifyDataSetChanged.
 */
package com.solrelin.wywl.dxy.module.pagehome;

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
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DevicesForRoomsLevel;
import com.solrelin.wywl.dxy.bean.MemberPermissionData;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDoDevicesActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_allscene)
    TextView tvAllscene;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    private VaryViewHelper varyViewHelper;

    private List<DevicesForRoomsLevel> mDatas = new ArrayList<>();
    private List<DeviceDateBean> devicesBeans = new ArrayList<>();

    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();
    /**
     * Collects the devices that resetData's filters drop.
     */
    private List<DeviceDateBean> removeDatas = new ArrayList<>();


    private CommonAdapter<DevicesForRoomsLevel> adapter;
    /**
     * A type of 0 offers linkage-condition devices. Any other value offers linkage-action devices.
     */
    private int type;
    /**
     * The gateway category of the linkage. For G1, G4 and G4S, only devices on the gateway
     * numbered smartdevno are offered.
     */
    private String smartcategory;
    private String smartdevno;
    private int userid;
    private MemberPermissionData memberPermissionData;

    private void initAdapter() {
        adapter = new CommonAdapter<DevicesForRoomsLevel>(AddDoDevicesActivity.this, mDatas, R.layout.item_device_limits_parent) {

            // These view fields are reassigned on every convert call, so they point only at the
            // row being bound at that moment. The listeners reach the right room through
            // layoutPosition instead.
            private CustomListview childListview;
            private ImageView itemcheckView;
            private RelativeLayout rtParent;

            @Override
            public void convert(ViewHolder holder, DevicesForRoomsLevel devicesForRoomsLevel, int layoutPosition) {
                // The row title shows the room name and its device count, for example
                // "Kitchen(3)".
                holder.setText(R.id.tv_nameroom, devicesForRoomsLevel.getTitle() + "(" + devicesForRoomsLevel.getDevices().size() + ")");

                itemcheckView = holder.getView(R.id.check_view);
                childListview = holder.getView(R.id.child_listview);
                rtParent = holder.getView(R.id.rt_parent);

                if (devicesForRoomsLevel.isIsChecked()) {
                    itemcheckView.setImageResource(R.mipmap.home_my_current);
                } else {
                    itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                }
                if (devicesForRoomsLevel.isShow()) {
                    childListview.setVisibility(View.VISIBLE);
                } else {
                    childListview.setVisibility(View.GONE);
                }
                itemcheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling a room's box sets every device in that room to the same state.
                        // The select-all box is set to match, then cleared again if any room is
                        // still unchecked.
                        boolean isChecked = !mDatas.get(layoutPosition).isIsChecked();
                        mDatas.get(layoutPosition).setIsChecked(isChecked);
                        checkView.setChecked(isChecked);
                        for (int i = 0; i < mDatas.get(layoutPosition).getDevices().size(); i++) {
                            mDatas.get(layoutPosition).getDevices().get(i).setSelect(isChecked);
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
                    public void onClick(View view) {
                        // Tapping the room row only expands or collapses its device list.
                        mDatas.get(layoutPosition).setShow(!mDatas.get(layoutPosition).isShow());
                        adapter.notifyDataSetChanged();
                    }
                });


                /**
                 * 设置子listview
                 */
                List<DeviceDateBean> devices = devicesForRoomsLevel.getDevices();
                childListview.setAdapter(new CommonAdapter<DeviceDateBean>(AddDoDevicesActivity.this, devices, R.layout.item_adddevice_checkbox_child) {
                    @Override
                    public void convert(ViewHolder holder, DeviceDateBean data, int position) {
                        holder.setImageByUrl(R.id.iv_image, data.getIcon());
                        holder.setText(R.id.tv_name, data.getDevName());
                        ImageView view = holder.getView(R.id.check_view);
                        if (data.isSelect()) {
                            view.setImageResource(R.mipmap.home_my_current);
                        } else {
                            view.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                });

                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Example: a room has three devices and two are selected. Selecting the
                        // third leaves the room checked because no device in it is unselected.
                        // Select-all turns on only if every other room is checked as well.
                        boolean isSelect = !mDatas.get(layoutPosition).getDevices().get(position).isSelect();
                        mDatas.get(layoutPosition).getDevices().get(position).setSelect(isSelect);
                        checkView.setChecked(isSelect);

                        //设备全部选择后，改变父布局选择为选中
                        mDatas.get(layoutPosition).setIsChecked(isSelect);
                        for (int i = 0; i < mDatas.get(layoutPosition).getDevices().size(); i++) {
                            if (!mDatas.get(layoutPosition).getDevices().get(i).isSelect()) {
                                mDatas.get(layoutPosition).setIsChecked(false);
                            }
                        }

                        //设备全部选择后，改变全局的选择为选中
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (!mDatas.get(i).isIsChecked()) {
                                checkView.setChecked(false);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        lvListview.setAdapter(adapter);
        // Relies on the varyViewHelper created in initView. An empty room list shows the empty
        // view with the prompt text set there.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void resetData() {
        // An explicit iterator is used so devices can be removed from devicesBeansAll during the
        // walk without a ConcurrentModificationException.
        Iterator<DeviceDateBean> iterator = devicesBeansAll.iterator();
        while (iterator.hasNext()) {
            DeviceDateBean oneDataBean = iterator.next();

            // Devices with no gateway category, or with "notbind", lose both linkage flags, so
            // they fail either role check below and are always removed.
            if (TextUtils.isEmpty(oneDataBean.getGatewayCategory()) || "notbind".equals(oneDataBean.getGatewayCategory())) {
                oneDataBean.setLinkageCondition(false);
                oneDataBean.setLinkageAction(false);
            }
            if (type == 0) {
                if (!oneDataBean.isLinkageCondition()) {
                    removeDatas.add(oneDataBean);
                    iterator.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        // For these gateway categories a device stays only when its gateway number
                        // equals smartdevno. Other categories keep every device that has the right
                        // linkage flag.
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!smartdevno.equals(oneDataBean.getGatewayNo())) {
                                removeDatas.add(oneDataBean);
                                iterator.remove();

                            }
                        }
                    }
                }
            } else {
                if (!oneDataBean.isLinkageAction()) {
                    removeDatas.add(oneDataBean);
                    iterator.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!smartdevno.equals(oneDataBean.getGatewayNo())) {
                                removeDatas.add(oneDataBean);
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }

        // The header count reflects the devices left after filtering, and select-all starts
        // cleared.
        tvAllscene.setText("全部设备(" + devicesBeansAll.size() + ")");
        checkView.setChecked(false);

        //按房间分组
        String json = JsonUtils.parseBeantojson(devicesBeansAll.stream().collect(Collectors.groupingBy(DeviceDateBean::getRoomName)));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each JSON key is a room name and becomes the title of one DevicesForRoomsLevel. Its
        // devices are the list parsed from the value under that key.
        Iterator sItor = jsonObject.keys();
        while (sItor.hasNext()) {
            String k1 = String.valueOf(sItor.next());
            String scenes = JsonUtils.getFieldValue(json, k1);
            List<DeviceDateBean> lists = JsonUtils.parseJsonToList(scenes, new TypeToken<List<DeviceDateBean>>() {
            }.getType());
            DevicesForRoomsLevel devicesForRooms = new DevicesForRoomsLevel();
            devicesForRooms.setDevices(lists);
            devicesForRooms.setTitle(k1);
            mDatas.add(devicesForRooms);

            //反转顺序
            Collections.reverse(mDatas);
        }

    }

    @Override
    public void showLoading() {
        showLoaddialog();

    }

    @Override
    public void hideLoading() {
        hideLoaddialog();

    }

    @Override
    public void onSuccess(int position, Object object) {
        // Other positions are ignored. For 105 the activity finishes and then shows the toast.
        if (position == 105) {
            //保存成功
            AddDoDevicesActivity.this.finish();
            UIUtils.showToast("保存成功");
        }
    }

    @Override
    public void onfailed(int position, String msg) {
        // Any failure shows the message and switches to the empty view.
        UIUtils.showToast(msg);
        varyViewHelper.showEmptyView();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {
        // type defaults to 0, the condition role, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        // userid comes from stored preferences. Integer.parseInt throws if the stored value is not
        // a number.
        userid = Integer.parseInt(SPutils.get("userid"));

        // Only the list is copied, so resetData's removals leave ConstantData.myHomeDevices
        // intact. The device objects are shared, though, so the flags cleared in resetData also
        // change the global beans.
        devicesBeansAll.addAll(ConstantData.myHomeDevices.getData());
        //移除掉除当前网关下的其他设备
        resetData();
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Routes checkView clicks to onViewClick, which holds the select-all case.
        ViewUtils.setOnClickListeners(this, checkView);
        tv1.setVisibility(View.GONE);

        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        varyViewHelper.setUpText("请先添加设备");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_devicelimits;
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.check_view:
                // The CheckBox has already toggled when the click arrives, so its new state is
                // pushed to every room and device.
                boolean isChecked = checkView.isChecked();
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIsChecked(isChecked);
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        mDatas.get(i).getDevices().get(j).setSelect(isChecked);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_right:
                // Cleared first so repeated save taps do not collect the same device twice.
                devicesBeans.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        if (mDatas.get(i).getDevices().get(j).isSelect()) {
                            devicesBeans.add(mDatas.get(i).getDevices().get(j));
                        }
                    }
                }

                if (devicesBeans.size() > 0) {
                    // The selection reaches subscribers of the default EventBus as the posted
                    // list. Nothing is returned through setResult.
                    EventBus.getDefault().post(devicesBeans);
                    finish();
                } else {
                    UIUtils.showToast("请选择设备");
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
