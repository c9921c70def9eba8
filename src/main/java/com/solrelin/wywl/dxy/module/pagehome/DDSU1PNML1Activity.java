/*
 * Shows live readings and today's power column chart for one metering device. initData parses the
 * device JSON from the "data" extra, builds a field list chosen by category, and fills four value
 * views. Sticky DeviceObject events from EventBus replace the stored readings and refresh the same
 * views. onResume asks the presenter for today's power line, and onSuccess plots it. The title bar
 * opens a settings screen or posts a refresh event and closes, while tv_see_all opens a detail
 * dialog listing every entry in fieldBeans.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.HeartRateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.devices.W3DeviceSettingActivity;
import com.solrelin.wywl.dxy.module.region.YongDianDataActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.HelloChartLineTools;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DDSUDialogDetailFragment;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDSU1PNML1Activity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter>
        implements HomeDataContract.View {

    @BindView(R.id.device_icon)
    ImageView device_icon;

    @BindView(R.id.tv_updatatime)
    TextView tvUpdatatime;

    @BindView(R.id.tv_data_num1)
    TextView tv_data_num1;

    @BindView(R.id.tv_data_num2)
    TextView tv_data_num2;

    @BindView(R.id.tv_data_num3)
    TextView tv_data_num3;

    @BindView(R.id.tv_data_num4)
    TextView tv_data_num4;

    @BindView(R.id.tv_see_all)
    TextView tv_see_all;

    @BindView(R.id.device_state)
    TextView device_state;

    @BindView(R.id.chart)
    ColumnChartView columnChartView;

    @BindView(R.id.today_all_power)
    TextView today_all_power;

    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Read from the "devno" extra; used both for the chart request and as the extra passed to
     * YongDianDataActivity.
     */
    private String devno;
    String category;
    DeviceDateBean deviceData;

    /**
     * Request code for the settings screen started from the title bar's right icon.
     */
    private static final int REQUESTCODE = 0x110;

    /**
     * Ordered descriptors of the device fields to show. The first four fill tv_data_num1 to
     * tv_data_num4, and the whole list goes to the detail dialog.
     */
    public List<DDSUDialogDetailFragment.FieldBean> fieldBeans=new ArrayList<>();
    private void freshUi() {
        // The device time is in seconds, so it is multiplied by 1000 to give the milliseconds
        // Calendar expects.
        long time=deviceData.getDeviceObject().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time*1000);
        // Setting the zone after setTimeInMillis keeps the same instant, and the formatter uses
        // that zone, so the printed time is Shanghai time whatever the phone's zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(calendar.getTimeZone());
        String formatdata=format.format(calendar.getTime());
        tvUpdatatime.setText("最后更新时间:"+formatdata);
        // tvShow reads fieldBeans by index, so initField must have added at least four entries
        // before this runs.
        tv_data_num1.setText(tvShow(0));
        tv_data_num2.setText(tvShow(1));
        tv_data_num3.setText(tvShow(2));
        tv_data_num4.setText(tvShow(3));

        // Only a connected value of 1 shows the running text; any other value shows offline.
        device_state.setText(deviceData.getDeviceObject().getConnected()==1?"正常运行":"离线");
    }

    /**
     * Compares names without regard to case among the fields declared on the object's own runtime
     * class, not its superclasses. It returns the first match's value, or null if no field
     * matches; for example "tippow" would match a field named tipPow. Reflection errors are
     * rethrown as RuntimeException.
     */
    private static Object getFieldValueByObject(Object objectOne,
                                                String attributeName){
        Class<?> clazz=objectOne.getClass();
        Field[]fies=clazz.getDeclaredFields();
        for(Field field:fies){
            try {
                if(field.getName().toUpperCase().equals(attributeName.toUpperCase())){
                    field.setAccessible(true);
                    return field.get(objectOne);
                }
            }catch(SecurityException e){
                throw new RuntimeException("获取对象的属性值安全性异常："+e.getMessage());
            }catch(IllegalArgumentException e){
                throw new RuntimeException("获取对象的属性值非法参数异常："
                        +e.getMessage());
            }catch(IllegalAccessException e){
                throw new RuntimeException("获取对象的属性值无访问权限异常："
                        +e.getMessage());
            }
        }
        return null;
    }


    /**
     * Formats today's date in the Shanghai zone as yyyy-MM-dd and requests the "day" power line
     * for devno. onSuccess plots the reply when its flag is CODE_apppowerLines.
     */
    private void initColumnChartView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(calendar.getTimeZone());
        String formatdata=format.format(calendar.getTime());
        myPresenter.devicepowerline(devno, formatdata, "day");
    }


    /**
     * Appends to fieldBeans without clearing it, so a second call would add duplicate entries.
     * Only the two category strings below add anything at all.
     */
    private void initField() {
        if(category.equals("DTSU3PNMLR1")){
            // For this category the first four entries, which are the ones shown on the page, read
            // the fields allpow, tipPow, peakPow and flatPow.
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"allpow","总电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"tipPow","尖电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"peakPow","峰电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"flatPow","平电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"valleyPow","谷电量",0.01,"度"));

            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("U",2,"avol","A相电压",0.1,"V"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("U",2,"bvol","B相电压",0.1,"V"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("U",2,"cvol","C相电压",0.1,"V"));

            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("I",3,"aele","A相电流",0.001,"A"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("I",3,"bele","B相电流",0.001,"A"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("I",3,"cele","C相电流",0.001,"A"));

            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("P",4,"allpowt","瞬时总有功功率",0.1,"W"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("P",4,"apowt","瞬时A相有功功率",0.1,"W"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("P",4,"bpowt","瞬时B相有功功率",0.1,"W"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("P",4,"cpowt","瞬时C相有功功率",0.1,"W"));

        }else if(category.equals("DDSU1PNMLR1")){

            // In this category the total-energy value is read from the field power instead of
            // allpow.
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"power","总电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"tipPow","尖电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"peakPow","峰电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"flatPow","平电量",0.01,"度"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("E",1,"valleyPow","谷电量",0.01,"度"));

            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("I",3,"electric","电流",0.01,"A"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("P",4,"powerrate","有功功率",0.01,"W"));
            fieldBeans.add(new DDSUDialogDetailFragment.FieldBean("U",2,"voltage","电压",0.1,"V"));
        }

    }

    DDSUDialogDetailFragment dialogFragment;
    /**
     * Returns early while a dialog is still visible so that two dialogs are never stacked.
     * Otherwise it builds a new dialog from the current deviceData and fieldBeans.
     */
    private void openDialog() {
        if (dialogFragment != null && dialogFragment.isVisible()) {
            return;
        }
        dialogFragment = new DDSUDialogDetailFragment(deviceData,fieldBeans);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }


    private List<HeartRateBean> heartList = new ArrayList<>();

    /**
     * Turns each point into a HeartRateBean holding the power as a float and the time as a string.
     * A null entry becomes (0, "0"), so the chart keeps one column for every input point. The
     * helper then draws the list in the theme colour and fills today_all_power using the given
     * label.
     */
    private  void setChartLine(List<ApppowerLines.Power> dewlineDatas) {
        heartList.clear();
        for (ApppowerLines.Power linesData : dewlineDatas) {

            double y = linesData == null ? 0 : linesData.getPower();

            String x = linesData == null ? "0" : linesData.getTime()+"";
            heartList.add(new HeartRateBean((float) y, x));
        }
        LogUtils.d("heartList="+ JsonUtils.parseBeantojson(heartList));
        HelloChartLineTools.setColumChartViewDataStatis(heartList, columnChartView,
                getResources().getColor(R.color.themcolormain),
                today_all_power,
                "今日耗电总计");
    }


    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
         devno = getIntent().getStringExtra("devno");

        deviceData = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);

        Log.d("ffffffff", data);

        // deviceData is used from here on, so the "data" extra must hold JSON that parses to
        // DeviceDateBean.
        titleBar.titleMiddle.setText(deviceData.getDevName());
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        String icon = deviceData.getIcon();
        GlideImgManager.loadImage(UIUtils.getContext(), icon, device_icon, R.mipmap.shebeino);

        // category has to be set before initField, and initField has to run before freshUi,
        // because tvShow reads the entries initField adds.
        category=deviceData.getCategory();
        initField();
        freshUi();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_dtsu3pnmlr1;
    }

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Both views use the activity as their listener, and their ids are handled in onViewClick.
        tv_see_all.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted as sticky before finishing, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new EventBuss.deviceShuaXin());
                finish();
            }
        });


        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DDSU1PNML1Activity.this, W3DeviceSettingActivity.class);
                // The settings screen receives the current deviceData, serialized back to JSON
                // under "data".
                intent.putExtra("data", JsonUtils.parseBeantojson(deviceData));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
            }
        });

    }
    /**
     * Reads entry i's field, which must hold a String, multiplies it by the scale, rounds half-up
     * to three decimals and appends the unit. Example: "12345" with scale 0.01 gives
     * 123.45000000000002, which rounds to 123.45, so the result is "123.45度". A null value makes
     * Double.valueOf fail.
     */
    private String tvShow(int i){
       String d= (String)getFieldValueByObject(deviceData.getDeviceObject(),fieldBeans.get(i).getField());
        BigDecimal b = new BigDecimal(Double.valueOf(d) * fieldBeans.get(i).getScale());
        double de=b.setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();
        return de+fieldBeans.get(i).getUnit();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){

            case R.id.tv_see_all:
                openDialog();

                break;

            case R.id.tv_more:
                Intent intent=new Intent(this, YongDianDataActivity.class);
                // The detail screen receives the fixed type "W3DeviceActivity" together with this
                // device's number.
                intent.putExtra("type", "W3DeviceActivity");
                intent.putExtra("devno", devno);
                UIUtils.startActivity(intent);

                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, the last DeviceObject posted is also delivered as soon as this
     * activity registers, not only events posted afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEventAsync(DeviceObject dataBuses) throws UnsupportedEncodingException {
        // The event's devno must equal this device's number.
        if(dataBuses.getDevno().equals(deviceData.getDevNo())){
            DeviceObject deviceObject=dataBuses;
            // The incoming object is changed in place so that it keeps the enableRemoteControl
            // value of the current deviceData, and then it replaces the stored readings.
            deviceObject.setEnableRemoteControl(deviceData.isEnableRemoteControl());
            deviceData.setDeviceObject(deviceObject);
           freshUi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the chart is requested again each time, for example when
        // returning from the settings screen.
        initColumnChartView();
    }

    /**
     * Failures are ignored, so the chart and values keep whatever they last showed.
     */
    @Override
    public void onfailed(int flag, String text) {

    }

    @Override
    public void onSuccess(int flag, Object obj) {

        if (flag == HttpConstants.CODE_apppowerLines){
            ApppowerLines apppowerLines = (ApppowerLines) obj;

            // setChartLine clears the list as well, so the points are replaced rather than added
            // to the old ones.
            heartList.clear();
            setChartLine(apppowerLines.getData().getNowPower());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
