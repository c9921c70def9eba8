/*
 * Defines the three roles of the mesh screen. The View is told about found devices, bind progress,
 * completion and timeouts. The Model creates the mesh, scans, binds devices and looks up homes and
 * gateways, and answers through callbacks. The Presenter drives the same actions but takes no
 * callbacks, so it must carry results back to the View itself.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MeshBindCallBack;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

import java.util.List;

public interface MeshDataContract {
    interface View extends BaseMVPView {
        void onDeviceFound(Object obj);
        void onBindComplete();
        void timeOut();
        void onBindProcess(Object progress);
    }
    interface Model {
        void createMesh(int homeId, String body, MvpCallback<Object> mvpCallback);

        /**
         * Binding alone reports through MeshBindCallBack rather than MvpCallback.
         */
        void startBindDevices(List<ProvisioningDevice> selectDevice, MeshBindCallBack mvpCallback);
        void setScanCallback(MvpCallback<Object> mvpCallback);
        void startScanMesh(MvpCallback<Object> mvpCallback);
        /**
         * gateways and myhomes exist only on the Model side; the Presenter has no counterpart for
         * them.
         */
        void gateways(int homeId,MvpCallback<Object> mvpCallback);
        void myhomes(MvpCallback<Object> mvpCallback);
        void uploadMeshConfig(MvpCallback<Object> mvpCallback);
    }

    interface Presenter {

        void createMesh(int homeId, String body);

        void startBindDevices(List<ProvisioningDevice> devices);
        void setScanCallback();
        void startScanMesh();
        void uploadMeshConfig();
    }

}
