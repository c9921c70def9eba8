/*
 * Shows the result of a scanned QR code for adding a device to the current home, and lets the user
 * rename it, pick a room and bind it. initData reads the scanned text from the "data" extra and
 * sorts it into one of four kinds: a padappbind route URL, a short qr URL, space-separated GEA or
 * GT codes, or a category code that arrives with a DeviceInfoBean. Depending on the kind, it
 * either asks the presenter to look the device up or fills the screen from the bean straight away.
 * Lookup replies reach onSuccess, which stores a GatewaySeek and sets TYPE from the owned, mine
 * and home flags. The commit button then routes on TYPE through addDevice or addDeviceInfoBean to
 * a view, rescan, grant or add call. The grant and add replies open the next screen and close this
 * one, so commit is meaningful only after initData and, for lookups, after the reply.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.DeviceInfoBean;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.NewMyHomeDevicesBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of HomeDataContract. The presenter built in initPresenter reports each request
 * back to onSuccess or onfailed, together with a type code that says which request it was.
 */
public class MBQrcodeResultActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_devimage)
    ImageView ivDevimage;
    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rooms)
    TextView tvRooms;
    @BindView(R.id.lt_deviceroom)
    LinearLayout ltDeviceroom;
    @BindView(R.id.lt_devicename)
    LinearLayout ltDevicename;
    /**
     * Kept after initData because addDevice, addDeviceInfoBean and the add reply test this text
     * again, both for its pattern and for its last character.
     */
    private String data;//二维码信息
    /**
     * Set only by the CODE_RECEIVEMB and CODE_GATEWAYSEEK replies. While it is null, the commit
     * button goes down the deviceInfoBean path.
     */
    private GatewaySeek gatewaySeek;
    /**
     * Holds the pieces of the scanned text, split on '/' for route URLs and on spaces for GEA and
     * GT codes.
     */
    private String[] result;
    private MyRooms myRooms;
    /**
     * Parsed from the route URL or the short URL and sent with retrievemb. clientCode is sent
     * again with grantmb when an unbound device is committed.
     */
    private String clientType, clientCode;
    private Context context;
    /**
     * Binding state: 0 bound by someone else, 1 mine in the current home, 2 mine in another home,
     * 3 unbound. It keeps its default of 0 until initData or a lookup reply assigns it.
     */
    private int TYPE;
    /**
     * Request code for the name editor, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_NAME = 0x110;
    /**
     * Backing list for the room grid. The same list object is handed to roomAdapter, so refilling
     * it and calling notifyDataSetChanged updates the grid.
     */
    private List<MyRooms.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<String> adapter;
    /**
     * Built anew inside showPopupSmartSelect each time the popup opens, so it is null until the
     * first CODE_MYROOMS reply.
     */
    private CommonAdapter<MyRooms.DataBean> roomAdapter;
    /**
     * 0 means no room was picked, in which case the add request falls back to
     * ConstantData.DefaultRoomid. Tapping the room row seeds it from the device's current room.
     */
    private int selectRoomid;
    private DeviceInfoBean deviceInfoBean;
    /**
     * Read by the CODE_ADDGATEWAYS reply to decide which bean's category drives the next screen.
     */
    private int isBeanType;//0-gatewaySeek;1-deviceInfoBean

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_qrcoderesultmb;
    }

    @Override
    protected void initData() {
        // Either extra may be missing. deviceInfoBean is only used for category codes that start
        // the DeviceInfoBean branch.
        data = getIntent().getStringExtra("data");
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("deviceInfoBean");
        // Empty or missing text leaves every view at its layout defaults, and TYPE stays 0.
        if (!TextUtils.isEmpty(data)) {
            // Branch order matters because each test uses contains. A route URL that also contains
            // "GT" or "GEA" is handled here, and the later tests only see text that none of the
            // earlier substrings matched.
            if (data.contains("api.panel.example/route/") && data.contains("padappbind")) {
                // Only the image and labels are chosen from the marker in the URL. If no marker
                // matches, the layout defaults stay and the lookup still runs.
                if (data.contains("APAD")) {
                    ivDevimage.setImageResource(R.mipmap.icon_apad);
                    tvDevname.setText("超级面板X1C");
                    tvName.setText("超级面板X1C");
                } else if (data.contains("XPAD")) {
                    ivDevimage.setImageResource(R.mipmap.icon_xpad);
                    tvDevname.setText("超级面板X1");
                    tvName.setText("超级面板X1");
                } else if (data.contains("EIBOX")) {
                    ivDevimage.setImageResource(R.mipmap.zhinengdianxiang44);
                    tvDevname.setText("智能配电箱");
                    tvName.setText("智能配电箱");
                }
                // A limit of 0 drops trailing empty strings, so a final slash does not leave
                // clientCode empty. For example, "a/padappbind/APAD/123" splits into four pieces,
                // giving clientType "APAD" and clientCode "123".
                result = data.split("/", 0);
                // Needs at least two pieces so both indices are valid. Otherwise no lookup is sent
                // and gatewaySeek stays null.
                if (result.length > 1) {
                    clientType = result[result.length - 2];
                    clientCode = result[result.length - 1];
                    LogUtils.d("clientType=" + clientType + ";clientCode=" + clientCode);
                    myPresenter.retrievemb(clientType, clientCode);
                }
            } else if (data.contains("http://qr.panel.example")) {
                ivDevimage.setImageResource(R.mipmap.icon_apad);
                tvDevname.setText("超级面板X1C");
                tvName.setText("超级面板X1C");
                clientType = "APAD";
                clientCode = data.substring(data.indexOf("?") + 1, data.length());
                ltDevicename.setVisibility(View.GONE);
                ltDeviceroom.setVisibility(View.GONE);
                myPresenter.retrievemb(clientType, clientCode);
                LogUtils.d("clientType=" + clientType + ";clientCode=" + clientCode);
            } else if (data.contains("GEA")) {
                // The first two space-separated tokens are sent as the lookup pair. For example,
                // "GEA01 X9" calls gatewaySeek("GEA01", "X9").
                result = data.split(" ", 0);
                LogUtils.d(JsonUtils.parseBeantojson(result));
                if (result.length > 1) {
                    myPresenter.gatewaySeek(result[0], result[1]);
                }
            } else if (data.contains("GT")) {
                // Unlike the GEA case, the first token is skipped and tokens 1 and 2 are sent, so
                // at least three tokens are needed.
                result = data.split(" ", 0);
                LogUtils.d(JsonUtils.parseBeantojson(result));
                if (data.contains("EIBOX2") || data.contains("AirMateML")) {
                    // The name and room rows are shown only when EIBOX2 or AirMateML also appears.
                    // For other GT codes they keep the layout's visibility.
                    ltDevicename.setVisibility(View.VISIBLE);
                    ltDeviceroom.setVisibility(View.VISIBLE);
                }
                if (result.length > 2) {
                    myPresenter.gatewaySeek(result[1], result[2]);
                }
            } else if (data.contains("BTGSMS1") && deviceInfoBean != null
                    || data.contains("NBBTSOS1") && deviceInfoBean != null
                    || data.contains("BTGGFS1") && deviceInfoBean != null
                    || data.contains("ELMML01") && deviceInfoBean != null
                    || data.startsWith("EIBOX2") && deviceInfoBean != null
                    || data.startsWith("AirMateML") && deviceInfoBean != null) {
                // Reached only when a DeviceInfoBean came with the intent. The screen and TYPE are
                // filled from it at once, with no lookup, and gatewaySeek stays null, so commit
                // goes through addDeviceInfoBean.
                titleBar.titleMiddle.setText("添加设备");
                GlideImgManager.loadImage(this, deviceInfoBean.getData().getIcon(), ivDevimage);
                tvDevname.setText(deviceInfoBean.getData().getCategoryName());
                tvName.setText(deviceInfoBean.getData().getCategoryName());
                tvDevno.setText("ID:" + deviceInfoBean.getData().getDevNo());
                /**
                 * owned=是否已被人绑定
                 * isMy=是否是我的（我绑定的）
                 * homeId=是否是在当前家庭（我绑定的），是：1，不是：2
                 * 其他人绑定：0
                 * 无人绑定：3
                 * */
                if (deviceInfoBean.getData().getOwned()) {
                    tvStatus.setVisibility(View.VISIBLE);
                    if (deviceInfoBean.getData().getIsMine()) {
                        // ConstantData.HOOMID is the id of the home the user currently has
                        // selected, shared across screens.
                        if (deviceInfoBean.getData().getHomeId() == ConstantData.HOOMID) {
                            //是当前家庭
                            TYPE = 1;
                            tvStatus.setText(UIUtils.getString(R.string.deviceismine));
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            // setCompoundDrawables draws at the drawable's own bounds, which start
                            // at zero size, so the bounds are set to its minimum size first or the
                            // icon would not appear.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.lookcheck));
                        } else {
                            //是其他家庭
                            TYPE = 2;
                            tvStatus.setText(UIUtils.getString(R.string.allreadyhome) + deviceInfoBean.getData().getHomeName());
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        }
                    } else {
                        //非本人绑定
                        TYPE = 0;
                        tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        tvStatus.setText(UIUtils.getString(R.string.allredyuse) + deviceInfoBean.getData().getBindPhone() + UIUtils.getString(R.string.allredyuse2));
                        tvStatus.setTextColor(UIUtils.getColor(R.color.oriange));
                        Drawable drawable = getResources().getDrawable(R.mipmap.otheruse);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvStatus.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    //没人绑
                    TYPE = 3;
                    // Hiding the status line is the only visible change for an unbound device; the
                    // commit button keeps its layout text.
                    tvStatus.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void initView() {
        // Stored for the toasts and intents built later in addDevice and addDeviceInfoBean.
        context = this;
        titleBar.titleMiddle.setText("添加设备");
        // Clicks on these three views arrive in onViewClick.
        ViewUtils.setOnClickListeners(this, tvCommit, ltDevicename, ltDeviceroom);
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                // A stored lookup result takes priority over the intent bean. If the lookup never
                // succeeded, the bean path runs and shows the timeout toast when that bean is
                // missing too.
                if (gatewaySeek != null && gatewaySeek.getData() != null) {
                    isBeanType = 0;
                    addDevice();
                } else {
                    addDeviceInfoBean();
                    // The flag is read only when the add reply arrives, after this call has
                    // returned.
                    isBeanType = 1;
                }
                break;
            case R.id.lt_devicename:
                // Opens the name editor with the current name and key 2. The edited name comes
                // back through onActivityResult under REQUEST_CODE_NAME.
                Intent intent = new Intent(MBQrcodeResultActivity.this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 2);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_deviceroom:
                // Seeds the selection from the device's current room before requesting the room
                // list. The popup opens only when the CODE_MYROOMS reply arrives.
                if (gatewaySeek != null) {
                    selectRoomid = gatewaySeek.getData().getRoomId();
                } else if (deviceInfoBean != null) {
                    selectRoomid = deviceInfoBean.getData().getRoomId();
                }
                myPresenter.myrooms(ConstantData.HOOMID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a cancelled edit changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_NAME) {
            // The new name is written into whichever bean exists, checking gatewaySeek first. The
            // add request itself reads devName from tvName, which is set just below.
            if (gatewaySeek != null) {
                gatewaySeek.getData().setDevName(data.getStringExtra("name"));
            } else if (deviceInfoBean != null) {
                deviceInfoBean.getData().setDevName(data.getStringExtra("name"));
            }
            tvName.setText(data.getStringExtra("name"));
            tvDevname.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void showLoading() {
        // Both loading calls delegate to the base activity's dialog, and the presenter drives them
        // around each request.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int type, Object o) {
        switch (type) {
            case HttpConstants.CODE_RECEIVEMB:
                // Reply to retrievemb for route and short URLs. initData has already set the image
                // and name, so only the ID and status are filled here.
                gatewaySeek = (GatewaySeek) o;
                //没有devNo时显示id
                if (gatewaySeek.getData().getDevNo() != null) {
                    tvDevno.setText("ID:" + gatewaySeek.getData().getDevNo());
                } else {
                    tvDevno.setText("ID:" + gatewaySeek.getData().getId());
                }
                /**
                 * owned=是否已被人绑定
                 * isMy=是否是我的（我绑定的）
                 * homeId=是否是在当前家庭（我绑定的），是：1，不是：2
                 * 其他人绑定：0
                 * 无人绑定：3
                 * */
                if (gatewaySeek.getData().isOwned()) {
                    tvStatus.setVisibility(View.VISIBLE);
                    if (gatewaySeek.getData().isMine()) {
                        if (gatewaySeek.getData().getHomeId() == ConstantData.HOOMID) {
                            //是当前家庭
                            TYPE = 1;
                            tvStatus.setText(UIUtils.getString(R.string.deviceismine));
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.lookcheck));
                        } else {
                            //是其他家庭
                            TYPE = 2;
                            tvStatus.setText(UIUtils.getString(R.string.allreadyhome) + gatewaySeek.getData().getHomeName());
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        }
                    } else {
                        //非本人绑定
                        TYPE = 0;
                        tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        tvStatus.setText(UIUtils.getString(R.string.allredyuse) + gatewaySeek.getData().getBindPhone() + UIUtils.getString(R.string.allredyuse2));
                        tvStatus.setTextColor(UIUtils.getColor(R.color.oriange));
                        Drawable drawable = getResources().getDrawable(R.mipmap.otheruse);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvStatus.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    //没人绑
                    TYPE = 3;
                    tvStatus.setVisibility(View.GONE);
                }
                break;
            case HttpConstants.CODE_GATEWAYSEEK:
                // Reply to gatewaySeek for GEA and GT codes. Unlike the retrievemb reply, it also
                // fills the image and names from the server data.
                gatewaySeek = (GatewaySeek) o;
                GlideImgManager.loadImage(this, gatewaySeek.getData().getIcon(), ivDevimage);
                tvDevname.setText(gatewaySeek.getData().getCategoryName());
                tvName.setText(gatewaySeek.getData().getCategoryName());
                tvDevno.setText("ID:" + gatewaySeek.getData().getDevNo());
                /**
                 * owned=是否已被人绑定
                 * isMy=是否是我的（我绑定的）
                 * homeId=是否是在当前家庭（我绑定的），是：1，不是：2
                 * 其他人绑定：0
                 * 无人绑定：3
                 * */
                if (gatewaySeek.getData().isOwned()) {
                    tvStatus.setVisibility(View.VISIBLE);
                    if (gatewaySeek.getData().isMine()) {
                        if (gatewaySeek.getData().getHomeId() == ConstantData.HOOMID) {
                            //是当前家庭
                            TYPE = 1;
                            tvStatus.setText(UIUtils.getString(R.string.deviceismine));
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.lookcheck));
                        } else {
                            //是其他家庭
                            TYPE = 2;
                            tvStatus.setText(UIUtils.getString(R.string.allreadyhome) + gatewaySeek.getData().getHomeName());
                            tvStatus.setTextColor(UIUtils.getColor(R.color.text_gray9));
                            Drawable drawable = getResources().getDrawable(R.mipmap.ismineuse);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvStatus.setCompoundDrawables(drawable, null, null, null);
                            tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        }
                    } else {
                        //非本人绑定
                        TYPE = 0;
                        tvCommit.setText(UIUtils.getString(R.string.capatureagin));
                        tvStatus.setText(UIUtils.getString(R.string.allredyuse) + gatewaySeek.getData().getBindPhone() + UIUtils.getString(R.string.allredyuse2));
                        tvStatus.setTextColor(UIUtils.getColor(R.color.oriange));
                        Drawable drawable = getResources().getDrawable(R.mipmap.otheruse);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvStatus.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    //没人绑
                    TYPE = 3;
                    tvStatus.setVisibility(View.GONE);
                }
                break;
            case HttpConstants.CODE_MYHOMESDEVES:
                String str = (String) o;
                // The same JSON is parsed into two shapes and both are stored globally.
                // DeviceUtils.getDevice then finds the entry for the added devNo, which is passed
                // on as JSON to the device screen.
                MyHomeDevices myHomeDevices = GsonUtil.getBean(str, MyHomeDevices.class);
                ConstantData.newMyHomeDevicesBean = GsonUtil.getBean(str, NewMyHomeDevicesBean.class);
                ConstantData.myHomeDevices = myHomeDevices;
                Log.d("MBQrcodeResult", "myHomeDevices:" + JsonUtils.parseBeantojson(ConstantData.myHomeDevices));
                StartActivityUtils.startActivitys(this, gatewaySeek.getData().getCategory(), gatewaySeek.getData().getDevNo()
                        , JsonUtils.parseBeantojson(DeviceUtils.getDevice(gatewaySeek.getData().getDevNo())));
                break;
            case HttpConstants.CODE_MYROOMS:
                // Clearing first keeps rooms from piling up when the popup is opened again. When
                // the reply carries no data, the popup still opens with an empty grid.
                mDatas.clear();
                myRooms = (MyRooms) o;
                if (myRooms != null && myRooms.getData() != null) {
                    mDatas.addAll(myRooms.getData());
                }
                // The popup assigns a new roomAdapter, so it must be built before
                // notifyDataSetChanged. Reversing the order would notify a null or stale adapter.
                showPopupSmartSelect();
                roomAdapter.notifyDataSetChanged();
                break;
            case HttpConstants.CODE_GRANTMB:
                AddDeviceSuccess success = (AddDeviceSuccess) o;
                // Passes the grant result's data as JSON to CompleteActivity, then closes this
                // screen.
                Intent intent = new Intent(this, CompleteActivity.class);
                intent.putExtra("json", JsonUtils.parseBeantojson(success.getData()));
                UIUtils.startActivity(intent);
                finish();
                break;
            case HttpConstants.CODE_ADDGATEWAYS:
                com.solrelin.wywl.dxy.utils.UIUtils.showToast(UIUtils.getString(this,R.string.addsuccess));
                // 0 means the add came from addDevice using gatewaySeek, 1 means it came from
                // addDeviceInfoBean.
                if (isBeanType == 0) {
                    if (gatewaySeek.getData().getCategory().equals("GSMS1")
                            || gatewaySeek.getData().getCategory().equals("GGIS1")
                            || gatewaySeek.getData().getCategory().equals("GGFS1")) {
                        // For these categories a "refresh" entry is stored in shared preferences
                        // before the device screen opens.
                        SPutils.put("refresh", "refresh");
                        StartActivityUtils.startActivity(this, gatewaySeek.getData().getCategory()
                                , gatewaySeek.getData().getDevNo(),JsonUtils.parseBeantojson(gatewaySeek.getData()));
                    } else if (gatewaySeek.getData().getCategory().equals("EIBOX2")) {
                        // For EIBOX2, the last character of the scanned text chooses the screen.
                        // '0' opens the device screen, '1' opens the EIBOX2 gateway screen with
                        // name and gatewayNo, and any other character opens nothing before finish.
                        if (data.contains("EIBOX2") && data.substring(data.length() - 1).equals("0")) {
                            StartActivityUtils.startActivity(this, gatewaySeek.getData().getCategory()
                                    , gatewaySeek.getData().getDevNo(),JsonUtils.parseBeantojson(gatewaySeek.getData()));
                        } else if (data.contains("EIBOX2") && data.substring(data.length() - 1).equals("1")) {
                            StartActivityUtils.startGatewayEIBOX2Activity(this, gatewaySeek.getData().getCategory()
                                    , gatewaySeek.getData().getDevNo(),gatewaySeek.getData().getDevName(),gatewaySeek.getData().getGatewayNo());
                        }
                    } else if (gatewaySeek.getData().getCategory().equals("AirMateML")) {
                        StartActivityUtils.startActivitys(this, gatewaySeek.getData().getCategory()
                                , gatewaySeek.getData().getDevNo(),JsonUtils.parseBeantojson(gatewaySeek.getData()));
                    } else if (gatewaySeek.getData().getCategory().equals("X1GPAD")) {
                        //先获取家庭设备信息，再跳转
                        myPresenter.myhomedevices(ConstantData.HOOMID);
                    } else {
                        // Any category not listed above opens the generic gateway screen with only
                        // the category and devNo.
                        StartActivityUtils.startGatewayActivity(this, gatewaySeek.getData().getCategory(), gatewaySeek.getData().getDevNo());
                    }
                } else {//添加deviceInfoBean设备之后，跳转到对应的界面
                    // On the bean path, these seven categories set the refresh entry and open the
                    // device screen with the bean's data. Every other category opens the gateway
                    // screen.
                    if (deviceInfoBean.getData().getCategory().equals("GSMS1")
                            || deviceInfoBean.getData().getCategory().equals("GGIS1")
                            || deviceInfoBean.getData().getCategory().equals("GGFS1")
                            ||deviceInfoBean.getData().getCategory().equals("BTGSMS1")
                            || deviceInfoBean.getData().getCategory().equals("NBBTSOS1")
                            || deviceInfoBean.getData().getCategory().equals("BTGGFS1")
                            || deviceInfoBean.getData().getCategory().equals("ELMML01")) {
                        SPutils.put("refresh", "refresh");
                        StartActivityUtils.startActivity(this, deviceInfoBean.getData().getCategory()
                                , deviceInfoBean.getData().getDevNo(),JsonUtils.parseBeantojson(deviceInfoBean.getData()));
                    } else {
                        StartActivityUtils.startGatewayActivity(this, deviceInfoBean.getData().getCategory()
                                , deviceInfoBean.getData().getDevNo());
                    }
                }
                // Every add reply closes this screen, whichever branch above ran.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onfailed(int type, String data) {
        // Shows the server message only. Fields and TYPE stay as they were, so the user can commit
        // again.
        UIUtils.showToast(data);
    }


    @Override
    public HomeDataPresenter initPresenter() {
        // Binds the presenter to this activity as its view; the base class exposes it as
        // myPresenter.
        return new HomeDataPresenter(this);
    }


    //提交gatewaySeek设备
    private void addDevice() {
        if (gatewaySeek == null || gatewaySeek.getData() == null) {
            UIUtils.showToast(com.solrelin.wywl.dxy.utils.UIUtils.getString(context,R.string.qrcodeouttime));//扫描二维码超时，要重新扫描才可以
        } else {
            // Acts on the TYPE set by the last lookup reply.
            switch (TYPE) {
                case 1://是当前家庭,看一看
                    // For route URLs, the device is looked up by devNo in the cached
                    // ConstantData.myHomeDevices list, and PPadActivity is started for each match.
                    // If nothing matches, no screen opens. All other kinds call seekdevices
                    // instead.
                    if (data.contains("api.panel.example/route/") && data.contains("padappbind")) {
                        Intent intent = new Intent();
                        intent.setClass(context, PPadActivity.class);
                        for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                            if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(gatewaySeek.getData().getDevNo())) {
                                intent.putExtra("data", JsonUtils.parseBeantojson(ConstantData.myHomeDevices.getData().get(i)));
                                UIUtils.startActivity(intent);
                            }
                        }
                    } else {
                        myPresenter.seekdevices(ConstantData.HOOMID, gatewaySeek.getData().getCategory(), gatewaySeek.getData().getDevNo());
                    }
                    break;
                case 2://是其他家庭，清空重新捕获
                case 0://  0-实体被其他人添加
                    // Someone else's device and the user's device in another home both go to
                    // DefinedActivity, and this screen closes.
                    startActivity(new Intent(MBQrcodeResultActivity.this, DefinedActivity.class));
                    finish();
                    break;
                case 3://没人绑
                    if (data.contains("api.panel.example/route/") && data.contains("padappbind")) {
                        // Route and short URLs bind by sending grantmb with the lookup's type and
                        // id. The reply arrives as CODE_GRANTMB.
                        myPresenter.grantmb(ConstantData.HOOMID, clientCode, gatewaySeek.getData().getType(), gatewaySeek.getData().getId());
                    } else if (data.contains("http://qr.panel.example")) {
                        myPresenter.grantmb(ConstantData.HOOMID, clientCode, gatewaySeek.getData().getType(), gatewaySeek.getData().getId());
                    } else if (data.startsWith("GEA") || data.startsWith("GT") || data.startsWith("GW1ML")
                            || data.startsWith("GW1MLD") && gatewaySeek != null) {
                        // The device is sent as its own gateway: gatewayNo and gatewayCategory
                        // repeat devNo and category. devName and roomName come from the on-screen
                        // text, so edits made here are what is sent.
                        Map<String, String> mMaps = new HashMap<>();
                        mMaps.put("homeId", ConstantData.HOOMID + "");
                        mMaps.put("icon", gatewaySeek.getData().getIcon());
                        mMaps.put("category", gatewaySeek.getData().getCategory());
                        mMaps.put("devNo", gatewaySeek.getData().getDevNo());
                        mMaps.put("devName", tvName.getText().toString());
                        mMaps.put("gatewayNo", gatewaySeek.getData().getDevNo());
                        mMaps.put("gatewayCategory", gatewaySeek.getData().getCategory());
                        mMaps.put("roomName", tvRooms.getText().toString());
                        // devtype is added only when an EIBOX2 text ends in 0 or 1. For example,
                        // text ending in "1" sends "10". Other texts send no devtype key.
                        if (data.contains("EIBOX2") && data.substring(data.length() - 1).equals("0")) {
                            mMaps.put("devtype", "20");//网关-20、分享-10
                        } else if (data.contains("EIBOX2") && data.substring(data.length() - 1).equals("1")) {
                            mMaps.put("devtype", "10");//网关-20、分享-10
                        }
                        if (selectRoomid == 0) {
                            mMaps.put("roomId", ConstantData.DefaultRoomid + "");//未选择房间时用默认房间
                        } else {
                            mMaps.put("roomId", selectRoomid + "");
                        }
                        // The reply arrives as CODE_ADDGATEWAYS and decides the next screen.
                        myPresenter.addgateways(mMaps);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //提交deviceInfoBean设备
    private void addDeviceInfoBean() {
        if (deviceInfoBean == null || deviceInfoBean.getData() == null) {
            UIUtils.showToast(com.solrelin.wywl.dxy.utils.UIUtils.getString(context,R.string.qrcodeouttime));//扫描二维码超时，要重新扫描才可以
        } else {
            // Same routing as addDevice, but the ids and categories come from the intent bean.
            switch (TYPE) {
                case 1://是当前家庭,看一看
                    if (data.contains("api.panel.example/route/") && data.contains("padappbind")) {
                        Intent intent = new Intent();
                        intent.setClass(context, PPadActivity.class);
                        for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                            if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(deviceInfoBean.getData().getDevNo())) {
                                intent.putExtra("data", JsonUtils.parseBeantojson(ConstantData.myHomeDevices.getData().get(i)));
                                UIUtils.startActivity(intent);
                            }
                        }
                    } else {
                        myPresenter.seekdevices(ConstantData.HOOMID, deviceInfoBean.getData().getCategory(), deviceInfoBean.getData().getDevNo());
                    }
                    break;
                case 2://是其他家庭，清空重新捕获
                case 0://  0-实体被其他人添加
                    startActivity(new Intent(MBQrcodeResultActivity.this, DefinedActivity.class));
                    finish();
                    break;
                case 3://没人绑
                    if (data.contains("api.panel.example/route/") && data.contains("padappbind")) {
                        myPresenter.grantmb(ConstantData.HOOMID, clientCode, gatewaySeek.getData().getType(), deviceInfoBean.getData().getId() + "");
                    } else if (data.contains("http://qr.panel.example")) {
                        // For the short URL, the bean's numeric devType and id are sent as
                        // strings.
                        myPresenter.grantmb(ConstantData.HOOMID, clientCode, deviceInfoBean.getData().getDevType() + "", deviceInfoBean.getData().getId() + "");
                    } else if (data.startsWith("GEA") || data.startsWith("GT") || data.startsWith("GW1ML") || data.startsWith("GW1MLD")
                            || data.startsWith("BTGSMS1") || data.startsWith("NBBTSOS1") || data.startsWith("ELMML01")
                            || data.startsWith("BTGGFS1") && deviceInfoBean != null || data.startsWith("EIBOX2") && deviceInfoBean != null
                            || data.startsWith("AirMateML") && deviceInfoBean != null) {
                        // Same request shape as in addDevice, except that the EIBOX2 devtype test
                        // below uses startsWith rather than contains.
                        Map<String, String> mMaps = new HashMap<>();
                        mMaps.put("homeId", ConstantData.HOOMID + "");
                        mMaps.put("icon", deviceInfoBean.getData().getIcon());
                        mMaps.put("category", deviceInfoBean.getData().getCategory());
                        mMaps.put("devNo", deviceInfoBean.getData().getDevNo());
                        mMaps.put("devName", tvName.getText().toString());
                        mMaps.put("gatewayNo", deviceInfoBean.getData().getDevNo());
                        mMaps.put("gatewayCategory", deviceInfoBean.getData().getCategory());
                        mMaps.put("roomName", tvRooms.getText().toString());
                        if (data.startsWith("EIBOX2") && data.substring(data.length() - 1).equals("0")) {
                            mMaps.put("devtype", "20");//网关-20、分享-10
                        } else if (data.startsWith("EIBOX2") && data.substring(data.length() - 1).equals("1")) {
                            mMaps.put("devtype", "10");//网关-20、分享-10
                        }
                        if (selectRoomid == 0) {
                            mMaps.put("roomId", ConstantData.DefaultRoomid + "");//未选择房间时用默认房间
                        } else {
                            mMaps.put("roomId", selectRoomid + "");
                        }
                        myPresenter.addgateways(mMaps);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //选择房间弹窗
    private void showPopupSmartSelect() {
        // Each call builds a new popup and a new adapter over mDatas. Nothing is reused from an
        // earlier opening.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.popup_select_room);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View mMenuView = popupWindow.getMenuView();
        TextView tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        ImageView iv_edit = (ImageView) mMenuView.findViewById(R.id.iv_edit);
        GridView gv_gridview = (GridView) mMenuView.findViewById(R.id.gv_gridview);

        // Anchored at the bottom of tvRooms' window. The screen is dimmed to 0.6 alpha here, and
        // the dismiss listener restores it to 1.
        popupWindow.showAtLocation(tvRooms, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);

        tv_title.setText("请选择房间");
        gv_gridview.setAdapter(roomAdapter = new CommonAdapter<MyRooms.DataBean>(MBQrcodeResultActivity.this
                , mDatas, R.layout.item_room_select) {
            private TextView tvRoom;

            @Override
            public void convert(ViewHolder holder, MyRooms.DataBean dataBean, int position) {
                tvRoom = (TextView) holder.getView(R.id.tv_room);
                tvRoom.setText(dataBean.getRoomName());
                // Highlights by name against the room currently shown, so two rooms with the same
                // name would both be highlighted.
                if (dataBean.getRoomName().equals(tvRooms.getText().toString())) {
                    tvRoom.setTextColor(getResources().getColor(R.color.white));
                    tvRoom.setBackgroundResource(R.drawable.bgblue_oval_5);
                } else {
                    tvRoom.setTextColor(getResources().getColor(R.color.text_color6));
                    tvRoom.setBackgroundResource(R.drawable.bgwhite_oval_5);
                }
            }
        });
        gv_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add request reads roomId from selectRoomid and roomName from tvRooms, so
                // these two writes decide the room that is sent.
                selectRoomid = mDatas.get(position).getId();
                tvRooms.setText(mDatas.get(position).getRoomName());
                if (gatewaySeek != null) {
                    gatewaySeek.getData().setRoomName(mDatas.get(position).getRoomName());
                }
                // Refreshes the highlight before closing, so the next opening starts from the new
                // choice.
                roomAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens room management and closes the popup. The room list is fetched again only
                // when the room row is tapped.
                UIUtils.startActivity(ManageRoomsActivity.class);
                popupWindow.dismiss();
            }
        });
        //监听Pop关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by item tap, the edit icon or an outside touch,
                // so the dimming never stays.
                backgroundAlpha(1f);
            }
        });
    }

}
