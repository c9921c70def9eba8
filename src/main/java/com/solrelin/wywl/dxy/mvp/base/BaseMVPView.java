/*
 * Views show or hide loading and receive coded success or failure results.
 */
package com.solrelin.wywl.dxy.mvp.base;

public interface BaseMVPView {
    void showLoading();

    void hideLoading();

    void onSuccess(int code,Object object);

    void onfailed(int code,String s);

}
