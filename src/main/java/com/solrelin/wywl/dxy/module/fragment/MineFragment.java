/*
 * Shows the user's nickname, phone and avatar on a profile tab, and offers update-check, help,
 * HTTP-cache clearing and profile-editing actions. Profile data comes first from a JSON string
 * cached under "userinfo" in SPutils. If that string is empty, or the profile has no role type,
 * the HomeDataPresenter fetches it instead, and onSuccess writes the result back to the cache
 * before setUserMessage fills the views. initData also creates the UpdateAppManager that the
 * update row's click handler reuses. A fresh fetch happens on a RESULT_OK return from the profile
 * screen, or when the tab becomes visible with an empty phone label.
 */
package com.solrelin.wywl.dxy.module.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.AppVersion;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagemine.AboutCompanyActivity;
import com.solrelin.wywl.dxy.module.pagemine.PersonActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.AppUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.UpdateAppManager;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{
    private static final int REQUEST_CODE_HOMENAME = 103;
    /**
     * Request code for the profile screen; onActivityResult matches on it to decide when to
     * refetch user info.
     */
    private static final int REQUEST_CODE_PERSON = 102;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.lt_update)
    LinearLayout ltUpdate;
    @BindView(R.id.lt_help)
    LinearLayout ltHelp;
    @BindView(R.id.lt_cache)
    LinearLayout lt_cache;
    @BindView(R.id.rt_mine)
    ConstraintLayout rtMine;

    /**
     * Last known user profile, taken from the cache or from the presenter. It stays null until one
     * arrives, and while it is null the profile row does not open.
     */
    private UserInfoBean userInfoBean;

    /**
     * Created in initData and reused by the update row's click handler.
     */
    private UpdateAppManager updateAppManager;

    /**
     * Deletes depth-first, children before parents, because File.delete() removes a directory only
     * once it is empty. listFiles() returns null for a plain file or an unreadable or missing
     * path, which ends the recursion there. Delete results are not checked, so anything that
     * cannot be removed simply stays.
     */
    private void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private void setUserMessage(){
        // isAdded() ensures getResources() and getActivity() have an attached activity to use. If
        // no profile has arrived yet, the views keep their current content.
        if (isAdded()&&userInfoBean != null){
            // A null or empty nickname shows a localized placeholder string rather than a blank
            // label.
            if (TextUtils.isEmpty(userInfoBean.getData().getNickname())){
                tvNickname.setText(getResources().getString(R.string.nonickname));
            }else {
                tvNickname.setText(userInfoBean.getData().getNickname());
            }

            tvPhone.setText(userInfoBean.getData().getPhone());
            GlideImgManager.loadCircleImage(getActivity(), userInfoBean.getData().getImgurl(), ivHead, R.mipmap.icon_head_images);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // TextUtils.isEmpty treats a missing key's null the same as an empty string, and both lead
        // to a network fetch.
        String userinfo = SPutils.get("userinfo");
        if (TextUtils.isEmpty(userinfo)){
            myPresenter.userInfo();
        }else {
            userInfoBean = JsonUtils.parseJsonToBean(userinfo, UserInfoBean.class);
            // A cached profile without a role type is treated as incomplete and fetched again
            // rather than shown; onSuccess then overwrites the cache.
            if (TextUtils.isEmpty(userInfoBean.getData().getRoletype())){
                myPresenter.userInfo();
            }else {
                setUserMessage();
            }
        }

        updateAppManager = new UpdateAppManager(getActivity());
        // This first call passes true and the version label, whereas the update row passes false
        // and null.
        updateAppManager.getUpdateMsg("MineFragment",true,tvVersion);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_content;
    }
    @Override
    protected void initView() {
        // Copies stored home and owner ids into the process-wide ConstantData fields when the view
        // is set up.
        ConstantData.HOOMID = SPutils.getInt("homeid2");
        ConstantData.OWNERID = SPutils.getInt("ownerid ");
        ViewUtils.setOnClickListeners(this, ltUpdate,ltHelp,rtMine, lt_cache);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.lt_update:
                updateAppManager.getUpdateMsg("MineFragment",false,null);
                break;
            case R.id.lt_help:
                UIUtils.startActivity(AboutCompanyActivity.class);
                break;
            case R.id.lt_cache:
                // Only the http subdirectory of the app cache directory is cleared, for example
                // <cacheDir>/http, including that directory itself; other cache contents stay.
                String cachePath = UIUtils.getContext().getApplicationContext().getCacheDir()
                        + "/http";
                File httpFile = new File(cachePath);
                deleteRecursively(httpFile);
                break;
            case R.id.rt_mine:
                Intent perintent = new Intent(getActivity(), PersonActivity.class);
                LogUtils.e("new Intent(getActivity(), PersonActivity.class)");
                // The profile screen opens only after user info has loaded; before that, a tap
                // only writes the log line.
                if (userInfoBean != null) {
                    startActivityForResult(perintent,REQUEST_CODE_PERSON);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the profile screen triggers a refetch, so that edits made
        // there appear here.
        if (getActivity().RESULT_OK == resultCode && requestCode == REQUEST_CODE_PERSON) {
            myPresenter.userInfo();
        }
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onSuccess(int requestCode, Object t) {
        // 32: user info loaded, 52: version check result
        if (requestCode == HttpConstants.CODE_USERINFO){
            // Caches the whole profile as JSON and its id as a string, so the next initData can
            // skip the network call.
            userInfoBean = (UserInfoBean) t;
            SPutils.put("userinfo",JsonUtils.parseBeantojson(userInfoBean));
            SPutils.put("userid", "" + userInfoBean.getData().getId());
            setUserMessage();

        }else if (requestCode == 52){
            AppVersion version = (AppVersion) t;
            Log.d("versionCodeApp =====",""+AppUtils.getVersionCode(getContext()));
            Log.d("versionCode =====",""+(version.getData() == null ? null : version.getData().getVersionNum()));
            if (version.getData()!=null&&version.getData().getVersionNum() > AppUtils.getVersionCode(getContext())){
                // Uses a new UpdateAppManager here rather than the instance created in initData.
                new UpdateAppManager(getActivity()).getUpdateMsg("MineFragment", false, null);
            }else {
                UIUtils.showToast(UIUtils.getString(getActivity(),R.string.nowisnewversion));
            }
        }
    }

    @Override
    public void onfailed(int requestCode, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tvPhone is null before the views are bound, so no fetch happens until then. Once bound,
        // an empty phone label is taken to mean no profile has been shown yet.
        if (isVisibleToUser && tvPhone!=null && TextUtils.isEmpty(tvPhone.getText().toString())){
            myPresenter.userInfo();
        }
    }
}
