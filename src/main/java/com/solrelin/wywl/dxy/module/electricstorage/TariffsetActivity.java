/*
 * Lets the user choose how electricity is priced, either fixed or peak and valley, open the
 * matching editor, and save the choice. boxType follows the choice from the popup or the calcType
 * from the server: 0 means fixed and 1 means peak and valley. Every resume fetches the
 * configuration, which fills both labels. The fixed editor sends its price back through
 * onActivityResult, while the peak and valley list screen saves on its own. Saving writes boxType
 * into setPriceEle and sends it as JSON, and a successful save closes the screen.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.SetPriceEle;
import com.solrelin.wywl.dxy.bean.electricbox.SetProceData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TariffsetActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.lt_roadset)
    LinearLayout ltRoadset;
    @BindView(R.id.tv_tariffset)
    TextView tvTariffset;
    @BindView(R.id.lt_tariffset)
    LinearLayout ltTariffset;
    private CommonPopupWindow smartSelectPopupWindow;//计价方式弹窗
    private List<String> lists = new ArrayList<>();
    /**
     * 0 means a fixed price and 1 means peak and valley pricing. The values match the row
     * positions in lists and the calcType field from the server.
     */
    private int boxType = 0;
    private final static int REQUEST_CODE = 1;//设置固定电价
    /**
     * The fixed price text, which comes either from the server or from the result of
     * FixedPriceActivity.
     */
    private String fixedPrice;
    /**
     * Stays null until a fetch returns a configuration. Saving, and showing any rule count, depend
     * on it.
     */
    private SetPriceEle setPriceEle;

    /**
     * Builds a new popup on every call, with one row for each entry in lists.
     */
    private void showPopupSmartSelect(final List<String> lists) {
        smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
        smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View inflate = smartSelectPopupWindow.getMenuView();
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setText("请选择计价方式");
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancle);
        ListView lv_listview = (ListView) inflate.findViewById(R.id.lv_listview);
        final CommonAdapter<String> mAdapter = new CommonAdapter<String>(this, lists, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, String s, int i) {
                holder.setText(R.id.tv_name, s);
            }
        };
        lv_listview.setAdapter(mAdapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                smartSelectPopupWindow.dismiss();
                tvRoad.setText(lists.get(position));
                // Position 0 selects the fixed price and any other position selects peak and
                // valley pricing.
                if (position == 0) {
                    boxType = 0;
                } else {
                    boxType = 1;
                }
                // The label reflects the method just chosen. For example, picking peak and valley
                // pricing when three rules are stored shows "3个时段", and with no fetched
                // configuration it shows "未设置".
                if (setPriceEle != null) {
                    if (boxType == 0) {
                        if (TextUtils.isEmpty(fixedPrice)) {
                            tvTariffset.setText("未设置");
                        } else {
                            tvTariffset.setText(fixedPrice);
                        }
                    } else {
                        if (setPriceEle.getPowerPriceRules() == null) {
                            tvTariffset.setText("未设置");
                        } else {
                            tvTariffset.setText(setPriceEle.getPowerPriceRules().size() + "个时段");
                        }
                    }
                } else {
                    tvTariffset.setText("未设置");
                }
            }
        });

        smartSelectPopupWindow.showAtLocation(ltRoadset, Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.6 while the popup is open. The dismiss listener restores full
        // brightness whether the popup is closed by cancel or by picking a row.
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
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // The order matters: index 0 has to be the fixed price to match the way boxType is
        // assigned from the popup.
        lists.add("固定电价");
        lists.add("峰谷电价");
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("电价设置");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Clicks on these two rows go to onViewClick.
        ViewUtils.setOnClickListeners(this, ltRoadset, ltTariffset);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_roadset:
                showPopupSmartSelect(lists);
                break;
            case R.id.lt_tariffset:
                if (boxType == 0) {
                    Intent intent = new Intent(this, FixedPriceActivity.class);
                    if (setPriceEle != null) {
                        // Passes the current configuration as JSON so the fixed price editor can
                        // start from it. When nothing has been fetched yet, no extra is passed.
                        intent.putExtra("setPriceEle", JsonUtils.parseBeantojson(setPriceEle));
                    }
                    // The entered price comes back in onActivityResult under REQUEST_CODE.
                    UIUtils.startActivityForResult(intent, REQUEST_CODE);
                } else if (boxType == 1) {
                    // Started without expecting a result. Changes made there appear here through
                    // the refetch on resume.
                    UIUtils.startActivity(PeakandValleypriceActivity.class);
                }
                break;
            case R.id.title_right:
                // Checking the label text blocks saving both when the fixed price is unset and
                // when there are no rules. It also blocks saving before any configuration has been
                // fetched.
                if (tvTariffset.getText().toString().equals("未设置") || setPriceEle == null) {
                    UIUtils.showToast("请设置计价规则");
                    return;
                }
                setPriceEle.setCalcType(boxType);
                myPresenter.setpowerprices(JsonUtils.parseBeantojson(setPriceEle));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fixed price editor is started for a result, so only its OK result updates the
        // label.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            fixedPrice = data.getStringExtra("price");
            tvTariffset.setText(fixedPrice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //去服务器获取设置
        myPresenter.getpowerprices(ConstantData.HOOMID);
    }

    @Override
    public void onSuccess(int tag, Object resultBean) {
        if (tag == HttpConstants.CODE_SETPOWERPRICES) {
            UIUtils.showToast("设置成功");
            finish();
        } else if (tag == HttpConstants.CODE_GETPOWERPRICES) {
            SetProceData setProceData = (SetProceData) resultBean;
            // When this is null, boxType and both labels keep their earlier values.
            this.setPriceEle = setProceData.getSetPriceEle();
            if (setPriceEle != null) {
                // Any calcType other than 0 is shown as peak and valley pricing.
                boxType = setPriceEle.getCalcType();
                fixedPrice = setPriceEle.getFixedPrice();
                if (boxType == 0) {
                    tvRoad.setText("固定电价");
                    if (TextUtils.isEmpty(fixedPrice)) {
                        tvTariffset.setText("未设置");
                    } else {
                        tvTariffset.setText(fixedPrice);
                    }
                } else {
                    tvRoad.setText("峰谷电价");
                    if (setPriceEle.getPowerPriceRules() == null) {
                        tvTariffset.setText("未设置");
                    } else {
                        tvTariffset.setText(setPriceEle.getPowerPriceRules().size() + "个时段");
                    }
                }
            }
        }

    }

    @Override
    public void onfailed(int i, String msg) {
        // A failed fetch or save only shows a toast and leaves the screen open.
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tariff_set;
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
