/*
 * Matches an air conditioner's infrared code set by trying a brand's candidate models one at a
 * time. The model-list response picks a candidate and loads its key list, which sets par, kfid and
 * a default-state map. Tapping the image requests a test code for par, sends it to the device over
 * MQTT, then shows a bottom dialog. Rejecting moves to the next candidate or reports failure;
 * accepting loads device detail, saves the config with setConfig, and on success opens
 * ConditionerActivity with the map. Every response arrives in onSuccess by tag and works on the
 * shared fields below.
 */
package com.solrelin.wywl.dxy.module.devices.conditioner;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ConditionerStateBean;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerKeyListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerModeBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

public class ConditionerConfigureActivity2 extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_page)
    TextView tv_page;
    /**
     * Bottom sheet built once in initDialogAdapter; shown after each test send so the user can
     * judge whether the device responded.
     */
    private Dialog alarmDialog;
    /**
     * Candidate models from the getmodellist response; null until that response arrives.
     */
    private List<IotIrConditionerModeBean.DataDTO> dataList;
    /**
     * Index of the next candidate to try. It starts at 0 and each getkeylist response increments
     * it, so while a candidate is on screen it is one past that candidate's index.
     */
    private int pagesType = 0;
    /**
     * Size of dataList; pagesType reaching it means every candidate has been tried.
     */
    int pageCount;
    /**
     * Code-set id sent with getkeyeventPhP; first taken from the candidate list, then replaced by
     * the kfid in the key-list response.
     */
    String kfid;
    private DialogNo dialogNo;
    /**
     * Latest key-list response; its rtype chose par and is stored as tType in map and as rType in
     * the saved config.
     */
    private IotIrConditionerKeyListBean iKeyList;
    /**
     * Result extras for ConditionerActivity; recreated on every key-list response, then completed
     * with DevName and data later.
     */
    private HashMap<String, Object> map;
    private String category;
    private String devno;
    /**
     * Key parameter string sent with the test request; null until a key list with a known rtype
     * arrives, and left unchanged when a later rtype is unknown.
     */
    private String par;
    private String brand;
    /**
     * Device detail from the CODE_DEVICEDETAIL response, serialized into map before leaving.
     */
    private DeviceDateBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conditioner_configure2;
    }


    @Override
    protected void initData() {
        // id selects the model list to fetch; Bn becomes the brand in both the result map and the
        // saved config.
        String id = getIntent().getStringExtra("id");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        brand = getIntent().getStringExtra("Bn");
        // Starts the chain: its response lands in onSuccess under HttpConstants.getmodellist.
        myPresenter.getmodellist("1", id, "YOUR_IR_APP_ID");

        // The dialog is prepared up front and left hidden, so the image click only has to show it.
        initDialogAdapter();

    }

    @Override
    protected void initView() {

        titleBar.titleMiddle.setText("空调匹配");

        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Bound to four views through the binding class, but only the image has a case; clicks on
     * tv_off, tv_pattern and tv_page do nothing.
     */
    @Override
    @OnClick({R.id.image, R.id.tv_off, R.id.tv_pattern, R.id.tv_page})
    public void onClick(View view) {
        switch (view.getId()) {

            //下一个
            case R.id.image:

                LogUtils.e("wwwwwwwwwwwww par == " + par);
                // Sends the current par and kfid; the response is forwarded to the device in
                // onSuccess. The dialog is shown right away, without waiting for that response.
                myPresenter.getkeyeventPhP("YOUR_IR_APP_ID", par, kfid);
                alarmDialog.show();
                break;

        }
    }

    /**
     * Builds the reject/accept dialog: full width, anchored at the bottom, with its own animation,
     * and left hidden.
     */
    private void initDialogAdapter() {
        alarmDialog = new Dialog(ConditionerConfigureActivity2.this, R.style.dialog_bottom_full);
        alarmDialog.setCanceledOnTouchOutside(true); // 外部点击取消

        alarmDialog.setCancelable(true);
        Window window = alarmDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // This sets the activity's window background, not the dialog's.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final View view = View.inflate(ConditionerConfigureActivity2.this, R.layout.dailog_conditioner2, null);
        TextView tv_no = view.findViewById(R.id.tv_no);
        final TextView tv_yes = view.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmDialog.dismiss();
                // pagesType was already advanced past the shown candidate, so it now indexes the
                // next one. With 3 candidates: after the first key list pagesType is 1, so
                // rejecting shows "(2/3)"; after the third it is 3, which is not below 3, so the
                // failure dialog opens instead.
                if (pagesType < pageCount) {
                    kfid = dataList.get(pagesType).getKfid();
                    tv_page.setText("ID:" + dataList.get(pagesType).getId() + "（" + (pagesType + 1) + "/" + pageCount + "）");
                    // Same request as for the first candidate; its response increments pagesType
                    // again.
                    myPresenter.getkeylist("YOUR_IR_APP_ID", kfid);

                } else {

                    dialogNo =new DialogNo.Builder(ConditionerConfigureActivity2.this)
                            .setLeftText("确定").setLeftClore(R.color.bg_2486F6)
                            .setTitleext("匹配失败").setOneButtonShow(true)
                            .setMiddleText("确定")
                            .setContentText(UIUtils.getString(ConditionerConfigureActivity2.this, R.string.string_noconditioner))
                            .setMiddleOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closes both dialogs; the user stays on this screen and can
                                    // go back.
                                    alarmDialog.dismiss();
                                    dialogNo.dismiss();
                                }
                            })
                            .create();
                    dialogNo.show();
                }


            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting first loads device detail; saving happens only in the
                // CODE_DEVICEDETAIL branch.
                myPresenter.devicedetail(category, devno);


            }
        });
        window.setContentView(view);


        // Set after setContentView so the sheet spans the width and wraps its content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alarmDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click listeners through
        // ConditionerConfigureActivity2_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * No loading indicator is shown for any of this screen's requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int tag, Object data) {

        // Shows the candidate at pagesType (0 on the first response) as "ID:<id>（1/n）" and loads
        // its key list. An empty or null list leaves the screen with no candidate and no message.
        if (tag == HttpConstants.getmodellist) {
            dataList = ((IotIrConditionerModeBean) data).getData();
            if (dataList != null && !dataList.isEmpty()) {
                pageCount = dataList.size();
                kfid = dataList.get(pagesType).getKfid();
                tv_page.setText("ID:" + dataList.get(pagesType).getId() + "（" + (pagesType + 1) + "/" + pageCount + "）");
                myPresenter.getkeylist("YOUR_IR_APP_ID", kfid);

            }


        } else if (tag == HttpConstants.getkeylist) {
            iKeyList = (IotIrConditionerKeyListBean) data;
            String mode = iKeyList.getData().getRtype();
            kfid = iKeyList.getData().getKfid();
            map = new HashMap<>();
            // Advanced before the mode check, so even an unknown rtype counts as a tried
            // candidate.
            pagesType++;
            // rtype picks the par format: "1" and "2" differ only in the last field, and "3" sends
            // just "0". Any other value returns before the map is filled, leaving map empty and
            // par as it was.
            switch (mode) {
                case "1":
                    par = "0-1-10-0-0-0";
                    break;
                case "2":
                    par = "0-1-10-0-0-X";
                    break;
                case "3":
                    par = "0";
                    break;
                default:
                    return;
            }

            // These defaults hold the same numbers, in the same order, as the first five fields of
            // par for rtype "1" and "2", and match the state initseven saves.
            map.put("conoff", 0);
            map.put("cmode", 1);
            map.put("ctemp", 10);
            map.put("cwind", 0);
            map.put("cwinddir", 0);
            map.put("kfid", kfid);
            map.put("brand", brand);
            map.put("tType", iKeyList.getData().getRtype());
            // The increment above moved pagesType past the candidate shown.
            map.put("model", dataList.get(pagesType - 1).getBn());
            map.put("category", category);
            map.put("devno", devno);
        } else if (tag == HttpConstants.getkeyeventPhP) {

            // A local map, separate from the result map field, carries the action header; it is
            // sent together with the IR data from the response to the execute topic built from
            // devno.
            ConditionerIotkrBean iKr = (ConditionerIotkrBean) data;
            HashMap<String, Object> map = new HashMap<>();
            map.put("actionType", "service");
            map.put("actionTarget", "turn");
            map.put("evtid", "svc." + 1642402520 + ".552.YOUR_IR_APP_ID");
            MqttSwitchUtils.getConditioner("execute/AirMateML/" + devno, map, iKr.getData().getIrdata());


        } else if (tag == HttpConstants.CODE_DEVICEDETAIL) {
            DeviceData data1 = (DeviceData) data;
            this.data = data1.getData();
            // A null detail stops the flow with a toast; the dialog stays open so the user can tap
            // accept again.
            if (this.data == null) {
                UIUtils.showToast("获取设备数据失败，请重新添加");
                return;
            }

            // Stops an accept made before any key list has arrived, since both fields are set
            // together in the getkeylist branch.
            if (map == null || iKeyList == null) {
                return;
            }
            map.put("DevName", this.data.getDevName());
            initseven();
        } else if (tag == HttpConstants.setConfig) {
            // setConfig succeeded: map, with DevName and the device detail JSON added, goes to
            // ConditionerActivity as the "dataList" extra, and this screen closes.
            Intent intent = new Intent(this, ConditionerActivity.class);
            map.put("data", JsonUtils.parseBeantojson(this.data));
            intent.putExtra("dataList", map);
            UIUtils.startActivity(intent);
            alarmDialog.dismiss();
            finish();


        }

    }

    /**
     * Builds the config saved for the device: the chosen kfid, brand, rtype and model with power
     * off, mode 1, temperature 10 and wind 0, matching the defaults put in map. It is sent with
     * devNo and ConstantData.HOOMID as homeId, and the response returns to onSuccess under
     * setConfig.
     */
    private void initseven() {

        ConditionerStateBean conditioner = new ConditionerStateBean();
        conditioner.setBrand(brand);
        conditioner.setKfid(kfid);
        conditioner.setMode("1");
        conditioner.setTemperature("10");
        conditioner.setrType(iKeyList.getData().getRtype());
        // pagesType was already advanced by the tag 306 response, past the candidate shown.
        conditioner.setModel(dataList.get(pagesType - 1).getBn());
        conditioner.setWindSpeed("0");
        conditioner.setOnoffState("0");
        HashMap<String, Object> map = new HashMap<>();
        map.put("devNo", devno);
        map.put("homeId", ConstantData.HOOMID);
        map.put("devParams", JsonUtils.parseBeantojson(conditioner));


        myPresenter.setConfig(map);
    }

    /**
     * Failures are only logged; no state is rolled back and the dialog is left as it was.
     */
    @Override
    public void onfailed(int tag, String message) {
        LogUtils.e("wwwwwwwwwwwwww" + message);

    }
}
