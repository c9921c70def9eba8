/*
 * Shows a device that has just been added, read from the JSON in the json extra, and lets the user
 * rename it or change its class, icon and room before saving. Each edit opens another screen for a
 * result, and onActivityResult copies the answer into the shared databean. Saving fills blank
 * fields, serializes the bean and sends it through the presenter's resetDevice. A successful save,
 * the hardware back key and the title back button all set the refresh flag in SPutils before
 * leaving. Categories G1 and G4 hide the class and room rows, lock the name row and skip the save,
 * going to DeviceManageActivity instead.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

/**
 * 配置成功界面
 */

public class CompleteActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @Override
    public void showLoading() {
        // The presenter's loading calls show and hide the base class dialog while a save request
        // runs.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @BindView(R.id.lt_devicename)
    LinearLayout ltDevicename;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_deviceclass)
    LinearLayout ltDeviceclass;
    @BindView(R.id.lt_deviceroom)
    LinearLayout ltDeviceroom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.iv_device)
    ImageView ivDevice;

    /**
     * Raw JSON from the json extra; databean stays null when it is empty, and the click handlers
     * check for that.
     */
    private String jsondata;
    private AddDeviceSuccess.DataBean databean;
    /**
     * Request codes for the name, class and room screens, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_NAME = 130;
    private static final int REQUEST_CODE_ICON = 131;
    private static final int REQUEST_CODE_ROOM = 132;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adddevice_complete;
    }

    @Override
    protected void initData() {

        jsondata = getIntent().getStringExtra("json");

        LogUtils.d("jsondata="+jsondata);

        if (!TextUtils.isEmpty(jsondata)) {
            databean = JsonUtils.parseJsonToBean(jsondata, AddDeviceSuccess.DataBean.class);
            // The room is set to the default room whatever the JSON held, while the room name is
            // left as parsed.
            databean.setRoomId(ConstantData.DefaultRoomid);

            // An empty device name falls back to the category name.
            if (TextUtils.isEmpty(databean.getDevName())) {
                tvName.setText(databean.getCategoryName());
            } else {
                tvName.setText(databean.getDevName());
            }
            GlideImgManager.loadImage(CompleteActivity.this, databean.getIcon(), ivDevice);
            // For G1 and G4 the class and room rows vanish, and the name row stops reacting and
            // loses its compound drawables.
            if ("G1".equals(databean.getCategory()) || "G4".equals(databean.getCategory())) {
                ltDeviceclass.setVisibility(View.GONE);
                ltDeviceroom.setVisibility(View.GONE);
                ltDevicename.setEnabled(false);
                tvName.setCompoundDrawables(null, null, null, null);

            }

        }

    }

    @Override
    protected void initView() {
        // The next button stays hidden; saving goes through the right title word, which shares its
        // case in onViewClick.
        tvNext.setVisibility(View.GONE);
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.addsuccess));
        titleBar.titleBack.setVisibility(View.VISIBLE);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(CompleteActivity.this, R.string.save));
        ViewUtils.setOnClickListeners(this, tvNext, ltDevicename, ltDeviceclass, ltDeviceroom);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button sets the refresh flag. For G1 and G4 it also sets
                // FindGatewayFragment.REFRESG and simply closes, while other devices return to
                // MainActivity.
                SPutils.put("refresh", "refresh");
                if (databean != null && ("G1".equals(databean.getCategory()) || "G4".equals(databean.getCategory()))) {
                    FindGatewayFragment.REFRESG = true;
                } else {
                    UIUtils.startActivity(MainActivity.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_next:
            case R.id.title_right:
                // With no bean or a G1/G4 device nothing is saved here, and the device list opens
                // instead.
                if (databean == null || "G1".equals(databean.getCategory())||"G4".equals(databean.getCategory())) {
                    UIUtils.startActivity(DeviceManageActivity.class);
                    finish();
                } else {
                    // Blanks are filled before sending: a missing room name becomes the default
                    // name, a missing device name the category name, and a missing category the
                    // gateway category. A bean with an empty devName and categoryName Lamp is
                    // therefore saved as Lamp.
                    if (TextUtils.isEmpty(databean.getRoomName())) {
                        databean.setRoomName(UIUtils.getString(R.string.default_name));
                    }
                    if (TextUtils.isEmpty(databean.getDevName())) {
                        databean.setDevName(databean.getCategoryName());

                    }
                    if (TextUtils.isEmpty(databean.getCategory())) {
                        databean.setCategory(databean.getGatewayCategory());
                    }
                    // The whole bean goes as JSON, and the reply arrives in onSuccess.
                    myPresenter.resetDevice(JsonUtils.parseBeantojson(databean));
                }


                break;
            case R.id.lt_devicename:
                intent = new Intent(this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 2);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.lt_deviceclass:
                // TU_-prefixed and APAD categories, and a device without a category, cannot change class.
                if (databean != null && databean.getCategory() != null && !databean.getCategory().startsWith("TU_") && !databean.getCategory().equals("APAD")) {
                    intent = new Intent(this, SelectDeviceClassActivity.class);
                    intent.putExtra("icon", databean.getIcon());
                    intent.putExtra("category", databean.getCategory());
                    intent.putExtra("protoInfo", databean.getProtoInfo());
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_ICON);
                }
                break;
            case R.id.lt_deviceroom:
                if (databean != null) {
                    intent = new Intent(this, SelectRoomsActivity.class);
                    intent.putExtra("roomId", databean.getRoomId());
                    UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results change anything; cancelled sub-screens leave the bean as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                // The name label is updated even when no bean was parsed.
                if (databean != null) {
                    databean.setDevName(data.getStringExtra("name"));
                }
                tvName.setText(data.getStringExtra("name"));
            } else if (requestCode == REQUEST_CODE_ROOM) {
                databean.setRoomName(data.getStringExtra("roomName"));
                // A result without roomId sets the room to 0.
                databean.setRoomId(data.getIntExtra("roomId", 0));
                tvRoom.setText(data.getStringExtra("roomName"));
            } else if (requestCode == REQUEST_CODE_ICON) {
                // The class screen returns icon and devTag, and the new icon is loaded at once.
                databean.setIcon(data.getStringExtra("icon"));
                databean.setDevTag(data.getStringExtra("devTag"));
                GlideImgManager.loadImage(this, databean.getIcon(), ivDevice);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press is taken, not key repeats. Unlike the title back button, it sets
        // the refresh flag and opens MainActivity for every category, G1 and G4 included.
        // Returning false leaves the event unconsumed after finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SPutils.put("refresh", "refresh");
            UIUtils.startActivity(MainActivity.class);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        // Only the save reply acts: the refresh flag is set and the main screen replaces this one.
        if (requestCode == HttpConstants.CODE_RESETDEVICE) {
            SPutils.put("refresh", "refresh");
            UIUtils.startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onfailed(int requestcode, String errorMessage) {
        // Any failed request shows its message as a toast.
        UIUtils.showToast(errorMessage);

    }
}
