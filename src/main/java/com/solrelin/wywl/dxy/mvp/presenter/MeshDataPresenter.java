/*
 * Connects a mesh-setup view to MeshDataModel for creating a mesh on the server, scanning for
 * devices, binding devices and uploading the mesh configuration. The scan and bind methods
 * register callbacks that can fire many times. Found devices go to view.onDeviceFound, each bound
 * device goes to view.onBindProcess, and the end is signalled by onBindComplete or timeOut. Only
 * createMesh drives the loading indicator and uses an HttpConstants result code; the upload only
 * writes its outcome to the log.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MeshBindCallBack;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.MeshDataContract;
import com.solrelin.wywl.dxy.mvp.model.MeshDataModel;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.List;

public class MeshDataPresenter extends BaseMVPPresenter<MeshDataContract.View> implements MeshDataContract.Presenter {
    /**
     * Prefix for the upload callback's log lines; the trailing space keeps it apart from the
     * message text.
     */
    private static final String TAG = "MeshDataPresenter ";
    private MeshDataContract.View view;
    private MeshDataContract.Model model;

    public MeshDataPresenter(MeshDataContract.View view) {
        this.view = view;
        model = new MeshDataModel();
    }

    @Override
    public void createMesh(int homeId, String body) {
        view.showLoading();
        // homeId and the body string are passed unchanged; the created mesh is reported under
        // CODE_ADDBLOOTH.
        model.createMesh(homeId, body, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_ADDBLOOTH, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void setScanCallback() {
        // Registers the listener for scan results: found devices go to onDeviceFound, completion
        // is reported to the view as a timeout, and failures are dropped.
        model.setScanCallback(new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onDeviceFound(obj);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {
                 view.timeOut();
            }
        });
    }

    @Override
    public void startBindDevices(List<ProvisioningDevice> devices) {
        // Progress is reported per device through onBindProcess, and onBindAllComplete tells the
        // view that the whole list is finished.
        model.startBindDevices(devices, new MeshBindCallBack() {
            @Override
            public void onBindAllComplete() {
                   view.onBindComplete();
            }

            @Override
            public void onBindProcess(ProvisioningDevice device) {
                  view.onBindProcess(device);
            }
        });
    }

    @Override
    public void startScanMesh() {
        // Found devices go to the same onDeviceFound as in setScanCallback, but failures and
        // completion are ignored, so this callback never tells the view that the scan stopped.
        model.startScanMesh(new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                   view.onDeviceFound(obj);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void uploadMeshConfig() {
        // This log line has no TAG prefix, unlike the two lines in the callback below.
        LogUtils.i("home presenter uploadMeshConfig");
        model.uploadMeshConfig(new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                LogUtils.i(TAG + "uploadMeshConfig" + " success");
            }

            @Override
            public void onFailure(int code, String msg) {
                      LogUtils.i(TAG + "uploadMeshConfig" + " fail " + "code = " + code + "," + "msg = " + msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
