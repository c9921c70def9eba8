/*
 * Lists a device's parameters and opens an editor for the one tapped. initView decodes the JSON
 * group list from the intent into mData, flattens it with initItem into rows, and wires clicks.
 * Three names open dedicated screens; any other name is looked up in mData by getItem and opened
 * in DataSetActivity for a result. onResume fetches the device data again and replaces mData on
 * code 200. Later lookups therefore use the fresh data, while the visible rows keep the list built
 * from the intent.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.ParamsItem;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataSettingActivity extends BaseActivity {

    /**
     * Request code for the DataSetActivity started from the default click branch.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Passed through only to LeakageElectActivity.
     */
    private String payloadTemplate, topicTemplate;

    @BindView(R.id.lv_listview)
    ListView lvListview;
    private String category;
    private String devno;
    /**
     * Set first from the intent, then replaced by each successful fetch in gethttp.
     */
    private List<HttpMeshDataBean.DataBean> mData;

    /**
     * The group list travels as one JSON string; initView parses it back with a TypeToken.
     */
    public static Intent createIntent(Context context, String category, String devno,String payloadTemplate,String topicTemplate, List<HttpMeshDataBean.DataBean> bean) {
        Intent intent = new Intent(context, DataSettingActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("devno", devno);
        intent.putExtra("payloadTemplate", payloadTemplate);
        intent.putExtra("topicTemplate", topicTemplate);
        intent.putExtra("data", JsonUtils.parseBeantojson(bean));
        return intent;
    }

    /**
     * Searches groups in order and returns the first child item with that name, so with duplicate
     * names the earlier group wins. Null groups and items are skipped. Returns null if nothing
     * matches or mData is empty.
     */
    private HttpMeshDataBean.DataBean.ItemsBeanX getItem(String name) {
        if (mData == null || mData.isEmpty()) return null;
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            HttpMeshDataBean.DataBean bean = mData.get(i);
            if (bean == null) continue;
            List<HttpMeshDataBean.DataBean.ItemsBeanX> items = bean.getItems();
            if (items == null || items.isEmpty()) continue;
            int size1 = items.size();
            for (int j = 0; j < size1; j++) {
                HttpMeshDataBean.DataBean.ItemsBeanX item = items.get(j);
                if (item == null) continue;
                if (Objects.equals(name, item.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Asynchronous; Retrofit on Android delivers these callbacks on the main thread. A failure or
     * non-200 reply keeps the previous mData and only shows a toast.
     */
    private void gethttp() {
        Call<HttpMeshDataBean> call = RetrofitManager.getInstance().getMeshDeviceData(category, devno);
        call.enqueue(new Callback<HttpMeshDataBean>() {
            @Override
            public void onFailure(Call<HttpMeshDataBean> call, Throwable t) {
                UIUtils.showToast("获取数据失败" + (TextUtils.isEmpty(t.getMessage()) ? "" : ":" + t.getMessage()));
            }

            @Override
            public void onResponse(Call<HttpMeshDataBean> call, Response<HttpMeshDataBean> res) {
                HttpMeshDataBean response = res.body();
                if (response == null) {
                    UIUtils.showToast("获取数据失败");
                } else if (Objects.equals(200, response.getCode())) {
                        mData = response.getData();
                }else {
                    UIUtils.showToast("获取数据失败" + (TextUtils.isEmpty(response.getMsg()) ? "" : ":" + response.getMsg()));
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_setting;
    }

    @Override
    protected void initView() {
        // Any decoding failure closes the screen before the list is built.
        try {
            Intent intent = getIntent();
            LogUtils.d("data setting :"+intent.getStringExtra("data"));
            mData = (List<HttpMeshDataBean.DataBean>) JsonUtils.parseJsonToList(intent.getStringExtra("data"), new TypeToken<List<HttpMeshDataBean.DataBean>>() {}.getType());
            category = intent.getStringExtra("category");
            devno = intent.getStringExtra("devno");
            payloadTemplate = intent.getStringExtra("payloadTemplate");
            topicTemplate = intent.getStringExtra("topicTemplate");
        }catch (Exception e){
            e.printStackTrace();
            UIUtils.showToast("数据异常，无法设置参数");
            finish();
            return;
        }
        titleBar.titleMiddle.setText("参数设置");
        List<ParamsItem> params = initItem(mData);
        adapter = new CommonAdapter<ParamsItem>(DataSettingActivity.this, params, R.layout.item_parameter) {
            @Override
            public void convert(ViewHolder holder, ParamsItem params, final int position) {
                holder.setText(R.id.tv_title, params.getName());
                holder.setImageByUrl(R.id.iv_image,params.getIcon());
            }
        };
        lvListview.setAdapter(adapter);
        // special parameters open their own screens, all others the generic editor
        lvListview.setOnItemClickListener((parent, view, position, id) -> {
            // Row names are matched exactly against the same literals initItem produces. Only the
            // leakage entry also forwards the two templates.
            switch (adapter.getItem(position).getName()){
                case "打火检测":
                    Intent fireCheckIntent = new Intent(this, FireCheckActivity.class);
                    fireCheckIntent.putExtra("category", category);
                    fireCheckIntent.putExtra("devno", devno);
                    fireCheckIntent.putExtra("devno", devno);
                    UIUtils.startActivity(fireCheckIntent);
                    break;
                case "恶性负载":
                    Intent intent2 = new Intent(this, MalignantloadActivity.class);
                    intent2.putExtra("category", category);
                    intent2.putExtra("devno", devno);
                    UIUtils.startActivity(intent2);
                    break;
                case "漏电自检":
                    Intent intent3 = new Intent(this, LeakageElectActivity.class);
                    intent3.putExtra("category", category);
                    intent3.putExtra("devno", devno);
                    intent3.putExtra("payloadTemplate", payloadTemplate);
                    intent3.putExtra("topicTemplate", topicTemplate);
                    UIUtils.startActivity(intent3);
                    break;
                default:
                    // The lookup uses the current mData, which may be the refreshed copy from
                    // gethttp.
                    HttpMeshDataBean.DataBean.ItemsBeanX item = getItem(adapter.getItem(position).getName());
                    if (item == null) {
                        UIUtils.showToast("数据异常，无法设置");
                    } else {
                        startActivityForResult(DataSetActivity.createIntent(this, category, devno, item), REQUEST_CODE);
                    }
                    break;

            }

        });
    }

    @Override
    protected void initData() {
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A group named "漏电自检" becomes one row with the group's own name and icon. Any other group
     * becomes one row per child item, and groups with no name or no items add nothing. For
     * example, groups [A: x, y] and [漏电自检] give rows x, y, 漏电自检. On an exception, the rows built
     * so far are returned.
     */
    private List<ParamsItem> initItem(List<HttpMeshDataBean.DataBean> data) {
        List<ParamsItem> items = new ArrayList<>();
        try {
            int size = data == null ? 0 : data.size();
            for (int i = 0; i < size; i++) {
                HttpMeshDataBean.DataBean bean = data.get(i);
                if (bean == null || TextUtils.isEmpty(bean.getName())) continue;
                switch (bean.getName()) {
                    case "漏电自检":
                        items.add(new ParamsItem(bean.getName(), bean.getIcon()));
                        continue;
                    default:
                        List<HttpMeshDataBean.DataBean.ItemsBeanX> item = bean.getItems();
                        if (item == null || item.isEmpty()) continue;
                        int length = item.size();
                        for (int j = 0; j < length; j++) {
                            ParamsItem beanX = new ParamsItem(item.get(j).getName(),item.get(j).getIcon());
                            items.add(beanX);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    private CommonAdapter<ParamsItem> adapter;

    /**
     * Runs on every resume, including the return from DataSetActivity, so edits saved there show
     * up in the next lookup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        gethttp();
    }
}
