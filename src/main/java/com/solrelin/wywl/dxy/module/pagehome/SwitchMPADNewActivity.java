/*
 * Shows a wall switch panel with two, four or six keys and lets each key be configured. initData
 * parses the device JSON passed under "data", takes the key count from the part of protoInfo
 * before the first hyphen, and hands devParams to setPadKeyData. setPadKeyData builds default
 * parameters when none exist, then fills both the horizontal and the vertical key layouts. A long
 * press on a key opens PadTouchSetActivity with that key's index, and the title bar's right image
 * opens DeviceSettingActivity. Both screens return through onActivityResult, which stores the new
 * devParams in databean, redraws the keys and posts a sticky true event on EventBus.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.TextViewVertical;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own HomeDataContract view and as the long-click listener for every key label;
 * databean must already be set by initData before a key is long-pressed or a result arrives.
 */
public class SwitchMPADNewActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, View.OnLongClickListener {
    /**
     * Each key count has two containers: the plain one, used when putType is 0, and the _1 one,
     * used otherwise. For a known key count, setPadKeyData leaves only one of the six visible.
     */
    @BindView(R.id.rt_twokey)
    RelativeLayout rtTwokey;
    @BindView(R.id.rt_twokey_1)
    RelativeLayout rtTwokey1;
    @BindView(R.id.rt_fourkey)
    RelativeLayout rtFourkey;
    @BindView(R.id.rt_fourkey_1)
    RelativeLayout rtFourkey1;
    @BindView(R.id.rt_sixkey)
    RelativeLayout rtSixkey;
    @BindView(R.id.rt_sixkey_1)
    RelativeLayout rtSixkey1;
    /**
     * Horizontal key labels, numbered one to six; that order matches entries 0 to 5 of the
     * parameter map list and the position sent to PadTouchSetActivity.
     */
    @BindView(R.id.tv_twokey_one)
    TextView tvTwokeyOne;
    @BindView(R.id.tv_twokey_two)
    TextView tvTwokeyTwo;
    @BindView(R.id.tv_fourkey_one)
    TextView tvFourkeyOne;
    @BindView(R.id.tv_fourkey_two)
    TextView tvFourkeyTwo;
    @BindView(R.id.tv_fourkey_three)
    TextView tvFourkeyThree;
    @BindView(R.id.tv_fourkey_four)
    TextView tvFourkeyFour;
    @BindView(R.id.tv_sixkey_one)
    TextView tvSixkeyOne;
    @BindView(R.id.tv_sixkey_two)
    TextView tvSixkeyTwo;
    @BindView(R.id.tv_sixkey_three)
    TextView tvSixkeyThree;
    @BindView(R.id.tv_sixkey_four)
    TextView tvSixkeyFour;
    @BindView(R.id.tv_sixkey_five)
    TextView tvSixkeyFive;
    @BindView(R.id.tv_sixkey_six)
    TextView tvSixkeySix;
    /**
     * Labels for the separated-mode containers, mostly TextViewVertical except tv_twokey_two_1.
     * Each one gets the same text and color as its horizontal twin.
     */
    @BindView(R.id.tv_twokey_one_1)
    TextViewVertical tvTwokeyOne1;
    @BindView(R.id.tv_twokey_two_1)
    TextView tvTwokeyTwo1;
    @BindView(R.id.tv_fourkey_one_1)
    TextViewVertical tvFourkeyOne1;
    @BindView(R.id.tv_fourkey_two_1)
    TextViewVertical tvFourkeyTwo1;
    @BindView(R.id.tv_fourkey_three_1)
    TextViewVertical tvFourkeyThree1;
    @BindView(R.id.tv_fourkey_four_1)
    TextViewVertical tvFourkeyFour1;
    @BindView(R.id.tv_sixkey_one_1)
    TextViewVertical tvSixkeyOne1;
    @BindView(R.id.tv_sixkey_two_1)
    TextViewVertical tvSixkeyTwo1;
    @BindView(R.id.tv_sixkey_three_1)
    TextViewVertical tvSixkeyThree1;
    @BindView(R.id.tv_sixkey_four_1)
    TextViewVertical tvSixkeyFour1;
    @BindView(R.id.tv_sixkey_five_1)
    TextViewVertical tvSixkeyFive1;
    @BindView(R.id.tv_sixkey_six_1)
    TextViewVertical tvSixkeySix1;

