/*
 * Shows one room from the JSON in the "data" extra. It lets the user rename the room through
 * AddRoomActivity, or delete it through the presenter after a confirmation dialog. dataBean is the
 * state both actions share; each action refuses to run when dataBean is null or when it is the
 * default room. A result code of 1 from the edit screen closes this screen after a short delay,
 * and a successful delete closes it at once.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

public class EditorRoomActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lt_name)
    LinearLayout ltName;

    /**
     * Stays null when the "data" extra is missing or empty; both click paths check for that.
     */
    private MyRooms.DataBean dataBean;
    private Context context;

    private SignDialog signDialog;
    private boolean haseditor = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_editorroom;
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        // When the extra is empty, no parse happens and the title and name views are left as they
        // are.
        if (!TextUtils.isEmpty(data)) {
            dataBean = JsonUtils.parseJsonToBean(data, MyRooms.DataBean.class);
            titleBar.titleMiddle.setText(dataBean.getRoomName());
            tvName.setText(dataBean.getRoomName());
        }
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText("");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.delete));
        titleBar.titleRight.setTextColor(getColor(R.color.delete_red));

        // A "position" extra of 0, or no extra at all, hides the delete action.
        if (getIntent().getIntExtra("position", 0) == 0) {
            titleBar.titleRight.setVisibility(View.GONE);
        }

        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    ToastUtils.showShort("数据异常");
                    return;
                }

                // The default room is refused before any dialog is shown.
                if (dataBean.getId() == ConstantData.DefaultRoomid) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.defaultroom_cannotdelete));
                    return;
                }

                // Kept in a field so both button handlers can dismiss the dialog they belong to.
                signDialog = new SignDialog.Builder(EditorRoomActivity.this)
                        .setContentText(UIUtils.getString(context, R.string.deleteroom_canlostpeoplemessage))
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The room id is sent as a string. The result arrives in onSuccess
                                // under CODE_DELETEROOM, or in onfailed.
                                signDialog.dismiss();
                                myPresenter.deleteRoom(dataBean.getId() + "");
                            }
                        }).create();
                signDialog.show();
            }
        });

        ViewUtils.setOnClickListeners(this, ltName);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.lt_name:
                if (dataBean == null) {
                    ToastUtils.showShort("数据异常");
                    return;
                }

                if (dataBean.getId() == ConstantData.DefaultRoomid) {
                    UIUtils.showToast("“默认”房间不能编辑");
                    return;
                }

                // The room is passed as JSON and started with request code 1; onActivityResult
                // reacts to the result code only.
                Intent intent = new Intent(this, AddRoomActivity.class);
                intent.putExtra("data", GsonUtil.getString(dataBean));
                UIUtils.startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 closes this screen after 500 ms, posted on the main looper. Any other
        // result code leaves it open.
        if (resultCode == 1) {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onSuccess(int flag, Object obj) {
        // Only the delete reply is handled; it shows a completion toast and closes the screen.
        if (flag == HttpConstants.CODE_DELETEROOM) {
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
            finish();
        }
    }

    @Override
    public void onfailed(int flag, String obj) {
        // A failure only shows the message, and the room stays on screen.
        UIUtils.showToast(obj);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
