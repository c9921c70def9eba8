/*
 * Lets the user choose outside conditions and a city, then hands them back to the calling screen
 * as an activity result. The condition rows come from HomeDataPresenter; when an earlier
 * OutsideLinkage arrives as JSON in the "data" extra, its saved indexes are written into the
 * matching rows once they load. Tapping a row opens OutconditionSelectActivity, whose result
 * replaces that row, and the city is picked in a two-level dialog built from a JSON asset. Saving
 * packs each selected row's index, keyed by its ability identity, into a new OutsideLinkage and
 * returns it together with the selected rows' images.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CityAdapter;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.TownAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.CityBean;
import com.solrelin.wywl.dxy.bean.OutconditionBean;
import com.solrelin.wywl.dxy.bean.OutsideLinkage;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.dragview.OnStartDragListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OutconditionActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, OnStartDragListener {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Raw JSON of the earlier OutsideLinkage from the caller; empty or absent means nothing is
     * restored.
     */
    private String jsonout;
    /**
     * City returned on save; it comes from the earlier linkage, from stored preferences or from
     * the dialog, and must be non-empty for save to go ahead.
     */
    private String citys;
    /**
     * Holds the earlier selection until the rows load; save replaces it with a new object.
     */
    private OutsideLinkage outsideLinkage;
    /**
     * Null until the condition list arrives, and save refuses to run while it is null.
     */
    private OutconditionBean outconditionBean;
    private List<OutconditionBean.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<OutconditionBean.DataBean> adapter;

    private Dialog cityDialog;
    private RecyclerView rvCity;
    private CityAdapter mCityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_outcondition;
    }

    @Override
    protected void initData() {
        jsonout = getIntent().getStringExtra("data");
        //先保存选择状态，然后在设置adapter
        if (!TextUtils.isEmpty(jsonout)) {
            outsideLinkage = JsonUtils.parseJsonToBean(jsonout, OutsideLinkage.class);
            // The earlier city fills both the label and citys, and saving requires citys.
            citys = outsideLinkage.getSunUpOrDownCity();
            tvCity.setText(citys);
        }else {
            // Same stored key, trailing space included, that the city dialog reads and passes to
            // the town list.
            citys = SPutils.get("city ");
            tvCity.setText(citys);
        }
        LogUtils.d("outsideLinkage" + "==========" + jsonout);


        initAdapter();
        // The rows arrive asynchronously in onSuccess; until then the list is empty and save is
        // refused.
        myPresenter.outcondition();

        rlCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list is parsed from assets anew on every tap, so each dialog starts
                // again at the area level.
                String json = getJson("citys.json",OutconditionActivity.this);
                Type listType = new TypeToken<List<CityBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<CityBean> cityBeans = gson.fromJson(json, listType);
                onDialog(cityBeans);
            }
        });
    }
    /**
     * Reads an asset file into one string by joining its lines with no separators; if opening or
     * reading fails, the stack trace is printed and whatever was read so far, possibly nothing, is
     * returned.
     */
    public static String getJson(String fileName,Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager =context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Binds rows from mDatas and sends each tap to the selection screen.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<OutconditionBean.DataBean>(this, mDatas, R.layout.item_outcondition) {
            @Override
            public void convert(ViewHolder holder, OutconditionBean.DataBean bean, int position) {
                // Only rows whose ability name contains 日出 get their title, image and chosen
                // option filled in; every other row hides ll1.
                if (bean.getAbilityName().contains("日出")){
                    holder.setText(R.id.tv_title, bean.getAbilityName());
                    holder.setImageByUrl(R.id.iv_image, bean.getImage());

                    // Cleared first so a row whose selectindex matches no option, such as -1,
                    // shows no condition text.
                    holder.setText(R.id.tv_condition, "");
                    // Options are matched by their index field, not by list position: selectindex
                    // 3 shows the option whose getIndex() is 3 wherever it sits.
                    for (int in = 0; in < bean.getOptions().size(); in++) {
                        if (bean.getOptions().get(in).getIndex() == bean.getSelectindex()) {
                            holder.setText(R.id.tv_condition, bean.getOptions().get(in).getSpecName());
                        }
                    }
                }else {
                    holder.setViewVisible(R.id.ll1  , View.GONE);
                }


            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row goes out as JSON together with its position; onActivityResult reads both
                // back to put the edited row in the same slot.
                Intent intent = new Intent(OutconditionActivity.this, OutconditionSelectActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                UIUtils.startActivityForResult(intent, REQUESTCODE);

            }
        });
    }


    @Override
    protected void initView() {
        // The right title button serves as the save button handled in onViewClick.
        titleBar.titleMiddle.setText("外部条件");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.title_right:
                // The condition rows must have loaded before anything can be saved.
                if (outconditionBean == null) {
                    UIUtils.showToast("请设置外部环境条件");
                    return;
                }
                // Starts from an empty OutsideLinkage, so a condition not selected now stays unset
                // even if the earlier linkage had it.
                outsideLinkage = new OutsideLinkage();
                //外部条件图片
                List<String> images = new ArrayList<>();
                LogUtils.d("outconditionBean" + "==========" + JsonUtils.parseBeantojson(outconditionBean.getData()));
                for (int i = 0; i < outconditionBean.getData().size(); i++) {
                    // -1 marks a row with no choice; such rows add neither an image nor a field.
                    if (outconditionBean.getData().get(i).getSelectindex() != -1) {
                        // Images are collected in row order, one per selected row, so the list is
                        // empty exactly when no row is selected; a selected row whose identity
                        // matches no case below still adds its image but sets no field.
                        images.add(outconditionBean.getData().get(i).getImage());
                        switch (outconditionBean.getData().get(i).getAbilityIdentity()) {
                            case "airQuality":
                                //空气质量
                                outsideLinkage.setAirQuality(outconditionBean.getData().get(i).getSelectindex() + "");
                                break;
                            case "weatherCondition":
                                //天气情况
                                outsideLinkage.setWeatherCondition(outconditionBean.getData().get(i).getSelectindex() + "");
                                break;
                            case "temperature":
                                //温度
                                outsideLinkage.setTemperature(outconditionBean.getData().get(i).getSelectindex() + "");
                                break;
                            case "humidity":
                                //湿度
                                outsideLinkage.setHumidity(outconditionBean.getData().get(i).getSelectindex() + "");
                                break;
                            case "sunUpOrDown":
                                //日出日落
                                outsideLinkage.setSunUpOrDown(outconditionBean.getData().get(i).getSelectindex() + "");
                                break;

                        }
                    }
                }
                if (images.size() == 0) {
                    UIUtils.showToast("请设置外部环境条件");
                    return;
                }
                // Checked after the conditions, so a screen with neither set shows the condition
                // prompt first.
                if (citys == null || citys.isEmpty()){
                    UIUtils.showToast("请选择城市");
                    return;
                }
                outsideLinkage.setSunUpOrDownCity(citys);
                Intent intent = new Intent();
                // Both results travel as JSON strings under the extras "outsideLinkage" and
                // "images".
                intent.putExtra("outsideLinkage", JsonUtils.parseBeantojson(outsideLinkage));
                intent.putExtra("images", JsonUtils.parseBeantojson(images));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selection screen started with REQUESTCODE and confirmed with
        // RESULT_OK are applied.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            //获取选择后的条件，并通过自定义方法刷新界面
            int position = data.getIntExtra("position", -1);
            String json = data.getStringExtra("data");
            LogUtils.d("json" + "====================" + json);
            OutconditionBean.DataBean bean = JsonUtils.parseJsonToBean(json, OutconditionBean.DataBean.class);
            // outconditionBean cannot be null here, because rows, and so the taps that open the
            // selection screen, exist only after onSuccess stored it; the returned row replaces
            // the one at its original position before the list is redrawn.
            outconditionBean.getData().set(position, bean);
            //反序列化并刷新
            adapter.reloadListView(outconditionBean.getData(), true);
        }
    }
    /**
     * 显示省市选择对话框
     */
    public void onDialog(List<CityBean> cityBeans) {
        // An empty list stops here with a toast. Otherwise a dialog lists the areas; tapping one
        // swaps the same RecyclerView to that area's cities, and tapping a city stores it in
        // citys, shows it on the screen's label and closes the dialog.
        if (cityBeans.size()==0){
            ToastUtils.showShort("暂无地市信息");
            return;
        }
        // A new dialog is built on every call and kept in cityDialog so the nested handlers can
        // dismiss it.
        cityDialog = new Dialog(this, R.style.dialog_bottom_full);
        // 点击Dialog外部消失
        cityDialog.setCanceledOnTouchOutside(true);
        cityDialog.setCancelable(true);
        Window window = cityDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.getDecorView().setPadding(15, 500, 15, 20);
        View view  = View.inflate(this, R.layout.city_dialog, null);
        window.setContentView(view);
        //设置宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvClose = view.findViewById(R.id.tv_close);
        ImageView ivImage = view.findViewById(R.id.image_close);
        // This local tvCity is the dialog's header and shadows the field, which is why the city
        // handler names OutconditionActivity.this.tvCity to reach the screen's label.
        TextView tvCity = view.findViewById(R.id.tv_city);
        rvCity = view.findViewById(R.id.rv_city);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(manager);
        mCityAdapter = new CityAdapter(cityBeans);
        rvCity.setAdapter(mCityAdapter);
        mCityAdapter.notifyDataSetChanged();
        cityDialog.show();
        mCityAdapter.setOnItemClick(new CityAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                // The area name is only used in the log line written when a city is chosen.
                String city = cityBeans.get( pos).getAreaName();
                tvCity.setText("请选择城市");
                List<CityBean.CitiesDTO> cities = cityBeans.get( pos).getCities();
                String city0 = SPutils.get("city ");
                TownAdapter townAdapter = new TownAdapter(cities, city0);
                LinearLayoutManager manager = new LinearLayoutManager(OutconditionActivity.this);
                // The dialog stays open; only its list content and header text change.
                rvCity.setLayoutManager(manager);
                rvCity.setAdapter(townAdapter);
                townAdapter.notifyDataSetChanged();
                townAdapter.setOnItemClick(new CityAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        // The choice is kept in citys and on the label; nothing is written back to
                        // SPutils here.
                        citys = cities.get(position).getAreaName();
                        LogUtils.d("选中的城市为" + city +citys);
                        OutconditionActivity.this.tvCity.setText(citys);
                        cityDialog.dismiss();
                    }
                });
            }
        });
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityDialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityDialog.dismiss();
            }
        });
    }
    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == HttpConstants.CODE_OUTCONDITIONBEAN) {
            outconditionBean = (OutconditionBean) data;

            // Restores the earlier choice: each row whose ability identity has a non-empty field
            // in outsideLinkage gets that field parsed back into selectindex, and rows with empty
            // fields keep what the server sent.
            if (outsideLinkage != null) {
                for (int i = 0; i < outconditionBean.getData().size(); i++) {
                    switch (outconditionBean.getData().get(i).getAbilityIdentity()) {
                        case "airQuality":
                            //空气质量
                            if (!TextUtils.isEmpty(outsideLinkage.getAirQuality())) {
                                outconditionBean.getData().get(i).setSelectindex(Integer.parseInt(outsideLinkage.getAirQuality()));
                            }
                            break;
                        case "weatherCondition":
                            //天气情况
                            if (!TextUtils.isEmpty(outsideLinkage.getWeatherCondition())) {
                                outconditionBean.getData().get(i).setSelectindex(Integer.parseInt(outsideLinkage.getWeatherCondition()));
                            }
                            break;
                        case "temperature":
                            //温度
                            if (!TextUtils.isEmpty(outsideLinkage.getTemperature())) {
                                outconditionBean.getData().get(i).setSelectindex(Integer.parseInt(outsideLinkage.getTemperature()));
                            }
                            break;
                        case "humidity":
                            //湿度
                            if (!TextUtils.isEmpty(outsideLinkage.getHumidity())) {
                                outconditionBean.getData().get(i).setSelectindex(Integer.parseInt(outsideLinkage.getHumidity()));
                            }
                            break;
                        case "sunUpOrDown":
                            //日出日落
                            if (!TextUtils.isEmpty(outsideLinkage.getSunUpOrDown())) {
                                outconditionBean.getData().get(i).setSelectindex(Integer.parseInt(outsideLinkage.getSunUpOrDown()));
                            }
                            break;

                    }
                }
            }

            //刷新
            adapter.reloadListView(outconditionBean.getData(), true);
            //按所有子项高度设置列表高度
            int totalHeight = 0;
            // Each row is built and measured with unspecified size specs, measure(0, 0), to read
            // its natural height.
            for (int i = 0, len = adapter.getCount(); i < len; i++) {
                View listItem = adapter.getView(i, null, lvListview);
                listItem.measure(0, 0);
                //统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = lvListview.getLayoutParams();
            // Dividers sit only between rows, one fewer than the rows; e.g. 5 rows of 120 px with
            // 2 px dividers give 600 + 2 * 4 = 608 px.
            params.height = totalHeight + (lvListview.getDividerHeight() * (adapter.getCount() - 1));
            lvListview.setLayoutParams(params);
        }
    }


    /**
     * A failed condition request is ignored, so the list stays empty and save keeps refusing.
     */
    @Override
    public void onfailed(int requestCode, String result) {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Both loading callbacks delegate to the base activity's loading dialog.
     */
    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
    /**
     * Request code for the condition selection screen, matched again in onActivityResult.
     */
    private static final int REQUESTCODE = 1;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }
}
