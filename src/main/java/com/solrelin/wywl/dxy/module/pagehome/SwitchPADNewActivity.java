/*
 * Shows a touch panel device as one of five key layouts (one, two, three, four or six keys) and
 * labels each key with its configured name. The layout is chosen by the type field in the device's
 * JSON devParams. The device arrives as JSON in the launching intent's "data" extra and is kept in
 * databean, which every later step reads and updates. Long-pressing a key opens
 * PadTouchSetActivity for that key's index, and the right title icon opens DeviceSettingActivity.
 * Both return through onActivityResult, which updates databean, redraws the keys and posts a
 * sticky true event on EventBus.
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
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 面板
 * */
public class SwitchPADNewActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, View.OnLongClickListener {
    /**
     * Request code for DeviceSettingActivity; its result may replace the whole databean or close
     * this screen.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Request code for PadTouchSetActivity; its result only updates databean's devParams.
     */
    private static final int REQUESTCODE_KEYSET = 111;
    /**
     * Current device, set in initData and replaced or patched in onActivityResult; initData and
     * onLongClick check it for null before use.
     */
    private DeviceDateBean databean;
    /**
     * Last parsed or defaulted key configuration: its type picks the layout and its map list
     * supplies one name per key, in key order.
     */
    private PadDevparamsBean padDevparamsBean;
    /**
     * setPadKeyData makes exactly one of these five containers visible for types 1, 2, 3, 4 and 6
     * and hides the other four.
     */
    @BindView(R.id.rt_onekey)
    RelativeLayout rtOnekey;
    /**
     * Each layout's labels stand for map indices 0 onward, in order, and onLongClick sends these
     * same indices as position.
     */
    @BindView(R.id.tv_onekey_one)
    TextView tvOnekeyOne;
    @BindView(R.id.rt_twokey)
    RelativeLayout rtTwokey;
    @BindView(R.id.tv_twokey_one)
    TextView tvTwokeyOne;
    @BindView(R.id.tv_twokey_two)
    TextView tvTwokeyTwo;
    @BindView(R.id.rt_threekey)
    RelativeLayout rtThreekey;
    @BindView(R.id.tv_threekey_one)
    TextView tvThreekeyOne;
    @BindView(R.id.tv_threekey_two)
    TextView tvThreekeyTwo;
    @BindView(R.id.tv_threekey_three)
    TextView tvThreekeyThree;
    @BindView(R.id.rt_fourkey)
    RelativeLayout rtFourkey;
    @BindView(R.id.tv_fourkey_one)
    TextView tvFourkeyOne;
    @BindView(R.id.tv_fourkey_two)
    TextView tvFourkeyTwo;
    @BindView(R.id.tv_fourkey_three)
    TextView tvFourkeyThree;
    @BindView(R.id.tv_fourkey_four)
    TextView tvFourkeyFour;
    @BindView(R.id.rt_sixkey)
    RelativeLayout rtSixkey;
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
     * Clicks are handled in onViewClick, which opens UnlinehelpActivity.
     */
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Made visible by setSwitch unless the device reports connected == 1.
     */
    @BindView(R.id.include_outline)
    View includeOutline;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchpadnew;
    }

    @Override
    protected void initData() {
        // The raw JSON string is logged whether or not it parses, so bad input still shows up in
        // the log.
        String stringExtra = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(stringExtra, DeviceDateBean.class);
        LogUtils.d("面板数据==" + stringExtra);
        if (databean != null) {
            // An id of 0 titles the screen with the category name; any other id uses the device's
            // own name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            }else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            // setPadKeyData may write a default devParams back into databean when the device has
            // none, before anything else reads it.
            setPadKeyData(databean.getDevParams());
            setSwitch(databean.getDeviceObject());
        }
    }

    @Override
    protected void initView() {
        // Shows the right title icon, whose id title_image_right is handled in onViewClick.
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Every key label of every layout shares this activity as its long-click listener, and
        // onLongClick tells them apart by view id.
        tvOnekeyOne.setOnLongClickListener(this);
        tvTwokeyOne.setOnLongClickListener(this);
        tvTwokeyTwo.setOnLongClickListener(this);
        tvThreekeyOne.setOnLongClickListener(this);
        tvThreekeyTwo.setOnLongClickListener(this);
        tvThreekeyThree.setOnLongClickListener(this);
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
        // The help label uses a plain click, routed to onViewClick, not a long click like the
        // keys.
        tvHelp.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        // Base handling runs first; only this screen's own two ids are handled after it.
        super.onViewClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.title_image_right:
                Intent intent = new Intent(SwitchPADNewActivity.this, DeviceSettingActivity.class);
                // Sends the current device as JSON, and the edited device comes back under
                // REQUESTCODE.
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK leave databean and the keys as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    // finish() only schedules closing, so the rest of this case still runs on the
                    // returned data.
                    if (data.getBooleanExtra("delete", false)) {
                        finish();
                    }
                    String stringExtra = data.getStringExtra("data");
                    DeviceDateBean bean = JsonUtils.parseJsonToBean(stringExtra, DeviceDateBean.class);
                    // The returned bean replaces the current one outright; if it parses to null,
                    // the UI update below is skipped and later long presses do nothing.
                    databean = bean;
                    if (databean != null) {
                        titleBar.titleMiddle.setText(bean.getDevName());
                        // A homeId of 0 shows the add icon; any other value shows the settings
                        // icon.
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                        }
                        // Keys are redrawn and the event posted only when the returned device has
                        // devParams; if it has none, the previous layout stays on screen.
                        if (!TextUtils.isEmpty(databean.getDevParams())) {
                            setPadKeyData(databean.getDevParams());
                            JsonUtils.parseBeantojson(databean);
                            // Posts a sticky Boolean true, so EventBus subscribers for Boolean get
                            // it, including those that register later.
                            EventBus.getDefault().postSticky(true);
                        }
                    }
                    break;
                case REQUESTCODE_KEYSET:
                    // A full device JSON under "databean" takes precedence over the plain
                    // "devParams" string. Either way only devParams is copied, so name, ids and
                    // connection state stay as they were.
                    String stringExtra1 = data.getStringExtra("databean");
                    if (TextUtils.isEmpty(stringExtra1)) {
                        String devParams = data.getStringExtra("devParams");
                        databean.setDevParams(devParams);
                    } else {
                        DeviceDateBean bean2 = JsonUtils.parseJsonToBean(stringExtra1, DeviceDateBean.class);
                        databean.setDevParams(bean2.getDevParams());
                    }
                    // Redraws from the updated devParams, then notifies subscribers the same way
                    // as the settings result.
                    setPadKeyData(databean.getDevParams());
                    String parseBeantojson = JsonUtils.parseBeantojson(databean);
                    LogUtils.d("面板设置参数返回=" + parseBeantojson);
                    EventBus.getDefault().postSticky(true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parses the device's devParams into padDevparamsBean and shows the layout for its type. For
     * each key of that layout, an empty name shows 未设置 ("not set") in text_gray9; otherwise the
     * name shows in text_gray3. Example: type 3 with names "Light", "" and "Fan" shows the
     * three-key layout reading Light, not set, Fan. A type other than 1, 2, 3, 4 or 6 matches no
     * case, so visibility and labels stay as before. Empty devParams falls back to a default
     * one-key panel.
     */
    private void setPadKeyData(String devParams) {
        if (!TextUtils.isEmpty(devParams)) {
            // Parses databean's devParams rather than the argument; every call in this class
            // passes databean.getDevParams(), so the two are the same.
            padDevparamsBean = JsonUtils.parseJsonToBean(databean.getDevParams(), PadDevparamsBean.class);
            // A failed parse or a null map skips every UI change, so the previous layout stays
            // shown.
            if (padDevparamsBean != null && padDevparamsBean.getMap() != null) {
                String s = JsonUtils.parseBeantojson(padDevparamsBean);
                LogUtils.d("面板数据==" + s);
                switch (padDevparamsBean.getType()) {
                    case 1:
                        rtOnekey.setVisibility(View.VISIBLE);
                        rtTwokey.setVisibility(View.GONE);
                        rtThreekey.setVisibility(View.GONE);
                        rtFourkey.setVisibility(View.GONE);
                        rtSixkey.setVisibility(View.GONE);
                        // When the map size differs from the type's key count, the layout is shown
                        // but its labels keep their old text. The check also keeps the get(index)
                        // calls below within the list.
                        if (padDevparamsBean.getMap().size() != 1) {
                            return;
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                            tvOnekeyOne.setText("未设置");
                            tvOnekeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvOnekeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                            tvOnekeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        break;
                    case 2:
                        rtOnekey.setVisibility(View.GONE);
                        rtTwokey.setVisibility(View.VISIBLE);
                        rtThreekey.setVisibility(View.GONE);
                        rtFourkey.setVisibility(View.GONE);
                        rtSixkey.setVisibility(View.GONE);
                        // Same size rule as the one-key case: exactly two entries are needed
                        // before indices 0 and 1 are read.
                        if (padDevparamsBean.getMap().size() != 2) {
                            return;
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                            tvTwokeyOne.setText("未设置");
                            tvTwokeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvTwokeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                            tvTwokeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                            tvTwokeyTwo.setText("未设置");
                            tvTwokeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvTwokeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                            tvTwokeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        break;
                    case 3:
                        rtOnekey.setVisibility(View.GONE);
                        rtTwokey.setVisibility(View.GONE);
                        rtThreekey.setVisibility(View.VISIBLE);
                        rtFourkey.setVisibility(View.GONE);
                        rtSixkey.setVisibility(View.GONE);
                        // Exactly three entries are needed before indices 0 to 2 are read.
                        if (padDevparamsBean.getMap().size() != 3) {
                            return;
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                            tvThreekeyOne.setText("未设置");
                            tvThreekeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvThreekeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                            tvThreekeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                            tvThreekeyTwo.setText("未设置");
                            tvThreekeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvThreekeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                            tvThreekeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(2).getName())) {
                            tvThreekeyThree.setText("未设置");
                            tvThreekeyThree.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvThreekeyThree.setText(padDevparamsBean.getMap().get(2).getName());
                            tvThreekeyThree.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        break;
                    case 4:
                        rtOnekey.setVisibility(View.GONE);
                        rtTwokey.setVisibility(View.GONE);
                        rtThreekey.setVisibility(View.GONE);
                        rtFourkey.setVisibility(View.VISIBLE);
                        rtSixkey.setVisibility(View.GONE);
                        // Exactly four entries are needed before indices 0 to 3 are read.
                        if (padDevparamsBean.getMap().size() != 4) {
                            return;
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                            tvFourkeyOne.setText("未设置");
                            tvFourkeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvFourkeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                            tvFourkeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                            tvFourkeyTwo.setText("未设置");
                            tvFourkeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvFourkeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                            tvFourkeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(2).getName())) {
                            tvFourkeyThree.setText("未设置");
                            tvFourkeyThree.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvFourkeyThree.setText(padDevparamsBean.getMap().get(2).getName());
                            tvFourkeyThree.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(3).getName())) {
                            tvFourkeyFour.setText("未设置");
                            tvFourkeyFour.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvFourkeyFour.setText(padDevparamsBean.getMap().get(3).getName());
                            tvFourkeyFour.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        break;
                    // There is no five-key case; a type of 5 falls through the switch with no
                    // change.
                    case 6:
                        rtOnekey.setVisibility(View.GONE);
                        rtTwokey.setVisibility(View.GONE);
                        rtThreekey.setVisibility(View.GONE);
                        rtFourkey.setVisibility(View.GONE);
                        rtSixkey.setVisibility(View.VISIBLE);
                        // Exactly six entries are needed before indices 0 to 5 are read.
                        if (padDevparamsBean.getMap().size() != 6) {
                            return;
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                            tvSixkeyOne.setText("未设置");
                            tvSixkeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                            tvSixkeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(1).getName())) {
                            tvSixkeyTwo.setText("未设置");
                            tvSixkeyTwo.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeyTwo.setText(padDevparamsBean.getMap().get(1).getName());
                            tvSixkeyTwo.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(2).getName())) {
                            tvSixkeyThree.setText("未设置");
                            tvSixkeyThree.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeyThree.setText(padDevparamsBean.getMap().get(2).getName());
                            tvSixkeyThree.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(3).getName())) {
                            tvSixkeyFour.setText("未设置");
                            tvSixkeyFour.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeyFour.setText(padDevparamsBean.getMap().get(3).getName());
                            tvSixkeyFour.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(4).getName())) {
                            tvSixkeyFive.setText("未设置");
                            tvSixkeyFive.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeyFive.setText(padDevparamsBean.getMap().get(4).getName());
                            tvSixkeyFive.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        if (TextUtils.isEmpty(padDevparamsBean.getMap().get(5).getName())) {
                            tvSixkeySix.setText("未设置");
                            tvSixkeySix.setTextColor(getResources().getColor(R.color.text_gray9));
                        } else {
                            tvSixkeySix.setText(padDevparamsBean.getMap().get(5).getName());
                            tvSixkeySix.setTextColor(getResources().getColor(R.color.text_gray3));
                        }
                        break;
                }
            }
        } else {
            //没有数据，默认是开关一路
            padDevparamsBean = new PadDevparamsBean();
            // The default is a one-key panel with a single new MapBean. It is serialized back into
            // databean so that a long press sends it to PadTouchSetActivity as devParams.
            List<PadDevparamsBean.MapBean> list = new ArrayList<>();
            padDevparamsBean.setType(1);
            list.add(new PadDevparamsBean.MapBean());
            padDevparamsBean.setMap(list);
            String devParamsString = JsonUtils.parseBeantojson(padDevparamsBean);
            databean.setDevParams(devParamsString);
            rtOnekey.setVisibility(View.VISIBLE);
            rtTwokey.setVisibility(View.GONE);
            rtThreekey.setVisibility(View.GONE);
            rtFourkey.setVisibility(View.GONE);
            rtSixkey.setVisibility(View.GONE);
            // The list built just above holds one entry, so this check always passes here.
            if (padDevparamsBean.getMap().size() != 1) {
                return;
            }
            if (TextUtils.isEmpty(padDevparamsBean.getMap().get(0).getName())) {
                tvOnekeyOne.setText("未设置");
                tvOnekeyOne.setTextColor(getResources().getColor(R.color.text_gray9));
            } else {
                tvOnekeyOne.setText(padDevparamsBean.getMap().get(0).getName());
                tvOnekeyOne.setTextColor(getResources().getColor(R.color.text_gray3));
            }
        }
    }

    /**
     * Hides include_outline only when deviceObject is non-null and connected is 1; a null object
     * or any other value shows it. It is called only from initData, so results from
     * DeviceSettingActivity do not refresh it.
     */
    private void setSwitch(DeviceObject deviceObject) {

        if (deviceObject != null && deviceObject.getConnected() == 1) {
            includeOutline.setVisibility(View.GONE);
        } else {
            includeOutline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loading and result callbacks of the contract are left empty; nothing in this class calls
     * the presenter.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int successType, Object object) {

    }

    @Override
    public void onfailed(int successType, String code) {

    }

    /**
     * The presenter is bound to this activity as its view.
     */
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Starts at 0, so an id that matches no case is treated as the first key.
        int position = 0;
        // Maps each label to its key index, which is its place in the devParams map list; for
        // example, tv_fourkey_three gives 2, the third entry.
        switch (v.getId()) {
            case R.id.tv_onekey_one:
                position = 0;
                break;
            case R.id.tv_twokey_one:
                position = 0;
                break;
            case R.id.tv_threekey_one:
                position = 0;
                break;
            case R.id.tv_fourkey_one:
                position = 0;
                break;
            case R.id.tv_sixkey_one:
                position = 0;
                break;
            case R.id.tv_twokey_two:
                position = 1;
                break;
            case R.id.tv_threekey_two:
                position = 1;
                break;
            case R.id.tv_fourkey_two:
                position = 1;
                break;
            case R.id.tv_sixkey_two:
                position = 1;
                break;
            case R.id.tv_threekey_three:
                position = 2;
                break;
            case R.id.tv_fourkey_three:
                position = 2;
                break;
            case R.id.tv_sixkey_three:
                position = 2;
                break;
            case R.id.tv_fourkey_four:
                position = 3;
                break;
            case R.id.tv_sixkey_four:
                position = 3;
                break;
            case R.id.tv_sixkey_five:
                position = 4;
                break;
            case R.id.tv_sixkey_six:
                position = 5;
                break;
        }
        // With no device there is nothing to configure, so no screen is opened.
        if (databean == null) {
            return false;
        }
        Intent intent = new Intent(SwitchPADNewActivity.this, PadTouchSetActivity.class);
        // Passes the current devParams, the key index and the gateway and device identifiers; the
        // edited result returns under REQUESTCODE_KEYSET.
        intent.putExtra("devParams", databean.getDevParams());
        intent.putExtra("position", position);
        intent.putExtra("gatewayCategory", databean.getGatewayCategory());
        intent.putExtra("gatewayDevno", databean.getGatewayNo());
        intent.putExtra("homeId", databean.getHomeId());
        intent.putExtra("devno", databean.getDevNo());
        intent.putExtra("id", databean.getId());
        UIUtils.startActivityForResult(intent, REQUESTCODE_KEYSET);
        // Returns false even after starting the activity, so the long press is reported as not
        // consumed.
        return false;
    }
}