    //传入面板的数据
    private DeviceDateBean databean;
    /**
     * Protocol string copied from the device bean; only its text before the first '-' is read, and
     * only to choose the key count.
     */
    private String devtag;
    /**
     * Stays 0 when the prefix is not m102, m204 or m306, in which case setPadKeyData trims no
     * container and writes no label.
     */
    private int itemNum;//面板按键数量
    /**
     * Key parameters that setPadKeyData renders; every call replaces it, either with a freshly
     * built default or with the parsed devParams.
     */
    private PadDevparamsBean padDevparamsBean;
    /**
     * 0 selects the non-separated containers and any other value selects the separated ones; it is
     * set only inside setPadKeyData, to 0 for a new default or from the parsed bean.
     */
    private int putType;
    /**
     * Request code for DeviceSettingActivity, whose result may carry a delete flag and a whole
     * updated device bean under "data".
     */
    private static final int REQUESTCODE = 110;
    /**
     * Request code for PadTouchSetActivity, whose result carries either a full device bean under
     * "databean" or only a devParams string.
     */
    private static final int REQUESTCODE_KEYSET = 111;

    @Override
    protected void initData() {
        //获取上一个页面传递过来的参数
        String data = getIntent().getStringExtra("data");
        // When no bean comes out of the passed JSON, the title and keys are left as the layout
        // defines them.
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("面板数据==" + data);
        if (databean != null) {
            // An id of 0 shows the category name in the title; any other id shows the device's own
            // name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            devtag = databean.getProtoInfo();
            //先获取到面板类型，再设置面板按键
            getDevTag(devtag);
        }
    }

    private void getDevTag(String tag) {
        // A null protoInfo skips setPadKeyData entirely, so neither layout family is chosen and no
        // label is written.
        if (tag != null) {
            // Only the segment before the first hyphen counts: "m204-01" gives split[0] "m204" and
            // itemNum 4. A string with no hyphen is compared whole.
            String[] split = tag.split("-");
            switch (split[0]) {
                case "m102":
                    itemNum = 2;
                    break;
                case "m204":
                    itemNum = 4;
                    break;
                case "m306":
                    itemNum = 6;
                    break;
                default:
                    break;
            }
            // Reads devParams from databean itself, so databean must be the same bean whose
            // protoInfo was just parsed.
            setPadKeyData(databean.getDevParams());

        }
    }

