/*
 * Lets the user pick a replacement for an existing gateway whose category, device number and id
 * arrive as intent extras. initView reads those extras, and initData builds the grid adapter and
 * asks the presenter for the home's gateways; the reply refills the grid. Tapping an item opens a
 * confirm dialog whose confirm button sends the old and new gateway details as one JSON string.
 * Success and failure replies both open SuccessActivity, with isShow set to 1 or 2.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ReplaceGatewayBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.SmartContract;
import com.solrelin.wywl.dxy.mvp.presenter.SmartPresenter;
import com.solrelin.wywl.dxy.utils.DialogNo;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplaceGatewayActivity extends BaseMVPActivity<SmartContract.View, SmartPresenter> implements SmartContract.View {
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * List handed to the adapter; the confirm handler reads the chosen item from it by
     * selectedPosition.
     */
    private List<ReplaceGatewayBean.DataDTO> mDatas = new ArrayList<>();
    private CommonAdapter<ReplaceGatewayBean.DataDTO> adapter;
    /**
     * Confirm dialog built on the first tap and reused for each later tap.
     */
    private SignDialog signDialog1;
    /**
     * Category, device number and id of the gateway being replaced, read from the extras in
     * initView and sent as the old side of the request.
     */
    private String category;
    private String devno;
    private String ids;
    private DialogNo dialogNo;
    // item the reused confirm dialog applies to
    private int selectedPosition;

    private void initAdapter() {
        // The adapter fills each grid cell from one DataDTO using the item_replace_gateway layout.
        adapter = new CommonAdapter<ReplaceGatewayBean.DataDTO>(this, mDatas, R.layout.item_replace_gateway) {
            @Override
            public void convert(ViewHolder holder, ReplaceGatewayBean.DataDTO dataDTO, int position) {
                holder.setText(R.id.tv_name, dataDTO.getDevName());
                holder.setImageByUrl(R.id.iv_image, dataDTO.getIcon());
                holder.setText(R.id.tv_deviceno, dataDTO.getDevNo());
                holder.setText(R.id.tv_banben, dataDTO.getGatewayNo());
                // The item whose device number equals the one being replaced has rtbg hidden, and
                // every other item shows it. This calls equals on devno, so the devno extra must
                // be present by the time items are drawn.
                if (devno.equals(dataDTO.getDevNo())) {
                    holder.setViewVisible(R.id.rtbg, View.GONE);
                } else {
                    holder.setViewVisible(R.id.rtbg, View.VISIBLE);
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reused dialog's listeners were created on the first tap, so they read the
                // latest choice from this field rather than from a captured position.
                selectedPosition = position;
                if (signDialog1 == null) {
                    signDialog1 = new SignDialog.Builder(ReplaceGatewayActivity.this)
                            .setTitleText(UIUtils.getString(ReplaceGatewayActivity.this, R.string.string_alarm))
                            .setContentText(UIUtils.getString(ReplaceGatewayActivity.this, R.string.string_replace_gateway))
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog1.dismiss();
                                }
                            }).setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog1.dismiss();
                                    // Old-side values come from the extras, and new-side values
                                    // come from the tapped item, such as newDevNo taken from
                                    // mDatas at selectedPosition.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("oldCategory", category);
                                    map.put("oldDevNo", devno);
                                    map.put("newCategory", mDatas.get(selectedPosition).getCategory());
                                    map.put("newDevNo", mDatas.get(selectedPosition).getDevNo());
                                    map.put("oldId", ids);
                                    map.put("newId", mDatas.get(selectedPosition).getId());
                                    // The whole map goes to the presenter as a single JSON string.
                                    myPresenter.getputReplaceGateway(JsonUtils.parseBeantojson(map));
                                    adapter.notifyDataSetChanged();
                                }
                            }).create();
                }
                signDialog1.show();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_gateway;
    }

    @Override
    protected void initData() {
        initAdapter();
        // The list request is sent after the adapter exists, so the reply in onSuccess has an
        // adapter to reload.
        myPresenter.getReplaceGateway(ConstantData.HOOMID);
        llTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new tips dialog is built on each tap, and dialogNo always points to the latest
                // one, which is the one its button dismisses.
                dialogNo = new DialogNo.Builder(ReplaceGatewayActivity.this)
                        .setLeftText("知道了")
                        .setLeftClore(R.color.blue)
                        .setTitleext("提示")
                        .setContentText(UIUtils.getString(ReplaceGatewayActivity.this, R.string.string_gatewayll))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogNo.dismiss();
                            }
                        }).create();
                dialogNo.show();
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        devno = intent.getStringExtra("devno");
        ids = intent.getStringExtra("id");
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onfailed(int flag, String error) {
        UIUtils.showToast(error);
        // Any failure, including a failed list load, also opens SuccessActivity with isShow 2
        // after showing the error.
        Intent intent = new Intent(ReplaceGatewayActivity.this, SuccessActivity.class);
        intent.putExtra("isShow", 2);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(int flag, Object data) {
        switch (flag) {
            case HttpConstants.getReplaceGateway:
                ReplaceGatewayBean replaceGatewayBean = (ReplaceGatewayBean) data;
                // A reply with null data leaves the grid as it was.
                if (replaceGatewayBean.getData() != null) {
                    adapter.reloadListView(replaceGatewayBean.getData(), true);
                }
                break;
            case HttpConstants.getputReplaceGateway:
                // Success opens SuccessActivity with isShow 1, and this screen is not finished.
                UIUtils.showToast("更换成功");
                Intent intent = new Intent(ReplaceGatewayActivity.this, SuccessActivity.class);
                intent.putExtra("isShow", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public SmartPresenter initPresenter() {
        return new SmartPresenter(this);
    }
}
