/*
 * Async result callback: typed success, coded failure, and a completion notice.
 */
package com.solrelin.wywl.dxy.mvp.callback;

public interface MvpCallback<T> {

    void onSuccess(T t);

    void onFailure(int code,String msg);

    void onComplete();

}
