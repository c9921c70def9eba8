/*
 * Shows one gateway's settings and routes its actions. initData reads category and devno and
 * requests gatewayDetail. onSuccess stores the reply in databean, and showGateway fills the rows.
 * Until that reply arrives only the number is shown: rows that need databean stay hidden, and
 * upgrade, delete and replace check for null. Each click either opens another screen with extras
 * built from category, devno and databean, or calls the presenter to upgrade, to delete after a
 * confirm dialog, or to rename after EditorRoomNameActivity returns. Replies come back to
 * onSuccess by request code. For a rename or a delete it posts a sticky GatewayDetailEvent and
 * sets the result.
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

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.CanUpdate;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailEvent;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.GatewayUpdateUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 网关设置: the gateway's name (editable), icon, room, product, IP, number (copyable) and firmware
 * version with its upgrade; replacing the gateway and deleting it. Opened with the extras
 * "category" and "devno" (and, from some screens, "id"); the gateway is read with gatewayDetail.
 * The caller gets RESULT_OK with "name" after a rename, or with "delete" true after a delete.
 * Once the gateway is read, its 电力指纹 row opens DianLiZhiWenActivity with it, and a W3 gateway's
 * (GW3...) W3 row opens W3SettingActivity with its self-check templates. Rows of other kinds of
 * device (circuits, sockets, IoT card, signal, ...) stay hidden.
 */
