package com.solrelin.wywl.dxy.mvp.model;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.bean.AbilitiesData;
import com.solrelin.wywl.dxy.bean.ActionsBean;
import com.solrelin.wywl.dxy.bean.AddDeviceSuccess;
import com.solrelin.wywl.dxy.bean.AddInfraredData;
import com.solrelin.wywl.dxy.bean.AddIrSuccess;
import com.solrelin.wywl.dxy.bean.AlarmLogDate;
import com.solrelin.wywl.dxy.bean.AllDevicesStateBean;
import com.solrelin.wywl.dxy.bean.AppVersion;
import com.solrelin.wywl.dxy.bean.ApplicableGatewayBean;
import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.CanUpdate;
import com.solrelin.wywl.dxy.bean.CircuitData;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ControllerBean;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CreateMeshCommonBean;
import com.solrelin.wywl.dxy.bean.DeviceCategory;
import com.solrelin.wywl.dxy.bean.DeviceClassPower;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceInfoBean;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.FireDeviceBean;
import com.solrelin.wywl.dxy.bean.FirmDate;
import com.solrelin.wywl.dxy.bean.GateWayVersion;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.GetWarnDatasBean;
import com.solrelin.wywl.dxy.bean.GetWarnLogsBean;
import com.solrelin.wywl.dxy.bean.GroupValue;
import com.solrelin.wywl.dxy.bean.HistoryDataBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerKeyListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerModeBean;
import com.solrelin.wywl.dxy.bean.KeyUseStatus;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.MeshNetKeyBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.MyHomes;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.NotificationData;
import com.solrelin.wywl.dxy.bean.OpenLive;
import com.solrelin.wywl.dxy.bean.OperationBean;
import com.solrelin.wywl.dxy.bean.OutconditionBean;
import com.solrelin.wywl.dxy.bean.PadKeyDate;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.PowerDay;
import com.solrelin.wywl.dxy.bean.RecommondSceneDetailBean;
import com.solrelin.wywl.dxy.bean.RoomPower;
import com.solrelin.wywl.dxy.bean.RoomTypeBean;
import com.solrelin.wywl.dxy.bean.SceneBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.SceneDetailBean;
import com.solrelin.wywl.dxy.bean.SceneIconsBean;
import com.solrelin.wywl.dxy.bean.SceneRecommenData;
import com.solrelin.wywl.dxy.bean.SceneRecyclerAdapterBean;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.bean.SelectDeviceClassBean;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SnapShots;
import com.solrelin.wywl.dxy.bean.StepCategory;
import com.solrelin.wywl.dxy.bean.SwitchCount;
import com.solrelin.wywl.dxy.bean.TemHistoryBean;
import com.solrelin.wywl.dxy.bean.TemplatesListBean;
import com.solrelin.wywl.dxy.bean.TuyaAddSuccess;
import com.solrelin.wywl.dxy.bean.TuyaDecives;
import com.solrelin.wywl.dxy.bean.TuyaToken;
import com.solrelin.wywl.dxy.bean.TuyaUpdateBean;
import com.solrelin.wywl.dxy.bean.TuyaUser;
import com.solrelin.wywl.dxy.bean.UseableKey;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.W1Status;
import com.solrelin.wywl.dxy.bean.W3DeviceAlarmDetailsBean;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.bean.W3ZDirecturentLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.bean.Wdata;
import com.solrelin.wywl.dxy.bean.Wdata2Bean;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.bean.ZelpCountdownTime;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager2;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.json.MeshStorage;
import com.solrelin.wywl.dxy.mesh.json.MeshStorageService;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model half of HomeDataContract. Each method starts one asynchronous request and relays
 * onSuccess, onComplete and onFailure unchanged, in the order MyCallback reports them, to the
 * MvpCallback it was given. The only exception is getkeyeventPhPs. Most callbacks are
 * MvpCallback<Object>, so the presenter must cast the result to the bean type named in the
 * MyCallback here. The class has no fields, and apart from productsTypeicons it checks no
 * arguments, so nulls and empty strings reach RetrofitManager as given.
 */
public class HomeDataModel implements HomeDataContract.Model {


