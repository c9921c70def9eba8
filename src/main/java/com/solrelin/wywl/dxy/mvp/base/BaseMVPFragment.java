/*
 * Presenter lifecycle for fragments: created in onCreate, attached on every resume, detached when
 * the fragment leaves its activity.
 */
package com.solrelin.wywl.dxy.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.solrelin.wywl.dxy.base.BaseFragment;

public abstract class BaseMVPFragment<V,T extends BaseMVPPresenter<V>> extends BaseFragment {

    public T  myPresenter;
    protected Activity activity2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("fbw","fragment:"+getClass().getName());
        myPresenter=initPresenter();
        // Host activity is cached once, at creation, for subclasses to use.
        activity2 = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detach runs in onDetach rather than onDestroy, unlike the activity base.
        myPresenter.detach();
    }
    public abstract T initPresenter();


    @Override
    public void onResume() {
        super.onResume();
        // Unchecked cast; the subclass must implement V.
        myPresenter.attach((V)this);
    }
}
