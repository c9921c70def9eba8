/*
 * Edits one entry of a device list handed in as JSON strings of PadDevparamsBean.DevMapBean.
 * initData reads the whole list ("data"), an optional single entry ("item") and itemType. When an
 * entry is given, the delete button is shown and the entry's name and guide image are drawn. Add
 * opens AddSpadDevicesActivity with both strings, and its result replaces the list string and the
 * shown entry. Save returns the current list string under "json". Delete removes entries matching
 * the original entry's targetId and returns what remains, also under "json".
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.PadDevparamsBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.List;

public class SpadDeviceLeadActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter > implements HomeDataContract.View {

    @BindView(R.id.lt_adddevice)
    LinearLayout ltAdddevice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_lead)
    ImageView ivLead;
    @BindView(R.id.tv_devicename)
    TextView tvDevicename;
    private String datadevice;//总数据
    private String item;//修改单条数据
    /**
     * The entry as first received; delete matches on its targetId even after setData shows another
     * entry.
     */
    private PadDevparamsBean.DevMapBean databean0;
    /**
     * The entry currently shown, replaced each time setData parses a non-empty string.
     */
    private PadDevparamsBean.DevMapBean databean;
    /**
     * Chooses the guide image; it defaults to 1 when the extra is missing.
     */
    private int itemType;
    /**
     * Parsed once in initData from the first "data" extra; onActivityResult updates datadevice but
     * not this list.
     */
    private List<PadDevparamsBean.DevMapBean> listDatas;

    private static final int REQUEST_CODE_DEVICES = 110;

    @Override
    protected void initData() {
        datadevice=getIntent().getStringExtra("data");
        item=getIntent().getStringExtra("item");
        itemType=getIntent().getIntExtra("itemType",1);
        // An empty item means no existing entry is being edited, so delete is hidden.
        if (TextUtils.isEmpty(item)){
            tvDelete.setVisibility(View.GONE);
        }else{
            tvDelete.setVisibility(View.VISIBLE);
            databean0= JsonUtils.parseJsonToBean(item,PadDevparamsBean.DevMapBean.class);
        }
        if (!TextUtils.isEmpty(datadevice)){
            // listDatas stays null when no list string was passed.
            listDatas= JsonUtils.parseJsonToList(datadevice,new TypeToken<List<PadDevparamsBean.DevMapBean>>(){}.getType());
        }

        setData(item);
    }

    private void setData(String json){
        // An empty string hides the guide image but leaves the device name text unchanged.
        if (TextUtils.isEmpty(json)){
            ivLead.setVisibility(View.GONE);
        }else{
            databean= JsonUtils.parseJsonToBean(json,PadDevparamsBean.DevMapBean.class);
            tvDevicename.setText(databean.getName());
            ivLead.setVisibility(View.VISIBLE);
            setLeadImage(itemType,databean.getCategory());
        }

    }

    /**
     * Only the categories "GAC" and "ACC" set an image. For example, itemType 2 with "ACC" shows
     * spad1 and itemType 1 shows spad4. Any other type or category keeps the current image.
     */
    private void setLeadImage(int itemType,String catory){
        switch (itemType){
            case 1:
                if (catory.equals("GAC")||catory.equals("ACC")){
                    ivLead.setImageResource(R.mipmap.spad4);
                }
                break;
            case 2:
                if (catory.equals("GAC")||catory.equals("ACC")){
                    ivLead.setImageResource(R.mipmap.spad1);
                }
                break;

        }
    }

    @Override
    protected void initView() {
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(this,R.string.save));
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.add_devicehj));
        // This activity receives the clicks of the add row and the delete button in onViewClick.
        ViewUtils.setOnClickListeners(this,ltAdddevice,tvDelete);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_spadlead;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.lt_adddevice://添加
                Intent intent=new Intent(this,AddSpadDevicesActivity.class);
                intent.putExtra("data",datadevice);
                intent.putExtra("item",item);
                // Passes both the list and the current entry so the next screen can edit them; the
                // reply arrives in onActivityResult.
                UIUtils.startActivityForResult(intent,REQUEST_CODE_DEVICES);
                break;
            case R.id.title_right://保存
                Intent intent0=new Intent();
                // Returns the list string as it stands, including any change made through
                // AddSpadDevicesActivity.
                intent0.putExtra("json",datadevice);
                setResult(RESULT_OK,intent0);
                finish();
                break;
            case R.id.tv_delete://删除
                // Compares every remaining entry's targetId with the one received in the "item"
                // extra.
                for (int i=0;i<listDatas.size();i++){
                    if (listDatas.get(i).getTargetId().equals(databean0.getTargetId())){
                        listDatas.remove(i);
                    }
                }
                Intent intent1=new Intent();
                // The shortened list goes back under the same "json" key that Save uses.
                intent1.putExtra("json", JsonUtils.parseBeantojson(listDatas));
                setResult(RESULT_OK,intent1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results update the list and the shown item.
        if (resultCode==RESULT_OK){
           switch (requestCode){
               case REQUEST_CODE_DEVICES:
                   // The "json" extra replaces the whole list string, and "item" redraws the name
                   // and guide image.
                   datadevice=data.getStringExtra("json");
                   setData(data.getStringExtra("item"));
                   break;
               default:
                   break;
           }
        }
    }

    /**
     * No presenter request is made on this screen, so this and the other presenter callbacks do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int reqId, Object result) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int reqId, String result) {

    }
}
