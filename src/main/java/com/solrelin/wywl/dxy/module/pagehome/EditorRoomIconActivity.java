/*
 * Lets the user choose a room category icon from a grid filled by the presenter's roomstypes
 * request. initView reads the "key" and "icon" extras, initData builds the adapter and then fires
 * the request, and onSuccess caches the response and loads it into the grid. The icon and category
 * fields hold the shared selection: convert highlights the cell whose icon equals icon, and a tap
 * overwrites both. The choice leaves either as the tapped item sent to AddRoomActivity (key 1) or
 * as "icon" and "category" result extras from the right title button.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.RoomTypeBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditorRoomIconActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    private List<RoomTypeBean.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<RoomTypeBean.DataBean> adapter;
    /**
     * Mode from the "key" extra, 0 when absent; 1 forwards a tapped item to AddRoomActivity, 0
     * returns the selection through the title button.
     */
    private int key;
    private RoomTypeBean roomTypeBean;
    /**
     * Selected icon, compared with equals in convert; null highlights no cell.
     */
    private String icon;
    /**
     * Category paired with icon; it stays 0 until a matching cell is bound or a cell is tapped.
     */
    private int category;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_lefttitle)
    TextView tvLefttitle;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_homepage_editorroomicon;
    }

    @Override
    protected void initData() {

        // The adapter is built before the request is made, so onSuccess always has an adapter to
        // reload.
        initAdapter();
        myPresenter.roomstypes();
    }

    @Override
    protected void initView() {
        key = getIntent().getIntExtra("key", 0);
        icon = getIntent().getStringExtra("icon");
        // Only keys other than 1 show the right title button as complete; with key 1 a cell tap
        // closes the screen instead.
        if (key==1){
            titleBar.titleMiddle.setText(UIUtils.getString(EditorRoomIconActivity.this, R.string.makeroom));
            tvLefttitle.setText(UIUtils.getString(EditorRoomIconActivity.this, R.string.selectroompicture));
        }else {
            titleBar.titleMiddle.setText(UIUtils.getString(EditorRoomIconActivity.this, R.string.setroompicture));
            tvLefttitle.setText(UIUtils.getString(EditorRoomIconActivity.this, R.string.selectroompicture));
            titleBar.titleRight.setVisibility(View.VISIBLE);
            titleBar.titleRight.setText(UIUtils.getString(EditorRoomIconActivity.this, R.string.complete));
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<RoomTypeBean.DataBean>(EditorRoomIconActivity.this, mDatas, R.layout.fragment_four_gridview_item) {
            private ImageView imageview;
            @Override
            public void convert(ViewHolder holder, final RoomTypeBean.DataBean roomTypeBean, int p) {
                TextView tiltle = holder.getView(R.id.home_four_title);
                holder.setText(R.id.home_four_title, roomTypeBean.getCategoryName());
                imageview = holder.getView(R.id.home_four_img);
                if (icon!=null) {
                    // The matching cell gets its selected icon and the theme colour and copies its
                    // category, so a caller's preselected icon gets its category only once that
                    // cell is bound.
                    if (icon.equals(roomTypeBean.getIcon())) {
                        GlideImgManager.loadImage(EditorRoomIconActivity.this, roomTypeBean.getSelectedIcon(), imageview);
                        tiltle.setTextColor(getResources().getColor(R.color.themcolor));
                        category = roomTypeBean.getCategory();
                    }else {
                        GlideImgManager.loadImage(EditorRoomIconActivity.this, roomTypeBean.getIcon(), imageview);
                        tiltle.setTextColor(getResources().getColor(R.color.black));
                    }
                }else {
                    GlideImgManager.loadImage(EditorRoomIconActivity.this, roomTypeBean.getIcon(), imageview);
                    tiltle.setTextColor(getResources().getColor(R.color.black));
                }

            }

        };
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // A tap on item p copies its icon and category and redraws the grid so the
                // highlight moves; key 1 also sends item p as the "data" extra to AddRoomActivity
                // and closes, and keys other than 0 and 1 ignore the tap.
                if (key==0){
                    icon=adapter.getItem(position).getIcon();
                    category = adapter.getItem(position).getCategory();
                    adapter.notifyDataSetChanged();
                }else if (key == 1){
                    icon=adapter.getItem(position).getIcon();
                    category = adapter.getItem(position).getCategory();
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(EditorRoomIconActivity.this, AddRoomActivity.class);
                    intent.putExtra("data", (Serializable) adapter.getItem(position));
                    UIUtils.startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Returns the selection with RESULT_OK; icon is null and category 0 if none was passed
            // in and nothing was tapped.
            case R.id.title_right:

                Intent it=new Intent();
                it.putExtra("icon",icon);
                it.putExtra("category",category);
                // The caller reads the "icon" and "category" extras.
                setResult(RESULT_OK,it);
                finish();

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
    public void onSuccess(int method, Object obj) {
        // The method code is unchecked since roomstypes is the only request made here; the
        // response is cached as JSON under "roomtypebean" before it fills the grid.
        roomTypeBean = (RoomTypeBean) obj;
        SPutils.put("roomtypebean", JsonUtils.parseBeantojson(roomTypeBean));
        adapter.reloadListView(roomTypeBean.getData(), true);

    }

    @Override
    public void onfailed(int method, String errorMessage) {
        // On failure the grid keeps its current, initially empty, contents and only a toast is
        // shown.
        Toast.makeText(EditorRoomIconActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
