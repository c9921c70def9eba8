/*
 * Shows a help screen titled with the unlinedevice string, where tapping the tvSuggest text opens
 * SuggestActivity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.module.pagemine.SuggestActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class UnlinehelpActivity extends BaseActivity {


    @BindView(R.id.tv_suggest)
    TextView tvSuggest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_unlinehelp;
    }

    @Override
    protected void initData() {
        // The tap handler starts SuggestActivity by class, with no extras passed along.
        tvSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(SuggestActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        // The title is set on the inherited titleBar rather than on a view bound in this class.
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.unlinedevice));
    }
}
