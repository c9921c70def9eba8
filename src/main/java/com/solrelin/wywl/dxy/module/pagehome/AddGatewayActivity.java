/*
 * Shows a gateway device found by a search and lets the user open it or add it to the current
 * home. initData parses the "data" extra into a GatewaySeek.DataBean. It picks one of four display
 * states from isMine, from comparing getHomeId with ConstantData.HOOMID, and from isOwned. That
 * same bean later decides what the tvDelete button does: it opens a gateway or detail screen, or
 * it sends an add request through HomeDataPresenter. The add result comes back in onSuccess or
 * onfailed. A name edited in EditorRoomNameActivity returns through onActivityResult and is
 * written into the bean, so a later add request sends it.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增网关设备
 */

public class AddGatewayActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * onActivityResult matches this code to take back the edited name.
     */
    private static final int REQUEST_CODE_NAME = 130;//名称

    /**
     * Set only when the "data" extra is non-empty. Otherwise it stays null, and tapping tvDelete
     * does nothing.
     */
    private GatewaySeek.DataBean gatewaySeek;
    /**
     * Comes from the intent. It picks the screen opened for an owned device and is passed on after
     * a successful add.
     */
    private String category;//设备类型
    /**
     * Filled only when the bean has a version object. Otherwise tvVersion is given null text.
     */
    private String oldVersion;//旧版本号
    /**
     * Comes from the intent extra, not from the bean. It is forwarded unchanged to the gateway
     * screens.
     */
    private String devno;

    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.iv_gateway)
    ImageView ivGateway;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_gujian)
    LinearLayout ltGujian;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_pname)
    TextView tvPname;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.tv_shengji)
    TextView tvVersion;
    @BindView(R.id.tv_descripe)
    TextView tvDescripe;
    @BindView(R.id.tv_homename)
    TextView tvHomename;
    @BindView(R.id.iv_setname)
    ImageView ivSetname;
    @BindView(R.id.lt_w3)
    LinearLayout ltW3;
    @BindView(R.id.lt_yjsz)
    LinearLayout ltYjsz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_receivegateway;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.add_gateway));
        // These are the three views that onViewClick handles.
        ViewUtils.setOnClickListeners(this, ltName, tvCopy, tvDelete);

        // Both rows stay hidden in every state; nothing on this screen shows them again.
        ltW3.setVisibility(View.GONE);
        ltYjsz.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        String json = getIntent().getStringExtra("data");
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");

        // Both labels start visible. Each branch below hides whichever one its state does not use.
        tvDescripe.setVisibility(View.VISIBLE);
        tvHomename.setVisibility(View.VISIBLE);
        // With a missing or empty extra none of this runs, so the layout defaults stay on screen.
        if (!TextUtils.isEmpty(json)) {
            gatewaySeek = JsonUtils.parseJsonToBean(json, GatewaySeek.DataBean.class);
            // The four states are: mine in this home (button "查看", name locked); mine in another
            // home (home name shown, button hidden); someone else's and bound (bound phone in
            // orange, button hidden); and unbound (button "添加", name editable).
            if (gatewaySeek.isMine()) {
                if (gatewaySeek.getHomeId() == ConstantData.HOOMID) {//如果是本家庭的设备
                    tvDescripe.setText("该设备您已添加过了");
                    tvDescripe.setTextColor(getResources().getColor(R.color.text_gray9));
                    tvHomename.setVisibility(View.GONE);
                    tvDelete.setBackgroundResource(R.drawable.button_themcolor);
                    tvDelete.setText("查看");
                    tvDelete.setTextColor(getResources().getColor(R.color.white));

                    // Locking the name row keeps the rename screen from opening for a device that
                    // is already added.
                    ivSetname.setVisibility(View.GONE);
                    ltName.setEnabled(false);
                } else {//如果是其他家庭
                    tvDescripe.setText("该设备已添加至");
                    tvDescripe.setTextColor(getResources().getColor(R.color.text_gray9));
                    tvHomename.setVisibility(View.VISIBLE);
                    tvHomename.setText(gatewaySeek.getHomeName());

                    tvDelete.setVisibility(View.GONE);
                    ivSetname.setVisibility(View.GONE);
                    ltName.setEnabled(false);
                }

            } else {//如果是他人设备
                if (gatewaySeek.isOwned()) {//被绑定
                    tvDescripe.setText("该设备已被" + gatewaySeek.getBindPhone() + "绑定使用");
                    tvDescripe.setTextColor(getResources().getColor(R.color.oriange));

                    tvHomename.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    ivSetname.setVisibility(View.GONE);
                    ltName.setEnabled(false);
                } else {//未绑定
                    // Only this state leaves ltName enabled and ivSetname visible, so the name can
                    // be changed before adding.
                    tvHomename.setVisibility(View.GONE);
                    tvDescripe.setVisibility(View.GONE);
                    tvDelete.setBackgroundResource(R.drawable.button_themcolor);
                    tvDelete.setText("添加");
                    tvDelete.setTextColor(getResources().getColor(R.color.white));
                }

            }

            if (gatewaySeek != null) {

                // Without a version object, both oldVersion and the IP text stay unset.
                if (gatewaySeek.getVersion() != null) {
                    oldVersion = gatewaySeek.getVersion().getVersion();//旧版本号
                    tvIp.setText(gatewaySeek.getVersion().getIp());

                }
                tvDevno.setText(gatewaySeek.getDevNo());
                tvPname.setText(gatewaySeek.getMarketCode());
                tvVersion.setText(oldVersion);

                // Replaces the generic title set in initView with the device's own name.
                titleBar.titleMiddle.setText(gatewaySeek.getDevName());
                tvName.setText(gatewaySeek.getDevName());

                GlideImgManager.loadImage(this, gatewaySeek.getIcon(), ivGateway);
            }
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.lt_name://名称
                // Sends the current name and key 1. The edited name comes back under "name" with
                // REQUEST_CODE_NAME.
                Intent intent = new Intent(this, EditorRoomNameActivity.class);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 1);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            // Copies the text shown in tvDevno, which is the bean's devNo, not the devno extra.
            case R.id.tv_copy://复制sn
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tvDevno.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                UIUtils.showToast("已复制到粘贴板");
                break;

            case R.id.tv_delete://查看或添加设备
                // Without a parsed bean no state was chosen, so the tap is ignored.
                if (gatewaySeek == null) {
                    break;
                }
                // tvDelete is hidden in the other-home and bound states. So this branch is reached
                // for a device in this home, and the else branch for an unbound device.
                if (gatewaySeek.isMine()) {//如果是我的设备;
                    Intent intent1 = new Intent();
                    // Categories G4S, GW1 and GW3 open GatewayActivity. Any other category opens
                    // GatewayDetailActivity. Both get this screen's category and devno extras.
                    if (category.equals("G4S")
                            || category.equals("GW1")
                            || category.equals("GW3")) {//如果是网关类型
                        intent1.setClass(this, GatewayActivity.class);

                    } else {
                        intent1.setClass(this, GatewayDetailActivity.class);
                    }
                    intent1.putExtra("category", category);
                    intent1.putExtra("devno", devno);
                    UIUtils.startActivity(intent1);

                } else {//添加网关设备
                    // The request sends the current home id plus the bean's icon, category and
                    // devNo, and places the device in the default room.
                    Map<String, String> bean = new HashMap<>();
                    bean.put("homeId", ConstantData.HOOMID + "");
                    bean.put("icon", gatewaySeek.getIcon());
                    bean.put("category", gatewaySeek.getCategory());
                    bean.put("devNo", gatewaySeek.getDevNo());

                    // An empty or null devName falls back to getCategoryName().
                    if (!TextUtils.isEmpty(gatewaySeek.getDevName())) {
                        bean.put("devName", gatewaySeek.getDevName());

                    } else {
                        bean.put("devName", gatewaySeek.getCategoryName());
                    }
                    bean.put("roomId", ConstantData.DefaultRoomid + "");
                    bean.put("roomName", UIUtils.getString(this, R.string.default_name));
                    myPresenter.addgateways(bean);

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled rename leaves both the bean and tvName unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_NAME:
                    // Updating the bean matters because the add request reads getDevName(), so a
                    // renamed device is added under its new name.
                    if (gatewaySeek != null) {
                        gatewaySeek.setDevName(data.getStringExtra("name"));
                    }
                    tvName.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object t) {

        // Results for any other request code are ignored.
        if (requestCode == HttpConstants.CODE_ADDGATEWAYS) {
            UIUtils.showToast("添加成功");
            // Opens the gateway screen with this screen's category and devno extras, then finishes
            // so Back does not return to the add screen.
            StartActivityUtils.startGatewayActivity(this, category, devno);

            AddGatewayActivity.this.finish();
        }

    }

    @Override
    public void onfailed(int requestCode, String t) {
        // Every failure just shows the message passed in.
        UIUtils.showToast(t);
    }

    @Override
    public void showLoading() {
        // Shows the "adding" dialog while the presenter's request is running.
        showLoaddialog(UIUtils.getString(this, R.string.adding));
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
