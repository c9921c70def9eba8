/*
 * Shows and edits one device, looked up by the "devno" intent extra: its name, icon and type,
 * room, IP address and gateway link, plus copying the device number and deleting the device. Child
 * screens return their edits through onActivityResult. These edits are held in databean, and the
 * name in tvName, until the title-bar save sends them through the presenter's resetDevice.
 * Deletion goes through deleteDevice. The presenter answers in onSuccess, which posts sticky
 * EventBus events, sets a result and finishes. Gateway linking stands apart: with no gateway it
 * fetches candidates, shows a bottom popup and sends the link request at once, without waiting for
 * save.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeleteDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.mesh.prosetting.SetGateWayActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PjLinkDeviceSettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Request codes for the child screens. onActivityResult switches on them, so each must be
     * distinct.
     */
    private static final int REQUEST_CODE_NAME = 304;
    private static final int REQUEST_CODE_ICON = 305;
    private static final int REQUEST_CODE_ROOM = 306;
    private static final int REQUEST_CODE_IP = 307;
    private static final int REQUEST_CODE_GATEWAY = 308;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ivnext_devname)
    ImageView ivnextDevname;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.tv_deviceaddress)
    TextView tvDeviceaddress;
    @BindView(R.id.tv_deviceno)
    TextView tvDeviceno;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ivnext_devtype)
    ImageView ivnextDevtype;
    @BindView(R.id.lt_image)
    LinearLayout ltImage;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.ivnext_devaddress)
    ImageView ivnextDevaddress;
    @BindView(R.id.lt_roomname)
    LinearLayout ltRoomname;
    @BindView(R.id.lt_address)
    LinearLayout ltAddress;
    @BindView(R.id.ivnext_devcaozuo)
    ImageView ivnextDevcaozuo;
    @BindView(R.id.lt_caozuo)
    LinearLayout ltCaozuo;
    @BindView(R.id.tv_gatewaylink)
    TextView tvGatewaylink;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private String devno;
    /**
     * The device being edited. Child-screen results write into it, and save, delete and gateway
     * requests read from it.
     */
    private DeviceDateBean databean;
    /**
     * Created on the first showSelectPopup and reused afterwards. tvClose and tvCancle are found
     * in its view at that moment.
     */
    private CommonPopupWindow commonPopupWindow;
    private TextView tvClose;
    private TextView tvCancle;
    private Context context;
    private String category;

    @Override
    public void onSuccess(int what, Object obj) {
        switch (what) {
            case HttpConstants.CODE_RESETDEVICE:
                UIUtils.showToast(UIUtils.getString(context, R.string.editorsuccess));
                databean.setDevName(tvName.getText().toString());
                // The bean is serialized and parsed back, so the sticky event carries a separate
                // DeviceDateBean instead of databean itself. The same JSON goes back to the caller
                // as the "data" extra.
                String data = JsonUtils.parseBeantojson(databean);
                DeviceDateBean data1 = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
                //发送EventBus
                EventBus.getDefault().postSticky(data1);
                // Posted sticky, like the device event, so subscribers that register later still
                // receive it.
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case HttpConstants.CODE_DELETEDEVICE:
                //删除成功
                UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
                // The delete event carries category, devNo and id so that receivers can find the
                // removed device.
                DeleteDeviceDateBean deletedevedata = new DeleteDeviceDateBean();
                deletedevedata.setCategory(category);
                deletedevedata.setDevNo(databean.getDevNo());
                deletedevedata.setId(databean.getId());
                //发送EventBus
                EventBus.getDefault().postSticky(deletedevedata);
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                Intent intentdelte = new Intent();
                intentdelte.putExtra("delete", true);
                setResult(RESULT_OK, intentdelte);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onfailed(int what, String text) {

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
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_devicesetting_iplink;
    }

    @Override
    protected void initData() {
        // Loads the device from DeviceUtils by its number and fills the views from it.
        devno = getIntent().getStringExtra("devno");
        databean = DeviceUtils.getDevice(devno);
        category = databean.getCategory();
        setData();
        LogUtils.d("data==============" + JsonUtils.parseBeantojson(databean));
    }

    @Override
    protected void initView() {
        context = PjLinkDeviceSettingActivity.this;
        titleBar.titleMiddle.setText("设置");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);

        ViewUtils.setOnClickListeners(this, ltName, ltAddress, ltImage, ltRoomname, ivCopy, ltCaozuo, tvDelete);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_right:
                // Each editing action requires canWrite to equal "yes". Any other value, null
                // included, makes the click do nothing.
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                // The name is checked before the icon, so an empty name is reported first.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_inputname));
                    return;
                }
                if (TextUtils.isEmpty(databean.getIcon())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_selectdeviceclass));
                    return;
                }
                // The request carries databean's current fields plus the name from tvName. Values
                // go through + "", so the ids become strings and a null value becomes the text
                // "null". Gateway fields are not part of this request.
                Map<String, String> map = new HashMap<>();
                map.put("devTag", databean.getDevTag());
                map.put("devNo", databean.getDevNo());
                map.put("id", databean.getId() + "");
                map.put("devName", tvName.getText().toString());
                map.put("roomId", databean.getRoomId() + "");
                map.put("roomName", databean.getRoomName() + "");
                map.put("icon", databean.getIcon() + "");
                map.put("homeId", databean.getHomeId() + "");
                myPresenter.resetDevice(JsonUtils.parseBeantojson(map));
                break;
            case R.id.lt_name:
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                intent.setClass(PjLinkDeviceSettingActivity.this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 2);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;

            case R.id.iv_copy:
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the number shown in tvDeviceno, not databean's value.
                ClipData clipData = ClipData.newPlainText("Label", tvDeviceno.getText().toString());

                clipboardManager.setPrimaryClip(clipData);
                UIUtils.showToast("已复制到粘贴板");
                break;
            case R.id.lt_image:
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                intent.setClass(PjLinkDeviceSettingActivity.this, SelectDeviceClassActivity.class);
                intent.putExtra("icon", databean.getIcon());
                intent.putExtra("category", category);
                intent.putExtra("protoInfo", databean.getProtoInfo());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ICON);
                break;
            case R.id.lt_roomname:
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                intent.setClass(PjLinkDeviceSettingActivity.this, SelectRoomsActivity.class);
                intent.putExtra("roomId", databean.getRoomId());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.lt_address:
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                intent.setClass(PjLinkDeviceSettingActivity.this, PjlinkSetIpActivity.class);
                // The IP screen receives the whole device as JSON, and its result comes back under
                // "ipStr".
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUEST_CODE_IP);
                break;
            case R.id.lt_caozuo://联动网关
                // Unlike the other edits, this path is not checked against canWrite.
                linkGateWay();
                break;
            case R.id.tv_delete:
                if (!"yes".equals(databean.getCanWrite()))
                    return;
                // The left button only closes the dialog. The right button closes it and asks the
                // presenter to delete by id, and success arrives in onSuccess as
                // CODE_DELETEDEVICE.
                signDialog = new SignDialog.Builder(PjLinkDeviceSettingActivity.this).setContentText(UIUtils.getString(context, R.string.confirm_deletedevice)).setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        myPresenter.deleteDevice(databean.getId() + "");
                    }
                }).create();
                signDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so that the anonymous listeners can dismiss the dialog they belong to.
     */
    private SignDialog signDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a back press, leaves the views and databean unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    // Only the view changes here. databean takes the name in onSuccess after a
                    // save.
                    tvName.setText(data.getStringExtra("name"));
                    break;
                case REQUEST_CODE_ICON:
                    databean.setIcon(data.getStringExtra("icon"));
                    // The icon and devTag are stored together, so the next save sends both.
                    databean.setDevTag(data.getStringExtra("devTag"));
                    GlideImgManager.loadImage(PjLinkDeviceSettingActivity.this, databean.getIcon(), ivImage);
                    break;
                case REQUEST_CODE_ROOM:
                    databean.setRoomName(data.getStringExtra("roomName"));
                    // A missing roomId extra becomes 0.
                    databean.setRoomId(data.getIntExtra("roomId", 0));
                    tvRoomname.setText(data.getStringExtra("roomName"));
                    break;
                case REQUEST_CODE_IP:
                    // The address is stored as a one-key JSON object: an ipStr of X becomes
                    // {"ip":X}. setData reads it back with getFieldValue on that same key.
                    String ip = data.getStringExtra("ipStr");
                    tvDeviceaddress.setText(ip);
                    Map<String, String> params = new HashMap<>();
                    params.put("ip", ip);
                    String devParams = JsonUtils.parseBeantojson(params);
                    databean.setDevParams(devParams);
                    break;
                case REQUEST_CODE_GATEWAY:
                    // Any OK result from the gateway screen is taken as an unlink: the number is
                    // cleared, the name is emptied and the label is reset.
                    databean.setGatewayNo(null);
                    databean.gatewayName = "";
                    tvGatewaylink.setText(getString(R.string.string_unlink_gateway));
                    break;
                default:
                    break;
            }
        }
    }

    private void setData() {
        // Leaves the layout's own texts when no device was found.
        if (databean == null)
            return;
        tvName.setText(databean.getDevName());
        tvDeviceno.setText(databean.getDevNo());
        GlideImgManager.loadImage(this, databean.getIcon(), ivImage);
        tvRoomname.setText(databean.getRoomName());
        String devParams = databean.getDevParams();
        if (!TextUtils.isEmpty(devParams)) {
            String ip = JsonUtils.getFieldValue(devParams, "ip");
            tvDeviceaddress.setText(ip);
        }
        // An empty gatewayNo and the literal "notbind" both mean no gateway. linkGateWay uses the
        // same test.
        if (TextUtils.isEmpty(databean.getGatewayNo()) || TextUtils.equals(databean.getGatewayNo(), "notbind")) {
            tvGatewaylink.setText(getString(R.string.string_unlink_gateway));
        } else {
            GatewaysOfHome.DataBean gatewayDev = DeviceUtils.getGatewayDev(databean.getGatewayNo());
            // If DeviceUtils does not know the gateway, the label keeps whatever text it already
            // had.
            if (gatewayDev != null) {
                tvGatewaylink.setText(gatewayDev.getDevName());
            }
        }
    }

    private void linkGateWay() {
        // A linked device opens SetGateWayActivity, whose OK result unlinks it in
        // onActivityResult. An unlinked device goes to the candidate list.
        if (!TextUtils.isEmpty(databean.getGatewayNo()) && !TextUtils.equals(databean.getGatewayNo(), "notbind")) {
            Intent intent = new Intent();
            intent.putExtra("device", JsonUtils.parseBeantojson(databean));
            intent.setClass(this, SetGateWayActivity.class);
            UIUtils.startActivityForResult(intent, REQUEST_CODE_GATEWAY);
        } else {
            createLinkGateWay();
        }
    }

    private void createLinkGateWay() {
        // The request runs asynchronously, and Retrofit delivers these callbacks on the Android
        // main thread, so they may touch views.
        RetrofitManager.getInstance().getBelongGateways(databean.getDevNo()).enqueue(new Callback<GatewaysOfHome>() {

            @Override
            public void onResponse(Call<GatewaysOfHome> call, Response<GatewaysOfHome> response) {
                // An empty or null list, a non-successful response and a network failure each get
                // a toast.
                if (response.isSuccessful()) {
                    List<GatewaysOfHome.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        showSelectPopup(data);
                    } else {
                        UIUtils.showToast("没有可关联的设备");
                    }
                } else {
                    UIUtils.showToast("获取网关失败");
                }
            }

            @Override
            public void onFailure(Call<GatewaysOfHome> call, Throwable t) {
                UIUtils.showToast("获取网关失败");
            }
        });
    }

    private void showSelectPopup(final List<GatewaysOfHome.DataBean> gateways) {
        // The popup is built once. Each call then refills the list and sets its listeners again,
        // so they capture this call's gateways.
        LogUtils.e("data==============" + JsonUtils.parseBeantojson(gateways));
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(PjLinkDeviceSettingActivity.this, R.layout.popup_listview);
            commonPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            tvClose = commonPopupWindow.getMenuView().findViewById(R.id.tv_close);
            tvCancle = commonPopupWindow.getMenuView().findViewById(R.id.tv_cancle);
        }
        final List<String> data = new ArrayList<>();
        tvClose.setText(UIUtils.getString(R.string.string_selecte_gateway));
        // Row i shows gateways.get(i)'s name, so a tap on row i links exactly that gateway.
        for (int i = 0; i < gateways.size(); i++) {
            data.add(gateways.get(i).getDevName());
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });

        ListView listView = commonPopupWindow.getMenuView().findViewById(R.id.lv_listview);
        listView.setAdapter(new CommonAdapter<String>(this, data, R.layout.popup_gateway_line) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                if (position >= 0) {
                    GatewaysOfHome.DataBean gatewaysOfHome = gateways.get(position);
                    boolean isOnline = true;
                    holder.setViewVisible(R.id.tv_gateway_line, View.INVISIBLE);
                    holder.setText(R.id.tv_gatewayname, gatewaysOfHome.getDevName());
                    holder.setViewBg(R.id.tv_gatewayname, isOnline ? Color.BLACK : R.color.color_969899);
                }
            }
        });
        // The dismiss listener restores full opacity, undoing the 0.60 dimming applied when the
        // popup is shown.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0)
                    return;
                commonPopupWindow.dismiss();
                linkGateWay2(gateways.get(position));
            }
        });
        commonPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.60f);
    }

    private void linkGateWay2(GatewaysOfHome.DataBean dataBean) {
        // The request pairs the chosen gateway's category and number with a one-element DevNoList
        // holding this device's number.
        LinkGateWayBean bean = new LinkGateWayBean();
        bean.GatewayCategory = dataBean.getCategory();
        bean.GatewayNo = dataBean.getDevNo();
        List<String> strings = new ArrayList<>();
        strings.add(0, databean.getDevNo());
        bean.DevNoList = strings.toArray(new String[]{});
        // The label shows the chosen gateway before the server answers. A failure in
        // httpLinkGateway resets it.
        tvGatewaylink.setText(dataBean.getDevName());
        httpLinkGateway(bean);
        // The request is only enqueued above, so its callback's hideLoaddialog runs after this
        // dialog is shown.
        showLoaddialog();
    }

    /**
     * 关联网关
     */
    private void httpLinkGateway(final LinkGateWayBean dataBean) {
        RetrofitManager.getInstance().linkGateway(PostBody.toBody(JsonUtils.parseBeantojson(dataBean))).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData data) {
                hideLoaddialog();
                // databean now records the gateway, so the next lt_caozuo tap opens
                // SetGateWayActivity instead of this popup.
                databean.setGatewayNo(dataBean.GatewayNo);
                databean.setGatewayCategory(dataBean.GatewayCategory);
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoaddialog();
                tvGatewaylink.setText(getString(R.string.string_unlink_gateway));
                if (!TextUtils.isEmpty(message)) {
                    UIUtils.showToast(message);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
