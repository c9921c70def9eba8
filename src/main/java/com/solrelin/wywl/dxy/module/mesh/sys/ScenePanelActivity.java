/*
 * Shows a mesh key panel of 2, 4 or 6 keys, where each key can be tied to a scene. The panel's key
 * count and tip come from the device category, and the saved key settings come from devParams.
 * Rendering always runs as refreshDevParams → setPanelView/setKeys → spinView → setDevParamForKey,
 * which writes labels into both the vertical and the horizontal layout. Tapping a key stores its
 * order in keyPosition and opens a popup. Its scene button starts SelectSceneActivity, whose
 * result relabels that key, replaces its entry in keyContent and posts the whole key map to the
 * server. Long-press only renames a label on screen.
 */
package com.solrelin.wywl.dxy.module.mesh.sys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.huhushengdai.tool.log.LogTool;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceParamsBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.bean.mesh.KeyPanelDevBean;
import com.solrelin.wywl.dxy.event.DeviceEvent;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.BaseMeshActivity;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.EditDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * mesh场景面板
 */
public class ScenePanelActivity extends BaseMeshActivity implements View.OnLongClickListener {
    /**
     * Request codes matched in onActivityResult; REQUEST_CODE_SCENE is the one started here, from
     * the popup's scene button.
     */
    private static final int REQUESTCODE = 110;
    private static final int REQUEST_CODE_DEVICE = 305;
    private static final int REQUEST_CODE_SCENE = 307;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.clKey_vertical)
    ConstraintLayout clKeyVertical;
    @BindView(R.id.clKey_horizontal)
    ConstraintLayout clKeyHorizontal;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line21)
    View line21;
    @BindView(R.id.line22)
    View line22;
    @BindView(R.id.line23)
    View line23;
    @BindView(R.id.include_vertical)
    View includeVertical;
    @BindView(R.id.include_horizontal)
    View includeHorizontal;

    /**
     * Device record read from the "data" extra; onActivityResult and onResume replace it.
     */
    private DeviceDateBean databean;
    /**
     * The vertical layout's TextViews in child order; refreshKeyUIWithScene writes a key's name at
     * an even index and its type text at the next odd index.
     */
    private List<TextView> views = new ArrayList<>();
    /**
     * The horizontal layout's TextViews, indexed the same way as views so both layouts show the
     * same labels.
     */
    private List<TextView> views2 = new ArrayList<>();
    private EditDialog mEditDialog;
    private CommonPopupWindow selectLinkPopupWindow;
    private Animation mAnimationRight;
    /**
     * Order (1 to 6) of the last tapped key; it must be set before a scene result arrives, because
     * that result is written to this key.
     */
    private Integer keyPosition = null;//记录当前所选的哪个按键

    /**
     * Set to 2, 4 or 6 from the category; for any other category it keeps its previous value (0 at
     * first), and setKeys then changes no key.
     */
    private int Items;//按键数目
    private boolean isPanel;//记录是不是面板

    private LnParamsBean mLnParamsBean;//保存devParams的类对象
    private KeyPanelDevBean keyPanelDevBean;//保存的步键面板的 修改内容类对象
    private int putType = 0;//按键排列方式：0垂直；1水平

    /**
     * Entries read from keyPanelDevBean.getMap(); each entry's order picks the key and its
     * actionType picks the label text.
     */
    private List<KeyPanelDevBean.MapBean> keyContent;//保存的步键面板的 map集合

    private String mSelectSceneId;//所选的场景的 id
    private String mSelectSceneUid;//所选的场景的 uid
    private String mSelectSceneName;//所选的场景的 name

    @Override
    public void refreshUi() {
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        //获取dev_param 进行配置面板显示
        refreshDevParams(databean.getDevParams());

        // fillAfter keeps a view in the animation's end state after it finishes.
        mAnimationRight = AnimationUtils.loadAnimation(this, R.anim.rotate_right_textview);
        mAnimationRight.setFillAfter(true);

    }

    /**
     * 刷新面板的显示信息
     *
     * @param devParams
     */
    private void refreshDevParams(String devParams) {
        // devParams holds keyParams as a nested JSON string, so it takes two parses; a missing or
        // empty keyParams falls back to an empty KeyPanelDevBean so the steps below always have an
        // object.
        mLnParamsBean = JsonUtils.parseJsonToBean(devParams, LnParamsBean.class);
        if (mLnParamsBean != null && !TextUtils.isEmpty(mLnParamsBean.keyParams)) {
            keyPanelDevBean = JsonUtils.parseJsonToBean(mLnParamsBean.keyParams, KeyPanelDevBean.class);
            LogUtils.d("keyPanelDevBean===" + JsonUtils.parseBeantojson(keyPanelDevBean));
        }
        if (keyPanelDevBean == null) {
            keyPanelDevBean = new KeyPanelDevBean();
        }
        keyContent = keyPanelDevBean.getMap();
        putType = keyPanelDevBean.getPutType();
        //1.设置面板元素的显示信息
        setPanelView();

        //2.设置对应的排列信息
        spinView(putType == 0);

        //3.设置面板按钮的显示信息
        setDevParamForKey();

    }

    /**
     * 设置空间显示信息：title
     */
    private void setPanelView() {
        if (databean != null) {
            // homeId 0 shows the add icon and category name; any other homeId shows the settings
            // icon and device name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }

            if (databean.getCategory() != null) {
                // The digit gives the key count and the prefix the tip: "SE4B" gives 4 keys with
                // the tip shown, "WR4B" gives 4 keys with it hidden.
                switch (databean.getCategory()) {
                    case "SE2B":
                        Items = 2;
                        isPanel = true;
                        break;
                    case "SE4B":
                        Items = 4;
                        isPanel = true;
                        break;
                    case "SE6B":
                        Items = 6;
                        isPanel = true;
                        break;
                    case "WR2B":
                        Items = 2;
                        isPanel = false;
                        break;
                    case "WR4B":
                        Items = 4;
                        isPanel = false;
                        break;
                    case "WR6B":
                        Items = 6;
                        isPanel = false;
                        break;
                }

                // Runs only when a category exists; otherwise keys keep their layout visibility.
                setKeys();//进行按钮的 显示和隐藏
            }
        }

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);

        // Cleared first so a repeat call does not append a second set and shift every index.
        views.clear();
        views2.clear();
        int childcount;
        childcount = clKeyVertical.getChildCount();
        if (childcount > 0) {
            for (int i = 0; i < childcount; i++) {
                if (clKeyVertical.getChildAt(i) instanceof TextView) {
                    views.add((TextView) clKeyVertical.getChildAt(i));
                    LogUtils.e(clKeyVertical.getChildAt(i).toString());
                    // Only vertical keys get long-press renaming; horizontal keys get clicks
                    // alone.
                    clKeyVertical.getChildAt(i).setOnClickListener(this);
                    clKeyVertical.getChildAt(i).setOnLongClickListener(this);
                }

            }
        }

        childcount = clKeyHorizontal.getChildCount();
        if (childcount > 0) {
            for (int i = 0; i < childcount; i++) {
                if (clKeyHorizontal.getChildAt(i) instanceof TextView) {
                    views2.add((TextView) clKeyHorizontal.getChildAt(i));
                    LogUtils.e(clKeyHorizontal.getChildAt(i).toString());
                    clKeyHorizontal.getChildAt(i).setOnClickListener(this);
                }
            }
        }
    }

    /**
     * 对应几个按钮 匹配显示 几个按钮
     */
    private void setKeys() {
        tvTip.setVisibility(isPanel ? View.VISIBLE : View.GONE);
        // The fixed index sets below need exactly twelve collected TextViews; any other count
        // skips the whole block.
        if (views.size() == 12) {
            // line1 shows only for 4 keys, and line2 and line3 only for 6.
            line1.setVisibility(Items == 4 ? View.VISIBLE : View.GONE);
            line2.setVisibility(Items == 6 ? View.VISIBLE : View.GONE);
            line3.setVisibility(Items == 6 ? View.VISIBLE : View.GONE);
            switch (Items) {
                // Indices 4, 5, 10 and 11 are the labels of key orders 2 and 1 in
                // refreshKeyUIWithScene's mapping.
                case 2:
                    for (int i = 0; i < 12; i++) {
                        if (i == 4 || i == 5 || i == 10 || i == 11) {
                            views.get(i).setVisibility(View.VISIBLE);
                        } else {
                            views.get(i).setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4:
                    // Adds indices 2, 3, 8 and 9, the labels of key orders 4 and 3.
                    for (int i = 0; i < 12; i++) {
                        if (i == 2 || i == 3 || i == 4 || i == 5 || i == 8 || i == 9 || i == 10 || i == 11) {
                            views.get(i).setVisibility(View.VISIBLE);
                        } else {
                            views.get(i).setVisibility(View.GONE);
                        }
                    }
                    break;
                case 6:
                    for (int i = 0; i < 12; i++) {
                        views.get(i).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // Same rules for the horizontal layout and its dividers.
        if (views2.size() == 12) {
            line21.setVisibility(Items == 4 ? View.VISIBLE : View.GONE);
            line22.setVisibility(Items == 6 ? View.VISIBLE : View.GONE);
            line23.setVisibility(Items == 6 ? View.VISIBLE : View.GONE);
            switch (Items) {
                case 2:
                    for (int i = 0; i < 12; i++) {
                        if (i == 4 || i == 5 || i == 10 || i == 11) {
                            views2.get(i).setVisibility(View.VISIBLE);
                        } else {
                            views2.get(i).setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4:
                    for (int i = 0; i < 12; i++) {
                        if (i == 2 || i == 3 || i == 4 || i == 5 || i == 8 || i == 9 || i == 10 || i == 11) {
                            views2.get(i).setVisibility(View.VISIBLE);
                        } else {
                            views2.get(i).setVisibility(View.GONE);
                        }
                    }
                    break;
                case 6:
                    for (int i = 0; i < 12; i++) {
                        views2.get(i).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }


    /***
     * 设置按钮和显示效果
     * @param isVertical 垂直/水平
     */
    private void spinView(boolean isVertical) {
        // putType 0 gives the vertical layout; every other value gives the horizontal one.
        if (isVertical) {
            includeVertical.setVisibility(View.VISIBLE);
            includeHorizontal.setVisibility(View.GONE);
        } else {
            includeVertical.setVisibility(View.GONE);
            includeHorizontal.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置每个按钮的参数 --获取keyParams 对设备按钮初始化
     */
    private void setDevParamForKey() {
        // Each saved entry overwrites its key's labels; keys without an entry keep their current
        // text.
        if (keyContent.size() > 0) {
            for (KeyPanelDevBean.MapBean bean : keyContent) {
                //更新跟新页面文案显示
                setSingleKey(bean);
            }
        }
    }

    /**
     * 设置每个按钮的数据
     *
     * @param bean
     */
    private void setSingleKey(KeyPanelDevBean.MapBean bean) {
        int keyindex = bean.getOrder();
        // actionType 1 labels the key "场景" and 2 uses the stored instruction; 0 or any other value
        // leaves the key unchanged.
        switch (bean.getActionType()) {//针对不同的情况，分别对后台的数据控件进行设置
            case 1://0: 未定义  1：场景  2：单个设备
                refreshKeyUIWithScene(keyindex, bean.getActionName(), "场景");
                break;
            case 2://刷新设备按钮UI
                refreshKeyUIWithScene(keyindex, bean.getActionName(), bean.getInstruction());
                break;
        }
    }

    /**
     * 打开选择联动的popwindow
     */
    private void setKeyPop(int keyindex) {
        // Stored before the popup opens, since the scene chosen later is applied to this key.
        keyPosition = keyindex;
        showSelectPop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_panel;
    }

    /**
     * 视图的点击事件
     *
     * @param view
     */
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (selectLinkPopupWindow != null) {
                    selectLinkPopupWindow.dismiss();
                }
                break;

            case R.id.tv_device:
                //暂未开放
                UIUtils.showToast("暂未开放");
                break;
            case R.id.tv_scene:
                // The scene choice comes back in onActivityResult under REQUEST_CODE_SCENE.
                UIUtils.startActivityForResult(new Intent(ScenePanelActivity.this, SelectSceneActivity.class), REQUEST_CODE_SCENE);
                if (selectLinkPopupWindow != null) {
                    selectLinkPopupWindow.dismiss();
                }
                break;

            // Ids map in reverse (six → 1, one → 6); a key's name and "_dec" labels open the same
            // key.
            case R.id.tv_key_six:
            case R.id.tv_key_six_dec:
                setKeyPop(1);
                break;
            case R.id.tv_key_five:
            case R.id.tv_key_five_dec:
                setKeyPop(2);
                break;
            case R.id.tv_key_four:
            case R.id.tv_key_four_dec:
                setKeyPop(3);
                break;
            case R.id.tv_key_three:
            case R.id.tv_key_three_dec:
                setKeyPop(4);
                break;
            case R.id.tv_key_two:
            case R.id.tv_key_two_dec:
                setKeyPop(5);
                break;
            case R.id.tv_key_one:
            case R.id.tv_key_one_dec:
                setKeyPop(6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCENE:
                    mSelectSceneUid = data.getStringExtra("uid");
                    // webId is read with default 0 and turned into text, e.g. 15 → "15", so the
                    // later Integer.parseInt gets digits.
                    mSelectSceneId = data.getIntExtra("webId", 0) + "";
                    mSelectSceneName = data.getStringExtra("scenename");
                    // The labels change at once; the map entry is then saved to the server.
                    refreshKeyUIWithScene(keyPosition, mSelectSceneName, "场景");
                    updateKeyParamWithScene();
                    break;
                case REQUEST_CODE_DEVICE:
                    // Replaces devParams in memory, re-renders the panel and patches the home
                    // device list, with no server call.
                    String devParam = data.getStringExtra("devParam");
                    LogTool.d("返回params : " + devParam);
                    databean.setDevParams(devParam);
                    refreshDevParams(devParam);
                    setHomeDeviceParams(devParam);
                    break;
                case REQUESTCODE:
                    // finish() does not leave this method, so the "data" extra is still parsed
                    // afterwards.
                    if (data.getBooleanExtra("delete", false)) {
                        finish();
                    }

                    // Only the title and icon are refreshed here, using the same rule as
                    // setPanelView; the key labels stay.
                    DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                    databean = bean;
                    if (databean == null) {
                        return;
                    }
                    titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                    break;
            }
        }
    }

    private void setHomeDeviceParams(String devParam) {
        try {
            // Linear search by devNo; the first match gets the new devParams, and Objects.equals
            // also covers a null devNo.
            List<DeviceDateBean> myDevices = ConstantData.myHomeDevices.getData();
            String devNo = databean.getDevNo();
            for (int i = 0, size = myDevices.size(); i < size; i++) {
                DeviceDateBean dateBean = myDevices.get(i);
                if (Objects.equals(devNo, dateBean.getDevNo())) {
                    dateBean.setDevParams(devParam);
                    LogTool.d("更新首页设备devParam成功");
                    return;
                }
            }
            LogTool.d("在首页设备列表中，没有找到该设备 devNo ：" + devNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长按事件监听，用来更改按键的名称
     *
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // Each id renames a fixed vertical label (six → 10, five → 4, four → 8, three → 2, two →
        // 6, one → 0) and sets keyPosition; the rename touches only that TextView and is not
        // saved.
        switch (v.getId()) {
            case R.id.tv_key_six:
            case R.id.tv_key_six_dec:
                editKeyName(views.get(10));
                keyPosition = 6;
                break;
            case R.id.tv_key_five:
            case R.id.tv_key_five_dec:
                editKeyName(views.get(4));
                keyPosition = 5;
                break;
            case R.id.tv_key_four:
            case R.id.tv_key_four_dec:
                editKeyName(views.get(8));
                keyPosition = 4;
                break;
            case R.id.tv_key_three:
            case R.id.tv_key_three_dec:
                editKeyName(views.get(2));
                keyPosition = 3;
                break;
            case R.id.tv_key_two:
            case R.id.tv_key_two_dec:
                editKeyName(views.get(6));
                keyPosition = 2;
                break;
            case R.id.tv_key_one:
            case R.id.tv_key_one_dec:
                keyPosition = 1;
                editKeyName(views.get(0));
                break;
        }
        // Returning true consumes the long press, so the key's click does not also fire.
        return true;
    }

    /**
     * 更改当前的按键文字
     *
     * @param textView
     */

    private void editKeyName(TextView textView) {
        // One dialog is reused; its listeners are set again on each call so the confirm button
        // writes to the TextView passed this time.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        //设置dialog左侧点击事件引起dialog消失
        mEditDialog.setLeftOnClickListener(v -> {
            if (mEditDialog != null && mEditDialog.isShowing()) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.setInputText(textView.getText().toString());
        //编辑名称
        mEditDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String meshName = mEditDialog.getInputText();
                // Changes only the on-screen text; keyContent and the server stay as they were.
                textView.setText(meshName);
                mEditDialog.dismiss();
            }
        });
        mEditDialog.show();
    }

    /**
     * 打开Popwindow
     */
    private void showSelectPop() {
        // The popup is built once; its scene, device and cancel buttons use this activity as click
        // listener, and onViewClick handles their ids.
        if (selectLinkPopupWindow == null) {
            selectLinkPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_keytype);
            selectLinkPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            View menuview = selectLinkPopupWindow.getMenuView();
            View tvScene = menuview.findViewById(R.id.tv_scene);
            View tvDevice = menuview.findViewById(R.id.tv_device);
            View tvCancleDialog = menuview.findViewById(R.id.tv_cancle);
            tvScene.setOnClickListener(this);
            tvDevice.setOnClickListener(this);
            tvCancleDialog.setOnClickListener(this);
        }
        selectLinkPopupWindow.showAtLocation(getRootView(),
                Gravity.BOTTOM, 0, 0);

        // Dims the window while the popup is open; the dismiss listener restores full alpha.
        backgroundAlpha(0.6f);
        selectLinkPopupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
    }

    /**
     * 刷新当前的面板显示
     *
     * @param keyIndex
     * @param devName
     */
    private void refreshKeyUIWithDevice(int keyIndex, String devName) {
        // An odd keyIndex writes views[k-1] and views[k], e.g. 3 → 2 and 3; an even one writes
        // views[k+4] and views[k+5], e.g. 2 → 6 and 7.
        if ((keyIndex - 1) % 2 == 0) {
            views.get(keyIndex - 1).setText(devName);
            views.get(keyIndex).setText("场景");
        } else {
            views.get(keyIndex + 4).setText(devName);
            views.get(keyIndex + 5).setText("场景");
        }
    }

    /***
     * 刷新当前的面板显示
     * @param keyIndex 当前的按钮
     * @param sceneName 场景名字
     * @param devName 设备名字
     */
    private void refreshKeyUIWithScene(int keyIndex, String sceneName, String devName) {
        // For keyIndex 1, 11-1 = 10 is even, so indices 10 and 11 are used; for 2 it is 9, odd, so
        // 6-2 = 4 and 5 are used; for 6 it is 5, odd, so 0 and 1 are used.
        if ((11 - keyIndex) % 2 == 0) {
            views.get(11 - keyIndex).setText(sceneName);
            views.get(12 - keyIndex).setText(devName);

            views2.get(11 - keyIndex).setText(sceneName);
            views2.get(12 - keyIndex).setText(devName);
        } else {
            views.get(6 - keyIndex).setText(sceneName);
            views.get(7 - keyIndex).setText(devName);

            views2.get(6 - keyIndex).setText(sceneName);
            views2.get(7 - keyIndex).setText(devName);
        }
    }

    /**
     * 更新设备参数信息
     */
    private void updateDeviceParam() {
        // A fresh LnParamsBean carries only mac, meshid and the re-serialized keyParams.
        LnParamsBean bean = new LnParamsBean();
        bean.setMac(mLnParamsBean.getMac());
        bean.setMeshid(mLnParamsBean.getMeshid());
        LogUtils.e("keyPanelSize:" + keyPanelDevBean.getMap().size());
        bean.keyParams = JsonUtils.parseBeantojson(keyPanelDevBean);

        DeviceParamsBean param = new DeviceParamsBean();
        param.setDevNo(databean.getDevNo());
        param.setHomeId(databean.getHomeId());
        param.setId(databean.getId());
        // devParams goes as a JSON string nested inside the request JSON, mirroring how it is
        // parsed back.
        param.setDevParams(JsonUtils.parseBeantojson(bean));
        RetrofitManager.getInstance().setConfigParams(PostBody.toBody(JsonUtils.parseBeantojson(param)))
                .enqueue(new MyCallback<DeviceData>() {
                    @Override
                    public void onSuccess(DeviceData response) {
                        // Success needs a non-null response whose code equals 200; it then
                        // dispatches a device refresh event.
                        if (response != null && Objects.equals(response.getCode(), 200)) {
                            TelinkMeshApplication.getInstance().dispatchEvent(new DeviceEvent(this, "com.wywl.REFRESH_DEVICE"));
                            UIUtils.showToast("保存成功");
                        } else {
                            UIUtils.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        UIUtils.showToast("保存失败：" + msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoaddialog();
                    }
                });
        // The loading dialog opens after the call is queued and closes in onComplete, on success
        // or failure.
        showLoaddialog();
    }

    /**
     * 更新 keyparams参数
     */
    private void updateKeyParamWithScene() {
        // Builds the scene entry (actionType 1) for the key stored in keyPosition.
        KeyPanelDevBean.MapBean mapBean = new KeyPanelDevBean.MapBean();
        mapBean.setOrder(keyPosition);
        mapBean.setActionType(1);// 0: 未定义  1：场景  2：单个设备
        mapBean.sceneId = Integer.parseInt(mSelectSceneId);
        mapBean.setActionName(mSelectSceneName);
        mapBean.setTargetId(mSelectSceneUid);

        //移除相同按键index的元素
        if (keyContent.size() > 0) {
            // Matching uses MapBean.equals; only the first equal entry is removed, and the new
            // entry goes to the end of the list.
            if (keyContent.contains(mapBean)) {
                keyContent.remove(keyContent.indexOf(mapBean));
            }
        }
        keyContent.add(mapBean);
        updateDeviceParam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no device yet there is nothing to look up in the cache.
        if (databean == null) {
            return;
        }
        // Uses the cached device record when present; only the orientation is re-applied, and
        // labels and keyContent stay as first loaded.
        DeviceDateBean device = DeviceUtils.getDevice(databean.getDevNo());
        if (device != null) {
            databean = device;
            refreshVh(databean.getDevParams());
        }
    }

    private void refreshVh(String devParams) {
        // Parses the same two layers as refreshDevParams but into local variables, so
        // keyPanelDevBean and keyContent are not replaced.
        LnParamsBean bean = JsonUtils.parseJsonToBean(devParams, LnParamsBean.class);
        KeyPanelDevBean panelBean = null;
        if (bean != null && !TextUtils.isEmpty(bean.keyParams)) {
            panelBean = JsonUtils.parseJsonToBean(bean.keyParams, KeyPanelDevBean.class);
        }
        if (panelBean == null) {
            panelBean = new KeyPanelDevBean();
        }
        putType = panelBean.getPutType();
        //2.设置对应的排列信息
        spinView(putType == 0);
    }

}
