/*
 * Lists the device templates for the current area and home and lets the user add, edit or delete
 * them. The template list is fetched through the presenter on every resume, and results arrive in
 * onSuccess keyed by request code. onSuccess refills templatesList in place, so the adapter built
 * once in initData shows the new rows. Each row shows the template name above a four-column grid
 * of its device names, with edit and delete actions. Edit opens EditMoudleActivity with the
 * template as JSON; delete asks for confirmation, calls the presenter, and on success fetches the
 * list again.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.TemplatesListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MoudleDeviceActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    /**
     * Device list decoded from the "dataList" intent extra; this screen only forwards it to the
     * add screen.
     */
    private List<DirDevBean.DataBean> dataList;
    private CommonRecyclerViewAdapter<TemplatesListBean.DataDTO> adapter;
    /**
     * Backing list shared by reference with the adapter, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<TemplatesListBean.DataDTO> templatesList = new ArrayList<>();

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CommonRecyclerViewAdapter<TemplatesListBean.DataDTO>(MoudleDeviceActivity.this, templatesList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, TemplatesListBean.DataDTO item, int position) {
                // Reads the row from templatesList by position; the click listeners below capture
                // this dto and position for this bind.
                TemplatesListBean.DataDTO dto = templatesList.get(position);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_edit = holder.getView(R.id.tv_edit);
                TextView tv_delete = holder.getView(R.id.tv_delete);
                tv_title.setText(dto.getTmpName());
                RecyclerView recyclerView2 = holder.getView(R.id.recyclerview2);
                // Device names of one template are laid out four per grid row.
                recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 4));
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑模板设备
                        Intent intent = new Intent(MoudleDeviceActivity.this, EditMoudleActivity.class);
                        // The whole template travels as JSON, and its id and name also go as
                        // separate extras.
                        intent.putExtra("data", JsonUtils.parseBeantojson(dto));
                        intent.putExtra("id", templatesList.get(position).getId());
                        intent.putExtra("moudleName", templatesList.get(position).getTmpName());
                        startActivity(intent);
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcheck(v, dto);
                    }
                });
                // A fresh nested adapter is attached on every bind and reads this template's
                // device-name list directly.
                recyclerView2.setAdapter(new CommonRecyclerViewAdapter<TemplatesListBean.DataDTO.DevNamesDTO>(MoudleDeviceActivity.this, dto.getDevNames()) {
                    @Override
                    public int getLayoutViewId(int position) {
                        return R.layout.item_edite_scence_name_tips_item;
                    }

                    @Override
                    public void convert(CommonRecyclerViewHolder holder, TemplatesListBean.DataDTO.DevNamesDTO item, int position) {
                        // A null or empty device name shows the fixed placeholder text instead of
                        // a blank cell.
                        if (dto.getDevNames().get(position).getName() != null && !dto.getDevNames().get(position).getName().isEmpty()) {
                            holder.setText(R.id.tip_tv, dto.getDevNames().get(position).getName());
                        } else {
                            holder.setText(R.id.tip_tv, "未设置");
                        }
                    }
                });
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_device_moudle3;
            }
        };
        adapter.notifyDataSetChanged();
        recyclerview.setAdapter(adapter);
    }

    /**
     * Builds a confirmation dialog from a custom layout. The left button only dismisses it. The
     * right button sends the delete request for dto's id and dismisses at once; the list is
     * refreshed later in onSuccess.
     */
    public void dialogcheck(View mview, TemplatesListBean.DataDTO dto) {
        View view = LayoutInflater.from(this).inflate(R.layout.sign_title_dialog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText("请确认是否删除该模板");
        textView.setTextSize(17.0f);
        AlertDialog alertDialog1 = new AlertDialog.Builder(this).setView(view).create();
        // Clears the window background so only the inflated layout's own background is drawn.
        alertDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除模板
                myPresenter.DeleteTemplateOne(dto.getId());
                alertDialog1.dismiss();
            }
        });
        alertDialog1.show();
    }

    @Override
    protected void initData() {
        // Expects the device list as a JSON string under "dataList"; the adapter is created right
        // after it is decoded.
        String dataListstr = getIntent().getStringExtra("dataList");
        dataList = (List<DirDevBean.DataBean>) JsonUtils.parseJsonToList(dataListstr, new TypeToken<List<DirDevBean.DataBean>>() {
        }.getType());
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("模板管理");
        titleBar.titleImageRight.setImageResource(R.mipmap.home_add);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Registers this activity as click handler for the back button and the add icon, which
        // onClick then tells apart by id.
        ViewUtils.setOnClickListeners(this, btnBack, titleImageRight);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.title_image_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.title_image_right:
                //新增
                Intent intent = new Intent(this, MoudleDeviceAddActivity.class);
                // Re-serializes the device list to JSON under the same "dataList" key the add
                // screen reads.
                intent.putExtra("dataList", JsonUtils.parseListtojsonss((ArrayList) dataList));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moudle_device;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from the add or edit screens, so changes made
        // there show up here.
        myPresenter.getTemplates(ConstantData.AREAID, ConstantData.HOOMID);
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

    @Override
    public void onSuccess(int requestWhat, Object data) {
        switch (requestWhat) {
            // Replaces the shown templates with the fetched ones, keeping the same list object the
            // adapter holds.
            case HttpConstants.getTemplates:
                TemplatesListBean templatesListBean = (TemplatesListBean) data;
                List<TemplatesListBean.DataDTO> list = templatesListBean.getData();
                templatesList.clear();
                templatesList.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            // After a delete, the list is fetched again, so the removed row disappears when the
            // fetch response arrives.
            case HttpConstants.DeleteTemplateOne:
                UIUtils.showToast("删除成功");
                adapter.notifyDataSetChanged();
                myPresenter.getTemplates(ConstantData.AREAID, ConstantData.HOOMID);
                break;
        }
    }

    /**
     * Any failed request, fetch or delete, just shows the server message.
     */
    @Override
    public void onfailed(int requestWhat, String message) {
        UIUtils.showToast(message);
    }
}
