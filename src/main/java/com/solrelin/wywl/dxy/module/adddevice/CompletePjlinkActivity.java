/*
 * Shows the screen that follows a successful device add, and lets the user adjust the device and
 * attach it to a gateway. initData parses the "json" extra into the device bean. The name, class
 * and room rows each open a picker. onActivityResult writes the picked value into the bean and
 * sends the whole bean to the presenter's resetDevice, whose result comes back through onSuccess
 * or onfailed. The complete button fetches the gateways this device can join and lists them in a
 * bottom popup. Picking one posts a link request and, on success, dispatches a mesh device-update
 * event.
 */
package com.solrelin.wywl.dxy.module.adddevice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.FindGatewayFragment;
import com.solrelin.wywl.dxy.module.pagehome.SelectDeviceClassActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own HomeDataContract.View, so presenter results for resetDevice arrive in onSuccess
 * and onfailed below.
 */
public class CompletePjlinkActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.tv_next_cancle)
    TextView tvNextCancle;
    @BindView(R.id.tv_next_complete)
    TextView tvNextComplete;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.lt_devicename)
    LinearLayout ltDevicename;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.lt_deviceclass)
    LinearLayout ltDeviceclass;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.lt_deviceroom)
    LinearLayout ltDeviceroom;
    /**
     * Raw JSON from the "json" intent extra; it is logged and parsed once in initData.
     */
    private String jsondata;
    /**
     * These request codes tell onActivityResult which picker answered, so each must stay distinct.
     */
    private static final int REQUEST_CODE_NAME = 130;
    private static final int REQUEST_CODE_ICON = 131;
    private static final int REQUEST_CODE_ROOM = 132;
    /**
     * Device record being edited; it stays null when the extra is empty, and each accepted edit
     * changes it and resends it whole.
     */
    private AddDeviceSuccess.DataBean databean;
    /**
     * Built on the first showSelectPopup call and reused afterwards; tvClose and tvCancle are
     * looked up from its view only at that time.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose;
    private TextView tvCancle;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    //初始化数据
    @Override
    protected void initData() {
        Intent intent = getIntent();
        jsondata = intent.getStringExtra("json");
        LogUtils.d("jsondata=" + jsondata);
        // With no extra, nothing is parsed, databean stays null and the views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(jsondata)) {
            databean = JsonUtils.parseJsonToBean(jsondata,AddDeviceSuccess.DataBean.class);
            // The room is set to ConstantData.DefaultRoomid whatever the JSON held, so the room
            // picker first opens with that id.
            databean.setRoomId(ConstantData.DefaultRoomid);
            // An empty device name falls back to the category name for display only; the bean's
            // own name stays empty.
            if (TextUtils.isEmpty(databean.getDevName())) {
                tvName.setText(databean.getCategoryName());
            } else {
                tvName.setText(databean.getDevName());
            }

            GlideImgManager.loadImage(this, databean.getIcon(), ivDevice);
             //G1、G4网关不能修改类别、房间和名称
            if (databean.getCategory().equals("G1") ||databean.getCategory().equals("G4")){

                ltDeviceclass.setVisibility(View.GONE);
                ltDeviceroom.setVisibility(View.GONE);
                // A disabled row does not fire its click, so the name editor cannot open; clearing
                // the compound drawables removes any icon drawn beside the name.
                ltDevicename.setEnabled(false);
                tvName.setCompoundDrawables(null,null,null,null);
            }
        }
    }

    @Override
    protected void onViewClick(View v){
        super.onViewClick(v);
        switch (v.getId()) {

            case R.id.tv_next_cancle://不配置
                // Leaves a "refresh" marker in SPutils before opening MainActivity; this screen is
                // not finished here.
                SPutils.put("refresh","refresh");
                UIUtils.startActivity(MainActivity.class);

                break;
            case R.id.tv_next_complete://完成按钮

                // Only starts the gateway lookup; the screen stays open afterwards.
                createLinkGateWay();

                break;
            case R.id.lt_devicename://修改设备名称
                Intent intent = new Intent(this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                // The shown name goes out as the editor's starting value; the edited name comes
                // back in the "name" extra under REQUEST_CODE_NAME.
                intent.putExtra("key", 2);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_deviceclass:

                if (databean==null){//判空代码
                    return;
                }


                // Categories starting with "TU_", and "APAD", get no class picker, so tapping the
                // row does nothing for them.
                if (!databean.getCategory().startsWith("TU_") && !databean.getCategory().equals("APAD")) {
                    Intent intent1 = new Intent(this, SelectDeviceClassActivity.class);
                    intent1.putExtra("icon", databean.getIcon());
                    intent1.putExtra("category", databean.getCategory());
                    intent1.putExtra("protoInfo", databean.getProtoInfo());
                    UIUtils.startActivityForResult(intent1, REQUEST_CODE_ICON);
                }
                break;
            case R.id.lt_deviceroom:
                if (databean!=null){   //规避空异常
                Intent intent2 = new Intent(this, SelectRoomsActivity.class);
                // The current room id goes to the picker; the choice returns as "roomId" and
                // "roomName" under REQUEST_CODE_ROOM.
                intent2.putExtra("roomId", databean.getRoomId());
                UIUtils.startActivityForResult(intent2, REQUEST_CODE_ROOM);}
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.addsuccess));
        titleBar.titleBack.setVisibility(View.VISIBLE);
        // Clicks on these five views are routed to onViewClick; the title-bar back button gets its
        // own listener below.
        ViewUtils.setOnClickListeners(this, tvNextCancle, tvNextComplete, ltDevicename, ltDeviceclass, ltDeviceroom);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPutils.put("refresh","refresh");
                // G1 and G4 only set the static FindGatewayFragment.REFRESG flag, while other
                // categories open MainActivity; both cases then finish this screen.
                if (databean.getCategory().equals("G1")||databean.getCategory().equals("G4")){
                    FindGatewayFragment.REFRESG=true;
                }else {
                    UIUtils.startActivity(MainActivity.class);
                }

                finish();

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddevice_complete;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoaddialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns another result code and leaves the bean unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                databean.setDevName(data.getStringExtra("name"));
                tvName.setText(data.getStringExtra("name"));
                // Each branch sends the full serialized bean rather than just the changed field,
                // so earlier edits are sent along with it.
                myPresenter.resetDevice(JsonUtils.parseBeantojson(databean));

            } else if (requestCode == REQUEST_CODE_ROOM) {
                databean.setRoomName(data.getStringExtra("roomName"));
                // A missing roomId extra becomes 0.
                databean.setRoomId(data.getIntExtra("roomId", 0));
                tvRoom.setText(data.getStringExtra("roomName"));
                myPresenter.resetDevice(JsonUtils.parseBeantojson(databean));

            } else if (requestCode == REQUEST_CODE_ICON) {
                //修改图标
                databean.setIcon(data.getStringExtra("icon"));
                // The class picker returns both an icon and a devTag, and the image view is
                // reloaded from the new icon.
                databean.setDevTag(data.getStringExtra("devTag"));
                GlideImgManager.loadImage(CompletePjlinkActivity.this, databean.getIcon(), ivDevice);
                myPresenter.resetDevice(JsonUtils.parseBeantojson(databean));

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled here. It marks refresh and opens
        // MainActivity without finishing, and unlike the title-bar back it never sets REFRESG.
        // Held repeats go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SPutils.put("refresh","refresh");
            UIUtils.startActivity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int StatusCode, Object data) {
        // Only the resetDevice result is handled; other status codes are ignored.
        switch (StatusCode) {
            case HttpConstants.CODE_RESETDEVICE: {
                UIUtils.showToast("修改成功");
                SPutils.put("refresh","refresh");

            }
        }
    }

    @Override
    public void onfailed(int StatusCode, String msg) {
        // Any failure, whatever its status code, shows the returned message as a toast.
        UIUtils.showToast(msg);
    }
    /**
     * Asks the server which gateways this device can join. An empty or null list shows a toast.
     * HTTP errors and network failures also show a toast. A successful response is expected to carry a
     * body.
     */
    private void createLinkGateWay(){
        // The lookup is keyed by this device's number; a non-empty list goes straight to
        // showSelectPopup.
        RetrofitManager.getInstance().getBelongGateways(databean.getDevNo()).enqueue(new Callback<GatewaysOfHome>() {
            @Override
            public void onResponse(Call<GatewaysOfHome> call, Response<GatewaysOfHome> response) {
                if (response.isSuccessful()) {
                    List<GatewaysOfHome.DataBean> data1 = response.body().getData();
                    if (data1 != null && data1.size() > 0) {
                        showSelectPopup(data1);
                    } else {
                        UIUtils.showToast("没有可关联的设备");
                    }
                } else {
                    UIUtils.showToast("网络异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<GatewaysOfHome> call, Throwable t) {
                UIUtils.showToast("网络异常，请稍后重试");
            }
        });

    }

    /**
     * Posts the link request as a JSON body. The loading dialog shown by linkGateWay is hidden on
     * either outcome, and a failure shows no message.
     */
    private void httpLinkGateway(LinkGateWayBean gateWayBean){
        RetrofitManager.getInstance().linkGateway(PostBody.toBody(JsonUtils.parseBeantojson(gateWayBean)))
                .enqueue(new MyCallback<DeviceData>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoaddialog();
                    }

                    @Override
                    public void onSuccess(DeviceData data) {
                        UIUtils.showToast("关联网关成功");
                        hideLoaddialog();
                        // Dispatches a device-update MeshEvent through TelinkMeshApplication with
                        // a null third argument; the event's source is this callback object, not
                        // the activity.
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Builds a link request for the chosen gateway from its category and number, plus a
     * one-element DevNoList holding this device's number.
     */
    private void linkGateWay(GatewaysOfHome.DataBean dataBean){
        LinkGateWayBean gateWayBean=new LinkGateWayBean();
        gateWayBean.GatewayCategory=dataBean.getCategory();
        gateWayBean.GatewayNo=dataBean.getDevNo();
        // The raw list is turned into a String array; for example, device number "D1" becomes
        // DevNoList {"D1"}.
        List list=new ArrayList();
        list.add(0,databean.getDevNo());
        String[] s=(String[])list.toArray(new String[0]);
        gateWayBean.DevNoList= s;
        httpLinkGateway(gateWayBean);
        // The request is asynchronous, so the dialog shown after enqueueing is later hidden by
        // either callback in httpLinkGateway.
        showLoaddialog();

    }



    /**
     * 自定义的PopupWindow
     * 选择网关
     */
    private void showSelectPopup(final List<GatewaysOfHome.DataBean> data) {
        LogUtils.e("data=============="+JsonUtils.parseBeantojson(data));
        // The window and its header views are created once; later calls reuse them with the new
        // list.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = (TextView) commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = (TextView) commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        ListView lvOrder;
        List<String> roomName = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        // Row labels are the gateway names in list order, so a row's position indexes the same
        // entry in data.
        for (int i = 0; i < data.size(); i++) {
            roomName.add(data.get(i).getDevName());
        }
        // Listeners and the adapter are set again on every call, because the reused window must
        // act on the current data.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });

        lvOrder = (ListView) commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        lvOrder.setAdapter(new CommonAdapter<String>(this, roomName, R.layout.popup_gateway_line) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                // Each row reads its gateway from data by position rather than from the label
                // string.
                if (position < 0) {
                    return;
                }
                GatewaysOfHome.DataBean devicesBean = data.get(position);
                boolean isOnline = true;
                holder.setViewVisible(R.id.tv_gateway_line, isOnline ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tv_gatewayname, devicesBean.getDevName());

                holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : R.color.color_969899);

            }
        });

        // Dismissing, by cancel or by a row tap, sets backgroundAlpha back to 1 from the 0.6
        // applied when the popup is shown.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) {
                    return;
                }
                // The popup is dismissed before the request starts, and the tapped position picks
                // the gateway from data.
                commonPopupWindow.dismiss();
                linkGateWay(data.get(position));
            }
        });
        // Shown at the bottom of the root view, then backgroundAlpha is set to 0.6 until
        // dismissal.
        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);
    }
}
