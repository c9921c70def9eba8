/*
 * Lets the user choose which scenes or linkages a home member may see and control, and saves that
 * choice. The "type" extra selects which kind. initData requests the member's current permissions,
 * and onSuccess loads the returned groups into a checkbox list and sets an "all" checkbox. Row
 * clicks toggle one group and recompute "all", while clicking "all" sets every row. The title-bar
 * save button sends a SetPermission as JSON, and a save success closes the screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.MemberPermissionData;
import com.solrelin.wywl.dxy.bean.SetPermission;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneLimitsActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter>implements AuthorizationContract.View {
    /**
     * This is the list the adapter starts with. Clicks and the save button read the rows and their
     * checked flags from it by position.
     */
    private List<MemberPermissionData.DataBean.GroupsBean> mDatas=new ArrayList<>();
    @BindView(R.id.tv_allscene)
    TextView tvAllscene;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.lv_listview)
    ListView      lvListview;
    @BindView(R.id.tv_descripe)
    TextView tvDescripe;
    private int userid;
    /**
     * This is the last permission response. It stays null until onSuccess handles
     * CODE_MEMBERPERMISSION, and the adapter and click code write its "all checked" flag.
     */
    private MemberPermissionData memberPermissionData;
    private CommonAdapter<MemberPermissionData.DataBean.GroupsBean> adapter;
    /**
     * Holds the "type" extra. It picks the texts and request kind, and it is sent back unchanged
     * as the SetPermission type.
     */
    private String actType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_scenelimits;
    }

    @Override
    protected void initData() {
        // userid defaults to 0 when the extra is absent.
        userid = getIntent().getIntExtra("userid", 0);
        actType = getIntent().getStringExtra("type");
        // Only "scene" selects scene permissions. Any other value loads "linkage" permissions.
        if (actType.equals("scene")) {
            titleBar.titleMiddle.setText("场景权限");
            tvDescripe.setText("勾选场景，该用户可查看和控制该场景");
            tvAllscene.setText("全部场景");
            myPresenter.memberPermission(ConstantData.HOOMID, userid, "scene");
        } else {
            titleBar.titleMiddle.setText("联动权限");
            tvAllscene.setText("全部联动");
            tvDescripe.setText("勾选联动，该用户可查看和控制该联动");
            myPresenter.memberPermission(ConstantData.HOOMID, userid, "linkage");
        }

        // The adapter is built after the request is sent, and onSuccess reloads it with the
        // response's groups.
        initAdapter();
    }

    //设置适配器
    private void initAdapter() {
        adapter = new CommonAdapter<MemberPermissionData.DataBean.GroupsBean>(this, mDatas, R.layout.item_adddevice_checkbox) {

            // This is reused for each row, because convert fetches the row's check image anew on
            // every call.
            private ImageView itemcheckView;

            @Override
            public void convert(ViewHolder holder, MemberPermissionData.DataBean.GroupsBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getTitle());
                itemcheckView = (ImageView) holder.getView(R.id.check_view);
                if (bean.isIsChecked()) {
                    itemcheckView.setImageResource(R.mipmap.home_my_current);
                } else  {
                    itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                }
                // Any unchecked row drawn clears the "all" checkbox and the response's flag. For
                // example, with rows on, off, on, drawing the second row turns "all" off.
                if (!bean.isIsChecked()){
                    checkView.setChecked(false);
                    memberPermissionData.getData().setIsChecked(false);
                }

            }
        };
        lvListview.setAdapter(adapter);               //给ListView设置适配器
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the row and sets the "all" box to whether every row is now checked.
                mDatas.get(position).setIsChecked(!mDatas.get(position).isIsChecked());
                // Worked case: with rows on, off, on, clicking the second row makes all three on,
                // so allChecked stays true and "all" becomes checked.
                boolean allChecked = true;
                for (int i = 0; i < mDatas.size(); i++) {
                    if (!mDatas.get(i).isIsChecked()) {
                        allChecked = false;
                        break;
                    }
                }
                checkView.setChecked(allChecked);
                // The response's flag is kept in step with the checkbox, so the stored state
                // agrees with what the user sees.
                memberPermissionData.getData().setIsChecked(allChecked);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initView() {
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Routes clicks on the "all" checkbox to onViewClick.
        ViewUtils.setOnClickListeners(this,checkView);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.check_view:
                // A CheckBox toggles before its click handler runs, so isChecked here is already
                // the new state, and every row copies it.
                for (int i=0;i<mDatas.size();i++){
                    mDatas.get(i).setIsChecked(checkView.isChecked());
                }
                adapter.notifyDataSetChanged();
               break;

            case R.id.title_right:
                SetPermission setPermission=new SetPermission();
                setPermission.setType(actType);
                setPermission.setHomeId(ConstantData.HOOMID);
                setPermission.setUserId(userid);
                // setAll reports the "all" checkbox as "yes" or "no". idList below is still filled
                // with every checked row either way.
                if (checkView.isChecked()){
                    setPermission.setSetAll("yes");
                }else{
                    setPermission.setSetAll("no");
                }

                // Only checked rows are sent. For example, rows with ids 5, 7 and 9 where 5 and 9
                // are checked give idList [5, 9].
                List<Integer> list=new ArrayList<>();
                for (int i=0;i<mDatas.size();i++){
                    if (mDatas.get(i).isIsChecked()){
                        list.add(mDatas.get(i).getId());
                    }
                }
                setPermission.setIdList(list);

                // The same JSON is built again for the debug log on the next line.
                myPresenter.setmemberPermission(ConstantData.HOOMID, JsonUtils.parseBeantojson(setPermission));
                LogUtils.d(JsonUtils.parseBeantojson(setPermission));
                break;
        }

    }

    @Override
    public void onSuccess(int code, Object data) {
        // The request code tells the two responses apart: loading permissions fills the list, and
        // saving closes the screen.
        if (code==HttpConstants.CODE_MEMBERPERMISSION){
            memberPermissionData= (MemberPermissionData) data;
            // The true flag is passed to CommonAdapter's reloadListView along with the response's
            // groups.
            adapter.reloadListView(memberPermissionData.getData().getGroups(),true);
            tvAllscene.setText(memberPermissionData.getData().getTitle());
            // The "all" checkbox starts from the server's flag, not from the row states.
            checkView.setChecked(memberPermissionData.getData().isIsChecked());
        }else if (code==HttpConstants.CODE_SETPERMISSION){//保存
            finish();
            UIUtils.showToast("保存成功");
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        // Both the load and the save failure only show the message and leave the screen open.
        UIUtils.showToast(msg);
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
        return new AuthorizationPresenter(this);
    }
}
