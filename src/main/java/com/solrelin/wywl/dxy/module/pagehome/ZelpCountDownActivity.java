/*
 * Shows a device's countdown entries as a list, and each row runs a live timer while its remaining
 * value is positive. initView reads category and devno from the launching intent and wraps the
 * list in a VaryViewHelper. onResume asks the presenter for the countdown details, and onSuccess
 * turns the response into ZelpCountdownTime and reloads the adapter. It then stretches the
 * ListView to the full height of its rows and shows either the rows or the empty layout. Tapping a
 * row opens CountDownActivity with the same device identifiers and the index of the tapped row.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ZelpCountdownTime;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.TimeRunTextView;

import java.util.ArrayList;
import java.util.List;

public class ZelpCountDownActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Starts empty, so no rows show until the first response is loaded.
     */
    private List<ZelpCountdownTime.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<ZelpCountdownTime.DataBean> adapter;
    /**
     * Read from the launching intent in initView and passed to the presenter request and to the
     * screen a row opens; getStringExtra yields null if the extra is missing.
     */
    private String category;
    private String devno;
    /**
     * Sent unchanged as the stategateway extra on each row click; nothing here assigns it again.
     */
    private int STATEGATEWAY = 1;
    /**
     * Must be set in initView before onSuccess uses it to switch between the empty layout and the
     * list.
     */
    private VaryViewHelper varyViewHelper;

    private void initAdapter() {
        // Binds each DataBean to an item_zelpcountdown row; the title is always set, while the
        // timer and condition label depend on getContent().
        adapter = new CommonAdapter<ZelpCountdownTime.DataBean>(ZelpCountDownActivity.this, mDatas, R.layout.item_zelpcountdown) {

            @Override
            public void convert(final ViewHolder holder, final ZelpCountdownTime.DataBean datain, final int position) {

                holder.setText(R.id.tv_title, datain.getTitle());
                final TimeRunTextView tvEndTime = (TimeRunTextView) holder.getView(R.id.countdown_textview);
                // A content of zero or less means there is no countdown, so the else branch hides
                // the timer and clears the label; content 90 starts the timer from 90, while
                // content 0 shows only the title.
                if (datain.getContent() > 0){
                    tvEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.startTime(datain.getContent(), "2");

                    // Only onTimeEnd does anything: when the timer runs out, the row ends in the
                    // same state as the non-positive branch below.
                    tvEndTime.setTimeViewListener(new TimeRunTextView.OnTimeViewListener() {
                        @Override
                        public void onTimeStart() {

                        }

                        @Override
                        public void onTimeChange(long millis) {

                        }

                        @Override
                        public void onTimeEnd() {
                            // runOnUiThread keeps these view changes on the UI thread whichever
                            // thread the timer reports from; if the caller is already on it, the
                            // runnable runs at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.setText(R.id.tv_condition, "");
                                    tvEndTime.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    // With no item, the condition label is cleared.
                    if (datain.getItem() != null){
                        // Status userStart selects the first suffix label, and any other status
                        // selects the second.
                        if (datain.getItem().getStatus().equals("userStart")){
                            holder.setText(R.id.tv_condition, "后开启");
                        }else{
                            holder.setText(R.id.tv_condition, "后关闭");
                        }

                    }else{
                        holder.setText(R.id.tv_condition, "");
                    }


                }else{
                    holder.setText(R.id.tv_condition, "");
                    tvEndTime.setVisibility(View.GONE);
                }


            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in the adapter's current data, sent as positionkey
                // along with the device identifiers and STATEGATEWAY.
                Intent intent = new Intent(ZelpCountDownActivity.this, CountDownActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.putExtra("positionkey", position);
                intent.putExtra("stategateway", STATEGATEWAY);
                UIUtils.startActivity(intent);
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void initView() {

        titleBar.titleMiddle.setText("倒计时设置");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        // The helper can swap lvListview for the inflated empty_notiming layout; on this screen
        // that layout's click listener does nothing.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_notiming, null);
        varyViewHelper.setUpEmptyView(emptyview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not only at creation, so the list is reloaded when the
        // user comes back from CountDownActivity.
        myPresenter.countdownDetailZelp(category, devno);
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
    public void onSuccess(int type, Object objs) {

        // Responses for any other request code are ignored here.
        if (type == HttpConstants.CODE_COUNTDOWNDETAILZELP){
            // The response object is turned back into JSON and parsed as ZelpCountdownTime, so its
            // shape must match that bean.
            ZelpCountdownTime mandateSettingTime = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(objs), ZelpCountdownTime.class);
            adapter.reloadListView(mandateSettingTime.getData(), true);
            //适配动态计算ListView高度
            int totalHeight = 0;
            // Each row is inflated afresh and measured with spec 0, which is MeasureSpec
            // UNSPECIFIED, so it reports its natural height.
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lvListview);
                listItem.measure(0,0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lvListview.getLayoutParams();
            // The total is the row heights plus one divider between each pair of rows: three rows
            // of 120 px with a 2 px divider give 360 + 2 × 2 = 364.
            params.height = totalHeight + (lvListview.getDividerHeight() * (adapter.getCount() - 1));
            lvListview.setLayoutParams(params);
            // With zero rows the empty_notiming layout replaces the list.
            if (adapter.getCount() == 0){
                varyViewHelper.showEmptyView();
            }else{
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int type, String str) {
        // Any failed request only shows its message as a toast, and the list keeps what it last
        // showed.
        UIUtils.showToast(str);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
