/*
 * Loads one page of work orders for the all-orders tab and merges it into the list the base
 * fragment shows. initView marks the fragment as the all-orders variant. getData records the
 * filter, turns the millisecond range into day strings and requests the page asynchronously. The
 * callback either replaces or extends the adapter's list, re-sorts it, and stops the
 * pull-to-refresh spinner on failure, on an unparsable body and on success.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.util.Log;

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

public class AllWorkOrderFragment extends OrderBaseFragment{

    @Override
    protected void initView() {
        super.initView();
        // The flag is set after the base setup has run, so it holds once super.initView returns.
        isAllOrder = true;
    }

    @Override
    public void getData(int status,long start,long end) {
        // The filter is kept in fields so a later refresh or paging call can repeat the same
        // query.
        this.status = status;
        this.startTime = start;
        this.endTime = end;
        // Dates go out as whole days in the device's default time zone, so only the day part of
        // start and end reaches the server.
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        String start1 = format2.format(calendar.getTime());
        calendar.setTimeInMillis(end);
        String end1 = format2.format(calendar.getTime());
        // Requests page pageNum with 20 rows for the selected tab; the remaining arguments are
        // fixed empty strings and zeros.
        RetrofitManager.getInstance().SearcheOrderListByAreaId(status, selectedTab, "", start1,
                end1, 0, 0, pageNum, 20,"").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String s = response.body();
                Log.d("ffffffffffff", "body:" + s);
                WarnsListNetBean warnsListNetBean = GsonUtil.getBean(s, WarnsListNetBean.class);
                if (warnsListNetBean == null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
                CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) recyclerView.getAdapter();
                List beanList = adapter.getmDatas();
                // A current page of 0 is a fresh first page, so earlier rows are dropped; any
                // other page is appended to the rows already shown.
                if (warnsListNetBean.getCurrent() == 0) {
                    beanList.clear();
                }
                beanList.addAll(warnsListNetBean.getData());
                // Natural-order sorting keeps rows merged from several pages in one order, so the
                // list elements must be Comparable.
                Collections.sort(beanList);
                adapter.notifyDataSetChanged();

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
