/*
 * Contract for fetching a device's capture list by device number, a start and stop range, and page
 * index and size.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface CaptureContract {
    /**
     * Adds no methods beyond BaseMVPView.
     */
    interface View extends BaseMVPView{

    }
    interface Presenter{
        /**
         * Takes the Model's values in the same order, without the callback.
         */
        void getCaptureList( String devNo,
                             String start,
                             String stop,int pageIndex,int pageSize);
    }
    interface  Model{
        /**
         * The callback receives the result or a failure code.
         */
        void getCaptureList(
                 String devNo,
                 String start,
                 String stop,int pageIndex,int pageSize,MvpCallback<Object> mvpCallback);
    }

}
