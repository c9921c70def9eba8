/*
 * Lists the firmware modules of one device and lets the user start an upgrade for any that report
 * a newer version. initData reads deviceId, sets the list spacing and attaches an adapter over
 * mDatas. Every onResume asks the presenter for an OTA check, and onSuccess reloads the adapter
 * with the returned modules. Tapping a row's update icon opens a confirmation dialog whose right
 * button starts FirmUpdateTuyaActivity with that module's type and versions.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.FirmDate;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

public class FirmDateActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.lv_listview)
    ListView lvListview;
    private CommonAdapter<FirmDate.DataBean> adapter;
    private List<FirmDate.DataBean> mDatas = new ArrayList<>();
    private String deviceId;
    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview2;
    }

    private void initAdapter() {
        // convert runs for each row it binds and sets a new click listener each time, capturing
        // that row's position.
        adapter = new CommonAdapter<FirmDate.DataBean>(this, mDatas, R.layout.item_firmupdate) {
            @Override
            public void convert(ViewHolder holder, FirmDate.DataBean item, int position) {
                ImageView ivUpdate = (ImageView) holder.getView(R.id.iv_update);
                // Title reads as the module description, a colon, then the current version.
                holder.setText(R.id.tv_title, item.getModule_desc() + ":" + item.getCurrent_version());

                if (item.getUpgrade_status() == 0) {
                    //upgrade_status  0 : 当前已是最新版本，其它 ：发现新版本
                    holder.setText(R.id.tv_content, "当前已是最新版本");
                    ivUpdate.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_content, "发现新版本: " + item.getUpgrade_version());
                    ivUpdate.setVisibility(View.VISIBLE);
                }
                // The row's item is looked up again by position only when the dialog's start
                // button is pressed.
                ivUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUpDialog(position);

                    }
                });
            }
        };
        lvListview.setAdapter(adapter);
    }

    /**
     * Kept in a field so both button listeners can dismiss the dialog they belong to.
     */
    private void showUpDialog(final int position) {
        signDialog = new SignDialog.Builder(this)
                .setContentText("升级可能持续较长时间，请确保设备处于电量充足状态，升级时设备不可用")
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                })
                .setRightText("开始升级")
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        // These extra keys must match the ones read in
                        // FirmUpdateTuyaActivity.initData.
                        Intent intent1 = new Intent(FirmDateActivity.this, FirmUpdateTuyaActivity.class);
                        intent1.putExtra("deviceId", deviceId);
                        intent1.putExtra("moduleType", adapter.getItem(position).getModule_type());
                        intent1.putExtra("current_version",adapter.getItem(position).getCurrent_version());
                        intent1.putExtra("upgrade_version",adapter.getItem(position).getUpgrade_version());
                        UIUtils.startActivity(intent1);
                    }
                })
                .create();
        signDialog.show();
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        lvListview.setDividerHeight(UIUtils.dip2px(10));
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("固件信息");
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including back from the upgrade screen, so the
        // statuses shown are fetched again each time.
        super.onResume();
        myPresenter.otaCheck(deviceId);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onfailed(int requestCode, String errorStr) {
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Only the OTA check reply is handled; it replaces the rows with the server's module list.
        if (requestCode == HttpConstants.CODE_OTACHECKUPDATE) {
            FirmDate date = (FirmDate) obj;
            adapter.reloadListView(date.getData(), true);
        }
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
