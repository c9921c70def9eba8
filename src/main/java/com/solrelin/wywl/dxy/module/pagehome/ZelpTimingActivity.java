/*
 * Lists a device's timers, showing each row's title and content text, and lets the user open a
 * timer or add one when none exist. initView reads category and devno from the launching intent.
 * onResume requests the timer list, and onSuccess parses the response into ZelpTimingData and
 * reloads the adapter. It then sizes the ListView to its rows and shows either the rows or the
 * empty layout. A row tap opens TimingActicity with the row index, and a tap on the empty layout
 * opens AddTimingActivity.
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
import com.solrelin.wywl.dxy.bean.ZelpTimingData;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class ZelpTimingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{

    @BindView(R.id.lv_listview)
    ListView lvListview;
    private List<ZelpTimingData.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<ZelpTimingData.DataBean> adapter;
    private String category;
    private String devno;
    /**
     * Sent unchanged as the stategateway extra with each row click.
     */
    private int STATEGATEWAY = 1;
    private VaryViewHelper varyViewHelper;

    private void initAdapter() {
        // Uses the item_outcondition row layout, with its image hidden on every row.
        adapter = new CommonAdapter<ZelpTimingData.DataBean>(ZelpTimingActivity.this, mDatas, R.layout.item_outcondition) {

            @Override
            public void convert(final ViewHolder holder, final ZelpTimingData.DataBean datain, final int position) {

                holder.setText(R.id.tv_title, datain.getTitle());
                // The content is shown as plain text here, whereas the countdown screen uses it to
                // start a timer.
                holder.setText(R.id.tv_condition, datain.getContent());
                View view = holder.getView(R.id.iv_image);
                view.setVisibility(View.GONE);

            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in the adapter's current data, passed as positionkey
                // together with both identifiers and STATEGATEWAY.
                Intent intent = new Intent(ZelpTimingActivity.this, TimingActicity.class);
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

        titleBar.titleMiddle.setText("定时设置");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        View emptyview = LayoutInflater.from(this).inflate(R.layout.empty_notiming, null);
        // When there are no timers, tapping the empty layout opens AddTimingActivity for the same
        // device, and the next onResume reloads the list.
        varyViewHelper.setUpEmptyView(emptyview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZelpTimingActivity.this, AddTimingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                UIUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so timers added or changed in screens opened from here show up on
        // return.
        myPresenter.timerlist(category, devno);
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

        if (type == HttpConstants.CODE_TIMERLIST){
            // Only CODE_TIMERLIST responses reach this point; the response is round-tripped
            // through JSON into ZelpTimingData.
            ZelpTimingData zelpTimingData = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(objs), ZelpTimingData.class);
            adapter.reloadListView(zelpTimingData.getData(), true);
            //适配动态计算ListView高度
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lvListview);
                // measure(0, 0) passes UNSPECIFIED specs, so each freshly inflated row reports its
                // natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lvListview.getLayoutParams();
            // For example, two rows of 100 px with a 1 px divider give 200 + 1 × 1 = 201.
            params.height = totalHeight + (lvListview.getDividerHeight() * (adapter.getCount() - 1));
            lvListview.setLayoutParams(params);
            // An empty result swaps the list for the empty layout, whose click adds a timer.
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int type, String str) {
        UIUtils.showToast(str);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
