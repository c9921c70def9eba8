/*
 * Lets the user view and edit a device's switch-on settings (hand or auto mode, two checkbox flags
 * and a temporary power-up time in days) and submit them through the presenter. initData reads the
 * device's devParams2 JSON through DeviceUtils, parses it into W3ZParamsBean and fills the views
 * from its switchOn part; if any step gives an empty or null result it stops early and the screen
 * keeps its defaults. Tapping either selector row refills the shared list and opens a bottom
 * popup, where the picked index is written into handMode or temporaryUp. The title-bar save button
 * sends the current field and checkbox values as JSON to setswitchon; the reply arrives in
 * onSuccess, which toasts and closes, or in onfailed, which shows the message.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.W3ZParamsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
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
 * Serves both as the screen and as the presenter's view, so request results come back through
 * onSuccess and onfailed below.
 */
public class W3ZClosingenablesettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.tv_shouzidong_mode)
    TextView tvShouzidongMode;
    @BindView(R.id.lt_sydlcx)
    LinearLayout ltSydlcx;
    @BindView(R.id.cb_gdcontrol)
    CheckBox cbGdcontrol;
    @BindView(R.id.lt_bhqzj)
    LinearLayout ltBhqzj;
    @BindView(R.id.cb_hezhacontrol)
    CheckBox cbHezhacontrol;
    @BindView(R.id.lt_bhqtz)
    LinearLayout ltBhqtz;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lt_linshiup_time)
    LinearLayout ltLinshiupTime;
    private String devno;
    private String category;
    private String devParams2;
    private W3ZParamsBean w3ZParamsBean;
    /**
     * One list is reused for both popups: onViewClick clears and refills it right before each
     * showPopupSelect call, and the popup's adapter and item listener read from it.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Replaced by a new popup on every showPopupSelect call; the listeners inside refer to this
     * field, so they act on the latest popup.
     */
    private CommonPopupWindow smartSelectPopupWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_w3zsystem_closeenable;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Stays 0 when initData returns early; otherwise it is loaded from the saved params and then
     * overwritten by a popup pick.
     */
    private int handMode = 0;// 0自动 1手动
    private int temporaryUp = 10;/**临时上电时间，单位为天 **/

    /**
     * Builds and shows a fresh popup for the given list; type 0 is the mode picker and any other
     * value is the day picker, which decides both the title and how a pick is stored.
     */
    private void showPopupSelect(final int type, final List<String> lists) {
        smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
        smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = smartSelectPopupWindow.getMenuView();
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (type == 0) {
            tv_title.setText("请选择手自动模式");
        } else {
            tv_title.setText("请选择临时上电时间");
        }
        TextView tv_cancel = view.findViewById(R.id.tv_cancle);
        ListView lv_listview = view.findViewById(R.id.lv_listview);
        lv_listview.setAdapter(new CommonAdapter<String>(this, lists, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_name, s);
            }
        });
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                smartSelectPopupWindow.dismiss();
                if (type == 0) {
                    // The row index is stored as the mode code directly, which works because
                    // onViewClick lists 自动 before 手动, matching codes 0 and 1.
                    handMode = position;
                    tvShouzidongMode.setText(lists.get(position));
                } else {
                    tvTime.setText(lists.get(position));
                    // Row 0 reads "1天", so the index plus one gives the days; for example, tapping
                    // the fifth row (position 4) sets temporaryUp to 5.
                    temporaryUp = position + 1;

                }
            }
        });
        smartSelectPopupWindow.showAtLocation(ltSydlcx, Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the popup; both cancel and an item tap call dismiss, so the
        // dismiss listener below brings the alpha back to 1.
        backgroundAlpha(0.6f);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The device's saved settings come as a JSON string; when it is empty there is nothing to
        // prefill.
        devParams2 = DeviceUtils.getDevice(devno).getDevParams2();
        if (TextUtils.isEmpty(devParams2)) {
            return;
        }
        w3ZParamsBean = JsonUtils.parseJsonToBean(devParams2, W3ZParamsBean.class);
        if (w3ZParamsBean == null) {
            return;
        }
        // Any early return leaves the checkboxes as the layout sets them and keeps the default
        // handMode and temporaryUp.
        if (w3ZParamsBean.getSwitchOn() == null) {
            return;
        }
        handMode = w3ZParamsBean.getSwitchOn().getHandMode();
        cbGdcontrol.setChecked(w3ZParamsBean.getSwitchOn().isEnablePurchase());
        cbHezhacontrol.setChecked(w3ZParamsBean.getSwitchOn().isSwitchOn());
        temporaryUp = w3ZParamsBean.getSwitchOn().getTemporaryUp();
        // Any nonzero mode is shown as manual, not only 1.
        if (handMode == 0) {
            tvShouzidongMode.setText("自动");
        } else {
            tvShouzidongMode.setText("手动");
        }
        // For example, a saved value of 7 is shown as "7天".
        tvTime.setText(temporaryUp + "天");
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("合闸使能设置");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
        // Only the two selector rows are registered here; the save button's id is also handled in
        // onViewClick.
        ViewUtils.setOnClickListeners(this, ltSydlcx, ltLinshiupTime);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_sydlcx:
                lists.clear();
                lists.add("自动");
                lists.add("手动");
                showPopupSelect(0, lists);
                break;
            // Thirty choices, from 1 to 30 days, in order, so the index-plus-one rule in
            // showPopupSelect gives the day count.
            case R.id.lt_linshiup_time:
                lists.clear();
                lists.add("1天");
                lists.add("2天");
                lists.add("3天");
                lists.add("4天");
                lists.add("5天");
                lists.add("6天");
                lists.add("7天");
                lists.add("8天");
                lists.add("9天");
                lists.add("10天");
                lists.add("11天");
                lists.add("12天");
                lists.add("13天");
                lists.add("14天");
                lists.add("15天");
                lists.add("16天");
                lists.add("17天");
                lists.add("18天");
                lists.add("19天");
                lists.add("20天");
                lists.add("21天");
                lists.add("22天");
                lists.add("23天");
                lists.add("24天");
                lists.add("25天");
                lists.add("26天");
                lists.add("27天");
                lists.add("28天");
                lists.add("29天");
                lists.add("30天");
                showPopupSelect(1, lists);
                break;
            case R.id.title_right:
                // Each value comes from the current field or checkbox state, so any setting the
                // user did not touch is sent as it was loaded, or as its default.
                Map<String, Object> paramsmap = new HashMap<>();
                paramsmap.put("devNo", devno);
                paramsmap.put("handMode", handMode);/**手自动切换模式 0-自动 1-手动**/
                paramsmap.put("enablePurchase", cbGdcontrol.isChecked());//远程购电使能
                paramsmap.put("switchOn", cbHezhacontrol.isChecked());//合闸使能
                paramsmap.put("temporaryUp", temporaryUp);/**临时上电时间，单位为天 **/
                String parseBeantojson = JsonUtils.parseBeantojson(paramsmap);
                // The outcome comes back asynchronously through onSuccess or onfailed with
                // CODE_SETSWITCHON as the type.
                myPresenter.setswitchon(parseBeantojson);
                break;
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

    @Override
    public void onSuccess(int type, Object o) {
        switch (type) {
            // Only the save reply is handled; other type codes are ignored.
            case HttpConstants.CODE_SETSWITCHON:
                UIUtils.showToast("保存成功");
                finish();
                break;
        }

    }

    @Override
    public void onfailed(int type, String msg) {
        // On failure the screen stays open with the user's choices kept, so saving can be tried
        // again.
        UIUtils.showToast(msg);
    }
}
