/*
 * Shows and edits the settings of one device and sends the changes to the server through
 * HomeDataPresenter. initData reads the device as JSON from the "data" extra; without it, it keeps
 * the "devno" extra and reloads the home's devices, and onSuccess fills the screen from that
 * reply. Click handlers change the in-memory DeviceDateBean, and its JSON is the request body for
 * save, add and delete. onSuccess dispatches replies by request code, posts sticky EventBus events
 * and returns a RESULT_OK intent to the caller. The parameter screen opens only after a local
 * password check and a direct Retrofit request.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeleteDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.pagehome.DataSettingActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.SelectRoomsActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AddSceneNameDialog;
import com.solrelin.wywl.dxy.utils.AlgorithmUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.MeshPasswordDialog;
import com.solrelin.wywl.dxy.view.SignDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeDataContract.View, so the presenter built in initPresenter reports replies
 * through onSuccess, onfailed, showLoading and hideLoading.
 */
public class W3DeviceSettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.tv_deviceaddress)
    TextView tvDeviceaddress;
    @BindView(R.id.lt_devicedetail)
    LinearLayout ltDevicedetail;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.lt_deviceroom)
    LinearLayout ltDeviceroom;
    @BindView(R.id.tv_linkgateway)
    TextView tvLinkgateway;
    @BindView(R.id.lt_linkgateway)
    LinearLayout ltLinkgateway;
    @BindView(R.id.lt_parameterset)
    LinearLayout ltParameterset;
    @BindView(R.id.cb_yuanchengkz)
    CheckBox cbYuanchengkz;
    @BindView(R.id.lt_yuanchengkz)
    LinearLayout ltYuanchengkz;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Request codes for startActivityForResult; onActivityResult matches only REQUEST_CODE_NAME
     * and REQUEST_CODE_ROOM.
     */
    private static final int REQUEST_CODE_NAME = 304;
    private static final int REQUEST_CODE_DEVICEDETAIL = 305;
    private static final int REQUEST_CODE_ROOM = 306;
    Context context;
    private int typeClass;//type==0,已添加，==1未添加
    /**
     * The device being edited. It is null until parsed from the intent or found in the reloaded
     * device list, and it is serialized whole as the save and add request body.
     */
    DeviceDateBean databean;
    private SignDialog signDialog;
    /**
     * Set only when the "data" extra gives no device; onSuccess uses it to pick the device out of
     * the reloaded home device list.
     */
    private String devno;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.lt_lable)
    LinearLayout ltLable;
    /**
     * The gateway found by the device's gatewayNo. When it is null, the gateway row shows no name
     * and tapping it does nothing.
     */
    private GatewaysOfHome.DataBean gatewayData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_deviceset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing or unparsable "data" extra leaves databean null, which leads to the reload
        // path below.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);

        LogUtils.e("wwwwwwwwwww" + JsonUtils.parseBeantojson(databean));
        if (databean != null) {
            tvName.setText(databean.getDevName());
            tvRoomname.setText(databean.getRoomName());
            cbYuanchengkz.setChecked(databean.isEnableRemoteControl());
            // The gateway row is shown only when the device has a gateway number, and its label is
            // set only when DeviceUtils finds that gateway.
            if (databean.getGatewayNo() != null) {
                ltLinkgateway.setVisibility(View.VISIBLE);
                gatewayData = DeviceUtils.getGatewayDev(databean.getGatewayNo());
                if (gatewayData != null) tvLinkgateway.setText(gatewayData.getDevName());
            } else {
                ltLinkgateway.setVisibility(View.GONE);

            }

            // A null or empty tag leaves the label's current text unchanged.
            if (databean.getDevTag() != null && !databean.getDevTag().isEmpty())
                tvLable.setText(databean.getDevTag());


        } else if (databean == null) {
            // Fallback path: fetch the home's devices and finish setup in onSuccess. The return
            // skips the lines below, so typeClass keeps its default 0 and the title action runs
            // the delete branch.
            devno = getIntent().getStringExtra("devno");
            myPresenter.myhomedevices(ConstantData.HOOMID);
            return;
        }
        // A nonzero homeId means the device already belongs to a home. The title action then
        // deletes it and the bottom text is shown; otherwise the title action adds it.
        if (databean.getHomeId() != 0) {//已添加
            typeClass = 0;
            tvDelete.setVisibility(View.VISIBLE);
            titleBar.titleRight.setText("删除");
        } else {
            typeClass = 1;
            tvDelete.setVisibility(View.GONE);
            titleBar.titleRight.setText("添加");
        }
        String category = databean.getCategory();
        // For these category values the gateway, parameter and remote-control rows are hidden,
        // even if the gateway row was shown above.
        if (category.equals("DDSU1PNMLR1") || category.equals("DTSU3PNMLR1")) {
            ltLinkgateway.setVisibility(View.GONE);
            ltParameterset.setVisibility(View.GONE);
            ltYuanchengkz.setVisibility(View.GONE);
        }
        if (category.equals("APADS8AND10")) {
            ltLinkgateway.setVisibility(View.GONE);
            ltParameterset.setVisibility(View.GONE);
            ltYuanchengkz.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Kept for string lookups and intent building inside callbacks and onSuccess.
        context = this;
        titleBar.titleRight.setText("刪除");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText("设置");
        // The remote-control checkbox gets no listener; its state is read only when the settings
        // are saved.
        ViewUtils.setOnClickListeners(this, tvDelete, ltName, ltDevicedetail, ltDeviceroom, ltLinkgateway, ltParameterset,
                ltLable);

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // One intent per click; each case that launches a screen sets its target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_delete:
                // The tv_delete view saves the edits. It needs a non-empty name, copies the name
                // and checkbox state into the bean, and sends the whole bean; the reply arrives as
                // CODE_RESETDEVICE.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    UIUtils.showToast("设备名称不能为空");
                    return;
                }
                databean.setDevName(tvName.getText().toString());
                LogUtils.e("cbYuanchengkz.isChecked()" + cbYuanchengkz.isChecked());
                databean.setEnableRemoteControl(cbYuanchengkz.isChecked());
                myPresenter.resetDevice(JsonUtils.parseBeantojson(databean));
                break;
            case R.id.lt_name:
                // Opens the name editor with the current name and key 2. The returned name only
                // updates tvName; the bean takes it when the settings are saved or the device is
                // added.
                intent.setClass(this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 2);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_devicedetail:
                intent.setClass(this, DeviceInformationActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_deviceroom:
                // Passes the current room id. The result in onActivityResult updates both the bean
                // and the room label.
                intent.setClass(this, SelectRoomsActivity.class);
                intent.putExtra("roomId", databean.getRoomId());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.lt_lable:
                // The dialog is given the screen height and width in pixels. Its callback clears
                // the label for null or "+标签" without touching the bean's tag; any other text is
                // shown as a toast, set on the label and stored as the bean's tag, which is sent
                // on the next save or add.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                AddSceneNameDialog.showDeviceNameDialog(this, "" ,
                        metrics.heightPixels, metrics.widthPixels,
                 tvLable, new AddSceneNameDialog.NameEditeDialogInterface() {
                    @Override
                    public void update(String msg) {
                        if (  (msg == null) || msg.equals("+标签")) {
                          tvLable.setText("");
                        } else {
                            UIUtils.showToast(msg);
                            tvLable.setText(msg);
                            databean.setDevTag(msg);
                        }
                    }
                });
               break;
            case R.id.lt_linkgateway:
                if (gatewayData != null)
                    StartActivityUtils.startGatewayActivity(this, gatewayData.getCategory(), gatewayData.getDevNo());
                break;
            case R.id.lt_parameterset:
                toParamsSet();
                break;
            case R.id.title_right:
                // typeClass 0 asks for confirmation and deletes the device. Otherwise the bean
                // becomes an add request: it gets the current home id and the shown name, the
                // default room replaces a room id of 0, and the stored "userid" is parsed as the
                // owner id when present.
                if (typeClass == 0) {//已添加
                    deleteDevice();
                } else {//未添加，添加
                    databean.setHomeId(ConstantData.HOOMID);
                    databean.setDevName(tvName.getText().toString());

                    if (databean.getRoomId() == 0) {//no room chosen: use the default room
                        databean.setRoomId(ConstantData.DefaultRoomid);
                    }
                    String id = SPutils.get("userid");
                    if (!TextUtils.isEmpty(id)) {
                        databean.setOwnerId(Integer.parseInt(id));
                    }
                    myPresenter.addDevice(JsonUtils.parseBeantojson(databean));
                }
                break;
        }

    }

    @Override
    public void onSuccess(int code, Object model) {
        Intent intent = new Intent();
        switch (code) {
            case HttpConstants.CODE_MYHOMESDEVES:
                // Replaces the shared ConstantData.myHomeDevices before DeviceUtils.getDevice
                // looks up devno. The field filling that follows matches initData, but typeClass
                // and the category-based row hiding are not applied here.
                ConstantData.myHomeDevices = GsonUtil.getBean((String) model, MyHomeDevices.class);

                databean = DeviceUtils.getDevice(devno);
                if (databean != null) {
                    tvName.setText(databean.getDevName());
                    tvRoomname.setText(databean.getRoomName());
                    cbYuanchengkz.setChecked(databean.isEnableRemoteControl());
                    if (databean.getGatewayNo() != null) {
                        ltLinkgateway.setVisibility(View.VISIBLE);
                        gatewayData = DeviceUtils.getGatewayDev(databean.getGatewayNo());
                        if (gatewayData != null) tvLinkgateway.setText(gatewayData.getDevName());
                    } else {
                        ltLinkgateway.setVisibility(View.GONE);
                    }

                    if (databean.getDevTag() != null && !databean.getDevTag().isEmpty())
                        tvLable.setText(databean.getDevTag());

                }
                hideLoaddialog();

                break;
            case HttpConstants.CODE_ADDDEVICE:
                UIUtils.showToast(UIUtils.getString(context, R.string.addsuccess));
                // After an add, a sticky GatewayDetailEvent(true) and a "refresh" flag in SPutils
                // are left for other screens. The caller receives the bean JSON with type 2.
                EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
                SPutils.put("refresh", "refresh");
                intent = new Intent();
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                intent.putExtra("type", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case HttpConstants.CODE_RESETDEVICE:
                UIUtils.showToast("保存成功");
                // The name is copied again before serializing, so the returned JSON matches the
                // label. A sticky Boolean true is posted before the activity finishes.
                databean.setDevName(tvName.getText().toString());

                String beandate = JsonUtils.parseBeantojson(databean);
                EventBus.getDefault().postSticky(true);
                intent.putExtra("data", beandate);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case HttpConstants.CODE_DELETEDEVICE:
                UIUtils.showToast("删除成功");
                // Other screens receive the removed device's category, number and id through a
                // sticky event, and the caller gets "delete" = true.
                DeleteDeviceDateBean deleteDeviceDateBean = new DeleteDeviceDateBean();
                deleteDeviceDateBean.setCategory(databean.getCategory());
                deleteDeviceDateBean.setDevNo(databean.getDevNo());
                deleteDeviceDateBean.setId(databean.getId());
                EventBus.getDefault().postSticky(deleteDeviceDateBean);
                intent.putExtra("delete", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case HttpConstants.CODE_PARAMETERS:
                // A null model ends this case without opening anything.
                HttpMeshDataBean meshDataBean = (HttpMeshDataBean) model;
                if (meshDataBean == null) {
                    break;
                }
                String payloadTemplate = "";
                String topicTemplate = "";

                // There is no break, so the last ability with identity "selfcheck" wins. For
                // abilities [selfcheck A, selfcheck B], B's templates are used; with no match,
                // both templates stay empty.
                for (int i = 0; i < databean.getAbilities().size(); i++) {
                    if ("selfcheck".equals(databean.getAbilities().get(i).getAbilityIdentity())) {
                        payloadTemplate = databean.getAbilities().get(i).getPayloadTemplate();
                        topicTemplate = databean.getAbilities().get(i).getTopicTemplate();
                    }
                }
                UIUtils.startActivity(DataSettingActivity.createIntent(context, databean.getCategory(), databean.getDevNo(),
                        payloadTemplate, topicTemplate, meshDataBean.getData()));

                break;
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // The failure message from the presenter is shown as a toast.
        UIUtils.showToast(msg);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled picker leaves the screen and the bean
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_NAME://名称
                        tvName.setText(data.getStringExtra("name"));

                        break;
                    case REQUEST_CODE_ROOM:
                        // A missing "roomId" becomes 0, which the add branch replaces with the
                        // default room.
                        databean.setRoomName(data.getStringExtra("roomName"));
                        databean.setRoomId(data.getIntExtra("roomId", 0));
                        tvRoomname.setText(data.getStringExtra("roomName"));
                        break;
                }
                break;
        }
    }

    private void deleteDevice() {
        // Kept in a field so both button listeners can dismiss the dialog. The delete request is
        // sent only from the right button, with the id as a string.
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(context, R.string.confirm_deletedevice))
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
                        myPresenter.deleteDevice(databean.getId() + "");
                    }
                })
                .create();
        signDialog.show();
    }

    private void toParamsSet() {
        // Opens a password dialog. A matching password leads to a mesh-data request, and its reply
        // opens DataSettingActivity.
        MeshPasswordDialog dialog = new MeshPasswordDialog(this);
        dialog.setLeftOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setRightOnClickListener(v -> {
            HideKeyboard(dialog.getEditText());

            String meshPassword = dialog.getInputPassword();
            if (TextUtils.isEmpty(meshPassword)) {
                UIUtils.showToast( "输入密码不能为空");
                return;
            }
            // Hash chain: "D" + input + "R" is MD5-hashed, the 16-byte digest is SHA-1-hashed, and
            // the result is hex-encoded and upper-cased. A 40-character SHA-1 hex string is
            // compared by its characters 25 to 39.
            String meshAuth = "D" + meshPassword + "R";
            byte[] md5Bytes = AlgorithmUtils.toMd5(meshAuth.getBytes());
            String sha1Out = AlgorithmUtils.toHex(AlgorithmUtils.toSha1(md5Bytes));
            String userInfo = SPutils.get("userinfo");
            if (TextUtils.isEmpty(userInfo)) {
                UIUtils.showToast("密码输入不正确");
                return;
            }
            UserInfoBean bean = JsonUtils.parseJsonToBean(userInfo, UserInfoBean.class);
            // compare the last 15 characters of the stored password hash with the entered one
            String passwordInfo = bean.getData().getPwd().substring(bean.getData().getPwd().length() - 15, bean.getData().getPwd().length());
            String password = sha1Out.toUpperCase().substring(sha1Out.toUpperCase().length() - 15, sha1Out.toUpperCase().length());
            if (bean != null && bean.getData() != null && passwordInfo.equals(password)) {
                dialog.dismiss();

                // The dialog closes before the request is sent. The reply goes to this callback,
                // not to onSuccess.
                RetrofitManager.getInstance().getMeshDeviceData(databean.getCategory(), databean.getDevNo()).enqueue(new Callback<HttpMeshDataBean>() {
                    @Override
                    public void onResponse(Call<HttpMeshDataBean> call, Response<HttpMeshDataBean> response) {
                        HttpMeshDataBean meshDataBean = response.body();

                        // A null body or a code other than 200 shows a failure toast, with the
                        // server message appended when present. Every branch then calls
                        // hideLoading.
                        if (meshDataBean == null) {
                            UIUtils.showToast("获取数据失败");
                        } else if (Objects.equals(200, meshDataBean.getCode())) {
                            String payloadTemplate = "";
                            String topicTemplate = "";

                            for (int i = 0; i < databean.getAbilities().size(); i++) {
                                // Unlike the CODE_PARAMETERS case, this also accepts "check"; the
                                // last matching ability still supplies both templates.
                                if ("selfcheck".equals(databean.getAbilities().get(i).getAbilityIdentity()) || "check".equals(databean.getAbilities().get(i).getAbilityIdentity())) {
                                    payloadTemplate = databean.getAbilities().get(i).getPayloadTemplate();
                                    topicTemplate = databean.getAbilities().get(i).getTopicTemplate();
                                }
                            }
                            UIUtils.startActivity(DataSettingActivity.createIntent(context, databean.getCategory(), databean.getDevNo(),
                                    payloadTemplate, topicTemplate, meshDataBean.getData()));
                        } else {
                            UIUtils.showToast("获取数据失败" + (!TextUtils.isEmpty(meshDataBean.getMsg()) ? ":" + meshDataBean.getMsg() : ""));
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<HttpMeshDataBean> call, Throwable t) {
                        // A network failure shows a toast, with the throwable's message appended
                        // when it is non-empty.
                        hideLoading();
                        UIUtils.showToast("获取数据失败" + (TextUtils.isEmpty(t.getMessage()) ? "" : ":" + t.getMessage()));
                    }
                });
            } else {
                UIUtils.showToast( "密码输入不正确");
            }

        });
        dialog.show();
    }
}
