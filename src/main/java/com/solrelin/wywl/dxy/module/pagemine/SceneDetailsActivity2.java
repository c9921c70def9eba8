/*
 * Shows the details of one scene item, which arrives as a JSON string in the launching intent, in
 * a read-only screen. initView parses that JSON into dataBean and sets the title bar, and initData
 * copies the bean's fields into the bound text views, so initView has to run before initData. The
 * HomeDataPresenter is created, but every view callback is empty, so any result it reports is
 * ignored.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SceneRecyclerAdapterBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

public class SceneDetailsActivity2 extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.invitationId1)
    TextView invitationId1;
    @BindView(R.id.areapath1)
    TextView areapath1;
    @BindView(R.id.homename1)
    TextView homename1;
    @BindView(R.id.homeroom1)
    TextView homeroom1;
    @BindView(R.id.datetime1)
    TextView datetime1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invitationId)
    TextView invitationId;
    @BindView(R.id.areapath)
    TextView areapath;
    @BindView(R.id.homename)
    TextView homename;
    @BindView(R.id.homeroom)
    TextView homeroom;
    @BindView(R.id.datetime)
    TextView datetime;

    /**
     * Holds the scene item parsed in initView. It stays null until then, and initData dereferences
     * it without a check.
     */
    private SceneRecyclerAdapterBean.DataDTO dataBean;

    private String intentActivity;


    private String clientType;
    private String clientInfo;
    private String clientIP;
    private String dateTimes;
    private String loginType;

    private String userName;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_details3;
    }

    @Override
    protected void initData() {

        title.setText(dataBean.getTitle());
        // The invitation-id view shows the value stored under "phone" in SPutils, not a field of
        // the scene item.
        invitationId.setText(SPutils.get("phone"));
        areapath.setText(dataBean.getAreapath());
        homename.setText(dataBean.getHomename());
        // The homeroom view shows the item's content field, not a room field.
        homeroom.setText(dataBean.getContent());
        // dateTimes comes from the separate "dateTime" intent extra, not from the parsed bean.
        datetime.setText(dateTimes);

    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The "data" extra must hold the JSON of a DataDTO, because the launcher serialises the
        // item and this line turns it back into an object.
        dataBean= JsonUtils.parseJsonToBean(intent.getStringExtra("data"), SceneRecyclerAdapterBean.DataDTO.class);
        dateTimes=intent.getStringExtra("dateTime");
        LogUtils.e("wwwwwwwwwwwww"+JsonUtils.parseBeantojson(dataBean));
        // titleBar is provided by the base activity, and its middle text shows the item's cname.
        titleBar.titleMiddle.setText(dataBean.getCname());

    }


    @Override
    public void onSuccess(int code, Object data) {

    }

    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        // The presenter is bound to this view, but onSuccess and onfailed do nothing, so no
        // request result changes the screen.
        return new HomeDataPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and it fills the @BindView fields through the
        // generated SceneDetailsActivity2_ViewBinding.
        ButterKnife.bind(this);
    }

}
