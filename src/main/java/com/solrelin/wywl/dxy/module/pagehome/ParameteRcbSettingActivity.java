/*
 * Lets the user edit seven protection settings of one device, each a warn/action pair plus a mode,
 * and sends them to the server through the presenter. initData reads a DeviceDateBean from the
 * "data" extra and copies its devParams JSON (RCBdevparams) into the
 * ProgressLow/ProgressHight/statusValue fields. Those fields are the shared state: seek bar
 * listeners, reset buttons and the mode popup all write them, and setParamsData reads them. Bars
 * 2, 4, 6 and 7 show values shifted down by a fixed offset, and their listeners add it back.
 * Saving builds a fresh RCBdevparams, and onSuccess returns its JSON as the activity result.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.RCBdevparams;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SeekBarPressure;
import com.solrelin.wywl.dxy.view.SeekBarPressureOne;

import java.util.HashMap;
import java.util.Map;

public class ParameteRcbSettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements
        HomeDataContract.View {
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_reset2)
    TextView tvReset2;
    @BindView(R.id.tv_reset3)
    TextView tvReset3;
    @BindView(R.id.tv_reset4)
    TextView tvReset4;
    @BindView(R.id.tv_reset5)
    TextView tvReset5;
    @BindView(R.id.tv_reset6)
    TextView tvReset6;
    @BindView(R.id.tv_reset7)
    TextView tvReset7;
    @BindView(R.id.seekBar)
    SeekBarPressure seekBar;
    @BindView(R.id.seekbar_bg)
    SeekBar seekbarBg;
    @BindView(R.id.seekBar2)
    SeekBarPressure seekBar2;
    @BindView(R.id.seekbar_bg2)
    SeekBar seekbarBg2;
    @BindView(R.id.seekBar3)
    SeekBarPressure seekBar3;
    @BindView(R.id.seekbar_bg3)
    SeekBar seekbarBg3;
    @BindView(R.id.seekBar4)
    SeekBarPressure seekBar4;
    @BindView(R.id.seekbar_bg4)
    SeekBar seekbarBg4;
    @BindView(R.id.seekBar5)
    SeekBarPressure seekBar5;
    @BindView(R.id.seekbar_bg5)
    SeekBar seekbarBg5;
    @BindView(R.id.seekBar6)
    SeekBarPressureOne seekBar6;
    @BindView(R.id.seekbar_bg6)
    SeekBar seekbarBg6;
    @BindView(R.id.seekBar7)
    SeekBarPressure seekBar7;
    @BindView(R.id.seekbar_bg7)
    SeekBar seekbarBg7;

    @BindView(R.id.tv_huifuzhi)
    TextView tvHuifuzhi;
    @BindView(R.id.tv_huifuzhi2)
    TextView tvHuifuzhi2;
    @BindView(R.id.tv_huifuzhi3)
    TextView tvHuifuzhi3;
    @BindView(R.id.tv_huifuzhi4)
    TextView tvHuifuzhi4;
    @BindView(R.id.tv_huifuzhi5)
    TextView tvHuifuzhi5;
    @BindView(R.id.tv_huifuzhi6)
    TextView tvHuifuzhi6;
    @BindView(R.id.tv_huifuzhi7)
    TextView tvHuifuzhi7;
    @BindView(R.id.lt_zhuanye)
    LinearLayout ltZhuanye;
    private Context context;

    /**
     * Each Max is the top of a group's range in real units. setMax subtracts that group's offset
     * so every bar starts at 0; for example Max2 300 minus 220 gives a bar of 0..80.
     */
    private int Max = 220;//最大值
    private int Max2 = 300;//最大值
    private int Max3 = 100;//最大值
    private int Max4 = 94;//最大值
    private int Max5 = 30;//最大值
    private int Max6 = 630;//最大值
    private int Max7 = 110880;//最大值
    /**
     * The low/high pairs are held in real units, not bar units. The initial numbers equal what the
     * reset buttons restore, and setParamsData sends them when the device has no saved params.
     */
    private double ProgressLow = 160;//低值
    private double ProgressHight = 180;//高值
    private double ProgressLow2 = 260;//低值
    private double ProgressHight2 = 275;//高值
    private double ProgressLow3 = 75;//低值
    private double ProgressHight3 = 80;//高值
    private double ProgressLow4 = 60;//低值
    private double ProgressHight4 = 79;//高值
    private double ProgressLow5 = 10;//低值
    private double ProgressHight5 = 24;//高值
    /**
     * Group 6 keeps a single value, matching the single-thumb SeekBarPressureOne and the IA bean,
     * which only receives an action value.
     */
    private double ProgressHight6 = 441;//高值
    private double ProgressLow7 = 15246;//低值
    private double ProgressHight7 = 20790;//高值

    /**
     * Mode codes: 1 is shown as methods[0] and 3 as methods[1]. The picker maps value 0 to 1 and
     * any other value to 3.
     */
    private int statusValue = 3;//状态值
    private int statusValue2 = 3;//状态值
    private int statusValue3 = 3;//状态值
    private int statusValue4 = 3;//状态值
    private int statusValue5 = 3;//状态值
    private int statusValue6 = 3;//状态值
    private int statusValue7 = 3;//状态值
    @BindView(R.id.qianyayaset)
    TextView qianyayaset;
    @BindView(R.id.guoyaset)
    TextView guoyaset;
    @BindView(R.id.wenduset)
    TextView wenduset;
    @BindView(R.id.guozaiset)
    TextView guozaiset;
    @BindView(R.id.loudianset)
    TextView loudianset;
    @BindView(R.id.shunshiset)
    TextView shunshiset;
    @BindView(R.id.guogonglvset)
    TextView guogonglvset;
    private CommonPopupWindow timePopupWindow;
    private NumberPickerView pickerNumber;
    /**
     * Last scroll state reported by the picker; the confirm button acts only while it is 0.
     */
    private int ScrollState;
    /**
     * Index order is the picker value: 0 maps to mode 1 and 1 maps to mode 3, both here and in
     * setMethod.
     */
    private String[] methods = {"预警", "预警+脱扣"};
    private DeviceDateBean databean;
    /**
     * Holds the params last parsed or built. onSuccess serializes this same object into the
     * result, so it must be the one that was just sent.
     */
    private RCBdevparams e1DevparamsBean;

    @BindView(R.id.iv_zhuanye)
    ImageView ivZhuanye;
    @BindView(R.id.lt4)
    LinearLayout lt4;
    @BindView(R.id.lt5)
    LinearLayout lt5;
    @BindView(R.id.lt6)
    LinearLayout lt6;
    @BindView(R.id.lt7)
    LinearLayout lt7;
    /**
     * Expanded state of rows lt4..lt7. It starts false, matching initData hiding those rows, and
     * each lt_zhuanye click flips it.
     */
    private boolean More;
    private String devparams;//参数值
    /**
     * True only between the automatic save in initData and its success; the title-bar save clears
     * it so a user save closes the screen.
     */
    private boolean defaultsSaving;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_parametesetrcb;
    }

    @Override
    protected void initData() {
        // Needs the "data" extra to hold DeviceDateBean JSON. databean is read again in
        // setParamsData for devNo, id and homeId.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        LogUtils.d("databean=" + JsonUtils.parseBeantojson(databean));
        devparams = databean.getDevParams();
        LogUtils.d("devparams=" + devparams);
        if (null != devparams) {
            e1DevparamsBean = JsonUtils.parseJsonToBean(devparams, RCBdevparams.class);
            // UnderV is mapped the other way round from the rest: action goes to the low thumb and
            // warn to the high one. setParamsData writes them back the same way, so a load/save
            // round trip keeps each value in its slot.
            ProgressLow = e1DevparamsBean.getUnderV().getAction();
            ProgressHight = e1DevparamsBean.getUnderV().getWarn();
            statusValue = e1DevparamsBean.getUnderV().getMode();

            ProgressLow2 = e1DevparamsBean.getOverV().getWarn();
            ProgressHight2 = e1DevparamsBean.getOverV().getAction();
            statusValue2 = e1DevparamsBean.getOverV().getMode();

            ProgressLow3 = e1DevparamsBean.getT().getWarn();
            ProgressHight3 = e1DevparamsBean.getT().getAction();
            statusValue3 = e1DevparamsBean.getT().getMode();

            ProgressLow4 = e1DevparamsBean.getOverA().getWarn();
            ProgressHight4 = e1DevparamsBean.getOverA().getAction();
            statusValue4 = e1DevparamsBean.getOverA().getMode();

            ProgressLow5 = e1DevparamsBean.getLeakA().getWarn();
            ProgressHight5 = e1DevparamsBean.getLeakA().getAction();
            statusValue5 = e1DevparamsBean.getLeakA().getMode();

            // IA carries only an action value, so only ProgressHight6 is loaded and the group has
            // no low value.
            ProgressHight6 = e1DevparamsBean.getIA().getAction();
            statusValue6 = e1DevparamsBean.getIA().getMode();

            ProgressLow7 = e1DevparamsBean.getOverW().getWarn();
            ProgressHight7 = e1DevparamsBean.getOverW().getAction();
            statusValue7 = e1DevparamsBean.getOverW().getMode();
        } else {
            // With no saved parameters, the defaults are sent to the server at once. If that save
            // succeeds with request code 55, onSuccess sets the result but keeps the screen open
            // so the user can still edit.
            defaultsSaving = true;
            setParamsData();
        }
        // The four extra rows start hidden, consistent with More being false; lt_zhuanye toggles
        // them.
        lt4.setVisibility(View.GONE);
        lt5.setVisibility(View.GONE);
        lt6.setVisibility(View.GONE);
        lt7.setVisibility(View.GONE);
        setMethod();
        // setMax must come before the setSeekBarListener calls. Android's SeekBar clamps
        // setProgress to its current max, which defaults to 100, so a value like 160 set earlier
        // would be cut to 100.
        setMax();
        setSeekBarListener();
        setSeekBarListener2();
        setSeekBarListener3();
        setSeekBarListener4();
        setSeekBarListener5();
        setSeekBarListener6();
        setSeekBarListener7();
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.parameterset));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context,R.string.save));
        // Clicks from these views all arrive in onViewClick and are told apart by view id.
        ViewUtils.setOnClickListeners(this, ltZhuanye, tvReset, tvReset2, tvReset3, tvReset4, tvReset5, tvReset6, tvReset7, qianyayaset, guoyaset, wenduset, guozaiset, loudianset, shunshiset, guogonglvset);
    }


    /**
     * Gives each background SeekBar and its custom bar the same range, Max minus offset. The
     * offset is passed as the default start on the bars that use one. Example for group 7: 110880
     * - 13860 = 97020 steps.
     */
    private void setMax() {
        seekbarBg.setMax(Max);
        seekBar.setMaxProgress(Max);

        // Over-voltage shows 220..300 as 0..80, so a bar value of 40 means 260.
        seekbarBg2.setMax(Max2-220);
        seekBar2.setMaxProgress(Max2-220);
        seekBar2.setDefaultStart(220);

        seekbarBg3.setMax(Max3);
        seekBar3.setMaxProgress(Max3);
        seekBar3.setUnit("℃");

        // 31..94 is shown as 0..63.
        seekbarBg4.setMax(Max4-31);
        seekBar4.setMaxProgress(Max4-31);
        seekBar4.setDefaultStart(31);

        seekbarBg5.setMax(Max5);
        seekBar5.setMaxProgress(Max5);
        seekBar5.setUnit("mA");

        // 315..630 is shown as 0..315 on the single-thumb bar.
        seekbarBg6.setMax(Max6-315);
        seekBar6.setMaxProgress(Max6-315);
        seekBar6.setDefaultStart(315);

        seekbarBg7.setMax(Max7-13860);
        seekBar7.setMaxProgress(Max7-13860);
        seekBar7.setUnit("W");
        seekBar7. setDefaultStart(13860);
    }

    /**
     * Writes each mode's label into its row. A mode that is neither 1 nor 3 leaves that row's text
     * as it was.
     */
    private void setMethod() {
        if (statusValue == 1) {
            qianyayaset.setText(methods[0]);
        } else if (statusValue == 3) {
            qianyayaset.setText(methods[1]);
        }

        if (statusValue2 == 1) {
            guoyaset.setText(methods[0]);
        } else if (statusValue2 == 3) {
            guoyaset.setText(methods[1]);
        }

        if (statusValue3 == 1) {
            wenduset.setText(methods[0]);
        } else if (statusValue3 == 3) {
            wenduset.setText(methods[1]);
        }

        if (statusValue4 == 1) {
            guozaiset.setText(methods[0]);
        } else if (statusValue4 == 3) {
            guozaiset.setText(methods[1]);
        }

        if (statusValue5 == 1) {
            loudianset.setText(methods[0]);
        } else if (statusValue5 == 3) {
            loudianset.setText(methods[1]);
        }
        if (statusValue6 == 1) {
            shunshiset.setText(methods[0]);
        } else if (statusValue6 == 3) {
            shunshiset.setText(methods[1]);
        }
        if (statusValue7 == 1) {
            guogonglvset.setText(methods[0]);
        } else if (statusValue7 == 3) {
            guogonglvset.setText(methods[1]);
        }
    }
    /**
     * Builds a new RCBdevparams from the current fields and posts it; the result comes back in
     * onSuccess or onfailed. Because it only reads fields, it can run before the bars are set up,
     * as it does in initData, where the initial defaults are sent.
     */
    private void setParamsData() {
        //发送设备参数
        e1DevparamsBean = new RCBdevparams();
        RCBdevparams.LeakABean leakBean = new  RCBdevparams.LeakABean();
        leakBean.setMode(statusValue5);
        leakBean.setAction(ProgressHight5);
        leakBean.setWarn(ProgressLow5);
        e1DevparamsBean.setLeakA(leakBean);

        RCBdevparams.OverABean overABean = new  RCBdevparams.OverABean();
        overABean.setMode(statusValue4);
        overABean.setAction(ProgressHight4);
        overABean.setWarn(ProgressLow4);
        e1DevparamsBean.setOverA(overABean);

        RCBdevparams.UnderVBean underVBean = new  RCBdevparams.UnderVBean();
        underVBean.setMode(statusValue);
        // Same inversion as in initData: the low thumb goes to action and the high thumb to warn.
        underVBean.setAction(ProgressLow);
        underVBean.setWarn(ProgressHight);
        e1DevparamsBean.setUnderV(underVBean);

        RCBdevparams.OverVBean overVBean = new  RCBdevparams.OverVBean();
        overVBean.setMode(statusValue2);
        overVBean.setAction(ProgressHight2);
        overVBean.setWarn(ProgressLow2);
        e1DevparamsBean.setOverV(overVBean);

        RCBdevparams.OverWBean overWBean = new  RCBdevparams.OverWBean();
        overWBean.setMode(statusValue7);
        overWBean.setAction(ProgressHight7);
        overWBean.setWarn(ProgressLow7);
        e1DevparamsBean.setOverW(overWBean);

        RCBdevparams.IABean iaBean = new  RCBdevparams.IABean();
        iaBean.setMode(statusValue6);
        // IA gets only an action value, taken from the single thumb of group 6.
        iaBean.setAction(ProgressHight6);
        e1DevparamsBean.setIA(iaBean);

        RCBdevparams.TBean tBean = new  RCBdevparams.TBean();
        tBean.setMode(statusValue3);
        tBean.setAction(ProgressHight3);
        tBean.setWarn(ProgressLow3);
        e1DevparamsBean.setT(tBean);

        // The three state flags are set to 1 on every save, whatever the device reported.
        e1DevparamsBean.setAState(1);
        e1DevparamsBean.setVState(1);
        e1DevparamsBean.setWState(1);
        LogUtils.d("e1DevparamsBean=" + JsonUtils.parseBeantojson(e1DevparamsBean));

        //发送
        Map<String, String> map = new HashMap<>();
        // The map holds strings only, so id and homeId are turned into text by concatenating with
        // "".
        map.put("devNo", databean.getDevNo());
        map.put("id", databean.getId() + "");
        map.put("homeId", databean.getHomeId() + "");
        map.put("devParams", JsonUtils.parseBeantojson(e1DevparamsBean));
        // The whole map is serialized again, so devParams travels as a JSON string inside the
        // outer JSON body.
        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));

    }
    /**
     * Pushes the current low/high into the custom bar and the background bar, then registers the
     * change listener. Reset clicks call it again to redraw after changing the fields.
     */
    private void setSeekBarListener() {
//   自定义低和高的对应的值a,b
        seekBar.setProgressLow(ProgressLow);
        seekBar.setProgressHigh(ProgressHight);
        seekbarBg.setProgress((int) ProgressLow);
        seekbarBg.setSecondaryProgress((int) ProgressHight);
        // The background bar swallows every touch, so only the custom bar can change values. The
        // background bar only mirrors them: primary progress is low and secondary is high.
        seekbarBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // Values are cut to whole numbers; 160.7 becomes 160.
                ProgressLow = (int) progressLow;
                ProgressHight = (int) progressHigh;
                seekbarBg.setProgress((int) ProgressLow);
                seekbarBg.setSecondaryProgress((int) ProgressHight);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * Same as setSeekBarListener, with everything shifted by 220; the stored default 260 shows as
     * 40 and 275 as 55.
     */
    private void setSeekBarListener2() {
//   自定义低和高的对应的值a,b
        seekBar2.setProgressLow(ProgressLow2-220);
        seekBar2.setProgressHigh(ProgressHight2-220);
        // The cast applies before the subtraction, so this is (int) ProgressLow2 minus 220.
        seekbarBg2.setProgress((int) ProgressLow2-220);
        seekbarBg2.setSecondaryProgress((int) ProgressHight2-220);
        seekbarBg2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // The bar value is truncated, then the offset is added back; for example 40.6
                // gives 40 + 220 = 260.
                ProgressLow2 = (int) progressLow+220;
                ProgressHight2 = (int) progressHigh+220;
                seekbarBg2.setProgress((int) ProgressLow2-220);
                seekbarBg2.setSecondaryProgress((int) ProgressHight2-220);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * No offset, so bar values equal the stored values directly.
     */
    private void setSeekBarListener3() {
//   自定义低和高的对应的值a,b
        seekBar3.setProgressLow(ProgressLow3);
        seekBar3.setProgressHigh(ProgressHight3);
        seekbarBg3.setProgress((int) ProgressLow3);
        seekbarBg3.setSecondaryProgress((int) ProgressHight3);
        seekbarBg3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar3.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                ProgressLow3 = (int) progressLow;
                ProgressHight3 = (int) progressHigh;
                seekbarBg3.setProgress((int) ProgressLow3);
                seekbarBg3.setSecondaryProgress((int) ProgressHight3);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * Shifted by 31: the default 60 shows as 29 and 79 as 48.
     */
    private void setSeekBarListener4() {
//   自定义低和高的对应的值a,b
        seekBar4.setProgressLow(ProgressLow4-31);
        seekBar4.setProgressHigh(ProgressHight4-31);
        seekbarBg4.setProgress((int) ProgressLow4-31);
        seekbarBg4.setSecondaryProgress((int) ProgressHight4-31);
        seekbarBg4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar4.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // A bar value of 29 stores 29 + 31 = 60.
                ProgressLow4 = (int) progressLow+31;
                ProgressHight4 = (int) progressHigh+31;
                seekbarBg4.setProgress((int) ProgressLow4-31);
                seekbarBg4.setSecondaryProgress((int) ProgressHight4-31);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * No offset here; the bar runs 0..30 as set in setMax.
     */
    private void setSeekBarListener5() {
//   自定义低和高的对应的值a,b
        seekBar5.setProgressLow(ProgressLow5);
        seekBar5.setProgressHigh(ProgressHight5);
        seekbarBg5.setProgress((int) ProgressLow5);
        seekbarBg5.setSecondaryProgress((int) ProgressHight5);
        seekbarBg5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar5.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                ProgressLow5 = (int) progressLow;
                ProgressHight5 = (int) progressHigh;
                seekbarBg5.setProgress((int) ProgressLow5);
                seekbarBg5.setSecondaryProgress((int) ProgressHight5);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * Single-value version for group 6, shifted by 315; the default 441 shows as 126. No touch
     * blocker is set on this background bar.
     */
    private void setSeekBarListener6() {
//   自定义低和高的对应的值a,b
        seekBar6.setProgressLow(ProgressHight6-315);
        seekbarBg6.setProgress((int) ProgressHight6-315);
        seekBar6.setOnSeekBarChangeListener(new SeekBarPressureOne.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBarPressureOne seekBarPressure, double progress) {
                // A bar value of 126.9 stores 126 + 315 = 441.
                ProgressHight6 = (int) progress+315;
                seekbarBg6.setProgress((int) ProgressHight6-315);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * Shifted by 13860: the default 15246 shows as 1386 and 20790 as 6930.
     */
    private void setSeekBarListener7() {
//   自定义低和高的对应的值a,b
        seekBar7.setProgressLow(ProgressLow7-13860);
        seekBar7.setProgressHigh(ProgressHight7-13860);
        seekbarBg7.setProgress((int) ProgressLow7-13860);
        seekbarBg7.setSecondaryProgress((int) ProgressHight7-13860);
        seekbarBg7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//自己做点击的情况,添加监听，不让其可以点击
                Log.d("ACETEST", "监听");
                return true;//不给点击,消费事件
            }
        });
        seekBar7.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // A bar value of 1386 stores 1386 + 13860 = 15246.
                ProgressLow7 = (int) progressLow+13860;
                ProgressHight7 = (int) progressHigh+13860;
                seekbarBg7.setProgress((int) ProgressLow7-13860);
                seekbarBg7.setSecondaryProgress((int) ProgressHight7-13860);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }



    /**
     * Shows a bottom popup with a picker over methods for the row given by index (0..6), and
     * writes the chosen mode back to that row's statusValue and label.
     */
    private void setSelectTimePopupWindow(int index) {
        // The popup is created once and reused. Its click listeners are attached again on every
        // call, so the index captured by the confirm button always matches the row that opened it.
        if (timePopupWindow == null) {
            timePopupWindow = new CommonPopupWindow(this, R.layout.repair_select_one);
        }
        timePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View customView = timePopupWindow.getMenuView();
        TextView tvCancle = customView.findViewById(R.id.tv_cancle);
        ImageView ivClose = customView.findViewById(R.id.iv_close);
        TextView btStart = customView.findViewById(R.id.bt_start);
        tvCancle.setText(getResources().getString(R.string.chulifangshi));
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A confirm while the picker is still moving is ignored and the popup stays open,
                // so a value that is about to change is not applied.
                if (ScrollState != 0) {
                    return;
                }
                timePopupWindow.dismiss();
                // The label is taken from the picker's display text, and the mode is derived from
                // its value: 0 gives 1, anything else gives 3.
                String content = pickerNumber.getContentByCurrValue();
                switch (index) {
                    case 0:
                        if (pickerNumber.getValue() == 0) {
                            statusValue = 1;
                        } else {
                            statusValue = 3;
                        }
                        qianyayaset.setText(content);
                        break;
                    case 1:
                        if (pickerNumber.getValue() == 0) {
                            statusValue2 = 1;
                        } else {
                            statusValue2 = 3;
                        }
                        guoyaset.setText(content);
                        break;
                    case 2:
                        if (pickerNumber.getValue() == 0) {
                            statusValue3 = 1;
                        } else {
                            statusValue3 = 3;
                        }
                        wenduset.setText(content);
                        break;
                    case 3:
                        if (pickerNumber.getValue() == 0) {
                            statusValue4 = 1;
                        } else {
                            statusValue4 = 3;
                        }
                        guozaiset.setText(content);
                        break;
                    case 4:
                        if (pickerNumber.getValue() == 0) {
                            statusValue5 = 1;
                        } else {
                            statusValue5 = 3;
                        }
                        loudianset.setText(content);
                        break;
                    case 5:
                        if (pickerNumber.getValue() == 0) {
                            statusValue6 = 1;
                        } else {
                            statusValue6 = 3;
                        }
                        shunshiset.setText(content);
                        break;
                    case 6:
                        if (pickerNumber.getValue() == 0) {
                            statusValue7 = 1;
                        } else {
                            statusValue7 = 3;
                        }
                        guogonglvset.setText(content);
                        break;
                }
            }
        });
        // pickerNumber is assigned after the confirm listener that uses it. This works because
        // that listener can only fire once the popup is shown below.
        pickerNumber = customView.findViewById(R.id.picker_number);
        pickerNumber.refreshByNewDisplayedValues(methods);

        // Preselects the row's current mode. For a mode other than 1 or 3, the picker keeps
        // whatever value it had from the previous use.
        switch (index) {
            case 0:
                if (statusValue == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 1:
                if (statusValue2 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue2 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 2:
                if (statusValue3 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue3 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 3:
                if (statusValue4 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue4 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 4:
                if (statusValue5 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue5 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 5:
                if (statusValue6 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue6 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
            case 6:
                if (statusValue7 == 1) {
                    pickerNumber.setValue(0);
                } else if (statusValue7 == 3) {
                    pickerNumber.setValue(1);
                }
                break;
        }
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied when the popup is shown, however it is dismissed.
                backgroundAlpha(1f);
            }
        });
        pickerNumber.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView numberPickerView, int i) {
                ScrollState = i;
            }
        });
        // The popup is anchored at the bottom of the window, and the rest of the screen is dimmed
        // to half alpha until it is dismissed.
        timePopupWindow.showAtLocation(ltZhuanye, Gravity.BOTTOM, 0, 0);
        //设置背景灰色
        backgroundAlpha(0.5f);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_zhuanye:
                //专业参数
                if (More ^= true) {
                    //{运行态/更多}里的箭头 立在上面的（旋转180°）
                    rotateAnim(ivZhuanye, 0);
                    lt4.setVisibility(View.VISIBLE);
                    lt5.setVisibility(View.VISIBLE);
                    lt6.setVisibility(View.VISIBLE);
                    lt7.setVisibility(View.VISIBLE);

                } else {
                    //{运行态/更多}里的箭头 立在下面（旋转0°）
                    rotateAnim(ivZhuanye, 1);
                    lt4.setVisibility(View.GONE);
                    lt5.setVisibility(View.GONE);
                    lt6.setVisibility(View.GONE);
                    lt7.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_reset:
                // Resets restore the same numbers as the field initializers and then redraw both
                // bars. The row's mode is left unchanged.
                ProgressLow = 160;//低值
                ProgressHight = 180;//高值
                setSeekBarListener();
                break;
            case R.id.tv_reset2:
                ProgressLow2 = 260;//低值
                ProgressHight2 = 275;//高值
                setSeekBarListener2();
                break;
            case R.id.tv_reset3:
                ProgressLow3 = 75;//低值
                ProgressHight3 = 80;//高值
                setSeekBarListener3();
                break;
            case R.id.tv_reset4:
                ProgressLow4 = 60;//低值
                ProgressHight4 = 79;//高值
                setSeekBarListener4();
                break;
            case R.id.tv_reset5:
                ProgressLow5 = 10;//低值
                ProgressHight5 = 24;//高值
                setSeekBarListener5();
                break;
            case R.id.tv_reset6:
                ProgressHight6 = 441;//高值
                setSeekBarListener6();
                break;
            case R.id.tv_reset7:
                ProgressLow7 = 15246;//低值
                ProgressHight7 = 20790;//高值
                setSeekBarListener7();
                break;
            case R.id.qianyayaset:
                setSelectTimePopupWindow(0);
                break;
            case R.id.guoyaset:
                setSelectTimePopupWindow(1);
                break;
            case R.id.wenduset:
                setSelectTimePopupWindow(2);
                break;
            case R.id.guozaiset:
                setSelectTimePopupWindow(3);
                break;
            case R.id.loudianset:
                setSelectTimePopupWindow(4);
                break;
            case R.id.shunshiset:
                setSelectTimePopupWindow(5);
                break;
            case R.id.guogonglvset:
                setSelectTimePopupWindow(6);
                break;
            case R.id.title_right:
                // A save by the user always finishes the screen on success, even if the automatic
                // save is still pending.
                defaultsSaving = false;
                setParamsData();
                break;


        }
    }


    @Override
    public void onSuccess(int requestcode, Object data) {
        // Only the set-params request is handled; any other code is ignored.
        if (requestcode == HttpConstants.CODE_SETPARAMS) {
            UIUtils.showToast(UIUtils.getString(this, R.string.savesuccess));
            Intent intent = new Intent();
            // The caller receives the JSON of the params just sent, not anything parsed from the
            // server's data.
            intent.putExtra("devParams", JsonUtils.parseBeantojson(e1DevparamsBean));
            setResult(Activity.RESULT_OK, intent);
            // The automatic save from initData stops here, keeping the screen open with the result
            // already set.
            if (defaultsSaving) {
                defaultsSaving = false;
                return;
            }
            finish();
        }
    }

    /**
     * A failure does nothing and the screen stays open. If the automatic save fails,
     * defaultsSaving stays true until the next title-bar save sets it to false.
     */
    @Override
    public void onfailed(int requestCode, String msg) {


    }

    /**
     * @param rotate 0指上，1指下
     */
    public void rotateAnim(ImageView target, int rotate) {
        // Turns the arrow 180 degrees around its own centre: 0 to 180 when rotate is 0, and 180
        // back to 0 otherwise.
        RotateAnimation rotateAnimation = null;
        if (rotate == 0) {
            rotateAnimation = new RotateAnimation(
                    0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(
                    180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // fillAfter keeps the arrow at its final angle; without it the view would snap back once
        // the 300 ms run ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setFillAfter(true);
        target.startAnimation(rotateAnimation);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

}
