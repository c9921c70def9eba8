/*
 * Shows the screen for a failed mesh device add, with a title and a single next action. initView
 * makes the fragment tvNext's click listener, and onChildClick maps that view's id to a navigation
 * to the start-scan destination, so the user can search again.
 */
package com.solrelin.wywl.dxy.module.mesh.scan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseFragment;

public class MeshBindFailedFragment extends BaseFragment {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.title_middle)
    TextView titleMiddle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mesh_bind_failed;
    }

    @Override
    protected void initView() {
        titleMiddle.setText(getString(R.string.string_mesh_add_fail));
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                // The navigation controller is found from rootView, so this works only while that
                // view sits inside a navigation host.
                Navigation.findNavController(rootView).navigate(R.id.start_scan);
                break;
        }
    }
}
