/*
 * Lets the user pick devices for a smart-home linkage, either as trigger conditions (type 0) or as
 * actions, and returns the choice to the calling screen. initData reads the intent extras and any
 * earlier selection, then copies the home's device list. resetData filters that list, groups it by
 * room into mDatas and pre-ticks devices already chosen. initAdapter shows the rooms with nested
 * device lists. Selection flags live on the mDatas beans and are kept in step by the room, device
 * and master check handlers. Saving merges the ticked devices into mStationList0 and returns it as
 * JSON through setResult.
 */
package com.solrelin.wywl.dxy.module.pagehome;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLaunchDevicesActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>
        implements AuthorizationContract.View {
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_allscene)
    TextView tvAllscene;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Empty-state helper over ltContainer, set up in initView; onfailed switches it to its empty
     * view.
     */
    private VaryViewHelper varyViewHelper;


    private int type;//0 选择联动条件设备，其他选择联动动作设备
    private String smartcategory; //智能中枢品类
    private String smartdevno;//智能中枢设备号

    /**
     * One entry per room; its isIsChecked, isShow and per-device isSelect flags are the only
     * selection state, and saving reads them back.
     */
    private List<DevicesForRoomsLevel> mDatas = new ArrayList<>();
    /**
     * Rebuilt on each save from the ticked devices, then trimmed to those not yet in
     * mStationList0.
     */
    private List<DeviceDateBean> devicesBeans = new ArrayList<>();
    private List<DeviceDateBean> devicesBeansAll = new ArrayList<>();//要保留下来的设备
    private List<DeviceDateBean> removeDatas = new ArrayList<>();//要删除的设备
    /**
     * Parent adapter; each time a room row binds, it builds a fresh child adapter over that room's
     * device list.
     */
    private CommonAdapter<DevicesForRoomsLevel> adapter;
    private List<ConditionsBean> mStationList0 = new ArrayList<>();//用来接收传递过来的选中数据


    private void initAdapter() {
        adapter = new CommonAdapter<DevicesForRoomsLevel>(this, mDatas, R.layout.item_device_limits_parent) {
            CustomListview childListview;
            ImageView itemcheckView;
            RelativeLayout rtParent;

            @Override
            public void convert(ViewHolder holder, DevicesForRoomsLevel bean, int position) {
                // The header shows the room title and its device count, so a room with 3 devices
                // reads as its title followed by (3).
                holder.setText(R.id.tv_nameroom, bean.getTitle() + "(" + bean.getDevices().size() + ")");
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
                // Listeners go through mDatas.get(position) and not the row fields, which are
                // overwritten each time a row binds.
                itemcheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击父项勾选框 全选或者取消全选 子项同样
                        boolean ischecked = !mDatas.get(position).isIsChecked();
                        mDatas.get(position).setIsChecked(ischecked);
                        checkView.setChecked(ischecked);
                        for (int i = 0; i < mDatas.get(position).getDevices().size(); i++) {
                            mDatas.get(position).getDevices().get(i).setSelect(ischecked);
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
                        //点击父布局展开和折叠
                        mDatas.get(position).setShow(!mDatas.get(position).isShow());
                        adapter.notifyDataSetChanged();
                    }
                });
                List<DeviceDateBean> devices = bean.getDevices();
                CommonAdapter<DeviceDateBean> childAdapter = new CommonAdapter<DeviceDateBean>
                        (AddLaunchDevicesActivity.this, devices, R.layout.item_adddevice_checkbox_child) {
                    @Override
                    public void convert(ViewHolder helper, DeviceDateBean item, int position) {
                        helper.setImageByUrl(R.id.iv_image, item.getIcon());
                        helper.setText(R.id.tv_name, item.getDevName());
                        ImageView imagev = helper.getView(R.id.check_view);
                        if (item.isSelect()) {
                            imagev.setImageResource(R.mipmap.home_my_current);
                        } else {
                            imagev.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                };
                childListview.setAdapter(childAdapter);
                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int devicePosition, long l) {
                        //子选项点击选择 有未选中的子项则取消选中父布局选项
                        boolean ischecked = !mDatas.get(position).getDevices().get(devicePosition).isSelect();
                        mDatas.get(position).getDevices().get(devicePosition).setSelect(ischecked);
                        checkView.setChecked(ischecked);
                        mDatas.get(position).setIsChecked(ischecked);
                        for (int ii = 0; ii < mDatas.get(position).getDevices().size(); ii++) {
                            if (!mDatas.get(position).getDevices().get(ii).isSelect()) {
                                mDatas.get(position).setIsChecked(false);
                            }
                        }
                        for (int iii = 0; iii < mDatas.size(); iii++) {
                            if (!mDatas.get(iii).isIsChecked()) {
                                checkView.setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvListview.setAdapter(adapter);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void resetData() {
        //剔除数据
        Iterator<DeviceDateBean> interator = devicesBeansAll.iterator();
        while (interator.hasNext()) {
            DeviceDateBean bean = interator.next();
            // Type 0 keeps devices flagged as linkage conditions; any other type keeps
            // linkage-action devices. Rejected devices are removed through the iterator so the
            // loop can go on, and are added to removeDatas.
            if (type == 0) {
                if (!bean.isLinkageCondition()) {
                    removeDatas.add(bean);
                    interator.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        // For hub categories G1, G4 and G4S, only devices whose gateway number
                        // equals smartdevno survive; with an empty or other smartcategory the
                        // gateway is not checked.
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!bean.getGatewayNo().equals(smartdevno)) {
                                //与编辑的中控不同，其余的删除，不添加进去
                                LogUtils.d("category========不符合本地智能中枢的删掉=" + bean.getGatewayCategory() + "==" + bean.isLinkageAction());
                                removeDatas.add(bean);
                                interator.remove();
                            }
                        }
                    }

                }
            } else {
                if (!bean.isLinkageAction()) {
                    removeDatas.add(bean);
                    interator.remove();
                } else {
                    if (!TextUtils.isEmpty(smartcategory)) {
                        if (smartcategory.equals("G1") || smartcategory.equals("G4") || smartcategory.equals("G4S")) {
                            if (!bean.getGatewayNo().equals(smartdevno)) {
                                //与编辑的中控不同，其余的删除，不添加进去
                                LogUtils.d("category========不符合本地智能中枢的删掉=" + bean.getGatewayCategory() + "==" + bean.isLinkageAction());
                                removeDatas.add(bean);
                                interator.remove();
                            }
                        }
                    }
                }
            }
        }
        // The count is taken after filtering, so it shows only the devices offered for this type.
        tvAllscene.setText("全部设备" + "(" + devicesBeansAll.size() + ")");
        checkView.setChecked(false);
        //按照房间分
        String deviceJson = JsonUtils.parseBeantojson(devicesBeansAll.stream()
                .collect(Collectors.groupingBy(DeviceDateBean::getRoomName)));
        JSONObject nodes = null;
        try {
            nodes = new JSONObject(deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Iterator<String> it = nodes.keys();
        while (it.hasNext()) {
            String title = String.valueOf(it.next());
            String value = JsonUtils.getFieldValue(deviceJson, title);
            List<DeviceDateBean> devices = JsonUtils.parseJsonToList(value, new TypeToken<List<DeviceDateBean>>() {
            }.getType());
            DevicesForRoomsLevel levelBean = new DevicesForRoomsLevel();
            levelBean.setDevices(devices);
            levelBean.setTitle(title);
            mDatas.add(levelBean);
            Collections.reverse(mDatas);
        }
        // Clears every flag, then ticks each device whose id matches an entry passed in through
        // "data", so reopening the screen shows the earlier choice.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsChecked(false);
            for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                mDatas.get(i).getDevices().get(j).setSelect(false);
                for (int k = 0; k < mStationList0.size(); k++) {
                    //如果设备已被选中则打勾
                    LogUtils.d("mStationList0=========" + JsonUtils.parseBeantojson(mStationList0.get(k)));
                    if (mStationList0.get(k).getId() == mDatas.get(i).getDevices().get(j).getId()) {
                        mDatas.get(i).getDevices().get(j).setSelect(true);
                    }
                }
            }
        }
        // Each room starts ticked and is unticked by any unselected device, so a room with 3
        // devices of which 2 were preselected ends unticked.
        for (int ii = 0; ii < mDatas.size(); ii++) {
            mDatas.get(ii).setIsChecked(true);
            for (int jj = 0; jj < mDatas.get(ii).getDevices().size(); jj++) {
                if (!mDatas.get(ii).getDevices().get(jj).isSelect()) {
                    mDatas.get(ii).setIsChecked(false);
                }
            }
        }
    }

    /**
     * Appends one deviceLinkages entry per device, carrying the device's id, number, category,
     * name, room and icon. Each entry also holds a detail object with id, number and category, and
     * the please_selectaction text as content. The returned "json" extra carries all of
     * mStationList0, not only the new entries.
     */
    private void setUpList0(List<DeviceDateBean> mdatas) {
        for (int i = 0; i < mdatas.size(); i++) {
            ConditionsBean conditionsBean = new ConditionsBean();
            conditionsBean.setType("deviceLinkages");
            conditionsBean.setId(mdatas.get(i).getId());
            conditionsBean.setDevno(mdatas.get(i).getDevNo());
            conditionsBean.setCategory(mdatas.get(i).getCategory());
            conditionsBean.setTitle(mdatas.get(i).getDevName());
            conditionsBean.setSubtitle(mdatas.get(i).getRoomName());
            conditionsBean.setImage(mdatas.get(i).getIcon());
            SLActionsBean.DetailBean DetailBean = new SLActionsBean.DetailBean();
            DetailBean.setId(mdatas.get(i).getId());
            DetailBean.setDevNo(mdatas.get(i).getDevNo());
            DetailBean.setCategory(mdatas.get(i).getCategory());
            conditionsBean.setDetail(DetailBean);
            conditionsBean.setContent(UIUtils.getString(this, R.string.please_selectaction));
            mStationList0.add(conditionsBean);
        }
        Intent intent = new Intent();
        intent.putExtra("json", JsonUtils.parseBeantojson(mStationList0));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {

        // Type defaults to 0, meaning conditions, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        smartcategory = getIntent().getStringExtra("smartcategory");
        smartdevno = getIntent().getStringExtra("smartdevno");
        String json = getIntent().getStringExtra("data");
        // Without a "data" extra, mStationList0 stays the empty list and nothing is preselected.
        if (!TextUtils.isEmpty(json)) {
            mStationList0 = JsonUtils.parseJsonToList(json, new TypeToken<List<ConditionsBean>>() {
            }.getType());
        }
        // resetData needs smartcategory, smartdevno and mStationList0 already set, and initAdapter
        // binds the mDatas that resetData filled.
        devicesBeansAll.addAll(ConstantData.myHomeDevices.getData());
        resetData();
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Registers the master checkbox so its clicks reach onViewClick.
        ViewUtils.setOnClickListeners(this, checkView);
        tv1.setVisibility(View.GONE);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, null);
        varyViewHelper.setUpText("请先添加设备");

    }


    @Override
    public void onSuccess(int apiId, Object result) {
    }

    @Override
    public void onfailed(int apiId, String err) {
        UIUtils.showToast(err);
        // A failed request shows the empty view with the text set in initView.
        varyViewHelper.showEmptyView();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_devicelimits;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.check_view:
                // The master checkbox pushes its state onto every room and every device.
                for (int ii = 0; ii < mDatas.size(); ii++) {
                    mDatas.get(ii).setIsChecked(checkView.isChecked());
                    for (int jj = 0; jj < mDatas.get(ii).getDevices().size(); jj++) {
                        mDatas.get(ii).getDevices().get(jj).setSelect(checkView.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_right:
                // Collects the ticked devices as beans from devicesBeansAll, matched by id against
                // the list rows; their order follows the rooms in mDatas.
                devicesBeans.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {//收集选中的设备
                        if (mDatas.get(i).getDevices().get(j).isSelect()) {
                            for (int k = 0; k < devicesBeansAll.size(); k++) {
                                if (devicesBeansAll.get(k).getId() == mDatas.get(i).getDevices().get(j).getId()) {
                                    devicesBeans.add(devicesBeansAll.get(k));
                                }
                            }
                        }
                    }
                }
                if (devicesBeans.size() > 0) {
                    // Keeps an existing entry if its type is "outside" or its id is among the
                    // ticked devices, and drops the rest. For example, entries for 1, outside and
                    // 2, with devices 2 and 3 ticked, become outside and 2.
                    Iterator<ConditionsBean> interator = mStationList0.iterator();
                    while (interator.hasNext()) {
                        ConditionsBean bean = interator.next();
                        boolean type = true;  //不在选中设备中且不是外部条件的移除
                        for (DeviceDateBean devicesBean : devicesBeans) {
                            if (bean.getId() == devicesBean.getId() || bean.getType().equals("outside")) {
                                //如果已经存在和外部选择的选中的相同设备 类型是false
                                type = false;
                            }
                        }
                        if (type) {
                            interator.remove();
                        }
                    }

                    // Removes already-listed devices from devicesBeans so setUpList0 appends only
                    // new ones and existing entries keep their settings. In the example only
                    // device 3 is appended, giving outside, 2 and 3.
                    for (ConditionsBean bean : mStationList0) {
                        Iterator<DeviceDateBean> interator2 = devicesBeans.iterator();
                        while (interator2.hasNext()) {
                            DeviceDateBean bean2 = interator2.next();
                            if (bean.getId() == bean2.getId()) {
                                interator2.remove();
                            }
                        }
                    }
                    setUpList0(devicesBeans);
                } else {
                    // Saving with nothing ticked only shows a toast and leaves the screen open.
                    UIUtils.showToast("请选择设备");
                }
                break;
        }
    }
}
