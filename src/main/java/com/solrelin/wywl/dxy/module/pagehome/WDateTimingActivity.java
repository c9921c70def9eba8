/*
 * Shows a live data screen for one device. The header comes from JSON passed in the intent, and
 * the body is a tabbed grid of state readings fetched through the presenter. The category extra
 * picks one of two paths: MB2M3, MB3M3P and MB3SM3 use breaker2, Wdata2Bean, adapter2 and
 * gridView, while every other category uses breaker, Wdata, adapter and gridView1. Each successful
 * response builds the tabs once, redraws the grid for the selected tab and asks the handler to
 * fetch again ten seconds later, so the screen keeps polling until it is destroyed. Rows whose
 * name contains 发生时间 are taken out of the grid and shown in tvTime.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.bean.Wdata;
import com.solrelin.wywl.dxy.bean.Wdata2Bean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.DoubleUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.MCCBPhaseUtil;
import com.solrelin.wywl.dxy.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WDateTimingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.smart_tablayout)
    TabLayout smartTablayout;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.grid_view1)
    GridView gridView1;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_wdatetiming;
    }

    /**
     * Renders Wdata rows into gridView1; adapter2 below renders Wdata2Bean rows into gridView.
     * Only the grid that matches the category is visible.
     */
    private CommonAdapter<Wdata.DataBean.StatesBean> adapter;
    private CommonAdapter<Wdata2Bean.DataDTO.StatesDTO> adapter2;
    private List<Wdata.DataBean.StatesBean> mDatas = new ArrayList<>();
    private List<Wdata2Bean.DataDTO.StatesDTO> mDatas2 = new ArrayList<>();
    /**
     * Set after the first successful response so later polls refresh rows without rebuilding the
     * tabs or adding another tab listener.
     */
    private boolean initTab;
    /**
     * Index of the selected tab, starting at 0. Every refresh and every poll redraws this tab, so
     * the user's choice survives the ten-second reloads.
     */
    private int CURPOSITION;
    private String devno;
    private String category;
    private DeviceDateBean databean;

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("实时数据");

    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The data extra holds the device as JSON; it only feeds the header name, market code and
        // icon set below.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        // Both the first fetch here and each timed fetch in the handler branch on the same three
        // categories, so one screen always stays on one response type.
        if (category.equals("MB2M3") || category.equals("MB3M3P") || category.equals("MB3SM3")) {
            gridView1.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            myPresenter.breaker2(category, devno);
        } else {
            gridView.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
            myPresenter.breaker(category, devno);
        }
        // Both adapters are built whatever the category; the hidden grid's adapter simply never
        // receives rows.
        initAdapter();
        initAdapter2();
        tvName.setText(databean.getDevName());
        if (!TextUtils.isEmpty(databean.getMarketCode())) {
            tvContent.setText(databean.getMarketCode());
        } else {
            tvContent.setText("");
        }
        GlideImgManager.loadImage(this, databean.getIcon(), ivImage);
    }

    private void initAdapter() {

        adapter = new CommonAdapter<Wdata.DataBean.StatesBean>(this, mDatas, R.layout.item_wdata) {
            private TextView tvNum;

            @Override
            public void convert(ViewHolder holder, Wdata.DataBean.StatesBean statesBean, int position) {
                tvNum = (TextView) holder.getView(R.id.tv_num);
                holder.setImageByUrl(R.id.iv_icon, statesBean.getImage());
                // Scale factor times raw value, for example 0.1 × 2305 = 230.5, multiplied as
                // BigDecimal and then narrowed to float for display.
                BigDecimal bgScaleFactor = new BigDecimal(statesBean.getScaleFactor());
                BigDecimal value = new BigDecimal(statesBean.getValue());
                float valData = bgScaleFactor.multiply(value).floatValue();
                // For 次, mA and ms the float is cast to int, which drops the fraction: 0.1 × 25 =
                // 2.5 shows as 2. Phase rows skip scaling and pass the raw value to
                // MCCBPhaseUtil.getPhase.
                if (statesBean.getUnit().equals("相")) {
                    holder.setText(R.id.tv_num, MCCBPhaseUtil.getPhase((int) statesBean.getValue()));
                } else if (statesBean.getUnit().equals("次") || statesBean.getUnit().equals("mA") || statesBean.getUnit().equals("ms")) {
                    holder.setText(R.id.tv_num, (int) valData + "");
                } else {
                    holder.setText(R.id.tv_num, DoubleUtils.get2Double(valData) + "");
                }
                // Runs after the unit branches, so for a row with this name the fault-reason text
                // replaces whatever number was set above.
                if (statesBean.getName().equals("故障原因")) {
                    holder.setText(R.id.tv_num, MCCBPhaseUtil.getBftripreason((int) statesBean.getValue()));
                }
                holder.setText(R.id.tv_name, statesBean.getName());
                holder.setText(R.id.tv_unit, statesBean.getUnit());
            }
        };
        gridView1.setAdapter(adapter);

    }


    private void initAdapter2() {

        adapter2 = new CommonAdapter<Wdata2Bean.DataDTO.StatesDTO>(this, mDatas2, R.layout.item_wdata) {
            private TextView tvNum;
            BigDecimal scaleDecimal;
            BigDecimal valueDecimal;

            @Override
            public void convert(ViewHolder holder, Wdata2Bean.DataDTO.StatesDTO statesBean, int position) {
                tvNum = (TextView) holder.getView(R.id.tv_num);
                holder.setImageByUrl(R.id.iv_icon, statesBean.getImage());
                Log.d("ffffffffffff", "StatesDTO: " + JSON.toJSONString(statesBean));
                // Rows are matched on abilityIdentity first; only rows that match none of these
                // identities reach the unit-based numeric formatting at the end.
                if (statesBean.getAbilityIdentity().equals("alarmphase") || statesBean.getAbilityIdentity().equals("alarmpreason")) {
                    holder.setText(R.id.tv_num, statesBean.getValue());
                }
                /**
                 * 故障原因
                 */
                else if (statesBean.getAbilityIdentity().equals("bftripreason")) {
                    try {
                        // A value that is not an integer string makes parseInt throw, and the raw
                        // string is shown instead of the decoded reason.
                        holder.setText(R.id.tv_num, MCCBPhaseUtil.getBftripreason(Integer.parseInt(statesBean.getValue())));
                    } catch (Exception ex) {
                        holder.setText(R.id.tv_num, statesBean.getValue());
                    }

                }
                /**
                 * 故障相
                 */
                else if (statesBean.getAbilityIdentity().equals("bftripphase")) {
                    try {
                        holder.setText(R.id.tv_num, MCCBPhaseUtil.getPhase(Integer.parseInt(statesBean.getValue())));
                    } catch (Exception ex) {
                        holder.setText(R.id.tv_num, statesBean.getValue());
                    }
                }
                /**
                 * 如果当前能力标识为告警时间、故障脱扣时间时，
                 * 时间戳要做转换处理，转换为正常的时间格式
                 */
                else if (statesBean.getAbilityIdentity().equals("alarmtime") || statesBean.getAbilityIdentity().equals("bftriptime")) {
                    holder.setText(R.id.tv_num, DateUtils.timeStampToDate(statesBean.getValue(), "yyyy-MM-dd HH:mm:ss"));
                }
                /**
                 * 如果不为上述类型，展示单位为数字，调用以下逻辑
                 */
                else {
                    // scaleDecimal is a field. A row without a scale factor is shown unscaled.
                    scaleDecimal = statesBean.getScaleFactor() != null ? new BigDecimal(statesBean.getScaleFactor()) : BigDecimal.ONE;
                    // In this row type the value arrives as a string and is parsed as a decimal
                    // before scaling.
                    valueDecimal = new BigDecimal(statesBean.getValue());
                    float valData = scaleDecimal.multiply(valueDecimal).floatValue();
                    // A row with no unit goes through DoubleUtils.get2Double like any unit other
                    // than 相, 次, mA or ms.
                    if (statesBean.getUnit() != null) {
                        // A 相 unit is decoded as a phase, with the same raw-string fallback as the
                        // bftripphase branch.
                        if (statesBean.getUnit().equals("相")) {
                            try {
                                holder.setText(R.id.tv_num, MCCBPhaseUtil.getPhase(Integer.parseInt(statesBean.getValue())));
                            } catch (Exception ex) {
                                holder.setText(R.id.tv_num, statesBean.getValue());
                            }

                        } else if (statesBean.getUnit().equals("次") || statesBean.getUnit().equals("mA") || statesBean.getUnit().equals("ms")) {
                            holder.setText(R.id.tv_num, (int) valData + "");
                        } else {
                            holder.setText(R.id.tv_num, DoubleUtils.get2Double(valData) + "");
                        }
                    } else {
                        holder.setText(R.id.tv_num, DoubleUtils.get2Double(valData) + "");
                    }

                }
                holder.setText(R.id.tv_name, statesBean.getName());
                holder.setText(R.id.tv_unit, statesBean.getUnit());
            }
        };
        gridView.setAdapter(adapter2);
    }

    private Wdata wdata;
    private Wdata2Bean wdata2Bean;

    @Override
    public void onSuccess(int requestCode, Object obj) {

        // The request code tells which presenter call answered. The matching field holds the
        // latest response, and the refresh and tab methods read it from there.
        if (requestCode == HttpConstants.CODE_BREAKER) {
            wdata = (Wdata) obj;
            LogUtils.e("wwwwwwwwwwwww" + JsonUtils.parseBeantojson(wdata));
            // The flag is set even if initTablayout returned early on a null response, so tabs are
            // built at most once per screen.
            if (!initTab) {
                initTablayout();
                initTab = true;
            }
            // This also draws the first tab, because the listener is added after the tabs and so
            // never hears the automatic selection of the first tab.
            refreshData(CURPOSITION);
            // The next fetch is queued only after a success. The failure callback queues nothing,
            // so a failed request ends the polling.
            handler.sendEmptyMessageDelayed(0, 10000L);
        } else if (requestCode == HttpConstants.CODE_BREAKER2) {
            wdata2Bean = (Wdata2Bean) obj;
            LogUtils.e("wwwwwwwwwwwww" + JsonUtils.parseBeantojson(wdata2Bean));
            if (!initTab) {
                initTablayout2();
                initTab = true;
            }
            refreshData2(CURPOSITION);
            handler.sendEmptyMessageDelayed(0, 10000L);
        }
    }

    @Override
    public void onfailed(int errorCode, String errorMsg) {
        LogUtils.e("wwwwwwwwwwwww==" + errorMsg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * 顶部TAB
     */
    private void initTablayout() {
        if (wdata == null) {
            return;
        }
        // With no groups the tab bar and its divider are hidden. The method still goes on with
        // zero tabs, and the later refresh finds no rows.
        if (wdata != null && wdata.getData().size() < 1) {
            smartTablayout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        int count = wdata.getData().size();
        String[] mTitles = new String[count];
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        // TabLayout selects the first tab added to an empty layout; that happens here, before the
        // listener exists.
        smartTablayout.removeAllTabs();
        for (int i = 0; i < wdata.getData().size(); i++) {
            mTitles[i] = wdata.getData().get(i).getName();
            smartTablayout.addTab(smartTablayout.newTab().setText(wdata.getData().get(i).getName()));
        }
        for (int i = 0; i < count; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        smartTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored in the field so the refresh below and every later poll use the same tab.
                CURPOSITION = tab.getPosition();
                if (category.equals("MB2M3") || category.equals("MB3M3P") || category.equals("MB3SM3")) {
                    refreshData2(CURPOSITION);
                } else {
                    refreshData(CURPOSITION);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTablayout2() {
        if (wdata2Bean == null) {
            return;
        }
        // Same logic as initTablayout, reading wdata2Bean instead of wdata.
        if (wdata2Bean != null && wdata2Bean.getData().size() < 1) {
            smartTablayout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        int count = wdata2Bean.getData().size();
        String[] mTitles = new String[count];
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        smartTablayout.removeAllTabs();
        for (int i = 0; i < wdata2Bean.getData().size(); i++) {
            mTitles[i] = wdata2Bean.getData().get(i).getName();
            smartTablayout.addTab(smartTablayout.newTab().setText(wdata2Bean.getData().get(i).getName()));
        }
        for (int i = 0; i < count; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        smartTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CURPOSITION = tab.getPosition();
                if (category.equals("MB2M3") || category.equals("MB3M3P") || category.equals("MB3SM3")) {
                    refreshData2(CURPOSITION);
                } else {
                    refreshData(CURPOSITION);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData(int position) {
        List<Wdata.DataBean.StatesBean> data = new ArrayList<>();
        // A position past the end of the group list leaves the grid empty rather than throwing.
        if (position < wdata.getData().size()) {
            data.addAll(wdata.getData().get(position).getStates());
        }
        Iterator<Wdata.DataBean.StatesBean> iter = data.iterator();
        while (iter.hasNext()) {
            Wdata.DataBean.StatesBean states = iter.next();
            // Matching rows are taken out of the list and their text goes to tvTime. If several
            // rows match, the last one wins. The value is in seconds and is scaled to
            // milliseconds, so 1600000000 becomes 1600000000000.
            if (states.getName().contains("发生时间")) {
                tvTime.setText(states.getName() + "\t" + TimeUtil.getTimeYMDHMS((long) (states.getValue() * 1000d)));
                iter.remove();
            }
        }

        // The time line shows only on tabs 1 and 2, only for categories MB1M3, MB2M3 and MB3SM3,
        // and only when rows remain after the time rows are taken out. Every caller passes
        // CURPOSITION as position, so the two agree here.
        if (((CURPOSITION == 1) || (CURPOSITION == 2)) && (data.size() > 0) && ("MB1M3".equals(category) || "MB2M3".equals(category) || category.equals("MB3SM3"))) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        adapter.reloadListView(data, true);
    }

    private void refreshData2(int position) {
        List<Wdata2Bean.DataDTO.StatesDTO> data = new ArrayList<>();
        // Same flow as refreshData for Wdata2Bean. Here the time value is a string passed to
        // DateUtils.timeStampToDate without scaling.
        if (position < wdata2Bean.getData().size()) {
            data.addAll(wdata2Bean.getData().get(position).getStates());
        }
        Iterator<Wdata2Bean.DataDTO.StatesDTO> iter = data.iterator();
        while (iter.hasNext()) {
            Wdata2Bean.DataDTO.StatesDTO states = iter.next();
            if (states.getName().contains("发生时间")) {
                tvTime.setText(states.getName() + "\t" + DateUtils.timeStampToDate(states.getValue(), "yyyy-MM-dd HH:mm:ss"));
                iter.remove();
            }
        }

        if (((CURPOSITION == 1) || (CURPOSITION == 2)) && (data.size() > 0) && ("MB1M3".equals(category) || "MB2M3".equals(category) || category.equals("MB3SM3"))) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        // mDatas2 is the list handed to adapter2 at construction; it is refilled in place and the
        // adapter is told to redraw.
        mDatas2.clear();
        mDatas2.addAll(data);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }


    /**
     * Handles each delayed message from onSuccess by starting one more fetch for the same category
     * and device.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (category.equals("MB2M3") || category.equals("MB3M3P") || category.equals("MB3SM3")) {
                myPresenter.breaker2(category, devno);
            } else {
                myPresenter.breaker(category, devno);
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued poll so no request starts after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
