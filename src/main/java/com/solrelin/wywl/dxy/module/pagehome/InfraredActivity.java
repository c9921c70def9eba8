/*
 * Manages an infrared hub device. It lists the infrared devices stored under the hub, followed by
 * an "add device" footer, and shows how many more keys the hub can learn. An offline banner tracks
 * the hub's connection state. initView parses the hub from the "data" extra and registers for
 * EventBus updates, which change the banner. onResume asks the presenter for both the list and the
 * key count each time the screen becomes visible. onSuccess rebuilds the adapter from the returned
 * list. Results from the settings screen either close the activity or replace the hub data.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.IrKeyParams;
import com.solrelin.wywl.dxy.bean.KeyUseStatus;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfraredActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code for the settings screen. onActivityResult checks only the result code, not this
     * value.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * The hub parsed from the intent and replaced after the settings screen returns. Its devNo
     * keys every request, the add-device intent and the event filter.
     */
    private DeviceDateBean databean;
    private CommonRecyclerViewAdapter<DeviceDateBean> adapter;
    /**
     * Replaced by the list from each list response, which already carries the trailing placeholder
     * entry.
     */
    private List<DeviceDateBean> mDatas = new ArrayList<>();
    @BindView(R.id.tv_text_keynum)
    TextView tvTextKeynum;

    /**
     * Runs on every list response and creates a new adapter over mDatas. The decoration-count
     * check stops dividers from stacking up across rebuilds.
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<DeviceDateBean>(this, mDatas) {
            // The footer layout is chosen only when viewType equals the last index of the list.
            @Override
            public int getLayoutViewId(int viewType) {
                // The last entry is the "add device" footer
                if (viewType == adapter.getItemCount() - 1) {
                    return R.layout.activity_homepage_infraredir_item_botom;
                } else {
                    return R.layout.activity_homepage_infraredir_item;
                }
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, DeviceDateBean item, int position) {
                // The placeholder footer gets no binding. Other rows show their key count from the
                // devParams2 JSON array: three entries give "name(3个键)", and a null devParams2 or
                // a null parse result gives "(0个键)".
                if (position != adapter.getItemCount() - 1) {
                    List<IrKeyParams> beans = null;
                    String devParams2 = item.getDevParams2();
                    if (devParams2 != null) {
                        beans = JsonUtils.parseJsonToList(devParams2, new TypeToken<List<IrKeyParams>>() {
                        }.getType());
                    }

                    if (beans != null) {
                        holder.setText(R.id.tv_devname, item.getDevName() + "(" + beans.size() + "个键)");
                    } else {
                        holder.setText(R.id.tv_devname, item.getDevName() + "(0个键)");
                    }
                    holder.setText(R.id.tv_roomname, item.getRoomName());
                    holder.setImage(R.id.iv_image, item.getIcon());
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(manager);
        if (rvRecyclerview.getItemDecorationCount() == 0) {
            rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        rvRecyclerview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The footer opens device-type selection with the hub's devNo. Any other row opens
                // SwitchInfraredActivity with that row serialized as JSON.
                if (position == adapter.getItemCount() - 1) {
                    Intent intent = new Intent(InfraredActivity.this, SelectDeviceTypeActivity.class);
                    intent.putExtra("devno", databean.getDevNo());
                    UIUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(InfraredActivity.this, SwitchInfraredActivity.class);
                    intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                    UIUtils.startActivity(intent);
                }
            }
        });
    }
    private void setSwitch(DeviceObject deviceinfo) {

        // The offline banner is shown unless a device object is present with connected equal to 1.
        if (deviceinfo == null || deviceinfo.getConnected() != 1) {
            includeOutline.setVisibility(View.VISIBLE);
        } else {
            includeOutline.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // The help link goes through the same onViewClick as the title icon.
        tvHelp.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so events arrive only while this activity
        // exists.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        String data = getIntent().getStringExtra("data");
        LogUtils.d("RGB =============" + data);
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        if (databean != null) {
            // A homeId of 0 shows the add icon and the category name; any other value shows the
            // settings icon and the device name. Both icons open DeviceSettingActivity.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                Intent intent2 = new Intent(this, DeviceSettingActivity.class);
                intent2.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent2, REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // finish() does not end this method, so the returned data is still parsed and applied
            // before the activity closes.
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete) {
                finish();
            }
            // The settings screen returns the updated hub as JSON. Title, icon and banner are
            // refreshed by the same rules as in initView.
            databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
            if (databean != null) {
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                }
                setSwitch(databean.getDeviceObject());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        LogUtils.d("name=========" + InfraredActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        if (databean != null && databean.getDevNo().equals(event.getDevno())) {
            LogUtils.d("更改状态=" + event.getState());
            setSwitch(event);
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen becomes visible, so coming back from the add or switch screens
        // reloads the list and key count. Nothing is requested if the data extra did not parse.
        super.onResume();
        if (databean != null) {
            myPresenter.irList(databean.getDevNo());
            myPresenter.keyusedstatus(databean.getDevNo());
        }
    }

    /**
     * 成功执行的操作
     */
    @Override
    public void onSuccess(int flag, Object response) {
        // A non-null list gets an empty DeviceDateBean appended as the footer and then becomes the
        // new adapter data.
        if (flag == HttpConstants.CODE_IRLIST) {
            MyHomeDevices homeDevices = (MyHomeDevices) response;
            if (homeDevices != null) {
                if (homeDevices.getData() != null) {
                    // Placeholder entry for the trailing "add device" item
                    homeDevices.getData().add(new DeviceDateBean());
                }
            }
            if (homeDevices != null && homeDevices.getData() != null) {
                mDatas = homeDevices.getData();
                initAdapter();
            }
        } else if (flag == HttpConstants.CODE_IRUSESTATUS) {
            // Shows the remaining learnable key count as "还可以学习N个键".
            KeyUseStatus status = (KeyUseStatus) response;
            tvTextKeynum.setText("还可以学习" + status.getData().getUsableCount() + "个键");
        }
    }

    /**
     * 请求失败执行的操作
     */
    @Override
    public void onfailed(int flag, String msg) {
        // A failure only shows a toast; the list and banner are left as they were.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_infraredir;
    }
}
