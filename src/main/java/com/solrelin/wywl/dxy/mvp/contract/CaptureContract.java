package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface CaptureContract {
    interface View extends BaseMVPView{

    }
    interface Presenter{
        /**
         * Takes csts and capType, while the Model takes faultType and a page number.
         */
        void getCaptureList( String beginDate,
                             String endDate,
                             String sn,int csts,int capType);
    }
    interface  Model{
        void getCaptureList(
                 String beginDate,
                 String endDate,
                 String sn,int faultType,int page,MvpCallback<Object> mvpCallback);
    }

}
