/*
 * Shows the notification menu fragment, in which each of three rows opens its own screen: the
 * scene, device-state or disconnect activity. It reads the current home id from ConstantData when
 * the base class calls initHomeId. It creates a HomeDataPresenter, but its success callback does
 * nothing and a failure only shows the error message as a toast.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class NotifyItemFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


    @BindView(R.id.scene)
    LinearLayout scene;
    @BindView(R.id.state)
    LinearLayout state;
    @BindView(R.id.disconnect)
    LinearLayout disconnect;
    /**
     * Copied from ConstantData.HOOMID when initHomeId runs, and not read again anywhere in this
     * class.
     */
    private int homeId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepagenotifs;
    }

    @Override
    protected void initHomeId() {
        homeId = ConstantData.HOOMID;

    }

    @Override
    protected void initListeners() {
        // Each row starts its activity with a plain Intent and no extras. The state row builds its
        // Intent from getActivity(), while the other two use getContext().
        scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SceneActivity.class);
                startActivity(intent);
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DeviceStatesActivity.class));
            }
        });

        disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DisconnectActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Results are ignored, so any presenter reply leaves the screen unchanged.
     */
    @Override
    public void onSuccess(int tag, Object result) {


    }

    @Override
    public void onfailed(int tag, String errormsg) {
        UIUtils.showToast(errormsg);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



}
