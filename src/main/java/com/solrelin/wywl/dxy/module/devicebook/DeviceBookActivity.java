/*
 * Loads the devices of one area and kind from the presenter and lists them, one row per device.
 * initData and each swipe-to-refresh ask RegionPresenter for the devices. onSuccess keeps the
 * areas as the server sent them and flattens them into area/device pairs for the adapter.
 * showLoading and hideLoading drive the refresh spinner. The export icon in the title bar writes
 * the unflattened areas, so it covers what was last loaded.
 */
package com.solrelin.wywl.dxy.module.devicebook;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device book of an area (0: every area of the account): all its devices, or only the faulty,
 * warning or offline ones, listed per area and project. The title icon writes the list to an .xls
 * file with ExcelUtil.
 */
public class DeviceBookActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    /**
     * Which devices the book lists; typenum is what /v4/areadevice/getdevices takes.
     */
    public enum BookType {
        /**
         * The title is shown in the title bar and is also the start of the export's file name.
         */
        all(0, "设备台账"), fault(1, "故障设备"), warn(2, "预警设备"), offline(3, "离线设备");

        final int typenum;
        final String title;

        BookType(int typenum, String title) {
            this.typenum = typenum;
            this.title = title;
        }
    }

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_middle)
    TextView title;
    @BindView(R.id.title_image_right)
    ImageView imageView;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private int areaid;
    private BookType bookType;
    /** The areas as the server sent them, for the export. */
    private List<AreaDeviceBookBean.DataBean> areas = new ArrayList<>();
    /** One row per device, each with its area. */
    private List<Object[]> rows = new ArrayList<>();

    /**
     * The type is put as its constant name and read back with BookType.valueOf in initView; an
     * intent carrying a name that no constant has would make valueOf throw.
     */
    public static void startDeviceBookActivity(Context context, int areaid, BookType type) {
        Intent intent = new Intent(context, DeviceBookActivity.class);
        intent.putExtra("areaid", areaid);
        intent.putExtra("type", type.name());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.region_activity_device_book;
    }

    @Override
    protected void initView() {
        // Without extras the book covers area 0 with the all type.
        areaid = getIntent().getIntExtra("areaid", 0);
        String type = getIntent().getStringExtra("type");
        bookType = type == null ? BookType.all : BookType.valueOf(type);
        title.setText(bookType.title);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.region_export);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.getDevices(areaid, bookType.typenum);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the rows list itself, so onSuccess must refill that same list in
        // place rather than assign a new one, or the adapter would keep showing the old rows.
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<Object[]>(this, rows) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, Object[] row, int position) {
                // Each row is {area, device}, as built in onSuccess; these casts rely on that
                // order.
                AreaDeviceBookBean.DataBean area = (AreaDeviceBookBean.DataBean) row[0];
                AreaDeviceBookBean.DataBean.DevicesBean device = (AreaDeviceBookBean.DataBean.DevicesBean) row[1];
                holder.setText(R.id.tv_devname, device.getDevname());
                holder.setText(R.id.tv_category, device.getCategoryname() + "  " + device.getMarketcode());
                holder.setText(R.id.tv_devno, device.getDevno());
                holder.setText(R.id.tv_project, area.getAreaName() + " / " + area.getProjectName());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.region_item_device_book;
            }
        });
    }

    @Override
    protected void initData() {
        myPresenter.getDevices(areaid, bookType.typenum);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.title_image_right) {
            try {
                // The current time in milliseconds is appended so each export gets its own file
                // name. A null file gives no message, and any exception gives the failure toast.
                File file = ExcelUtil.writeExcel(this, areas, bookType.title + System.currentTimeMillis());
                if (file != null) {
                    UIUtils.showToast("已导出到 " + file.getPath());
                }
            } catch (Exception e) {
                UIUtils.showToast("导出失败");
            }
        }
    }

    @Override
    public void onSuccess(int code, Object object) {
        if (code == HttpConstants.CODE_getDevices) {
            AreaDeviceBookBean bean = (AreaDeviceBookBean) object;
            // Both lists are emptied first so a refresh replaces the list rather than appending to
            // it; a response without data leaves the list empty.
            areas.clear();
            rows.clear();
            if (bean.getData() != null) {
                areas.addAll(bean.getData());
            }
            // For example, area A with 3 devices and area B with 2 give 5 rows, A's three first.
            // Each row points back to its area for the area / project line.
            for (AreaDeviceBookBean.DataBean area : areas) {
                for (AreaDeviceBookBean.DataBean.DevicesBean device : area.getDevices()) {
                    rows.add(new Object[]{area, device});
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
        // The swipe layout's spinner serves as the loading indicator.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }
}
