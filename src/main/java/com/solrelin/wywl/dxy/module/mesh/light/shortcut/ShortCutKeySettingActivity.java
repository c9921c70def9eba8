/*
 * Shows and edits one shortcut key device that arrives as JSON under the "data" extra. It shows
 * the key's name, key position label and icon, plus a single list row for the underlying device,
 * which it looks up in MeshWebData by puid. Tapping the name or image row opens another screen for
 * a result. On return the key bean is changed in place and the whole record is sent through the
 * presenter's resetDevice. The complete button asks for confirmation and then deletes through the
 * presenter; on success it posts a sticky EventBus event and returns "delete" = true. Leaving by
 * back returns the edited bean as JSON.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeleteDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShortCutKeySettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    /**
     * Request codes that let onActivityResult tell the icon picker's result from the name editor's
     * result.
     */
    private static final int REQUEST_CODE_DEVICE = 1;
    private static final int REQUEST_CODE_NAME = 2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.lt_location)
    LinearLayout ltLocation;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.lt_image)
    LinearLayout ltImage;
    @BindView(R.id.tv_bedevice)
    TextView tvBedevice;
    @BindView(R.id.rlv_device)
    RecyclerView rlvDevice;
    @BindView(R.id.bt_complete)
    Button btComplete;
    /**
     * Holds one placeholder entry so the adapter draws exactly one row; that row's text comes from
     * deviceDateBean, not from the string.
     */
    private List<String> mDatas = new ArrayList<>();
    private CommonRecyclerViewAdapter<String> deviceAdapter;
    private SignDialog signDialog;
    /**
     * The underlying device, fetched from MeshWebData by the key's puid; it fills the list row and
     * supplies the default icon for the picker.
     */
    private DeviceDateBean deviceDateBean;
    private Context context;
    /**
     * The shortcut key being edited; name and icon edits change it in place, and back() returns it
     * to the caller.
     */
    private DeviceDateBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortcut_key_setting;
    }

    /**
     * Returns RESULT_OK with the current bean serialized under "data" on every exit, even when
     * nothing was edited, so the caller can replace its copy.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("data", JsonUtils.parseBeantojson(databean));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void deleteDevice() {
        // Deletion runs only when canWrite is exactly "yes"; in any other case the button does
        // nothing and shows no message. Writing the comparison as "yes".equals also covers a null
        // value.
        if (!"yes".equals(databean.getCanWrite())) {
            return;
        }
        signDialog = new SignDialog.Builder(this)
                .setContentText(UIUtils.getString(context, R.string.confirm_deletedevicekey))
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        // The id is sent as a string; the result comes back through onSuccess with
                        // CODE_DELETEDEVICE.
                        myPresenter.deleteDevice(databean.getId() + "");
                    }
                }).create();
        signDialog.show();
    }

    @Override
    protected void initData() {
        // The context must be set before initAdapter, because the adapter and the dialog both take
        // it.
        context = this;
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        // initAdapter runs before the null check below, so the row is set up even when the bean
        // did not parse.
        initAdapter();
        if (databean != null) {
            // The category picks the label text. Any other category keeps the layout's default
            // text, and the list row at convert reads this label back.
            if (databean.getCategory().equals("LNLNK1")) {
                tvLocation.setText("左键");
            } else if (databean.getCategory().equals("LNLNK2")) {
                tvLocation.setText("中键");
            } else if (databean.getCategory().equals("LNLNK3")) {
                tvLocation.setText("右键");
            }

            tvName.setText(databean.getDevName());
            GlideImgManager.loadImage(context, databean.getIcon(), ivImage);
            // deviceDateBean is assigned after the adapter is created; this works because
            // RecyclerView binds rows on a later layout pass, not during setAdapter.
            deviceDateBean = MeshWebData.getInstance().getSingleDevice(databean.getPuid());
        }
    }

    private void initAdapter() {
        mDatas.add("");
        deviceAdapter = new CommonRecyclerViewAdapter<String>(context, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_device_name, deviceDateBean.getDevName());
                holder.setText(R.id.tv_device_tag, deviceDateBean.getRoomName());
                // The third line combines the key label and the device number, so label "中键" and
                // devNo "X" give "中键|X".
                holder.setText(R.id.tv_device_mac, tvLocation.getText().toString() + "|" + deviceDateBean.getDevNo());
                holder.setImage(R.id.iv_device_icon, deviceDateBean.getIcon());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_shortcut_keydevice;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rlvDevice.setLayoutManager(manager);
        rlvDevice.addItemDecoration(new DividerItemDecoration(context, 1, UIUtils.dip2px(8)));
        rlvDevice.setAdapter(deviceAdapter);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设置");
        // Sends these clicks to onViewClick. ltLocation has no case there, so tapping it only
        // reaches the super handler.
        ViewUtils.setOnClickListeners(this, ltName, ltLocation, ltImage, btComplete);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_name:
                Intent nameIntent = new Intent();
                nameIntent.setClass(context, EditorRoomNameActivity.class);
                nameIntent.putExtra("name", databean.getDevName());
                nameIntent.putExtra("key", 3);
                UIUtils.startActivityForResult(nameIntent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_image:
                Intent intent = new Intent(context, SelectLightDeviceActivity.class);
                // The picker gets both the device's own icon as a default and the key's current
                // icon.
                intent.putExtra("defaulticon", deviceDateBean.getIcon());
                intent.putExtra("icon", databean.getIcon());
                UIUtils.startActivityForResult(intent, REQUEST_CODE_DEVICE);
                break;
            case R.id.bt_complete:
                deleteDevice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen leaves the bean and the views unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEVICE) {
                String icon = data.getStringExtra("icon");
                databean.setIcon(icon);
                GlideImgManager.loadImage(context, icon, ivImage);
                // The local bean is updated before the server call. If the request fails, onfailed
                // only shows a toast, so the local edit stays.
                resetDevice();
            } else if (requestCode == REQUEST_CODE_NAME) {//设置设备名
                String name = data.getStringExtra("name");
                databean.setDevName(name);
                tvName.setText(databean.getDevName());
                resetDevice();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses also pass through back(), so the edited bean is returned before default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetDevice() {
        // Fields go to the server as a JSON string map. Numeric values are joined with "" to turn
        // them into strings.
        Map<String, String> map = new HashMap<>();
        map.put("devTag", databean.getDevTag());
        map.put("devNo", databean.getDevNo());
        map.put("id", databean.getId() + "");
        map.put("devName", databean.getDevName());
        map.put("roomId", databean.getRoomId() + "");
        map.put("roomName", databean.getRoomName() + "");
        map.put("icon", databean.getIcon() + "");
        map.put("homeId", databean.getHomeId() + "");
        myPresenter.resetDevice(JsonUtils.parseBeantojson(map));
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int requestType, Object object) {
        switch (requestType) {
            case HttpConstants.CODE_RESETDEVICE:
                UIUtils.showToast(UIUtils.getString(context, R.string.editorsuccess));
                JsonUtils.parseBeantojson(databean);
                // A sticky Boolean true reaches Boolean subscribers even if they register after
                // this post.
                EventBus.getDefault().postSticky(true);
                break;
            case HttpConstants.CODE_DELETEDEVICE:
                UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
                // The sticky delete event carries category, devNo and id so that listeners can
                // find the removed key.
                DeleteDeviceDateBean deleteDeviceDateBean = new DeleteDeviceDateBean();
                deleteDeviceDateBean.setCategory(databean.getCategory());
                deleteDeviceDateBean.setDevNo(databean.getDevNo());
                deleteDeviceDateBean.setId(databean.getId());
                EventBus.getDefault().postSticky(deleteDeviceDateBean);
                Intent intent = new Intent();
                // The "delete" flag tells SwitchShortCutKeyActivity to finish as well.
                intent.putExtra("delete", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    public void onfailed(int requestType, String message) {
        // Any failed request only shows the server message; neither the bean nor the views are
        // rolled back.
        UIUtils.showToast(message);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
