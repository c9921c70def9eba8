/*
 * Declares the gateway replacement contract. The Model answers each call through an
 * MvpCallback<Object>, and the Presenter passes the same arguments without it.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface SmartContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void applicablegateways(int homeId, MvpCallback<Object> mvpCallback);

        void getReplaceGateway(int homeId, MvpCallback<Object> mvpCallback);

        /**
         * Takes the whole request as one JSON string.
         */
        void getputReplaceGateway(String json, MvpCallback<Object> mvpCallback);
    }

    interface Presenter {
        void applicablegateways(int homeId);

        void getReplaceGateway(int homeId);

        void getputReplaceGateway(String json);
    }

}
