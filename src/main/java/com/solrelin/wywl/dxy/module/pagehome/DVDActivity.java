/*
 * Drives a DVD remote-control screen in one of two modes, chosen by whether the launching intent
 * carries a JSON "data" extra. Without it, the screen works from an infrared model: the presenter
 * loads that model's command list into actionsBean, tv_next steps through the brand's models, and
 * tv_confirm saves the device; key presses go through the gateway as a {"code": cmd} message. With
 * it, the extra is parsed into databean, and key presses publish each matching ability's topic and
 * payload templates over MQTT. Every button and round-menu segment goes through doByName with a
 * fixed key name, and presenter replies come back through onSuccess, keyed by an integer code.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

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

/**
 * 智能家电-DVD
 */

public class DVDActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.tv_zhishi)
    TextView tvZhishi;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_before)
    ImageView ivBefore;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_before1)
    ImageView ivBefore1;
    @BindView(R.id.iv_stop1)
    ImageView ivStop1;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.roundMenuView)
    RoundMenuViewTv roundMenuView;
    @BindView(R.id.iv_1)
    TextView iv1;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Shown in remote mode and hidden in IoT mode by initData, so the save and switch-model
     * controls only apply when no "data" extra was given.
     */
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;

    private String category;  //品类
    private String icon;  //品牌logo
    private String modelCode;  //型号code
    private String brandEn;  //品牌
    private int cmdSeq;  // 指令序号
    private BrandsBean brandsBean; //品牌列表
    /**
     * 1-based index into brandsBean's model list, so entry currentPosition - 1 is the current
     * model; it stays 0 until the brand list arrives.
     */
    private int currentPosition;// 当前位置
    /**
     * Size of brandsBean's model list, set when that list arrives; tv_next wraps back to 1 after
     * reaching it.
     */
    private int allPosition;  //所有位置
    /**
     * Command list for the current model in remote mode, replaced on each actions reply; null
     * until the first reply, and doByName does nothing while it is null.
     */
    private ActionsBean actionsBean;
    /**
     * Parsed device in IoT mode, replaced when the settings screen returns edited JSON; its
     * abilities supply the MQTT topic and payload for each key.
     */
    private DeviceDateBean databean;
    private String tvname;
    /**
     * A non-empty value selects IoT mode, both in initData and on every key press in doByName.
     */
    private String data;// json串
    /**
     * Request code matched in onActivityResult to recognise the reply from DeviceSettingActivity.
     */
    private static final int REQUESTCODE = 256;

    /**
     * Kept as a field rather than a local because the core-menu listeners pass each other to
     * setCoreMenu, and a field is read at call time.
     */
    private View.OnClickListener clicklistener;
    private RoundMenuViewTv.OnStopListener stopclicklistener;
    private String gatewayCategory;  //网关品类
    private String gatewayDevno;   //网关设备号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_dvd;
    }

    /**
     * Reads the intent once to pick the mode, fills the matching state, sets the title and builds
     * the round menu; the command list in remote mode arrives later through onSuccess.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            //  遥控
            category = intent.getStringExtra("category");
            icon = intent.getStringExtra("icon");
            brandEn = intent.getStringExtra("brandEn");
            modelCode = intent.getStringExtra("modelCode");
            tvname = intent.getStringExtra("tvname");
            gatewayCategory = intent.getStringExtra("gatewayCategory");
            gatewayDevno = intent.getStringExtra("gatewayDevno");
            rtInclude.setVisibility(View.VISIBLE);
            // Asynchronous request; until its reply sets actionsBean, remote-mode key presses are
            // ignored.
            myPresenter.actions(category, brandEn, modelCode, cmdSeq);
        } else {
            // iot
            rtInclude.setVisibility(View.GONE);
            // If parsing fails, databean stays null, tvname stays unset, and the settings icon is
            // not shown.
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            if (databean != null) {
                tvname = databean.getDevName();
                titleBar.titleImageRight.setVisibility(View.VISIBLE);
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
            }
        }
        // Runs in both modes, so in remote mode the title comes from the "tvname" extra and in IoT
        // mode from the parsed device name.
        titleBar.titleMiddle.setText(tvname);
        initMenu();
    }

    @Override
    protected void initView() {
        // Routes these views' clicks to onViewClick; the round menu is not in this list and uses
        // its own listeners from initMenu.
        ViewUtils.setOnClickListeners(this, ivSend, tvZhishi, ivSwitch, ivBefore, ivStop, ivNext,
                ivBefore1, ivStop1, ivNext1, ivTitle, ivJingyin, iv1, ivCaidan, ivBack, tvConfirm, tvNext);
    }

    /**
     * Maps each key view to a fixed command name for doByName, except tv_confirm (save), tv_next
     * (switch model) and the title-bar right image (open settings).
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_zhishi:
                doByName("DVD_Format");
                break;
            case R.id.iv_send:
                doByName("DVD_SK");
                break;
            case R.id.iv_switch:
                doByName("DVD_Power");
                break;
            case R.id.iv_before:
                doByName("DVD_Last");
                break;
            case R.id.iv_stop:
                doByName("DVD_Pause");
                break;
            case R.id.iv_next:
                doByName("DVD_Next");
                break;
            case R.id.iv_before1:
                doByName("DVD_Play");
                break;
            case R.id.iv_stop1:
                doByName("DVD_Stop");
                break;
            case R.id.iv_next1:
                doByName("DVD_FForwad");
                break;
            case R.id.iv_title:
                doByName("DVD_Title");
                break;
            case R.id.iv_jingyin:
                doByName("DVD_Mute");
                break;
            case R.id.iv_1:
                doByName("DVD_FBack");
                break;
            case R.id.iv_caidan:
                doByName("DVD_Menu");
                break;
            case R.id.iv_back:
                doByName("DVD_Back");
                break;
            case R.id.tv_confirm:
                //保存
                if (actionsBean != null && actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {
                    Map map = new HashMap();
                    map.put("category", category);

                    map.put("gatewayCategory", gatewayCategory);
                    map.put("gatewayNo", gatewayDevno);
                    map.put("devName", tvname);
                    map.put("roomName", "");
                    map.put("roomId", "0");
                    map.put("icon", icon);
                    map.put("homeId", ConstantData.HOOMID + "");
                    map.put("cmdList", actionsBean.getData());
                    map.put("Brand", brandEn);
                    map.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                    myPresenter.addDeviceIr(JsonUtils.parseBeantojson(map));
                }
                break;
            case R.id.tv_next:
                //切换类型
                if (this.currentPosition < allPosition) {
                    this.currentPosition = this.currentPosition + 1;
                } else {
                    this.currentPosition = 1;
                }
                if (brandsBean != null && brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                    // Loads the newly chosen model's commands, replacing actionsBean when the
                    // reply arrives, and updates the "n/total" label, for example 2/3.
                    modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                    myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                    tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                }
                break;
            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                // Started for a result so that onActivityResult can close this screen on delete or
                // refresh the title on edit.
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            default:
                break;

        }
    }

    /**
     * Looks up the key name in the current mode's command source and sends every entry that
     * matches, so duplicate names send more than once and an unknown name sends nothing.
     */
    private void doByName(String s) {
        if (TextUtils.isEmpty(data)) {
            // 按钮列表尚未加载
            if (actionsBean == null || actionsBean.getData() == null) {
                return;
            }
            for (int i = 0; i < actionsBean.getData().size(); i++) {
                // Remote mode sends the entry's cmd through the gateway given by gatewayCategory
                // and gatewayDevno.
                if (actionsBean.getData().get(i).getCode().equals(s)) {
                    doIr(actionsBean.getData().get(i).getCmd());
                }
            }
        } else {
            // IoT mode has no null check on databean here, unlike the remote branch.
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(s)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(),
                            databean.getAbilities().get(i).getPayloadTemplate());
                }
            }
        }
    }

    /**
     * Handles only an OK result for REQUESTCODE: a true "delete" extra closes this screen;
     * otherwise the returned JSON replaces databean and refreshes the title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                boolean delete = data.getBooleanExtra("delete", false);
                if (delete) {
                    finish();
                } else {
                    String json = data.getStringExtra("data");
                    databean = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
                    if (databean != null) {
                        titleBar.titleMiddle.setText(databean.getDevName());

                        // A homeId of 0 shows the add icon; any other value shows the settings
                        // icon.
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * Replies are told apart by integer code; each branch casts the payload to the type that reply
     * carries.
     */
    @Override
    public void onSuccess(int i, Object o) {
        if (i == 87) {
            //获取品牌列表
            brandsBean = (BrandsBean) o;
            allPosition = brandsBean.getData().size();
            if (TextUtils.isEmpty(modelCode)) {
                currentPosition = 1;
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            } else {
                // With a model code, the label shows the index of the last matching entry; if none
                // matches, currentPosition and the label stay as they were.
                for (int i1 = 0; i1 < brandsBean.getData().size(); i1++) {
                    if (brandsBean.getData().get(i1).getModelCode().equals(modelCode)) {
                        currentPosition = i1 + 1;
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }
            }

        } else if (i == HttpConstants.CODE_ACTIONS) {
            //获取按钮列表
            actionsBean = (ActionsBean) o;
        } else if (i == HttpConstants.CODE_ADDDEVICE) {
            // After a save, sets the "refresh" preference flag and opens CompleteActivity with the
            // reply's data serialised as JSON under "json".
            UIUtils.showToast(UIUtils.getString(this, R.string.addsuccess));
            SPutils.put("refresh", "refresh");
            AddIrSuccess addIrSuccess = (AddIrSuccess) o;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(o), "data");
            Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(addIrSuccess.getData()));
            UIUtils.startActivity(intent);
        }
    }

    @Override
    public void onfailed(int i, String s) {
        UIUtils.showToast(s);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Wraps the command string as {"code": s} and sends it to the gateway named by gatewayCategory
     * and gatewayDevno, with null for the third argument.
     */
    private void doIr(String s) {
        Map map = new HashMap();
        map.put("code", s);
        MqttSwitchUtils.doIr(gatewayCategory, gatewayDevno, null, JsonUtils.parseBeantojson(map));
    }

    /**
     * Adds four direction segments and then the centre button to roundMenuView; each segment swaps
     * in the highlighted dot on click, sends its direction command, and goes back to the grey dot
     * when its stop listener fires.
     */
    private void initMenu() {
        RoundMenuViewTv.RoundMenu roundMenu = new RoundMenuViewTv.RoundMenu(); //下
        roundMenu.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenu.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenu.solidColor = getResources().getColor(R.color.color_f0f1f2);
        roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                // Direction commands go through doByName, so they follow the same mode rules as
                // the button keys.
                doByName("DVD_Down");
            }
        };
        roundMenu.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);

            }
        };
        roundMenuView.addRoundMenu(roundMenu);

        RoundMenuViewTv.RoundMenu roundMenuL = new RoundMenuViewTv.RoundMenu(); //左
        roundMenuL.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuL.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuL.solidColor = getResources().getColor(R.color.color_f0f1f2);
        roundMenuL.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        roundMenuL.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenuL.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                doByName("DVD_Left");

            }
        };
        roundMenuL.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenuL.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenuL);

        RoundMenuViewTv.RoundMenu roundMenuR = new RoundMenuViewTv.RoundMenu(); //上
        roundMenuR.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuR.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuR.solidColor = getResources().getColor(R.color.color_f0f1f2);
        roundMenuR.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        roundMenuR.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenuR.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                doByName("DVD_Up");

            }
        };
        roundMenuR.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenuR.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(roundMenuR);

        RoundMenuViewTv.RoundMenu roundMenuU = new RoundMenuViewTv.RoundMenu(); //右
        roundMenuU.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuU.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        roundMenuU.solidColor = getResources().getColor(R.color.color_f0f1f2);
        roundMenuU.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        roundMenuU.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roundMenuU.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                doByName("DVD_Right");
            }
        };
        roundMenuU.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                roundMenuU.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);

            }
        };
        roundMenuView.addRoundMenu(roundMenuU);

        // Resets the centre to the normal bitmap and passes both listeners again so the next press
        // still works.
        stopclicklistener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View view) {
                Bitmap bt1 = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_ok);
                roundMenuView.setCoreMenu(getResources().getColor(R.color.white),
                        getResources().getColor(R.color.colorE3E4E6),
                        getResources().getColor(R.color.white), 0, 0.4, bt1, clicklistener, stopclicklistener);

            }
        };
        // Swaps the centre to the pressed bitmap, re-registers both listeners and sends DVD_Ok; it
        // has to be assigned before the setCoreMenu call below, which receives the field's value
        // at that point.
        clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bt1 = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_oks);
                roundMenuView.setCoreMenu(getResources().getColor(R.color.white),
                        getResources().getColor(R.color.colorE3E4E6),
                        getResources().getColor(R.color.white), 0, 0.4, bt1, clicklistener, stopclicklistener);
                doByName("DVD_Ok");
            }
        };
        // Initial centre setup with the normal bitmap; unlike the listener calls, it passes 1
        // rather than 0 as the fourth argument.
        Bitmap bt1 = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_ok);
        roundMenuView.setCoreMenu(getResources().getColor(R.color.white), getResources().getColor(R.color.colorE3E4E6),
                getResources().getColor(R.color.white), 1, 0.4, bt1, clicklistener, stopclicklistener);
    }

}
