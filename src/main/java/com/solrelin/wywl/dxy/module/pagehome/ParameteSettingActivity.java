/*
 * Lets the user edit a device's parameters and return them as JSON: a voltage window, a current
 * limit, two on/off switches, four state flags and a self-check setting. initData parses the
 * device passed in the "data" extra and picks default ranges from its category and protocol text.
 * It then overrides those defaults with any stored devParams, or builds an empty parameter object.
 * Two custom sliders write the Progress fields through their listeners, and the plain SeekBars
 * under them mirror those values. On save the bean is refilled from the fields and checkboxes;
 * with a nonzero homeId it is sent through the presenter and returned after onSuccess, otherwise
 * it is returned at once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.E1DevparamsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SeekBarPressure;
import com.solrelin.wywl.dxy.view.SeekBarPressureOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParameteSettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Used both to launch CheckSelfActivity and to recognise its result in onActivityResult.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.seekBar)
    SeekBarPressure seekBarPressure;
    @BindView(R.id.seekbar_bg)
    SeekBar seekbarBg;
    @BindView(R.id.seekBarAn)
    SeekBarPressureOne seekBarPressureAn;
    @BindView(R.id.seekbar_bgan)
    SeekBar seekbarBgan;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;//电压
    @BindView(R.id.tv_prean)
    TextView tvPrean;//电流
    @BindView(R.id.tv_resetdianya)
    TextView tvResetdianya;
    @BindView(R.id.tv_resetdianliu)
    TextView tvResetdianliu;
    @BindView(R.id.cb_showdy)
    CheckBox cbShowdy;
    @BindView(R.id.cb_showdl)
    CheckBox cbShowdl;
    @BindView(R.id.cb_showgl)
    CheckBox cbShowgl;
    @BindView(R.id.cb_showwd)
    CheckBox cbShowwd;
    @BindView(R.id.cb_dy)
    CheckBox cbDy;
    @BindView(R.id.cb_dl)
    CheckBox cbDl;
    @BindView(R.id.tv_checkselef)
    TextView tvCheckselef;
    @BindView(R.id.lt_checkself)
    LinearLayout ltCheckself;
    @BindView(R.id.lt_wd)
    LinearLayout ltWd;


    /**
     * Low and high ends of the voltage window in volts, shown as "low V-high V" and saved as the
     * two-entry voltage value list.
     */
    private int ProgressLow;
    private int ProgressHight;
    /**
     * Chosen current limit in amps; it starts at MaxAn and is saved as the single current value.
     */
    private int ProgressLowAn;
    /**
     * Top of the current slider range, taken from the protocol text in getDefaultMaxAn and also
     * used as the reset value.
     */
    private int MaxAn;
    /**
     * The parameter object being edited: parsed from devParams, built empty when devParams is
     * empty, or replaced by the self-check result.
     */
    private E1DevparamsBean e1DevparamsBean;
    private DeviceDateBean databean;
    private Context context;
    private String devparams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_parameteset;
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
    public void hideLoading() {
        hideLoaddialog();
    }

    //默认电压范围和最大安培数
    @SuppressLint("SetTextI18n")
    private void getDefaultMaxAn(String proto) {
        // QF3 and RCB3 get 342–418 V, every other category gets 198–242 V; the voltage reset in
        // onViewClick repeats the same values.
        if (databean.getCategory().equals("QF3")||databean.getCategory().equals("RCB3")) {
            ProgressLow = 342;
            ProgressHight = 418;
        } else {
            ProgressLow = 198;
            ProgressHight = 242;
        }
        // The first match wins, so order matters: "120" is tested before "20" because text such as
        // "X-120" also contains "20" and would otherwise give 20. Text matching none of the
        // numbers gives 63.
        if (proto.contains("120")) {
            MaxAn = 120;
        } else if (proto.contains("32")) {
            MaxAn = 32;
        } else if (proto.contains("63")) {
            MaxAn = 63;
        } else if (proto.contains("80")) {
            MaxAn = 80;
        } else if (proto.contains("100")) {
            MaxAn = 100;
        } else if (proto.contains("20")) {
            MaxAn = 20;
        } else {
            MaxAn = 63;
        }
        LogUtils.d("MaxAn=" + MaxAn);
        // The current limit starts at the maximum, and initData may overwrite it with a stored
        // value. Both current bars get the same maximum so their progress values share one scale.
        ProgressLowAn = MaxAn;
        seekbarBgan.setMax(MaxAn);
        seekBarPressureAn.setMaxProgress(MaxAn);

    }

    //当前安培数
    @SuppressLint("SetTextI18n")
    private void setCurrentAn() {
        seekbarBgan.setProgress(ProgressLowAn);
        tvPrean.setText(UIUtils.getString(context, R.string.current) + ProgressLowAn + "A");
    }

    @SuppressLint("SetTextI18n")
    private void setCurrentDY() {
        // Primary progress marks the low end and secondary progress the high end, so the plain bar
        // shades the window between, e.g. 198 and 242.
        seekbarBg.setProgress(ProgressLow);
        seekbarBg.setSecondaryProgress(ProgressHight);
        tvPressure.setText("当前 " + ProgressLow + "V-" + ProgressHight + "V");
    }

    /**
     * Puts the current limit on the slider, refreshes the label, then lets slider moves update
     * ProgressLowAn. initData calls it only after stored values are loaded, so the thumb starts at
     * the final value.
     */
    private void setSeekBarAnListener() {
        seekBarPressureAn.setProgressLow(ProgressLowAn);
        setCurrentAn();
        // Returning true consumes every touch, so this plain SeekBar cannot be dragged and changes
        // only through setCurrentAn.
        seekbarBgan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });
        seekBarPressureAn.setOnSeekBarChangeListener(new SeekBarPressureOne.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressureOne seekBarPressureOne, double progress) {
                // The progress is truncated to whole amps, e.g. 31.8 becomes 31.
                ProgressLowAn = (int) progress;
                setCurrentAn();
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
     * Same as setSeekBarAnListener, but for the two-thumb voltage slider and its mirror bar.
     */
    private void setSeekBarListener() {
        seekBarPressure.setProgressLow(ProgressLow);
        seekBarPressure.setProgressHigh(ProgressHight);

        setCurrentDY();
        seekbarBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("ACETEST", "监听");
                return true;
            }
        });
        seekBarPressure.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // Both ends are truncated to whole volts, and setCurrentDY redraws the mirror bar
                // and label on every move.
                ProgressLow = (int) progressLow;
                ProgressHight = (int) progressHigh;
                setCurrentDY();
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    @Override
    protected void initData() {

        // When the device carries no devParams, e1DevparamsBean stays null and the else branch
        // below builds a default one.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (!TextUtils.isEmpty((devparams = databean.getDevParams()))) {
            e1DevparamsBean = JsonUtils.parseJsonToBean(devparams, E1DevparamsBean.class);
            LogUtils.d("devparams===" + devparams);
        }
        // Defaults are set before stored values are read so that stored values overwrite them; a
        // voltage list with only one entry replaces only the low end.
        getDefaultMaxAn(databean.getProtoInfo());

        // The self-check row shows only for RCB1 and RCB3; the lt_wd row shows for RCB1, RCB3, QF1
        // and QF3; any other category hides both.
        switch (databean.getCategory()) {
            case "RCB1":
                ltCheckself.setVisibility(View.VISIBLE);
                ltWd.setVisibility(View.VISIBLE);
                break;
            case "RCB3":
                ltCheckself.setVisibility(View.VISIBLE);
                ltWd.setVisibility(View.VISIBLE);
                break;
            case "QF1":
            case "QF3":
                ltCheckself.setVisibility(View.GONE);
                ltWd.setVisibility(View.VISIBLE);
                break;
            default:
                ltCheckself.setVisibility(View.GONE);
                ltWd.setVisibility(View.GONE);
                break;
        }


        // A switcher or state value of exactly 1 checks its box; any other value, or a missing
        // sub-object, leaves it unchecked.
        if (e1DevparamsBean != null) {
            if (e1DevparamsBean.getVoltage() != null && e1DevparamsBean.getVoltage().getValue() != null && e1DevparamsBean.getVoltage().getValue().size() > 0) {
                ProgressLow = e1DevparamsBean.getVoltage().getValue().get(0);
            }
            if (e1DevparamsBean.getVoltage() != null && e1DevparamsBean.getVoltage().getValue() != null && e1DevparamsBean.getVoltage().getValue().size() > 1) {
                ProgressHight = e1DevparamsBean.getVoltage().getValue().get(1);
            }
            if (e1DevparamsBean.getCurrent() != null && e1DevparamsBean.getCurrent().getValue() != null && e1DevparamsBean.getCurrent().getValue().size() > 0) {
                ProgressLowAn = e1DevparamsBean.getCurrent().getValue().get(0);
            }

            if (e1DevparamsBean.getVoltage() != null && e1DevparamsBean.getVoltage().getSwitcher() == 1) {
                cbDy.setChecked(true);
            } else {
                cbDy.setChecked(false);
            }
            if (e1DevparamsBean.getCurrent() != null && e1DevparamsBean.getCurrent().getSwitcher() == 1) {
                cbDl.setChecked(true);
            } else {
                cbDl.setChecked(false);
            }
            if (e1DevparamsBean.getCheck() != null && e1DevparamsBean.getCheck().getSwitcher() == 1) {
                // A check switcher of 1 shows the launch text; any other value, or no check
                // object, shows the shut text.
                tvCheckselef.setText(UIUtils.getString(context, R.string.launch));
            } else {
                tvCheckselef.setText(UIUtils.getString(context, R.string.shut));
            }
            if (e1DevparamsBean.getAState() == 1) {
                cbShowdl.setChecked(true);
            } else {
                cbShowdl.setChecked(false);
            }
            if (e1DevparamsBean.getVState() == 1) {
                cbShowdy.setChecked(true);
            } else {
                cbShowdy.setChecked(false);
            }
            if (e1DevparamsBean.getWState() == 1) {
                cbShowgl.setChecked(true);
            } else {
                cbShowgl.setChecked(false);
            }
            if (e1DevparamsBean.getTState() == 1) {
                cbShowwd.setChecked(true);
            } else {
                cbShowwd.setChecked(false);
            }

        } else {
            // The new bean has empty value lists that save fills in. TState is set to 0 while all
            // four boxes are checked, but save rewrites every state from its checkbox. A check
            // object with switcher 0 and D 1 is added only for RCB1 and RCB3.
            e1DevparamsBean = new E1DevparamsBean();
            E1DevparamsBean.VoltageBean voltageBean = new E1DevparamsBean.VoltageBean();
            voltageBean.setValue(new ArrayList<Integer>());
            e1DevparamsBean.setVoltage(voltageBean);
            e1DevparamsBean.setAState(1);
            e1DevparamsBean.setVState(1);
            e1DevparamsBean.setWState(1);
            e1DevparamsBean.setTState(0);
            E1DevparamsBean.CurrentBean currentBean = new E1DevparamsBean.CurrentBean();
            currentBean.setValue(new ArrayList<Integer>());
            e1DevparamsBean.setCurrent(currentBean);
            if (databean.getCategory().equals("RCB1") || databean.getCategory().equals("RCB3")) {
                E1DevparamsBean.CheckBean checkBean = new E1DevparamsBean.CheckBean();
                checkBean.setSwitcher(0);
                checkBean.setM(0);
                checkBean.setH(0);
                checkBean.setD(1);
                e1DevparamsBean.setCheck(checkBean);
            }
            cbShowdl.setChecked(true);
            cbShowdy.setChecked(true);
            cbShowgl.setChecked(true);
            cbShowwd.setChecked(true);
        }

        // Both slider setups run after all values are final, so each thumb starts at the stored or
        // default position.
        setSeekBarListener();

        setSeekBarAnListener();
        setCurrentDY();

    }

    @Override
    protected void initView() {
        // initData and the click handlers read context for string lookups, and it is assigned
        // here.
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(ParameteSettingActivity.this, R.string.parameterset));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.save));
        // Sends clicks on the two reset links and the self-check row to onViewClick.
        ViewUtils.setOnClickListeners(ParameteSettingActivity.this, tvResetdianya,tvResetdianliu,ltCheckself);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Refills the bean from the current fields and checkboxes, then either uploads it or
            // returns it to the caller.
            case R.id.title_right://保存，上传服务器
                if (e1DevparamsBean != null) {
                    // The voltage and current sub-objects can be missing, for example after a
                    // self-check result replaced the bean, so they are created before use.
                    if (e1DevparamsBean.getVoltage()==null){
                        E1DevparamsBean.VoltageBean voltageBean = new E1DevparamsBean.VoltageBean();
                        voltageBean.setValue(new ArrayList<Integer>());
                        e1DevparamsBean.setVoltage(voltageBean);
                    }
                    if (e1DevparamsBean.getCurrent()==null){
                        E1DevparamsBean.CurrentBean currentBean = new E1DevparamsBean.CurrentBean();
                        currentBean.setValue(new ArrayList<Integer>());
                        e1DevparamsBean.setCurrent(currentBean);
                    }
                    if (e1DevparamsBean.getVoltage()==null){
                        E1DevparamsBean.VoltageBean voltageBean = new E1DevparamsBean.VoltageBean();
                        voltageBean.setValue(new ArrayList<Integer>());
                        e1DevparamsBean.setVoltage(voltageBean);
                    }
                    if (cbDy.isChecked()) {
                        e1DevparamsBean.getVoltage().setSwitcher(1);
                    } else {
                        e1DevparamsBean.getVoltage().setSwitcher(0);
                    }
                    if (e1DevparamsBean.getVoltage().getValue() == null) {
                        e1DevparamsBean.getVoltage().setValue(new ArrayList<Integer>());
                    }
                    // Clearing first makes the list hold exactly [low, high], e.g. [198, 242],
                    // whatever was stored before.
                    e1DevparamsBean.getVoltage().getValue().clear();
                    e1DevparamsBean.getVoltage().getValue().add(ProgressLow);
                    e1DevparamsBean.getVoltage().getValue().add(ProgressHight);
                    e1DevparamsBean.getVoltage().setUnit("V");
                    if (cbDl.isChecked()) {
                        e1DevparamsBean.getCurrent().setSwitcher(1);
                    } else {
                        e1DevparamsBean.getCurrent().setSwitcher(0);
                    }
                    if (cbShowdl.isChecked()) {
                        e1DevparamsBean.setAState(1);
                    } else {
                        e1DevparamsBean.setAState(0);
                    }
                    if (cbShowdy.isChecked()) {
                        e1DevparamsBean.setVState(1);
                    } else {
                        e1DevparamsBean.setVState(0);
                    }
                    if (cbShowgl.isChecked()) {
                        e1DevparamsBean.setWState(1);
                    } else {
                        e1DevparamsBean.setWState(0);
                    }
                    if (cbShowwd.isChecked()) {
                        e1DevparamsBean.setTState(1);
                    } else {
                        e1DevparamsBean.setTState(0);
                    }
                    if (e1DevparamsBean.getCurrent().getValue() == null) {
                        e1DevparamsBean.getCurrent().setValue(new ArrayList<Integer>());
                    }
                    // The current list always ends up with one entry, the chosen limit.
                    e1DevparamsBean.getCurrent().getValue().clear();
                    e1DevparamsBean.getCurrent().getValue().add(ProgressLowAn);
                    e1DevparamsBean.getCurrent().setUnit("A");
                    // A device with a nonzero homeId is saved to the server; the return skips the
                    // immediate finish, and onSuccess returns the result later. id and homeId go
                    // as strings, and devParams goes as a nested JSON string.
                    if (databean.getHomeId()!=0){
                        Map<String,Object>map=new HashMap<>();
                        map.put("devNo",databean.getDevNo());
                        map.put("id",databean.getId()+"");
                        map.put("homeId",databean.getHomeId()+"");
                        map.put("devParams",JsonUtils.parseBeantojson(e1DevparamsBean));
                        myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                        return;
                    }
                    // With homeId 0 nothing is uploaded; the caller receives the JSON and handles
                    // it.
                    Intent intent = new Intent();
                    intent.putExtra("devParams", JsonUtils.parseBeantojson(e1DevparamsBean));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_resetdianliu://恢复默认
                // Resetting puts the limit back to the protocol maximum and turns the current
                // switch off.
                ProgressLowAn = MaxAn;
                setCurrentAn();
                seekBarPressureAn.setProgressLow(ProgressLowAn);//恢复默认
                cbDl.setChecked(false);
                break;
            case R.id.tv_resetdianya:
                // Uses the same category ranges as getDefaultMaxAn.
                if (databean.getCategory().equals("QF3")||databean.getCategory().equals("RCB3")) {
                    ProgressLow = 342;
                    ProgressHight = 418;
                } else {
                    ProgressLow = 198;
                    ProgressHight = 242;
                }
                seekBarPressure.setProgressLow(ProgressLow);
                seekBarPressure.setProgressHigh(ProgressHight);
                setCurrentDY();
                cbDy.setChecked(false);
                break;
            case R.id.lt_checkself://自检
                Intent intent = new Intent(ParameteSettingActivity.this, CheckSelfActivity.class);
                // The whole current bean is passed; whatever comes back replaces it in
                // onActivityResult.
                intent.putExtra("data", JsonUtils.parseBeantojson(e1DevparamsBean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            // Replacing the whole bean loses nothing the user set here, because save rewrites
            // voltage, current and the state flags from the fields and checkboxes.
            e1DevparamsBean = JsonUtils.parseJsonToBean(data.getStringExtra("devParams"), E1DevparamsBean.class);
            LogUtils.d("e1DevparamsBean=" + data.getStringExtra("devParams"));
            if (e1DevparamsBean.getCheck() != null && e1DevparamsBean.getCheck().getSwitcher() == 1) {
                tvCheckselef.setText(UIUtils.getString(context, R.string.launch));
            } else {
                tvCheckselef.setText(UIUtils.getString(context, R.string.shut));
            }
        }

    }

    @Override
    public void onSuccess(int w, Object o) {
        // Only the set-params response finishes the screen, returning the bean that was uploaded;
        // other success codes do nothing here.
        if(w==HttpConstants.CODE_SETPARAMS){
            UIUtils.showToast(UIUtils.getString(context,R.string.savesuccess));
            Intent intent = new Intent();
            intent.putExtra("devParams", JsonUtils.parseBeantojson(e1DevparamsBean));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onfailed(int w, String message) {
        // On failure the screen stays open with the message shown, so the user can retry the save.
        UIUtils.showToast(message);
    }
}
