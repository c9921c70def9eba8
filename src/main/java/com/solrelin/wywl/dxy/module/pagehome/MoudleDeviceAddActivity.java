/*
 * Form for creating a template from a name and an editable list of device slots, each with a bus
 * id, a name and tags. initData seeds eight empty slots with bus ids 1 to 8 and then builds the
 * adapter. Row edits are written straight into devNamesDTOList by a per-row text watcher and by
 * the tag dialog's callback. The add button appends a slot, and only the last row can be deleted.
 * Saving validates the input and sends the list as JSON through putEditTemplateOne; success closes
 * the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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

public class MoudleDeviceAddActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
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
    private CommonRecyclerViewAdapter<AddMoudleBean.DevNamesDTO> adapter;
    /**
     * Serves both as the adapter's data and as the payload sent on save, so every row edit lands
     * here directly.
     */
    private ArrayList<AddMoudleBean.DevNamesDTO> devNamesDTOList = new ArrayList<>();

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new CommonRecyclerViewAdapter<AddMoudleBean.DevNamesDTO>(MoudleDeviceAddActivity.this, devNamesDTOList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AddMoudleBean.DevNamesDTO item, int position) {
                TextView tv_busid = holder.getView(R.id.tv_busid);
                EditText ed_device_name = holder.getView(R.id.ed_device_name);
                TextView tv_lable = holder.getView(R.id.tv_lable);
                ImageView image_delete = holder.getView(R.id.image_delete);
                tv_busid.setText("BUSID：" + devNamesDTOList.get(position).getBusId());
                tv_lable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑标签 弹窗
                        DisplayMetrics dm = new DisplayMetrics();
                        // Reads the current screen size in pixels and passes its height and width
                        // to the tag dialog.
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int screenHeight = dm.heightPixels;
                        int screenWidth = dm.widthPixels;
                        AddSceneNameDialog.showDeviceNameDialog(MoudleDeviceAddActivity.this, "", screenHeight, screenWidth, tv_lable, new AddSceneNameDialog.NameEditeDialogInterface() {
                            @Override
                            public void update(String s) {
                                UIUtils.showToast(s);
                                tv_lable.setText(s);
                                devNamesDTOList.get(position).setTags(s);
                            }
                        });
                    }
                });
                ed_device_name.setHint("");
                // Rows are recycled, so the watcher from this view's previous bind is kept as a
                // tag and removed first. Otherwise the setText below would fire it and copy this
                // row's name into the slot the view showed before.
                Object oldWatcher = ed_device_name.getTag(R.id.ed_device_name);
                if (oldWatcher instanceof TextWatcher) {
                    ed_device_name.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The stored name is set before the new watcher is attached, so loading it does
                // not write back into the list.
                ed_device_name.setText(devNamesDTOList.get(position).getName());
                tv_lable.setText(devNamesDTOList.get(position).getTags());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        Log.e("输入前确认执行该方法", "开始输入");
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Log.e("输入过程中执行该方法", "文字变化");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Log.e("输入结束执行该方法", "输入结束");
                        // Each edit stores the full current text as this slot's name.
                        devNamesDTOList.get(position).setName(s.toString());
                    }
                };
                ed_device_name.addTextChangedListener(watcher);
                ed_device_name.setTag(R.id.ed_device_name, watcher);
                // Only the last row shows a delete icon, so slots are removed from the end and bus
                // ids stay contiguous. For example, with 8 rows only position 7 shows it; deleting
                // it and adding a row gives the new slot bus id 8 again.
                if (position == devNamesDTOList.size() - 1) {
                    image_delete.setVisibility(View.VISIBLE);
                } else {
                    image_delete.setVisibility(View.GONE);
                }
                image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 cannot be removed, so at least one slot always remains.
                        if (position != 0) {
                            devNamesDTOList.remove(position);
                            // A full refresh lets the new last row show its delete icon.
                            notifyDataSetChanged();
                        } else {
                            UIUtils.showToast("至少保留一条模板");
                        }
                    }
                });
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_device_moudle5;
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Requires a template name. When exactly one slot exists, that slot must also have a name;
     * with more slots, names are not checked. The template is sent with area and home from
     * ConstantData and id 0.
     */
    private void seve() {
        AddMoudleBean bean = new AddMoudleBean();
        bean.setAreaId(ConstantData.AREAID);
        bean.setHomeId(ConstantData.HOOMID);
        bean.setId(0);
        if (edMoudleName.getText().toString() != null && !edMoudleName.getText().toString().isEmpty()) {
            if (devNamesDTOList.size() == 1) {
                if (devNamesDTOList.get(0).getName() == null || devNamesDTOList.get(0).getName().isEmpty()) {
                    UIUtils.showToast("请输入名称");
                    return;
                }
            }
            bean.setTmpName(edMoudleName.getText().toString());
            bean.setDevNames(devNamesDTOList);
            showLoading();
            // The bean, including every slot and its bus id, is sent as one JSON string.
            myPresenter.putEditTemplateOne(JsonUtils.parseBeantojson(bean));
        } else {
            UIUtils.showToast("请输入模板名称");
        }
    }


    @Override
    protected void initData() {
        // Default form of eight slots, with bus ids 1 through 8 and empty names and tags.
        for (int i = 0; i < 8; i++) {
            AddMoudleBean.DevNamesDTO dto = new AddMoudleBean.DevNamesDTO();
            dto.setBusId(i + 1);
            dto.setTags("");
            dto.setName("");
            devNamesDTOList.add(dto);
        }
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加模板");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.themcolormain));
        ViewUtils.setOnClickListeners(this, btnBack, titleRight, tvAddmoudle);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.title_right, R.id.tv_addmoudle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.title_right:
                seve();
                break;
            case R.id.tv_addmoudle:
                AddMoudleBean.DevNamesDTO dto = new AddMoudleBean.DevNamesDTO();
                // The new slot's bus id is the list size plus one; for example, with 8 slots the
                // new one gets 9.
                dto.setBusId(devNamesDTOList.size() + 1);
                dto.setTags("");
                dto.setName("");
                devNamesDTOList.add(dto);
                adapter.notifyDataSetChanged();
                //自动滑动到底部
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moudle_device_add;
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
            // Closing returns to the template list, whose onResume fetches the list again and so
            // shows the new template.
            case HttpConstants.putEditTemplateOne:
                hideLoaddialog();
                UIUtils.showToast(UIUtils.getString(MoudleDeviceAddActivity.this, R.string.addsuccess));
                finish();
                break;
        }
    }

    /**
     * On failure the form stays open with its inputs, so the user can retry saving.
     */
    @Override
    public void onfailed(int requestWhat, String message) {
        UIUtils.showToast(message);
        hideLoaddialog();
    }
}
