/*
 * Shows a list of devices found under a gateway, lets the user choose which ones to add, edit each
 * name and tag, pick a room or apply a naming template, and then sends the chosen devices to the
 * server in one request. The device list arrives as JSON in the launching Intent and is held in
 * dataList, which the row adapter, the select-all header, the template dialog and the final submit
 * all read and change. Row check-box taps and the header toggle both post to handler, which
 * recounts the selections and redraws. Confirm copies the selected rows into DeviceDateBean
 * objects on a computation thread, then the presenter uploads them and onSuccess closes the
 * screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.TemplatesListBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AddSceneNameDialog;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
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

public class BatchAddDeviceActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.image_right2)
    ImageView imageRight2;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.image_select)
    ImageView imageSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Shared list of rows parsed in initData; rows are changed in place by the adapter, the
     * template dialog and live status events, so every view of it sees the same objects.
     */
    private List<DirDevBean.DataBean> dataList;
    /**
     * Gateway number and category from the launching Intent; both are copied into every
     * DeviceDateBean built in getHttpAddDevices.
     */
    private String gdevno;
    private String gcategory;
    private CommonRecyclerViewAdapter<DirDevBean.DataBean> adapter;
    private SignDialog signDialog;
    /**
     * Target on/off value for the last switch tap, always the opposite of the row's current state.
     */
    private int STATE = 0;
    /**
     * Request code for SelectRoomsActivity; onActivityResult only reads the room name and id when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_ROOM = 306;
    /**
     * Reused control payload; it is cleared before each use so only the "state" key is ever
     * serialised.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * Count of selected rows from the last recount in handler; onClick uses it to decide whether
     * the header toggle selects or clears everything.
     */
    private int isSelect = 0;
    private int roomId= ConstantData.DefaultRoomid;
    /**
     * Recounts selected rows and sets the header icon to full, half or empty, then redraws every
     * row. For example 3 of 5 selected gives the half icon, 5 of 5 the full icon. With an empty
     * list the count 0 equals the size 0, so the first branch wins and the full icon is shown.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            isSelect = 0;//是否全选
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelect()) {
                    isSelect = isSelect + 1;
                }
            }
            if (isSelect == dataList.size()) {
                imageSelect.setBackgroundResource(R.mipmap.image_select_ok);
            } else if (isSelect != 0 && isSelect < dataList.size() ) {
                imageSelect.setBackgroundResource(R.mipmap.image_select_half);
            }else if (isSelect == 0) {
                imageSelect.setBackgroundResource(R.mipmap.image_select);
            }

            adapter.notifyDataSetChanged();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView so the activity stops receiving device
        // events once it is gone.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Applies a live status push to every row whose device number matches and redraws once per
     * match. Subscribing and observing both happen on the main thread, so the list scan runs on
     * the UI thread, as the row data it changes is also read by the adapter there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject event) {
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(event));
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Integer> emitter) throws Exception {
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getDevNo().equals(event.getDevno())) {
                            dataList.get(i).getStates().setConnected(event.getConnected());
                            // A null state in the event leaves the row's previous on/off value
                            // untouched, while the connected flag is always overwritten.
                            if (event.getState() != null) {
                                dataList.get(i).getStates().setState(event.getState());
                            }
                            emitter.onNext(i);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer number) {
                LogUtils.d("更新数据===========================================");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("dataBeanList");
        gdevno = getIntent().getStringExtra("devno");
        gcategory = getIntent().getStringExtra("category");
        // The generic list type is passed through a TypeToken because a plain class literal would
        // lose the element type.
        dataList = (List<DirDevBean.DataBean>) JsonUtils.parseJsonToList(json, new TypeToken<List<DirDevBean.DataBean>>() {
        }.getType());
        LogUtils.e("wwwwwwwwwwwwww" + json);

        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                Integer.parseInt(dataList.get(i).getBussid());
            }
        }
        // Seeds the selection count with the full list size, so the first header tap clears all
        // rows rather than selecting them.
        isSelect = dataList.size();


        ViewUtils.setOnClickListeners(this, imageSelect, tvRoomName, tvCancle,tvConfirm,tvMould);
        tvRoomName.setText("默认");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(10), 1, true));
        recyclerview.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        initAdapter();
    }

    /**
     * Builds the row adapter over dataList. Each row shows the device name as a hint with the
     * user's own name in the field, a tag label, a selection icon and, for remotely controllable
     * devices, an on/off switch. Row edits are written straight back into dataList at the row's
     * position.
     */
    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<DirDevBean.DataBean>(this, dataList) {
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_batch_add_device;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, DirDevBean.DataBean dataBean, int position) {
                ImageView imageSelect = holder.getView(R.id.image_select);
                ImageView image_off = holder.getView(R.id.image_off);
                EditText ed_device_name = holder.getView(R.id.ed_device_name);
                TextView tv_add_label = holder.getView(R.id.tv_add_label);
                TextView tv_bussid = holder.getView(R.id.tv_bussid);

                // The device name is a hint, so the field stays empty unless the user has typed a
                // new name; applying a template changes this hint on the next redraw.
                ed_device_name.setHint(dataBean.getDevName());
                tv_bussid.setText("BUSID：" + dataBean.getBussid());
                LogUtils.e("wwwwwwwwwwwwww" + dataBean.getDevTag());
                // The literal "null" check also covers tags written by the template dialog, which
                // builds them by string concatenation and turns a missing tag into "null".
                if (dataBean.getDevTag() == null || dataBean.getDevTag().isEmpty() || dataBean.getDevTag().equals("null")) {
                    tv_add_label.setText("+标签");
                } else {
                    tv_add_label.setText(dataBean.getDevTag());
                }

                if (dataBean.isSelect()) {
                    imageSelect.setBackgroundResource(R.mipmap.image_select_ok);
                } else {
                    imageSelect.setBackgroundResource(R.mipmap.image_select);
                }
                // Flips only this row's flag; the header icon and redraw are left to handler so
                // the count stays in one place.
                imageSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean.isSelect()) {
                            LogUtils.e("wwwwwwwwwwwwwwwwwwwwww");
                            dataList.get(position).setSelect(false);
                        } else {
                            LogUtils.e("wwwwwwwwwwwwwwwwwwwwww2");
                            dataList.get(position).setSelect(true);
                        }
                        handler.sendMessage(handler.obtainMessage());
                    }
                });
                tv_add_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenHeight = dm.heightPixels;
                        int screenWidth = dm.widthPixels;
                        AddSceneNameDialog.showDeviceNameDialog(BatchAddDeviceActivity.this, "", screenHeight, screenWidth, tv_add_label, new AddSceneNameDialog.NameEditeDialogInterface() {
                            @Override
                            public void update(String msg) {
                                UIUtils.showToast(msg);
                                tv_add_label.setText(msg);
                                // The tag is stored on the row so getHttpAddDevices sends it with
                                // the device.
                                dataList.get(position).setDevTag(msg);
                            }
                        });
                    }
                });


                // Recycled rows keep the watcher of the row they showed before. It is removed
                // before setText, otherwise setting this row's text would fire the old watcher and
                // copy it into the previous position's deviceNameNew.
                Object oldWatcher = ed_device_name.getTag(R.id.ed_device_name);
                if (oldWatcher instanceof TextWatcher) {
                    ed_device_name.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                ed_device_name.setText(dataBean.getDeviceNameNew());
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Log.e("输入前确认执行该方法", "开始输入");
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Log.e("输入过程中执行该方法", "文字变化");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Log.e("输入结束执行该方法", "输入结束");
                        dataList.get(position).setDeviceNameNew(s.toString());

                    }
                };
                ed_device_name.addTextChangedListener(watcher);
                // The watcher is stored on the view under the field's own id so the next bind of
                // this holder can find and remove it.
                ed_device_name.setTag(R.id.ed_device_name, watcher);

                // The switch is shown only when the device has a control definition and remote
                // control is enabled; otherwise it is hidden but still takes its space.
                if (dataBean.getControl() != null && dataBean.isEnableRemoteControl()) {
                    image_off.setVisibility(View.VISIBLE);
                    if (dataBean.getStates() != null) {
                        // The open icon needs both connected == 1 and state == 1; a device that is
                        // off or offline shows closed.
                        if (dataBean.getStates().getConnected() == 1) {
                            if (dataBean.getStates().getState() == 1) {
                                image_off.setImageResource(R.mipmap.switch_open);
                            } else image_off.setImageResource(R.mipmap.switch_close);
                        } else image_off.setImageResource(R.mipmap.switch_close);
                        image_off.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dataBean.getStates().getState() == 1) {
                                    STATE = 0;
                                } else {
                                    STATE = 1;
                                }
                                // Breaker categories listed here go through a confirmation dialog
                                // first; every other category is sent at once. Either way the
                                // payload is {"state": STATE} with the "turn" command.
                                switch (dataBean.getCategory()) {
                                    case "QF3":
                                    case "QF1":
                                    case "RCB3":
                                    case "RCB1":
                                    case "W3QF1":
                                    case "W3QF3":
                                    case "W3RCB1":
                                    case "W3RCB3":
                                        controlDevice(STATE, dataBean.getDevNo());
                                        break;
                                    default:
                                        map.clear();
                                        map.put("state", STATE);
                                        myPresenter.control(dataBean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    image_off.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * Asks the user to confirm a breaker switch before sending it. State 0 asks to disconnect with
     * the right button labelled for opening, any other value asks to close. The left button only
     * dismisses; the right button dismisses and sends the same "turn" payload as the direct path.
     */
    private void controlDevice(final int state, final String devno) {
        String text;
        String right;
        if (state == 0) {
            text = "确定要断开吗?";
            right = "分闸";
        } else {
            text = "确定要闭合吗?";
            right = "合闸";
        }
        // The dialog is kept in a field because both button listeners are built before create
        // returns and must reach the instance to dismiss it.
        signDialog = new SignDialog.Builder(this)
                .setContentText(text)
                .setRightText(right)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                        map.clear();
                        map.put("state", state);
                        myPresenter.control(devno, "turn", JsonUtils.parseBeantojson(map));
                    }
                })
                .create();
        signDialog.show();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.titleMiddle.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText("批量添加");
        titleBar.mBar.setBackgroundColor(UIUtils.getColor(R.color.bg_F6F7FB));
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_add_device;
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
    public void finish() {
        super.finish();
        // Runs on every finish, including the back button, cancel and the close after a successful
        // add, so all exits use the same slide-down animation.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a roomId extra sets roomId to 0, not to the default room id.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ROOM) {
            tvRoomName.setText(data.getStringExtra("roomName"));
            roomId = data.getIntExtra("roomId", 0);
        }
    }

    @Override
    public void onSuccess(int reqcode, Object object) {
        // Request 0x17 is the batch add. On success it posts a sticky GatewayDetailEvent so a
        // screen that subscribes later still gets it, writes a refresh flag to preferences and
        // closes.
        if (reqcode == 0x17) {/*批量添加*/
            hideLoaddialog();
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
            SPutils.put("refresh", "refresh");
            finish();
        }else if (reqcode == HttpConstants.getTemplates) {
            List<TemplatesListBean.DataDTO> list = ((TemplatesListBean) object).getData();
            this.templatesList=list;
            initDialog();
            mShareDialog.show();
        }


    }

    /**
     * Single handler for the header select toggle, room picker, template picker, cancel and
     * confirm.
     */
    @OnClick({R.id.image_select, R.id.tv_room_name, R.id.tv_cancle, R.id.tv_confirm,R.id.tv_mould})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_room_name:
                Intent intent = new Intent(this, SelectRoomsActivity.class);
                intent.putExtra("roomId",roomId);
                startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.image_select:
                // Uses the last recounted value: fewer than all selected, say 2 of 4, selects all
                // four; all selected clears all. The handler message then recounts and redraws.
                if (isSelect < dataList.size()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSelect(true);
                    }
                } else if (isSelect == dataList.size()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSelect(false);
                    }
                }
                handler.sendMessage(handler.obtainMessage());
                break;
                //方案管理
            case R.id.tv_mould:
                myPresenter.getTemplates(ConstantData.AREAID, ConstantData.HOOMID);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_confirm:
                // The loading dialog stays up until onSuccess hides it on request 0x17, or until
                // observeAddDevices finds nothing to send.
                showLoaddialog();
                List<DirDevBean.DataBean> mDatas = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        mDatas.add(dataList.get(i));
                    }
                }
                LogUtils.d("mDatasw=================" + JsonUtils.parseBeantojson(mDatas));
                observeAddDevices(mDatas);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the upload list off the main thread, then on the main thread either hands it to the
     * presenter as a JSON array or, when empty, shows a prompt to tick devices and hides the
     * loading dialog. The source emits one value and never completes.
     */
    private void observeAddDevices(final List<DirDevBean.DataBean> devices) {
        Observable.create(new ObservableOnSubscribe<List<DeviceDateBean>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<DeviceDateBean>> emitter) throws Exception {
                emitter.onNext(getHttpAddDevices(devices));
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DeviceDateBean>>() {
            @Override
            public void accept(List<DeviceDateBean> deviceDateBeans) throws Exception {
                if (deviceDateBeans.size() != 0) {
                    myPresenter.addDeviceMultiple(JsonUtils.parseBeantojson(deviceDateBeans));
                } else {
                    UIUtils.showToast("请勾选需要添加的设备");
                    hideLoaddialog();
                }
            }
        });
    }

    /**
     * Converts each selected row into a DeviceDateBean with the gateway, home, room and owner
     * fields filled in. Rows are checked for selection again, so passing an unfiltered list still
     * yields only the selected ones.
     */
    private List<DeviceDateBean> getHttpAddDevices(List<DirDevBean.DataBean> mDatas) {
        Log.d("fbw", "getHttpAddDevices:" + mDatas.size());
        List<DeviceDateBean> devices = new ArrayList<>();//返回添加的数据

        for (int i = 0; i < mDatas.size(); i++) {
            Log.d("fbw", "getHttpAddDevices:" + mDatas.get(i).isSelect());
            LogUtils.e("getHttpAddDevices" + JsonUtils.parseBeantojson(mDatas.get(i)));
            if (mDatas.get(i).isSelect()) {
                //返回数据拼接
                try {
                    // Each selected device adds a 200 ms pause on the computation thread, so five
                    // selected devices delay the upload by about one second.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                DeviceDateBean deviceDateBean = new DeviceDateBean();
                deviceDateBean.setGatewayCategory(gcategory);
                deviceDateBean.setGatewayNo(gdevno);
                deviceDateBean.setCategory(mDatas.get(i).getCategory());
                deviceDateBean.setDevNo(mDatas.get(i).getDevNo());
                deviceDateBean.setIcon(mDatas.get(i).getIcon());
                deviceDateBean.setHomeId(ConstantData.HOOMID);
                deviceDateBean.setMarketCode(mDatas.get(i).getMarketCode());
                deviceDateBean.setProtoInfo(mDatas.get(i).getTag());
                deviceDateBean.setPuid(mDatas.get(i).getPuid());
                // Name choice depends on the gateway category: under "EIBOX2" the getDevNameLs
                // value is used when present, otherwise the name typed in the row; both fall back
                // to the row's original devName when empty.
                if (gcategory.equals("EIBOX2")) {
                    if (TextUtils.isEmpty(mDatas.get(i).getDevNameLs())) {
                        deviceDateBean.setDevName(mDatas.get(i).getDevName());
                    } else
                        deviceDateBean.setDevName(mDatas.get(i).getDevNameLs());
                }else {
                    if (TextUtils.isEmpty(mDatas.get(i).getDeviceNameNew()) ){
                        deviceDateBean.setDevName(mDatas.get(i).getDevName());
                    }
                    else {
                        deviceDateBean.setDevName(mDatas.get(i).getDeviceNameNew());
                    }
                }

                deviceDateBean.setDevTag(mDatas.get(i).getDevTag());
                // The room name is the label currently shown, which is "默认" until a room is
                // picked, and roomId starts at ConstantData.DefaultRoomid.
                deviceDateBean.setRoomName(tvRoomName.getText().toString());
                deviceDateBean.setRoomId(roomId);
                deviceDateBean.setEnableRemoteControl(mDatas.get(i).isEnableRemoteControl());

                String userId = SPutils.get("userid");
                // Owner id is set only when a user id is stored; it must parse as an int.
                if (!TextUtils.isEmpty(userId)) {
                    deviceDateBean.setOwnerId(Integer.parseInt(userId));
                }
                LogUtils.e("getHttpAddDevices" + JsonUtils.parseBeantojson(deviceDateBean));
                devices.add(deviceDateBean);
            }

        }


        return devices;
    }


    /**
     * Templates from the last getTemplates reply, shown in the bottom dialog.
     */
    private List<TemplatesListBean.DataDTO> templatesList;
    /**
     * Id of the last template applied; rows whose template id matches it are highlighted when the
     * dialog is rebuilt. Null or 0 means none.
     */
    private  Integer moudleId;
    public Dialog mShareDialog;

    /**
     * Builds a bottom sheet listing naming templates, each with a grid of its device names.
     * Tapping a template copies its names and tags into dataList rows with the same bus id and
     * closes the sheet. A new dialog is built on each getTemplates reply and onSuccess shows it.
     */
    private void initDialog() {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.item_device_moudle, null);
        RecyclerView recyclerview=view.findViewById(R.id.recyclerview);
        TextView tv_manage=view.findViewById(R.id.tv_manage);
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BatchAddDeviceActivity.this, MoudleDeviceActivity.class);
                // The manage screen receives the current rows, including any names and tags
                // already changed here.
                intent.putExtra("dataList", JsonUtils.parseListtojsonss((ArrayList<DirDevBean.DataBean>) dataList));

                startActivity(intent);
                 mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight= dm.heightPixels;
        // Sheet height is 90% of the screen; on a 2000 px tall screen it is 1800 px, width matches
        // the parent.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(screenHeight * 0.9));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerview.setAdapter(new CommonRecyclerViewAdapter(this, templatesList){

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_device_moudle2;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, Object t, int position) {
                TemplatesListBean.DataDTO bean = templatesList.get(position);
                TextView tv_title = holder.getView(R.id.tv_title);
                ImageView imageSelect = holder.getView(R.id.image_select);
                LinearLayout bg_ll = holder.getView(R.id.bg_ll);
                tv_title.setText(bean.getTmpName());
                RecyclerView recyclerview2=holder.getView(R.id.recyclerview2);
                GridLayoutManager layoutManager=new GridLayoutManager(mContext, 4);
                recyclerview2.setLayoutManager(layoutManager);
                // A template matching moudleId is marked selected here, so reopening the sheet
                // shows the one in use.
                if (moudleId != null&&moudleId!=0) {
                    if ((bean.getId()==moudleId)) {
                        bg_ll.setBackgroundResource(R.drawable.bg_four_shape_grey);
                        bean.setSelected(true);
                    }
                }
                if (bean.isSelected()) {
                    imageSelect.setBackgroundResource(R.mipmap.image_select_ok);
                } else {
                    imageSelect.setBackgroundResource(R.mipmap.image_select);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The tap flips the template's own flag, but the copy below runs every
                        // time, whether the tap selected or cleared it.
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }
                        notifyDataSetChanged();
                        List<TemplatesListBean.DataDTO.DevNamesDTO>devnames=bean.getDevNames();
                        for (int i = 0; i <dataList.size() ; i++) {
                            for (int j = 0; j <devnames.size() ; j++) {
                                // Rows and template entries are matched by bus id as strings, so a
                                // numeric busId 12 matches a row bussid "12" but not "012".
                                if (dataList.get(i).getBussid().equals(""+devnames.get(j).getBusId())){
                                    // An empty template name keeps the row's current name, while
                                    // the tag is always replaced.
                                    if (devnames.get(j).getName()!=null&&!devnames.get(j).getName().isEmpty()){
                                        dataList.get(i).setDevName(""+devnames.get(j).getName());
                                    }
                                    dataList.get(i).setDevTag(""+devnames.get(j).getTags());
                                    dataList.get(i).setBussid(""+devnames.get(j).getBusId());
                                }
                            }
                        }
                         moudleId=bean.getId();
                        // The main list is redrawn so the new names show as hints and the new tags
                        // as labels.
                        adapter.notifyDataSetChanged();
                        tvMould.setText(""+bean.getTmpName());
                        mShareDialog.dismiss();
                    }
                });
                // Inner grid, four columns, listing the template's device names, with "未设置" for
                // entries that have no name.
                recyclerview2.setAdapter(new CommonRecyclerViewAdapter(BatchAddDeviceActivity.this,bean.getDevNames()){

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_edite_scence_name_tips_item;
                    }

                    @Override
                    public void convert(CommonRecyclerViewHolder holder, Object item, int position) {
                        if (bean.getDevNames().get(position).getName()!=null&&!bean.getDevNames().get(position).getName().isEmpty()){
                            holder.setText(R.id.tip_tv,bean.getDevNames().get(position).getName() );
                        }else
                        {
                            holder.setText(R.id.tip_tv,"未设置" );
                        }

                    }
                });

            }
        });

        // The dialog is only built here; onSuccess shows it after this returns.
        mShareDialog.dismiss();
    }




    @Override
    public void onfailed(int reqcode, String errmsg) {

    }
    /**
     * Template picker label; it opens the sheet and shows the name of the last applied template.
     */
    @BindView(R.id.tv_mould)
    TextView tvMould;

}
