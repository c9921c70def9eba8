/*
 * Adds an infrared remote to the current home. The device number, name and image arrive as intent
 * extras. The user may replace the name and image by picking a device type in
 * SelectDeviceTypeActivity, and may choose a room in SelectRoomsActivity. Both results return
 * through onActivityResult into the roomId, devname and devimage fields. Saving sends these fields
 * as one JSON string through HomeDataPresenter. On success, the returned data is passed to
 * InfraredStudyActivity and this screen closes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AddInfraredData;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加红外遥控器
 */

public class AddInfraredActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Request codes that onActivityResult uses to tell the room result from the device-type
     * result.
     */
    private static final int REQUEST_CODE_ROOM = 132;//房间
    private static final int REQUEST_CODE_DEVTYPE = 133;//设备

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.tv_devroom)
    TextView tvDevroom;
    @BindView(R.id.lt_devtype)
    LinearLayout ltDevtype;
    @BindView(R.id.lt_room)
    LinearLayout ltRoom;

    /**
     * Holds this activity itself and is used as the Glide context.
     */
    private Context context;
    /**
     * Starts as ConstantData.DefaultRoomid. It becomes 0 only if a room result comes back without
     * a "roomId" extra.
     */
    private int roomId;
    private String devNo;
    private String devname;
    private String devimage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addinfrared;
    }

    @Override
    protected void initView() {
        context = this;

        titleBar.titleMiddle.setText("添加遥控器");
        // Turns on the title bar's right-hand "保存" view. Clicks on it are handled in onViewClick
        // under title_right.
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText("保存");
        ViewUtils.setOnClickListeners(this, ltDevtype, ltRoom);
    }

    @Override
    protected void initData() {
        // A room is preset so that saving works without the user picking one; the label shows "默认"
        // to match.
        roomId = ConstantData.DefaultRoomid;
        devNo = getIntent().getStringExtra("devno");
        devname = getIntent().getStringExtra("devname");
        devimage = getIntent().getStringExtra("devimage");
        tvDevname.setText(devname);

        tvDevroom.setText("默认");
        GlideImgManager.loadImage(context, devimage, ivImage);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // One intent is shared by both picker branches, which each set their own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.lt_devtype://设备类型
                intent.setClass(this, SelectDeviceTypeActivity.class);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_DEVTYPE);
                break;
            case R.id.lt_room://位置
                intent.setClass(this, SelectRoomsActivity.class);
                intent.putExtra("roomId", roomId);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_ROOM);
                break;
            case R.id.title_right://保存
                // A 0 roomId, for example from a room result that lacked the extra (getIntExtra
                // default 0), blocks saving with a toast.
                if (roomId != 0) {
                    Map<String, String> bean = new HashMap<>();
                    bean.put("devNo", devNo);
                    bean.put("icon", devimage);
                    bean.put("name", devname);
                    bean.put("roomId", roomId + "");
                    // Unlike the gateway add, this sends the map serialized to a JSON string.
                    myPresenter.addInfraredevice(JsonUtils.parseBeantojson(bean));

                } else {
                    UIUtils.showToast("请选择设备位置");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ROOM:
                    // roomId and its label change together, so the save request matches what is
                    // shown.
                    roomId = data.getIntExtra("roomId", 0);
                    tvDevroom.setText(data.getStringExtra("roomName"));
                    break;

                case REQUEST_CODE_DEVTYPE:
                    // Overwrites the name and image taken from the intent. The next save sends the
                    // picked type's values.
                    devname = data.getStringExtra("devname");
                    devimage = data.getStringExtra("devimage");

                    tvDevname.setText(devname);
                    GlideImgManager.loadImage(context, devimage, ivImage);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object t) {

        if (requestCode == HttpConstants.CODE_ADDINFIRARED) {
            // Assumes the presenter delivers an AddInfraredData for this request code.
            AddInfraredData addInfraredData = (AddInfraredData) t;
            Intent intent = new Intent(this, InfraredStudyActivity.class);
            // Passes the response data on as JSON in the "data" extra of the infrared study
            // screen.
            intent.putExtra("data", JsonUtils.parseBeantojson(addInfraredData.getData()));
            UIUtils.startActivity(intent);
            // Stores "refresh" under the key "refresh" through SPutils before the screen closes.
            SPutils.put("refresh", "refresh");
            finish();
        }

    }

    @Override
    public void onfailed(int requestCode, String t) {
        UIUtils.showToast(t);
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
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
