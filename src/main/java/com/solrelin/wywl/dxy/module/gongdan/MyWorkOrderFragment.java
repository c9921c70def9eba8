/*
 * Labels the inherited order-list tabs and loads a page of orders for a date range. getData stores
 * the status and range on the base fragment, formats both ends as yyyy-MM-dd strings and asks
 * RetrofitManager for the list. The asynchronous callback parses the JSON body and merges it into
 * the RecyclerView adapter's data, stopping the refresh indicator on each of its three exit paths.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.util.Log;
import android.widget.TextView;

import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.bean.warn.WarnsListNetBean;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWorkOrderFragment extends OrderBaseFragment {

    @Override
    protected void initView() {
        // Each of the six tabs must contain a TextView tagged "text": findViewWithTag returns null
        // otherwise, and the setText call would throw a NullPointerException.
        super.initView();
        ((TextView) tab_one.findViewWithTag("text")).setText("未派单");
        ((TextView) tab_two.findViewWithTag("text")).setText("待处理");
        ((TextView) tab_three.findViewWithTag("text")).setText("处理中");
        ((TextView) tab_four.findViewWithTag("text")).setText("已处理");
        ((TextView) tab_five.findViewWithTag("text")).setText("已审核");
        ((TextView) tab_six.findViewWithTag("text")).setText("已取消");
        isAllOrder = false;
    }

    @Override
    public void getData(final int status,long startTimel,long endTimel) {
        this.status = status;
        this.startTime = startTimel;
        this.endTime = endTimel;

        // The local String startTime and endTime declared below shadow the fields. Each
        // setTimeInMillis call runs before its local is declared, so it still reads the long field
        // assigned just above.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        String startTime = format.format(calendar.getTime());
        calendar.setTimeInMillis(endTime);
        String endTime = format.format(calendar.getTime());


        // selectedTab and pageNum are inherited fields read at the moment of the call.
        Call<String> call = RetrofitManager.getInstance().SearcheOrderAllList(selectedTab,"",startTime,endTime,0,0,pageNum,20);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for unsuccessful responses, and that case takes the
                // early return below.
                String strResult = response.body();
                Log.d("ffffffffffff","body:"+strResult);
                WarnsListNetBean bean = strResult == null ? null : GsonUtil.getBean(strResult,WarnsListNetBean.class);
                if (bean == null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
                CommonRecyclerViewAdapter recyclerViewAdapter = (CommonRecyclerViewAdapter) recyclerView.getAdapter();
                List mdata = recyclerViewAdapter.getmDatas();
                // A current value of 0 replaces the list and any other value appends. For example,
                // 20 rows on screen plus a page with current 1 and 20 items gives 40 rows.
                if(bean.getCurrent()  == 0){
                    mdata.clear();
                }
                mdata.addAll(bean.getData());
                // The whole merged list is re-sorted, so the elements must be Comparable. Rows
                // from an appended page can land among earlier rows rather than at the end.
                Collections.sort(mdata);
                recyclerViewAdapter.notifyDataSetChanged();

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure only the indicator is stopped, and the adapter's data stays as it
                // was.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

}
