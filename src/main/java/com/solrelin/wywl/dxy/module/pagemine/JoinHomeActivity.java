/*
 * MVP screen with one action. initView wires the join button, and initData keeps the raw "data"
 * extra and shows its homename field when there is one. A tap hands that unchanged string to the
 * presenter. The presenter answers through onSuccess or onfailed, and showLoading and hideLoading
 * put the base class's loading dialog around the request.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入家庭: opened by the scanner screens with a scanned home QR code (JoinCodeActivity's, JSON with
 * "joinCode") in the "data" extra. Joining sends the whole code; on success the home list is told
 * to reload and the screen closes.
 */
public class JoinHomeActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    private TextView tvHomename;
    private Button btJoin;

    /**
     * The raw extra, kept so the request sends exactly the scanned text; it is null if the extra
     * was not supplied.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_joinhome;
    }

    @Override
    protected void initView() {
        tvHomename = findViewById(R.id.tv_homename);
        btJoin = findViewById(R.id.bt_join);
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.join_home));
        ViewUtils.setOnClickListeners(this, btJoin);
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        // When the field is missing or empty, the layout's own text stays in the home name view.
        String homename = JsonUtils.getFieldValue(data, "homename");
        if (!TextUtils.isEmpty(homename)) {
            tvHomename.setText(homename);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.bt_join) {
            // Sends whatever initData stored, even when no home name could be read from it.
            myPresenter.joinhome(data);
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        // The presenter is shared with other screens, so results carrying any other code are
        // ignored.
        if (code == HttpConstants.CODE_JOINHOME) {
            UIUtils.showToast(UIUtils.getString(this, R.string.join_home_done));
            // NewHome carries no fields; the event type alone is the signal.
            EventBus.getDefault().post(new NewHome());
            finish();
        }
    }

    @Override
    public void onfailed(int code, String message) {
        // The server message is shown as is, and the screen stays open so the user can try again.
        UIUtils.showToast(message);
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
    public AuthorizationPresenter initPresenter() {
        // Each screen creates its own presenter, with this activity as its view.
        return new AuthorizationPresenter(this);
    }
}
