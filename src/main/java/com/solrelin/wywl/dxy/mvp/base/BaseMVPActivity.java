/*
 * Ties a presenter to an activity: the subclass builds it, it attaches on every resume and
 * detaches on destroy.
 */
package com.solrelin.wywl.dxy.mvp.base;

import android.os.Bundle;

import com.solrelin.wywl.dxy.base.BaseActivity;

public abstract class BaseMVPActivity<V,T extends BaseMVPPresenter<V>> extends BaseActivity {
    public T  myPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so it already exists during base setup.
        myPresenter=initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myPresenter.detach();
    }


    public abstract T initPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecked cast; the subclass must implement V.
        myPresenter.attach((V) this);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
}
