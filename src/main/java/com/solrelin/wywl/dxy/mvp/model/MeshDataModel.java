/*
 * Connects the mesh callbacks to two sources: REST calls through the RetrofitManager singleton for
 * creating a mesh and uploading its configuration, and the ScanManager singleton for Bluetooth
 * mesh scanning and binding. The network methods enqueue a call and pass onSuccess, onFailure and
 * onComplete to the MvpCallback unchanged. The scan and bind methods install listeners on
 * ScanManager that turn each found or bound ProvisioningDevice into a callback event, so results
 * arrive after the method has returned. uploadMeshConfig also writes back to the locally held
 * MeshInfo once the server has accepted the upload.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.CreateMeshCommonBean;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.json.MeshStorage;
import com.solrelin.wywl.dxy.mesh.json.MeshStorageService;
import com.solrelin.wywl.dxy.mesh.manager.ScanManager;
import com.solrelin.wywl.dxy.mesh.manager.ipl.BindResult;
import com.solrelin.wywl.dxy.mesh.manager.ipl.ScanResult;
import com.solrelin.wywl.dxy.mvp.callback.MeshBindCallBack;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.MeshDataContract;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.List;

public class MeshDataModel implements MeshDataContract.Model {


    @Override
    public void myhomes(final MvpCallback<Object> callback)
    {

    }

    //创建一个新的mesh
    @Override
    public void createMesh(int homeId, String body, final MvpCallback<Object> callback)
    {
        // The body string is wrapped by PostBody.toBody as given, with no parsing or checks here,
        // and homeId travels separately; a CreateMeshCommonBean reaches the Object-typed callback
        // on success.
        RetrofitManager.getInstance()
                .createMesh(homeId,PostBody.toBody(body))
                .enqueue(new MyCallback<CreateMeshCommonBean>() {
                    @Override
                    public void onSuccess(CreateMeshCommonBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    //设置mesh设备扫描回调
    @Override
    public void setScanCallback(final MvpCallback<Object> callback)
    {
        // Only registers the listener; nothing here starts a scan. Each discovered device becomes
        // one onSuccess call carrying the ProvisioningDevice, and a scan timeout is reported
        // through onComplete rather than onFailure.
        ScanManager.getInstance().setScanResult(new ScanResult() {
            @Override
            public void onDeviceFound(ProvisioningDevice device)
            {
                callback.onSuccess(device);
            }

            @Override
            public void onTimeout()
            {
                callback.onComplete();
            }
        });
    }

    //开始mesh绑定
    @Override
    public void startBindDevices(List<ProvisioningDevice> selectDevice,final MeshBindCallBack callback)
    {
        // The bind listener is installed before the device list is handed to ScanManager below, so
        // it is already in place whenever that call produces bind events.
        ScanManager.getInstance().setBindResult(new BindResult() {
            @Override
            public void onBindComplete() {
                // The end of binding maps to onBindAllComplete, while each progress event below
                // carries a single ProvisioningDevice.
                callback.onBindAllComplete();
            }

            @Override
            public void onBindProgress(ProvisioningDevice deviceInfo)
            {
                // The device's state is logged through MeshLogger before forwarding, so each
                // progress step appears in the mesh log.
                MeshLogger.e(deviceInfo.state+"---添加时候的状态");
                callback.onBindProcess(deviceInfo);
            }
        });
        // selectDevice is passed on as given; an empty or null list is not checked here.
        ScanManager.getInstance().setSelectProvisionDevice(selectDevice);

    }

    @Override
    public void startScanMesh(final MvpCallback<Object> callback) {
        ScanManager.getInstance().scanDevice();
        // Same mapping as setScanCallback: each found device goes to onSuccess and a timeout goes
        // to onComplete.
        ScanManager.getInstance().setScanResult(new ScanResult() {
            @Override
            public void onDeviceFound(ProvisioningDevice device)
            {
                callback.onSuccess(device);
            }

            @Override
            public void onTimeout()
            {
                callback.onComplete();
            }
        });
    }

    //提交mesh配置信息
    @Override
    public void uploadMeshConfig(final MvpCallback<Object> callback)
    {
        LogUtils.i("uploadMeshConfig ="+callback.getClass().getSimpleName());
        // The mesh held by the application is the one uploaded. It is final so that the success
        // handler below can update it.
        final MeshInfo mesh = TelinkMeshApplication.getInstance().getMesh();
        // meshToJson yields a MeshStorage object, not text; JsonUtils serialises it separately for
        // the log line and for the request.
        final MeshStorage  meshStorage = MeshStorageService.getInstance().meshToJson(mesh);
        LogUtils.i("上传蓝牙mesh 配置信息 ="+JsonUtils.parseBeantojson(meshStorage));
        // The target home comes from the shared ConstantData.HOOMID value at call time, not from a
        // parameter.
        RetrofitManager.getInstance()
                .saveMeshConfig(ConstantData.HOOMID,JsonUtils.parseBeantojson(meshStorage))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data)
                    {
                        callback.onSuccess(data);

                        // versionCount is copied from the uploaded snapshot and persisted only
                        // after the server accepts it, so on failure the local mesh keeps its old
                        // version. Because callback.onSuccess runs first, a listener that reads
                        // mesh.versionCount inside onSuccess still sees the previous value.
                        mesh.versionCount = meshStorage.versionCount;
                        mesh.saveOrUpdate(BaseApplication.getContext());

                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void gateways(int homeId, final MvpCallback<Object> callback)
    {

    }

}
