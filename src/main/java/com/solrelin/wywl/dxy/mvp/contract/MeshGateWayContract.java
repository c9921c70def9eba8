/*
 * Declares the gateway topology contract. The Model runs each request and answers through an
 * MvpCallback, and the Presenter takes the same arguments without the callback. The Presenter's
 * getBelongGateways maps to the Model's getBelongGateway. The View adds nothing to BaseMVPView.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.mesh.LinkGateWayBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface MeshGateWayContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void linkGateWays(LinkGateWayBean gateWayBean, MvpCallback<Object> mvpCallback);//网关关联已有拓扑，修改网关归属拓扑

        /**
         * deviceConfig is passed as a raw string, not as a bean like the one linkGateWays takes.
         */
        void createlnk(String deviceConfig, MvpCallback<Object> mvpCallback);//网关创建拓扑

        void getBelongGateway(String deviceNo, MvpCallback<Object> mvpCallback);// 获取网关是否有归属拓扑图

        void productsTypeicons(String category,String protoInfo,MvpCallback<Object> mvpCallback);
    }

    interface Presenter {
        void linkGateWays(LinkGateWayBean linkGateWayBean);//网关关联已有拓扑

        void createlnk(String deviceConfig);//网关创建拓扑

        void getBelongGateways(String deviceNo);// 获取网关是否有归属拓扑图

        /**
         * Takes the Model's category and protoInfo, in that order.
         */
        void productsTypeicons(String category,String protoInfo);
    }

}
