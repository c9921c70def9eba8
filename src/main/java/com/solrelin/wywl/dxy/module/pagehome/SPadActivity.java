/*
 * Shows a physical-key gateway as two lists: its buttons, in a grid, and its linked devices, in a
 * vertical list. Both lists are built from the device record passed as JSON in the "data" extra.
 * databean holds that record, and its devParams string is the serialized form of padDevparamsBean.
 * Every edit, whether key setup, device list or gateway settings, comes back through
 * onActivityResult. Each edit updates the in-memory lists, re-serializes devParams, and sends the
 * new config through the presenter when the device belongs to a home (non-zero homeId). A
 * successful save posts a sticky EventBus event.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：物理按键网关
 */
public class SPadActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * These three views are assigned by SPadActivity_ViewBinding.
     */
    @BindView(R.id.recyclerview_device)
    RecyclerView recyclerviewDevice;
    @BindView(R.id.lt_adddevice)
    LinearLayout ltAdddevice;
    @BindView(R.id.recyclerview_key)
    RecyclerView recyclerviewKey;


    /**
     * Parsed from databean's devParams, or created empty in setPadUi; after each change it is
     * serialized back into databean, so the two must stay in sync.
     */
    private PadDevparamsBean padDevparamsBean;

    /**
     * The three request codes tell onActivityResult which child screen is returning: gateway
     * settings, key setup or the device list.
     */
    private static final int REQUESTCODE = 110;

    private static final int REQUESTCODE2 = 111;

    private static final int REQUEST_CODE_DEVICES = 112;
    private CommonRecyclerViewAdapter<PadDevparamsBean.MapBean> adapterkey;
    private CommonRecyclerViewAdapter<PadDevparamsBean.DevMapBean> adapterdevice;

    /**
     * Backing list for the key grid. It is passed to the adapter and, in setPadUi, handed to
     * padDevparamsBean as its map.
     */
    private List<PadDevparamsBean.MapBean> mDatas = new ArrayList<>();

    private List<PadDevparamsBean.DevMapBean> doDevicesList = new ArrayList<>();

    /**
     * Serves both as the key grid's column count and as the choice of key layout (1 picks
     * item_mpad_key3, anything else picks item_mpad_key2). It defaults to 1 when the tag is
     * unknown.
     */
    private int itemType = 1;

    /**
     * Number of blank keys created when the device has no devParams; it stays 0 for an
     * unrecognised tag.
     */
    private int itemNum;

    private DeviceDateBean databean;

    private String devtag;

    //判断产品类型
    private void getDevTag(String devTag) {
        if (devTag != null) {
            String[] split = devTag.split("-");
            switch (split[0]) {
                case "s200":
                    itemType = 1;
                    itemNum = 2;
                    break;
                case "s300":
                    itemType = 1;
                    itemNum = 3;
                    break;
                case "s306":
                    itemType = 2;
                    itemNum = 6;
                    break;
                case "s500":
                    itemType = 1;
                    itemNum = 5;
                    break;
                case "s510":
                    itemType = 2;
                    itemNum = 10;
                    break;
                case "s204":
                    itemType = 2;
                    itemNum = 4;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleAndData() {
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            }
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            //得到设备的mapbean
            if (!TextUtils.isEmpty(databean.getDevParams())) {
                // If parsing fails and returns null, both lists stay empty and padDevparamsBean is
                // left null until setPadUi creates one.
                padDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), PadDevparamsBean.class);
                if (padDevparamsBean != null) {
                    if (padDevparamsBean.getMap() != null) {
                        mDatas.addAll(padDevparamsBean.getMap());
                    }
                    if (padDevparamsBean.getDevMap() != null) {
                        doDevicesList.addAll(padDevparamsBean.getDevMap());
                    }
                }
            }
        }
    }

    /**
     * 设备列表adapter
     */
    private void initdeviceAdapter() {
        //设备列表

        LinearLayoutManager layoutManager_device = new LinearLayoutManager(this);
        recyclerviewDevice.setLayoutManager(layoutManager_device);
        recyclerviewDevice.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(2), 1));
        adapterdevice = new CommonRecyclerViewAdapter<PadDevparamsBean.DevMapBean>(this, doDevicesList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, PadDevparamsBean.DevMapBean mapBean, int position) {
                holder.setImage(R.id.iv_image, mapBean.getIcon());
                holder.setText(R.id.tv_name, mapBean.getName());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_adddevice3;
            }
        };
        recyclerviewDevice.setAdapter(adapterdevice);

        adapterdevice.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item click passes the full device list, the grid mode and the tapped item, so
                // the next screen can edit that entry in context.
                Intent intent = new Intent(SPadActivity.this, SpadDeviceLeadActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(doDevicesList));
                intent.putExtra("itemType", itemType);
                intent.putExtra("item", JsonUtils.parseBeantojson(adapterdevice.getItem(position)));
                UIUtils.startActivityForResult(intent, REQUEST_CODE_DEVICES);
            }
        });

        // Eight devices is the cap: the add row is hidden only when the count is exactly 8.
        if (adapterdevice.getItemCount() == 8) {
            ltAdddevice.setVisibility(View.GONE);
        } else {
            ltAdddevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按键列表adapter
     */
    private void initkeyAdapter() {
        //按键

        GridLayoutManager layoutManager_key = new GridLayoutManager(this, itemType);
        recyclerviewKey.setLayoutManager(layoutManager_key);
        recyclerviewKey.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(2), itemType));
        adapterkey = new CommonRecyclerViewAdapter<PadDevparamsBean.MapBean>(this, mDatas) {

            // These view fields are reassigned on every convert call and only hold the views of
            // the row being bound.
            private RelativeLayout ltBg;

            private TextView tvKeyname;

            private TextView tvAction;

            private ImageView ivNext;

            @Override
            public int getLayoutViewId(int viewType) {
                if (itemType == 1) {
                    return R.layout.item_mpad_key3;
                } else {
                    return R.layout.item_mpad_key2;
                }

            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, PadDevparamsBean.MapBean item, int position) {
                ltBg = (RelativeLayout) holder.getView(R.id.lt_bg);
                tvKeyname = (TextView) holder.getView(R.id.tv_keyname);
                tvAction = (TextView) holder.getView(R.id.tv_action);
                ivNext = (ImageView) holder.getView(R.id.iv_next);

                // A key with no name is shown as unset: black background, placeholder text, and
                // the action line and arrow hidden.
                if (TextUtils.isEmpty(item.getName())) {
                    ltBg.setBackgroundColor(UIUtils.getColor(R.color.black));
                    tvKeyname.setText(UIUtils.getString(SPadActivity.this, R.string.notset));
                    tvKeyname.setTextColor(UIUtils.getColor(R.color.halfwhite7));
                    ivNext.setVisibility(View.INVISIBLE);
                    tvAction.setVisibility(View.GONE);
                } else {
                    ltBg.setBackgroundColor(UIUtils.getColor(R.color.white));
                    tvAction.setText(item.getInstruction());
                    tvKeyname.setText(item.getName());
                    tvKeyname.setTextColor(UIUtils.getColor(R.color.black));
                    tvAction.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                }

            }

        };
        recyclerviewKey.setAdapter(adapterkey);

        adapterkey.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The whole devParams string and the key index are sent; the edited string comes
                // back under REQUESTCODE2.
                Intent intent = new Intent(SPadActivity.this, PadTouchSetActivity.class);
                intent.putExtra("devParams", databean.getDevParams());
                intent.putExtra("position", position);
                UIUtils.startActivityForResult(intent, REQUESTCODE2);
            }
        });

    }


    /**
     * 键数数量 及布局
     *
     * @param keynum 键数 数量
     */
    private void setPadUi(int keynum) {

        mDatas.clear();
        if (padDevparamsBean == null) {
            padDevparamsBean = new PadDevparamsBean();
        }


        for (int i = 0; i < keynum; i++) {
            mDatas.add(new PadDevparamsBean.MapBean());
        }

        adapterkey.notifyDataSetChanged();
        padDevparamsBean.setType(keynum);
        padDevparamsBean.setMap(mDatas);
        databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_spad;
    }

    @Override
    protected void initData() {

        // The order matters: the record's lists are filled first, then itemType is derived, then
        // the adapters are built. Blank keys are generated only when devParams is empty, because
        // only then was nothing parsed.
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        devtag = databean.getProtoInfo();

        initTitleAndData();
        getDevTag(devtag);
        initdeviceAdapter();
        initkeyAdapter();
        if (databean != null && TextUtils.isEmpty(databean.getDevParams())) {
            setPadUi(itemNum);
        }

    }

    @Override
    protected void initView() {
        // Routes taps on the add-device row to onViewClick.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltAdddevice);
        recyclerviewDevice.setFocusable(false);
        recyclerviewKey.setFocusable(false);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.lt_adddevice:
                Intent intent_add = new Intent(this, SpadDeviceLeadActivity.class);
                intent_add.putExtra("data", JsonUtils.parseBeantojson(doDevicesList));
                intent_add.putExtra("itemType", itemType);
                UIUtils.startActivityForResult(intent_add, REQUEST_CODE_DEVICES);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish does not return, so after a "delete" result the switch below still processes the
        // same intent.
        if (resultCode == RESULT_OK) {
            if (data.getBooleanExtra("delete",false)){
                finish();
            }

            switch (requestCode) {

                case REQUESTCODE://网关设置

                    // The title is refreshed from the returned record using the same homeId rule
                    // as initTitleAndData.
                    DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);

                    databean = bean;
                    if (bean != null) {
                        titleBar.titleMiddle.setText(databean.getDevName());
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                        }
                    }
                    break;
                case REQUESTCODE2://按键设置

                    String jsonStr = data.getStringExtra("devParams");

                    // The new key setup is stored first, then sent to the server only for devices
                    // that have a home, as a JSON map of devNo, id, homeId and devParams.
                    databean.setDevParams(jsonStr);

                    if (databean.getHomeId() != 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("devNo", databean.getDevNo());
                        map.put("id", databean.getId() + "");
                        map.put("homeId", databean.getHomeId() + "");
                        map.put("devParams", databean.getDevParams());
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                    }

                    // The key grid is rebuilt from the returned string, and padDevparamsBean is
                    // replaced with the freshly parsed copy.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        padDevparamsBean = JsonUtils.parseJsonToBean(jsonStr, PadDevparamsBean.class);
                        adapterkey.refreshDatas(padDevparamsBean.getMap(), true);
                    }
                    break;

                case REQUEST_CODE_DEVICES://设备

                    String json = data.getStringExtra("json");
                    List<PadDevparamsBean.DevMapBean> list = (List<PadDevparamsBean.DevMapBean>) JsonUtils.parseJsonToList(json, new TypeToken<List<PadDevparamsBean.DevMapBean>>() {
                    }.getType());
                    LogUtils.d("设备数据===========" + JsonUtils.parseBeantojson(list));
                    adapterdevice.refreshDatas(list, true);
                    // The add row is toggled again with the same eight-device rule used at
                    // start-up.
                    if (adapterdevice.getItemCount() == 8) {
                        ltAdddevice.setVisibility(View.GONE);
                    } else {
                        ltAdddevice.setVisibility(View.VISIBLE);
                    }
                    //修改设备 填充order
                    for (int i = 0; i < doDevicesList.size(); i++) {
                        PadDevparamsBean.DevMapBean myBean = doDevicesList.get(i);
                        myBean.setOrder(i + 1);
                    }
                    padDevparamsBean.setDevMap(doDevicesList);
                    databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));
                    if (databean.getHomeId() != 0) {
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("devNo", databean.getDevNo());
                        map2.put("id", databean.getId() + "");
                        map2.put("homeId", databean.getHomeId() + "");
                        map2.put("devParams", databean.getDevParams());
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map2));
                    }
                    break;
            }

        }

    }

    @Override
    public void onSuccess(int requestCode, Object value) {
        // Only a successful config save has an effect: it posts a sticky Boolean true on EventBus.
        switch (requestCode) {
            case HttpConstants.CODE_SETPARAMS:
                JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);
                break;
            default:
                break;
        }
    }

    /**
     * Failures and loading state are not handled on this screen.
     */
    @Override
    public void onfailed(int requestCode, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

}
