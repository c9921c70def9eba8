/*
 * Shows an alarm log for one device: each row gives a red-star level, warning value, reason,
 * suggestion and formatted time. Entries come either from a W3DeviceAlarmDetailsBean passed in the
 * intent or, when that extra is absent, from a getWarnDataday request by category and devno, whose
 * result arrives in onSuccess. logList is handed to rvAdapter when it is built and is the list
 * that both sources append to. Tapping a row's electrical-data view refills dataItems, which backs
 * a reusable dialog with a two-column grid, and shows that dialog.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.W3DeviceAlarmDetailsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.DateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;

public class W3DeviceFaultDetailsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    /**
     * Rows for rvAdapter; both loading paths only append to it and nothing clears it, so repeated
     * loads add to the rows already shown.
     */
    ArrayList<W3DeviceAlarmDetailsBean.DataDTO.LogDTO> logList = new ArrayList<>();
    private CommonRecyclerViewAdapter<W3DeviceAlarmDetailsBean.DataDTO.LogDTO> rvAdapter;
    private W3DeviceAlarmDetailsBean w3DeviceAlarmDetailsBean;
    private Dialog alarmDialog;
    private String category;
    private String devno;
    @BindView(R.id.home_name)
    TextView tvHomeName;
    @BindView(R.id.room_name)
    TextView roomName;
    /**
     * Strings shown in the dialog grid; replaced as a whole on each electrical-data tap.
     */
    ArrayList<String> dataItems = new ArrayList<>();
    private CommonRecyclerViewAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The row click listeners made in initRvAdapter read adapter and alarmDialog, which
        // initDialogAdapter sets; they are read only when a row is tapped, after both calls have
        // run.
        initRvAdapter();
        initDialogAdapter();
    }

    private void initDialogAdapter() {
        // One dialog is built here and reused for every row, so only its grid contents change
        // between taps.
        alarmDialog = new Dialog(this, R.style.dialog_bottom_full);
        alarmDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        alarmDialog.setCancelable(true);
        Window window = alarmDialog.getWindow();
        //水平居中显示
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        //添加动画
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Padding is in pixels, 50 left, 52 top, 80 right and 50 bottom; with the MATCH_PARENT
        // width set below, the content spans the screen width minus 130 px.
        window.getDecorView().setPadding(50, 52, 80, 50);
        // A transparent window background leaves only the inflated layout visible inside the
        // padding.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //添加自定义视图
        View view = View.inflate(this, R.layout.dialog_alarmdata, null);
        RecyclerView dialogRecyclerView = view.findViewById(R.id.rv_recyclerview);
        // Closing only dismisses the dialog, so the same instance can be shown again later.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binds each string in dataItems to the tv_name text of an item_w3_devicedetails cell.
        adapter = new CommonRecyclerViewAdapter<String>(this,dataItems) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String schemeInfo, int position) {
                TextView title = holder.getView(R.id.tv_name);
                title.setText(schemeInfo);
            }

            @Override
            public int getLayoutViewId(int postion) {
                return R.layout.item_w3_devicedetails;
            }
        };
        // Two columns, so five data items fill three rows, the last holding one cell.
        dialogRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        dialogRecyclerView.setAdapter(adapter);
        // Tapping any grid cell simply closes the dialog.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                alarmDialog.dismiss();
            }
        });

        alarmDialog.dismiss();

    }


    @Override
    protected void initView() {
        // When the caller already has the alarm details, they come in as a Serializable extra and
        // no request is made.
        w3DeviceAlarmDetailsBean = (W3DeviceAlarmDetailsBean) getIntent().getSerializableExtra("w3DeviceAlarmDetailsBean");
        if(w3DeviceAlarmDetailsBean !=null){
            // Fills logList directly; rvAdapter is built over this same list.
            logList.addAll(w3DeviceAlarmDetailsBean.getData().getLog());
        }else{
            // Without a bean, category and devno from the intent identify the device whose alarms
            // are requested.
            category = getIntent().getStringExtra("category");
            devno = getIntent().getStringExtra("devno");
            // The response comes back through onSuccess with reqId HttpConstants.getWarnDataday.
            myPresenter.getWarnDataday(category, devno);
        }

        titleBar.titleMiddle.setText("告警详情");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int reqId, Object results) {
        // Responses with any other reqId are ignored.
        if (reqId == HttpConstants.getWarnDataday){
            w3DeviceAlarmDetailsBean = (W3DeviceAlarmDetailsBean) results;
            LogUtils.e("fbw w3DeviceAlarmDetailsBean======" + JsonUtils.parseBeantojson(w3DeviceAlarmDetailsBean));
            w3DeviceAlarmDetailsBean.getData().getLog();
            // Appends, so a second successful response shows its entries after the first set.
            logList.addAll(w3DeviceAlarmDetailsBean.getData().getLog());
            // The adapter must be told about the new rows, since logList is filled after it was
            // built.
            rvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onfailed(int reqId, String code) {

    }

    /**
     * Clears the stars of a reused row, then turns the first level stars red, so level 3 lights
     * flame1 to flame3. Values outside 1 to 5 light none, and a null level throws on unboxing.
     */
    private void initImage(ImageView flame1, ImageView flame2, ImageView flame3, ImageView flame4, ImageView flame5, Integer level) {
        for (ImageView flame : new ImageView[]{flame1, flame2, flame3, flame4, flame5}) flame.setBackgroundResource(0);
        switch (level) {
            case 1:
                flame1.setBackgroundResource(R.mipmap.stars_red);
                break;
            case 2:
                flame1.setBackgroundResource(R.mipmap.stars_red);
                flame2.setBackgroundResource(R.mipmap.stars_red);
                break;
            case 3:
                flame1.setBackgroundResource(R.mipmap.stars_red);
                flame2.setBackgroundResource(R.mipmap.stars_red);
                flame3.setBackgroundResource(R.mipmap.stars_red);
                break;
            case 4:
                flame1.setBackgroundResource(R.mipmap.stars_red);
                flame2.setBackgroundResource(R.mipmap.stars_red);
                flame3.setBackgroundResource(R.mipmap.stars_red);
                flame4.setBackgroundResource(R.mipmap.stars_red);
                break;
            case 5:
                flame1.setBackgroundResource(R.mipmap.stars_red);
                flame2.setBackgroundResource(R.mipmap.stars_red);
                flame3.setBackgroundResource(R.mipmap.stars_red);
                flame4.setBackgroundResource(R.mipmap.stars_red);
                flame5.setBackgroundResource(R.mipmap.stars_red);
                break;
        }
    }

    private void initRvAdapter() {

        rvAdapter = new CommonRecyclerViewAdapter<W3DeviceAlarmDetailsBean.DataDTO.LogDTO>(this, logList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, W3DeviceAlarmDetailsBean.DataDTO.LogDTO logDTO, int position) {

                TextView tvElectricalData = holder.getView(R.id.tv_electrical_data);
                ImageView flame1 = holder.getView(R.id.flames1);
                ImageView flame2 = holder.getView(R.id.flames2);
                ImageView flame3 = holder.getView(R.id.flames3);
                ImageView flame4 = holder.getView(R.id.flames4);
                ImageView flame5 = holder.getView(R.id.flames5);

                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvReason = holder.getView(R.id.tv_reason);
                TextView tvProposal = holder.getView(R.id.tv_proposal);
                TextView tvTimes = holder.getView(R.id.tv_times);
                // Stars are cleared and redrawn on each bind, so a recycled row never keeps the
                // previous entry's level.
                initImage(flame1, flame2, flame3, flame4, flame5, logDTO.getALevel());
                // String concatenation turns a null value into the text "null" rather than
                // throwing.
                tvTitle.setText("" + logDTO.getWarningValue());
                tvReason.setText("" + logDTO.getReason());
                // The unix time is turned into a string and formatted by DateUtils with the
                // year-month-day hour:minute:second pattern.
                tvTimes.setText(DateUtils.timeStampToDate("" + logDTO.getUnixTime(), "yyyy-MM-dd HH:mm:ss"));

                String suggest = logDTO.getSuggest();
                // These set the activity's shared header views rather than views in the row, so
                // they show the project and room of the row bound most recently.
                tvHomeName.setText("所属项目：" + logDTO.getHomename());
                roomName.setText("所在房间：" + logDTO.getRoomName());


                // A null or empty suggestion still sets an empty text, so a recycled row doesn't
                // show the previous row's suggestion.
                if (suggest != null && !suggest.isEmpty()) {
                    tvProposal.setText(suggest);
                } else {
                    tvProposal.setText("");
                }

                tvElectricalData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first keeps items from a previously tapped row out of the grid.
                        dataItems.clear();
                        dataItems.addAll(logDTO.getDataitems());
                        adapter.notifyDataSetChanged();
                        // The listener is set again on every bind, so it always captures the
                        // logDTO currently shown in that row.
                        alarmDialog.show();
                    }
                });

            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_alarm_detailes;
            }
        };
        // Vertical list with a divider between alarm entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layoutManager);
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvRecyclerview.setAdapter(rvAdapter);
    }


}
