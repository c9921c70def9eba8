/*
 * Shows an account-cancellation screen titled in code, whose single button opens
 * InputPCodeCancleAccountActivity.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class AccountcancellationActivity extends BaseActivity {
    @BindView(R.id.bt_commit)
    Button btCommit;

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("注销账号");
    }

    @Override
    protected void initData() {
        // Each tap starts the next step; nothing on this screen checks state before starting it.
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(InputPCodeCancleAccountActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_cancleaccount;
    }
}
