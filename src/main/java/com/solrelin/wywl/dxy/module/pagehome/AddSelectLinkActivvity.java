package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select linkage picker: MyScenesActivity showing the home's linkages instead of its scenes.
 * Save returns the chosen linkages as JSON under "data". With a smart centre (smartdevno) only the
 * linkages that centre can run are listed.
 */
public class AddSelectLinkActivvity extends MyScenesActivity {

    @Override
    protected void initView() {
        super.initView();
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.select_link));
        varyViewHelper.setUpText("请先添加联动");
    }

    /** The scene picker's list request asks for the linkages. */
    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this) {
            @Override
            public void scenes(int homeId) {
                linkages(homeId);
            }
        };
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.title_right && !hasSelection()) {
            UIUtils.showToast("请选择联动");
            return;
        }
        super.onViewClick(v);
    }

    private boolean hasSelection() {
        for (SmartItemDataBean bean : mDatas) {
            if (bean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(int type, Object object) {
        switch (type) {
            case 27://查询联动: shown and filtered as the scene list is
                SceneBean sceneBean = new SceneBean();
                sceneBean.setData(((LinksBean) object).getData());
                super.onSuccess(25, sceneBean);
                break;
            case 118:
                // The centre's linkages stand where the scene picker reads its scenes.
                SmartCenterStaff staff = (SmartCenterStaff) object;
                List<SmartCenterStaff.DataBean.ScenesBean> uids = new ArrayList<>();
                if (staff.getData().getLinkages() != null) {
                    for (SmartCenterStaff.DataBean.LinkagesBean linkage : staff.getData().getLinkages()) {
                        SmartCenterStaff.DataBean.ScenesBean uid = new SmartCenterStaff.DataBean.ScenesBean();
                        uid.setUid(linkage.getUid());
                        uids.add(uid);
                    }
                }
                staff.getData().setScenes(uids);
                super.onSuccess(118, staff);
                break;
        }
    }
}
