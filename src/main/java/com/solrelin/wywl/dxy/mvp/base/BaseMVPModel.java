/*
 * Models report a failure through this as a message string.
 */
package com.solrelin.wywl.dxy.mvp.base;

public interface BaseMVPModel {

    void onFailed(String s);

}
