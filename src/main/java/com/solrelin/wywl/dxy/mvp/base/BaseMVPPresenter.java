package com.solrelin.wywl.dxy.mvp.base;

/**
 * Holds the view a BaseMVPActivity or BaseMVPFragment attaches on resume and detaches when it goes
 * away.
 */
public abstract class BaseMVPPresenter<V> {

    protected V mView;

    public void attach(V view) {
        this.mView = view;
    }

    public void detach() {
        this.mView = null;
    }
}
