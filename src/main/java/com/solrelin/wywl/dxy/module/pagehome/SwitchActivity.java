/*
 * Shows one device's switch screen, parsing the device passed in the "data" extra, then keeping
 * the view in step with its state through presenter responses and EventBus DeviceObject pushes.
 * setShowData picks which panels a category gets and starts statistics and breaker requests.
 * setSwitch and setBgState then apply connection, on/off and work-mode state, and may hide panels
 * again for offline devices. STATE, STATEGATEWAY and first carry the last applied state between
 * calls and decide the switch target, whether countdown is allowed and whether the background
 * animates. Clicks send turn commands or open timing, countdown, data, help and settings screens,
 * and settings results are applied back here.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.W1Status;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.GetImageUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RippleLayout;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//开关控制界面
public class SwitchActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.lt_bg)
    ConstraintLayout ltBg;
    @BindView(R.id.tv_wmode)
    TextView tvWmode;
    @BindView(R.id.lt_switch)
    LinearLayout ltSwitch;
    @BindView(R.id.tv_todayuse)
    TextView tvTodayuse;
    @BindView(R.id.lt_todayuse)
    LinearLayout ltTodayuse;
    @BindView(R.id.iv_dingshi)
    ImageView ivDingshi;
    @BindView(R.id.iv_timedown)
    ImageView ivTimedown;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.lt_data)
    LinearLayout ltData;
    @BindView(R.id.line_data)
    View lineData;
    @BindView(R.id.countdown_textview)
    TimeRunTextView countdownTextview;
    @BindView(R.id.tv_state_countdown)
    TextView tvStateCountdown;
    @BindView(R.id.lt_countdown)
    LinearLayout ltCountdown;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    private SignDialog signDialog;
    /**
     * Last on/off value applied by setBgState: 1 on, 0 off or offline. A switch press always
     * targets the opposite value; when a state arrives with a null value this stays unchanged.
     */
    private int STATE;//状态值

    @BindView(R.id.riplayout)
    RippleLayout riplayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_an)
    TextView tvAn;
    @BindView(R.id.tv_v)
    TextView tvV;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.lt_rcbcontent)
    LinearLayout ltRcbcontent;
    @BindView(R.id.rt_singlep)
    RelativeLayout rtSinglep;
    @BindView(R.id.viewv)
    View viewv;
    @BindView(R.id.vieww)
    View vieww;

    /**
     * Current device, rebuilt from JSON in initData and onActivityResult. Most handlers read it
     * without a null check, so they assume a non-null device.
     */
    private DeviceDateBean databean;
    private Context context;
    private static final int REQUESTCODE = 272;
    private static final int REQUESTCODE_COUNTDOWN = 273;
    /**
     * True means the next on/off state sets the background colour directly rather than animating
     * it. setBgState sets it back to true whenever the device is offline, so coming back online
     * does not animate.
     */
    private boolean first = true;
    /**
     * Running total for the daily statistics response; it is reset before each sum so repeated
     * responses do not add up.
     */
    private float todayuseAll = 0.0f;
    private CommonRecyclerViewAdapter<W1Status.DataBean.WarnIconsBean> adapter;
    private List<W1Status.DataBean.WarnIconsBean> mDatas = new ArrayList<>();
    /**
     * Used only to delay breaker-status requests. onDestroy clears it and sets it to null, and
     * getRcbData checks for null before posting.
     */
    private Handler handler = new Handler();
    /**
     * Makes only the first breaker-status request of this screen go out at once.
     */
    private boolean isFirst=true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switch;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {
      // The caller must put the device JSON under "data"; if parsing gives null, the screen is
      // left unconfigured.
      String dataJson=  getIntent().getStringExtra("data");
       databean = JsonUtils.parseJsonToBean(dataJson, DeviceDateBean.class);
        LogUtils.d("databean=============" +dataJson);
        if (databean != null) {
            // With homeId 0, the screen shows the category name and the add icon, and hides the
            // switch, usage, single-panel and breaker panels. It also shows the off image without
            // reading any device state, and first is cleared so a later state fades rather than
            // jumps.
            if (databean.getHomeId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                ltBg.setBackgroundResource(R.color.bg_switchclose);
                first = false;
                rtSinglep.setVisibility(View.GONE);
                ltSwitch.setVisibility(View.GONE);
                ltTodayuse.setVisibility(View.GONE);
                ltRcbcontent.setVisibility(View.GONE);
                ivSwitch.setImageResource(GetImageUtils.getImageOff(databean.getCategory(),databean.getProtoInfo()));
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                DeviceObject deviceObject = databean.getDeviceObject();
                LogUtils.d("databean=============" + GsonUtil.getString(deviceObject));
                // setShowData must run before setSwitch. Otherwise its per-category visibility
                // would re-show panels that setBgState hides for an offline device.
                setShowData();
                if (deviceObject != null) {
                    setSwitch(deviceObject);
                } else {
                    ltBg.setBackgroundResource(R.color.bg_switchclose);
                    first = false;
                }
            }
        }
    }

    @Override
    protected void initView() {
        context = this;
        // Registration is paired with unregister in onDestroy; until then onMessageEventAsync
        // receives every DeviceObject posted on the bus.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);

        ViewUtils.setOnClickListeners(this, ivSwitch, ivDingshi, ivTimedown, ivData,tvHelp);
    }

    /**
     * 1 when the last applied DeviceObject was connected, 0 otherwise. It blocks the countdown
     * screen and is passed on to the timing screen.
     */
    private int STATEGATEWAY;

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        LogUtils.d("开关控制===================");
        Intent intent;
        switch (v.getId()) {
            // Settings is opened for a result; any RESULT_OK reply carrying data is handled in
            // onActivityResult whatever its request code.
            case R.id.title_image_right:
                //设备设置
                intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.iv_switch:
                // The listed categories ask for confirmation in a dialog before sending; all
                // others send the command at once.
                switch (databean.getCategory()) {
                    case "QF1":
                    case "W3QF1":
                    case "W3ZQF1":
                    case "W3ZQF2":
                    case "QF3":
                    case "W3QF3":
                    case "W3S":
                    case "RCB3":
                    case "W3RCB3":
                    case "W3ZRCB1":
                    case "W3ZRCB2":
                    case "RCB1":
                    case "W3RCB1":
                        //需要弹窗确认
                    controlDevice(STATE);
                        break;
                    default:
                        // The in-progress image and ripple stay until the next state reaches
                        // setBgState, which stops the ripple and resets the image.
                        ivSwitch.setImageResource(GetImageUtils.getImageDoing(databean.getCategory(),databean.getProtoInfo()));
                        riplayout.startRippleAnimation();
                        // Example: STATE 0 sends turn(1), i.e. {"state":1}; STATE 1 sends turn(0).
                        if (STATE == 0) {
                            //开
                            turn(1);
                        } else {
                            //关
                            turn(0);
                        }
                        break;
                }
                break;
            case R.id.iv_dingshi:
                intent = new Intent(this, TimingActicity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                intent.putExtra("stategateway", STATEGATEWAY);
                UIUtils.startActivity(intent);
                break;
            case R.id.iv_timedown:
                // Countdown needs the device to be online. While STATEGATEWAY is 0, the user only
                // gets a toast.
                if (STATEGATEWAY == 0) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.deviceoutline_cannotoperation));
                    return;
                }
                intent = new Intent(this, CountDownActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                UIUtils.startActivityForResult(intent, REQUESTCODE_COUNTDOWN);
                break;
            case R.id.iv_data:
                intent = new Intent(this, WDateTimingActivity.class);
                intent.putExtra("category", databean.getCategory());
                intent.putExtra("devno", databean.getDevNo());
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(intent);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * stateI is the state at the time of the click and is captured by the confirm listener. The
     * command sent is therefore based on that value, even if STATE changes while the dialog is
     * open.
     */
    private void controlDevice(int stateI) {
        String contant,right;
        // State 0 asks to close (闭合) and confirming sends turn(1); any other state asks to
        // disconnect (断开) and sends turn(0).
        if (stateI==0){
            contant="确定要闭合吗?";
            right="闭合";
        }else{
            contant="确定要断开吗?";
            right="断开";
        }

        signDialog = new SignDialog.Builder(context)
                .setContentText(contant)
                .setRightText(right)
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        ivSwitch.setImageResource(GetImageUtils.getImageDoing(databean.getCategory(),databean.getProtoInfo()));
                        riplayout.startRippleAnimation();
                        // Mirrors the direct path in onViewClick: in-progress image and ripple
                        // first, then the opposite state is sent.
                        if (stateI == 0) {
                            //开
                            turn(1);
                        } else {
                            //关
                            turn(0);
                        }
                    }
                }).create();
        signDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are applied; a cancelled settings or countdown
        // screen changes nothing here.
        if (resultCode == RESULT_OK && data != null) {
            Intent intent = data;
            // finish() does not leave this method, so the parsing below still runs after a delete
            // result.
            if (intent.getBooleanExtra("delete", false)) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(intent.getStringExtra("data"), DeviceDateBean.class);
            // A type of 2 closes the screen. Any other type re-applies the returned device's state
            // and switches the title between category name with the add icon and device name with
            // the settings icon, based on homeId.
            if (intent.getIntExtra("type", 0) == 2) {
                finish();
            } else {
                if (databean != null) {
                    if (databean.getDeviceObject() != null) {
                        setSwitch(databean.getDeviceObject());
                    }
                    if (databean.getHomeId() == 0) {
                        titleBar.titleMiddle.setText(databean.getCategoryName());
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleMiddle.setText(databean.getDevName());
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending delayed breaker requests are removed before the handler is dropped, so none fire
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject event) {
        LogUtils.d("name=========" + SwitchActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(event));
        // Devices match when the event's devno equals this screen's number. A match stores the object, re-runs the category layout and applies the state.
        if (event.getDevno().equals(databean.getDevNo())) {
            databean.setDeviceObject(event);
            setShowData();
            setSwitch(event);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the countdown panel is refreshed after the
        // countdown screen closes.
        if (databean!=null&&databean.getCategory()!=null){
            myPresenter.countdownDetail(databean.getCategory(),databean.getDevNo(),null);
        }
    }

    @Override
    public void onSuccess(int requestType, Object o) {
        switch (requestType) {
            case HttpConstants.CODE_COUNTDOWNDETAIL:
                //倒计时详情
                CountDownTime countDownTime = (CountDownTime) o;
                // Converted to seconds, because starttime is subtracted directly from this value
                // and compared with timespan.
                long currentTime = System.currentTimeMillis() / 1000;
                int time = (int) (currentTime - countDownTime.getData().getStarttime());
                // The panel hides when the countdown has run its full span or its status is
                // anything but "userStart". Example: starttime 1000, now 1030, timespan 60 gives
                // 30 elapsed, so the panel shows.
                if (time >= countDownTime.getData().getTimespan()||!countDownTime.getData().getStatus().equals("userStart")) {
                    //隐藏
                    ltCountdown.setVisibility(View.GONE);
                } else {
                    //显示
                    ltCountdown.setVisibility(View.VISIBLE);
                    // Remaining seconds: in that example 60 − 30 = 30 is passed to the countdown
                    // text view.
                    this.time = countDownTime.getData().getTimespan() - time;
                    if (countDownTime.getData().getTodo().equals("TurnOn")) {
                        //稍后开
                        tvStateCountdown.setText(UIUtils.getString(context, R.string.lateropen));
                    } else {
                        //稍后关
                        tvStateCountdown.setText(UIUtils.getString(context, R.string.laterclose));
                    }
                    countdownTextview.startTime(this.time, "2");
                }
                break;
            case HttpConstants.CODE_DEVICESTATESDAY:
                //使用过的电量
                todayuseAll = 0;
                ZSPDevicestates deviceStatistics = (ZSPDevicestates) o;
                for (int i = 0; i < deviceStatistics.getData().size(); i++) {
                    // Empty or null entries are skipped rather than parsed.
                    if (!TextUtils.isEmpty(deviceStatistics.getData().get(i))) {
                        float todayuseFloat = Float.parseFloat(deviceStatistics.getData().get(i));
                        todayuseAll += todayuseFloat;
                    }
                }
                tvTodayuse.setText(DoubleUtils.getDouble(todayuseAll));
                break;
            case HttpConstants.CODE_BREAKERSTATUS:
                //断路器状态
                setRcbStatus((W1Status) o);
                break;
            default:
                break;
        }
    }


    @Override
    public void onfailed(int requestType, String error) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void turn(int targetState) {
        LogUtils.d("开关控制===================" + targetState);
        Map<String, Object> stateObject = new HashMap<>();
        stateObject.put("state", targetState);
        myPresenter.control(databean.getDevNo(), "turn", JsonUtils.parseBeantojson(stateObject));
    }

    private void setRcbStatus(W1Status rcbStatusBean) {
        // The breaker response updates the three measurement texts first, then the warning-icon
        // grid.
        setDyDl(rcbStatusBean);
        initAdapter(rcbStatusBean);
    }

    /**
     * Each of up to three state entries fills one text as scaleFactor × value with its unit and,
     * on a second line, its name. Index 0 goes to tvAn, 1 to tvV and 2 to tvKw. If the states list
     * is null, the texts and their dividers keep their previous visibility.
     */
    private void setDyDl(W1Status rcbStatusBean) {
        if (rcbStatusBean.getData().getStates() != null) {
            if (rcbStatusBean.getData().getStates().size() > 0) {
                tvAn.setVisibility(View.VISIBLE);
                // BigDecimal does the multiplication before the result becomes a float. Example:
                // scaleFactor 0.1 and value 2305 give 230.5.
                BigDecimal bd2 = new BigDecimal(rcbStatusBean.getData().getStates().get(0).getScaleFactor());
                BigDecimal bd3 = new BigDecimal(rcbStatusBean.getData().getStates().get(0).getValue());
                BigDecimal multiply = bd2.multiply(bd3);
                Float aFloat = multiply.floatValue();
                tvAn.setText(DoubleUtils.get2Double(aFloat) + rcbStatusBean.getData().getStates().get(0).getUnit() + "\n" +
                        rcbStatusBean.getData().getStates().get(0).getName());
            } else {
                tvAn.setVisibility(View.GONE);
            }
            // The second and third texts show or hide together with their divider views.
            if (rcbStatusBean.getData().getStates().size() > 1) {
                tvV.setVisibility(View.VISIBLE);
                viewv.setVisibility(View.VISIBLE);
                BigDecimal bd2 = new BigDecimal(rcbStatusBean.getData().getStates().get(1).getScaleFactor());
                BigDecimal bd3 = new BigDecimal(rcbStatusBean.getData().getStates().get(1).getValue());
                BigDecimal multiply = bd2.multiply(bd3);
                Float aFloat = multiply.floatValue();
                tvV.setText(DoubleUtils.get2Double(aFloat) + rcbStatusBean.getData().getStates().get(1).getUnit() + "\n" +
                        rcbStatusBean.getData().getStates().get(1).getName());
            } else {
                tvV.setVisibility(View.GONE);
                viewv.setVisibility(View.GONE);
            }
            if (rcbStatusBean.getData().getStates().size() > 2) {
                tvKw.setVisibility(View.VISIBLE);
                vieww.setVisibility(View.VISIBLE);
                BigDecimal bd2 = new BigDecimal(rcbStatusBean.getData().getStates().get(2).getScaleFactor());
                BigDecimal bd3 = new BigDecimal(rcbStatusBean.getData().getStates().get(2).getValue());
                BigDecimal multiply = bd2.multiply(bd3);
                Float aFloat = multiply.floatValue();
                tvKw.setText(DoubleUtils.get2Double(aFloat) + rcbStatusBean.getData().getStates().get(2).getUnit() + "\n" +
                        rcbStatusBean.getData().getStates().get(2).getName());
            } else {
                tvKw.setVisibility(View.GONE);
                vieww.setVisibility(View.GONE);
            }
        }
    }

    private void setShowData() {
        // E1 and MCB show the single panel, switch row and today's usage. They request power
        // statistics for ConstantData.HOOMID and breaker status, but hide the breaker measurement
        // panel.
        if (databean.getCategory().equals("E1") || databean.getCategory().equals("MCB")) {
            ltRcbcontent.setVisibility(View.GONE);
            rtSinglep.setVisibility(View.VISIBLE);
            ltSwitch.setVisibility(View.VISIBLE);
            ltTodayuse.setVisibility(View.VISIBLE);
            myPresenter.deviceStatistics(ConstantData.HOOMID, databean.getCategory(), databean.getDevNo(), "power");
            getRcbData();
        } else if("QF1 QF3 RCB1 RCB3 W3QF1 W3QF3 W3RCB1 W3RCB3 W3S W3ZQF1 W3ZRCB1 W3ZQF2 W3ZRCB2".contains(databean.getCategory())){
            rtSinglep.setVisibility(View.VISIBLE);
            ltTodayuse.setVisibility(View.GONE);
            ltSwitch.setVisibility(View.VISIBLE);
            ltData.setVisibility(View.VISIBLE);
            lineData.setVisibility(View.VISIBLE);
            ltRcbcontent.setVisibility(View.VISIBLE);
            getRcbData();
        }else if (databean.getCategory().equals("SWT")){
            ltRcbcontent.setVisibility(View.GONE);
            //智能开关
            rtSinglep.setVisibility(View.VISIBLE);
            ltSwitch.setVisibility(View.INVISIBLE);
            ltTodayuse.setVisibility(View.GONE);
            ltData.setVisibility(View.GONE);
            lineData.setVisibility(View.GONE);
        }
        else {
            rtSinglep.setVisibility(View.GONE);
            ltSwitch.setVisibility(View.GONE);
            ltTodayuse.setVisibility(View.GONE);
            ltCountdown.setVisibility(View.GONE);
            ltRcbcontent.setVisibility(View.GONE);
            ltData.setVisibility(View.GONE);
            lineData.setVisibility(View.GONE);
        }
    }

    private void getRcbData() {
        // setShowData runs on every matching bus event, so after the first immediate request each
        // event schedules one more request two seconds later.
        if (isFirst){
            isFirst=false;
            myPresenter.breakerStatus(databean.getCategory(), databean.getDevNo());
        }else{
            //之后的请求延迟2秒
            if (handler!=null){
                // Skipped once onDestroy has set handler to null.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myPresenter.breakerStatus(databean.getCategory(), databean.getDevNo());
                    }
                }, 2000);
            }
        }
    }

    private void initAdapter(W1Status rcbStatusBean) {
        // A null response or an empty icon list leaves the grid as it was.
        if (rcbStatusBean != null && rcbStatusBean.getData().getWarnIcons() != null && rcbStatusBean.getData().getWarnIcons().size() > 0) {
            // Adapter, layout manager and decoration are created only on the first non-empty
            // response. The column count therefore stays fixed by that first icon count, and later
            // responses only replace the data.
            if (adapter == null) {
                adapter = new CommonRecyclerViewAdapter<W1Status.DataBean.WarnIconsBean>(this, mDatas) {
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, W1Status.DataBean.WarnIconsBean beans, int position) {
                        holder.setImage(R.id.iv_qianya, beans.getIcon());
                    }

                    @Override
                    public int getLayoutViewId(int postion) {
                        return R.layout.item_homepage_switch;
                    }
                };
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                GridLayoutManager layoutManager3;
                // Up to 7 icons fit in one row. Above that the icons split into two rows: 9 icons
                // give (9 + 1) / 2 = 5 columns.
                if (rcbStatusBean.getData().getWarnIcons().size() > 7) {
                    layoutManager3 = new GridLayoutManager(this, (rcbStatusBean.getData().getWarnIcons().size() + 1) / 2);
                } else {
                    layoutManager3 = new GridLayoutManager(this, rcbStatusBean.getData().getWarnIcons().size());
                }
                recyclerView.setLayoutManager(layoutManager3);
                // Added only once, together with the adapter, so the spacing is not applied twice.
                recyclerView.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(8)));
                recyclerView.setAdapter(adapter);
            }
            adapter.refreshDatas(rcbStatusBean.getData().getWarnIcons(), true);
        }
    }

    /**
     * Puts 8dp, converted to pixels, below each grid cell and to its left. It casts the layout
     * manager, so it only works with a GridLayoutManager.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
            outRect.left = space;
            //每行第一个格子左边距设为0
            if (parent.getChildLayoutPosition(view) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Remaining countdown seconds from the last countdown response.
     */
    private int time;

    private void setBgState(DeviceObject deviceObject) {
        // A state has arrived, so the ripple started by a switch press ends here whatever the
        // outcome.
        riplayout.stopRippleAnimation();
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            //设备离线
            first = true;
            STATE = 0;
            STATEGATEWAY = 0;
            ltTodayuse.setVisibility(View.GONE);
            ltSwitch.setVisibility(View.GONE);
            ltCountdown.setVisibility(View.GONE);
            ltRcbcontent.setVisibility(View.GONE);
            tvWmode.setVisibility(View.GONE);
            ivSwitch.setImageResource(GetImageUtils.getImage(databean.getCategory(),databean.getProtoInfo()));
            ivSwitch.setEnabled(false);
        } else {
            STATEGATEWAY = 1;
            //网关在线
            ivSwitch.setImageResource(GetImageUtils.getImage(databean.getCategory(),databean.getProtoInfo()));
            if (deviceObject.getState() != null) {
                if (deviceObject.getState() == 1) {
                    // The first on-state after startup, a static path or going offline sets the
                    // background directly. Later ones animate only if STATE was 0, so a repeated
                    // on-state does not restart the fade.
                    if (first) {
                        ltBg.setBackgroundResource(R.color.bg_switchopen);
                        first = false;
                    } else {
                        if (STATE == 0) {
                            // ArgbEvaluator makes the animator blend each colour channel instead
                            // of counting through the raw int between the two ARGB values.
                            ValueAnimator valueAnimator = ObjectAnimator.ofInt(ltBg, "backgroundColor", 0xFF525C66, 0xFF19988F);
                            valueAnimator.setDuration(500);
                            valueAnimator.setEvaluator(new ArgbEvaluator());
                            valueAnimator.setRepeatCount(0);//0表示不重复播放，-1表示重复播放
                            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);//先正序播放，再逆序播放
                            valueAnimator.start();
                        }
                    }
                    STATE = 1;
                } else {
                    // Off mirrors on: off image, then a direct background or a fade from the on
                    // colour, and only when STATE was 1.
                    ivSwitch.setImageResource(GetImageUtils.getImageOff(databean.getCategory(),databean.getProtoInfo()));
                    if (first) {
                        ltBg.setBackgroundResource(R.color.bg_switchclose);
                        first = false;
                    } else {
                        if (STATE == 1) {
                            ValueAnimator valueAnimator = ObjectAnimator.ofInt(ltBg, "backgroundColor", 0xFF19988F, 0xFF525C66);
                            valueAnimator.setDuration(500);
                            valueAnimator.setEvaluator(new ArgbEvaluator());
                            valueAnimator.setRepeatCount(0);//0表示不重复播放，-1表示重复播放
                            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);//先正序播放，再逆序播放
                            valueAnimator.start();
                        }
                    }
                    STATE = 0;
                }
            }
            // Same substring test as setShowData; these categories show a work-mode text that also
            // decides whether the switch can be pressed.
            if ("W3QF1 W3QF3 W3RCB1 W3RCB3 W3S W3ZQF1 W3ZRCB1 W3ZQF2 W3ZRCB2".contains(databean.getCategory())) {
                tvWmode.setVisibility(View.VISIBLE);
                // wmode 0 enables the switch; any other value disables it and shows the manual
                // image. With a null wmode the text stays visible, and the switch keeps its
                // enabled state.
                if (deviceObject.getWmode() != null) {
                    if (deviceObject.getWmode() == 0) {
                        //自动模式
                        tvWmode.setText("自动模式");
                        ivSwitch.setEnabled(true);
                        ivSwitch.setImageResource(R.mipmap.switch_originstate);
                    } else {
                        //手动模式
                        tvWmode.setText("手动模式");
                        ivSwitch.setEnabled(false);
                        ivSwitch.setImageResource(R.mipmap.switch_handmode);
                    }

                    //智能模式
                    if ("W3ZQF1 W3ZRCB1 W3ZQF2 W3ZRCB2".contains(databean.getCategory())) {
                        if (deviceObject.getWmode() == 0) {
                            tvWmode.setText("自动+远程模式");
                            ivSwitch.setEnabled(true);
                            ivSwitch.setImageResource(R.mipmap.switch_originstate);
                        } else if (deviceObject.getWmode() == 1) {
                            tvWmode.setText("手动+远程模式");
                            ivSwitch.setEnabled(false);
                            ivSwitch.setImageResource(R.mipmap.switch_handmode);
                        } else if (deviceObject.getWmode() == 2) {
                            tvWmode.setText("自动+本地模式");
                            ivSwitch.setEnabled(false);
                            ivSwitch.setImageResource(R.mipmap.switch_handmode);
                        } else if (deviceObject.getWmode() == 3) {
                            tvWmode.setText("手动+本地模式");
                            ivSwitch.setEnabled(false);
                            ivSwitch.setImageResource(R.mipmap.switch_handmode);
                        }
                        // The power source is appended after " | ". Only values 0–3 add a label;
                        // null or any other value adds nothing.
                        if (deviceObject.getPsource() != null) {
                            if (deviceObject.getPsource() == 0) {
                                tvWmode.append(" | " + "市电供电");
                            } else if (deviceObject.getPsource() == 1) {
                                tvWmode.append(" | " + "交流油机供电");
                            } else if (deviceObject.getPsource() == 2) {
                                tvWmode.append(" | " + "直流油机供电");
                            } else if (deviceObject.getPsource() == 3) {
                                tvWmode.append(" | " + "电池供电");
                            }
                        }
                    }
                }
            } else {
                // Other online categories have no mode text and can always be pressed.
                tvWmode.setVisibility(View.GONE);
                ivSwitch.setEnabled(true);
            }
        }
    }

    private void setSwitch(DeviceObject deviceObject) {
        LogUtils.d("deviceObject==" + JsonUtils.parseBeantojson(deviceObject));
        // The offline overlay is shown for a null or disconnected device, matching the offline
        // branch in setBgState.
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            includeOutline.setVisibility(View.VISIBLE);
        } else {
            includeOutline.setVisibility(View.GONE);
        }
        // With homeId 0, the add icon is kept and the switch, usage, single-panel and countdown
        // views are hidden before the state is applied.
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            ltSwitch.setVisibility(View.GONE);
            ltTodayuse.setVisibility(View.GONE);
            rtSinglep.setVisibility(View.GONE);
            ltCountdown.setVisibility(View.GONE);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }
        setBgState(deviceObject);
    }
}
