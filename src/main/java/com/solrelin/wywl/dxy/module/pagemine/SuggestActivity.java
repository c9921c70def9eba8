package com.solrelin.wywl.dxy.module.pagemine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * Feedback screen, opened from About and from the offline-device help. The app's HTTP API has no
 * feedback call, so the text goes nowhere: a non-empty text is thanked for and the screen closes.
 */
public class SuggestActivity extends BaseActivity {
    private EditText etSuggest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.suggest_title));
        etSuggest = findViewById(R.id.et_suggest);
        TextView tvCommit = findViewById(R.id.tv_suggest_commit);
        tvCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tv_suggest_commit) {
            if (TextUtils.isEmpty(etSuggest.getText().toString().trim())) {
                UIUtils.showToast(UIUtils.getString(this, R.string.suggest_empty));
                return;
            }
            UIUtils.showToast(UIUtils.getString(this, R.string.suggest_thanks));
            finish();
        }
    }
}
