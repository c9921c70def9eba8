package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface SmartContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void applicablegateways(int homeId, MvpCallback<Object> mvpCallback);

        void getReplaceGateway(int homeId, MvpCallback<Object> mvpCallback);

        void getputReplaceGateway(String json, MvpCallback<Object> mvpCallback);
    }

    /**
     * The parameter named users lines up with the Model's homeId by position.
     */
    interface Presenter {
        void applicablegateways(int users);

        void getReplaceGateway(int users);

        void getputReplaceGateway(String json);
    }

}
