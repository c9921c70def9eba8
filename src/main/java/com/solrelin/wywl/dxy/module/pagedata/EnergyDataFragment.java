/*
 * Shows energy-use statistics as a column chart and day, week and month comparison figures, for a
 * scope chosen by type: 0 queries with ConstantData.HOOMID, 1 with an area id set through
 * selectQuYu, 2 with the devno given to the constructor. Four tabs pick the period; a tab click,
 * onResume or selectQuYu resets the period to the current day, week, month or year, clears the
 * chart and calls getData. The date text opens a picker that changes selectTime within the same
 * period and calls getData again. getData asks StatisticsPresenter for totals and a chart series,
 * and onSuccess renders the two result codes it handles. selectedIndex, selectTime and headTalk
 * are the state that links these steps.
 */
package com.solrelin.wywl.dxy.module.pagedata;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.StatisticsContract;
import com.solrelin.wywl.dxy.mvp.presenter.StatisticsPresenter;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.view.datepickpop.YearMonthDayPopUpWindow;
import com.solrelin.wywl.dxy.view.datepickpop.YearMonthPopUpWindow;
import com.solrelin.wywl.dxy.view.datepickpop.calendar.YearPopUpWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Serves as the StatisticsContract.View for its own StatisticsPresenter, so request results come
 * back through onSuccess and onfailed.
 */
