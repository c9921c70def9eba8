/*
 * Edits an existing device-name template: initData reads the template JSON, template name and id
 * from the launching intent and copies each device entry into devNamesDTOList, which a
 * RecyclerView then shows one row per entry. Each row writes name and tag edits straight back into
 * that same list, so the adapter, the add button and seve() all work on one shared state. Saving
 * checks the template name, and the row name when only one row exists, then passes the serialized
 * bean to the presenter. The presenter answers through onSuccess, which closes the screen, or
 * onfailed, which shows the message and leaves the screen open.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.AddMoudleBean;
import com.solrelin.wywl.dxy.bean.TemplatesListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AddSceneNameDialog;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EditMoudleActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Created only in initAdapter, so the add branch of onClick needs initData to have run first.
     */
    private CommonRecyclerViewAdapter<AddMoudleBean.DevNamesDTO> adapter;
    /**
     * The same list object is held by the adapter and read by every row listener and by seve(), so
     * it is changed in place and never reassigned; a new list would leave the adapter showing the
     * old one.
     */
    private ArrayList<AddMoudleBean.DevNamesDTO> devNamesDTOList = new ArrayList<>();
    /**
     * Stays 0 when the intent has no "id" extra, and seve() sends it back unchanged.
     */
    private int id = 0;//模板id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_moudle;
    }

    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.ed_moudle_name)
    EditText edMoudleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_addmoudle)
    TextView tvAddmoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window up when the keyboard opens instead of resizing it, so the
        // focused row editor stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * Binds devNamesDTOList to the row layout; each convert call rebinds one recycled row view to
     * the entry at its position.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter is built from the raw type, so convert gets an untyped item and reads every
        // field from devNamesDTOList by position instead.
        adapter=new CommonRecyclerViewAdapter(this,devNamesDTOList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, Object item, int position) {
                TextView tv_busid=(TextView) holder.getView(R.id.tv_busid);
                EditText ed_device_name=(EditText) holder.getView(R.id.ed_device_name);
                TextView tv_lable=(TextView) holder.getView(R.id.tv_lable);
                ImageView image_delete=(ImageView) holder.getView(R.id.image_delete);
                tv_busid.setText("BUSID："+devNamesDTOList.get(position).getBusId());
                // A recycled row still carries the watcher of the row it showed before. Removing
                // it before setText stops the new text from being written into that older entry.
                Object oldWatcher=ed_device_name.getTag(R.id.ed_device_name);
                if (oldWatcher instanceof TextWatcher){
                    ed_device_name.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                ed_device_name.setText(devNamesDTOList.get(position).getName());
                // A null or empty tag shows the "+ 标签" placeholder, so the label always has
                // something the user can tap.
                if (devNamesDTOList.get(position).getTags() !=null && !devNamesDTOList.get(position).getTags().isEmpty()){
                    tv_lable.setText(devNamesDTOList.get(position).getTags());
                }else {
                    tv_lable.setText("+  标签");
                }
                // The dialog is sized from the current display metrics. The chosen name goes to
                // both the label and the entry, so seve() sends it without the row being rebound.
                tv_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;
                        int width = displayMetrics.widthPixels;
                        AddSceneNameDialog.showDeviceNameDialog(EditMoudleActivity.this, "", height, width,tv_lable, new AddSceneNameDialog.NameEditeDialogInterface() {
                            @Override
                            public void update(String name) {
                                UIUtils.showToast(name);
                                tv_lable.setText(name);
                                devNamesDTOList.get(position).setTags(name);
                            }
                        });
                    }
                });
                ed_device_name.setHint("");
                // Writes every text change into the entry at this position. The watcher is kept in
                // the view tag below so the next bind of this view can remove it.
                TextWatcher watcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Log.e("输入前确认执行该方法","开始输入");
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Log.e("输入过程中执行该方法","文字变化");
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        Log.e("输入结束执行该方法","输入结束");
                        devNamesDTOList.get(position).setName(s.toString());
                    }
                };
                ed_device_name.addTextChangedListener(watcher);
                ed_device_name.setTag(R.id.ed_device_name, watcher);
                // Only the last row shows the delete icon, so rows are removed from the end only.
                // For example, with 3 rows only position 2 shows it.
                if (position==devNamesDTOList.size()-1){
                    image_delete.setVisibility(View.VISIBLE);
                }else {
                    image_delete.setVisibility(View.GONE);
                }
                image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 cannot be removed, so at least one row always remains.
                        // notifyDataSetChanged rebinds every row, which moves the delete icon to
                        // the new last row.
                        if (position!=0){
                            devNamesDTOList.remove(position);
                            notifyDataSetChanged();
                        }else {
                            UIUtils.showToast("至少保留一条模板");
                        }
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_device_moudle5;
            }
        };
        //添加适配器

        recyclerview.setAdapter(adapter);
        // Scrolls to the last row after every layout pass of the list, for example after a row is
        // added.
        recyclerview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds the edit request from the area and home ids, the template id, the template name and
     * the current row list.
     */
    private void seve() {
        AddMoudleBean addMoudleBean=new AddMoudleBean();
        addMoudleBean.setAreaId(ConstantData.AREAID);
        addMoudleBean.setHomeId(ConstantData.HOOMID);
        addMoudleBean.setId(id);
        // An empty template name stops the save with a toast before anything is sent.
        if (edMoudleName.getText().toString()==null || edMoudleName.getText().toString().isEmpty()){
            UIUtils.showToast("请输入模板名称");
            return;
        }
        // The row-name check applies only when the list holds exactly one row; with more rows, the
        // names are sent as they are.
        if (devNamesDTOList.size()==1){
            String name=devNamesDTOList.get(0).getName();
            if (name==null || name.isEmpty()){
                UIUtils.showToast("请输入名称");
                return;
            }
        }
        addMoudleBean.setTmpName(edMoudleName.getText().toString());
        addMoudleBean.setDevNames(devNamesDTOList);
        showLoading();
        // The bean is sent as JSON. The reply comes back through onSuccess with the
        // putEditTemplateOne flag, or through onfailed.
        myPresenter.putEditTemplateOne(JsonUtils.parseBeantojson(addMoudleBean));
    }
    @Override
    protected void initData() {
        String data=getIntent().getStringExtra("data");
        String moudleName=getIntent().getStringExtra("moudleName");
        id=getIntent().getIntExtra("id",0);
        // Each template entry is copied field by field (name, tags, bus id) into the AddMoudleBean
        // row type, which the edit request and the adapter both use.
        TemplatesListBean.DataDTO mDevicemoudle=JsonUtils.parseJsonToBean(data,TemplatesListBean.DataDTO.class);
        List<TemplatesListBean.DataDTO.DevNamesDTO> devNamesDTOS=mDevicemoudle.getDevNames();
        for (int i=0;i<devNamesDTOS.size();i++){
            AddMoudleBean.DevNamesDTO addMoudleBean=new AddMoudleBean.DevNamesDTO();
            addMoudleBean.setName(devNamesDTOS.get(i).getName());
            addMoudleBean.setTags(devNamesDTOS.get(i).getTags());
            addMoudleBean.setBusId(devNamesDTOS.get(i).getBusId());
            devNamesDTOList.add(addMoudleBean);
        }
        // The name field is filled only when the extra is non-empty; otherwise it keeps its layout
        // text.
        if (moudleName !=null && !moudleName.isEmpty()){
            edMoudleName.setText(moudleName);
        }
        initAdapter();
    }

    @Override
    protected void initView() {
        // Turns the title bar's right-hand text into the "保存" save action, which onClick routes to
        // seve().
        titleBar.titleMiddle.setText("编辑模板");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolormain));
        ViewUtils.setOnClickListeners(this,btnBack,titleRight,tvAddmoudle);
    }

    /**
     * Handles the back view, the save text and the add-row text.
     */
    @OnClick({R.id.btn_back,R.id.title_right,R.id.tv_addmoudle})
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.title_right:
                seve();
                break;
            case R.id.tv_addmoudle:
                AddMoudleBean.DevNamesDTO addMoudleBean=new AddMoudleBean.DevNamesDTO();
                // A new row's bus id is the list size plus one. For example, 3 rows give bus id 4;
                // after the last row is deleted, the next added row reuses the freed number.
                addMoudleBean.setBusId(devNamesDTOList.size()+1);
                addMoudleBean.setTags("");
                addMoudleBean.setName("");
                devNamesDTOList.add(addMoudleBean);
                adapter.notifyDataSetChanged();
                // Scrolls at once so the new empty row is in view, ready for input.
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
                break;
        }
    }

    @Override
    public void onSuccess(int flag, Object obj) {
        // Only the save reply is handled. On success the loading dialog is cleared and the screen
        // closes; replies with other flags are ignored.
        if (flag==HttpConstants.putEditTemplateOne){
            hideLoaddialog();
            UIUtils.showToast(UIUtils.getString(this,R.string.editorsuccess));
            finish();
        }
    }

    @Override
    public void onfailed(int flag, String obj) {
        // Shows the failure text and clears the loading dialog. The screen stays open with its
        // edits, so the user can save again.
        UIUtils.showToast(obj);
        hideLoaddialog();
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
}
