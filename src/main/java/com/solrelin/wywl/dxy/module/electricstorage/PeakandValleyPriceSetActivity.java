/*
 * Adds one peak or valley electricity price rule for the home: the user picks a start hour and an
 * end hour from a popup picker and types a price. initData requests the home's stored rules, which
 * onSuccess keeps in setPriceEle. On save, the new range is checked against each stored rule,
 * appended, and the whole SetPriceEle is sent as JSON. setPriceEle is the shared state: it stays
 * null until the stored rules arrive, save re-requests them instead of sending while it is null,
 * and onfailed clears and re-requests it.
 */
package com.solrelin.wywl.dxy.module.electricstorage;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.R;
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
import com.solrelin.wywl.dxy.view.DecimalInputTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class PeakandValleyPriceSetActivity extends BaseMVPActivity<ElectricBoxContract.View,ElectricBoxPresenter> implements ElectricBoxContract.View {
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.lt_start)
    LinearLayout ltStart;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.lt_end)
    LinearLayout ltEnd;
    @BindView(R.id.et_boxname)
    EditText etBoxname;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Created on first open and reused; every open rebinds its listeners so they capture the
     * current start or end choice.
     */
    private CommonPopupWindow timePopupWindow;
    /**
     * Set each time the popup opens; the confirm button reads its value as an index into the hour
     * array.
     */
    private NumberPickerView pickerNumber;
    /**
     * Stored rules plus any rule appended on save; null until the CODE_GETPOWERPRICES reply
     * arrives.
     */
    private SetPriceEle setPriceEle;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        tvDelete.setVisibility(View.GONE);
        myPresenter.getpowerprices(ConstantData.HOOMID);
        // Text watcher on the price field, which is the one this screen parses with
        // Double.parseDouble on save.
        etBoxname.addTextChangedListener(new DecimalInputTextWatcher(etBoxname,2, 2));
    }


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("峰谷电价设置");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Clicks on these views arrive in onViewClick.
        ViewUtils.setOnClickListeners(this,ltStart,ltEnd,tvDelete);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.lt_start:
                setSelectTimePopupWindow(0);
                break;
            case R.id.lt_end:
                setSelectTimePopupWindow(1);
                break;
            case R.id.title_right:
                // A time counts as chosen only when its text contains a colon.
                if(!tvStarttime.getText().toString().contains(":")){
                    UIUtils.showToast("请选择开始时间");
                    return;
                }

                if(!tvEndtime.getText().toString().contains(":")){
                    UIUtils.showToast("请选择结束时间");
                    return;
                }

                if(TextUtils.isEmpty(etBoxname.getText().toString())){
                    UIUtils.showToast("请输入电价");
                    return;
                }

                // Only the hour before the first colon is compared, so a text with 22 before the
                // colon gives 22.
                String[] sStarttiems = tvStarttime.getText().toString().split(":");
                String[] sEndtiems = tvEndtime.getText().toString().split(":");
                int start = Integer.parseInt(sStarttiems[0]);
                int end = Integer.parseInt(sEndtiems[0]);
                if(end == start){
                    UIUtils.showToast("开始时间和结束时间不能相同");
                    return;
                }

                // A range crossing midnight is shifted by a day: start 22 and end 6 become 22 to
                // 30.
                if(end<start){
                    end = end + 24;
                }
                // With the stored rules not loaded yet, nothing is saved; they are requested again
                // and the user has to press save once more.
                if(setPriceEle == null){
                    myPresenter.getpowerprices(ConstantData.HOOMID);
                    return;
                }
                if(setPriceEle.getPowerPriceRules() != null){
                    for (int i = 0; i < setPriceEle.getPowerPriceRules().size(); i++) {
                        String[] sSrarts = setPriceEle.getPowerPriceRules().get(i).getStartTime().split(":");
                        String[] sEnds = setPriceEle.getPowerPriceRules().get(i).getEndTime().split(":");
                        // Each stored rule's hours are parsed and shifted across midnight the same
                        // way as the new range.
                        int start2 = Integer.parseInt(sSrarts[0]);
                        int end2 = Integer.parseInt(sEnds[0]);
                        if(end2 < start2){
                            end2 = end2 + 24 ;
                        }
                        // The new range is rejected if its start lies in [start2, end2), its end
                        // lies in (start2, end2], or it encloses [start2, end2]. For example, an
                        // existing rule 08–12 with a new range 10–14 conflicts on the start.
                        if(start >= start2 && start < end2){
                            UIUtils.showToast("设置时间冲突");
                            return;
                        }else if(end > start2 && end  <= end2){
                            UIUtils.showToast("设置时间冲突");
                            return;
                        }else if(start <= start2 && end >= end2){
                            UIUtils.showToast("设置时间冲突");
                            return;
                        }
                    }
                }

                // The new rule keeps the time texts exactly as shown and the price parsed from the
                // input.
                SetPriceEle.PowerPriceRulesBean powerPriceRulesBean = new SetPriceEle.PowerPriceRulesBean();
                powerPriceRulesBean.setStartTime(tvStarttime.getText().toString());
                powerPriceRulesBean.setEndTime(tvEndtime.getText().toString());
                powerPriceRulesBean.setPrice(Double.parseDouble(etBoxname.getText().toString()));
                setPriceEle.setHomeId(ConstantData.HOOMID);
                setPriceEle.setCalcType(1);
                // The rules list is created when the home has none, so the sent body always holds
                // at least the new rule.
                if(setPriceEle.getPowerPriceRules() == null){
                    List<SetPriceEle.PowerPriceRulesBean> powerPriceRulesBeans = new ArrayList<>();
                    powerPriceRulesBeans.add(powerPriceRulesBean);
                    setPriceEle.setPowerPriceRules(powerPriceRulesBeans);
                }else {
                    setPriceEle.getPowerPriceRules().add(powerPriceRulesBean);
                }
                // The whole SetPriceEle, earlier rules included, is sent; the reply is handled in
                // onSuccess.
                myPresenter.setpowerprices(JsonUtils.parseBeantojson(setPriceEle));

                break;
        }
    }
    /**
     * 弹出时间选择框
     * @param n 0 选择开始时间，其他 选择结束时间
     */
    private void setSelectTimePopupWindow(final int n) {
        // Entries of the timeHour array are shown in the picker, and the picker's value is their
        // index.
        final String[] Hours = getResources().getStringArray(R.array.timeHour);

        if (timePopupWindow == null) {
            timePopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time_eletric);
        }
        timePopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View view = timePopupWindow.getMenuView();

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancle);
        ImageView close =(ImageView) view.findViewById(R.id.iv_close);
        TextView startTime = (TextView) view.findViewById(R.id.bt_start);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
        // Confirm writes the selected entry into the start field when n is 0 and into the end
        // field otherwise.
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(n==0){
                    tvStarttime.setText(Hours[pickerNumber.getValue()]);
                }else{
                    tvEndtime.setText(Hours[pickerNumber.getValue()]);
                }
                timePopupWindow.dismiss();
            }
        });
        pickerNumber = (NumberPickerView) view.findViewById(R.id.picker_hour);
        pickerNumber.refreshByNewDisplayedValues(Hours);
        // Preselects the hour already shown, using the number before the colon as the picker
        // value, so a text with 7 before the colon selects value 7.
        String[] selectedHour=null;
        if(n==0){
            if(!TextUtils.isEmpty(tvStarttime.getText().toString())){
                selectedHour = tvStarttime.getText().toString().split(":");
            }
        }else{
            if(!TextUtils.isEmpty(tvEndtime.getText().toString())){
                selectedHour = tvEndtime.getText().toString().split(":");
            }
        }

        if(selectedHour!=null){
            pickerNumber.setValue(Integer.parseInt(selectedHour[0]));
        }

        // Undoes the dimming applied when the popup is shown.
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        pickerNumber.setOnScrollListener(new NumberPickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPickerView view, int scrollState) {
            }
        });
        //显示窗口
        timePopupWindow.showAtLocation(ltStart, Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the popup and hides the keyboard so it does not cover the picker.
        backgroundAlpha(0.5f);
        HideKeyboard(etBoxname);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peakvalleyprice_set;
    }
    @Override
    public void onSuccess(int requesttype, Object obj) {
        // A reply with no rule set becomes an empty SetPriceEle, so save can still go ahead for a
        // home with no rules.
        if(requesttype == HttpConstants.CODE_GETPOWERPRICES){
            SetProceData setProceData  = (SetProceData) obj;
            setPriceEle = setProceData.getSetPriceEle();
            if(setPriceEle == null){
                setPriceEle = new SetPriceEle();
            }
        }else if(requesttype == HttpConstants.CODE_SETPOWERPRICES){
            UIUtils.showToast("设置电价成功");
            finish();
        }
    }

    @Override
    public void onfailed(int requesttype, String msg) {
        // requesttype is the failure's code, not the request's. A failed save leaves its rule in
        // setPriceEle, so the stored rules are read again; saving waits for them.
        if(setPriceEle != null){
            setPriceEle = null;
            myPresenter.getpowerprices(ConstantData.HOOMID);
        }
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