    @Override
    public void linkages(int homeid, final MvpCallback<Object> callback) {

        RetrofitManager.getInstance().linkages(homeid).enqueue(new MyCallback<LinksBean>() {
            @Override
            public void onSuccess(LinksBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void controlmultiple(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().controlmultiple(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void actions(String homeId, String deviceId, String action, int father, final MvpCallback<Object> callback) {
        // father is forwarded as an int next to the String ids. All four values go to
        // RetrofitManager in this order.
        RetrofitManager.getInstance().actions(homeId, deviceId, action, father).enqueue(new MyCallback<ActionsBean>() {
            @Override
            public void onSuccess(ActionsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletelinkageId(String linkageId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deletelinkageId(linkageId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void linkageDetail(int homeid, int linkageId, final MvpCallback<Object> callback) {
        // The fixed "2.0" argument is also sent by sceneDetail, so change both together.
        RetrofitManager.getInstance().linkageDetail(homeid, linkageId, "2.0").enqueue(new MyCallback<SceneDetailBean>() {
            @Override
            public void onSuccess(SceneDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setlinkages(SceneDataBean linksBean, final MvpCallback<Object> callback) {
        // The SceneDataBean is handed over as an object, so its serialization is decided inside
        // RetrofitManager. addlinkages instead sends a ready JSON string.
        RetrofitManager.getInstance().setlinkages(linksBean).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void onlinelinkage(String homeId, String linkageId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().onlinelinkage(homeId, linkageId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void scenes(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().scenes(homeid).enqueue(new MyCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void scenesrecommend(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().scenesrecommend(homeid).enqueue(new MyCallback<SceneRecommenData>() {
            @Override
            public void onSuccess(SceneRecommenData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void recommendDetail(int homeid, int sceneId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().recommendDetail(homeid, sceneId).enqueue(new MyCallback<RecommondSceneDetailBean>() {
            @Override
            public void onSuccess(RecommondSceneDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void sceneDetail(int homeid, int sceneId, final MvpCallback<Object> callback) {
        // Same fixed "2.0" argument as linkageDetail.
        RetrofitManager.getInstance().sceneDetail(homeid, sceneId, "2.0").enqueue(new MyCallback<SceneDetailBean>() {
            @Override
            public void onSuccess(SceneDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void sceneIcons(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().sceneIcons().enqueue(new MyCallback<SceneIconsBean>() {
            @Override
            public void onSuccess(SceneIconsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addscenes(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().addscenes(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletesceneId(String sceneId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deletesceneId(sceneId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setscenes(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setscenes(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void myhomes(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().myhomes().enqueue(new MyCallback<MyHomes>() {
            @Override
            public void onSuccess(MyHomes result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void myrooms(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().myrooms(homeid).enqueue(new MyCallback<MyRooms>() {
            @Override
            public void onSuccess(MyRooms result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void myroomsDevices(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().myroomsDevices(homeid).enqueue(new MyCallback<MyRooms>() {
            @Override
            public void onSuccess(MyRooms result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addrooms(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().addrooms(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deleteRoom(String roomId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deleteRoom(roomId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void resetrooms(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().resetrooms(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void roomstypes(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().roomstypes().enqueue(new MyCallback<RoomTypeBean>() {
            @Override
            public void onSuccess(RoomTypeBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void gateways(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gateways(homeid).enqueue(new MyCallback<GatewaysOfHome>() {
            @Override
            public void onSuccess(GatewaysOfHome result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void gatewaySeek(String homeId, String gatewayId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewaySeek(homeId, gatewayId).enqueue(new MyCallback<GatewaySeek>() {
            @Override
            public void onSuccess(GatewaySeek result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addgateways(Map<String, String> parms, final MvpCallback<Object> callback) {
        // The String map is turned into a body by PostBody.toBody. The reply is AddDeviceSuccess,
        // the same bean addwifigateways and addCamera use.
        RetrofitManager.getInstance().addgateways(PostBody.toBody(parms)).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void resetgateways(Map<String, String> parms, final MvpCallback<Object> callback) {
        // Same map-to-body path as addgateways, but the reply is passed on unparsed.
        RetrofitManager.getInstance().resetgateways(PostBody.toBody(parms)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addwifigateways(Map<String, String> parms, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().addwifigateways(PostBody.toBody(parms)).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletegateway(String gatewayId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deletegateway(gatewayId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void controllers(String homeId, String sceneId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().controllers(homeId, sceneId).enqueue(new MyCallback<ControllerBean>() {
            @Override
            public void onSuccess(ControllerBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void devicedetail(String homeId, String deviceId, final MvpCallback<Object> callback) {
        // homeId first, then deviceId. Both are Strings, so a swapped call still compiles.
        RetrofitManager.getInstance().devicedetail(homeId, deviceId).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addCamera(int homeId, String uuid, String type, final MvpCallback<Object> callback) {
        // The int homeId is followed by two Strings, uuid and type, in that order.
        RetrofitManager.getInstance().addCamera(homeId, uuid, type).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void cameraLives(int deviceId, String homeid, String videoMode, String audioMode, final MvpCallback<Object> callback) {
        // Same arguments as liveAddress, but the reply is parsed as OpenLive. liveAddress passes
        // the raw Object instead.
        RetrofitManager.getInstance().cameraLives(deviceId, homeid, videoMode, audioMode).enqueue(new MyCallback<OpenLive>() {
            @Override
            public void onSuccess(OpenLive result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void liveAddress(int deviceId, String homeid, String videoMode, String audioMode, final MvpCallback<Object> callback) {
        // The reply is passed on as an unparsed Object, unlike cameraLives, which maps the same
        // arguments to OpenLive.
        RetrofitManager.getInstance().liveAddress(deviceId, homeid, videoMode, audioMode).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void cameraHomeid(int homeid, final MvpCallback<Object> callback) {
        // Parsed as MyHomeDevices, the same bean irList uses, so changes to that bean affect both
        // screens.
        RetrofitManager.getInstance().cameraHomeid(homeid).enqueue(new MyCallback<MyHomeDevices>() {
            @Override
            public void onSuccess(MyHomeDevices result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void cameraMotion(int deviceId, String homeid, String motion, String sensitivity, String zones, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cameraMotion(deviceId, homeid, motion, sensitivity, zones).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void cameradefense(int deviceId, String homeid, String defense, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cameradefense(deviceId, homeid, defense).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void countdownStart(String deviceId, String homeid, String gear, String hour, String min, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownStart(deviceId, homeid, gear, hour, min).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void countdownStop(String deviceId, String homeid, String parameter, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownStop(deviceId, homeid, parameter).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void countdownDetail(String deviceId, String homeid, String type, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownDetail(deviceId, homeid, type).enqueue(new MyCallback<CountDownTime>() {
            @Override
            public void onSuccess(CountDownTime result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void countdownDetailZelp(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownDetailZelp(deviceId, homeid).enqueue(new MyCallback<ZelpCountdownTime>() {
            @Override
            public void onSuccess(ZelpCountdownTime result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void snapshot(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().snapshot(deviceId, homeid).enqueue(new MyCallback<SnapShots>() {
            @Override
            public void onSuccess(SnapShots result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void steps(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().steps().enqueue(new MyCallback<DeviceClassStep>() {
            @Override
            public void onSuccess(DeviceClassStep result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void stepCategory(String homeId, String deviceId, final MvpCallback<Object> callback) {
        // homeId comes before deviceId here, while specifications and the power queries take
        // deviceId first. Both are Strings, so the compiler cannot catch a swap.
        RetrofitManager.getInstance().stepCategory(homeId, deviceId).enqueue(new MyCallback<StepCategory>() {
            @Override
            public void onSuccess(StepCategory result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceDayPower(int homeId, String date, final MvpCallback<Object> callback) {
        // Day, week and month device queries share RoomPower as their reply type with the room
        // queries, so one parser handles all six.
        RetrofitManager.getInstance().deviceDayPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceWeekPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceWeekPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceMonthPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceMonthPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void roomDayPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().roomDayPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void roomWeekPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().roomWeekPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void roomMonthPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().roomMonthPower(homeId, date).enqueue(new MyCallback<RoomPower>() {
            @Override
            public void onSuccess(RoomPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void classDayPower(int homeId, String date, final MvpCallback<Object> callback) {
        // Parsed as DeviceClassPower, not RoomPower.
        RetrofitManager.getInstance().classDayPower(homeId, date).enqueue(new MyCallback<DeviceClassPower>() {
            @Override
            public void onSuccess(DeviceClassPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void classWeekPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().classWeekPower(homeId, date).enqueue(new MyCallback<DeviceClassPower>() {
            @Override
            public void onSuccess(DeviceClassPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void classMonthPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().classMonthPower(homeId, date).enqueue(new MyCallback<DeviceClassPower>() {
            @Override
            public void onSuccess(DeviceClassPower result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void cancelalarm(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cancelalarm(deviceId, homeid).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setswitchon(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setswitchon(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setConfig(Map<String, Object> parms, final MvpCallback<Object> callback) {
        // Maps with Object values go through PostBody.toBody2. Maps with String values, as in
        // addgateways, use PostBody.toBody.
        RetrofitManager.getInstance().setConfig(PostBody.toBody2(parms)).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void control(String devNo, String service, String json, final MvpCallback<Object> callback) {
        // Here json is sent as the request body through PostBody.toBody. controCircuits, by
        // contrast, passes its parameter as a plain argument.
        RetrofitManager.getInstance().control(devNo, service, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void controCircuits(String homeid, String deviceid, String gang, String parameter, final MvpCallback<Object> callback) {
        // gang and parameter go to RetrofitManager as separate arguments, not as a body, and the
        // reply is parsed as CircuitData rather than CommonBean.
        RetrofitManager.getInstance().controCircuits(homeid, deviceid, gang, parameter).enqueue(new MyCallback<CircuitData>() {
            @Override
            public void onSuccess(CircuitData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void updateEIBOXCircuits(String id, final MvpCallback<Object> callback) {
        // The id string becomes the entire request body through PostBody.toBody, exactly as JSON
        // strings do elsewhere, so the caller supplies the full body text.
        RetrofitManager.getInstance().updateEIBOXCircuits(PostBody.toBody(id)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void statisticsPower(int homeId, String date, final MvpCallback<Object> callback) {
        // The statistics triple takes an int homeId and a String date, and replies with PowerDay.
        RetrofitManager.getInstance().statisticsPower(homeId, date).enqueue(new MyCallback<PowerDay>() {
            @Override
            public void onSuccess(PowerDay result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void statisticsWeekPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().statisticsWeekPower(homeId, date).enqueue(new MyCallback<PowerDay>() {
            @Override
            public void onSuccess(PowerDay result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void statisticsMonthPower(int homeId, String date, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().statisticsMonthPower(homeId, date).enqueue(new MyCallback<PowerDay>() {
            @Override
            public void onSuccess(PowerDay result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setindex(int homeId, String deviceId, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setindex(homeId, deviceId, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void specifications(String deviceId, String homeId, final MvpCallback<Object> callback) {
        // deviceId comes first, then homeId, the reverse of stepCategory and devicedetail.
        RetrofitManager.getInstance().specifications(deviceId, homeId).enqueue(new MyCallback<AbilitiesData>() {
            @Override
            public void onSuccess(AbilitiesData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void devicesBreaker(String deviceId, String homeId, int level, final MvpCallback<W3DeviceDataBean> callback) {
        // Typed callback: the W3DeviceDataBean reaches the presenter without a cast. level is
        // passed through unchecked.
        RetrofitManager.getInstance().devicesBreaker(deviceId, homeId, level).enqueue(new MyCallback<W3DeviceDataBean>() {
            @Override
            public void onSuccess(W3DeviceDataBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setSelfChek(String homeId, String deviceId, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setSelfChek(homeId, deviceId, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void applicablestaff(int homeid, String category, String gatewayNo, final MvpCallback<Object> callback) {
        // category and gatewayNo are forwarded as given after the int homeid.
        RetrofitManager.getInstance().applicablestaff(homeid, category, gatewayNo).enqueue(new MyCallback<SmartCenterStaff>() {
            @Override
            public void onSuccess(SmartCenterStaff result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void applicablegateways(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().applicablegateways(homeid).enqueue(new MyCallback<ApplicableGatewayBean>() {
            @Override
            public void onSuccess(ApplicableGatewayBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void seekdevices(int homeId, String gatewayId, String protocol, final MvpCallback<Object> callback) {
        // protocol comes last, after the int homeId and the String gatewayId.
        RetrofitManager.getInstance().seekdevices(homeId, gatewayId, protocol).enqueue(new MyCallback<SeekDevices>() {
            @Override
            public void onSuccess(SeekDevices result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setreportfrequency(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setreportfrequency(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setbackup(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setbackup(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setoperator(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setoperator(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setfee(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setfee(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void settingsPost(String gatewayId, String deviceId, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().settingsPost(gatewayId, deviceId, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void settingsGet(String gatewayId, String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().settingsGet(gatewayId, deviceId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void gatewayReprotCardInfo(String homeId, String gatewayId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewayReprotCardInfo(homeId, gatewayId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void pairadddevice(String json, final MvpCallback<Object> callback) {
        // The JSON goes to RetrofitManager as a plain String, not wrapped by PostBody.toBody as
        // most request bodies in this class are.
        RetrofitManager.getInstance().pairadddevice(json).enqueue(new MyCallback<GatewaySeek>() {
            @Override
            public void onSuccess(GatewaySeek result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void pairadddevices(String json, final MvpCallback<Object> callback) {
        // Like pairadddevice, the JSON string is passed without PostBody.toBody. The result here
        // is SeekDevices rather than GatewaySeek.
        RetrofitManager.getInstance().pairadddevices(json).enqueue(new MyCallback<SeekDevices>() {
            @Override
            public void onSuccess(SeekDevices result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void pairtokenwifi(String ssid, int position, String homeId, String gatewayId, final MvpCallback<Object> callback) {
        // position is an int placed between ssid and homeId. The two ids that follow are both
        // Strings, so their order is not checked by the compiler.
        RetrofitManager.getInstance().pairtokenwifi(ssid, position, homeId, gatewayId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void pairUuid(int position, String homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().pairUuid(position, homeId).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Typed with DeviceStateDetailBean, so callers get the bean directly rather than an Object.
     */
    @Override
    public void statesDetail(String deviceId, String homeId, final MvpCallback<DeviceStateDetailBean> callback) {
        RetrofitManager.getInstance().statesDetail(deviceId, homeId).enqueue(new MyCallback<DeviceStateDetailBean>() {
            @Override
            public void onSuccess(DeviceStateDetailBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void outcondition(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().outcondition().enqueue(new MyCallback<OutconditionBean>() {
            @Override
            public void onSuccess(OutconditionBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceStatistics(int homeid, String deviceId, String startData, String endData, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatistics(homeid, deviceId, startData, endData).enqueue(new MyCallback<ZSPDevicestates>() {
            @Override
            public void onSuccess(ZSPDevicestates result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceStatisticsMonth(int homeid, String deviceId, String startData, String endData, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatisticsMonth(homeid, deviceId, startData, endData).enqueue(new MyCallback<ZSPDevicestates>() {
            @Override
            public void onSuccess(ZSPDevicestates result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deviceStatisticsWeek(int homeid, String deviceId, String startData, String endData, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatisticsWeek(homeid, deviceId, startData, endData).enqueue(new MyCallback<ZSPDevicestates>() {
            @Override
            public void onSuccess(ZSPDevicestates result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void breaker(String deviceId, String homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breaker(deviceId, homeId).enqueue(new MyCallback<Wdata>() {
            @Override
            public void onSuccess(Wdata result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void breakerStatus(String deviceId, String homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breakerStatus(deviceId, homeId).enqueue(new MyCallback<W1Status>() {
            @Override
            public void onSuccess(W1Status result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void breaker2(String deviceId, String homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breaker2(deviceId, homeId).enqueue(new MyCallback<Wdata2Bean>() {
            @Override
            public void onSuccess(Wdata2Bean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deleteDevice(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deleteDevice(deviceId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deleteCamera(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deleteCamera(deviceId).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaDiscovery(String ssid, String password, String code, String token, final MvpCallback<Object> callback) {
        // ssid, password, code and token are only forwarded as arguments. Nothing in this method
        // logs them.
        RetrofitManager.getInstance().tuyaDiscovery(ssid, password, code, token).enqueue(new MyCallback<SeekDevices>() {
            @Override
            public void onSuccess(SeekDevices result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaAddDiscovery(String ssid, String password, int roomId, String code, String token, final MvpCallback<Object> callback) {
        // roomId sits between password and code in the argument list. Moving it would misalign the
        // two String pairs around it.
        RetrofitManager.getInstance().tuyaAddDiscovery(ssid, password, roomId, code, token).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaAccount(int roomid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaAccount(roomid).enqueue(new MyCallback<TuyaUser>() {
            @Override
            public void onSuccess(TuyaUser result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaRegister(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaRegister().enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaDevices(int roomId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaDevices(roomId).enqueue(new MyCallback<TuyaDecives>() {
            @Override
            public void onSuccess(TuyaDecives result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaPairtoken(int roomId, String token, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaPairtoken(roomId, token).enqueue(new MyCallback<TuyaToken>() {
            @Override
            public void onSuccess(TuyaToken result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void tuyaPairtokenAdd(int roomId, String gatewayId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaPairtokenAdd(roomId, gatewayId).enqueue(new MyCallback<TuyaAddSuccess>() {
            @Override
            public void onSuccess(TuyaAddSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Turns the local mesh into MeshStorage JSON and posts it. Only on success is the uploaded
     * versionCount adopted and saved locally.
     */
    @Override
    public void uploadMeshConfig(final MvpCallback<Object> callback) {
        /**
         * 将配置数据上传到服务器
         */
        LogUtils.i("uploadMeshConfig =" + callback.getClass().getSimpleName());
        // Holds the MeshInfo that the success handler later updates. It must be the same instance
        // the application keeps, or the saved count would not reach the live mesh.
        final MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
        MeshStorage mesh = MeshStorageService.getInstance().meshToJson(meshInfo);
        // the mesh JSON carries network and application keys, so only the version is logged
        LogUtils.i("上传蓝牙mesh 配置信息 versionCount=" + mesh.versionCount);
        // The home id comes from ConstantData.HOOMID, not from a parameter, so the current home
        // must be set before this is called. The JSON string is built here, before the request is
        // queued, so mesh changes made after this line are not part of the upload.
        RetrofitManager.getInstance().saveMeshConfig(ConstantData.HOOMID, JsonUtils.parseBeantojson(mesh)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
                // versionCount is copied into meshInfo only after the server has accepted the
                // upload, so a failed upload leaves the stored count as it was. This runs after
                // callback.onSuccess, so code in that callback still sees the previous
                // meshInfo.versionCount.
                meshInfo.versionCount = mesh.versionCount;
                // Persists the adopted count through the application context, because this model
                // has no context of its own.
                meshInfo.saveOrUpdate(BaseApplication.getContext());
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void updateMeshKey(final int homeId, final MvpCallback<Object> callback) {
        // Only fetches the key through getMeshNetKey and hands the MeshNetKeyBean to the callback.
        // Unlike uploadMeshConfig, nothing is stored locally here.
        RetrofitManager.getInstance().getMeshNetKey(homeId).enqueue(new MyCallback<MeshNetKeyBean>() {
            @Override
            public void onSuccess(MeshNetKeyBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void createMesh(int homeId, String json, final MvpCallback<Object> callback) {
        // homeId travels as an int argument, and the JSON string becomes the body. The reply is
        // CreateMeshCommonBean, not CommonBean.
        RetrofitManager.getInstance().createMesh(homeId, PostBody.toBody(json)).enqueue(new MyCallback<CreateMeshCommonBean>() {
            @Override
            public void onSuccess(CreateMeshCommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletekeys(String homeid, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deletekeys(homeid, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletepadkey(String homeId, String deviceId, String addr, String zone, final MvpCallback<Object> callback) {
        // addr and zone are plain arguments here with no body. padkeyEvent sends the same pair
        // plus a JSON body.
        RetrofitManager.getInstance().deletepadkey(homeId, deviceId, addr, zone).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void alarmlog(int homeid, String deviceId, String startData, int page, int count, final MvpCallback<Object> callback) {
        // RetrofitManager.alarmlog takes page and count before deviceId, so the arguments are
        // reordered here. Keep this mapping in step if either signature changes.
        RetrofitManager.getInstance().alarmlog(homeid, page, count, deviceId).enqueue(new MyCallback<AlarmLogDate>() {
            @Override
            public void onSuccess(AlarmLogDate result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Short overload: only home and page are sent. It yields the same InformationBean type as the
     * filtered overload below, so one handler can serve both.
     */
    @Override
    public void alarmlogs(int homeid, int page, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().alarmlogs(homeid, page).enqueue(new MyCallback<InformationBean>() {
            @Override
            public void onSuccess(InformationBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Filtered overload of alarmlogs. It is typed with InformationBean so the presenter gets the
     * result without a cast. Which overload runs is fixed at compile time by the argument list.
     */
    @Override
    public void alarmlogs(int homeid, int page, int size, int level, String deviceId, String type, String startData,
            String endData, int read, final MvpCallback<InformationBean> callback) {
        RetrofitManager.getInstance().alarmlogs(homeid, page, size, level, deviceId, type, startData, endData, read).enqueue(new MyCallback<InformationBean>() {
            @Override
            public void onSuccess(InformationBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void timerCreate(String deviceId, String homeid, String gear, String parms, final MvpCallback<Object> callback) {
        // parms is a string turned into the body through PostBody.toBody. gear is sent separately
        // as an argument.
        RetrofitManager.getInstance().timerCreate(deviceId, homeid, gear, PostBody.toBody(parms)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void timerEdit(String deviceId, String homeid, String gear, String timerId, final MvpCallback<Object> callback) {
        // timerId is sent as the whole request body through PostBody.toBody. Only deviceId, homeid
        // and gear travel as separate arguments.
        RetrofitManager.getInstance().timerEdit(deviceId, homeid, gear, PostBody.toBody(timerId)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void timerlist(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerlist(deviceId, homeid).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void timerDelete(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerDelete(deviceId, homeid).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void timerEnable(String deviceId, String homeid, int enable, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerEnable(deviceId, homeid, enable).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void userInfo(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().userInfo().enqueue(new MyCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void models(String brandId, String name, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().models(brandId, name).enqueue(new MyCallback<BrandsBean>() {
            @Override
            public void onSuccess(BrandsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void brands(String name, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().brands(name).enqueue(new MyCallback<BrandsBean>() {
            @Override
            public void onSuccess(BrandsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void states(String deviceId, String homeid, int size, String startData, String endData, String dataType, final MvpCallback<Object> callback) {
        // size, the two date strings and dataType are forwarded as given. No range or format check
        // happens here.
        RetrofitManager.getInstance().states(deviceId, homeid, size, startData, endData, dataType).enqueue(new MyCallback<TemHistoryBean>() {
            @Override
            public void onSuccess(TemHistoryBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void usableKey(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().usableKey(deviceId).enqueue(new MyCallback<UseableKey>() {
            @Override
            public void onSuccess(UseableKey result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getScene(int deviceid, int homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getScene(deviceid, homeId).enqueue(new MyCallback<SceneRecyclerAdapterBean>() {
            @Override
            public void onSuccess(SceneRecyclerAdapterBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getTemplates(int id, int size, final MvpCallback<Object> callback) {
        // id and size are both ints, so swapping them still compiles.
        RetrofitManager.getInstance().getTemplates(id, size).enqueue(new MyCallback<TemplatesListBean>() {
            @Override
            public void onSuccess(TemplatesListBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void OTABeginUpdate(String deviceid, String cmd, String nowversion, final MvpCallback<Object> callback) {
        // nowversion is forwarded as given. The reply is CanUpdate rather than a status bean.
        RetrofitManager.getInstance().OTABeginUpdate(deviceid, cmd, nowversion).enqueue(new MyCallback<CanUpdate>() {
            @Override
            public void onSuccess(CanUpdate result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deleteAllPadkey(String deviceid, String homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deleteAllPadkey(deviceid, homeId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getkeyeventPhP(String mac, String par, String kfid, final MvpCallback<Object> callback) {
        // getkeyeventPhP, getmodellist, getkeylist and getBrandList go through RetrofitManager2, a
        // client separate from the RetrofitManager used by every other method.
        RetrofitManager2.getInstance().getkeyeventPhP(mac, par, kfid).enqueue(new MyCallback<ConditionerIotkrBean>() {
            @Override
            public void onSuccess(ConditionerIotkrBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Unlike every other method here, this one runs the request synchronously and blocks the
     * calling thread until a response or an IOException arrives. Android rejects network access on
     * the main thread, so it must be called from a worker thread.
     */
    @Override
    public void getkeyeventPhPs(String mac, String par, String kfid, final MvpCallback<Object> callback) {
        // The request is the same one getkeyeventPhP builds, through RetrofitManager2 and with the
        // same three arguments in the same order.
        Call<ConditionerIotkrBean> conditionerIotkrBeanCall = RetrofitManager2.getInstance().getkeyeventPhP(mac, par, kfid);
        try {
            // A Retrofit Call can be executed only once, so calling this again needs a new Call or
            // conditionerIotkrBeanCall.clone().
            Response<ConditionerIotkrBean> response = conditionerIotkrBeanCall.execute();
            ConditionerIotkrBean body = response.body();
            if (response.isSuccessful() && body != null) {
                LogUtils.e("wwwwwwwwww" + JsonUtils.parseBeantojson(body.getData()));
                callback.onSuccess(body);
            } else {
                callback.onFailure(response.code(), response.message());
            }
            callback.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(-1, e.getMessage());
            callback.onComplete();
        }

    }

    @Override
    public void getmodellist(String deviceId, String brandId, String mac, final MvpCallback<Object> callback) {
        RetrofitManager2.getInstance().getmodellist(deviceId, brandId, mac).enqueue(new MyCallback<IotIrConditionerModeBean>() {
            @Override
            public void onSuccess(IotIrConditionerModeBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getkeylist(String mac, String kfid, final MvpCallback<Object> callback) {
        RetrofitManager2.getInstance().getkeylist(mac, kfid).enqueue(new MyCallback<IotIrConditionerKeyListBean>() {
            @Override
            public void onSuccess(IotIrConditionerKeyListBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getBrandList(String mac, String deviceId, final MvpCallback<Object> callback) {
        // The contract name getBrandList maps to getbrandlist on RetrofitManager2, so a search for
        // either name finds only one side.
        RetrofitManager2.getInstance().getbrandlist(mac, deviceId).enqueue(new MyCallback<IotIrConditionerListBean>() {
            @Override
            public void onSuccess(IotIrConditionerListBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void allowDiscovery(String gatewayId, final MvpCallback<Object> png) {
        // The callback parameter is named png here, but it is used exactly like callback in the
        // other methods.
        RetrofitManager.getInstance().allowDiscovery(gatewayId).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                png.onSuccess(result);
            }

            @Override
            public void onComplete() {
                png.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                png.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void getDeviceIn(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getDeviceIn(deviceId).enqueue(new MyCallback<DeviceInfoBean>() {
            @Override
            public void onSuccess(DeviceInfoBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void devicecategory(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().devicecategory().enqueue(new MyCallback<DeviceCategory>() {
            @Override
            public void onSuccess(DeviceCategory result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getWarnData(String deviceId, String homeid, int lever, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getWarnData(deviceId, homeid, lever).enqueue(new MyCallback<GetWarnDatasBean>() {
            @Override
            public void onSuccess(GetWarnDatasBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getWarnDataday(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getWarnDataday(deviceId, homeid).enqueue(new MyCallback<W3DeviceAlarmDetailsBean>() {
            @Override
            public void onSuccess(W3DeviceAlarmDetailsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getWarnLogs(String homeid, String deviceId, int currentPage, final MvpCallback<Object> callback) {
        // Argument order is homeid, then deviceId. The neighbouring getWarnLog takes deviceId
        // first, so swapped strings would silently query the wrong record.
        RetrofitManager.getInstance().getWarnLogs(homeid, deviceId, currentPage).enqueue(new MyCallback<GetWarnLogsBean>() {
            @Override
            public void onSuccess(GetWarnLogsBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getWarnLog(String deviceId, String homeid, int currentPage, final MvpCallback<Object> callback) {
        // Argument order is deviceId, then homeid, the reverse of getWarnLogs above. The reply is
        // WarnLogBean, not GetWarnLogsBean.
        RetrofitManager.getInstance().getWarnLog(deviceId, homeid, currentPage).enqueue(new MyCallback<WarnLogBean>() {
            @Override
            public void onSuccess(WarnLogBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void grantmb(int homeId, String sname, String pname, String role, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().grantmb(homeId, sname, pname, role).enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void myhomedevices(int homeid, final MvpCallback<String> callback) {
        // Typed as String: the response reaches the callback unparsed, and the caller does any
        // JSON mapping.
        RetrofitManager.getInstance().myhomedevices(homeid).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void myhomedevicesUpdate(int homeid, final MvpCallback<String> callback) {
        // Sends the same myhomedevices request as the method above. The two differ only in which
        // contract method calls them.
        RetrofitManager.getInstance().myhomedevices(homeid).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void putEditTemplateOne(String id, final MvpCallback<Object> callback) {
        // The id string is the entire request body, and the reply stays an unparsed String.
        RetrofitManager.getInstance().putEditTemplateOne(PostBody.toBody(id)).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setConfigParams(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setConfigParams(PostBody.toBody(json)).enqueue(new MyCallback<DeviceData>() {
            @Override
            public void onSuccess(DeviceData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void addlinkages(String json, final MvpCallback<Object> callback) {
        // The JSON string is the whole body. setlinkages sends a SceneDataBean instead.
        RetrofitManager.getInstance().addlinkages(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getDeviceEvents(String homeid, String deviceId, final MvpCallback<String> callback) {
        RetrofitManager.getInstance().getDeviceEvents(deviceId).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addInfraredevice(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().addInfraredevice(PostBody.toBody(json)).enqueue(new MyCallback<AddInfraredData>() {
            @Override
            public void onSuccess(AddInfraredData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addDeviceIr(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().addDeviceIr(PostBody.toBody(json)).enqueue(new MyCallback<AddIrSuccess>() {
            @Override
            public void onSuccess(AddIrSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void addDeviceMultiple(String json, final MvpCallback<Object> callback) {
        // The JSON string is the whole body. The reply is CommonBean, while single adds reply with
        // AddDeviceSuccess.
        RetrofitManager.getInstance().addDeviceMultiple(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getAppVersion(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getAppVersion().enqueue(new MyCallback<AppVersion>() {
            @Override
            public void onSuccess(AppVersion result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void notifications(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().notifications().enqueue(new MyCallback<NotificationData>() {
            @Override
            public void onSuccess(NotificationData result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void setmarkread(int homeid, int id, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setmarkread(homeid, id).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getWarnlist(int homeId, int id, String ver, String device, final MvpCallback<Object> callback) {
        // ver and device are forwarded as given, after the two int ids.
        RetrofitManager.getInstance().getWarnlist(homeId, id, ver, device).enqueue(new MyCallback<HistoryDataBean>() {
            @Override
            public void onSuccess(HistoryDataBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void otaUpdateConfirm(String deviceId, int id, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().otaUpdateConfirm(deviceId, id).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });


    }

    @Override
    public void otaUpdateStatus(String deviceId, int id, final MvpCallback<Object> callback) {
        // The status reply is parsed as TuyaUpdateBean, while otaUpdateConfirm with the same
        // arguments replies with CommonBean.
        RetrofitManager.getInstance().otaUpdateStatus(deviceId, id).enqueue(new MyCallback<TuyaUpdateBean>() {
            @Override
            public void onSuccess(TuyaUpdateBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void otaCheck(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().otaCheck(deviceId).enqueue(new MyCallback<FirmDate>() {
            @Override
            public void onSuccess(FirmDate result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void gatewayDetail(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewayDetail(deviceId, homeid).enqueue(new MyCallback<GatewayDetailBean>() {
            @Override
            public void onSuccess(GatewayDetailBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void irKey(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().irKey(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void irList(String deviceId, final MvpCallback<Object> callback) {
        // Shares the MyHomeDevices reply type with cameraHomeid.
        RetrofitManager.getInstance().irList(deviceId).enqueue(new MyCallback<MyHomeDevices>() {
            @Override
            public void onSuccess(MyHomeDevices result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getStates(String deviceId, int homeid, int page, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getStates(deviceId, homeid, page).enqueue(new MyCallback<DeviceStatesBean>() {
            @Override
            public void onSuccess(DeviceStatesBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void matedata(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().matedata(deviceId).enqueue(new MyCallback<SwitchCount>() {
            @Override
            public void onSuccess(SwitchCount result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void keyusedstatus(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().keyusedstatus(deviceId).enqueue(new MyCallback<KeyUseStatus>() {
            @Override
            public void onSuccess(KeyUseStatus result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void groupvaluestates(String homeid, String deviceId, String name, String parma, final MvpCallback<Object> callback) {
        // parma is forwarded as a plain argument, not as a body.
        RetrofitManager.getInstance().groupvaluestates(homeid, deviceId, name, parma).enqueue(new MyCallback<GroupValue>() {
            @Override
            public void onSuccess(GroupValue result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void versioncategory(String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().versioncategory(deviceId).enqueue(new MyCallback<GateWayVersion>() {
            @Override
            public void onSuccess(GateWayVersion result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getMeshDeviceData(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getMeshDeviceData(deviceId, homeid).enqueue(new MyCallback<HttpMeshDataBean>() {
            @Override
            public void onSuccess(HttpMeshDataBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void DeleteTemplateOne(int deviceId, final MvpCallback<Object> callback) {
        // Takes an int id and sends no body, unlike putEditTemplateOne, which sends its id string
        // as the body.
        RetrofitManager.getInstance().DeleteTemplateOne(deviceId).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void getManyGatewaySubstates(String deviceId, final MvpCallback<Object> callback) {
        // deviceId is not a path argument here. It becomes the whole request body through
        // PostBody.toBody.
        RetrofitManager.getInstance().getManyGatewaySubstates(PostBody.toBody(deviceId)).enqueue(new MyCallback<AllDevicesStateBean>() {
            @Override
            public void onSuccess(AllDevicesStateBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void productsTypeicons(String productsType, String houseerge, final MvpCallback<Object> callback) {
        // TextUtils.isEmpty is true for both null and "", so either one selects the
        // single-argument endpoint. Any other houseerge value, even plain whitespace, goes to
        // productsTypeicons2.
        Call<SelectDeviceClassBean> productsTypeicons = TextUtils.isEmpty(houseerge)
                ? RetrofitManager.getInstance().productsTypeicons(productsType)
                : RetrofitManager.getInstance().productsTypeicons2(productsType, houseerge);
        // A Retrofit Call can be enqueued only once, so a retry needs productsTypeicons.clone()
        // rather than a second enqueue.
        productsTypeicons.enqueue(new MyCallback<SelectDeviceClassBean>() {
            @Override
            public void onSuccess(SelectDeviceClassBean result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    /**
     * callback is not declared final, but the anonymous MyCallback captures it, so it must stay
     * effectively final or this will not compile.
     */
    @Override
    public void warrnlog(String deviceId, String type, long time, MvpCallback<Object> callback) {
        // time is a long passed through unchanged. Any unit or epoch conversion must happen before
        // this call.
        Call<CommonBean> warrnlog = RetrofitManager.getInstance().warrnlog(deviceId, type, time);
        warrnlog.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void addDevice(String json, final MvpCallback<Object> callback) {
        // The Call is built first and enqueued on the next line. Like any Retrofit Call, it cannot
        // be enqueued a second time.
        Call<AddDeviceSuccess> addDevice = RetrofitManager.getInstance().addDevice(PostBody.toBody(json));
        addDevice.enqueue(new MyCallback<AddDeviceSuccess>() {
            @Override
            public void onSuccess(AddDeviceSuccess result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void warninglog(int homeid, int currpage, String deviceid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().warninglog(homeid, currpage, deviceid).enqueue(new MyCallback<WarnLogData>() {
            @Override
            public void onSuccess(WarnLogData result) {
                callback.onSuccess(result);

            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void SetDevNames(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().SetDevNames(PostBody.toBody(json)).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void applyToken(Map<String, Object> parms, final MvpCallback<Object> callback) {
        // Object-valued map, so the body is built with PostBody.toBody2 like setConfig.
        RetrofitManager.getInstance().applyToken(PostBody.toBody2(parms)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void deletFindDevice(String homeId, String gatewayId, String deviceId, String protocol, final MvpCallback<Object> callback) {
        // Four String arguments in the order home, gateway, device, protocol. None is checked for
        // null here.
        RetrofitManager.getInstance().deletFindDevice(homeId, gatewayId, deviceId, protocol).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Typed with ApppowerLines. The type string is forwarded unchecked.
     */
    @Override
    public void devicepowerline(String deviceId, String homeid, String type, final MvpCallback<ApppowerLines> callback) {
        RetrofitManager.getInstance().devicepowerline(deviceId, homeid, type).enqueue(new MyCallback<ApppowerLines>() {
            @Override
            public void onSuccess(ApppowerLines result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Typed with PcpowerqoqBean, and only deviceId is sent, with no home id.
     */
    @Override
    public void devicepowerqoq(String deviceId, final MvpCallback<PcpowerqoqBean> callback) {
        RetrofitManager.getInstance().devicepowerqoq(deviceId).enqueue(new MyCallback<PcpowerqoqBean>() {
            @Override
            public void onSuccess(PcpowerqoqBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void directcurrentlog(String deviceId, String homeid, int page, int size, final MvpCallback<Object> callback) {
        // page and size go through unchecked, so paging limits are whatever the server applies.
        RetrofitManager.getInstance().directcurrentlog(deviceId, homeid, page, size).enqueue(new MyCallback<W3ZDirecturentLogBean>() {
            @Override
            public void onSuccess(W3ZDirecturentLogBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void directdevs(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().directdevs(deviceId, homeid).enqueue(new MyCallback<DirDevBean>() {
            @Override
            public void onSuccess(DirDevBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getRealtimeData(String deviceId, String homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getRealtimeData(deviceId, homeid).enqueue(new MyCallback<FireDeviceBean>() {
            @Override
            public void onSuccess(FireDeviceBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void operationLog(int homeid, int currpage, String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().operationLog(homeid, currpage, deviceId).enqueue(new MyCallback<OperationBean>() {
            @Override
            public void onSuccess(OperationBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void padkeyEvent(String homeId, String deviceId, String addr, String zone, String json, final MvpCallback<Object> callback) {
        // addr and zone identify the key as arguments, and the JSON string is the body.
        RetrofitManager.getInstance().padkeyEvent(homeId, deviceId, addr, zone, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void padkeyEventlist(String homeId, String deviceId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().padkeyEventlist(homeId, deviceId).enqueue(new MyCallback<PadKeyDate>() {
            @Override
            public void onSuccess(PadKeyDate result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void resetDevice(String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().resetDevice(PostBody.toBody(json)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void retrievemb(String homeId, String gatewayId, final MvpCallback<Object> callback) {
        // Parsed as GatewaySeek, the same bean gatewaySeek and pairadddevice use.
        RetrofitManager.getInstance().retrievemb(homeId, gatewayId).enqueue(new MyCallback<GatewaySeek>() {
            @Override
            public void onSuccess(GatewaySeek result) {
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                callback.onFailure(errorCode, msg);
            }
        });
    }
}
