/*
 * Shows an on-screen remote for an ordinary TV, an IPTV set or a TV box, with tvType picking which
 * keys are shown and which command prefix each key sends. It runs in one of two modes, chosen by
 * the "data" argument. With no "data", it asks the presenter for the brand's model list and the
 * chosen model's IR actions, lets the user step through models and add the device, and sends each
 * key's IR code to the gateway over MQTT. With "data", it parses a saved device and sends each
 * key's ability as an MQTT topic and payload template. Presenter callbacks fill brandsBean,
 * actionsBean and the model counters, so keys pressed before the actions arrive send nothing.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ActionsBean;
import com.solrelin.wywl.dxy.bean.AddIrSuccess;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RoundMenuViewTv;

import java.util.HashMap;
import java.util.Map;

public class TvControlFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, View.OnTouchListener {

    @BindView(R.id.iv_123)
    ImageView iv123;
    /**
     * Kept as fields, not locals, because the core button's two listeners pass each other back
     * into setCoreMenu every time they run.
     */
    private View.OnClickListener clicklistener;
    private RoundMenuViewTv.OnStopListener stopclicklistener;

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

    @Override
    public void onfailed(int requestCode, String msg) {
        UIUtils.showToast(msg);

    }

    /**
     * currentPosition is a 1-based index into brandsBean's list and allPosition is that list's
     * size; both feed the "n/total" label on tvNext.
     */
    private int currentPosition, allPosition;
    private BrandsBean brandsBean;
    private ActionsBean actionsBean;

    @Override
    public void onSuccess(int requestCode, Object data) {
        // Model list reply. With no preset modelCode the label starts at 1; otherwise the matching
        // model sets the position, e.g. a match at index 2 of 5 gives "3/5". With no match,
        // currentPosition stays 0 and the label is left as it was.
        if (requestCode == HttpConstants.CODE_BRANDMODES) {
            brandsBean = (BrandsBean) data;
            // Zero when the reply list is empty, which makes the next button wrap to 1 on every
            // press.
            allPosition = brandsBean.getData().size();
            if (TextUtils.isEmpty(modelCode)) {
                currentPosition = 1;
                tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
            } else {
                for (int i = 0; i < brandsBean.getData().size(); i++) {
                    if (brandsBean.getData().get(i).getModelCode().equals(modelCode)) {
                        currentPosition = i + 1;
                        tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                    }
                }
            }
        } else if (requestCode == HttpConstants.CODE_ACTIONS) {
            // Replaces the command table used by doByName, the number pad and the add-device
            // request; each tv_next press asks for a new one.
            actionsBean = (ActionsBean) data;
        } else if (requestCode == HttpConstants.CODE_ADDDEVICE) {
            // Device added: sets the "refresh" flag in SPutils, then opens CompleteActivity with
            // the reply's data serialized under "json".
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.addsuccess));
            SPutils.put("refresh", "refresh");
            AddIrSuccess success = (AddIrSuccess) data;
            JsonUtils.getFieldValue(JsonUtils.parseBeantojson(data), "data");
            Intent intent = new Intent(getActivity(), CompleteActivity.class);
            intent.putExtra("json", JsonUtils.parseBeantojson(success.getData()));
            UIUtils.startActivity(intent);

        }
    }

    /**
     * Every key handler branches on 0, 1 and 2 only; any other value sends nothing.
     */
    private int tvType;//0:普通，1:iptv,2:tvbox

    @Override
    protected void initData() {
        super.initData();
        // Builds the round direction pad before the arguments are read; its listeners read tvType
        // only when pressed, so the order is harmless.
        initMenu();
        Bundle bundle = getArguments();
        // An empty or missing "data" selects the setup mode; a non-empty value holds a
        // DeviceDateBean as JSON.
        data = bundle.getString("data");
        tvType = bundle.getInt("tvType", 0);
        if (TextUtils.isEmpty(data)) {
            category = bundle.getString("category");
            icon = bundle.getString("icon");
            tvname = bundle.getString("tvname");
            brandEn = bundle.getString("brandEn");
            modelCode = bundle.getString("modelCode");
            gatewayCategory = bundle.getString("gatewayCategory");
            gatewayDevno = bundle.getString("gatewayDevno");

            rtInclude.setVisibility(View.VISIBLE);
            // Skips both requests when actions are already loaded in this fragment instance.
            // cmdSeq is never assigned in this class, so 0 is sent.
            if (actionsBean == null) {
                myPresenter.models(category, brandEn);
                myPresenter.actions(category, brandEn, modelCode, cmdSeq);
            }
        } else {
            // Saved-device mode hides rtInclude, which holds the next-model and confirm buttons,
            // because there is nothing to choose or add.
            databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
            rtInclude.setVisibility(View.GONE);
            setState();
        }
        // Shows the keys that fit each device type. For type 2, ivCaidan keeps its layout
        // visibility and the menu key sends TVBOX_Menu.
        if (tvType == 0) {
            ivAvtv.setVisibility(View.VISIBLE);
            ivCaidan.setVisibility(View.VISIBLE);
            ivZanting.setVisibility(View.VISIBLE);
            tvDaoshi.setVisibility(View.INVISIBLE);
        } else if (tvType == 1) {
            ivAvtv.setVisibility(View.INVISIBLE);
            ivCaidan.setVisibility(View.INVISIBLE);
            ivZanting.setVisibility(View.VISIBLE);
            tvDaoshi.setVisibility(View.INVISIBLE);
        } else if (tvType == 2) {
            ivZanting.setVisibility(View.INVISIBLE);
            ivAvtv.setVisibility(View.INVISIBLE);
            ivJingyin.setVisibility(View.INVISIBLE);
            tvDaoshi.setVisibility(View.VISIBLE);
        }


    }

    private void setState() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_tvfragment;
    }

    @Override
    protected void initView() {
        // The touch listeners below only change group backgrounds. onTouch returns false, so taps
        // on those four keys still reach onChildClick.
        ViewUtils.setOnClickListeners(this, ivZanting, iv123, ivAvtv, ivBack, ivCaidan, ivJingyin, ivOpen, ivPdadd, ivPddelete, ivVoiceadd, ivVoicedelete, ivAvtv, tvConfirm, tvNext, tvDaoshi);
        ivPdadd.setOnTouchListener(this);
        ivPddelete.setOnTouchListener(this);
        ivVoiceadd.setOnTouchListener(this);
        ivVoicedelete.setOnTouchListener(this);

    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            // Opens the number pad in place of this fragment. It always passes the mode data and
            // tvType. The actions JSON and gateway ids go only once actions have loaded. Type 0
            // uses TvNumberFragment and the others use TvNumber2Fragment.
            case R.id.iv_123:
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putInt("tvType", tvType);
                if (actionsBean != null) {
                    bundle.putString("actionsBean", JsonUtils.parseBeantojson(actionsBean));
                    bundle.putString("gatewayCategory", gatewayCategory);
                    bundle.putString("gatewayDevno", gatewayDevno);

                }
                if (tvType == 0) {
                    Fragment fragment = new TvNumberFragment();
                    fragment.setArguments(bundle);
                    startToFragment(getActivity(), R.id.fl_container, fragment);
                } else {
                    Fragment fragment = new TvNumber2Fragment();
                    fragment.setArguments(bundle);
                    startToFragment(getActivity(), R.id.fl_container, fragment);
                }

                break;
            // Only IPTV has a play/pause command here; the same key is hidden for the TV box.
            case R.id.iv_zanting:
                if (tvType == 1) {
                    doByName("IPTV_Play");

                }
                break;
            case R.id.iv_avtv:
                if (tvType == 0) {
                    doByName("TV_AV_TV");

                }
                break;
            case R.id.iv_back:
                if (tvType == 0) {
                    doByName("TV_Back");

                } else if (tvType == 1) {
                    doByName("IPTV_BACK");

                } else if (tvType == 2) {
                    doByName("TVBOX_Back");
                }
                break;
            case R.id.iv_caidan:
                if (tvType == 0) {
                    doByName("TV_Menu");
                } else if (tvType == 2) {
                    doByName("TVBOX_Menu");
                }
                break;
            case R.id.iv_jingyin:
                if (tvType == 0) {
                    doByName("TV_Mute");
                } else if (tvType == 1) {
                    doByName("IPTV_Mute");
                }
                break;
            case R.id.iv_open:
                if (tvType == 0) {
                    doByName("TV_Power");
                } else if (tvType == 1) {
                    doByName("IPTV_Power");
                } else if (tvType == 2) {
                    doByName("TVBOX_Wait");
                }
                break;
            case R.id.iv_pdadd:
                if (tvType == 0) {
                    doByName("TV_ChAdd");
                } else if (tvType == 1) {
                    doByName("IPTV_ChAdd");
                } else if (tvType == 2) {
                    doByName("TVBOX_ChAdd");
                }
                break;
            case R.id.iv_pddelete:
                if (tvType == 0) {
                    doByName("TV_ChRed");
                } else if (tvType == 1) {
                    doByName("IPTV_ChRed");
                } else if (tvType == 2) {
                    doByName("TVBOX_ChRed");
                }
                break;
            case R.id.iv_voiceadd:
                if (tvType == 0) {
                    doByName("TV_VolAdd");
                } else if (tvType == 1) {
                    doByName("IPTV_VolAdd");
                } else if (tvType == 2) {
                    doByName("TVBOX_VolAdd");
                }
                break;
            case R.id.iv_voicedelete:
                if (tvType == 0) {
                    doByName("TV_VolRed");
                } else if (tvType == 1) {
                    doByName("IPTV_VolRed");
                } else if (tvType == 2) {
                    doByName("TVBOX_VolRed");
                }
                break;
            case R.id.tv_confirm:
                // Adds the device only once a non-empty action list has loaded. The whole list is
                // sent as cmdList, and ModelCode is taken from its first entry rather than from
                // the modelCode field.
                if (actionsBean != null && actionsBean.getData() != null && !actionsBean.getData().isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("category", category);
                    map.put("gatewayCategory", gatewayCategory);
                    map.put("gatewayNo", gatewayDevno);
                    map.put("devName", tvname);
                    map.put("roomName", "");
                    map.put("roomId", "0");
                    map.put("icon", icon);
                    // Concatenated with an empty string so the id is sent as a string, matching
                    // the other map values.
                    map.put("homeId", ConstantData.HOOMID + "");
                    map.put("cmdList", actionsBean.getData());
                    map.put("Brand", brandEn);
                    map.put("ModelCode", actionsBean.getData().get(0).getModelCode());
                    myPresenter.addDeviceIr(JsonUtils.parseBeantojson(map));

                }
                break;
            case R.id.tv_next:
                // Cycles with wrap-around; with 3 models a press at 3 goes back to 1. The counter
                // moves even before the model list arrives.
                if (currentPosition < allPosition) {
                    currentPosition = currentPosition + 1;
                } else {
                    currentPosition = 1;
                }
                if (brandsBean != null && brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
                    // Subtracts 1 because currentPosition is 1-based. The new model's actions then
                    // replace actionsBean when the reply arrives.
                    modelCode = brandsBean.getData().get(currentPosition - 1).getModelCode();
                    myPresenter.actions(category, brandEn, modelCode, cmdSeq);
                    tvNext.setText(UIUtils.getString(R.string.huanyige) + currentPosition + "/" + allPosition);
                }
                break;
            case R.id.tv_daoshi:
                doByName("TVBOX_Lead");
                break;

        }

    }

    private String category, tvname, icon, modelCode, brandEn, gatewayCategory, gatewayDevno, data;
    private int cmdSeq;
    private DeviceDateBean databean;

    /**
     * Finds a command by name in the table for the current mode. In setup mode it matches action
     * codes and sends every match, not only the first. Nothing is sent before actions load. In
     * saved mode it matches ability identities and publishes that ability's topic and payload
     * templates.
     */
    private void doByName(String cmdName) {
        if (TextUtils.isEmpty(data)) {
            if (actionsBean != null) {
                for (int i = 0; i < actionsBean.getData().size(); i++) {
                    if (actionsBean.getData().get(i).getCode().equals(cmdName)) {
                        doIr(actionsBean.getData().get(i).getCmd());
                    }
                }

            }
        } else {
            for (int i = 0; i < databean.getAbilities().size(); i++) {
                if (databean.getAbilities().get(i).getAbilityIdentity().equals(cmdName)) {
                    MqttSwitchUtils.doIr(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());

                }
            }
        }
    }


    /**
     * Wraps the raw IR code as a JSON object under "code" and sends it to the gateway named by
     * gatewayCategory and gatewayDevno, with company left null.
     */
    private void doIr(String cmd) {
        Map<String, String> parammap = new HashMap<>();
        parammap.put("code", cmd);
        String topic = gatewayCategory;
        String devno = gatewayDevno;
        String company = null;
        String foreignInterface = JsonUtils.parseBeantojson(parammap);
        MqttSwitchUtils.doIr(topic, devno, company, foreignInterface);
    }

    /**
     * Replaces the container's fragment and records the step on the back stack, so Back returns to
     * this remote. The context is used only for the back-stack name.
     */
    public void startToFragment(Context context, int id, Fragment fragment) {
        //getSupportFragmentManager 获取 FragmentManager 管理类，beginTransaction 开启事务
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        //add 添加 replace 替换 两个方法都传入两个参数，1、新的fragment的布局id 2、新的fragment
        transaction.replace(id, fragment);
        //addToBackStack 添加至回退栈 方法 中传入自定义的字符串，一般传入fragment的名字，或者类名。
        transaction.addToBackStack(context.getClass().getName());
        //提交事务
        transaction.commit();
    }

    /**
     * Builds the four direction segments and the centre OK button of the round pad, all with the
     * same colours. Each segment shows the highlighted dot when clicked, sends its direction
     * command for tvType, and goes back to the gray dot in onStop.
     */
    private void initMenu() {

        RoundMenuViewTv.RoundMenu downMenu = new RoundMenuViewTv.RoundMenu();
        downMenu.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        downMenu.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        downMenu.solidColor = getResources().getColor(R.color.color_f0f1f2);
        downMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        downMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decodes a new Bitmap on every press; the segment's icon field is updated in
                // place so the view can draw the highlighted state.
                downMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                if (tvType == 0) {
                    doByName("TV_Down");
                } else if (tvType == 1) {
                    doByName("IPTV_Down");
                } else if (tvType == 2) {
                    doByName("TVBOX_Down");
                }
            }
        };
        downMenu.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View v) {

                // Puts back the idle gray dot when the press ends, undoing the highlight set in
                // onClick.
                downMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        // Registers the segment with the round view, which from then on calls its click and stop
        // listeners.
        roundMenuView.addRoundMenu(downMenu);


        RoundMenuViewTv.RoundMenu leftMenu = new RoundMenuViewTv.RoundMenu();
        leftMenu.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        leftMenu.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        leftMenu.solidColor = getResources().getColor(R.color.color_f0f1f2);
        leftMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        leftMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same highlight-and-send pattern as the down segment, with the Left command for
                // each device type.
                leftMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);
                if (tvType == 0) {
                    doByName("TV_Left");
                } else if (tvType == 1) {
                    doByName("IPTV_Left");
                } else if (tvType == 2) {
                    doByName("TVBOX_Left");
                }
            }
        };
        leftMenu.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View v) {

                leftMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(leftMenu);


        RoundMenuViewTv.RoundMenu upMenu = new RoundMenuViewTv.RoundMenu();
        upMenu.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        upMenu.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        upMenu.solidColor = getResources().getColor(R.color.color_f0f1f2);
        upMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        upMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same highlight-and-send pattern, with the Up command for each device type.
                upMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);

                if (tvType == 0) {
                    doByName("TV_Up");
                } else if (tvType == 1) {
                    doByName("IPTV_Up");
                } else if (tvType == 2) {
                    doByName("TVBOX_Up");
                }
            }
        };
        upMenu.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View v) {

                upMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(upMenu);


        RoundMenuViewTv.RoundMenu rightMenu = new RoundMenuViewTv.RoundMenu();
        rightMenu.selectSolidColor = getResources().getColor(R.color.colorE3E4E6);
        rightMenu.strokeColor = getResources().getColor(R.color.colorE3E4E6);
        rightMenu.solidColor = getResources().getColor(R.color.color_f0f1f2);
        rightMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
        rightMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same highlight-and-send pattern, with the Right command for each device type.
                rightMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotthem);

                if (tvType == 0) {
                    doByName("TV_Right");
                } else if (tvType == 1) {
                    doByName("IPTV_Right");
                } else if (tvType == 2) {
                    doByName("TVBOX_Right");
                }
            }
        };
        rightMenu.onStopListener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View v) {

                rightMenu.icon = BitmapFactory.decodeResource(getResources(), R.drawable.tv_dotgray);
            }
        };
        roundMenuView.addRoundMenu(rightMenu);

        // When the press on the centre button ends, it restores the idle OK icon by rebuilding the
        // core menu with the same two listeners.
        stopclicklistener = new RoundMenuViewTv.OnStopListener() {
            @Override
            public void onStop(View v) {
                Bitmap coreIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_ok);
                roundMenuView.setCoreMenu(getResources().getColor(R.color.white), getResources().getColor(R.color.colorE3E4E6), getResources().getColor(R.color.white), 0, 0.4, coreIcon, clicklistener, stopclicklistener);

            }
        };
        // Assigned after stopclicklistener, yet both read the other's field only when invoked, so
        // both are set by then. A click shows the pressed OK icon and sends the confirm command
        // for tvType.
        clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap coreIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_oks);
                roundMenuView.setCoreMenu(getResources().getColor(R.color.white), getResources().getColor(R.color.colorE3E4E6), getResources().getColor(R.color.white), 0, 0.4, coreIcon, clicklistener, stopclicklistener);

                if (tvType == 0) {
                    doByName("TV_Comfirm");
                } else if (tvType == 1) {
                    doByName("IPTV_OK");
                } else if (tvType == 2) {
                    doByName("TVBOX_Comfirm");
                }
            }
        };

        // First drawing of the centre button with the idle icon; both listeners must already be
        // assigned because they are passed in here.
        Bitmap coreIcon2 = BitmapFactory.decodeResource(getResources(), R.mipmap.tv_ok);
        roundMenuView.setCoreMenu(getResources().getColor(R.color.white), getResources().getColor(R.color.colorE3E4E6), getResources().getColor(R.color.white), 1, 0.4, coreIcon2, clicklistener, stopclicklistener);

    }

    /**
     * Views bound by ButterKnife from activity_homepage_tvfragment; they are used by initView,
     * initData and the click and touch handlers.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_zanting)
    ImageView ivZanting;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_pdadd)
    ImageView ivPdadd;
    @BindView(R.id.iv_pddelete)
    ImageView ivPddelete;
    @BindView(R.id.iv_voiceadd)
    ImageView ivVoiceadd;
    @BindView(R.id.iv_voicedelete)
    ImageView ivVoicedelete;
    @BindView(R.id.iv_avtv)
    ImageView ivAvtv;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.roundMenuView)
    RoundMenuViewTv roundMenuView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_daoshi)
    TextView tvDaoshi;
    /**
     * Background groups for the channel and volume key pairs; onTouch swaps their drawables on
     * press and release.
     */
    @BindView(R.id.lt_pd)
    LinearLayout ltPd;
    @BindView(R.id.lt_voice)
    LinearLayout ltVoice;
    @BindView(R.id.rt_include)
    RelativeLayout rtInclude;


    /**
     * Gives press feedback for the channel and volume key pairs. Pressing either key of a pair
     * highlights the shared group background, and releasing it restores the idle one. Other
     * actions change nothing. Returning false leaves the event unconsumed, so the click still
     * fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.iv_pdadd:
                    case R.id.iv_pddelete:
                        ltPd.setBackgroundResource(R.drawable.dotkey_select);
                        break;
                    case R.id.iv_voiceadd:
                    case R.id.iv_voicedelete:
                        ltVoice.setBackgroundResource(R.drawable.dotkey_select);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.iv_pdadd:
                    case R.id.iv_pddelete:
                        ltPd.setBackgroundResource(R.drawable.dotkey_unselect);
                        break;
                    case R.id.iv_voiceadd:
                    case R.id.iv_voicedelete:
                        ltVoice.setBackgroundResource(R.drawable.dotkey_unselect);
                        break;
                }
                break;
        }
        return false;
    }
}
