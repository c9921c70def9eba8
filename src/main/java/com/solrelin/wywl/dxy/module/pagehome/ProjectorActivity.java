/*
 * Drives a projector remote screen in two modes, chosen by whether the "data" extra is present.
 * Without it, the screen adds an infrared device: the presenter loads the brand's model list and a
 * model's action list, "next" cycles models, and confirm submits the device. In that mode each key
 * sends the matching action's cmd through the gateway named in the extras. With "data", the device
 * bean's abilities are used instead, and a key publishes that ability's topic and payload
 * templates. Every key, including the round direction pad built in initMenu, goes through
 * doByName, while presenter results arrive in onSuccess keyed by HttpConstants codes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.ActionsBean;
import com.solrelin.wywl.dxy.bean.AddIrSuccess;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RoundMenuViewTv;

import java.util.HashMap;
import java.util.Map;

/*
* 投影仪*/
public class ProjectorActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request code for DeviceSettingActivity; onActivityResult reloads the device bean only for
     * results that carry this code.
     */
    private static final int REQUESTCODE = 0x100;
    @BindView(R.id.iv_rate)
    ImageView ivRate;
    @BindView(R.id.iv_auto)
    ImageView ivAuto;
    @BindView(R.id.iv_picadd)
    ImageView ivPicadd;
    @BindView(R.id.iv_voiceadd)
    ImageView ivVoiceadd;
    @BindView(R.id.iv_voicedelete)
    ImageView ivVoicedelete;
    @BindView(R.id.iv_picdelete)
    ImageView ivPicdelete;
    @BindView(R.id.iv_before)
    ImageView ivBefore;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_video)
    TextView ivVideo;
    @BindView(R.id.iv_sun)
    ImageView ivSun;
    @BindView(R.id.iv_computer)
    TextView ivComputer;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Power toggle state. It starts false, so the first power tap sends "PJT_Off" and the next one
     * sends "PJT_On".
     */
    private boolean isSwitch;
    private String category;
    private String icon;
    private String brandEn;
    private String modelCode;
    private String tvname;
    private int cmdSeq;
    /**
     * Gateway identifiers from the extras; doIr addresses every infrared command to this gateway.
     */
    private String gatewayCategory;
    private String gatewayDevno;
    /**
     * Latest action list from CODE_ACTIONS. It is replaced each time a model's actions load, and
     * both doByName and confirm read it.
     */
    private ActionsBean actionsBean;
    /**
     * Device bean from the "data" extra or from the settings result; doByName reads its abilities
     * whenever data is non-empty.
     */
    private DeviceDateBean databean;
    /**
     * Model list from CODE_BRANDMODES; the "next" key indexes it with currentPosition - 1.
     */
    private BrandsBean brandsBean;
    private int allPosition;//总共多少个对象
    /**
     * 1-based, and kept within 1..allPosition by the "next" key once models have loaded.
     */
    private int currentPosition;//当前位置
    /**
     * Raw "data" extra; whether it is empty selects the mode in both initData and doByName.
     */
    private String data;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;
    @BindView(R.id.roundMenuView)
    RoundMenuViewTv roundMenuView;
    /**
     * Centre-button listeners are kept in fields because each one hands both of them to
     * setCoreMenu again, so both must be assigned before the centre is first drawn.
     */
    private View.OnClickListener clicklistener;
    private RoundMenuViewTv.OnStopListener stopclicklistener;


    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        // Null or empty data means a manual infrared add: the model and confirm panel is shown,
        // and two requests start, one for the brand's models and one for the actions of the passed
        // modelCode.
        if (TextUtils.isEmpty(data)) {//无数据，红外手动添加
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
            rtInclude.setVisibility(View.VISIBLE);
            // Results come back through onSuccess; keys stay silent until actions arrive, because
            // doByName returns while actionsBean is null.
            myPresenter.models(category, brandEn);
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);


        } else {//有数据

            rtInclude.setVisibility(View.GONE);
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            // If parsing fails, tvname stays unset and this code does not make the settings icon
            // visible.
            if (databean != null) {
                tvname = databean.getDevName();
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }
        }
        titleBar.titleMiddle.setText(tvname);
        // Only builds the pad and stores its listeners, so it can run before any presenter result.
        initMenu();
    }

    @Override
    protected void initView() {
        // Registers this activity for every key; taps come back through onViewClick.
        ViewUtils.setOnClickListeners(this, ivRate, ivAuto, ivPicadd, ivVoiceadd, ivVoicedelete
                , ivPicdelete, ivSwitch, ivBefore, ivStop, ivNext, ivVideo, ivSun, ivComputer
                , ivJingyin, ivCaidan, ivBack, tvConfirm, tvNext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_projector;
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_rate:
                doByName("PJT_SignalSource");
                break;
            case R.id.iv_auto:
                doByName("PJT_Auto");
                break;
            // Cycles models with wraparound: with 3 models, the position goes 2 → 3 → 1, and a new
            // action request follows each step.
            case R.id.tv_next:
                if (currentPosition < allPosition) {
                    currentPosition = currentPosition + 1;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean != null) {
                    if (brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                        // The position is 1-based, so the list index is one less; e.g. position 3
                        // reads index 2.
                        modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                        myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }
                break;
            // Submits only after a non-empty action list has loaded; otherwise the tap does
            // nothing.
            case R.id.tv_confirm:
                if (actionsBean != null) {
                    if (actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {
                        Map<String, Object> hashmap = new HashMap<>();
                        hashmap.put("category", category);
                        hashmap.put("gatewayCategory", gatewayCategory);
                        hashmap.put("gatewayNo", gatewayDevno);
                        hashmap.put("devName", tvname);
                        // The device is added without a room: an empty name and the id "0".
                        hashmap.put("roomName", "");
                        hashmap.put("roomId", 0 + "");
                        hashmap.put("icon", icon);
                        hashmap.put("homeId", ConstantData.HOOMID + "");
                        // The whole action list is sent as cmdList, and the model code comes from
                        // its first entry rather than from the modelCode field.
                        hashmap.put("cmdList", actionsBean.getData());
                        hashmap.put("Brand", brandEn);
                        hashmap.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                        myPresenter.addDeviceIr(JsonUtils.parseBeantojson(hashmap));
                    }
                }
                break;
            case R.id.iv_voicedelete:
                doByName("PJT_VolRed");
                break;
            case R.id.iv_picdelete:
                doByName("PJT_PictureRed");
                break;
            case R.id.iv_switch:
                if (isSwitch) {
                    doByName("PJT_On");
                } else {
                    doByName("PJT_Off");
                }
                // Flipped after sending, so the command sent reflects the state before the tap.
                isSwitch = !isSwitch;

                break;
            case R.id.iv_before:
                doByName("PJT_FocusAdd");
                break;
            case R.id.iv_next:
                doByName("PJT_FocusRed");
                break;
            case R.id.iv_sun:
                doByName("PJT_MCD");
                break;
            case R.id.iv_back:
                doByName("PJT_Quit");
                break;
            case R.id.iv_computer:
                doByName("PJT_Computer");
                break;
            case R.id.iv_caidan:
                doByName("PJT_Menu");
                break;
            case R.id.iv_voiceadd:
                doByName("PJT_VolAdd");
                break;
            case R.id.iv_picadd:
                doByName("PJT_PictureAdd");
                break;
            case R.id.iv_jingyin:
                doByName("PJT_Mute");
                break;
            case R.id.iv_stop:
                doByName("PJT_Pause");
                break;
            case R.id.iv_video:
                doByName("PJT_Video");
                break;
            // Opens device settings with the current bean; the edited bean or a delete flag comes
            // back in onActivityResult.
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled settings screen changes nothing.
        if (resultCode == RESULT_OK) {//返回重新加载数据
            boolean delete = data.getBooleanExtra("delete", false);
            // finish() only schedules the close, so the code below still runs for this result.
            if (delete) {//返回删除数据
                finish();
            }
            if (requestCode == REQUESTCODE) {
                String data1 = data.getStringExtra("data");
                databean = JsonUtils.parseJsonToBean(data1, DeviceDateBean.class);
                if (databean != null) {
                    titleBar.titleMiddle.setText(databean.getDevName());
                    // A homeId of 0 switches the title icon to the add icon; any other value keeps
                    // the settings icon.
                    if (databean.getHomeId() == 0) {//可手动添加
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                }
            }

        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout once the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(int type, Object obj) {
        // Model list result: stores the count and finds the 1-based position of modelCode for the
        // "next" label.
        if (type == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) obj;
            allPosition = brandsBean.getData().size();
            // With no modelCode from the extras, position 1 is shown; e.g. 5 models give a label
            // ending in "1/5".
            if (TextUtils.isEmpty(modelCode)) {//无编码
                currentPosition = 1;
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            } else {
                // The loop does not break, so if codes repeat the last match wins; with no match,
                // currentPosition and the label keep their earlier values.
                for (int i = 0; i < brandsBean.getData().size(); i++) {
                    if (brandsBean.getData().get(i).getModelCode().equals(modelCode)) {
                        currentPosition = i + 1;
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }
            }

        } else if (type == HttpConstants.CODE_ACTIONS) {
            // Stored for doByName and confirm, replacing any list loaded for an earlier model.
            actionsBean = (ActionsBean) obj;
        } else if (type == HttpConstants.CODE_ADDDEVICE) {
            // On add-device success, shows a toast, writes a refresh flag, then opens
            // CompleteActivity with the returned data as JSON.
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            SPutils.put("refresh", "refresh");
            AddIrSuccess addIrSuccess = (AddIrSuccess) obj;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(obj), "data");
            Intent intent = new Intent(ProjectorActivity.this, CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(addIrSuccess.getData()));
            UIUtils.startActivity(intent);
        }

    }

    @Override
    public void onfailed(int type, String string) {
        // Shows the presenter's error text for every failed request type.
        UIUtils.showToast(string);
    }

    @Override
    public void showLoading() {
        showLoaddialog();

    }

    /**
     * Four direction segments are added in this order: down, left, up, right. Each sends its PJT_
     * code on click and then the centre button is configured.
     */
    private void initMenu() {

        RoundMenuViewTv.RoundMenu roundMenu4 = new RoundMenuViewTv.RoundMenu();
        roundMenu4.selectSolidColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu4.strokeColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu4.solidColor = this.getResources().getColor(R.color.color_f0f1f2);
        roundMenu4.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tv_dotgray);
        roundMenu4.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While pressed, this segment's icon switches to the highlighted dot; onStop
                // switches it back to gray.
                roundMenu4.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotthem);
                doByName("PJT_Down");
            }
        };
        roundMenu4.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenu4.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenu4);
        RoundMenuViewTv.RoundMenu roundMenu1 = new RoundMenuViewTv.RoundMenu();
        roundMenu1.selectSolidColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu1.strokeColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu1.solidColor = this.getResources().getColor(R.color.color_f0f1f2);
        roundMenu1.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tv_dotgray);
        roundMenu1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenu1.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotthem);
                doByName("PJT_Left");
            }
        };
        roundMenu1.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenu1.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenu1);

        RoundMenuViewTv.RoundMenu roundMenu2 = new RoundMenuViewTv.RoundMenu();
        roundMenu2.selectSolidColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu2.strokeColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu2.solidColor = this.getResources().getColor(R.color.color_f0f1f2);
        roundMenu2.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tv_dotgray);
        roundMenu2.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenu2.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotthem);
                doByName("PJT_Up");
            }
        };
        roundMenu2.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenu2.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenu2);

        RoundMenuViewTv.RoundMenu roundMenu3 = new RoundMenuViewTv.RoundMenu();
        roundMenu3.selectSolidColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu3.strokeColor = this.getResources().getColor(R.color.colorE3E4E6);
        roundMenu3.solidColor = this.getResources().getColor(R.color.color_f0f1f2);
        roundMenu3.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.tv_dotgray);
        roundMenu3.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenu3.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotthem);
                doByName("PJT_Right");

            }
        };
        roundMenu3.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenu3.icon = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenu3);
        // Centre released: redraws the centre with the normal icon and passes the same two
        // listeners again.
        stopclicklistener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                Bitmap bitmap = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.mipmap.tv_ok);
                roundMenuView.setCoreMenu(ProjectorActivity.this.getResources().getColor(R.color.white), ProjectorActivity.this.getResources().getColor(R.color.colorE3E4E6), ProjectorActivity.this.getResources().getColor(R.color.white), 0,
                        0.4, bitmap, clicklistener, stopclicklistener);
            }
        };
        // Centre pressed: redraws the centre with the pressed icon, then sends the confirm
        // command. clicklistener is read when onStop runs, not when stopclicklistener is created,
        // so assigning it second works.
        clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmaps = BitmapFactory.decodeResource(ProjectorActivity.this.getResources(), R.mipmap.tv_oks);

                roundMenuView.setCoreMenu(ProjectorActivity.this.getResources().getColor(R.color.white), ProjectorActivity.this.getResources().getColor(R.color.colorE3E4E6), ProjectorActivity.this.getResources().getColor(R.color.white), 0,
                        0.4, bitmaps, clicklistener, stopclicklistener);
                doByName("PJT_Confirm");
            }
        };
        //设置中心按钮菜单
        roundMenuView.setCoreMenu(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.colorE3E4E6), this.getResources().getColor(R.color.white), 1,
                0.4, BitmapFactory.decodeResource(this.getResources(), R.mipmap.tv_ok), clicklistener, stopclicklistener);
    }

    /**
     * Infrared mode: looks for entries in the loaded action list whose code equals name and sends
     * each one's cmd via doIr. Nothing is sent before the actions load or when no code matches.
     */
    private void doByName(String name) {
        if (TextUtils.isEmpty(data)) {
            if (actionsBean == null) {
                return;
            }
            // The loop does not stop at the first match, so a repeated code sends more than once.
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                if (actionsBean.getData().get(i).getCode().equals(name)) {
                    doIr(actionsBean.getData().get(i).getCmd());

                }
            }
        } else {
            // Device mode: matches abilityIdentity instead and publishes that ability's topic and
            // payload templates directly.
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(name)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
                }
            }

        }
    }

    /**
     * Wraps the raw command as {"code": cmd} JSON and sends it through the gateway from the
     * extras, with null as the third argument.
     */
    private void doIr(String cmd) {
        Map<String, String> hasmap = new HashMap<>();
        hasmap.put("code", cmd);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(hasmap));
    }
}
