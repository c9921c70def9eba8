/*
 * Edits one entry of a pad's parameter list, chosen by the "position" extra, and saves the whole
 * list back through the presenter. initData parses the devParams JSON into a PadDevparamsBean,
 * takes the entry at position as mapBean and fills the name, type, content and action rows from
 * it. The user renames the key, picks device or scene in a bottom picker, chooses the target in
 * another screen (returned in onActivityResult) and, for devices, picks an action in the same
 * picker. Which picker is showing is tracked in clickPosition, so that one popup serves both
 * choices. Save checks the rows, puts mapBean back into the list and sends devNo, id, homeId and
 * the serialized params; onSuccess hands the new devParams JSON back to the caller and finishes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * pad触发设置
 */

public class PadTouchSetActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lt_type)
    LinearLayout ltType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lt_touchcontent)
    LinearLayout ltTouchcontent;
    @BindView(R.id.lt_touchsport)
    LinearLayout ltTouchsport;
    @BindView(R.id.tv_sport)
    TextView tvSport;

    /**
     * Request codes for the rename, device and scene screens; onActivityResult uses them to tell
     * which result arrived.
     */
    private static final int REQUEST_CODE_NAME = 130;
    private static final int REQUEST_CODE_DEVICE = 131;
    private static final int REQUEST_CODE_SCENE = 132;
    /**
     * Which list the shared popup is showing: 0 is the device/scene type list, 1 is the action
     * list. The Complete handler reads it to decide what to update.
     */
    private int clickPosition;
    private Context context;
    private CommonPopupWindow wifiPopupWindow;
    private NumberPickerView picker_year;
    /**
     * Rebuilt by setDoselect from category; an index into it is what the Complete handler turns
     * into ability data.
     */
    private String[] doSelects;  //动作
    /**
     * Filled in initView in an order that matches typeKey, so a picker index can be stored
     * directly as the type.
     */
    private String[] typeStrings = new String[2];   //执行的方式 0 设备 1 场景

    /**
     * category is the chosen device's category; it picks both the action list and the ability
     * mapping.
     */
    private String devParams, devno, category, padName, gatewayDevno, gatewayCategory;
    private int homeId, DevId;
    private DeviceDateBean dataBean;
    private PadDevparamsBean padDevparamsBean;  //  解析json的类
    private PadDevparamsBean.MapBean mapBean;   //pad的类
    /**
     * Index of the edited entry in the bean's map list; the entry's order is stored as position +
     * 1.
     */
    private int position; //第几位
    private int typeKey;    //0设备 1场景  当前所选类型
    private int selectPosition;  // 当前所选动作

    /**
     * Reads the launch extras and shows the selected entry; it reads context for strings, which
     * only initView assigns.
     */
    @Override
    protected void initData() {
        gatewayCategory = getIntent().getStringExtra("gatewayCategory");
        gatewayDevno = getIntent().getStringExtra("gatewayDevno");
        devParams = getIntent().getStringExtra("devParams");
        position = getIntent().getIntExtra("position", 0);
        homeId = getIntent().getIntExtra("homeId", 0);
        DevId = getIntent().getIntExtra("id", 0);
        devno = getIntent().getStringExtra("devno");  // 拿到设备编号
        // When parsing gives null, a new bean with type 1 and one empty entry is built, so that
        // get(position) has an entry to read.
        padDevparamsBean = JsonUtils.parseJsonToBean(devParams, PadDevparamsBean.class);
        if (padDevparamsBean == null) {
            padDevparamsBean = new PadDevparamsBean();
            List<PadDevparamsBean.MapBean> mapBeanList = new ArrayList<>();
            padDevparamsBean.setType(1);
            mapBeanList.add(new PadDevparamsBean.MapBean());
            padDevparamsBean.setMap(mapBeanList);
        }
        typeKey = padDevparamsBean.getMap().get(position).getTypeKey();
        mapBean = padDevparamsBean.getMap().get(position);
        // Order is 1-based: position 0 is stored as order 1 and position 2 as 3.
        mapBean.setOrder(position + 1); // 设置位
        category = mapBean.getCategory();
        tvName.setText(mapBean.getName());
        tvContent.setText(mapBean.getActionName());
        tvSport.setText(mapBean.getInstruction());
        // For a device entry the type row says "devices" only once a target name exists. An empty
        // type row later makes the content row ask for a type first.
        if (mapBean.getTypeKey() == 0) {
            ltTouchsport.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mapBean.getActionName())) {
                tvType.setText(UIUtils.getString(context, R.string.devices));
            } else {
                tvType.setText("");
            }
        } else if (mapBean.getTypeKey() == 1) {
            tvType.setText(UIUtils.getString(context, R.string.scenes));//场景
            ltTouchsport.setVisibility(View.GONE);
        }

        // Builds the popup and binds picker_year, which the type and action clicks depend on.
        setwifiPopupWindow();

    }

    /**
     * Sets context and the type labels, then titles the bar and routes the four rows' clicks to
     * onViewClick.
     */
    @Override
    protected void initView() {
        context = this;
        typeStrings[0] = UIUtils.getString(this, R.string.devices);
        typeStrings[1] = UIUtils.getString(context, R.string.scenes);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.save));//保存
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.keyboardaction));//键盘动作
        ViewUtils.setOnClickListeners(this, ltName, ltType, ltTouchcontent, ltTouchsport);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);

        Intent intent;
        switch (view.getId()) {
            // Save needs a name and a content; the action is also required when the type row's
            // text equals the devices string.
            case R.id.title_right:  //保存
                if (TextUtils.isEmpty(tvName.getText().toString())) {//请输入键名
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_inputkeyname));
                    return;
                }
                if (TextUtils.isEmpty(tvContent.getText().toString())) {//请选择内容
                    UIUtils.showToast(UIUtils.getString(context, R.string.please_selectcontent));
                    return;
                }
                if (tvType.getText().toString().equals(UIUtils.getString(context, R.string.devices))) {   //if 设别 else 场景
                    if (TextUtils.isEmpty(tvSport.getText().toString())) {//请选择
                        UIUtils.showToast(UIUtils.getString(context, R.string.please_selectaction));
                        return;
                    }
                }
                // Puts the edited entry back at its index so that the serialized list carries the
                // changes.
                padDevparamsBean.getMap().set(position, mapBean);
                // devNo, id and homeId go in as strings and devParams as a nested JSON string; the
                // whole map is then serialized once more for setConfigParams.
                Map map = new HashMap();
                map.put("devNo", devno);
                map.put("id", "" + DevId);//设备id
                map.put("homeId", "" + homeId);//家庭id
                map.put("devParams", JsonUtils.parseBeantojson(padDevparamsBean));//pad参数json
                myPresenter.setConfigParams(JsonUtils.parseBeantojson(map));
                break;
            case R.id.lt_name://重命名
                Intent intent1 = new Intent(this, EditorRoomNameActivity.class);
                intent1.putExtra("name", tvName.getText().toString());
                intent1.putExtra("key", 3);
                UIUtils.startActivityForResult(intent1, REQUEST_CODE_NAME);
                break;
            case R.id.lt_type://设备类别
                // clickPosition 0 makes Complete treat the pick as a type; the picker starts on
                // the current typeKey.
                clickPosition = 0;
                picker_year.refreshByNewDisplayedValues(typeStrings);
                if (typeKey >= 0)
                    picker_year.setValue(typeKey);
                wifiPopupWindow.showAtLocation(tvType, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
                break;
            case R.id.lt_touchcontent:  //  内容
                // Content depends on the type, so the target screen opens only after a type is
                // chosen.
                if (TextUtils.isEmpty(tvType.getText().toString())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.select_actionclass));//请选择执行方式
                    return;
                }
                if (tvType.getText().toString().equals(UIUtils.getString(context, R.string.devices))) { //设备
                    // The device screen gets the current targetId as devNo, along with the gateway
                    // extras.
                    intent = new Intent(this, AddAPADDevicesActivity.class);
                    intent.putExtra("gatewayCategory", gatewayCategory);
                    intent.putExtra("gatewayDevno", gatewayDevno);
                    intent.putExtra("devNo",mapBean.getTargetId());
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_DEVICE);
                } else {  //场景
                    intent = new Intent(this, MySceneActivity.class);
                    intent.putExtra("gatewayCategory", gatewayCategory);
                    intent.putExtra("gatewayDevno", gatewayDevno);
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                }
                break;
            case R.id.lt_touchsport://动作
                clickPosition = 1;
                setDoselect();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the entry unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                padName = data.getStringExtra("name");
                tvName.setText(padName);
                mapBean.setName(padName);
            } else if (requestCode == REQUEST_CODE_DEVICE) {
                String json = data.getStringExtra("json");
                dataBean = JsonUtils.parseJsonToBean(json, DeviceDateBean.class);
                category = dataBean.getCategory();
                tvContent.setText(dataBean.getDevName());
                mapBean.setActionName(dataBean.getDevName());
                mapBean.setCategory(dataBean.getCategory());
                mapBean.setGatewayCategory(dataBean.getGatewayCategory());
                mapBean.setGatewayNo(dataBean.getGatewayNo());
                mapBean.setTargetId(dataBean.getDevNo());
                mapBean.setActionType("device"); //设备
                ltTouchsport.setVisibility(View.VISIBLE);
                tvSport.setText("");
                mapBean.setInstruction("");
                selectPosition = 0;
            } else if (requestCode == REQUEST_CODE_SCENE) {
                String uid = data.getStringExtra("uid");
                String scene = data.getStringExtra("scenename");
                mapBean.setTargetId(uid);
                mapBean.setActionName(scene);
                mapBean.setActionType("scene");
                mapBean.setCategory(null);
                mapBean.setGatewayNo(null);
                mapBean.setGatewayCategory(null);
                mapBean.setData(null);
                mapBean.setInstruction(null);
                tvContent.setText(scene);
            }
        }
    }

    /**
     * 动作
     */
    private void setDoselect() {
        // With no category, because no device has been picked, the action popup does not open.
        if (TextUtils.isEmpty(category))
            return;
        // ACC/GAC get five actions, ZIC/W8 get three and any other category gets three. The order
        // matters, because the Complete handler maps each index to an ability.
        switch (category) {
            case "ACC":
            case "GAC":
                doSelects = new String[5];
                doSelects[0] = UIUtils.getString(context, R.string.open_close);
                doSelects[1] = UIUtils.getString(context, R.string.temperature_up);
                doSelects[2] = UIUtils.getString(context, R.string.temperature_down);
                doSelects[3] = UIUtils.getString(context, R.string.mode_switch);
                doSelects[4] = UIUtils.getString(context, R.string.speed_switch);
                break;
            case "ZIC":
            case "W8":
                doSelects = new String[3];
                doSelects[0] = UIUtils.getString(context, R.string.wyopen);
                doSelects[1] = UIUtils.getString(context, R.string.wyclose);
                doSelects[2] = UIUtils.getString(context, R.string.stop);
                break;
            default:
                doSelects = new String[3];
                doSelects[0] = UIUtils.getString(context, R.string.open_close);
                doSelects[1] = UIUtils.getString(context, R.string.wyopen);
                doSelects[2] = UIUtils.getString(context, R.string.wyclose);
                break;
        }

        // Preselects the action whose text equals the stored instruction; if none matches,
        // selectPosition keeps its last value, which is 0 right after a device pick.
        for (int i = 0; i < doSelects.length; i++) {
            if (mapBean.getInstruction().equals(doSelects[i])) {
                selectPosition = i;
            }
        }
        picker_year.refreshByNewDisplayedValues(doSelects);
        picker_year.setValue(selectPosition);
        wifiPopupWindow.showAtLocation(tvType, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Ignores resultcode and data; it returns the updated params as the devParams extra with
     * RESULT_OK.
     */
    @Override
    public void onSuccess(int resultcode, Object data) {
        Intent intent = new Intent();
        intent.putExtra("devParams", JsonUtils.parseBeantojson(padDevparamsBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On failure the message is shown and the screen stays open, so the user can retry.
     */
    @Override
    public void onfailed(int resultcode, String msg) {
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

    /**
     * The presenter receives this activity as its view, and its callbacks arrive in onSuccess and
     * onfailed.
     */
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_padtouchset;
    }


    /**
     * 设置mapBean的匹配结构---data
     */
    private void setMapBeanAbility(String padParam, Integer value) {
        // Replaces mapBean's data with a new ability object; a null value is stored as it is, with
        // no parameter.
        PadDevparamsBean.MapBean.DataBean dataBean = new PadDevparamsBean.MapBean.DataBean();
        dataBean.setAbilityIdentity(padParam);
        dataBean.setAbilityParameter(value);
        mapBean.setData(dataBean);
    }

    /**
     * 底部显示的popuwindow  选择器
     */
    private void setwifiPopupWindow() {
        //popuwindow布局
        wifiPopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time);
        // The popup is built once and reused for both lists; each click swaps in its values with
        // refreshByNewDisplayedValues before showing.
        wifiPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View contentView = wifiPopupWindow.getMenuView();
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        TextView tv_complete = contentView.findViewById(R.id.tv_complete);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiPopupWindow.dismiss();
            }
        });
        // Complete reads the picker only after dismissing it; clickPosition chooses between a type
        // update and an action update.
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiPopupWindow.dismiss();
                switch (clickPosition) {
                    case 0: //0 设备 1 场景
                        tvType.setText(picker_year.getContentByCurrValue());
                        typeKey = picker_year.getValue();
                        // 这里typeKey动作几--0设备 1场景
                        tvContent.setText("");
                        // Changing the type clears the content text, hides the action row and
                        // empties the device target fields on mapBean.
                        ltTouchsport.setVisibility(View.GONE);
                        mapBean.setActionName("");
                        mapBean.setCategory("");
                        mapBean.setGatewayCategory("");
                        mapBean.setGatewayNo("");
                        mapBean.setData(null);
                        // typeKey 0 becomes action type "device"; any other value becomes "scene".
                        if (typeKey == 0) {
                            mapBean.setActionType("device");
                        } else {
                            mapBean.setActionType("scene");
                        }
                        mapBean.setTypeKey(typeKey);
                        break;
                    case 1://执行动作
                        // The action's display text is saved as the instruction, and its index
                        // picks the ability below.
                        tvSport.setText(picker_year.getContentByCurrValue());
                        selectPosition = picker_year.getValue();
                        mapBean.setInstruction(picker_year.getContentByCurrValue());   // 设置动作数据 付给实力类
                        // category is non-empty here, because setDoselect returns before showing
                        // the popup otherwise. Example: category "W8" at index 1 stores ("turn",
                        // 0); a default category at index 1 stores ("turn", 1).
                        switch (category) {
                            case "ACC":
                            case "GAC":
                                // 0打开关闭，1升温，2降温，3模式，4风速
                                if (selectPosition == 0) {
                                    setMapBeanAbility("turn", null);
                                } else if (selectPosition == 1) {
                                    setMapBeanAbility("uptemp", null);
                                } else if (selectPosition == 2) {
                                    setMapBeanAbility("downtemp", null);
                                } else if (selectPosition == 3) {
                                    setMapBeanAbility("cmode", null);
                                } else if (selectPosition == 4) {
                                    setMapBeanAbility("cspeed", null);
                                }
                                break;
                            case "ZIC":
                            case "W8": // open---V=1，close---V=0，stop---V=2
                                if (selectPosition == 0) {
                                    setMapBeanAbility("turn", 1);
                                } else if (selectPosition == 1) {
                                    setMapBeanAbility("turn", 0);
                                } else {
                                    setMapBeanAbility("turn", 2);
                                }
                                break;
                            default:
                                if (selectPosition == 0) {
                                    setMapBeanAbility("turn", null);
                                } else if (selectPosition == 1) {
                                    setMapBeanAbility("turn", 1);
                                } else {
                                    setMapBeanAbility("turn", 0);
                                }
                                break;
                        }

                        break;
                }
            }
        });
        // Assigned after the listeners are set, which works because they only read it when
        // clicked.
        picker_year = contentView.findViewById(R.id.picker_year);
        // Any dismissal, by either button or otherwise, undoes the backgroundAlpha(0.5f) dimming
        // set when the popup was shown.
        wifiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