public class GatewaySettingActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * This is the request code for the rename screen. onActivityResult acts only on results
     * carrying it.
     */
    private static final int REQUEST_CODE_NAME = 101;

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
    @BindView(R.id.tv_shengji)
    TextView tvShengji;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_pname)
    TextView tvPname;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_devno)
    TextView tvDevno;
    @BindView(R.id.view_frequency)
    View viewFrequency;
    @BindView(R.id.tv_upfrequency_time)
    TextView tvUpfrequencyTime;
    @BindView(R.id.lt_upfrequency_time)
    LinearLayout ltUpfrequencyTime;
    @BindView(R.id.tv_khnum)
    TextView tvKhnum;
    @BindView(R.id.iv_khsearch)
    ImageView ivKhsearch;
    @BindView(R.id.lt_wlwkh)
    LinearLayout ltWlwkh;
    @BindView(R.id.tv_xhqd)
    TextView tvXhqd;
    @BindView(R.id.iv_xhqd)
    ImageView ivXhqd;
    @BindView(R.id.lt_xhqd)
    LinearLayout ltXhqd;
    @BindView(R.id.lt_tcxq)
    LinearLayout ltTcxq;
    @BindView(R.id.lt_w3)
    LinearLayout ltW3;
    @BindView(R.id.lt_yjsz)
    LinearLayout ltYjsz;
    @BindView(R.id.dianlizhiwen)
    LinearLayout dianlizhiwen;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.top_dp)
    View topDp;
    @BindView(R.id.tv_khsearch)
    TextView tvKhsearch;
    @BindView(R.id.ll_gateway)
    LinearLayout llGateway;
    @BindView(R.id.ll_device_message)
    LinearLayout llDeviceMessage;
    @BindView(R.id.lt_gateway)
    LinearLayout ltGateway;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.lt_box)
    LinearLayout ltBox;
    @BindView(R.id.lt_socket)
    LinearLayout lt_socket;
    @BindView(R.id.ll_wifi_strength)
    LinearLayout llWifiStrength;
    @BindView(R.id.ll_wifi_replace)
    LinearLayout llWifiReplace;
    @BindView(R.id.view_wifi_strength)
    View viewWifiStrength;
    @BindView(R.id.view_wifi_replace)
    View viewWifiReplace;
    @BindView(R.id.tv_wifi_replace)
    TextView tv_wifi_replace;
    @BindView(R.id.iv__wifi_replace)
    ImageView iv__wifi_replace;
    @BindView(R.id.lt_matching)
    LinearLayout ltMatching;
    @BindView(R.id.tv_matching)
    TextView tvMatching;

    private String category;
    private String devno;
    private GatewayDetailBean.DataBean databean;
    private SignDialog signDialog;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.project_activity_gateway_setting;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.project_gateway_setting));
        // ltW3 and dianlizhiwen get listeners now but cannot be clicked until showGateway makes
        // them visible.
        ViewUtils.setOnClickListeners(this, ltName, tvCopy, tvDelete, tvUpgrade, llWifiReplace, dianlizhiwen, ltW3);
        // This hides every row the screen does not fill. showGateway later reveals only
        // dianlizhiwen and, for categories starting with "GW3", ltW3.
        for (View other : new View[]{viewFrequency, ltUpfrequencyTime, ltWlwkh, ltXhqd, ltTcxq, ltW3, ltYjsz,
                dianlizhiwen, ltBox, lt_socket, llWifiStrength, viewWifiStrength, ltMatching}) {
            other.setVisibility(View.GONE);
        }
        // The upgrade mark and button appear only after the detail reply, and only when a newer
        // version is known.
        tvNew.setVisibility(View.GONE);
        tvUpgrade.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        // The number is shown from the extra at once, then replaced by the reply's number in
        // showGateway.
        tvDevno.setText(devno);
        myPresenter.gatewayDetail(category, devno);
    }

    private void showGateway() {
        tvName.setText(databean.getDevName());
        // The market code is preferred, with the category name used when it is null or empty.
        tvPname.setText(!TextUtils.isEmpty(databean.getMarketCode()) ? databean.getMarketCode() : databean.getCategoryName());
        tvRoomname.setText(databean.getRoomName());
        tvDevno.setText(databean.getDevNo());
        GlideImgManager.loadImage(this, databean.getIcon(), ivGateway);
        String version = null;
        // Without version info the IP stays unset, and a null version is what hasNewVersion
        // receives.
        if (databean.getVersion() != null) {
            version = databean.getVersion().getVersion();
            tvIp.setText(databean.getVersion().getIp());
        }
        tvShengji.setText(version);
        dianlizhiwen.setVisibility(View.VISIBLE);
        ltW3.setVisibility(category.startsWith("GW3") ? View.VISIBLE : View.GONE);
        // A later version on the server shows the "new" mark and the upgrade button.
        boolean hasNew = GatewayUpdateUtils.hasNewVersion(version, databean.getNewVersion());
        tvNew.setVisibility(hasNew ? View.VISIBLE : View.GONE);
        tvUpgrade.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.lt_name:
                Intent intent = new Intent(this, EditorRoomNameActivity.class);
                // The current name is passed in for editing. The edited name returns as "name" in
                // onActivityResult.
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("key", 1);
                UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // This copies the shown number: the extra until the reply arrives, and the
                // gateway's own number after.
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvDevno.getText().toString()));
                UIUtils.showToast("已复制到粘贴板");
                break;
            case R.id.tv_upgrade:
                if (databean != null) {
                    // This asks to upgrade to the server's newest version. The reply under
                    // CODE_OTABEGINUPDATE says whether the upgrade started.
                    myPresenter.OTABeginUpdate(category, devno, databean.getNewVersion());
                }
                break;
            case R.id.ll_wifi_replace:
                Intent replace = new Intent(this, ReplacementProcessActivity.class);
                replace.putExtra("category", category);
                replace.putExtra("devno", devno);
                // The gateway's id is used once it has been read; before that the "id" extra is
                // used, which is null when the caller gave none.
                replace.putExtra("id", databean == null ? getIntent().getStringExtra("id") : databean.getId() + "");
                UIUtils.startActivity(replace);
                break;
            case R.id.dianlizhiwen:
                Intent fingerprint = new Intent(this, DianLiZhiWenActivity.class);
                // This screen takes the key "Category", capitalised, with the whole gateway as
                // JSON in "data".
                fingerprint.putExtra("Category", category);
                fingerprint.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivity(fingerprint);
                break;
            case R.id.lt_w3:
                Intent w3 = new Intent(this, W3SettingActivity.class);
                w3.putExtra("category", category);
                w3.putExtra("devno", devno);
                if (databean.getAbilities() != null) {
                    for (AbilitiesBean ability : databean.getAbilities()) {
                        // There is no break, so with several selfcheck abilities the last one's
                        // templates win. With none, both extras are absent.
                        if ("selfcheck".equals(ability.getAbilityIdentity())) {
                            w3.putExtra("payloadTemplate", ability.getPayloadTemplate());
                            w3.putExtra("topicTemplate", ability.getTopicTemplate());
                        }
                    }
                }
                UIUtils.startActivity(w3);
                break;
            case R.id.tv_delete:
                if (databean == null) {
                    return;
                }
                // The dialog is kept in a field so the button lambdas can dismiss it. The delete
                // request runs only from the right button.
                signDialog = new SignDialog.Builder(this)
                        .setContentText(UIUtils.getString(this, R.string.project_confirm_delete_gateway))
                        .setLeftOnClick(v -> signDialog.dismiss())
                        .setRightOnClick(v -> {
                            signDialog.dismiss();
                            myPresenter.deletegateway(databean.getId() + "");
                        }).create();
                signDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // databean must be loaded, because the rename request needs its id.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NAME && databean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("id", databean.getId() + "");
            // The rename is sent as a map of id and devName. The local name is updated at once,
            // but the label is redrawn only when the reply comes back.
            map.put("devName", data.getStringExtra("name"));
            myPresenter.resetgateways(map);
            databean.setDevName(data.getStringExtra("name"));
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == HttpConstants.CODE_GATEWAYDETAIL) {
            databean = ((GatewayDetailBean) result).getData();
            // A reply without data leaves the rows as initView and initData set them.
            if (databean != null) {
                showGateway();
            }
        } else if (requestCode == HttpConstants.CODE_ADDGATEWAYS) {
            // Renamed: the caller shows the new name.
            tvName.setText(databean.getDevName());
            UIUtils.showToast(UIUtils.getString(this, R.string.editorsuccess));
            // The event is sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
            Intent intent = new Intent();
            intent.putExtra("name", databean.getDevName());
            setResult(RESULT_OK, intent);
        } else if (requestCode == HttpConstants.CODE_DELETEGATEWAY) {
            EventBus.getDefault().postSticky(new GatewayDetailEvent(true));
            Intent intent = new Intent();
            intent.putExtra("delete", true);
            // The caller learns of the delete through "delete" being true.
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == HttpConstants.CODE_OTABEGINUPDATE) {
            CanUpdate canUpdate = (CanUpdate) result;
            // The upgrade counts as started only when data says canUpdate. The button is then
            // hidden so it cannot be pressed again.
            if (canUpdate.getData() != null && canUpdate.getData().isCanUpdate()) {
                UIUtils.showToast(UIUtils.getString(this, R.string.project_upgrade_started));
                tvUpgrade.setVisibility(View.GONE);
            } else {
                // Otherwise the message comes from data when data is present, and from the reply
                // itself when it is not.
                UIUtils.showToast(canUpdate.getData() == null ? canUpdate.getMsg() : canUpdate.getData().getMsg());
            }
        }
    }

    @Override
    public void onfailed(int requestCode, String errorMessage) {
        // A failure of any request only shows its message; nothing is retried or reset.
        UIUtils.showToast(errorMessage);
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