    /**
     * Turns the parameters into padDevparamsBean, chooses the horizontal or vertical family by
     * putType, trims the containers to the key count, then labels each key. On the empty branch
     * the argument is only tested; the generated JSON is written back into databean.
     */
    private void setPadKeyData(String devParams) {

        // With no saved parameters, a default is built with putType 0, type equal to the key
        // count, and one empty MapBean per key; itemNum 4, for example, yields four MapBeans.
        // Writing it back into databean means later long presses and the settings screen receive
        // this default.
        if (TextUtils.isEmpty(devParams)) {
            putType = 0;
            List<PadDevparamsBean.MapBean> mapBeanList = new ArrayList<>();
            padDevparamsBean = new PadDevparamsBean();
            // For an unknown key count nothing is added, setMap is never called, and databean
            // keeps its empty devParams.
            switch (itemNum) {
                case 2:
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    padDevparamsBean.setPutType(0);
                    padDevparamsBean.setType(2);
                    padDevparamsBean.setMap(mapBeanList);
                    databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));
                    break;
                case 4:
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    padDevparamsBean.setPutType(0);
                    padDevparamsBean.setType(4);
                    padDevparamsBean.setMap(mapBeanList);
                    databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));
                    break;
                case 6:
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    mapBeanList.add(new PadDevparamsBean.MapBean());
                    padDevparamsBean.setPutType(0);
                    padDevparamsBean.setType(6);
                    padDevparamsBean.setMap(mapBeanList);
                    databean.setDevParams(JsonUtils.parseBeantojson(padDevparamsBean));
                    break;
                default:
                    break;

            }
        } else {
            // Saved parameters are parsed here, and their putType decides which layout family is
            // shown.
            padDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), PadDevparamsBean.class);
            putType = padDevparamsBean.getPutType();
        }
        // Both families are set on every call, so a putType change that comes back from a child
        // screen flips the whole panel.
        if (putType == 0) {
            //不分离模式
            rtTwokey.setVisibility(View.VISIBLE);
            rtFourkey.setVisibility(View.VISIBLE);
            rtSixkey.setVisibility(View.VISIBLE);

            rtTwokey1.setVisibility(View.GONE);
            rtFourkey1.setVisibility(View.GONE);
            rtSixkey1.setVisibility(View.GONE);
        } else {
            //分离模式
            rtTwokey1.setVisibility(View.VISIBLE);
            rtFourkey1.setVisibility(View.VISIBLE);
            rtSixkey1.setVisibility(View.VISIBLE);

            rtTwokey.setVisibility(View.GONE);
            rtFourkey.setVisibility(View.GONE);
            rtSixkey.setVisibility(View.GONE);
        }

        // Labels are written only when a parameter object with a key list exists; otherwise the
        // visibilities set above stand.
        if (padDevparamsBean != null && padDevparamsBean.getMap() != null) {
            LogUtils.d("面板数据==" + JsonUtils.parseBeantojson(padDevparamsBean));
            // Each case hides the other two key counts in both families. Together with the putType
            // step, only one container remains visible.
            switch (itemNum) {
                case 2:
                    rtFourkey.setVisibility(View.GONE);
                    rtSixkey.setVisibility(View.GONE);

                    rtFourkey1.setVisibility(View.GONE);
                    rtSixkey1.setVisibility(View.GONE);
                    // A list whose length differs from the key count returns before any label is
                    // touched, so earlier text stays; the containers are already trimmed by this
                    // point.
                    if (padDevparamsBean.getMap().size() != 2) {
                        return;
                    }
                    // An empty or null name shows the placeholder in text_gray9, and a set name
                    // shows in text_gray3; the horizontal and vertical labels of a key always
                    // receive the same text and color.
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                        tvTwokeyOne.setText("未设置");
                        tvTwokeyOne.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvTwokeyOne1.setText("未设置");
                        tvTwokeyOne1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvTwokeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                        tvTwokeyOne.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvTwokeyOne1.setText(padDevparamsBean.getMap().get(0).getName());
                        tvTwokeyOne1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                        tvTwokeyTwo.setText("未设置");
                        tvTwokeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvTwokeyTwo1.setText("未设置");
                        tvTwokeyTwo1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvTwokeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                        tvTwokeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvTwokeyTwo1.setText(padDevparamsBean.getMap().get(1).getName());
                        tvTwokeyTwo1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    break;
                case 4:
                    rtTwokey.setVisibility(View.GONE);
                    rtSixkey.setVisibility(View.GONE);

                    rtTwokey1.setVisibility(View.GONE);
                    rtSixkey1.setVisibility(View.GONE);
                    // Same pattern for four keys: map entries 0 to 3 feed labels one to four in
                    // both families.
                    if (padDevparamsBean.getMap().size() != 4) {
                        return;
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                        tvFourkeyOne.setText("未设置");
                        tvFourkeyOne.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvFourkeyOne1.setText("未设置");
                        tvFourkeyOne1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvFourkeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                        tvFourkeyOne.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvFourkeyOne1.setText(padDevparamsBean.getMap().get(0).getName());
                        tvFourkeyOne1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                        tvFourkeyTwo.setText("未设置");
                        tvFourkeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvFourkeyTwo1.setText("未设置");
                        tvFourkeyTwo1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvFourkeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                        tvFourkeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvFourkeyTwo1.setText(padDevparamsBean.getMap().get(1).getName());
                        tvFourkeyTwo1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(2).getName())) {
                        tvFourkeyThree.setText("未设置");
                        tvFourkeyThree.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvFourkeyThree1.setText("未设置");
                        tvFourkeyThree1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvFourkeyThree.setText(padDevparamsBean.getMap().get(2).getName());
                        tvFourkeyThree.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvFourkeyThree1.setText(padDevparamsBean.getMap().get(2).getName());
                        tvFourkeyThree1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(3).getName())) {
                        tvFourkeyFour.setText("未设置");
                        tvFourkeyFour.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvFourkeyFour1.setText("未设置");
                        tvFourkeyFour1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvFourkeyFour.setText(padDevparamsBean.getMap().get(3).getName());
                        tvFourkeyFour.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvFourkeyFour1.setText(padDevparamsBean.getMap().get(3).getName());
                        tvFourkeyFour1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    break;
                case 6:
                    rtTwokey.setVisibility(View.GONE);
                    rtFourkey.setVisibility(View.GONE);

                    rtTwokey1.setVisibility(View.GONE);
                    rtFourkey1.setVisibility(View.GONE);
                    // Six keys use entries 0 to 5; a list of, say, four entries returns here
                    // without labelling anything.
                    if (padDevparamsBean.getMap().size() != 6) {
                        return;
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                        tvSixkeyOne.setText("未设置");
                        tvSixkeyOne.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeyOne1.setText("未设置");
                        tvSixkeyOne1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                        tvSixkeyOne.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeyOne1.setText(padDevparamsBean.getMap().get(0).getName());
                        tvSixkeyOne1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                        tvSixkeyTwo.setText("未设置");
                        tvSixkeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeyTwo1.setText("未设置");
                        tvSixkeyTwo1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                        tvSixkeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeyTwo1.setText(padDevparamsBean.getMap().get(1).getName());
                        tvSixkeyTwo1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(2).getName())) {
                        tvSixkeyThree.setText("未设置");
                        tvSixkeyThree.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeyThree1.setText("未设置");
                        tvSixkeyThree1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeyThree.setText(padDevparamsBean.getMap().get(2).getName());
                        tvSixkeyThree.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeyThree1.setText(padDevparamsBean.getMap().get(2).getName());
                        tvSixkeyThree1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(3).getName())) {
                        tvSixkeyFour.setText("未设置");
                        tvSixkeyFour.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeyFour1.setText("未设置");
                        tvSixkeyFour1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeyFour.setText(padDevparamsBean.getMap().get(3).getName());
                        tvSixkeyFour.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeyFour1.setText(padDevparamsBean.getMap().get(3).getName());
                        tvSixkeyFour1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(4).getName())) {
                        tvSixkeyFive.setText("未设置");
                        tvSixkeyFive.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeyFive1.setText("未设置");
                        tvSixkeyFive1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeyFive.setText(padDevparamsBean.getMap().get(4).getName());
                        tvSixkeyFive.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeyFive1.setText(padDevparamsBean.getMap().get(4).getName());
                        tvSixkeyFive1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    if (TextUtils.isEmpty(padDevparamsBean.getMap().get(5).getName())) {
                        tvSixkeySix.setText("未设置");
                        tvSixkeySix.setTextColor(getResources().getColor(R.color.text_gray9));

                        tvSixkeySix1.setText("未设置");
                        tvSixkeySix1.setTextColor(getResources().getColor(R.color.text_gray9));
                    } else {
                        tvSixkeySix.setText(padDevparamsBean.getMap().get(5).getName());
                        tvSixkeySix.setTextColor(getResources().getColor(R.color.text_gray3));

                        tvSixkeySix1.setText(padDevparamsBean.getMap().get(5).getName());
                        tvSixkeySix1.setTextColor(getResources().getColor(R.color.text_gray3));
                    }
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    protected void initView() {
        // Makes the right title image visible; its click is handled in onViewClick, and its icon
        // may be swapped when settings return.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);

        // All 24 labels, twelve per family, share this activity as long-click listener;
        // onLongClick maps each view id back to a key index.
        tvTwokeyOne.setOnLongClickListener(this);
        tvTwokeyTwo.setOnLongClickListener(this);

        tvFourkeyOne.setOnLongClickListener(this);
        tvFourkeyTwo.setOnLongClickListener(this);
        tvFourkeyThree.setOnLongClickListener(this);
        tvFourkeyFour.setOnLongClickListener(this);

        tvSixkeyOne.setOnLongClickListener(this);
        tvSixkeyTwo.setOnLongClickListener(this);
        tvSixkeyThree.setOnLongClickListener(this);
        tvSixkeyFour.setOnLongClickListener(this);
        tvSixkeyFive.setOnLongClickListener(this);
        tvSixkeySix.setOnLongClickListener(this);

        tvTwokeyOne1.setOnLongClickListener(this);
        tvTwokeyTwo1.setOnLongClickListener(this);

        tvFourkeyOne1.setOnLongClickListener(this);
        tvFourkeyTwo1.setOnLongClickListener(this);
        tvFourkeyThree1.setOnLongClickListener(this);
        tvFourkeyFour1.setOnLongClickListener(this);

        tvSixkeyOne1.setOnLongClickListener(this);
        tvSixkeyTwo1.setOnLongClickListener(this);
        tvSixkeyThree1.setOnLongClickListener(this);
        tvSixkeyFour1.setOnLongClickListener(this);
        tvSixkeyFive1.setOnLongClickListener(this);
        tvSixkeySix1.setOnLongClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Passes the whole current device bean as JSON under "data", including any default
            // devParams that setPadKeyData built.
            case R.id.title_image_right://传入数据到设置页面
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                // REQUESTCODE ties this launch to the first case in onActivityResult.
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving databean and the keys as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    boolean delete = data.getBooleanExtra("delete", false);
                    // A delete flag closes this screen.
                    if (delete) {//删除当前设备
                        finish();
                    }
                    String databeans = data.getStringExtra("data");
                    // The returned bean replaces databean wholesale, and the title always shows
                    // the device name here, unlike initData, which may show the category name.
                    DeviceDateBean bean = JsonUtils.parseJsonToBean(databeans, DeviceDateBean.class);
                    databean = bean;
                    if (databean != null) {
                        titleBar.titleMiddle.setText(bean.getDevName());
                        // A homeId of 0 picks the add_activity icon; any other homeId picks
                        // set_activity_black.
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                        }
                        // Keys are redrawn and the sticky true event is posted only when the
                        // returned bean has parameters; empty devParams leave the key views
                        // unchanged.
                        if (!TextUtils.isEmpty(databean.getDevParams())) {
                            setPadKeyData(databean.getDevParams());
                            JsonUtils.parseBeantojson(databean);
                            // A sticky event stays on the bus, so a subscriber that registers
                            // later still receives this true.
                            EventBus.getDefault().postSticky(true);
                        }
                    }
                    break;
                case REQUESTCODE_KEYSET:
                    //返回需要刷新面板按键数据
                    String databeanNew = data.getStringExtra("databean");
                    // The result carries either a full bean under "databean", of which only
                    // devParams is kept, or just a devParams string. In both cases databean keeps
                    // all its other fields.
                    String devParams = "";
                    if (TextUtils.isEmpty(databeanNew)) {
                        devParams = data.getStringExtra("devParams");
                        databean.setDevParams(devParams);
                    } else {
                        DeviceDateBean newBean = JsonUtils.parseJsonToBean(databeanNew, DeviceDateBean.class);
                        databean.setDevParams(newBean.getDevParams());
                    }
                    // Redraws every label from the new parameters, then posts the same sticky true
                    // event as the settings case.
                    setPadKeyData(databean.getDevParams());
                    LogUtils.d("面板设置参数返回=" + JsonUtils.parseBeantojson(databean));
                    EventBus.getDefault().postSticky(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every view bound above, including all six containers and all 24
        // labels.
        return R.layout.activity_homepage_switchmpadnew;
    }

    /**
     * All four contract callbacks have empty bodies; this activity issues no presenter calls.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int cmd, Object data) {

    }

    @Override
    public void onfailed(int errorCode, String data) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter is created with this activity as its view.
        return new HomeDataPresenter(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // The index starts at 0, so a view id not listed below opens position 0.
        int index = 0;
        // Matching positions in both families and all three key counts share one index;
        // tv_fourkey_three and tv_sixkey_three_1, for example, both give 2.
        switch (v.getId()) {
            case R.id.tv_fourkey_one:
            case R.id.tv_fourkey_one_1:
            case R.id.tv_twokey_one:
            case R.id.tv_twokey_one_1:
            case R.id.tv_sixkey_one:
            case R.id.tv_sixkey_one_1:
                index = 0;
                break;
            case R.id.tv_twokey_two:
            case R.id.tv_twokey_two_1:
            case R.id.tv_fourkey_two:
            case R.id.tv_fourkey_two_1:
            case R.id.tv_sixkey_two:
            case R.id.tv_sixkey_two_1:
                index = 1;
                break;
            case R.id.tv_fourkey_three:
            case R.id.tv_fourkey_three_1:
            case R.id.tv_sixkey_three:
            case R.id.tv_sixkey_three_1:
                index = 2;
                break;
            case R.id.tv_fourkey_four:
            case R.id.tv_fourkey_four_1:
            case R.id.tv_sixkey_four:
            case R.id.tv_sixkey_four_1:
                index = 3;
                break;
            case R.id.tv_sixkey_five:
            case R.id.tv_sixkey_five_1:
                index = 4;
                break;
            case R.id.tv_sixkey_six:
            case R.id.tv_sixkey_six_1:
                index = 5;
                break;
            default:
                break;
        }
        Intent intent = new Intent(this, PadTouchSetActivity.class);
        // Sends the full devParams together with the key position and the gateway, home and device
        // identifiers from databean; the answer is handled under REQUESTCODE_KEYSET.
        intent.putExtra("devParams", databean.getDevParams());
        intent.putExtra("position", index);
        intent.putExtra("gatewayCategory", databean.getGatewayCategory());
        intent.putExtra("gatewayDevno", databean.getGatewayNo());
        intent.putExtra("homeId", databean.getHomeId());
        intent.putExtra("devno", databean.getDevNo());
        intent.putExtra("id", databean.getId());
        UIUtils.startActivityForResult(intent, REQUESTCODE_KEYSET);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
