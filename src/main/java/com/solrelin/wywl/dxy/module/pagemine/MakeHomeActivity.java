/*
 * Screen that takes a home name and sends it with the cached user id to the presenter's makehomes
 * request. When a CODE_MAKEHOME reply succeeds, it asks whether to switch to the new home. The
 * Save text in the title bar, set up in initView, starts the request from onViewClick. Results
 * come back through the AuthorizationContract.View callbacks onSuccess and onfailed. Both dialog
 * answers post a NewHome event on EventBus. Only the switch answer also stores the new home id
 * under "homeid2" and reopens MainActivity.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.bean.NewHomeBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MakeHomeActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Built fresh on each successful create. Both button listeners read this field to dismiss the
     * dialog, so it is assigned before show is called.
     */
    private SignDialog signDialog;
    @Override
    public void hideLoading() {
        hideLoaddialog();
    }


    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(MakeHomeActivity.this, R.string.new_home2));
        // The right-hand title text acts as the Save button that onViewClick reacts to.
        titleBar.titleRight.setText(UIUtils.getString(MakeHomeActivity.this,R.string.save));
        titleBar.titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Only the title bar's right view is handled here; other ids get only the base class
        // handling run by super.
        switch (view.getId()){
            case R.id.title_right:
                // An empty name shows a prompt toast and sends nothing. A name made only of spaces
                // is not empty to TextUtils, so it is sent as typed.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    UIUtils.showToast(UIUtils.getString(MakeHomeActivity.this,R.string.please_inputhomename));
                }else{
                    Map<String, String> map = new HashMap<String, String>();
                    // ownerId comes from the cached user id; homeimg is always sent as "0".
                    map.put("ownerId", SPutils.get("userid"));
                    map.put("homename", etName.getText().toString());
                    map.put("homeimg", "0");
                    // The reply arrives later in onSuccess or onfailed, told apart by urlCode.
                    myPresenter.makehomes(map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int urlCode, Object data) {
        // The presenter is shared by many requests, so any other url code is ignored here.
        if(urlCode == HttpConstants.CODE_MAKEHOME){
            NewHomeBean bean = ((NewHomeBean)data);
            // The dialog text uses the home name from the server's reply, not the text still in
            // etName.
            signDialog = new SignDialog.Builder(MakeHomeActivity.this)
                    .setContentText("家庭创建成功，是否切换至\"" + bean.getData().getHomename() + "\"")
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            signDialog.dismiss();
                            // Declining still tells subscribers that a home was created, then
                            // closes this screen.
                            EventBus.getDefault().post(new NewHome());
                            finish();
                        }
                    })
                    .setLeftText("不切换")
                    .setRightText("切换")
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            signDialog.dismiss();
                            // The id is saved before the event is posted and MainActivity is
                            // started, so code that reads homeid2 afterwards sees the new home.
                            SPutils.putInt("homeid2",bean.getData().getHomeId());
                            EventBus.getDefault().post(new NewHome());
                            Intent intent = new Intent(MakeHomeActivity.this, MainActivity.class);
                            // With CLEAR_TOP, an existing MainActivity in the task is reused and
                            // the activities above it, this screen included, are removed instead
                            // of a second copy being stacked.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            UIUtils.startActivity(intent);
                        }
                    })
                    .create();
            signDialog.show();
        }
    }

    @Override
    public void onfailed(int urlCode, String message) {
        // Any failure, whatever its url code, is shown as a toast with the message from the
        // presenter.
        UIUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_makehome;
    }


}
