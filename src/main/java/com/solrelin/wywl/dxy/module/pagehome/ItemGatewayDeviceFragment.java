/*
 * Lists the sub-devices reported under one gateway and lets the user add them to the home or
 * switch them on and off. The gateway's category and number come from the fragment arguments. Each
 * resume calls setSwipRefresh, which asks the presenter for the gateway's direct devices. The
 * reply in onSuccess is split into added devices (mdatasDeves1) and not-yet-added ones
 * (mdatasDeves2), which the three-row outer list draws as grids in rows 0 and 2. Tapping add opens
 * one of two bottom popups for names, tags and room; confirming builds DeviceDateBean records off
 * the main thread and sends them in one addDeviceMultiple call. EventBus DeviceObject messages
 * patch connection and switch state in both lists and redraw.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.callback.CallBackCustom;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.devices.W3DeviceTestActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AddSceneNameDialog;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;
import com.solrelin.wywl.dxy.view.SignDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View of HomeDataContract: every network call goes through myPresenter, and the
 * replies come back in onSuccess or onfailed keyed by request code.
 */
public class ItemGatewayDeviceFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    /**
     * Holds three placeholder strings that give the outer adapter its three rows; the string
     * values are never read, only the row positions matter.
     */
    private List<String> mdatasDeves = new ArrayList<>();
    /**
     * Shared request body for single-device turn commands; it is cleared before each use, so it
     * only ever holds the latest state key.
     */
    Map<String, Integer> map = new HashMap<>();
    /**
     * Target switch state derived from the tapped device's cached state: 1 becomes 0, any other
     * value becomes 1.
     */
    int STATE = 0;
    private CommonRecyclerViewAdapter<DirDevBean.DataBean> adapterAddDeviceAdapter;
    private VaryViewHelper varyViewHelper;
    /**
     * Gateway category from the arguments; it picks the add popup and the name field used on
     * submit, and it is sent with every directdevs request and added device.
     */
    private String gcategory;
    private String gdevno;
    private CommonRecyclerViewAdapter<String> adapter;
    /**
     * Working list handed to the add popups; it is cleared and refilled on each add tap and by
     * addAll/isaddAll, so those methods return this same instance.
     */
    private List<DirDevBean.DataBean> mAddDatas = new ArrayList<>();
    /**
     * Last directdevs reply; closeAll and openAll read it and send nothing until a reply has
     * arrived.
     */
    private DirDevBean dirDevBean;
    /**
     * Devices not yet added; grid row 2 and the second popup's name lookup in onSuccess read this
     * list.
     */
    private List<DirDevBean.DataBean> mdatasDeves2 = new ArrayList<>();
    /**
     * Devices already added; grid row 0 shows this list.
     */
    private List<DirDevBean.DataBean> mdatasDeves1 = new ArrayList<>();
    /**
     * Points at whichever of the two lists the grid row currently being bound should show; it is
     * reassigned on every bind.
     */
    private List<DirDevBean.DataBean> mdatasDevesCommon = new ArrayList<>();
    private View view;
    private RecyclerView recyclerviewAddDevice;
    /**
     * Kept after the second popup is first built so state messages know its adapter exists and can
     * redraw it.
     */
    private CommonPopupWindow paramaterPopupWindow;
    private CheckBox cbRoom;
    private TextView tvClose;
    private TextView tvConfirm;
    private SignDialog signDialog;
    private SignDialog signDialogOpen;
    /**
     * Room that newly added devices go into; onActivityResult sets it from the room picker, and a
     * successful add resets it to ConstantData.DefaultRoomid.
     */
    int roomId = ConstantData.DefaultRoomid;
    /**
     * Room label of the most recently built popup; its text is sent as roomName with each added
     * device, and the picked room name is written into it.
     */
    TextView tvRoom;
    /**
     * Receives the total and unadded device counts after each list load; null means no one is
     * told.
     */
    private CallBackCustom callBackCustom;
    private MyRooms myRooms;
    private RecyclerView recyclerviewAddDevice2;
    /**
     * Tags chosen in the second popup, keyed by devNo; a cached tag overrides the bean's own tags
     * when rows are rebound. initView clears it.
     */
    HashMap<String, String> devTagCahce = new HashMap<>();
    /**
     * Confirm icon of the row in the first popup that was bound last; the popup's confirm button
     * checks its visibility.
     */
    ImageView ivOk;
    /**
     * Collects beans as they are drawn in the added state and drops them when drawn as unadded;
     * this happens during grid binding.
     */
    private List<DirDevBean.DataBean> isAddDataList = new ArrayList<>();

    /**
     * Prepares the list and then starts loading. Registering for EventBus here means state
     * messages reach onMessageEventAsync from the start. The loading dialog shown at the end stays
     * until the directdevs reply or onfailed hides it.
     */
    @Override
    protected void initView() {
        // Tags chosen during an earlier view of this fragment are dropped, so the second popup
        // starts from the beans' own tags again.
        devTagCahce.clear();
        // The isRegistered check prevents a second registration when the view is rebuilt while the
        // fragment lives; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with a category argument, because gcategory is later
        // dereferenced with equals in several places.
        gcategory = getArguments().getString("category");
        gdevno = getArguments().getString("devno");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        homeRecycleview.setLayoutManager(manager);
        // With change animations off, rows are rebound in place on the frequent
        // notifyDataSetChanged calls instead of cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) homeRecycleview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Wraps the list so onSuccess can switch between the empty view and the data view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), homeRecycleview, null);
        varyViewHelper.setUpText("暂无数据,请下滑刷新");
        varyViewHelper.setUpImage(0);
        initAdapter();
        showLoading();
    }

    /**
     * Builds the outer adapter. Its rows 0 and 2 each hold a GridView whose adapter is recreated
     * on every bind from the matching device list. All per-device drawing and tap handling sits in
     * the inner convert.
     */
    private void initAdapter() {
        mdatasDeves.add("");
        mdatasDeves.add("");
        mdatasDeves.add("");
        adapter = new CommonRecyclerViewAdapter<String>(getContext(), mdatasDeves) {

            @Override
            public int getLayoutViewId(int viewType) {
                // View type 1 gets the divider layout; every other type gets the grid layout.
                if (viewType == 1) {
                    return R.layout.layout_line_noadd;
                }
                return R.layout.item_gateway_control;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String s, int position) {
                // Row 1 has no grid, so binding stops here.
                if (position == 1) {
                    return;
                }
                GridView view = (GridView) holder.getView(R.id.grid_view1);
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                // The shared pointer is switched just before the grid adapter is built from it, so
                // row 0 shows added devices and row 2 shows unadded ones.
                if (position == 0) {
                    mdatasDevesCommon = mdatasDeves1;
                } else if (position == 2) {
                    mdatasDevesCommon = mdatasDeves2;
                } 
                view.setAdapter(new CommonAdapter<DirDevBean.DataBean>(context, mdatasDevesCommon, R.layout.item_gateway_device2) {
                    private ImageView ivAdd, ivAdds, ivImage, ivSwitch;
                    private TextView tvHaveuse, tvRoomname;

                    @Override
                    public void convert(ViewHolder holder, final DirDevBean.DataBean bean, int position) {
                        Log.d("wwwwwwwwwww", "item:" + GsonUtil.getString(bean));
                        // For EIBOX2 gateways a non-empty per-line name from states replaces
                        // devName in the label.
                        if (gcategory.equals("EIBOX2")) {
                            if (bean.getStates().getLineName() != null && !bean.getStates().getLineName().isEmpty()) {
                                holder.setText(R.id.tv_name, bean.getStates().getLineName());
                            } else {
                                holder.setText(R.id.tv_name, bean.getDevName());
                            }
                        } else {
                            holder.setText(R.id.tv_name, bean.getDevName());
                        }


                        // MB1M3, MB2M3, MB3M3 and MB3M3P devices show their tag in the second
                        // text; every other category shows its bus id.
                        if (bean.getCategory().equals("MB1M3") || bean.getCategory().equals("MB2M3") ||
                                bean.getCategory().equals("MB3M3") || bean.getCategory().equals("MB3M3P")) {
                            holder.setText(R.id.tv_devroad, bean.getTag());
                        } else {
                            holder.setText(R.id.tv_devroad, "BUSID: " + bean.getBussid());
                        }
                        View constraintContent = holder.getView(R.id.constraint_content);
                        ivAdd = holder.getView(R.id.iv_add);
                        ivAdds = holder.getView(R.id.iv_adds);
                        ivImage = holder.getView(R.id.iv_image);
                        ivSwitch = holder.getView(R.id.iv_switch);
                        tvHaveuse = holder.getView(R.id.tv_haveuse);
                        tvRoomname = holder.getView(R.id.tv_roomname);
                        holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                        // The in-use marker shows only when the server flags the device as added
                        // but ConstantData.isDeviceInProject returns false for its devNo.
                        if (bean.isAdded() && !ConstantData.isDeviceInProject(bean.getDevNo())) {
                            tvHaveuse.setVisibility(View.VISIBLE);
                        } else {
                            tvHaveuse.setVisibility(View.GONE);
                        }
                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAddDatas.clear();
                                mAddDatas.add(bean);
                                addDevicePopupWindow(false, mAddDatas);
                            }
                        });
                        constraintContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unadded IR and unadded MB1M3 devices only get a toast; every
                                // other tap requests device detail, and the reply in onSuccess
                                // opens a screen.
                                if (!bean.isAdded() && bean.getCategory().equals("IR") ||
                                        !bean.isAdded() && bean.getCategory().equals("MB1M3")) {
                                    UIUtils.showToast("请先添加设备");
                                } else {
                                    myPresenter.devicedetail(bean.getCategory(), bean.getDevNo());
                                }
                            }
                        });

                        // Connected value 0 gets the outlined background; any other value gets the
                        // gray one.
                        if (bean.getStates().getConnected() == 0) {
                            constraintContent.setBackgroundResource(R.drawable.bgwhite_oval_stroke_outline);
                        } else {
                            constraintContent.setBackgroundResource(R.drawable.bgbgray_oval_5);
                        }

                        // Added devices show their room name and hide both add icons. Unadded ones
                        // hide the room name but keep its space (INVISIBLE), show the add icon,
                        // and get the add listener.
                        if (bean.isAdded()) {
                            tvRoomname.setText(bean.getRoomName());
                            ivAdd.setVisibility(View.GONE);
                            ivAdds.setVisibility(View.GONE);
                            ivSwitch.setVisibility(View.VISIBLE);
                            tvRoomname.setVisibility(View.VISIBLE);
                            isAddDataList.add(bean);
                        } else {
                            ivAdd.setVisibility(View.GONE);
                            ivAdds.setVisibility(View.VISIBLE);
                            ivSwitch.setVisibility(View.VISIBLE);
                            tvRoomname.setVisibility(View.INVISIBLE);
                            isAddDataList.remove(bean);
                            ivAdds.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAddDatas.clear();

                                    // Chooses the popup by gateway category. EIBOX2 goes to the
                                    // second popup with its line name copied in. MB1M3, MB2M3,
                                    // MB3M3 and GMB1 go to the checkbox popup. Every other
                                    // category also goes to the second popup.
                                    if (gcategory.equals("EIBOX2")) {
                                        String lineName = bean.getStates().getLineName();
                                        if (lineName != null && !lineName.isEmpty()) {
                                            // The line name is written into the bean itself, so
                                            // the second popup's name hint and the fallback name
                                            // sent on submit both use it.
                                            bean.setDevName(lineName);
                                        }
                                        mAddDatas.add(bean);
                                        addDevicePopupWindow2(false, mAddDatas);
                                    } else if (gcategory.equals("MB1M3") || gcategory.equals("MB2M3") || gcategory.equals("MB3M3") || gcategory.equals("GMB1")) {
                                        mAddDatas.add(bean);
                                        addDevicePopupWindow(false, mAddDatas);
                                    } else {
                                        mAddDatas.add(bean);
                                        addDevicePopupWindow2(false, mAddDatas);
                                    }
                                }
                            });
                        }
                        // The switch is live when the device has a control and remote control is
                        // enabled, or when its category is SK10LFS; every other device hides the
                        // switch.
                        if (bean.getControl() != null && bean.isEnableRemoteControl() || bean.getCategory().equals("SK10LFS")) {
                            if (bean.getStates() != null) {
                                // The open icon needs both connected == 1 and state == 1; a
                                // disconnected device always shows closed.
                                if (bean.getStates().getConnected() == 1 && bean.getStates().getState() == 1) {
                                    ivSwitch.setImageResource(R.mipmap.switch_open);
                                } else {
                                    ivSwitch.setImageResource(R.mipmap.switch_close);
                                }
                                ivSwitch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The target is the opposite of the state cached in the
                                        // bean. The bean is not changed here, so the icon flips
                                        // only when a state message or a reload updates it.
                                        int state = bean.getStates().getState();
                                        if (state == 1) {
                                            STATE = 0;
                                        } else {
                                            STATE = 1;
                                        }

                                        // Breaker categories (QF and RCB, with or without the W3
                                        // prefix) need confirmation through controlDevice. Every
                                        // other category sends the turn command at once with
                                        // {state: STATE}.
                                        switch (bean.getCategory()) {
                                            case "W3QF1":
                                            case "QF1":
                                            case "W3RCB1":
                                            case "RCB1":
                                            case "QF3":
                                            case "W3QF3":
                                            case "RCB3":
                                            case "W3RCB3":
                                                controlDevice(STATE, bean.getDevNo());
                                                break;
                                            default:
                                                map.clear();
                                                map.put("state", STATE);
                                                myPresenter.control(bean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                        }
                                    }
                                });
                            }
                        } else {
                            ivSwitch.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        };
        homeRecycleview.setAdapter(adapter);
    }

    /**
     * 开关按钮
     *
     * @param state
     */
    final void controlDevice(int state, String devno) {
        // Confirmation text and right-button label depend on the target: 0 asks to disconnect, 1
        // asks to close. Only the right button sends the command; the left one just closes the
        // dialog.
        String contentText = "";
        String rightText = "";
        if (state == 0) {
            contentText = "确定要断开吗?";
            rightText = "断开";
        } else {
            contentText = "确定要闭合吗?";
            rightText = "闭合";
        }
        // The listeners dismiss through the signDialog field, so each call replaces the field with
        // the dialog it is about to show.
        signDialog = new SignDialog.Builder(getActivity()).setContentText(contentText)
                .setRightText(rightText)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        map.clear();
                        // Sends the state parameter captured when the dialog was built, not the
                        // STATE field. A toggle made elsewhere while the dialog is open does not
                        // change what this dialog sends.
                        map.put("state", state);
                        myPresenter.control(devno, "turn", JsonUtils.parseBeantojson(map));
                    }
                })
                .create();
        signDialog.show();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void onSuccess(int what, Object response) {
        // Replies are told apart by request code; codes not listed here are ignored.
        switch (what) {
            case HttpConstants.CODE_DEVICEDETAIL:
                DeviceData data = (DeviceData) response;
                if (data != null && data.getData() != null) {
                    // Categories containing W3 open W3DeviceTestActivity with the detail
                    // serialized as JSON plus its category and devNo. Every other category is
                    // routed by StartActivityUtils.
                    if (data.getData().getCategory().contains("W3")) {
                        Intent intent = new Intent();
                        intent.putExtra("data", JsonUtils.parseBeantojson(data.getData()));
                        intent.putExtra("category", data.getData().getCategory());
                        intent.putExtra("devno", data.getData().getDevNo());
                        intent.setClass(getActivity(), W3DeviceTestActivity.class);
                        UIUtils.startActivity(intent);
                    } else {
                        // Only the unadded list is searched. A matching unadded device lends its
                        // local name and icon (which may carry a line name written by addAll or an
                        // add tap); added devices keep the detail's own values.
                        for (DirDevBean.DataBean dataBean : mdatasDeves2) {
                            if (dataBean.getDevNo().equals(data.getData().getDevNo())) {
                                data.getData().setDevName(dataBean.getDevName());
                                data.getData().setIcon(dataBean.getIcon());
                                break;
                            }
                        }
                        StartActivityUtils.startActivity(getActivity(), data.getData().getCategory(),
                                data.getData().getDevNo(), JsonUtils.parseBeantojson(data.getData()));
                    }
                }
                break;
            case HttpConstants.CODE_DIRECDEV:
                hideLoading();
                // The lists are cleared and refilled rather than replaced, because the grid
                // adapters and the state handler hold these same list instances.
                mdatasDeves1.clear();
                mdatasDeves2.clear();
                dirDevBean = (DirDevBean) response;

                // Splits by the added flag. For example, a reply of 5 devices with 2 added gives 2
                // in mdatasDeves1 and 3 in mdatasDeves2, and the callback then receives (5, 3).
                for (int i = 0; i < dirDevBean.getData().size(); i++) {
                    if (dirDevBean.getData().get(i).isAdded()) {
                        mdatasDeves1.add(dirDevBean.getData().get(i));
                    } else {
                        mdatasDeves2.add(dirDevBean.getData().get(i));
                    }
                }

                adapter.notifyDataSetChanged();
                // The empty view appears only when both lists are empty.
                if (mdatasDeves1.size() == 0 && mdatasDeves2.size() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }

                if (callBackCustom != null) {
                    callBackCustom.doSomeThing1(dirDevBean.getData().size(), mdatasDeves2.size());
                }
                break;
            case HttpConstants.CODE_ADDDEVICE:
                hideLoaddialog();
                UIUtils.showToast(UIUtils.getString(getActivity(), R.string.addsuccess));
                // The sticky post keeps the GatewayDetailEvent for subscribers that register
                // later. The stored refresh flag is left for other screens to read.
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                SPutils.put("refresh", "refresh");
                // Reloads so the new devices move from the unadded grid to the added one. The room
                // is then reset for the next add.
                myPresenter.directdevs(gcategory, gdevno);
                roomId = ConstantData.DefaultRoomid;
                break;
            case 10:
                // Reply code 10 carries a MyRooms; when its data is present, the first room is
                // marked selected.
                myRooms = (MyRooms) response;
                if (myRooms.getData() != null) {
                    myRooms.getData().get(0).setSelect(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // Any failed request closes the loading dialog and shows the server message, including
        // failures of add and control calls.
        hideLoaddialog();
        UIUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gatewaydevice_fragment;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Shows the bottom popup with per-row checkboxes and inline renaming. With showCheckBox true,
     * a select-all box appears and every bean is preselected; with false, the box is hidden and
     * each bean keeps its own select flag. Confirm passes the same mDatas list on, and only
     * selected beans are submitted.
     */
    private void addDevicePopupWindow(boolean showCheckBox, List<DirDevBean.DataBean> mDatas) {
        LogUtils.d("mDatas=================" + JsonUtils.parseBeantojson(mDatas));
        CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_select_adddevices);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // view, cbRoom, tvClose, tvConfirm and tvRoom are fields overwritten each time a popup is
        // built. The room result is always written into the label of the last one built.
        view = popupWindow.getMenuView();
        cbRoom = view.findViewById(R.id.cbRoom);
        tvClose = view.findViewById(R.id.tv_cancle);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvRoom = view.findViewById(R.id.tv_room);
        // Only the label is reset here. roomId keeps its current value, which is DefaultRoomid
        // unless a room was picked since the last successful add.
        tvRoom.setText("默认");
        recyclerviewAddDevice = view.findViewById(R.id.recyclerview);
        if (showCheckBox) {
            cbRoom.setVisibility(View.VISIBLE);
            cbRoom.setChecked(true);
            for (DirDevBean.DataBean dataBean : mDatas) {
                dataBean.setSelect(true);
            }
        } else {
            cbRoom.setVisibility(View.GONE);
            cbRoom.setChecked(false);
        }

        final CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<DirDevBean.DataBean>(getActivity(), mDatas) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_recycle_device_room;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, DirDevBean.DataBean dataBean, final int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                EditText etTitle = holder.getView(R.id.et_title);
                ImageView ivEditor = holder.getView(R.id.iv_editor);
                CheckBox checkBox = holder.getView(R.id.check_view);
                ivOk = holder.getView(R.id.iv_ok);

                if (dataBean.getDevNameLs() != null) {
                    tvTitle.setText(dataBean.getDevNameLs());
                } else {
                    tvTitle.setText(dataBean.getDevName());
                }
                checkBox.setChecked(dataBean.isSelect());
                holder.setImage(R.id.iv_image, dataBean.getIcon());
                holder.setText(R.id.tv_devno, dataBean.getTag());

                // Writes through position into mDatas, so the checked state lives on the bean,
                // survives redraws, and is what getHttpAddDevices filters on.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mDatas.get(position).setSelect(isChecked);
                    }
                });
                //修改对应设备名称
                ivEditor.setOnClickListener(new View.OnClickListener() {// 设备名称编辑
                    @Override
                    public void onClick(View v) {
                        // Enters edit mode: the label is swapped for the input field and the edit
                        // icon for the confirm icon until the name is confirmed.
                        tvTitle.setVisibility(View.GONE);
                        etTitle.setVisibility(View.VISIBLE);
                        ivOk.setVisibility(View.VISIBLE);
                        etTitle.setHint("请输入设备名称");
                        ivEditor.setVisibility(View.INVISIBLE);
                    }
                });

                ivOk.setOnClickListener(new View.OnClickListener() {//设备名称编辑之后点击之后显示
                    @Override
                    public void onClick(View v) {
                        // An empty name shows a toast and leaves the row in edit mode, so confirm
                        // stays blocked.
                        if (TextUtils.isEmpty(etTitle.getText().toString())) {
                            UIUtils.showToast("设备名称不能为空");
                            return;
                        } else {
                            tvTitle.setText(etTitle.getText().toString());
                            // The confirmed edit is stored as devNameLs and the original devName
                            // is left unchanged. This popup shows devNameLs when set, and it
                            // becomes the submitted name.
                            mDatas.get(position).setDevNameLs(etTitle.getText().toString());
                            notifyDataSetChanged();
                            tvTitle.setVisibility(View.VISIBLE);
                            etTitle.setVisibility(View.GONE);
                            ivEditor.setVisibility(View.VISIBLE);
                            ivOk.setVisibility(View.GONE);
                            hideSoftInput(etTitle);
                        }
                    }
                });

                // Rebound on every row bind; each tap opens the room picker with the current
                // roomId, and the result comes back through onActivityResult under
                // REQUEST_CODE_ROOM.
                tvRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SelectRoomsActivity.class);
                        intent.putExtra("roomId", roomId);
                        startActivityForResult(intent, REQUEST_CODE_ROOM);
                    }
                });
            }
        };

        recyclerviewAddDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewAddDevice.setAdapter(adapter);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused while the confirm icon of the last bound row is visible, that
                // is, while its name edit is still open.
                if (ivOk.getVisibility() == View.VISIBLE) {
                    UIUtils.showToast("请确认名称后再添加");
                    return;
                }
                // The loading dialog stays up until the add reply or failure hides it, or until
                // observeAddDevices finds nothing selected.
                showLoaddialog();
                popupWindow.dismiss();
                LogUtils.d("mDatasw=================" + JsonUtils.parseBeantojson(mDatas));
                observeAddDevices(mDatas);
            }
        });
        // Select-all writes the flag into every bean and redraws, so each row's checkbox follows.
        cbRoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });


        // Restores full opacity on every way the popup can close, undoing the dimming applied
        // after it is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        popupWindow.showAtLocation(homeRecycleview, Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the popup to 0.6 once it is on screen.
        backgroundAlpha(0.6f);
    }


    /**
     * 添加设备
     *
     * @param mDatas
     */
    private void addDevicePopupWindow2(boolean showCheckBox, List<DirDevBean.DataBean> mDatas) {
        // Shows the second add popup: one row per bean with a name field hinted with devName, a
        // tag picker and a remote switch. Every bound row's bean is marked selected, so confirm
        // submits all shown rows, using the typed name or devName.
        LogUtils.d("mDatas=================" + JsonUtils.parseBeantojson(mDatas));
        // Stored in a field so onMessageEventAsync can tell that adapterAddDeviceAdapter exists
        // and redraw it.
        paramaterPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_select_adddevices2);
        paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        view = paramaterPopupWindow.getMenuView();
        tvClose = view.findViewById(R.id.tv_cancle);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvRoom = view.findViewById(R.id.tv_room);
        tvRoom.setText("默认");
        recyclerviewAddDevice2 = view.findViewById(R.id.recyclerview);
        adapterAddDeviceAdapter = new CommonRecyclerViewAdapter<DirDevBean.DataBean>(getActivity(), mDatas) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_recycle_device_room2;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, DirDevBean.DataBean dataBean, final int position) {
                ImageView imageSelect = holder.getView(R.id.image_select);//设备图片
                ImageView imageOff = holder.getView(R.id.image_off);//设备开关
                EditText edDeviceName = holder.getView(R.id.ed_device_name);//设备名称
                TextView tvAddLabel = holder.getView(R.id.tv_add_label);//标签
                TextView tvBussid = holder.getView(R.id.tv_bussid);//bussid

                // The name is only a hint. A field left untouched keeps deviceNameNew empty, and
                // the submitted name falls back to devName.
                edDeviceName.setHint(dataBean.getDevName());
                tvBussid.setText("BUSID：" + dataBean.getBussid());

                // Label priority is the cached tag for this devNo, then the placeholder when tags
                // are null, empty or the literal text null, then the bean's tags. For example, a
                // cached tag shows even if the bean carries its own tags.
                if (devTagCahce.containsKey(dataBean.getDevNo())) {
                    tvAddLabel.setText(devTagCahce.get(dataBean.getDevNo()));
                } else if (dataBean.getTags() == null || dataBean.getTags().isEmpty() || dataBean.getTags().equals("null")) {
                    tvAddLabel.setText("+标签");
                } else {
                    tvAddLabel.setText(dataBean.getTags());
                }
                tvAddLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The screen height and width are read fresh on each tap and passed on for
                        // sizing the tag dialog.
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int height = dm.heightPixels;
                        int width = dm.widthPixels;

                        AddSceneNameDialog.showDeviceNameDialog(getActivity(), "", height, width, tvAddLabel, new AddSceneNameDialog.NameEditeDialogInterface() {
                            @Override
                            public void update(String name) {
                                LogUtils.e("wwwwwwwwwwwwwww" + name);

                                // A null or placeholder result clears the tag on the bean and in
                                // the cache. Any other name is stored in both, so it survives
                                // rebinding and is sent as devTag.
                                if (name == null || name.equals("+标签")) {
                                    tvAddLabel.setText("+标签");
                                    dataBean.setDevTag(null);
                                    devTagCahce.remove(dataBean.getDevNo());
                                } else {
                                    UIUtils.showToast(name);
                                    tvAddLabel.setText(name);
                                    dataBean.setDevTag(name);
                                    devTagCahce.put(dataBean.getDevNo(), name);
                                }
                            }
                        });

                    }
                });

                edDeviceName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        //输入前可以对EditText进行操作
                        Log.e("输入前确认执行该方法", "开始输入");
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //可以对EditText正在输入的字符进行操作
                        Log.e("输入过程中执行该方法", "文字变化");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //输入后可以对EditText操作  当你输入结束之后调用这个方法
                        Log.e("输入结束执行该方法", "输入结束");
                        // Typed names go into deviceNameNew. getHttpAddDevices uses it for every
                        // gateway that opens this popup.
                        mDatas.get(position).setDeviceNameNew(s.toString());
                    }
                });

                // This popup has no checkbox, so marking each bean selected when its row binds is
                // what puts it into the submission.
                dataBean.setSelect(true);
                // Unlike the grid, there is no SK10LFS exception here: the switch needs a control
                // and remote control enabled, otherwise it is hidden.
                if (dataBean.getControl() != null && dataBean.isEnableRemoteControl()) {
                    if (dataBean.getStates() != null) {
                        if (dataBean.getStates().getConnected() == 1 && dataBean.getStates().getState() == 1) {
                            imageOff.setImageResource(R.mipmap.switch_open);
                        } else {
                            imageOff.setImageResource(R.mipmap.switch_close);
                        }
                        imageOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same toggle rule as the grid: the opposite of the cached state,
                                // with breaker categories going through the confirmation dialog.
                                int state = dataBean.getStates().getState();
                                if (state == 1) {
                                    STATE = 0;
                                } else {
                                    STATE = 1;
                                }
                                switch (dataBean.getCategory()) {
                                    case "W3QF1":
                                    case "QF1":
                                    case "W3RCB1":
                                    case "RCB1":
                                    case "QF3":
                                    case "W3QF3":
                                    case "RCB3":
                                    case "W3RCB3":
                                        controlDevice(STATE, dataBean.getDevNo());
                                        break;
                                    default:
                                        map.clear();
                                        map.put("state", STATE);
                                        myPresenter.control(dataBean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                }
                            }
                        });
                    }
                } else {
                    imageOff.setVisibility(View.INVISIBLE);
                }
                // Rebound on each row bind, like the first popup; the picked room comes back
                // through onActivityResult.
                tvRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SelectRoomsActivity.class);
                        intent.putExtra("roomId", roomId);
                        startActivityForResult(intent, REQUEST_CODE_ROOM);
                    }
                });
            }
        };
        recyclerviewAddDevice2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewAddDevice2.setAdapter(adapterAddDeviceAdapter);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paramaterPopupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first popup, confirm does not check for an unfinished edit, because
                // typed names are saved on every keystroke.
                showLoaddialog();
                paramaterPopupWindow.dismiss();
                LogUtils.d("mDatasw=================" + JsonUtils.parseBeantojson(mDatas));
                observeAddDevices(mDatas);
            }
        });

        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        paramaterPopupWindow.showAtLocation(homeRecycleview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }


    /**
     * Request code that ties the room picker's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_ROOM = 306;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

        // Only an OK result applies. A cancelled picker leaves both the label and roomId
        // unchanged; a missing roomId extra reads as 0.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ROOM:
                    // Writes into the label of the most recently built popup, whose text is what
                    // getHttpAddDevices sends as roomName.
                    tvRoom.setText(data.getStringExtra("roomName"));
                    roomId = data.getIntExtra("roomId", 0);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no more state messages are delivered to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles device state pushes. Every entry in either list whose devNo matches gets its
     * connected flag and, when present, its state; each match emits its index, which triggers a
     * redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject devbase) {
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(devbase));
        // The list scan and the redraws run on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (mdatasDeves1 != null) {
                    for (int i = 0; i < mdatasDeves1.size(); i++) {
                        // The same devNo can match in both lists, and each match emits separately,
                        // so one message can cause several redraws.
                        if (mdatasDeves1.get(i).getDevNo().equals(devbase.getDevno())) {
                            mdatasDeves1.get(i).getStates().setConnected(devbase.getConnected());
                            // A null state means only the connection changed, and the cached
                            // on/off value is kept.
                            if (devbase.getState() != null) {
                                mdatasDeves1.get(i).getStates().setState(devbase.getState());
                            }
                            emitter.onNext(i);
                        }
                    }
                }

                if (mdatasDeves2 != null) {
                    for (int i = 0; i < mdatasDeves2.size(); i++) {
                        if (mdatasDeves2.get(i).getDevNo().equals(devbase.getDevno())) {
                            mdatasDeves2.get(i).getStates().setConnected(devbase.getConnected());
                            if (devbase.getState() != null) {
                                mdatasDeves2.get(i).getStates().setState(devbase.getState());
                            }
                            emitter.onNext(i);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtils.d("更新数据===========================================");
                        // The emitted index is not used. The whole outer list is redrawn, which
                        // rebuilds the grids, and the second popup's list is redrawn too once it
                        // has been created.
                        adapter.notifyDataSetChanged();
                        if (paramaterPopupWindow != null) {
                            adapterAddDeviceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so adds or renames made on other screens appear when the user
        // returns.
        setSwipRefresh();
    }

    public void setSwipRefresh() {
        // Public so the host can trigger a reload; the reply arrives in onSuccess as
        // CODE_DIRECDEV.
        myPresenter.directdevs(gcategory, gdevno);
    }

    /**
     * 获取添加的设备
     */
    private List<DeviceDateBean> getHttpAddDevices(List<DirDevBean.DataBean> mAddDatas) {
        // Turns each selected bean into a DeviceDateBean with gateway, home, room, owner, name,
        // tag and parameter fields, and skips unselected beans. An all-unselected list gives an
        // empty result, which observeAddDevices turns into a toast. Runs on the computation
        // scheduler.
        Log.d("fbw", "getHttpAddDevices:" + mAddDatas.size());
        List<DeviceDateBean> mHttpAddDevices = new ArrayList<>();
        DeviceDateBean dateBean = null;
        for (int i = 0; i < mAddDatas.size(); i++) {
            Log.d("fbw", "getHttpAddDevices:" + mAddDatas.get(i).isSelect());
            LogUtils.e("getHttpAddDevices" + JsonUtils.parseBeantojson(mAddDatas.get(i)));
            if (mAddDatas.get(i).isSelect()) {
                try {
                    // Pauses 200 ms per selected bean, so 3 selected beans take at least 600 ms.
                    // This runs on the computation thread, not the UI thread.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                dateBean = new DeviceDateBean();
                dateBean.setGatewayCategory(gcategory);
                dateBean.setGatewayNo(gdevno);
                dateBean.setCategory(mAddDatas.get(i).getCategory());
                dateBean.setDevNo(mAddDatas.get(i).getDevNo());
                dateBean.setIcon(mAddDatas.get(i).getIcon());
                dateBean.setHomeId(ConstantData.HOOMID);
                dateBean.setMarketCode(mAddDatas.get(i).getMarketCode());
                // The bean's tag is sent as protoInfo; the user-chosen tag goes separately as
                // devTag further down.
                dateBean.setProtoInfo(mAddDatas.get(i).getTag());
                dateBean.setPuid(mAddDatas.get(i).getPuid());

                // Parameters come from the bean's own devParams if non-empty, otherwise from its
                // states' params; with neither, the field is left unset.
                if (!TextUtils.isEmpty(mAddDatas.get(i).getDevParams())) {
                    dateBean.setDevParams(mAddDatas.get(i).getDevParams());
                } else if (!TextUtils.isEmpty(mAddDatas.get(i).getStates().getParams())) {
                    dateBean.setDevParams(mAddDatas.get(i).getStates().getParams());
                }

                // MB-series and GMB1 gateways use the name from the checkbox popup's edit
                // (devNameLs). Other gateways use the name typed in the second popup
                // (deviceNameNew). Either falls back to devName when empty.
                if (gcategory.equals("MB1M3") || gcategory.equals("MB2M3") || gcategory.equals("MB3M3") || gcategory.equals("GMB1")) {
                    if (TextUtils.isEmpty(mAddDatas.get(i).getDevNameLs())) {
                        dateBean.setDevName(mAddDatas.get(i).getDevName());
                    } else {
                        dateBean.setDevName(mAddDatas.get(i).getDevNameLs());
                    }
                } else {
                    if (TextUtils.isEmpty(mAddDatas.get(i).getDeviceNameNew())) {
                        dateBean.setDevName(mAddDatas.get(i).getDevName());
                    } else {
                        dateBean.setDevName(mAddDatas.get(i).getDeviceNameNew());
                    }
                }

                dateBean.setDevTag(mAddDatas.get(i).getDevTag());
                // Room name is taken from the popup's label text at submit time and roomId from
                // the field, so both reflect the last room picked.
                dateBean.setRoomName(tvRoom.getText().toString());
                dateBean.setRoomId(roomId);
                dateBean.setEnableRemoteControl(mAddDatas.get(i).isEnableRemoteControl());
                // Owner id comes from the stored userid parsed as an int; when nothing is stored,
                // the field is left unset.
                String userid = SPutils.get("userid");
                if (!TextUtils.isEmpty(userid)) {
                    dateBean.setOwnerId(Integer.parseInt(userid));
                }
                LogUtils.e("getHttpAddDevices" + JsonUtils.parseBeantojson(dateBean));
                mHttpAddDevices.add(dateBean);
            }
        }
        return mHttpAddDevices;
    }

    /**
     * Builds the request off the main thread and handles the result on it. A non-empty list is
     * serialized and sent in one addDeviceMultiple call, whose success arrives as CODE_ADDDEVICE.
     * An empty list shows a prompt to select devices and closes the loading dialog that the
     * confirm button opened.
     */
    private void observeAddDevices(List<DirDevBean.DataBean> mDatas) {
        Observable.create(new ObservableOnSubscribe<List<DeviceDateBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceDateBean>> e) throws Exception {
                List<DeviceDateBean> mAddDatas = getHttpAddDevices(mDatas);
                e.onNext(mAddDatas);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DeviceDateBean>>() {
                    @Override
                    public void accept(List<DeviceDateBean> dateBeans) throws Exception {
                        LogUtils.e("wwwwwwwwwwww" + dateBeans.size());
                        if (dateBeans.size() != 0) {
                            myPresenter.addDeviceMultiple(JsonUtils.parseBeantojson(dateBeans));
                        } else {
                            UIUtils.showToast("请勾选需要添加的设备");
                            hideLoaddialog();
                        }
                    }
                });
    }

    /**
     * Hides the keyboard using the edited field's window token; nothing happens for a null field.
     */
    protected void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 添加全部设备
     */
    public List<DirDevBean.DataBean> addAll() {
        // Returns the shared mAddDatas filled with every unadded device, or shows a toast and
        // returns null when there are none. Non-empty line names replace devName in the unadded
        // beans themselves, so the grid and later detail screens show those names.
        if (mdatasDeves2.size() == 0) {
            UIUtils.showToast("暂无可添加的设备");
            return null;
        }
        mAddDatas.clear();

        for (int i = 0; i < mdatasDeves2.size(); i++) {
            String lineName = mdatasDeves2.get(i).getStates().getLineName();
            if (lineName != null && !lineName.isEmpty()) {
                mdatasDeves2.get(i).setDevName(lineName);
            }
        }
        mAddDatas.addAll(mdatasDeves2);
        return mAddDatas;
    }

    /**
     * 一键全部关闭
     */
    public void closeAll() {
        // Asks for confirmation first. The right button sends one controlmultiple request, shaped
        // like {devnoList: [...], service: turn, payload: {state: 0}}, for every
        // remote-controllable device in the last reply, whether added or not.
        signDialogOpen = new SignDialog.Builder(getActivity()).setContentText("确定要全关吗?")
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                        List<String> devList = new ArrayList<>();
                        // The dialog is dismissed before the check, so the tap still closes it
                        // even when no list has loaded and nothing is sent.
                        if (dirDevBean == null) {
                            return;
                        }
                        for (int i = 0; i < dirDevBean.getData().size(); i++) {
                            if (dirDevBean.getData().get(i).isEnableRemoteControl()) {
                                devList.add(dirDevBean.getData().get(i).getDevNo());
                            }
                        }
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> payload = new HashMap<>();
                        payload.put("state", 0);
                        map.put("devnoList", devList);
                        map.put("service", "turn");
                        map.put("payload", payload);
                        myPresenter.controlmultiple(JsonUtils.parseBeantojson(map));
                    }
                })
                .create();
        signDialogOpen.show();
    }

    /**
     * 一键全部打开
     */
    public void openAll() {
        // Mirror of closeAll with state 1: after confirmation, every remote-controllable device
        // from the last reply is sent a turn-on in one controlmultiple request.
        signDialogOpen = new SignDialog.Builder(getActivity()).setContentText("确定要全开吗?")
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialogOpen.dismiss();
                        List<String> devList = new ArrayList<>();
                        if (dirDevBean == null) {
                            return;
                        }
                        for (int i = 0; i < dirDevBean.getData().size(); i++) {
                            if (dirDevBean.getData().get(i).isEnableRemoteControl()) {
                                devList.add(dirDevBean.getData().get(i).getDevNo());
                            }
                        }
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> payload = new HashMap<>();
                        payload.put("state", 1);
                        map.put("devnoList", devList);
                        map.put("service", "turn");
                        map.put("payload", payload);
                        myPresenter.controlmultiple(JsonUtils.parseBeantojson(map));
                    }
                })
                .create();
        signDialogOpen.show();
    }

    public List<DirDevBean.DataBean> isaddAll() {
        // Returns the shared mAddDatas filled with the added devices, or shows the same empty-list
        // toast as addAll and returns null.
        if (mdatasDeves1.size() == 0) {
            UIUtils.showToast("暂无可添加的设备");
            return null;
        }
        mAddDatas.clear();
        mAddDatas.addAll(mdatasDeves1);
        return mAddDatas;
    }

    /**
     * 设置回调
     *
     * @param callBackCustom
     */
    public void setCallBackCustomListener(CallBackCustom callBackCustom) {
        // Lets the host learn the total and unadded counts after each list load; it replaces any
        // earlier listener.
        this.callBackCustom = callBackCustom;
    }
}
