/*
 * Implements HomeDataContract.Model by turning each request into a retrofit2 Call from
 * RetrofitManager, or from RetrofitManager2 for the four infrared conditioner lookups, and
 * relaying the three MyCallback hooks (onSuccess, onComplete, onFailure) unchanged to the caller's
 * MvpCallback. String or Map arguments meant as request bodies pass through PostBody.toBody or
 * PostBody.toBody2 first, and each reply is parsed into the bean type named on its MyCallback.
 * Most methods enqueue the call and return at once, so results only ever arrive through the
 * callback. The class keeps no fields and imposes no call order. The only shared state it touches
 * is the Telink mesh, which uploadMeshConfig reads and then saves after a successful upload, and
 * getkeyeventPhPs is the one blocking variant, which runs the call itself and fires the hooks
 * before returning.
 */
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
 * Holds no fields, so nothing carries over from one call to the next. Each reply reaches only the
 * MvpCallback passed with its own request, and one instance can serve repeated calls without any
 * setup or teardown step between them.
 */
public class HomeDataModel implements HomeDataContract.Model {


    /**
     * Fetches the linkages of one home. homeid goes straight to RetrofitManager.linkages, and the
     * reply, parsed as LinksBean, is handed on as an Object. The anonymous MyCallback forwards
     * each of its three hooks to the presenter's callback without reading the data. Nearly every
     * method below repeats this shape and differs only in arguments, body wrapping and bean type.
     */
    @Override
    public void linkages(int homeid, final MvpCallback<Object> callback) {

        // enqueue hands the request to Retrofit and returns immediately, so linkages finishes
        // before any hook runs. A caller cannot read a result from this method's return, because
        // it is void.
        RetrofitManager.getInstance().linkages(homeid).enqueue(new MyCallback<LinksBean>() {
            @Override
            public void onSuccess(LinksBean result) {
                // The bean is passed on as is. Because the presenter's callback is
                // MvpCallback<Object>, it must cast the value back to LinksBean before reading any
                // field.
                callback.onSuccess(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // errorCode and msg are whatever MyCallback produced. This layer neither maps nor
                // retries them, so the presenter sees the failure exactly as reported.
                callback.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Sends several device controls in one request. The json string is wrapped by PostBody.toBody
     * with no parsing or validation here, so a malformed string is only noticed further down the
     * line. The reply is parsed as CommonBean.
     */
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

    /**
     * Looks up actions and hands back an ActionsBean. None of the four lookup values is checked
     * here, so null or empty ids reach RetrofitManager unchanged.
     */
    @Override
    public void actions(String categoryId, String brandEn, String modeCode, int cmdSea, final MvpCallback<Object> callback) {
        // cmdSea is forwarded as an int next to the String ids. All four values go to
        // RetrofitManager in this order.
        RetrofitManager.getInstance().actions(categoryId, brandEn, modeCode, cmdSea).enqueue(new MyCallback<ActionsBean>() {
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

    /**
     * Deletes a linkage by its String id. The reply is typed Object, so callers learn the outcome
     * from which hook fires rather than from a known bean class.
     */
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

    /**
     * Reads one linkage. linkageId and homeId are ints, so swapping them still compiles. The third
     * argument is the fixed string "2.0", the same literal that sceneDetail sends, and both
     * methods parse the reply as SceneDetailBean.
     */
    @Override
    public void linkageDetail(int linkageId, int homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().linkageDetail(linkageId, homeId, "2.0").enqueue(new MyCallback<SceneDetailBean>() {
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

    /**
     * Saves an edited linkage. Unlike the string-based writes in this class, the SceneDataBean
     * object goes to RetrofitManager directly, without PostBody.toBody, so how it is serialized is
     * left to the Retrofit layer.
     */
    @Override
    public void setlinkages(SceneDataBean linksBean, final MvpCallback<Object> callback) {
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

    /**
     * Switches a linkage by id using the act string. Both values are forwarded unchanged with no
     * check on act, and the reply comes back as CommonBean.
     */
    @Override
    public void onlinelinkage(String linkageId, String act, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().onlinelinkage(linkageId, act).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Lists the scenes of homeid, parsed as SceneBean and delivered as Object.
     */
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

    /**
     * Fetches recommended scenes for homeid as SceneRecommenData. recommendDetail is the companion
     * call that takes the same homeid together with a tplId.
     */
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

    /**
     * Fetches one recommended scene by tplId within homeid and parses it as
     * RecommondSceneDetailBean. homeid comes first, and because both values are ints a swapped
     * call still compiles.
     */
    @Override
    public void recommendDetail(int homeid, int tplId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().recommendDetail(homeid, tplId).enqueue(new MyCallback<RecommondSceneDetailBean>() {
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

    /**
     * Has the same shape as linkageDetail: two int ids plus the literal "2.0", with the reply
     * parsed as SceneDetailBean. Here sceneId comes before homeId.
     */
    @Override
    public void sceneDetail(int sceneId, int homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().sceneDetail(sceneId, homeId, "2.0").enqueue(new MyCallback<SceneDetailBean>() {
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

    /**
     * Takes no arguments apart from the callback. The icon list comes back parsed as
     * SceneIconsBean.
     */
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

    /**
     * Creates a scene from a JSON string, wrapped by PostBody.toBody. The reply is typed Object,
     * so no bean class is promised to the presenter.
     */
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

    /**
     * Deletes a scene by its String id. It has the same shape as deletelinkageId, with an Object
     * reply.
     */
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

    /**
     * Updates a scene from JSON. It mirrors addscenes and differs only in the RetrofitManager
     * method it calls, so the JSON layout each endpoint expects is decided outside this class.
     */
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

    /**
     * Loads MyHomes with no argument apart from the callback. Any scoping of the list comes from
     * outside this method.
     */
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

    /**
     * Lists the rooms of one home, parsed as MyRooms.
     */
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

    /**
     * Parsed into the same MyRooms type as myrooms, but through RetrofitManager.myroomsDevices, so
     * the presenter can handle both replies with one bean class.
     */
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

    /**
     * Adds rooms from a JSON string through PostBody.toBody. The reply is typed Object.
     */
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

    /**
     * Deletes a room by its String id. The reply is typed Object, as with the other deletes in
     * this class.
     */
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

    /**
     * Rewrites rooms from JSON through PostBody.toBody. The reply is typed Object, matching
     * addrooms.
     */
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

    /**
     * Fetches the room type list with no arguments, parsed as RoomTypeBean.
     */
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

    /**
     * Lists the gateways of homeid, parsed as GatewaysOfHome.
     */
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

    /**
     * Looks up a gateway by category and devNo and parses the result as GatewaySeek. pairadddevice
     * and retrievemb parse into the same type, so one presenter path can read all three.
     */
    @Override
    public void gatewaySeek(String category, String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewaySeek(category, devNo).enqueue(new MyCallback<GatewaySeek>() {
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

    /**
     * Adds a gateway from a Map<String, String>. PostBody.toBody is called here with a map instead
     * of a String, so it has an overload for such maps. The reply is AddDeviceSuccess.
     */
    @Override
    public void addgateways(Map<String, String> parms, final MvpCallback<Object> callback) {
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

    /**
     * Uses the same map-to-body path as addgateways, but the reply is typed Object rather than
     * AddDeviceSuccess.
     */
    @Override
    public void resetgateways(Map<String, String> parms, final MvpCallback<Object> callback) {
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

    /**
     * Shares the map body and the AddDeviceSuccess reply of addgateways. Only the RetrofitManager
     * method differs.
     */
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

    /**
     * Deletes a gateway by its String id. The reply is typed Object.
     */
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

    /**
     * Lists the controllers under gCategory and gDevno, parsed as ControllerBean. directdevs takes
     * the same pair of Strings in the same order.
     */
    @Override
    public void controllers(String gCategory, String gDevno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().controllers(gCategory, gDevno).enqueue(new MyCallback<ControllerBean>() {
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

    /**
     * Device detail is parsed as DeviceData, the same bean that setConfigParams returns.
     */
    @Override
    public void devicedetail(String category, String devNo, final MvpCallback<Object> callback) {
        // category first, then devNo. Both are Strings, so a swapped call still compiles.
        RetrofitManager.getInstance().devicedetail(category, devNo).enqueue(new MyCallback<DeviceData>() {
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

    /**
     * Replies with AddDeviceSuccess, like the other add calls. validateCode is only forwarded
     * here, and nothing in this method logs or keeps it.
     */
    @Override
    public void addCamera(int homeId, String serial, String validateCode, final MvpCallback<Object> callback) {
        // The int homeId is followed by two Strings, serial and validateCode, in that order.
        RetrofitManager.getInstance().addCamera(homeId, serial, validateCode).enqueue(new MyCallback<AddDeviceSuccess>() {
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
     * Opens a live view. homeid, devno, mode and livePwd go out in that order and the reply is
     * OpenLive. liveAddress puts livePwd before hdType, so the two argument lists do not line up
     * position by position.
     */
    @Override
    public void cameraLives(int homeid, String devno, String mode, String livePwd, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cameraLives(homeid, devno, mode, livePwd).enqueue(new MyCallback<OpenLive>() {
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

    /**
     * livePwd is the third argument here but the fourth in cameraLives. Copying a call from one
     * method to the other by position would swap livePwd with hdType. The reply is typed Object.
     */
    @Override
    public void liveAddress(int homeid, String devno, String livePwd, String hdType, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().liveAddress(homeid, devno, livePwd, hdType).enqueue(new MyCallback<Object>() {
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
     * Devices for homeid come back as MyHomeDevices, the same type that irList returns.
     */
    @Override
    public void cameraHomeid(int homeid, final MvpCallback<Object> callback) {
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

    /**
     * Forwards homeid, devno, direction, mode and speed to RetrofitManager.cameraMotion. Four of
     * these five positional values are Strings, so the compiler cannot catch a reordering. The
     * reply is typed Object.
     */
    @Override
    public void cameraMotion(int homeid, String devno, String direction, String mode, String speed, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cameraMotion(homeid, devno, direction, mode, speed).enqueue(new MyCallback<Object>() {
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
     * Forwards homeid, devno and mode to RetrofitManager.cameradefense with mode unchecked. The
     * reply is typed Object.
     */
    @Override
    public void cameradefense(int homeid, String devno, String mode, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cameradefense(homeid, devno, mode).enqueue(new MyCallback<Object>() {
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
    public void countdownStart(String categoryId, String devNo, String startTime, String seconds, String todo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownStart(categoryId, devNo, startTime, seconds, todo).enqueue(new MyCallback<Object>() {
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
     * Stops a countdown identified by eventId for categoryId and devNo. Like countdownStart, the
     * reply is typed Object.
     */
    @Override
    public void countdownStop(String categoryId, String devNo, String eventId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownStop(categoryId, devNo, eventId).enqueue(new MyCallback<Object>() {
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
    public void countdownDetail(String categoryId, String devNo, String todo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownDetail(categoryId, devNo, todo).enqueue(new MyCallback<CountDownTime>() {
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

    /**
     * A two-argument countdown read. The reply is parsed as ZelpCountdownTime instead of
     * CountDownTime, so the presenter must tell the two replies apart by type.
     */
    @Override
    public void countdownDetailZelp(String categoryId, String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().countdownDetailZelp(categoryId, devNo).enqueue(new MyCallback<ZelpCountdownTime>() {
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

    /**
     * Fetches the snapshots of category and devno, parsed as SnapShots.
     */
    @Override
    public void snapshot(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().snapshot(category, devno).enqueue(new MyCallback<SnapShots>() {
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

    /**
     * Takes no arguments apart from the callback. The step classes come back as DeviceClassStep.
     * stepCategory is the related call that takes a category and a pid.
     */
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

    /**
     * The reply is parsed as StepCategory, and neither argument is checked before the call.
     */
    @Override
    public void stepCategory(String category, String pid, final MvpCallback<Object> callback) {
        // category comes before pid here. Both are Strings, so the compiler cannot catch a
        // swap.
        RetrofitManager.getInstance().stepCategory(category, pid).enqueue(new MyCallback<StepCategory>() {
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

    /**
     * Fetches device power for homeId on one date, parsed as RoomPower. The date string is
     * forwarded without parsing, so its format is whatever the server accepts. The device, room
     * and class families each come in day, week and month variants that share the (int, String)
     * signature.
     */
    @Override
    public void deviceDayPower(int homeId, String date, final MvpCallback<Object> callback) {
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

    /**
     * Week variant of deviceDayPower, with the same arguments and the same RoomPower reply.
     */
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

    /**
     * Month variant of deviceDayPower. The reply is again RoomPower.
     */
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

    /**
     * Room breakdown for one day. It also parses into RoomPower, so device and room replies share
     * one bean type.
     */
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

    /**
     * Week variant of roomDayPower, with the same arguments and reply type.
     */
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

    /**
     * Month variant of roomDayPower, with the same arguments and reply type.
     */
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

    /**
     * Day variant of the class power triple. The date is forwarded unchanged.
     */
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

    /**
     * Week variant of classDayPower. The reply is DeviceClassPower.
     */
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

    /**
     * Month variant of classDayPower. The reply is DeviceClassPower.
     */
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

    /**
     * Cancels an alarm for category and devno. The reply is CommonBean.
     */
    @Override
    public void cancelalarm(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().cancelalarm(category, devno).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Switches devices as described by a JSON body from PostBody.toBody. The reply is CommonBean.
     */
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

    /**
     * Only this method and applyToken build their body with PostBody.toBody2, which takes
     * Map<String, Object>, so map values need not be Strings. The reply is read as a raw String
     * and passed on as Object.
     */
    @Override
    public void setConfig(Map<String, Object> parms, final MvpCallback<Object> callback) {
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

    /**
     * devNo and service come before the body, and the reply is CommonBean.
     */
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

    /**
     * All four arguments are Strings in a fixed order, and none of them is checked before the
     * call.
     */
    @Override
    public void controCircuits(String gcategory, String gdevno, String category, String chipId, final MvpCallback<Object> callback) {
        // category and chipId go to RetrofitManager as separate arguments, not as a body, and the
        // reply is parsed as CircuitData rather than CommonBean.
        RetrofitManager.getInstance().controCircuits(gcategory, gdevno, category, chipId).enqueue(new MyCallback<CircuitData>() {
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

    /**
     * The id string itself becomes the request body through PostBody.toBody, as in
     * putEditTemplateOne. The reply is typed Object.
     */
    @Override
    public void updateEIBOXCircuits(String id, final MvpCallback<Object> callback) {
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

    /**
     * Day variant of the statistics triple. The date is forwarded unchanged.
     */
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

    /**
     * Week variant of statisticsPower, with the same PowerDay reply.
     */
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

    /**
     * Month variant of statisticsPower, with the same PowerDay reply.
     */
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

    /**
     * homeId and type travel as arguments and json becomes the body. The reply is CommonBean.
     */
    @Override
    public void setindex(int homeId, String type, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setindex(homeId, type, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * The reply is AbilitiesData.
     */
    @Override
    public void specifications(String categoryId, String devNo, final MvpCallback<Object> callback) {
        // categoryId comes first, then devNo, as in devicedetail.
        RetrofitManager.getInstance().specifications(categoryId, devNo).enqueue(new MyCallback<AbilitiesData>() {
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
    public void devicesBreaker(String category, String devNo, int ishowtop4, final MvpCallback<W3DeviceDataBean> callback) {
        // Typed callback: the W3DeviceDataBean reaches the presenter without a cast. ishowtop4 is
        // passed through unchecked.
        RetrofitManager.getInstance().devicesBreaker(category, devNo, ishowtop4).enqueue(new MyCallback<W3DeviceDataBean>() {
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

    /**
     * Sends category and devno as arguments and json as the body, with a CommonBean reply.
     * settingsPost has exactly the same shape, so only the RetrofitManager method tells the two
     * apart.
     */
    @Override
    public void setSelfChek(String category, String devno, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setSelfChek(category, devno, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * The reply is SmartCenterStaff.
     */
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

    /**
     * Fetches the gateways usable for homeid, parsed as ApplicableGatewayBean.
     */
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

    /**
     * The reply is SeekDevices, the type that tuyaDiscovery and pairadddevices also use.
     */
    @Override
    public void seekdevices(int homeId, String gatewayType, String gatewayNo, final MvpCallback<Object> callback) {
        // gatewayNo comes last, after the int homeId and the String gatewayType.
        RetrofitManager.getInstance().seekdevices(homeId, gatewayType, gatewayNo).enqueue(new MyCallback<SeekDevices>() {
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

    /**
     * Sends a JSON body and gets a CommonBean reply. This method, setbackup, setoperator and
     * setfee differ only in which RetrofitManager method they call.
     */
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

    /**
     * Same body-and-CommonBean shape as setreportfrequency.
     */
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

    /**
     * Same shape as setreportfrequency; only the endpoint method differs.
     */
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

    /**
     * Same shape as the three methods before it.
     */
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

    /**
     * category and devno are arguments and the JSON is the body. settingsGet reads using the same
     * pair.
     */
    @Override
    public void settingsPost(String category, String devno, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().settingsPost(category, devno, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Read counterpart of settingsPost. It sends no body, and its reply is also CommonBean.
     */
    @Override
    public void settingsGet(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().settingsGet(category, devno).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Sends gatewaycategory and gatewayno as given. The reply is CommonBean.
     */
    @Override
    public void gatewayReprotCardInfo(String gatewaycategory, String gatewayno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewayReprotCardInfo(gatewaycategory, gatewayno).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * The reply is GatewaySeek, the same type that gatewaySeek and retrievemb use.
     */
    @Override
    public void pairadddevice(String token, final MvpCallback<Object> callback) {
        // The token goes to RetrofitManager as a plain String, not wrapped by PostBody.toBody as
        // most request bodies in this class are.
        RetrofitManager.getInstance().pairadddevice(token).enqueue(new MyCallback<GatewaySeek>() {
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
    public void pairadddevices(String token, final MvpCallback<Object> callback) {
        // Like pairadddevice, the token is passed without PostBody.toBody. The result here
        // is SeekDevices rather than GatewaySeek.
        RetrofitManager.getInstance().pairadddevices(token).enqueue(new MyCallback<SeekDevices>() {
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
    public void pairtokenwifi(String category, int homeid, String gcategory, String gdevno, final MvpCallback<Object> callback) {
        // homeid is an int placed between category and gcategory. The two ids that follow are both
        // Strings, so their order is not checked by the compiler.
        RetrofitManager.getInstance().pairtokenwifi(category, homeid, gcategory, gdevno).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Pairs by uuid within homeid. The reply is AddDeviceSuccess.
     */
    @Override
    public void pairUuid(int homeid, String uuid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().pairUuid(homeid, uuid).enqueue(new MyCallback<AddDeviceSuccess>() {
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
     * Uses a typed callback, MvpCallback<DeviceStateDetailBean>, so the presenter receives the
     * bean without a cast. This is unlike most methods here, which hand back Object.
     */
    @Override
    public void statesDetail(String category, String devno, final MvpCallback<DeviceStateDetailBean> callback) {
        RetrofitManager.getInstance().statesDetail(category, devno).enqueue(new MyCallback<DeviceStateDetailBean>() {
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

    /**
     * Takes no arguments apart from the callback. The reply is parsed as OutconditionBean.
     */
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

    /**
     * Fetches statistics for one ability of a device. homeid comes first, then three Strings, and
     * the reply is ZSPDevicestates. The month and week variants share this signature and bean.
     */
    @Override
    public void deviceStatistics(int homeid, String category, String devNo, String abilityName, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatistics(homeid, category, devNo, abilityName).enqueue(new MyCallback<ZSPDevicestates>() {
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

    /**
     * Month variant of deviceStatistics, with the same four arguments and the same ZSPDevicestates
     * reply.
     */
    @Override
    public void deviceStatisticsMonth(int homeid, String category, String devNo, String abilityName, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatisticsMonth(homeid, category, devNo, abilityName).enqueue(new MyCallback<ZSPDevicestates>() {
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

    /**
     * Week variant of deviceStatistics, with the same four arguments and the same ZSPDevicestates
     * reply.
     */
    @Override
    public void deviceStatisticsWeek(int homeid, String category, String devNo, String abilityName, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deviceStatisticsWeek(homeid, category, devNo, abilityName).enqueue(new MyCallback<ZSPDevicestates>() {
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

    /**
     * Fetches breaker data for category and devno, parsed as Wdata. breakerStatus and breaker2
     * take the same pair but parse W1Status and Wdata2Bean, so the presenter must tell the three
     * replies apart by type.
     */
    @Override
    public void breaker(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breaker(category, devno).enqueue(new MyCallback<Wdata>() {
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

    /**
     * Takes the same pair as breaker. The reply is W1Status.
     */
    @Override
    public void breakerStatus(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breakerStatus(category, devno).enqueue(new MyCallback<W1Status>() {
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

    /**
     * Takes the same pair as breaker. The reply is Wdata2Bean.
     */
    @Override
    public void breaker2(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().breaker2(category, devno).enqueue(new MyCallback<Wdata2Bean>() {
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

    /**
     * Deletes a device by deviceId with an Object reply. deleteCamera has the same shape but calls
     * its own RetrofitManager method.
     */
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

    /**
     * Same as deleteDevice, but through RetrofitManager.deleteCamera.
     */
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

    /**
     * The reply is SeekDevices.
     */
    @Override
    public void tuyaDiscovery(String gatewayNo, String productId, String loadall, String category, final MvpCallback<Object> callback) {
        // gatewayNo, productId, loadall and category are only forwarded as arguments. Nothing in
        // this method logs them.
        RetrofitManager.getInstance().tuyaDiscovery(gatewayNo, productId, loadall, category).enqueue(new MyCallback<SeekDevices>() {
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

    /**
     * The reply is AddDeviceSuccess.
     */
    @Override
    public void tuyaAddDiscovery(String gatewayId, String deviceid, int homeid, String roomId, String devname, final MvpCallback<Object> callback) {
        // homeid sits between deviceid and roomId in the argument list. Moving it would misalign the
        // two String pairs around it.
        RetrofitManager.getInstance().tuyaAddDiscovery(gatewayId, deviceid, homeid, roomId, devname).enqueue(new MyCallback<AddDeviceSuccess>() {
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
     * Fetches the account record for homeId, parsed as TuyaUser.
     */
    @Override
    public void tuyaAccount(int homeId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaAccount(homeId).enqueue(new MyCallback<TuyaUser>() {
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

    /**
     * Takes no arguments apart from the callback. The reply is CommonBean.
     */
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

    /**
     * Lists the devices of homeid as TuyaDecives.
     */
    @Override
    public void tuyaDevices(int homeid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaDevices(homeid).enqueue(new MyCallback<TuyaDecives>() {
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

    /**
     * Sends homeId and tuyauid and parses the reply as TuyaToken. tuyaPairtokenAdd is the related
     * call that takes a homeid and a token string.
     */
    @Override
    public void tuyaPairtoken(int homeId, String tuyauid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaPairtoken(homeId, tuyauid).enqueue(new MyCallback<TuyaToken>() {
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

    /**
     * Sends homeid and token. The reply is TuyaAddSuccess.
     */
    @Override
    public void tuyaPairtokenAdd(int homeid, String token, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().tuyaPairtokenAdd(homeid, token).enqueue(new MyCallback<TuyaAddSuccess>() {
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
     * Serializes the current mesh and saves it for ConstantData.HOOMID. The mesh from
     * TelinkMeshApplication becomes a MeshStorage through MeshStorageService.meshToJson, and then
     * a JSON string through JsonUtils.parseBeantojson. The local versionCount is updated and
     * persisted only after a successful reply, so the stored count changes only when the server
     * accepted the upload.
     */
    @Override
    public void uploadMeshConfig(final MvpCallback<Object> callback) {
        /**
         * 将配置数据上传到服务器
         */
        LogUtils.i("uploadMeshConfig =" + callback.getClass().getSimpleName());
        // This object is captured by the anonymous success hook, which writes the uploaded
        // versionCount back into it after the request finishes.
        final MeshInfo meshInfo = TelinkMeshApplication.getInstance().getMesh();
        // mesh is also read inside the success hook. It is effectively final, so Java lets the
        // anonymous class capture it without the final keyword.
        MeshStorage mesh = MeshStorageService.getInstance().meshToJson(meshInfo);
        // the mesh JSON carries network and application keys, so only the version is logged
        LogUtils.i("上传蓝牙mesh 配置信息 versionCount=" + mesh.versionCount);
        // The home id comes from the static ConstantData.HOOMID, not from a parameter, so the
        // upload targets whichever home that field holds when this line runs.
        RetrofitManager.getInstance().saveMeshConfig(ConstantData.HOOMID, JsonUtils.parseBeantojson(mesh)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean result) {
                // The presenter is told first, so code in its onSuccess that reads
                // meshInfo.versionCount still sees the old value. If that handler throws, the two
                // lines below do not run.
                callback.onSuccess(result);
                // Copies the count that was actually serialized. For example, if mesh.versionCount
                // was 7 when built, meshInfo ends at 7 even if meshInfo changed while the request
                // was in flight.
                meshInfo.versionCount = mesh.versionCount;
                // Persists the updated record using BaseApplication's context. On the failure path
                // this line is never reached, so a failed upload leaves the stored count as it
                // was.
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

    /**
     * Asks for the mesh network key of homeId through getMeshNetKey and hands back MeshNetKeyBean
     * untouched. Unlike uploadMeshConfig, this method stores nothing locally. The final on homeId
     * is not needed for the call itself, which uses it before any callback exists.
     */
    @Override
    public void updateMeshKey(final int homeId, final MvpCallback<Object> callback) {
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

    /**
     * Creates a mesh for homeId from a JSON body. The reply is CreateMeshCommonBean.
     */
    @Override
    public void createMesh(int homeId, String json, final MvpCallback<Object> callback) {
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

    /**
     * devNo is an argument and the JSON is the body. The reply is CommonBean.
     */
    @Override
    public void deletekeys(String devNo, String json, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deletekeys(devNo, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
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
    public void deletepadkey(String category, String devno, String keyType, String eventType, final MvpCallback<Object> callback) {
        // keyType and eventType are plain arguments here with no body. padkeyEvent sends the same pair
        // plus a JSON body.
        RetrofitManager.getInstance().deletepadkey(category, devno, keyType, eventType).enqueue(new MyCallback<CommonBean>() {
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
    public void alarmlog(int homeid, String devno, String startData, int pageindex, int pagesize, final MvpCallback<Object> callback) {
        // RetrofitManager.alarmlog takes pageindex and pagesize before devno, so the arguments are
        // reordered here. Keep this mapping in step if either signature changes.
        RetrofitManager.getInstance().alarmlog(homeid, pageindex, pagesize, devno).enqueue(new MyCallback<AlarmLogDate>() {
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
     * Two-int overload: only the paging values are sent, and the InformationBean reply is handed
     * back as Object. The nine-argument overload below returns the same bean through a typed
     * callback.
     */
    @Override
    public void alarmlogs(int pageindex, int pagesize, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().alarmlogs(pageindex, pagesize).enqueue(new MyCallback<InformationBean>() {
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
     * Filtered overload. All nine values are forwarded in their declared order, and the callback
     * is MvpCallback<InformationBean>. Java picks an overload by argument count and types. For
     * example, alarmlogs(1, 20, cb) binds to the two-int version, while passing homeid through
     * status selects this one.
     */
    @Override
    public void alarmlogs(int pageindex, int pagesize, int homeid, int areaid, String devno, String startTime, String endTime,
            String warnType, int status, final MvpCallback<InformationBean> callback) {
        RetrofitManager.getInstance().alarmlogs(pageindex, pagesize, homeid, areaid, devno, startTime, endTime, warnType, status).enqueue(new MyCallback<InformationBean>() {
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
    public void timerCreate(String categoryId, String devNo, String todo, String parms, final MvpCallback<Object> callback) {
        // parms is a string turned into the body through PostBody.toBody. todo is sent separately
        // as an argument.
        RetrofitManager.getInstance().timerCreate(categoryId, devNo, todo, PostBody.toBody(parms)).enqueue(new MyCallback<Object>() {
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
    public void timerEdit(String devNo, String uid, String todo, String timerId, final MvpCallback<Object> callback) {
        // timerId is sent as the whole request body through PostBody.toBody. Only devNo, uid
        // and todo travel as separate arguments.
        RetrofitManager.getInstance().timerEdit(devNo, uid, todo, PostBody.toBody(timerId)).enqueue(new MyCallback<Object>() {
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
     * Lists the timers of categoryId and devNo. The reply is typed Object.
     */
    @Override
    public void timerlist(String categoryId, String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerlist(categoryId, devNo).enqueue(new MyCallback<Object>() {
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
     * Deletes a timer by devNo and uid. timerEdit and timerEnable take the same leading pair.
     */
    @Override
    public void timerDelete(String devNo, String uid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerDelete(devNo, uid).enqueue(new MyCallback<Object>() {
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
     * enable is an int forwarded as is. Nothing here limits it to particular values.
     */
    @Override
    public void timerEnable(String devNo, String uid, int enable, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().timerEnable(devNo, uid, enable).enqueue(new MyCallback<Object>() {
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
     * Takes no arguments apart from the callback. The reply is UserInfoBean.
     */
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

    /**
     * Fetches the models for a category and brand, parsed as BrandsBean, the same type that brands
     * returns.
     */
    @Override
    public void models(String categoryId, String brandEn, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().models(categoryId, brandEn).enqueue(new MyCallback<BrandsBean>() {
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

    /**
     * Fetches the brands of categoryId as BrandsBean. models is the related call that also takes
     * brandEn.
     */
    @Override
    public void brands(String categoryId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().brands(categoryId).enqueue(new MyCallback<BrandsBean>() {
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
    public void states(String category, String devno, int pagesize, String pagestate, String date, String eventtype, final MvpCallback<Object> callback) {
        // pagesize, pagestate, date and eventtype are forwarded as given. No range or format check
        // happens here.
        RetrofitManager.getInstance().states(category, devno, pagesize, pagestate, date, eventtype).enqueue(new MyCallback<TemHistoryBean>() {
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

    /**
     * Fetches the usable keys of devNo as UseableKey. keyusedstatus returns KeyUseStatus for a
     * devNo.
     */
    @Override
    public void usableKey(String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().usableKey(devNo).enqueue(new MyCallback<UseableKey>() {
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

    /**
     * Fetches scenes page by page as SceneRecyclerAdapterBean. pageindex and pagesize are not
     * checked here.
     */
    @Override
    public void getScene(int pageindex, int pagesize, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getScene(pageindex, pagesize).enqueue(new MyCallback<SceneRecyclerAdapterBean>() {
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
    public void getTemplates(int areaid, int homeid, final MvpCallback<Object> callback) {
        // areaid and homeid are both ints, so swapping them still compiles.
        RetrofitManager.getInstance().getTemplates(areaid, homeid).enqueue(new MyCallback<TemplatesListBean>() {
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
    public void OTABeginUpdate(String category, String devNo, String version, final MvpCallback<Object> callback) {
        // version is forwarded as given. The reply is CanUpdate rather than a status bean.
        RetrofitManager.getInstance().OTABeginUpdate(category, devNo, version).enqueue(new MyCallback<CanUpdate>() {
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

    /**
     * Deletes all pad keys of a device, with a CommonBean reply. deletepadkey also takes a keyType
     * and an eventType.
     */
    @Override
    public void deleteAllPadkey(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().deleteAllPadkey(category, devno).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Goes through RetrofitManager2 rather than RetrofitManager, as do getmodellist, getkeylist
     * and getBrandList. This one is asynchronous, while getkeyeventPhPs below issues the same
     * request synchronously.
     */
    @Override
    public void getkeyeventPhP(String mac, String par, String kfid, final MvpCallback<Object> callback) {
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
     * Blocking twin of getkeyeventPhP. Call.execute runs on the calling thread, so this method
     * cannot be called on the Android main thread, which forbids network I/O there. The hooks fire
     * before the method returns: first success or failure, then onComplete.
     */
    @Override
    public void getkeyeventPhPs(String mac, String par, String kfid, final MvpCallback<Object> callback) {
        Call<ConditionerIotkrBean> conditionerIotkrBeanCall = RetrofitManager2.getInstance().getkeyeventPhP(mac, par, kfid);
        try {
            // execute returns any HTTP status and throws only for an I/O problem. A 500 reply
            // therefore lands in the else branch, not in the catch.
            Response<ConditionerIotkrBean> response = conditionerIotkrBeanCall.execute();
            ConditionerIotkrBean body = response.body();
            // Both checks are needed. isSuccessful covers codes 200 to 299, but a success can
            // still have a null body. For example, a 200 with no body goes to onFailure(200,
            // message).
            if (response.isSuccessful() && body != null) {
                LogUtils.e("wwwwwwwwww" + JsonUtils.parseBeantojson(body.getData()));
                callback.onSuccess(body);
            } else {
                // The HTTP code and reason phrase become errorCode and msg, for example
                // onFailure(404, "Not Found").
                callback.onFailure(response.code(), response.message());
            }
            // Reached after either branch, so onComplete follows exactly one success or failure
            // call.
            callback.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            // No HTTP code exists on this path, so the code passed is -1. e.getMessage() may be
            // null, and the presenter then receives null as msg.
            callback.onFailure(-1, e.getMessage());
            // onComplete is repeated here because the call inside the try block is skipped when
            // execute throws.
            callback.onComplete();
        }

    }

    /**
     * Calls RetrofitManager2 for the models of deviceId, brandId and mac. The reply is
     * IotIrConditionerModeBean.
     */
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

    /**
     * Fetches the key list for mac and kfid through RetrofitManager2. The reply is
     * IotIrConditionerKeyListBean.
     */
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

    /**
     * Calls RetrofitManager2.getbrandlist, spelled in lower case, with mac before deviceId. The
     * reply is IotIrConditionerListBean.
     */
    @Override
    public void getBrandList(String mac, String deviceId, final MvpCallback<Object> callback) {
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

    /**
     * The callback parameter is named png here, but it plays the same role as callback elsewhere:
     * each hook is relayed to it unchanged. The reply is CommonBean.
     */
    @Override
    public void allowDiscovery(String gatewayId, final MvpCallback<Object> png) {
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

    /**
     * Looks up a device by imei, parsed as DeviceInfoBean.
     */
    @Override
    public void getDeviceIn(String imei, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getDeviceIn(imei).enqueue(new MyCallback<DeviceInfoBean>() {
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

    /**
     * Fetches the device categories with no arguments, parsed as DeviceCategory.
     */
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

    /**
     * Fetches warning data for one logid of a device as GetWarnDatasBean. logid is an int, and the
     * two Strings before it are unchecked.
     */
    @Override
    public void getWarnData(String category, String devno, int logid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getWarnData(category, devno, logid).enqueue(new MyCallback<GetWarnDatasBean>() {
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

    /**
     * Fetches day-level warning details for category and devno as W3DeviceAlarmDetailsBean.
     */
    @Override
    public void getWarnDataday(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getWarnDataday(category, devno).enqueue(new MyCallback<W3DeviceAlarmDetailsBean>() {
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
    public void getWarnLogs(String category, String devno, int typenum, final MvpCallback<Object> callback) {
        // Argument order is category, then devno. Both are Strings, so swapped strings would
        // silently query the wrong record.
        RetrofitManager.getInstance().getWarnLogs(category, devno, typenum).enqueue(new MyCallback<GetWarnLogsBean>() {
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
    public void getWarnLog(String category, String devno, int logid, final MvpCallback<Object> callback) {
        // Argument order is category, then devno, as in getWarnLogs above. The reply is
        // WarnLogBean, not GetWarnLogsBean.
        RetrofitManager.getInstance().getWarnLog(category, devno, logid).enqueue(new MyCallback<WarnLogBean>() {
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

    /**
     * Sends homeId, code, clientType and clientId. The reply is AddDeviceSuccess. retrievemb takes
     * clienttype and code in the opposite order, so copying calls between the two by position
     * would swap them.
     */
    @Override
    public void grantmb(int homeId, String code, String clientType, String clientId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().grantmb(homeId, code, clientType, clientId).enqueue(new MyCallback<AddDeviceSuccess>() {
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
     * The reply stays a raw String end to end, in both MyCallback<String> and MvpCallback<String>,
     * so any parsing happens in the caller.
     */
    @Override
    public void myhomedevices(int homeid, final MvpCallback<String> callback) {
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

    /**
     * Calls the same RetrofitManager.myhomedevices as myhomedevices and relays the same String
     * reply. The two differ only in which interface method the presenter invokes.
     */
    @Override
    public void myhomedevicesUpdate(int homeid, final MvpCallback<String> callback) {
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

    /**
     * The id string becomes the body through PostBody.toBody. The reply is a raw String, delivered
     * as Object.
     */
    @Override
    public void putEditTemplateOne(String id, final MvpCallback<Object> callback) {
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

    /**
     * Sends a JSON body. The reply is parsed as DeviceData, the same bean that devicedetail gives.
     */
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

    /**
     * Creates a linkage from JSON. The reply is typed Object, matching deletelinkageId and
     * setlinkages.
     */
    @Override
    public void addlinkages(String json, final MvpCallback<Object> callback) {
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

    /**
     * categoryId goes to RetrofitManager.getDeviceEvents. The reply stays a raw String and is
     * delivered through a typed MvpCallback<String>.
     */
    @Override
    public void getDeviceEvents(String homeid, String categoryId, final MvpCallback<String> callback) {
        RetrofitManager.getInstance().getDeviceEvents(categoryId).enqueue(new MyCallback<String>() {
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

    /**
     * Sends a JSON body. The reply is AddInfraredData.
     */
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

    /**
     * Sends a JSON body. The reply is AddIrSuccess, a different bean from addInfraredevice's.
     */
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

    /**
     * Sends a JSON body covering several devices. The reply is CommonBean.
     */
    @Override
    public void addDeviceMultiple(String json, final MvpCallback<Object> callback) {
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

    /**
     * Takes no arguments apart from the callback. The reply is AppVersion.
     */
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

    /**
     * Takes no arguments apart from the callback. The reply is NotificationData. setmarkread is
     * the related call that takes a recordid and a maxid.
     */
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

    /**
     * Both arguments are ints, recordid then maxid, so a swapped call still compiles. The reply is
     * CommonBean.
     */
    @Override
    public void setmarkread(int recordid, int maxid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().setmarkread(recordid, maxid).enqueue(new MyCallback<CommonBean>() {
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
    public void getWarnlist(int pageindex, int pagesize, String devno, String category, final MvpCallback<Object> callback) {
        // devno and category are forwarded as given, after the two int ids.
        RetrofitManager.getInstance().getWarnlist(pageindex, pagesize, devno, category).enqueue(new MyCallback<HistoryDataBean>() {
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

    /**
     * Sends deviceId and an int moduleType. otaUpdateStatus takes the same pair and returns
     * TuyaUpdateBean.
     */
    @Override
    public void otaUpdateConfirm(String deviceId, int moduleType, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().otaUpdateConfirm(deviceId, moduleType).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Takes the same pair as otaUpdateConfirm. The reply is TuyaUpdateBean.
     */
    @Override
    public void otaUpdateStatus(String deviceId, int moduleType, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().otaUpdateStatus(deviceId, moduleType).enqueue(new MyCallback<TuyaUpdateBean>() {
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

    /**
     * Runs a firmware check for deviceId. The reply is FirmDate.
     */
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

    /**
     * Fetches gateway detail for category and devNo as GatewayDetailBean.
     */
    @Override
    public void gatewayDetail(String category, String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().gatewayDetail(category, devNo).enqueue(new MyCallback<GatewayDetailBean>() {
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

    /**
     * Sends a JSON body. The reply is CommonBean.
     */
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

    /**
     * Lists items for devNo, parsed as MyHomeDevices, as in cameraHomeid.
     */
    @Override
    public void irList(String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().irList(devNo).enqueue(new MyCallback<MyHomeDevices>() {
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

    /**
     * type comes first, then the two paging ints. The reply is DeviceStatesBean.
     */
    @Override
    public void getStates(String type, int pageindex, int pagesize, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getStates(type, pageindex, pagesize).enqueue(new MyCallback<DeviceStatesBean>() {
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

    /**
     * Looks up pid and parses the result as SwitchCount.
     */
    @Override
    public void matedata(String pid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().matedata(pid).enqueue(new MyCallback<SwitchCount>() {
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

    /**
     * Fetches KeyUseStatus for devNo.
     */
    @Override
    public void keyusedstatus(String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().keyusedstatus(devNo).enqueue(new MyCallback<KeyUseStatus>() {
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

    /**
     * The reply is GroupValue.
     */
    @Override
    public void groupvaluestates(String categoryId, String devNo, String ability, String day, final MvpCallback<Object> callback) {
        // day is forwarded as a plain argument, not as a body.
        RetrofitManager.getInstance().groupvaluestates(categoryId, devNo, ability, day).enqueue(new MyCallback<GroupValue>() {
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

    /**
     * Fetches the versions of one category as GateWayVersion.
     */
    @Override
    public void versioncategory(String category, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().versioncategory(category).enqueue(new MyCallback<GateWayVersion>() {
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

    /**
     * Fetches mesh device data for category and devno as HttpMeshDataBean.
     */
    @Override
    public void getMeshDeviceData(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getMeshDeviceData(category, devno).enqueue(new MyCallback<HttpMeshDataBean>() {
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

    /**
     * Takes an int id as a plain argument, whereas putEditTemplateOne sends its String id as the
     * body. The reply is a raw String.
     */
    @Override
    public void DeleteTemplateOne(int id, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().DeleteTemplateOne(id).enqueue(new MyCallback<String>() {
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
    public void getManyGatewaySubstates(String json, final MvpCallback<Object> callback) {
        // json is not a path argument here. It becomes the whole request body through
        // PostBody.toBody.
        RetrofitManager.getInstance().getManyGatewaySubstates(PostBody.toBody(json)).enqueue(new MyCallback<AllDevicesStateBean>() {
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

    /**
     * Picks the endpoint by houseerge. TextUtils.isEmpty is true for null or an empty string, and
     * then the one-argument productsTypeicons is used. Any other value is sent with category to
     * productsTypeicons2. Both return SelectDeviceClassBean, so one callback handles either reply.
     */
    @Override
    public void productsTypeicons(String category, String houseerge, final MvpCallback<Object> callback) {
        // Example: with category "x", a houseerge of null or "" calls productsTypeicons("x"),
        // while "a" calls productsTypeicons2("x", "a").
        Call<SelectDeviceClassBean> productsTypeicons = TextUtils.isEmpty(houseerge)
                ? RetrofitManager.getInstance().productsTypeicons(category)
                : RetrofitManager.getInstance().productsTypeicons2(category, houseerge);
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
     * time is a long forwarded unchanged. The callback parameter is not declared final, but it is
     * effectively final, which Java accepts for capture by the anonymous class. The reply is
     * CommonBean.
     */
    @Override
    public void warrnlog(String category, String devno, long time, MvpCallback<Object> callback) {
        Call<CommonBean> warrnlog = RetrofitManager.getInstance().warrnlog(category, devno, time);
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

    /**
     * Builds the Call first and then enqueues it, which has the same effect as chaining the two.
     * It sends a JSON body and parses the reply as AddDeviceSuccess.
     */
    @Override
    public void addDevice(String json, final MvpCallback<Object> callback) {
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

    /**
     * Three-argument overload: paging values plus devno. The reply is WarnLogData.
     */
    @Override
    public void warninglog(int pageindex, int pagesize, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().warninglog(pageindex, pagesize, devno).enqueue(new MyCallback<WarnLogData>() {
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

    /**
     * Adds startTime and endTime as Strings after devno. The reply is the same WarnLogData, so the
     * presenter does not need to know which overload ran.
     */
    @Override
    public void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().warninglog(pageindex, pagesize, devno, startTime, endTime).enqueue(new MyCallback<WarnLogData>() {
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

    /**
     * Sends a JSON body through PostBody.toBody. The reply is a raw String.
     */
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

    /**
     * Sends a Map<String, Object> body through toBody2, as setConfig does. The reply is typed
     * Object.
     */
    @Override
    public void applyToken(Map<String, Object> parms, final MvpCallback<Object> callback) {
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
    public void deletFindDevice(String pcategory, String pdevno, String category, String devNo, final MvpCallback<Object> callback) {
        // Four String arguments: the parent's pcategory and pdevno, then the device's category
        // and devNo. None is checked for null here.
        RetrofitManager.getInstance().deletFindDevice(pcategory, pdevno, category, devNo).enqueue(new MyCallback<Object>() {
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
     * Uses a typed MvpCallback<ApppowerLines>. starttime and datetype go through as Strings
     * without parsing.
     */
    @Override
    public void devicepowerline(String devno, String starttime, String datetype, final MvpCallback<ApppowerLines> callback) {
        RetrofitManager.getInstance().devicepowerline(devno, starttime, datetype).enqueue(new MyCallback<ApppowerLines>() {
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
     * Uses a typed MvpCallback<PcpowerqoqBean> for one devNo.
     */
    @Override
    public void devicepowerqoq(String devNo, final MvpCallback<PcpowerqoqBean> callback) {
        RetrofitManager.getInstance().devicepowerqoq(devNo).enqueue(new MyCallback<PcpowerqoqBean>() {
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
    public void directcurrentlog(String devNo, String day, int pageIndex, int pageSize, final MvpCallback<Object> callback) {
        // pageIndex and pageSize go through unchecked, so paging limits are whatever the server
        // applies.
        RetrofitManager.getInstance().directcurrentlog(devNo, day, pageIndex, pageSize).enqueue(new MyCallback<W3ZDirecturentLogBean>() {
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

    /**
     * Lists the devices under gCategory and gDevno as DirDevBean. controllers takes the same pair.
     */
    @Override
    public void directdevs(String gCategory, String gDevno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().directdevs(gCategory, gDevno).enqueue(new MyCallback<DirDevBean>() {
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

    /**
     * Fetches realtime data for category and devNo as FireDeviceBean.
     */
    @Override
    public void getRealtimeData(String category, String devNo, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getRealtimeData(category, devNo).enqueue(new MyCallback<FireDeviceBean>() {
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

    /**
     * Fetches the operation log of devno page by page as OperationBean, with pageindex before
     * pagesize.
     */
    @Override
    public void operationLog(int pageindex, int pagesize, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().operationLog(pageindex, pagesize, devno).enqueue(new MyCallback<OperationBean>() {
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
    public void padkeyEvent(String category, String devno, String keyType, String eventType, String json, final MvpCallback<Object> callback) {
        // keyType and eventType identify the key as arguments, and the JSON string is the body.
        RetrofitManager.getInstance().padkeyEvent(category, devno, keyType, eventType, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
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

    /**
     * Lists the pad key events of category and devno as PadKeyDate. padkeyEvent and deletepadkey
     * take the same leading pair.
     */
    @Override
    public void padkeyEventlist(String category, String devno, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().padkeyEventlist(category, devno).enqueue(new MyCallback<PadKeyDate>() {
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

    /**
     * Sends a JSON body. The reply is typed Object.
     */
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

    /**
     * clienttype comes before code here, the reverse of grantmb. The reply is GatewaySeek.
     */
    @Override
    public void retrievemb(String clienttype, String code, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().retrievemb(clienttype, code).enqueue(new MyCallback<GatewaySeek>() {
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
