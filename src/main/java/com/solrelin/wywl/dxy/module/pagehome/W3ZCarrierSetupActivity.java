/*
 * Lets the user view and change a device's operator code, then save it to the server. initData
 * reads the current code from the device's devParams2 JSON into type, shows its label, and fills
 * nine labels into lists. Tapping ltSydlcx opens a popup whose choice maps the row position to a
 * code and updates type and the label. Save sends devNo and type through the presenter, and a
 * CODE_SETOPERATOR success closes the screen. type is the shared state that carries the stored
 * code, the user's choice and the saved value.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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
 * W3Z运营商设置
 */

public class W3ZCarrierSetupActivity extends BaseMVPActivity<HomeDataContract.View,HomeDataPresenter>  implements HomeDataContract.View{

    @BindView(R.id.lt_sydlcx)LinearLayout ltSydlcx;
    @BindView(R.id.tv_carrier)TextView tvCarrier;

    private W3ZParamsBean w3ZParamsBean;
    /**
     * Operator code; it stays 0 when devParams2 is empty or fails to parse, and whatever it holds
     * is what Save sends.
     */
    private int type;
    private String devno;
    private String category;
    private String devParams2;
    private CommonPopupWindow smartSelectPopupWindow;
    /**
     * Nine labels whose order must line up with the position-to-code switch in showPopupSelect and
     * the code-to-label switch in initData.
     */
    private List<String> lists = new ArrayList<String>();

    /**
     * A new popup and adapter are built on every call, so no selection state survives between
     * openings apart from type and the label.
     */
    private void showPopupSelect(final List<String> lists) {
        View view;
        this.smartSelectPopupWindow =new CommonPopupWindow(this,R.layout.popup_select_smartcenter);
        this.smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        view=this.smartSelectPopupWindow.getMenuView();
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("请选择运营商");
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        ListView listview = view.findViewById(R.id.lv_listview);
        ListAdapter adapter = new CommonAdapter<String>(this, lists, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_name,s);
            }
        };
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> param1AdapterView, View param1View, int pos, long param1Long) {

                smartSelectPopupWindow.dismiss();
                // Positions map to codes 0, 2, 3, 4, 5, 6, 18, 19, 20; for example, picking row 6
                // sets type to 18, the code initData labels with lists.get(6).
                switch (pos){
                    case 0:
                        type = 0;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                    case 3:
                        type = 4;
                        break;
                    case 4:
                        type = 5;
                        break;
                    case 5:
                        type = 6;
                        break;
                    case 6:
                        type = 18;
                        break;
                    case 7:
                        type = 19;
                        break;
                    case 8:
                        type = 20;
                        break;
                }
                // The label comes from lists at the same position, so it always matches the code
                // just stored in type.
                tvCarrier.setText(lists.get(pos));
            }
        });
        // The popup is shown at the bottom of the window; ltSydlcx supplies the window the popup
        // attaches to.
        this.smartSelectPopupWindow.showAtLocation(this.ltSydlcx, Gravity.BOTTOM, 0, 0);
        // The background is dimmed here, and the dismiss listener restores it to 1 for every way
        // of closing, whether by item click or cancel.
        backgroundAlpha(0.6f);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartSelectPopupWindow.dismiss();
            }
        });
        this.smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_w3zsystem_carriersetup;
    }

    @Override
    protected void initData() {
        this.category = this.getIntent().getStringExtra("category");
        this.devno = this.getIntent().getStringExtra("devno");
        // The stored operator lives inside the device's devParams2 JSON; an empty string skips
        // parsing and leaves the label as the layout default.
        this.devParams2 = DeviceUtils.getDevice(this.devno).getDevParams2();
        if (!TextUtils.isEmpty(this.devParams2)) {
            this.w3ZParamsBean = JsonUtils.parseJsonToBean(this.devParams2, W3ZParamsBean.class);
            if (this.w3ZParamsBean != null) {
                this.type = this.w3ZParamsBean.getOperator();
                // A code outside these nine leaves the label unchanged while type keeps that code,
                // so Save would send it back as-is.
                switch (this.type){
                    case 0 :
                        tvCarrier.setText("无");
                        break;
                    case 2 :
                        tvCarrier.setText("移动租户");
                        break;
                    case 3:
                        tvCarrier.setText("联通租户");
                        break;
                    case 4:
                        tvCarrier.setText("电信租户");
                        break;
                    case 5:
                        tvCarrier.setText("包干型");
                        break;
                    case 6:
                        tvCarrier.setText("计量型");
                        break;
                    case 18:
                        tvCarrier.setText("移动5G");
                        break;
                    case 19:
                        tvCarrier.setText("联通5G");
                        break;
                    case 20:
                        tvCarrier.setText("电信5G");
                        break;
                }
            }
        }

        // Labels are added after parsing; their positions, not their text, decide the code a popup
        // choice produces.
        this.lists.add("无");
        this.lists.add("移动租户");
        this.lists.add("联通租户");
        this.lists.add("电信租户");
        this.lists.add("包干型");
        this.lists.add("计量型");
        this.lists.add("移动5G");
        this.lists.add("联通5G");
        this.lists.add("电信5G");

    }

    @Override
    protected void initView() {
        this.titleBar.titleMiddle.setText("运营商设置");

        // The right title button acts as Save and is handled in onViewClick under title_right.
        this.titleBar.titleRight.setVisibility(View.VISIBLE);
        this.titleBar.titleRight.setText("保存");

        // Routes clicks on ltSydlcx to onViewClick, which opens the popup.
        ViewUtils.setOnClickListeners(this, this.ltSydlcx);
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
    public void onSuccess(int task, Object bean) {
        // operator saved
        if (task == HttpConstants.CODE_SETOPERATOR){
            UIUtils.showToast("设置成功");
            finish();
        }
    }

    @Override
    public void onfailed(int task, String message) {
        UIUtils.showToast(message);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.lt_sydlcx:
                showPopupSelect(this.lists);
                break;
            case R.id.title_right:
                // Sends devNo with operator as a string, e.g. {"devNo": devno, "operator": "18"},
                // even when the user never opened the popup.
                Map<String, String> params = new HashMap<String, String>();
                params.put("devNo", devno);
                params.put("operator", "" + type);
                myPresenter.setoperator(JsonUtils.parseBeantojson(params));
                break;
        }
    }
}
