/*
 * Lists the events of one device and returns the chosen event to the caller. initData reads the
 * "devno" extra, looks up that device and asks the presenter for its events by device number and
 * category. onSuccess parses the JSON reply and hands the list to EventAdapter. A row tap stores
 * the event in selectedCategoryEvent, which the adapter also reads to draw the check marks. The
 * title's save button returns the event as JSON with the device number and closes the screen.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CotegaryEventBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceEventAcitivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    EventAdapter eventAdapter;
    String deviceNo;

    /**
     * Null until a row is tapped; saving does nothing while it stays null.
     */
    private CotegaryEventBean.CategoryEvent selectedCategoryEvent = null;

    @Override
    protected void initData() {
        deviceNo = getIntent().getStringExtra("devno");
        // The looked-up device supplies both the number and the category for the event request.
        DeviceDateBean deviceDateBean = DeviceUtils.getDevice(deviceNo);
        myPresenter.getDeviceEvents(deviceDateBean.getDevNo(),deviceDateBean.getCategory());
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择设备事件");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // With no selection the screen stays open and nothing is returned.
               if(selectedCategoryEvent!=null){
                   Intent intnet = new Intent();
                   // The event goes back as a JSON string under "json", alongside the device
                   // number it belongs to.
                   intnet.putExtra("json", JsonUtils.parseBeantojson(selectedCategoryEvent));
                   intnet.putExtra("devno",deviceNo);
                   setResult(RESULT_OK, intnet);
                   finish();
               }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 5dp on the sides and 10dp above and below, so two neighbouring
                // rows sit 10 + 10 = 20dp apart.
                outRect.set(UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10));
            }
        });
        eventAdapter = new EventAdapter();
        recyclerView.setAdapter(eventAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_select_event;
    }

    @Override
    public void onSuccess(int code, Object data) {
       // 330: result of getDeviceEvents
       if(code == HttpConstants.getDeviceEvents){
           Log.d("aly", GsonUtil.getString(data));
           // The reply is expected as a JSON string and is parsed into the event bean here.
           CotegaryEventBean cotegaryEventBean = JSON.parseObject((String) data,CotegaryEventBean.class);
           // The list is shown only after notifyDataSetChanged below.
           eventAdapter.setData(cotegaryEventBean.getData());
           eventAdapter.notifyDataSetChanged();
       }
    }

    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts with an empty list, so nothing is drawn until setData receives the loaded events.
     */
    private class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHold> {

        List<CotegaryEventBean.CategoryEvent> categoryEvents = new ArrayList<>();

        @Override
        public int getItemCount() {
            return categoryEvents.size();
        }

        public void setData(List<CotegaryEventBean.CategoryEvent> daot) {
            // Takes the given list reference as is, without copying it.
            categoryEvents = daot;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold viewHold, int position) {
           TextView  tv_nameroom = viewHold.itemView.findViewById(R.id.tv_nameroom);
            ImageView check_view = viewHold.itemView.findViewById(R.id.check_view);
           CotegaryEventBean.CategoryEvent categoryEvent = categoryEvents.get(position);
            tv_nameroom.setText(categoryEvent.getEventName());
            // Rows are matched by event name, so every row whose name equals the selected one
            // shows the checked icon.
            if(selectedCategoryEvent != null){
                if(categoryEvent.getEventName().equals(selectedCategoryEvent.getEventName())){
                    check_view.setImageResource(R.mipmap.home_my_current);
                }else{
                    check_view.setImageResource(R.mipmap.home_my_currentunselect);
                }
            }else{
                check_view.setImageResource(R.mipmap.home_my_currentunselect);
            }
            viewHold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers the tapped event and rebinds all rows so the check mark moves to
                    // it.
                    selectedCategoryEvent = categoryEvent;
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_event_select, null, false);
            return new ViewHold(view);
        }

        /**
         * Holds only the item view; onBindViewHolder looks up the child views on each bind.
         */
        class ViewHold extends RecyclerView.ViewHolder {

            public ViewHold(@NonNull View itemView) {
                super(itemView);
            }
        }

    }
}
