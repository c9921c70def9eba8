/*
 * Lists the current home's devices grouped by room for the circuit type passed in the intent, and
 * returns the one the user picks. initData reads the "circuitype" and "devNo" extras, asks the
 * presenter for the devices, then builds the two-level adapter. onSuccess fills it with the reply.
 * Each room row holds a nested list whose check icon marks the device whose number equals devNo.
 * Tapping a device, or the title-right button once a device is stored, puts it as JSON under
 * "device", sets RESULT_OK and finishes.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.SelectDevicesBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 关联路设备
 */
public class LinkElectricRoadDeviceActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    /**
     * Adapter for the room rows; each row builds its own child adapter over that room's device
     * list.
     */
    CommonAdapter<SelectDevicesBean.DataBean> adapter;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    private VaryViewHelper varyViewHelper;
    private List<SelectDevicesBean.DataBean> mDatas = new ArrayList<>();
    private int circuitype;//电路类型
    /**
     * Number of the device drawn as checked; it starts from the "devNo" extra and is replaced on
     * every tap, and while it is null no device is checked.
     */
    String devNo;
    /**
     * Device picked by the last tap; it stays null until a tap, which the title-right handler
     * checks before returning a result.
     */
    SelectDevicesBean.DataBean.DeviceListBean deviceBean;


    public void hideLoading() {
        hideLoaddialog();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)


    protected void initData() {

        // Falls back to 0 when the caller passed no "circuitype" extra; the value goes straight
        // into the device query.
        circuitype = getIntent().getIntExtra("circuitype", 0);
        devNo = getIntent().getStringExtra("devNo");
        //   查询设备
        myPresenter.selectdevice(circuitype, ConstantData.HOOMID);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SelectDevicesBean.DataBean>(this, mDatas, R.layout.item_device_linkelectricroad) {
            private CustomListview childListview;
            private RelativeLayout rtParent;

            @Override
            public void convert(ViewHolder holder, SelectDevicesBean.DataBean bean, int position) {
                // Header shows the room name followed by its device count, so a room holding 3
                // devices reads as its name plus "(3)".
                holder.setText(R.id.tv_nameroom, bean.getRoomeName() + "(" + bean.getDeviceList().size() + ")");
                // These fields are overwritten by every bound row, so after binding they refer to
                // the last row converted.
                childListview = holder.getView(R.id.child_listview);
                rtParent = holder.getView(R.id.rt_parent);
                childListview.setVisibility(View.VISIBLE);

                List<SelectDevicesBean.DataBean.DeviceListBean> deviceList = bean.getDeviceList();
                CommonAdapter<SelectDevicesBean.DataBean.DeviceListBean> adptercheldlist = new CommonAdapter<SelectDevicesBean.DataBean.DeviceListBean>(LinkElectricRoadDeviceActivity.this, deviceList, R.layout.item_adddevice_checkbox_child) {

                    @Override
                    public void convert(ViewHolder holder, SelectDevicesBean.DataBean.DeviceListBean bean, int position) {
                        holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                        holder.setText(R.id.tv_name, bean.getName());
                        ImageView view = holder.getView(R.id.check_view);
                        // With no devNo, every device gets the unselected icon; otherwise only the
                        // device whose number equals devNo gets the checked one.
                        if (devNo != null) {
                            if (bean.getDevNo().equals(devNo)) {
                                view.setImageResource(R.mipmap.home_my_current);
                            } else {
                                view.setImageResource(R.mipmap.home_my_currentunselect);
                            }
                        } else {
                            view.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                };
                childListview.setAdapter(adptercheldlist);
                // The listener is made per room row and captures that row's position, so the tap
                // is resolved against the matching room in mDatas.
                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int devicePosition, long id) {
                        // position is the room row captured from convert; devicePosition is the
                        // device inside that room.
                        deviceBean = mDatas.get(position).getDeviceList().get(devicePosition);
                        // The new devNo and the refresh below redraw the check icons before the
                        // screen closes.
                        devNo = deviceBean.getDevNo();
                        adapter.notifyDataSetChanged();
                        if (deviceBean == null) {
                            UIUtils.showToast("请选择设备");
                        } else {
                            Intent intent = new Intent();
                            // The caller gets the whole device bean serialized to JSON rather than
                            // only its number.
                            intent.putExtra("device", JsonUtils.parseBeantojson(deviceBean));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    }
                });

            }
        };

        lvListview.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备");
        // The helper wraps the list so the empty placeholder, set up just below, can replace it
        // when there is nothing to show.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpText("请先添加设备");

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // Same result path as a device tap, but refused with a toast while no device has
                // been tapped yet.
                if (deviceBean == null) {
                    UIUtils.showToast("请选择设备");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("device", JsonUtils.parseBeantojson(deviceBean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_electricroad_linkdevice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(int reqeustCode, Object o) {
        switch (reqeustCode) {
            case HttpConstants.CODE_SELECTDEVICES:
                SelectDevicesBean mSelectbean = (SelectDevicesBean) o;
                // The rooms of the reply become the adapter's data; its count then chooses between
                // the empty placeholder and the list.
                adapter.reloadListView(mSelectbean.getData(), true);
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }

                break;
        }

    }

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);
        // A failed request shows its message and then the empty placeholder instead of the list.
        varyViewHelper.showEmptyView();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }


    /**
     * The presenter gets this activity as its view, so its replies come back through onSuccess and
     * onfailed.
     */
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
