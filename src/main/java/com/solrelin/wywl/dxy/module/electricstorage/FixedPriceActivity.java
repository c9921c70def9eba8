/*
 * Edits the home's fixed electricity price. initData turns the "setPriceEle" JSON extra into a
 * bean and prefills the field with its fixed price. Saving writes the home id, calcType 0 and the
 * entered text into that bean, or a new one, and sends it as JSON through the presenter. A
 * successful save shows a toast and closes the screen.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.electricbox.SetPriceEle;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DecimalInputTextWatcher;

/**
 * 固定电价
 */
public class FixedPriceActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    @BindView(R.id.et_boxname)
    EditText etPrice;
    /**
     * Reused on save, so any other settings carried in by the extra are sent back along with the
     * new fixed price.
     */
    private SetPriceEle setPriceEle;
    private String price;

    public void hideLoading() {
        hideLoaddialog();
    }

    protected void initData() {
        // The "setPriceEle" extra carries the current price settings as JSON, when there are any;
        // its fixed price prefills the field.
        setPriceEle = JsonUtils.parseJsonToBean(getIntent().getStringExtra("setPriceEle"),SetPriceEle.class);
        // When no bean is parsed, price stays null and the field starts empty.
        price = setPriceEle == null ? null : setPriceEle.getFixedPrice();
        if (!TextUtils.isEmpty(price)) {
            etPrice.setText(price);
        }
        etPrice.addTextChangedListener(new DecimalInputTextWatcher(etPrice,2, 2));
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("固定电价");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // This local price, read fresh from the field, shadows the field loaded in
                // initData.
                String price = etPrice.getText().toString();
                // An empty field stops the save with a toast and sends no request.
                if (TextUtils.isEmpty(price)) {
                    UIUtils.showToast("请设置电价");
                    return;
                }
                if (setPriceEle == null) {
                    setPriceEle = new SetPriceEle();
                }
                setPriceEle.setHomeId(ConstantData.HOOMID);
                // Saving here always switches the mode to 0, which EleEnergySetActivity labels as
                // the fixed price.
                setPriceEle.setCalcType(0);
                setPriceEle.setFixedPrice(price);
                //设置默认的电价信息
                myPresenter.setpowerprices(JsonUtils.parseBeantojson(setPriceEle));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_price;
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        // On failure the screen stays open with the entered value, so saving can be retried.
        UIUtils.showToast(msg);

    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void onSuccess(int reqeustCode, Object o) {
        switch (reqeustCode) {
            case HttpConstants.CODE_SETPOWERPRICES:
                UIUtils.showToast("保存成功");
                finish();
                break;
        }
    }


    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
