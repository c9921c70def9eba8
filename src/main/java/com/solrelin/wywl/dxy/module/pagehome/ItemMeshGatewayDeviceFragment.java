/*
 * Shows the devices found under one mesh gateway in two grids, already-added devices (nonzero id)
 * above a divider and not-yet-added ones below, and lets the user add a device through a bottom
 * popup where it can be renamed and given a room. initView registers for EventBus, reads the
 * gateway category and number from the arguments, installs a three-row list and requests the room
 * list. onResume and setSwipRefresh request the device list, and onSuccess handles each presenter
 * reply according to its integer flag. The two device lists are shared by the grid adapters and by
 * the status event handler, which updates entries in place and redraws. A successful add posts a
 * sticky event and queries the devices again, so the new device moves into the added grid.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.solrelin.wywl.dxy.bean.DevParamsMeshBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.callback.CallBackCustom;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the MVP view and the fragment hosting it; every presenter reply arrives through
 * onSuccess or onfailed, and the flag picks the handling.
 */
public class ItemMeshGatewayDeviceFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Bound by ButterKnife; it always holds three rows: row 0 is the grid of added devices, row 1
     * a divider, and row 2 the grid of devices not yet added.
     */
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    /**
     * Menu view of the add popup, assigned only once, when the popup is first created.
     */
    private View view;
    /**
     * Gateway category and number come from the fragment arguments; every device query sends them,
     * and the add request copies them into its gateway fields.
     */
    private String gcategory;
    private String gdevno;
    private DirDevBean dirDevBean;
    /**
     * Holds devices with a nonzero id, shown in row 0; both lists are cleared and refilled in
     * place on each device reply, so grid adapters built over them see the new contents after a
     * notify.
     */
    private List<DirDevBean.DataBean> mdatasDeves1 = new ArrayList<>();
    /**
     * Holds devices whose id is 0, shown in row 2 with an add button.
     */
    private List<DirDevBean.DataBean> mdatasDeves2 = new ArrayList<>();
    /**
     * Only a pass-through reference; convert points it at the list that the row being bound shows.
     */
    private List<DirDevBean.DataBean> mdatasDevesCommon = new ArrayList<>();
    /**
     * Three placeholder entries that only give the outer adapter its row count; their text is
     * never read.
     */
    private List<String> mdatasDeves = new ArrayList<>();

    /**
     * Carries the one device handed to the popup; it is cleared before each add click, so
     * datas.get(0) in the confirm handler is the device that was tapped.
     */
    private List<DirDevBean.DataBean> mAddDatas = new ArrayList<>();
    private CallBackCustom callBackCustom;
    private VaryViewHelper varyViewHelper;
    private CommonRecyclerViewAdapter<String> adapter;
    private RecyclerView recyclerviewAddDevice;
    private TextView tvClose, tvConfirm;
    private CommonPopupWindow paramaterPopupWindow;
    /**
     * Room list from the CODE_MYROOMS reply; the same object is attached to every tapped device,
     * so a room picked in the popup stays selected the next time the popup opens.
     */
    private MyRooms myRooms;
    private CommonRecyclerViewAdapter<DirDevBean.DataBean> adapterAddDevice;

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        // getArguments() must not be null; the fragment has to be created with a bundle holding
        // category and devno.
        gcategory = getArguments().getString("category");
        gdevno = getArguments().getString("devno");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycleview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 2, true));
        homeRecycleview.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) homeRecycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Wraps the list so it can swap in an empty view, which asks the user to pull down to
        // refresh and shows no image.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getContext(), homeRecycleview, null);
        varyViewHelper.setUpText("暂无数据,请下滑刷新");
        varyViewHelper.setUpImage(0);
        // The adapter is installed before any data exists; the grids start empty until the first
        // device reply.
        initAdapter();
        // Rooms are requested only here. Until CODE_MYROOMS arrives, myRooms is null, and a device
        // tapped before then opens the popup with an empty room grid.
        myPresenter.myrooms(ConstantData.HOOMID);

    }

    /**
     * 添加设备
     *
     * @param datas
     */
    private void addDevicePopupWindow(List<DirDevBean.DataBean> datas) {

        // The popup and its views are built once and then reused. Later calls only bind a new
        // adapter and set the listeners again, which replace the old ones, so confirm reads the
        // latest datas.
        if (paramaterPopupWindow == null) {
            paramaterPopupWindow = new CommonPopupWindow(getActivity(), R.layout.popup_select_adddevices);
            paramaterPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            view = paramaterPopupWindow.getMenuView();
            CheckBox checkBoxRoom = view.findViewById(R.id.cbRoom);
            // INVISIBLE hides the room checkbox but keeps its space in the layout.
            checkBoxRoom.setVisibility(View.INVISIBLE);
            tvClose = view.findViewById(R.id.tv_cancle);
            tvConfirm = view.findViewById(R.id.tv_confirm);
            recyclerviewAddDevice = view.findViewById(R.id.recyclerview);

        }

        // A new adapter is created each time the popup opens, over the list the caller passed,
        // which in this code is always mAddDatas.
        adapterAddDevice = new CommonRecyclerViewAdapter<DirDevBean.DataBean>(getActivity(), datas) {
            private GridView gridView;
            TextView tvTitle;

            @Override
            public void convert(CommonRecyclerViewHolder holder, DirDevBean.DataBean item, int position) {
                tvTitle = holder.getView(R.id.tv_title);
                EditText etTitle = holder.getView(R.id.et_title);
                ImageView ivEditor = holder.getView(R.id.iv_editor);
                ImageView ivOk = holder.getView(R.id.iv_ok);
                tvTitle.setText(item.getDevName());
                holder.setImage(R.id.iv_image, item.getIcon());
                gridView = holder.getView(R.id.grid_view);
                gridView = holder.getView(R.id.grid_view);
                // Tapping the edit icon switches the row from the name label to an input field and
                // shows the confirm icon.
                ivEditor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvTitle.setVisibility(View.GONE);
                        etTitle.setVisibility(View.VISIBLE);
                        ivOk.setVisibility(View.VISIBLE);
                        etTitle.setHint("请输入设备名称");
                        ivEditor.setVisibility(View.INVISIBLE);
                    }
                });

                // An empty name only shows a toast and leaves the row in edit mode. A non-empty
                // name is stored in devNameLs, which the confirm handler prefers over devName, and
                // the keyboard is hidden.
                ivOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(etTitle.getText().toString())) {
                            UIUtils.showToast("设备名称不能为空");
                        } else {
                            tvTitle.setText(etTitle.getText().toString());
                            mDatas.get(position).setDevNameLs(etTitle.getText().toString());
                            tvTitle.setVisibility(View.VISIBLE);
                            etTitle.setVisibility(View.GONE);
                            ivEditor.setVisibility(View.VISIBLE);
                            ivOk.setVisibility(View.GONE);
                            hideKeyboard(etTitle);
                        }
                    }
                });
                // Falls back to an empty list when no room list is attached, so the grid shows no
                // rooms and its click handler cannot be reached with null rooms.
                List<MyRooms.DataBean> roomDatas = (item.getMyRooms() != null && item.getMyRooms().getData() != null)
                        ? item.getMyRooms().getData() : new ArrayList<MyRooms.DataBean>();
                CommonAdapter roomAdapter = new CommonAdapter<MyRooms.DataBean>(context, roomDatas, R.layout.item_textview) {
                    @Override
                    public void convert(ViewHolder holder, MyRooms.DataBean itemparams, int position) {
                        TextView textinfo = holder.getView(R.id.textview);
                        textinfo.setText(itemparams.getRoomName());
                        if (itemparams.isSelect()) {
                            textinfo.setTextColor(UIUtils.getColor(R.color.themcolor));
                            textinfo.setBackgroundResource(R.drawable.bg_linkgrammar_select);
                        } else {
                            textinfo.setTextColor(UIUtils.getColor(R.color.black));
                            textinfo.setBackgroundResource(R.drawable.bg_linkgrammar_unselect);
                        }
                    }
                };

                gridView.setAdapter(roomAdapter);
                // Single selection: the clicked room is marked and all others are cleared. For
                // example, with three rooms, clicking index 1 gives false, true, false.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        for (int i = 0; i < item.getMyRooms().getData().size(); i++) {
                            if (i == position) {
                                item.getMyRooms().getData().get(position).setSelect(true);
                            } else {
                                item.getMyRooms().getData().get(i).setSelect(false);
                            }
                        }
                        roomAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_recycle_device_room;
            }
        };
        recyclerviewAddDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewAddDevice.setAdapter(adapterAddDevice);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paramaterPopupWindow.dismiss();
            }
        });
        // The confirm handler builds the add request from datas.get(0) only, together with the
        // gateway fields and the home id.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            private String launchContent;

            @Override
            public void onClick(View v) {
                showLoaddialog();

                DeviceDateBean deviceDateBean = new DeviceDateBean();
                deviceDateBean.setGatewayCategory(gcategory);
                deviceDateBean.setGatewayNo(gdevno);
                deviceDateBean.setCategory(datas.get(0).getCategory());
                deviceDateBean.setDevNo(datas.get(0).getDevNo());
                deviceDateBean.setIcon(datas.get(0).getIcon());
                deviceDateBean.setHomeId(ConstantData.HOOMID);
                deviceDateBean.setMarketCode(datas.get(0).getMarketCode());
                deviceDateBean.setProtoInfo(datas.get(0).getTag());
                deviceDateBean.setPuid(datas.get(0).getPuid());
                // A name typed in the popup wins; otherwise the reported device name is sent.
                if (TextUtils.isEmpty(datas.get(0).getDevNameLs())) {
                    deviceDateBean.setDevName(datas.get(0).getDevName());
                } else {
                    deviceDateBean.setDevName(datas.get(0).getDevNameLs());
                }
                // The null checks sit in the loop condition, so a missing room list skips the loop
                // and leaves the room fields unset. If several rooms were selected the last one
                // would win, but the grid keeps at most one, and the first room starts selected.
                for (int i = 0; datas.get(0).getMyRooms() != null && datas.get(0).getMyRooms().getData() != null
                        && i < datas.get(0).getMyRooms().getData().size(); i++) {
                    if (datas.get(0).getMyRooms().getData().get(i).isSelect()) {
                        deviceDateBean.setRoomName(datas.get(0).getMyRooms().getData().get(i).getRoomName());
                        deviceDateBean.setRoomId(datas.get(0).getMyRooms().getData().get(i).getId());
                    }
                }
                // The stored user id is sent only when present, and it must be numeric text
                // because Integer.parseInt is applied to it.
                String ownerId = SPutils.get("userid");
                if (!TextUtils.isEmpty(ownerId)) {
                    deviceDateBean.setOwnerId(Integer.parseInt(ownerId));
                }
                // The popup closes right after sending; the loading dialog shown above is hidden
                // by the CODE_ADDDEVICE reply or by onfailed.
                myPresenter.addDevice(JsonUtils.parseBeantojson(deviceDateBean));
                paramaterPopupWindow.dismiss();
            }
        });

        //popuwindow消失的时候，让背景变为不透明
        paramaterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            /**
             * 当popupWindow消失的时候调用该方法
             */
            @Override
            public void onDismiss() {
                // Undoes the dimming applied just after the popup is shown.
                backgroundAlpha(1.0f);
            }
        });
        paramaterPopupWindow.showAtLocation(homeRecycleview, Gravity.BOTTOM, 0, 0);
        // Dims the page behind the popup to 0.6 until it is dismissed.
        backgroundAlpha(0.6f);
    }


    /**
     * Builds the three-row outer list; only rows 0 and 2 get a device grid.
     */
    private void initAdapter() {

        mdatasDeves.add("");
        mdatasDeves.add("");
        mdatasDeves.add("");

        adapter = new CommonRecyclerViewAdapter<String>(getContext(), mdatasDeves) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String item, int position) {
                // Row 1 uses the divider layout and needs no binding.
                if (position != 1) {
                    GridView gridView1 = holder.getView(R.id.grid_view1);
                    // The inner grid cannot take focus, so the outer list keeps it.
                    gridView1.setFocusable(false);
                    gridView1.setFocusableInTouchMode(false);
                    if (position == 0) {
                        mdatasDevesCommon = mdatasDeves1;
                    } else if (position == 2) {
                        mdatasDevesCommon = mdatasDeves2;
                    }
                    // A new grid adapter is created on each bind of the row, over the shared list
                    // chosen above.
                    CommonAdapter deviceAdapter = new CommonAdapter<DirDevBean.DataBean>(context, mdatasDevesCommon, R.layout.item_gateway_device2) {
                        private ImageView ivImage, ivAdd;
                        private ImageView ivImageIcon;
                        private TextView tvHaveuse, tvRoomname;

                        @Override
                        public void convert(ViewHolder holder, DirDevBean.DataBean item, int index) {
                            holder.setText(R.id.tv_name, item.getDevName());
                            holder.setText(R.id.tv_devroad, item.getTag());
                            View view = holder.getView(R.id.constraint_content);
                            ivAdd = (ImageView) holder.getView(R.id.iv_add);
                            ivImage = holder.getView(R.id.iv_image);
                            ivImageIcon = holder.getView(R.id.iv_image_icon);
                            tvHaveuse = holder.getView(R.id.tv_haveuse);
                            tvRoomname = holder.getView(R.id.tv_roomname);
                            tvHaveuse.setVisibility(View.GONE);
                            // A nonzero id marks an added device: its room name is shown and the
                            // add button is hidden. Id 0 shows the add button instead.
                            if (item.getId() != 0) {
                                tvRoomname.setText(item.getRoomName());
                                ivAdd.setVisibility(View.GONE);
                                tvRoomname.setVisibility(View.VISIBLE);
                            } else {
                                ivAdd.setVisibility(View.VISIBLE);
                                tvRoomname.setVisibility(View.GONE);
                            }
                            ivAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Puts only the tapped device, with the shared room list
                                    // attached, into the popup's list.
                                    mAddDatas.clear();
                                    item.setMyRooms(myRooms);
                                    mAddDatas.add(item);
                                    addDevicePopupWindow(mAddDatas);
                                }
                            });

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Inserts a colon before each even index other than the first
                                    // and the last. For example, "A1B2C3" becomes "A1:B2:C3", and
                                    // the five characters "ABCDE" become "AB:CDE" because index 4
                                    // is the last.
                                    char[] carr = item.getDevNo().toCharArray();
                                    StringBuffer sb = new StringBuffer(carr.length * 2);
                                    for (int i = 0, len = carr.length; i < len; i++) {
                                        if ((i > 0) && (i < len - 1) && (i % 2 == 0)) {
                                            sb.append(":");
                                        }
                                        sb.append(carr[i]);
                                    }
                                    // The device's parameter JSON must give a mesh id for the
                                    // detail screen; when parsing yields null, the user is asked
                                    // to add the device first. The mesh id must be numeric text.
                                    DevParamsMeshBean paramsMeshBean = JsonUtils.parseJsonToBean(item.getDevParams(), DevParamsMeshBean.class);
                                    if (paramsMeshBean != null) {
                                        Intent intent = MeshDeviceActivity.createStartIntent(getActivity(), sb.toString(), item.getCategory()
                                                , item.getDevName(), Integer.parseInt(paramsMeshBean.getMeshid()));
                                        startActivity(intent);
                                    } else {
                                        UIUtils.showToast("请先添加设备");
                                    }

                                }
                            });
                            view.setBackgroundResource(R.drawable.bgbgray_oval_5);
                            ivImage.setVisibility(View.INVISIBLE);
                            ivImageIcon.setVisibility(View.VISIBLE);
                            GlideImgManager.loadImage(getActivity(), item.getIcon(), ivImageIcon);
                        }
                    };
                    gridView1.setAdapter(deviceAdapter);
                }
            }

            @Override
            public int getLayoutViewId(int position) {
                if (position == 1) {
                    return R.layout.layout_line_noadd;
                } else {
                    return R.layout.item_gateway_control;
                }
            }
        };
        homeRecycleview.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It finds devices by device number in both lists, updates their
     * connection and state in place, and redraws the whole outer list. Each matched entry must
     * have a non-null states object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(deviceObject));
        if (mdatasDeves1 != null) {
            for (int i = 0; i < mdatasDeves1.size(); i++) {
                if (mdatasDeves1.get(i).getDevNo().equals(deviceObject.getDevno())) {
                    mdatasDeves1.get(i).getStates().setConnected(deviceObject.getConnected());
                    mdatasDeves1.get(i).getStates().setState(deviceObject.getState());
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (mdatasDeves2 != null) {
            for (int i = 0; i < mdatasDeves2.size(); i++) {
                if (mdatasDeves2.get(i).getDevNo().equals(deviceObject.getDevno())) {
                    mdatasDeves2.get(i).getStates().setConnected(deviceObject.getConnected());
                    mdatasDeves2.get(i).getStates().setState(deviceObject.getState());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 主动更新数据
     */
    @Override
    public void onResume() {
        // Queries the devices every time the fragment resumes, so returning from the detail or add
        // flow shows current data.
        super.onResume();
        myPresenter.seekdevices(ConstantData.HOOMID, gcategory, gdevno);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gatewaydevice_fragment;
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
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int flag, Object beanObjet) {
        switch (flag) {
            case HttpConstants.CODE_SEEKDEVICES://查询所有设备成功回调
                // The reply is turned into JSON and parsed back as DirDevBean, then split by id.
                // For example, ids 5, 0 and 7 give the added list 5 and 7 and the unadded list 0.
                dirDevBean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson((SeekDevices) beanObjet), DirDevBean.class);
                LogUtils.d("===================" + JsonUtils.parseBeantojson(dirDevBean));
                mdatasDeves1.clear();
                mdatasDeves2.clear();
                for (int i = 0; i < dirDevBean.getData().size(); i++) {
                    if (dirDevBean.getData().get(i).getId() != 0) {
                        mdatasDeves1.add(dirDevBean.getData().get(i));
                    } else {
                        mdatasDeves2.add(dirDevBean.getData().get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when both lists are empty.
                if ((mdatasDeves1.size() == 0) && (mdatasDeves2.size() == 0)) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
                if (callBackCustom != null) {
                    // The callback receives the total device count from the reply, with 0 as its
                    // second value.
                    callBackCustom.doSomeThing1(dirDevBean.getData().size(), 0);
                }

                break;
            case 127://跳转设备详情
                DeviceData deviceData = (DeviceData) beanObjet;
                // Opens the detail screen chosen by category only when the reply carries device
                // data.
                if (deviceData != null && deviceData.getData() != null) {
                    StartActivityUtils.startActivity(getActivity(), deviceData.getData().getCategory(), deviceData.getData().getDevNo(), JsonUtils.parseBeantojson(deviceData.getData()));
                }
                break;
            case HttpConstants.CODE_ADDDEVICE://添加设备
                hideLoaddialog();
                UIUtils.showToast(UIUtils.getString(getActivity(), R.string.addsuccess));
                // Posted sticky, so a subscriber that registers later still receives it. A refresh
                // marker is saved and the devices are queried again so the new device moves to the
                // added grid.
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));//黏性事件
                SPutils.put("refresh", "refresh");
                myPresenter.seekdevices(ConstantData.HOOMID, gcategory, gdevno);
                break;
            case HttpConstants.CODE_MYROOMS://房间list
                myRooms = (MyRooms) beanObjet;
                // The first room starts selected, so an add made without choosing a room still
                // sends one.
                if (myRooms.getData() != null && !myRooms.getData().isEmpty()) {
                    myRooms.getData().get(0).setSelect(true);
                }
                break;
        }
    }

    @Override
    public void onfailed(int flag, String msg) {
        // Used for every flag, so any failed request hides the loading dialog and shows the
        // message.
        hideLoaddialog();
        UIUtils.showToast(msg);
    }

    /**
     * Hides the soft keyboard for the given field; a null field does nothing.
     */
    protected void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); // 隐藏键盘
        }
    }

    /**
     * The listener set here receives the device count after each successful device query.
     */
    public void setCallBackCustomListener(CallBackCustom callBackCustom) {
        this.callBackCustom = callBackCustom;
    }


    /**
     * Lets the host start the same device query that onResume runs.
     */
    public void setSwipRefresh() {
        myPresenter.seekdevices(ConstantData.HOOMID, gcategory, gdevno);
    }
}
