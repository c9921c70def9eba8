/*
 * Shows the device types a user can add. A left list holds the category names. A RecyclerView on
 * the right shows each category as a grid of device entries, followed by sub-groups that each have
 * their own grid. initData builds both adapters and then asks the presenter for the steps and for
 * the home's gateways; onSuccess fills both lists from the steps response and stores the gateways.
 * Tapping a device entry dispatches on its pair string: gateway-based pairs choose a matching
 * gateway in a popup, or, when none match, offer to add a required gateway, whose pairing steps
 * come back through stepCategory; other pairs open a pairing activity with the entry serialized as
 * JSON. Tapping the left list and scrolling the right list both write the shared leftPosition,
 * which keeps the highlight in step.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.RequiresBean;
import com.solrelin.wywl.dxy.bean.StepBean;
import com.solrelin.wywl.dxy.bean.StepCategory;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.adddevice.AddDeviceContainerActivity;
import com.solrelin.wywl.dxy.module.adddevice.AddPjLinkActivity;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDeviceActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.CustomListview;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the home-data view callbacks, so the presenter created in initPresenter returns the
 * steps, gateways and stepCategory results through onSuccess or onfailed, told apart by request
 * id.
 */
public class AddDeviceFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.class_lvleft)
    ListView classLvleft;
    @BindView(R.id.class_recycleview)
    RecyclerView classRecycleview;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    /**
     * Category type labels for the left list, one per DataBean of the steps response and in the
     * same order, so a left index equals a RecyclerView position.
     */
    private List<String> mDatasLeft = new ArrayList<>();
    private CommonAdapter<String> lvadapter;
    /**
     * Index of the highlighted left entry; written by the left click listener and by the
     * RecyclerView scroll listener, and read by the left adapter's convert.
     */
    private int leftPosition = 0;
    /**
     * Starts empty so both adapters can be built before any data arrives; onSuccess replaces it
     * with the steps response list.
     */
    private List<DeviceClassStep.DataBean> mDatasRecycle = new ArrayList<>();
    /**
     * Receives the steps list through refreshDatas in onSuccess.
     */
    private CommonRecyclerViewAdapter<DeviceClassStep.DataBean> recycleadapter;
    /**
     * Gateway picker popup, created on the first showPopup call and reused afterwards; showPopupHW
     * builds its own instance instead.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose;
    private TextView tvCancle;
    /**
     * Scratch value used only by the scroll listener to hold the first fully visible position.
     */
    private int firstPosition;
    private DeviceClassStep deviceClassStep;
    private SignDialog signDialog;
    /**
     * Set in initView; switches the RecyclerView area to the data view on steps success and to the
     * empty view on failure.
     */
    private VaryViewHelper varyViewHelper;

    /**
     * Set by the gateways response; while it is null, gateway-based taps match nothing and go
     * straight to showPopupHW.
     */
    GatewaysOfHome gatewaysOfHome;
    /**
     * Rebuilt on each gateway-based tap: cleared, then filled with the home's gateways that match
     * the tapped entry's requires keys.
     */
    List<GatewaysOfHome.DataBean> gatewaysList = new ArrayList<>();

    private void initAdapter() {
        // Each row reads leftPosition to choose between the highlighted style (theme color text,
        // visible marker line) and the plain style, so rows must be rebound with
        // notifyDataSetChanged whenever leftPosition changes.
        lvadapter = new CommonAdapter<String>(getActivity(), mDatasLeft, R.layout.item_class_left) {
            private LinearLayout ltLeft;
            private View view_line;
            private TextView tv_class;

            @Override
            public void convert(ViewHolder holder, String data, int position) {
                ltLeft = holder.getView(R.id.lt_left);
                view_line = holder.getView(R.id.view_line);
                tv_class = holder.getView(R.id.tv_class);
                if (leftPosition == position) {
                    tv_class.setTextColor(getResources().getColor(R.color.themcolor));
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so rows do not shift
                    // when the highlight moves.
                    view_line.setVisibility(View.INVISIBLE);
                    tv_class.setTextColor(getResources().getColor(R.color.black));
                }
                holder.setText(R.id.tv_class, data);
            }
        };
        classLvleft.setAdapter(lvadapter);
        classLvleft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftPosition = position;
                lvadapter.notifyDataSetChanged();
                // Scrolls the RecyclerView to the same index, which relies on mDatasLeft and
                // mDatasRecycle sharing their order; the scroll that follows may then recompute
                // leftPosition in onScrolled.
                classRecycleview.scrollToPosition(position);
            }
        });
    }

    private void initRecycleAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classRecycleview.setLayoutManager(layoutManager);
        classRecycleview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2px(10), false));
        // Each RecyclerView item is one category: a title, a grid of the category's own entries
        // (values) and a nested list of sub-groups (subs), each with its own grid. The grid and
        // list fields below are overwritten on every bind. The click listeners read the bound
        // dataBean or data parameter instead of these fields, so each listener stays tied to its
        // own item.
        recycleadapter = new CommonRecyclerViewAdapter<DeviceClassStep.DataBean>(getActivity(), mDatasRecycle) {
            GridView classGvright;
            private GridView classGvright1;
            private CommonAdapter<StepBean> gvadapter1;
            private CustomListview listView;
            CommonAdapter<StepBean> gvadapter;

            @Override
            public void convert(CommonRecyclerViewHolder holder, DeviceClassStep.DataBean dataBean, int position) {
                holder.setText(R.id.tv_devicetitle1, dataBean.getType());

                listView = holder.getView(R.id.listView);
                classGvright1 = holder.getView(R.id.class_gvright1);
                // A new grid adapter is created on every bind over the category's values, so a
                // recycled holder always shows the entries of the category now bound.
                gvadapter1 = new CommonAdapter<StepBean>(getActivity(), dataBean.getValues(), R.layout.item_class_right) {
                    private ImageView iv_image;

                    @Override
                    public void convert(ViewHolder holder, StepBean data, int position) {
                        iv_image = holder.getView(R.id.iv_image);
                        String imgUrl = data.getIcon();
                        GlideImgManager.loadImage(getActivity(), imgUrl, iv_image);
                        holder.setText(R.id.tv_name, data.getName());
                    }
                };
                classGvright1.setAdapter(gvadapter1);
                classGvright1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id1) {
                        /**
                         * 如果是需要网关配网的设置就弹出网关列表
                         */
                        gatewaysList.clear();
                        // Dispatches on the tapped entry's pair string. This grid handles zigbee,
                        // autoconfig, ircontroller and subdev through gateways, plus wifi,
                        // scancode, qrcode and ble. Any other value only logs, including blewifi
                        // and ip, which the sub-group grid handles.
                        switch (dataBean.getValues().get(position1).getPair()) {
                            case "zigbee":
                            case "autoconfig":
                            case "ircontroller":
                            case "subdev":
                                //先判断有几个网关存在
                                if (gatewaysOfHome != null && gatewaysOfHome.getData() != null) {
                                    // Collects every home gateway whose category equals any
                                    // requires key of the tapped entry; the contains check skips a
                                    // gateway already added through another matching key. Example:
                                    // requires keys GW1 and GW3, with gateways of category GW3,
                                    // G4S and GW3, add only the GW3 gateways.
                                    for (int i = 0; i < gatewaysOfHome.getData().size(); i++) {
                                        for (int j = 0; j < dataBean.getValues().get(position1).getRequires().size(); j++) {
                                            if (dataBean.getValues().get(position1).getRequires().get(j).getKey().equals(gatewaysOfHome.getData().get(i).getCategory())) {
                                                if (!gatewaysList.contains(gatewaysOfHome.getData().get(i))) {
                                                    gatewaysList.add(gatewaysOfHome.getData().get(i));
                                                }
                                            }
                                        }

                                    }
                                }
                                //关联设备的时候没网关判断
                                if (gatewaysList.size() == 0) {
                                    // No matching gateway, so the required gateway types are
                                    // offered instead, which leads to a stepCategory request.
                                    showPopupHW(dataBean.getValues().get(position1).getRequires());
                                } else {
                                    // With matches, the gateway popup receives the live
                                    // gatewaysList together with the entry's category, icon,
                                    // requires and its JSON form.
                                    showPopup(dataBean.getValues().get(position1).getPair(), dataBean.getValues().get(position1).getCategory(), dataBean.getValues().get(position1).getIcon(), gatewaysList, dataBean.getValues().get(position1).getRequires(), JsonUtils.parseBeantojson(dataBean.getValues().get(position1)));
                                }

                                break;
                            case "wifi":
                            case "scancode":
                                // wifi and scancode share AddWifiContainerActivity. As in the
                                // qrcode and ble cases, the entry is passed as JSON under datastep
                                // along with its pair, so the target screen can branch on the
                                // pair.
                                Intent intent = new Intent(getActivity(), AddWifiContainerActivity.class);
                                intent.putExtra("datastep", JsonUtils.parseBeantojson(dataBean.getValues().get(position1)));
                                intent.putExtra("pair", dataBean.getValues().get(position1).getPair());
                                UIUtils.startActivity(intent);
                                break;
                            case "qrcode":
                                Intent intent1 = new Intent(getActivity(), AddSoundMusicActivity.class);
                                intent1.putExtra("datastep", JsonUtils.parseBeantojson(dataBean.getValues().get(position1)));
                                intent1.putExtra("pair", dataBean.getValues().get(position1).getPair());
                                UIUtils.startActivity(intent1);
                                break;
                            case "ble":
                                Intent intent2 = new Intent(getActivity(), AddMeshDeviceActivity.class);
                                intent2.putExtra("datastep", JsonUtils.parseBeantojson(dataBean.getValues().get(position1)));
                                intent2.putExtra("pair", dataBean.getValues().get(position1).getPair());
                                UIUtils.startActivity(intent2);
                                break;
                            default:
                                LogUtils.d("啥都么有classGvright1");
                                break;
                        }

                    }
                });
                // Sub-group list: each row is a sub-group title plus a grid of that sub-group's
                // values, bound the same way as the category grid.
                listView.setAdapter(new CommonAdapter<DeviceClassStep.DataBean.SubsBean>(getActivity(), dataBean.getSubs(), R.layout.item_deviceclass_recycleview) {
                    @Override
                    public void convert(ViewHolder holder, DeviceClassStep.DataBean.SubsBean data, int position) {
                        holder.setText(R.id.tv_devicetitle, data.getType());
                        classGvright = holder.getView(R.id.class_gvright);
                        // Reads the values through dataBean.getSubs().get(position), the same
                        // SubsBean as data; the adapter is rebuilt on every row bind.
                        gvadapter = new CommonAdapter<StepBean>(getActivity(), dataBean.getSubs().get(position).getValues(), R.layout.item_class_right) {
                            private ImageView iv_image;

                            @Override
                            public void convert(ViewHolder holder, StepBean data1, int position1) {

                                iv_image = holder.getView(R.id.iv_image);
                                String imgUrl = data1.getIcon();

                                GlideImgManager.loadImage(getActivity(), imgUrl, iv_image);

                                holder.setText(R.id.tv_name, data1.getName());
                            }
                        };
                        classGvright.setAdapter(gvadapter);
                        classGvright.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position3, long id3) {
                                // Cleared first, so gateways matched for a previous tap never
                                // carry over.
                                gatewaysList.clear();
                                LogUtils.d("item=" + JsonUtils.parseBeantojson(data.getValues().get(position3).getRequires()));
                                LogUtils.d("pair=" + data.getValues().get(position3).getPair());
                                // Same dispatch as the category grid, with two more pairs: blewifi
                                // opens AddDeviceContainerActivity and ip opens AddPjLinkActivity.
                                switch (data.getValues().get(position3).getPair()) {
                                    case "zigbee"://ZigBee子设备配网)
                                    case "autoconfig"://“需要网关”的网关配网
                                    case "ircontroller"://红外遥控配网
                                    case "subdev"://子百变网关或者第三方网关协议网关配网
                                        //先判断有几个网关存在
                                        if (gatewaysOfHome != null && gatewaysOfHome.getData() != null) {
                                            // Same gateway matching as the category grid, checked
                                            // against this sub-group entry's requires keys.
                                            for (int i = 0; i < gatewaysOfHome.getData().size(); i++) {
                                                for (int j = 0; j < data.getValues().get(position3).getRequires().size(); j++) {
                                                    if (data.getValues().get(position3).getRequires().get(j).getKey().equals(gatewaysOfHome.getData().get(i).getCategory())) {
                                                        if (!gatewaysList.contains(gatewaysOfHome.getData().get(i))) {
                                                            gatewaysList.add(gatewaysOfHome.getData().get(i));
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                        //关联设备的时候没网关判断
                                        if (gatewaysList.size() == 0) {
                                            showPopupHW(data.getValues().get(position3).getRequires());
                                        } else {
                                            showPopup(data.getValues().get(position3).getPair(), data.getValues().get(position3).getCategory(), data.getValues().get(position3).getIcon(), gatewaysList, data.getValues().get(position3).getRequires(), JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        }
                                        break;
                                    case "wifi":
                                    case "scancode":
                                        Intent intent3 = new Intent(getActivity(), AddWifiContainerActivity.class);
                                        intent3.putExtra("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        intent3.putExtra("pair", data.getValues().get(position3).getPair());
                                        UIUtils.startActivity(intent3);
                                        break;
                                    case "qrcode":
                                        Intent intent2 = new Intent(getActivity(), AddSoundMusicActivity.class);
                                        intent2.putExtra("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        intent2.putExtra("pair", data.getValues().get(position3).getPair());
                                        UIUtils.startActivity(intent2);
                                        break;
                                    case "ble":
                                        Intent intent1 = new Intent(getActivity(), AddMeshDeviceActivity.class);
                                        intent1.putExtra("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        intent1.putExtra("pair", data.getValues().get(position3).getPair());
                                        UIUtils.startActivity(intent1);
                                        break;
                                    case "blewifi":
                                        Intent intent = new Intent(getActivity(), AddDeviceContainerActivity.class);
                                        Log.d("intent3==AddDeviceFra", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        Bundle bundle = new Bundle();
                                        bundle.putString("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        bundle.putString("pair", data.getValues().get(position3).getPair());
                                        intent.putExtra("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        intent.putExtra("pair", data.getValues().get(position3).getPair());
                                        UIUtils.startActivity(intent);
                                        break;
                                    case "ip":
                                        // Besides the datastep JSON and the pair, the ip pairing
                                        // screen also receives the entry's name and icon.
                                        Intent intent5 = new Intent(getActivity(), AddPjLinkActivity.class);
                                        intent5.putExtra("datastep", JsonUtils.parseBeantojson(data.getValues().get(position3)));
                                        intent5.putExtra("pair", data.getValues().get(position3).getPair());
                                        intent5.putExtra("devname", data.getValues().get(position3).getName());
                                        intent5.putExtra("icon", data.getValues().get(position3).getIcon());
                                        UIUtils.startActivity(intent5);
                                        break;
                                    default:
                                        LogUtils.d("啥都么有");
                                        break;
                                }

                            }
                        });
                    }
                });
            }

            @Override
            public int getLayoutViewId(int i) {
                // One container layout serves every view type, so all categories share the title,
                // grid and sub-list structure.
                return R.layout.item_deviceclass_recycleview_container;
            }


        };
        classRecycleview.setAdapter(recycleadapter);
        // Keeps the left highlight in step with scrolling. leftPosition starts as the first
        // visible item. Once the last fully visible item is past index 0, leftPosition becomes 0
        // if item 0 is fully visible, and otherwise the last fully visible item. Example: item 2
        // partly shown with items 3 and 4 fully shown gives first visible 2, last complete 4 and
        // first complete 3, so leftPosition is 4.
        classRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftPosition = layoutManager.findFirstVisibleItemPosition();

                if (layoutManager.findLastCompletelyVisibleItemPosition() > 0) {
                    // firstPosition is at least 0 here, because a last fully visible position
                    // above 0 means at least one item is fully visible.
                    firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstPosition == 0) {
                        leftPosition = firstPosition;
                    } else {
                        leftPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    }
                }

                // Scrolls the left list to the chosen entry and rebinds all rows so the highlight
                // moves; this runs on every scroll callback.
                classLvleft.smoothScrollToPosition(leftPosition);
                lvadapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 设备网关选择 pair 配网方式
     * category icon 为了ir用的 gateways 选择列表 requires 原始数据 需要发送
     *
     * @param pair
     * @param category
     * @param icon
     * @param gateways
     */
    final void showPopup(String pair, String category, String icon, List<GatewaysOfHome.DataBean> gateways, List<RequiresBean> requires, String datastep) {
        LogUtils.d("data==============" + JsonUtils.parseBeantojson(gateways));
        LogUtils.d("requires==============" + JsonUtils.parseBeantojson(requires));
        // The popup and its two header views are built once and cached in fields. Later calls
        // reuse them and only replace the title, the list contents and the listeners, which are
        // set again on each call so they capture this call's arguments.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        List<String> data = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.selectgateway));
        // Gateway names come first, followed by one trailing add-new-gateway entry, so with n
        // gateways, indices 0 to n-1 pick a gateway and index n adds one. Example: two gateways
        // give three rows, and tapping row 2 goes to showPopupHW.
        for (int i = 0; i < gateways.size(); i++) {
            data.add(gateways.get(i).getDevName());
        }
        data.add("添加新网关");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        ListView listView = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        listView.setAdapter(new CommonAdapter<String>(getActivity(), data, R.layout.popup_listview_gatewayitem) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_gatewayname, data);
            }
        });
        // Dismissal by any path restores the full opacity that backgroundAlpha(0.6f) lowered at
        // show time.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gateways.size() == position) {
                    commonPopupWindow.dismiss();
                    //添加新网关
                    showPopupHW(requires);
                } else {
                    // Infrared pairing goes on to brand selection with the chosen gateway and the
                    // tapped entry's category and icon.
                    if ("ircontroller".equals(pair)) {//添加红外的时候选择网关
                        Intent intent = new Intent(getActivity(), SelectInfraredBrandActivity.class);
                        intent.putExtra("category", category);
                        intent.putExtra("icon", icon);
                        intent.putExtra("gatewayCategory", gateways.get(position).getCategory());
                        intent.putExtra("gatewayDevno", gateways.get(position).getDevNo());
                        UIUtils.startActivity(intent);
                    } else if ("GW1 GW1ML GW1MLD GW3 GW3ML GW3W G4S G1S".contains(gateways.get(position).getCategory())) {//网关
                        Intent intent = new Intent(getActivity(), GatewayActivity.class);
                        intent.putExtra("category", gateways.get(position).getCategory());
                        intent.putExtra("devno", gateways.get(position).getDevNo());
                        UIUtils.startActivity(intent);
                    }

                }
                commonPopupWindow.dismiss();
            }
        });
        // Anchored at the bottom of the fragment's root view; the background is then dimmed to 0.6
        // until the popup is dismissed.
        commonPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    /**
     * 需要配网关的弹窗
     *
     * @param requires
     */
    final void showPopupHW(List<RequiresBean> requires) {
        // Unlike showPopup, this builds a fresh popup on every call, using local variables that
        // shadow the cached fields, so it never touches the gateway picker's state.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_listview);
        commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        TextView tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
        TextView tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        List<String> data = new ArrayList<>();
        tvClose.setText("添加该设备需先添加网关");
        // One row per required gateway, labelled with its value; the row index maps back to the
        // same RequiresBean on tap.
        for (int i = 0; i < requires.size(); i++) {
            data.add(requires.get(i).getValue());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        ListView listView = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        listView.setAdapter(new CommonAdapter<String>(getActivity(), data, R.layout.popup_listview_gatewayitem) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_gatewayname, data);
            }
        });
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Requests the pairing steps for the chosen gateway type by its key and pid; the
                // answer reaches onSuccess under CODE_STEPCATEGORY, which opens the matching
                // pairing screen.
                myPresenter.stepCategory(requires.get(position).getKey(), requires.get(position).getPid());
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_adddevice_fragment;
    }

    @Override
    protected void initData() {

        // The adapters must exist before the requests, because onSuccess notifies lvadapter and
        // refreshes recycleadapter. The two requests run independently, so a tap before the
        // gateways response finds gatewaysOfHome still null.
        initAdapter();
        initRecycleAdapter();
        myPresenter.steps();
        myPresenter.gateways(ConstantData.HOOMID);

    }

    @Override
    protected void initView() {
        // The left list stays hidden until the steps arrive; onSuccess shows it and onfailed hides
        // it again. The helper wraps the RecyclerView so it can switch between the data and empty
        // views.
        classLvleft.setVisibility(View.GONE);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), classRecycleview, null);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int id, Object o) {
        // Steps response: switches to the data view, shows the left list, adds one label per
        // category and gives the same list to the RecyclerView, keeping both in matching order.
        if (id == HttpConstants.CODE_DEVICESTEP) {// steps
            varyViewHelper.showDataView();
            classLvleft.setVisibility(View.VISIBLE);
            deviceClassStep = (DeviceClassStep) o;
            if (deviceClassStep != null && deviceClassStep.getData() != null) {
                for (int i = 0; i < deviceClassStep.getData().size(); i++) {
                    mDatasLeft.add(deviceClassStep.getData().get(i).getType());
                }
                lvadapter.notifyDataSetChanged();
                mDatasRecycle = deviceClassStep.getData();
                recycleadapter.refreshDatas(mDatasRecycle, false);
            }
        } else if (id == HttpConstants.CODE_GATEWAYS) {// gateways
            // Only stored here; the gateway matching in the grids reads it at tap time.
            gatewaysOfHome = (GatewaysOfHome) o;
        } else if (id == HttpConstants.CODE_STEPCATEGORY) {// stepCategory
            StepCategory stepCategory = (StepCategory) o;

            // Opens the pairing screen for the gateway type chosen in showPopupHW; scancode falls
            // through to wifi. discovery opens no screen and calls AddNewDeviceActivity.selectTab
            // instead, and any other pair only logs.
            switch (stepCategory.getData().getPair()) {
                case "scancode":

                case "wifi":
                    Intent intent = new Intent(getActivity(), AddWifiContainerActivity.class);
                    // The datastep JSON here is the step data from the response, not a grid entry.
                    intent.putExtra("datastep", JsonUtils.parseBeantojson(stepCategory.getData()));
                    intent.putExtra("pair", stepCategory.getData().getPair());
                    UIUtils.startActivity(intent);
                    break;
                case "qrcode"://声波扎配网
                    Intent intent2 = new Intent(getActivity(), AddSoundMusicActivity.class);
                    intent2.putExtra("datastep", JsonUtils.parseBeantojson(stepCategory.getData()));
                    intent2.putExtra("pair", stepCategory.getData().getPair());
                    UIUtils.startActivity(intent2);
                    break;

                case "discovery":
                    AddNewDeviceActivity.selectTab();
                    break;
                case "blewifi":
                    Intent intent1 = new Intent(getActivity(), AddDeviceContainerActivity.class);
                    intent1.putExtra("datastep", JsonUtils.parseBeantojson(stepCategory.getData()));
                    intent1.putExtra("pair", stepCategory.getData().getPair());
                    UIUtils.startActivity(intent1);
                    break;

                default:
                    LogUtils.d("啥都么有");
                    break;
            }
        }

    }

    @Override
    public void onfailed(int id, String msg) {
        // A failed stepCategory only shows the message and leaves the list as it is. A failed
        // gateways request also leaves the list as it is. Any other failure replaces the content
        // with the empty view and hides the left list.
        if (id == HttpConstants.CODE_STEPCATEGORY) {
            UIUtils.showToast(msg);
        } else if (id != HttpConstants.CODE_GATEWAYS) {
            varyViewHelper.showEmptyView();
            classLvleft.setVisibility(View.GONE);
        }
    }


}
