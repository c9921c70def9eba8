package com.solrelin.wywl.dxy.base;

import androidx.fragment.app.Fragment;

import com.solrelin.wywl.dxy.R;

/**
 * Shows one fragment as a whole screen: the fragment's class comes in the "fragment" extra and
 * the other extras become its arguments (UIUtils.startActivityFragment).
 */
public class CommonActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        Class<?> cls = (Class<?>) getIntent().getSerializableExtra("fragment");
        if (cls == null || getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), cls.getName());
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void initData() {

    }
}
