/*
 * Lists the members of a home, each row labelled by role and, for members and managers, by access
 * expiry, and lets the user open a settings screen for anyone but themselves. The initial list
 * comes as JSON in the launching intent's "data" extra, and each onResume asks the presenter for
 * fresh home data, which onSuccess loads into the adapter. Clicking a row records its index in
 * removeposition and starts PeopleSettingActivity for a result. onActivityResult then uses that
 * index to drop the row or rename the member in place.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PeoplemanageActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>
        implements AuthorizationContract.View {
    /**
     * Request code sent with the settings screen launch; onActivityResult acts only on results
     * carrying it.
     */
    public static final int REQUEST_CODE=110;

    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.tv_myname)
    TextView tvMyname;
    @BindView(R.id.tv_myyaoqing)
    TextView tvMyyaoqing;
    private CommonAdapter<MyHomeBean.DataBean.MembersBean>adapter;
    /**
     * Backing list for the adapter; initView replaces it with the list parsed from the intent
     * extra when that extra is non-empty.
     */
    private List<MyHomeBean.DataBean.MembersBean>mDatas=new ArrayList<>();
    private void initAdapter() {
        adapter = new CommonAdapter<MyHomeBean.DataBean.MembersBean>(this, mDatas, R.layout.item_peoplemanage) {
            TextView tv_lable;
            ImageView iv_next;
            TextView tv_peopletime;
            @Override
            public void convert(ViewHolder holder, MyHomeBean.DataBean.MembersBean args, int position) {
                tv_lable=holder.getView(R.id.tv_lable);
                iv_next=holder.getView(R.id.iv_next);
                tv_peopletime=holder.getView(R.id.tv_peopletime);
                switch (args.getUserRole()){
                    case "admin":
                        tv_lable.setText("超级管理员");
                        tv_lable.setBackgroundResource(R.drawable.button_origin);
                        // Admin rows hide the arrow and the time line; the member and manager
                        // branches set both back to visible because a ListView row view can be
                        // reused for a different member.
                        iv_next.setVisibility(View.GONE);
                        holder.getView(R.id.tv_peopletime).setVisibility(View.GONE);
                        holder.setText(R.id.tv_commompeople,args.getUserPhone()+

                                "\t\t"+args.getUserName());
                        break;
                    case "member":
                        tv_lable.setText("普通成员");
                        tv_lable.setBackgroundResource(R.drawable.button_bluecolor);
                        iv_next.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_commompeople,args.getUserPhone()+

                                "\t\t"+args.getUserName());
                        // No effective time means access never expires, shown in grey.
                        if (TextUtils.isEmpty(args.getEffectiveTime())){
                            tv_peopletime.setVisibility(View.VISIBLE);
                            tv_peopletime.setTextColor(getResources().getColor(R.color.text_gray9));
                            tv_peopletime.setText("永久有效");
                        }else {
                            tv_peopletime.setVisibility(View.VISIBLE);
                            // Both times go through TimeUtil.getloneTime and are compared as
                            // numbers; a time strictly earlier than now is shown in red as
                            // expired, while one equal to or later than now shows the date
                            // followed by the due label in grey.
                            if (TimeUtil.getloneTime(args.getEffectiveTime())<TimeUtil.getloneTime(TimeUtil.getcurrentTime2())){
                                tv_peopletime.setTextColor(getResources().getColor(R.color.color_ff0101));
                                tv_peopletime.setText("已过期");
                            }else {
                                tv_peopletime.setText(args.getEffectiveTime()+" 到期");
                                tv_peopletime.setTextColor(getResources().getColor(R.color.text_gray9));
                            }
                        }
                        break;
                    case "manager":
                        tv_lable.setText("管理员");
                        tv_lable.setBackgroundResource(R.drawable.button_themcolor);
                        iv_next.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_commompeople,args.getUserPhone()+
                                "\t\t"+args.getUserName());
                        // Same expiry display as the member branch above.
                        if (TextUtils.isEmpty(args.getEffectiveTime())){
                            tv_peopletime.setVisibility(View.VISIBLE);
                            tv_peopletime.setTextColor(getResources().getColor(R.color.text_gray9));
                            tv_peopletime.setText("永久有效");
                        }else {
                            tv_peopletime.setVisibility(View.VISIBLE);
                            if (TimeUtil.getloneTime(args.getEffectiveTime())<TimeUtil.getloneTime(TimeUtil.getcurrentTime2())){
                                tv_peopletime.setTextColor(getResources().getColor(R.color.color_ff0101));
                                tv_peopletime.setText("已过期");
                            }else {
                                tv_peopletime.setText(args.getEffectiveTime()+" 到期");
                                tv_peopletime.setTextColor(getResources().getColor(R.color.text_gray9));
                            }
                        }
                        break;
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the check so onActivityResult knows which row the returned change
                // applies to.
                removeposition=position;
                // The stored user id is compared as a string, so the id is concatenated with ""
                // first; clicking your own row does nothing.
                if (!SPutils.get("userid").equals(adapter.getItem(position).getUserId()+"")){
                    Intent intent = new Intent(PeoplemanageActivity.this, PeopleSettingActivity.class);
                    // The selected member is passed as JSON under "data", the same key this screen
                    // reads its own initial list from.
                    intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));
                    UIUtils.startActivityForResult(intent,REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_peoplemanage;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.string_peoplewithlimit));
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add_black);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        tvMyyaoqing.setVisibility(View.GONE);
        // Optional JSON array of members; when it is absent or empty, mDatas stays the empty list
        // it was created as.
        final String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)){
            mDatas=(List)JsonUtils.parseJsonToList(data
                    ,new TypeToken<List<MyHomeBean.DataBean.MembersBean>>(){}.getType());
        }
        ViewUtils.setOnClickListeners(this,tvMyyaoqing);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            // The plus icon in the title bar opens the add-person screen.
            case R.id.title_image_right:
                UIUtils.startActivity(AddPersonActivity.class);
                break;
            case R.id.tv_myyaoqing:
                UIUtils.startActivity(MyInvitationPeopelActivity.class);
                break;
        }
    }
    /**
     * Index of the row last clicked, set in onItemClick and read in onActivityResult.
     */
    private int removeposition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode== RESULT_OK&&requestCode==REQUEST_CODE){
            // Result type 0, which is also the default when the extra is missing, removes the row;
            // type 1 replaces the member's name with the returned "name" extra and redraws.
            if (intent.getIntExtra("type",0)==0){
                adapter.removeListViewForOne(removeposition);
            }else if (intent.getIntExtra("type",0)==1){
                String name = intent.getStringExtra("name");
                mDatas.get(removeposition).setUserName(name);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after onActivityResult, so the server list
        // is refetched after each add or settings change.
        myPresenter.gethome(ConstantData.HOOMID);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(int what, Object object) {
        // Only the home data response is handled; reloadListView gets the members list and true,
        // and other response codes are ignored.
        if (what==HttpConstants.CODE_MYHOMEDATA){
            MyHomeBean myHomeBean= (MyHomeBean) object;
            adapter.reloadListView(myHomeBean.getData().getMembers(),true);
        }
    }

    @Override
    public void onfailed(int what, String msg) {

    }
}