public class EnergyDataFragment extends BaseMVPFragment<StatisticsContract.View, StatisticsPresenter> implements StatisticsContract.View{



    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.select_date_text)
    TextView selectDataText;
    @BindView(R.id.chart)
    ColumnChartView columnChartView;
    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    /**
     * Tabs in the order day, week, month, year; a view's index in this list is the value
     * selectedIndex stores and that getData and both switch blocks branch on.
     */
    List<TextView> tabViews=new ArrayList<>();
    /**
     * Both child fragments are built in the constructor and kept even when not shown, so
     * selectQuYu can forward the area id to each of them.
     */
    StaticsTotalDataFragment staticsTotalFragment;
    StaticsTotalData2Fragment staticsTotal2Fragment;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Chooses the query scope in getData; the default -1 matches none of its branches, so nothing
     * would be requested.
     */
    private int type=-1;
    /**
     * Zero means no area chosen yet, and getData sends no type-1 request until selectQuYu stores a
     * non-zero id.
     */
    private int quyuId=0;
    /**
     * yyyy-MM-dd string sent with every chart request; it stays empty until the first tab click,
     * and type 0 skips its chart request while it is empty.
     */
    private String selectTime="";
    int selectedIndex=0;
    private String contextType;



    /**
     * Stores the scope and builds both child fragments at once; contextType later picks which
     * child is shown and must not be null, since initView calls equals on it.
     */
    public EnergyDataFragment(int type,String contextType,String devno){
        this.type=type;
        this.contextType=contextType;
        this.devno=devno;
        staticsTotalFragment=new StaticsTotalDataFragment(type,contextType);
        staticsTotal2Fragment=new StaticsTotalData2Fragment(type,contextType);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_energy_data_layout;
    }

    /**
     * Shared by all four tabs: marks the clicked tab selected, resets the period to the one
     * containing now, clears the chart and refetches.
     */
    private View.OnClickListener selectDatalistener=new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // Compares view ids, so only a click on one of the four tabs changes selectedIndex;
            // the isAdded check avoids getContext when the fragment is detached.
            for (int i=0;i<tabViews.size();i++){
                TextView tabView=tabViews.get(i);
                if(view.getId()==tabView.getId()){
                    selectedIndex=i;
                    tabView.setSelected(true);
                    if(isAdded())
                    tabView.setTextColor(getContext().getResources().getColor(R.color.white));
                }else{
                    tabView.setSelected(false);
                    if(isAdded())
                    tabView.setTextColor(getContext().getResources().getColor(R.color.text_gray6));
                }
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

            switch (selectedIndex){
                case 0:
                    // SimpleDateFormat formats in the device's default zone, while the
                    // Asia/Shanghai zone set above only governs the calendar's field arithmetic.
                    String dateString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    selectDataText.setText(dateString+"   ");
                    selectTime=dateString;
                    break;
                case 1:
                    // Year and week are read before any field is changed, because the set calls
                    // below make the calendar recompute its date.
                    int year=calendar.get(Calendar.YEAR);
                    int weekNum=calendar.get(Calendar.WEEK_OF_YEAR);
                    // A late-December day can already belong to week 1 of the next year.
                    if(weekNum==1&&calendar.get(Calendar.MONTH)==Calendar.DECEMBER){
                        year=year+1;
                    }
                    // With a Sunday-first week, a Sunday counts as the start of the next week, so
                    // stepping back one keeps it in the Monday-started week that ends on it; a
                    // Sunday reported as week 10 is labelled week 9.
                    if(calendar.get(Calendar.DAY_OF_WEEK)==1){
                        weekNum=weekNum-1;
                    }
                    // 第x周第一天
                    // 周默认以周日为第一天，周一设置为第一天
                    calendar.set(Calendar.YEAR, year);
                    // The year, week and Monday are set together, so getTime returns the Monday of
                    // that week, and that Monday becomes selectTime.
                    calendar.set(Calendar.WEEK_OF_YEAR, weekNum);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    String dateWString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    selectTime=dateWString;
                    // onChildClick parses this label back by splitting on 年第, so the year, 年第,
                    // week number and 周 must stay in this form.
                    selectDataText.setText(year+"年第"+weekNum+"周   ");
                    break;
                case 2:
                    String mouthString = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
                    selectDataText.setText(mouthString+"   ");
                    // For the month and year tabs, selectTime is today's full date, not the first
                    // day of the period; only the label is shortened.
                    String dateMString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    selectTime=dateMString;
                    break;
                case 3:
                    String yearString = new SimpleDateFormat("yyyy").format(calendar.getTime());
                    selectDataText.setText(yearString+"   ");
                    String dateYString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    selectTime=dateYString;
                    break;
            }
            // Empties the chart right away so old bars are not shown under the new period while
            // the new request is pending.
            setChartLine(new ArrayList<>());
            getData();

        }
    };

    private String devno;
    /**
     * Linear search for the entry whose time equals the argument; returns the first match, or null
     * when none matches or the list is empty.
     */
    private ApppowerLines.Power getDataBean(int time ,List<ApppowerLines.Power> list){
        for (ApppowerLines.Power bean:list){
            if(bean.getTime()==time){
                return bean;
            }
        }
        return null;
    }

    private PcpowerqoqBean pcpowerqoqBean;
    /**
     * Reused chart buffer, cleared at the start of every setChartLine call.
     */
    private List<HeartRateBean> heartList=new ArrayList<>();
    /**
     * Stays null until the first CODE_pcpowerqoq result looks it up, so a chart drawn before that
     * receives a null total view.
     */
    private TextView today_all_power;
    /**
     * Turns each power entry into a HeartRateBean holding the power as a float and the entry's
     * time as its label, then hands the list, colour, total view and headTalk to
     * HelloChartLineTools.
     */
    private void setChartLine( List<ApppowerLines.Power> list) {

        heartList.clear();
            for (ApppowerLines.Power item:list){
                double power=0;
                if(item!=null){
                    power=item.getPower();
                }
                // A null entry becomes a zero bar labelled "0" instead of stopping the loop.
                heartList.add(new HeartRateBean((float)power,item==null?"0":""+item.getTime()));
            }

        // Skips drawing when the fragment is not attached, since getContext would be unavailable
        // for the colour lookup.
        if(isAdded())
        HelloChartLineTools.setColumChartViewDataStatis(heartList,columnChartView,getContext().getResources().getColor(R.color.themcolormain),today_all_power,headTalk);


    }

    @Override
    protected void initView() {
        Log.d("fbw","initView");

        // Cleared first so a repeated initView does not add each tab twice and shift the indexes.
        tabViews.clear();
        tabViews.add(tvDay);
        tabViews.add(tvWeek);
        tabViews.add(tvMonth);
        tabViews.add(tvYear);

       tvDay.setOnClickListener(selectDatalistener);
       tvWeek.setOnClickListener(selectDatalistener);
       tvMonth.setOnClickListener(selectDatalistener);
       tvYear.setOnClickListener(selectDatalistener);
       // The fragment itself is the listener here; onChildClick reacts when the clicked view is
       // select_date_text.
       selectDataText.setOnClickListener(this);

        FragmentManager childFragmentManager=getChildFragmentManager();
        FragmentTransaction fragmentTransaction=childFragmentManager.beginTransaction();
        // YongDianDataActivity shows StaticsTotalData2Fragment, W3DeviceActivity shows no child
        // and only sets the title, and any other context shows StaticsTotalDataFragment.
        if(contextType.equals("YongDianDataActivity")){
            fragmentTransaction.replace(R.id.fragment_container,staticsTotal2Fragment);
        }else if(contextType.equals("W3DeviceActivity")){
            tvTitleName.setText("能耗统计趋势图");
        }else{
            fragmentTransaction.replace(R.id.fragment_container,staticsTotalFragment);
        }
        // Commits in every branch, including the W3DeviceActivity one, which adds nothing to the
        // transaction.
        fragmentTransaction.commit();
    }

    /**
     * Caption for the chart's total, passed into setChartLine; getData updates it to match the
     * period, and the empty chart drawn by a tab click still uses the previous caption.
     */
    private String headTalk="今日耗电总计：";
    /**
     * Sends two requests for the current scope: the comparison totals and the chart series for
     * selectTime, with day, week, month or year taken from selectedIndex.
     */
    public void getData(){

        if(type==0) {

            // The totals request is made even when selectTime is still empty; only the chart
            // request waits for a date.
            myPresenter.pcpowerqoq(ConstantData.HOOMID);
                    if(!selectTime.equals("")){
                        if(selectedIndex==0){
                            myPresenter.apppowerLines(ConstantData.HOOMID,selectTime,"day");
                            headTalk="今日耗电总计：";
                        }else if(selectedIndex==1){
                            myPresenter.apppowerLines(ConstantData.HOOMID,selectTime,"week");
                            headTalk="今周耗电总计：";
                        }else if(selectedIndex==2){
                            myPresenter.apppowerLines(ConstantData.HOOMID,selectTime,"month");
                            headTalk="今月耗电总计：";
                        }else if(selectedIndex==3){
                            myPresenter.apppowerLines(ConstantData.HOOMID,selectTime,"year");
                            headTalk="今年耗电总计：";
                        }

                    }
        }else if(type==1){
            // Nothing at all is requested for type 1 until an area has been selected.
            if(quyuId!=0){

                myPresenter.pcpowerqoqbyarea(quyuId);
                if(selectedIndex==0){
                    myPresenter.pcpowerLinesbyarea(quyuId,selectTime,"day");
                    headTalk="今日耗电总计：";
                }else if(selectedIndex==1){
                    myPresenter.pcpowerLinesbyarea(quyuId,selectTime,"week");
                    headTalk="今周耗电总计：";
                }else if(selectedIndex==2){
                    myPresenter.pcpowerLinesbyarea(quyuId,selectTime,"month");
                    headTalk="今月耗电总计：";
                }else if(selectedIndex==3){
                    myPresenter.pcpowerLinesbyarea(quyuId,selectTime,"year");
                    headTalk="今年耗电总计：";
                }
            }

        }else if(type==2){

            // Type 2 requests by devno as given to the constructor, with no empty-string check on
            // selectTime.
            myPresenter.devicepowerqoq(devno);

            if(selectedIndex==0){
                myPresenter.devicepowerline(devno,selectTime,"day");
                headTalk="今日耗电总计：";

            }else if(selectedIndex==1){
                myPresenter.devicepowerline(devno,selectTime,"week");
                headTalk="今周耗电总计：";
            }else if(selectedIndex==2){
                myPresenter.devicepowerline(devno,selectTime,"month");
                headTalk="今月耗电总计：";
            }else if(selectedIndex==3){
                myPresenter.devicepowerline(devno,selectTime,"year");
                headTalk="今年耗电总计：";
            }
        }

    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
       // The picker shown depends on the current tab, and each picker's callback writes the label
       // and selectTime and refetches without changing selectedIndex.
       if(v.getId()==R.id.select_date_text){
           switch (selectedIndex){
               case 0:
                   YearMonthDayPopUpWindow yearMonthDayPopUpWindow=new YearMonthDayPopUpWindow(getContext());
                   yearMonthDayPopUpWindow.setData(selectDataText.getText().toString());
                   yearMonthDayPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                       @Override
                       public void selectTime(Date date) {
                           String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                           selectDataText.setText(dateString+"   ");
                           selectTime=dateString;
                           getData();
                       }
                   });
                   yearMonthDayPopUpWindow.showAsDropDown(v);
                   break;
               case 1:
                   // Parses the week label back into numbers: a label of year Y and week 5 splits
                   // into Y and "5周", and stripping 周 gives 5; the else branch takes a label
                   // without 周.
                   String tempString[]=selectDataText.getText().toString().trim().split("年第");
                   int year=Integer.valueOf(tempString[0]);
                   int weekNum=0;
                   if(tempString[1].contains("周")){
                       weekNum=Integer.valueOf(tempString[1].replace("周",""));
                   }else{
                       weekNum=Integer.valueOf(tempString[1]);
                   }
                   Calendar calendarW=Calendar.getInstance();
                   calendarW.set(Calendar.YEAR,year);
                   calendarW.set(Calendar.WEEK_OF_YEAR,weekNum);
                   // Mode 1 of the day picker is used for week selection and is seeded with a
                   // calendar set to the parsed year and week.
                   YearMonthDayPopUpWindow yearMonthDayPopUpWindow2=new YearMonthDayPopUpWindow(getContext(),1);
                   yearMonthDayPopUpWindow2.setData(calendarW);
                   yearMonthDayPopUpWindow2.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                       @Override
                       public void selectTime(Date date) {
                           Calendar calendar = Calendar.getInstance();
                           calendar.setTime(date);

                           int year=calendar.get(Calendar.YEAR);
                           int weekNum=calendar.get(Calendar.WEEK_OF_YEAR);
                           // Same Sunday rule as the tab listener, so the label matches the
                           // Monday-started week containing the picked day.
                           if(calendar.get(Calendar.DAY_OF_WEEK)==1){
                               weekNum=weekNum-1;
                           }
                           // Unlike the tab listener, this label has no trailing spaces, and
                           // selectTime is the picked day itself, not that week's Monday.
                           selectDataText.setText(year+"年第"+weekNum+"周");
                           String dateString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                           selectTime=dateString;
                           getData();
                       }
                   });
                   yearMonthDayPopUpWindow2.showAsDropDown(v);

                   break;
               case 2:
                   YearMonthPopUpWindow yearMonthPopUpWindow=new YearMonthPopUpWindow(getContext());
                   yearMonthPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                       @Override
                       public void selectTime(Date date) {
                           String dateString = new SimpleDateFormat("yyyy-MM").format(date);
                           selectDataText.setText(dateString+"   ");
                           // As with the tabs, the month picker sends the full date it returns,
                           // while the label only shows year and month.
                           String dateString2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
                           selectTime=dateString2;
                           getData();
                       }
                   });
                   yearMonthPopUpWindow.showAsDropDown(v);

                   break;
               case 3:
                   YearPopUpWindow yearPopUpWindow=new YearPopUpWindow(getContext());
                   yearPopUpWindow.setiDataSelectPopSelect(new IDataSelectPopSelect() {
                       @Override
                       public void selectTime(Date date) {
                           String dateString = new SimpleDateFormat("yyyy").format(date);
                           selectDataText.setText(dateString+"   ");
                           // The year picker likewise sends the full returned date as selectTime.
                           String dateString2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
                           selectTime=dateString2;
                           getData();
                       }
                   });
                   yearPopUpWindow.showAsDropDown(v);
                   break;
           }
       }

    }

    @Override
    public StatisticsPresenter initPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(int i, Object o) {
        //今日用电量
        if(i==HttpConstants.CODE_pcpowerqoq){
            pcpowerqoqBean=(PcpowerqoqBean)o;

            TextView total_day=(TextView)findViewById(R.id.total_day);
            today_all_power=(TextView)findViewById(R.id.today_all_power);
            TextView total_yes=(TextView)findViewById(R.id.total_yes);
            TextView qushi_text=(TextView)findViewById(R.id.qushi_text);
            TextView today_diff=(TextView)findViewById(R.id.today_diff);

            // The server values are divided by 100 to get kW·h, so a raw 1250 is shown as 12.5.
            float today=pcpowerqoqBean.getData().getTodayPower()/100.0f;
            float yes_day=pcpowerqoqBean.getData().getYesterdayPower()/100.0f;
            total_day.setText(""+today);
            total_yes.setText(""+yes_day);
            float diff=today-yes_day;
            // Percent change against yesterday, truncated toward zero by the int cast; today 12.5
            // and yesterday 10 give 25%. When yesterday is 0 the divisor becomes 1, so today 3
            // shows 300%.
            qushi_text.setText(((int)(diff/(yes_day==0?1:yes_day)*100))+"%");
            // The difference is shown with two decimals and a sign, using the default locale's
            // number format.
            today_diff.setText("("+String.format("%.2f",diff)+"kW·h)");
            ImageView imageView=(ImageView)findViewById(R.id.qushi_icon);
            imageView.setVisibility(View.VISIBLE);

            // The arrow points up or down with the sign of the change and is hidden when the two
            // values are equal.
            if(diff>0){
                imageView.setBackgroundResource(R.mipmap.qs_up);
            }else if(diff<0){
                imageView.setBackgroundResource(R.mipmap.qs_down);
            }else{
                imageView.setVisibility(View.GONE);
            }


        //本周用电量
            TextView total_week=(TextView)findViewById(R.id.total_week);

            TextView total_week_yes=(TextView)findViewById(R.id.total_week_yes);
            TextView qushi_week_text=(TextView)findViewById(R.id.qushi_week_text);
            TextView qushi_week_text_diff=(TextView)findViewById(R.id.qushi_week_text_diff);

            // The weekly block repeats the daily calculation with this week's and last week's
            // power.
            float this_week=pcpowerqoqBean.getData().getThisWeekPower()/100.0f;
            float last_week=pcpowerqoqBean.getData().getLastWeekPower()/100.0f;

            total_week.setText(this_week+"");
            total_week_yes.setText(last_week+"");
            float diff_week=this_week-last_week;


            qushi_week_text.setText((int)(diff_week/(last_week==0?1:last_week) *100)+"%");
            qushi_week_text_diff.setText("("+String.format("%.2f",diff_week)+"kW·h)");

            ImageView week_imageView=(ImageView)findViewById(R.id.qushi_week_icon);
            week_imageView.setVisibility(View.VISIBLE);

            if(diff_week>0){
                week_imageView.setBackgroundResource(R.mipmap.qs_up);
            }else if(diff_week<0){
                week_imageView.setBackgroundResource(R.mipmap.qs_down);
            }else{
                week_imageView.setVisibility(View.GONE);
            }
        //本月用电量
            TextView total_year=(TextView)findViewById(R.id.total_year);

            TextView total_year_pre=(TextView)findViewById(R.id.total_year_pre);
            TextView qushi_year_text=(TextView)findViewById(R.id.qushi_year_text);
            TextView qushi_year_text_diff=(TextView)findViewById(R.id.qushi_year_text_diff);

            // The total_year views and the this_year and last_year variables hold this month's and
            // last month's power.
            float this_year=pcpowerqoqBean.getData().getThisMonthPower()/100.0f;
            float last_year=pcpowerqoqBean.getData().getLastMonthPower()/100.0f;

            total_year.setText(this_year+"");
            total_year_pre.setText(last_year+"");
            float diff_year=this_year-last_year;
            qushi_year_text.setText(((int)(diff_year/(last_year==0?1:last_year)*100))+"%");
            qushi_year_text_diff.setText("("+String.format("%.2f",diff_year)+"kW·h)");

            ImageView year_imageView=(ImageView)findViewById(R.id.qushi_mouth_icon);
            year_imageView.setVisibility(View.VISIBLE);
            float diffmonth=this_year-last_year;

            if(diffmonth>0){
                year_imageView.setBackgroundResource(R.mipmap.qs_up);
            }else if(diffmonth<0){
                year_imageView.setBackgroundResource(R.mipmap.qs_down);
            }else{
                year_imageView.setVisibility(View.GONE);
            }

        }
        //用电量变化曲线
        if(i==HttpConstants.CODE_apppowerLines){
            ApppowerLines ApppowerLines=(ApppowerLines)o;
            // setChartLine clears heartList itself and redraws from the series' now-power list.
            heartList.clear();
            setChartLine(ApppowerLines.getData().getNowPower());
        }
    }

    @Override
    public void onfailed(int i, String s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a click on the current tab, which resets selectTime to the present period and
        // refetches, so a date picked earlier is replaced on resume.
        if(selectedIndex==0){
            this.tvDay.performClick();
        }else if(selectedIndex==1){
            this.tvWeek.performClick();
        }else if(selectedIndex==2){
            this.tvMonth.performClick();
        }else if(selectedIndex==3){
            this.tvYear.performClick();
        }
    }

    /**
     * Stores the area id, then replays the current tab click so a type-1 fragment fetches for the
     * new area.
     */
    public void selectQuYu(int quyuId) {
        this.quyuId=quyuId;

        if(selectedIndex==0){
            this.tvDay.performClick();
        }else if(selectedIndex==1){
            this.tvWeek.performClick();
        }else if(selectedIndex==2){
            this.tvMonth.performClick();
        }else if(selectedIndex==3){
            this.tvYear.performClick();
        }
        // Passes the id to both child fragments, whichever one initView placed in the container.
        staticsTotalFragment.selectQuYu(quyuId);
        staticsTotal2Fragment.selectQuYu(quyuId);

    }

}
