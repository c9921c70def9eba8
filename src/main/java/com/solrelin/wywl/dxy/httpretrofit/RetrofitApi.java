/*
 * Declares a Retrofit service interface in which each method describes one HTTP request and the
 * type its response is converted into. The annotation supplies the verb and the path. @Path
 * arguments fill the path's placeholders, @Query arguments are appended as query parameters, and
 * @Body or @Part arguments become the request body. A method returns a Retrofit Call without
 * sending anything; the caller then executes or enqueues it, and each Call runs only once unless
 * it is cloned. Almost every path starts with "/", so it resolves against the root of the base
 * URL's host; two methods take a full URL per call and one names a fixed absolute URL. Several
 * methods share a path and differ only in parameters, in response type or in a "cache" request
 * header.
 */
package com.solrelin.wywl.dxy.httpretrofit;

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
import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.BindWxData;
import com.solrelin.wywl.dxy.bean.BleGateWayDevicesBean;
import com.solrelin.wywl.dxy.bean.BoxBean;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.CanUpdate;
import com.solrelin.wywl.dxy.bean.CircuitData;
import com.solrelin.wywl.dxy.bean.CircuitSelectDevicessBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.ConditionerIotkrBean;
import com.solrelin.wywl.dxy.bean.ControllerBean;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CreateMeshCommonBean;
import com.solrelin.wywl.dxy.bean.DeviceCategory;
import com.solrelin.wywl.dxy.bean.DeviceClassPower;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.DeviceData;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceInfoBean;
import com.solrelin.wywl.dxy.bean.DeviceStateBean;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.bean.Devicenotice;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.FireDeviceBean;
import com.solrelin.wywl.dxy.bean.FirmDate;
import com.solrelin.wywl.dxy.bean.GateWayVersion;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.GatewaysOfHome;
import com.solrelin.wywl.dxy.bean.GetWarnDatasBean;
import com.solrelin.wywl.dxy.bean.GetWarnLogsBean;
import com.solrelin.wywl.dxy.bean.GetareawarnstatisBean;
import com.solrelin.wywl.dxy.bean.GroupValue;
import com.solrelin.wywl.dxy.bean.HistoryDataBean;
import com.solrelin.wywl.dxy.bean.HomesWarnBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.IPCPicbean;
import com.solrelin.wywl.dxy.bean.IPCSubdevbean;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.InvationData;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.bean.IotIrConditionerKeyListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerListBean;
import com.solrelin.wywl.dxy.bean.IotIrConditionerModeBean;
import com.solrelin.wywl.dxy.bean.JoinCodeBean;
import com.solrelin.wywl.dxy.bean.KeyUseStatus;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.LogSettingBean;
import com.solrelin.wywl.dxy.bean.LoginBean;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.bean.MemberPermissionData;
import com.solrelin.wywl.dxy.bean.MeshDeviceServiceBean;
import com.solrelin.wywl.dxy.bean.MeshNetKeyBean;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.MyHomeDevices;
import com.solrelin.wywl.dxy.bean.MyHomes;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.bean.NewHomeBean;
import com.solrelin.wywl.dxy.bean.NotificationData;
import com.solrelin.wywl.dxy.bean.OpenLive;
import com.solrelin.wywl.dxy.bean.OperationBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.OutconditionBean;
import com.solrelin.wywl.dxy.bean.PadKeyDate;
import com.solrelin.wywl.dxy.bean.PassworkBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.PhoneCodeBean;
import com.solrelin.wywl.dxy.bean.PlayUrlbean;
import com.solrelin.wywl.dxy.bean.PowerDay;
import com.solrelin.wywl.dxy.bean.Powertop;
import com.solrelin.wywl.dxy.bean.ProjectAddsBean;
import com.solrelin.wywl.dxy.bean.RecommondSceneDetailBean;
import com.solrelin.wywl.dxy.bean.ReplaceGatewayBean;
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
import com.solrelin.wywl.dxy.bean.SimCardInfo;
import com.solrelin.wywl.dxy.bean.SmartCenterStaff;
import com.solrelin.wywl.dxy.bean.SnapShots;
import com.solrelin.wywl.dxy.bean.StatisticsData;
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
import com.solrelin.wywl.dxy.bean.UserishaspwdBean;
import com.solrelin.wywl.dxy.bean.VoiceGrammar;
import com.solrelin.wywl.dxy.bean.VoiceListBean;
import com.solrelin.wywl.dxy.bean.W1Status;
import com.solrelin.wywl.dxy.bean.W3DeviceAlarmDetailsBean;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.bean.W3ZDirecturentLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogBean;
import com.solrelin.wywl.dxy.bean.WarnLogData;
import com.solrelin.wywl.dxy.bean.WarnStatisLinesBean;
import com.solrelin.wywl.dxy.bean.Wdata;
import com.solrelin.wywl.dxy.bean.Wdata2Bean;
import com.solrelin.wywl.dxy.bean.WxCodeBack;
import com.solrelin.wywl.dxy.bean.ZSPDevicestates;
import com.solrelin.wywl.dxy.bean.ZelpCountdownTime;
import com.solrelin.wywl.dxy.bean.electricbox.AreaBoxBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitSelectDevicesBean;
import com.solrelin.wywl.dxy.bean.electricbox.SelectDevicesBean;
import com.solrelin.wywl.dxy.bean.electricbox.SetProceData;
import com.solrelin.wywl.dxy.bean.mesh.DeviceFirmVersion;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.bean.region.RegionList;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityEvaluateBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityWarmLogBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecuritystatistisBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SensorBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelLinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state and has no default methods, so a proxy made from it by Retrofit.create holds
 * nothing between calls. Each method carries one HTTP verb annotation (GET, POST, PUT, DELETE or
 * HTTP), which Retrofit requires when it builds a request from a method.
 */
public interface RetrofitApi {
	/**
	 * 获取账号手机验证码
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/Authorizations/verifycode/get")
	Call<PhoneCodeBean> getPhoneCode(@Body RequestBody body);

	/**
	 * 校验验证码，绑定手机
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/Authorizations/verifycode/check")
	Call<Object> verifycodeCheck(@Body RequestBody body);

	/**
	 * 修改登陆密码，忘记密码
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/users/reset/password")
	Call<Object> usersResetpwd(@Body RequestBody body);

	/**
	 * sns openid交换
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/sns/{platform}/snsuid_exchange")
	Call<WxCodeBack> weixinOpenid(@Path("platform") String platform, @Body RequestBody body);

	/**
	 * wx登录
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/sns/{platform}/login")
	Call<LoginBean> weixinLogin(@Path("platform") String platform, @Body RequestBody body);

	/**
	 * 绑定手机号码
	 *
	 * @param platform
	 * @param body
	 * @return
	 */
	@POST("/v3/sns/{platform}/binding")
	Call<BindWxData> weixinBinding(@Path("platform") String platform, @Body RequestBody body);

	/**
	 * wx设置密码
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/sns/{platform}/setpassword")
	Call<Object> weixinSetpassword(@Path("platform") String platform, @Body RequestBody body);


	/**
	 * 解绑第三方登陆
	 *
	 * @param platform
	 * @return
	 */
	@POST("/v3/sns/{platform}/unbind")
	Call<Object> platformUnbind(@Path("platform") String platform);

	/**
	 * 申请MQTT token
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/token/MQTT/applyToken")
	Call<Object> applyToken(@Body RequestBody body);

	/**
	 * 用密码登录
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/user/login/password")
	Call<LoginBean> loginByPwd(@Body okhttp3.RequestBody body);

	/**
	 * 用手机号验证码注册
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/user/registertoecloud")
	Call<Object> registerByPhone(@Body RequestBody body);

	/**
	 * 用手机号验证码登陆
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/user/login/verifycode")
	Call<LoginBean> loginByPhonecode(@Body RequestBody body);

	/**
	 * 重置登录密码
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/users/modify/password")
	Call<Object> modifypwd(@Query("id") String id, @Body RequestBody body);


	/**
	 * get 用户信息
	 *
	 * @return
	 */
	@GET("/v3/users/userInfo")
	Call<UserInfoBean> userInfo();

	/**
	 * get 得到家庭列表
	 *
	 * @return
	 */
	@GET("/v3/homes")
	@Headers("cache:20")
	Call<MyHomes> myhomes();


	/**
	 * get 我的家庭下的房间列表
	 *
	 * @return
	 */
	@GET("/v3/rooms")
	@Headers("cache:20")
	Call<MyRooms> myrooms(@Query("homeId") int homeId);


	/**
	 * get 我的家庭下的房间列表及设备个数
	 *
	 * @return
	 */
	@GET("/v3/rooms/roomdevices")
	Call<MyRooms> myroomsDevices(@Query("homeId") int homeId);

	/**
	 * put 修改用户信息
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/users/modify/userinfo")
	Call<Object> modifyuserinfo(@Body RequestBody body);

	/**
	 * put 绑定、更改手机
	 */
	@PUT("/v3/users/modify/phone")
	Call<CommonBean> modifyPhone(@Body RequestBody body);

	/**
	 * post 添加家
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/homes")
	Call<NewHomeBean> makehomes(@Body RequestBody body);

	/**
	 * put 修改家
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/homes")
	Call<Object> modifyhomes(@Body RequestBody body);

	/**
	 * delete 删除家
	 *
	 * @return
	 */
	@DELETE("/v3/homes/{id}")
	Call<Object> deletehome(@Path("id") int id);

	/**
	 * post 添加房间
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/rooms")
	Call<Object> addrooms(@Body RequestBody body);

	/**
	 * put 修改房间
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/rooms")
	Call<Object> resetrooms(@Body RequestBody body);

	/**
	 * delete 删除房间
	 *
	 * @return
	 */
	@DELETE("/v3/rooms/{roomId}")
	Call<Object> deleteRoom(@Path("roomId") String roomId);

	/**
	 * get 查询网关所在的家下所有设备列表
	 *
	 * @param gatewayType
	 * @return
	 */
	@GET("/v3/gateways/seekdevices")
	Call<SeekDevices> seekdevices(@Query("homeId") int homeId, @Query("gatewayType") String gatewayType, @Query("gatewayNo") String gatewayNo);


	/**
	 * get 配对过程中的查询网关
	 *
	 * @return
	 */
	@GET("/v3/gateways")
	Call<GatewaysOfHome> gateways(@Query("homeId") int homeId);

	/**
	 * put 修改网关
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/gateways")
	Call<Object> resetgateways(@Body RequestBody body);

	/**
	 * delete 删除网关
	 *
	 * @return
	 */
	@DELETE("/v3/gateways/{gatewayId}")
	Call<Object> deletegateway(@Path("gatewayId") String gatewayId);

	/**
	 * post 添加设备
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/devices")
	Call<AddDeviceSuccess> addDevice(@Body RequestBody body);


	/**
	 * Sends a GET with no parameters and no body. The response is converted to a plain Object, so
	 * the caller receives whatever structure the converter builds from the returned payload.
	 */
	@GET("/v3/users/account-devices")
	Call<Object> accountDevices();

	/**
	 * put 修改设备信息
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/devices/setInfo")
	Call<Object> resetDevice(@Body RequestBody body);

	/**
	 * delete 删除设备
	 *
	 * @return
	 */
	@DELETE("/v3/devices/{deviceId}")
	Call<Object> deleteDevice(@Path("deviceId") String deviceId);

	/**
	 * get 查询所在用户所在的网关
	 *
	 * @return
	 */
	@GET("/v3/gateways/bindablegateway")
	Call<GatewaysOfHome> getBelongGateways(@Query("devno") String deviceNo);

	/**
	 * post 批量查询网关下设备状态
	 *
	 * @return
	 */
	@POST("/v3/gateways/array_state")
	Call<AllDevicesStateBean> getManyGatewaySubstates(@Body RequestBody body);


	@GET("/v3/gateways/{category}/{devNo}")
	Call<GatewayDetailBean> gatewayDetail(@Path("category") String category, @Path("devNo") String devNo);

	/**
	 * All four values are sent as query parameters, and any left null is omitted from the URL.
	 * Passing null for extra therefore yields only category, devno and version in the query
	 * string.
	 */
	@GET("/v3/gateways/OTACheckUpdate")
	Call<DeviceFirmVersion> otaCheckUpdate(@Query("category") String category, @Query("devno") String devNo, @Query("version") String version, @Query("extra") String extra);

	/**
	 * Takes the same first three query parameters as otaCheckUpdate but no extra. The reply is
	 * parsed as CanUpdate rather than DeviceFirmVersion.
	 */
	@GET("/v3/gateways/OTABeginUpdate")
	Call<CanUpdate> OTABeginUpdate(@Query("category") String category, @Query("devno") String devNo, @Query("version") String version);

	/**
	 * Unlike the two gateway OTA calls, this path sits under /v3/android. It adds taskid and
	 * progress to the query, all as strings, and reads the reply as a String.
	 */
	@GET("/v3/android/OTAEndUpdate")
	Call<String> OTAEndUpdate(@Query("category") String category, @Query("devno") String devNo, @Query("taskid") String taskid,
	                          @Query("version") String version, @Query("progress") String progress);

	/**
	 * Mixes path and query binding. The int homeid is written into the path as a decimal, so 12
	 * gives /pairtoken/cat/12, while gcategory and gdevno are appended as query parameters and
	 * dropped when null.
	 */
	@GET("/v3/gateways/pairtoken/{category}/{homeid}")
	Call<CommonBean> pairtokenwifi(@Path("category") String category, @Path("homeid") int homeid, @Query("gcategory") String gcategory, @Query("gdevno") String gdevno);

	/**
	 * post 绑定网关
	 *
	 * @return
	 */
	@POST("/v3/gateways")
	Call<AddDeviceSuccess> addgateways(@Body RequestBody body);

	/**
	 * get 配对完成查询网关
	 *
	 * @return
	 */
	@GET("/v3/gateways/seek/{category}/{devNo}")
	Call<GatewaySeek> gatewaySeek(@Path("category") String category, @Path("devNo") String devNo);

	/**
	 * post 配对wifi网关并添加
	 *
	 * @return
	 */
	@POST("/v3/gateways/Quick")
	Call<AddDeviceSuccess> addwifigateways(@Body RequestBody body);

	/**
	 * get 配对
	 *
	 * @return
	 */
	@GET("/v3/gateways/pairadd")
	Call<GatewaySeek> pairadddevice(@Query("token") String token);

	/**
	 * get 配对设备
	 *
	 * @return
	 */
	@GET("/v3/gateways/zigbee-pairadd")
	Call<SeekDevices> pairadddevices(@Query("token") String token);

	/**
	 * Shares ApppowerLines as its response type with pcpowerLinesbyarea and devicepowerline. This
	 * variant selects by an int homeid that is always sent, even when it is 0, alongside starttime
	 * and datetype.
	 */
	@GET("/v4/distributionbox/pcpowerLines")
	Call<ApppowerLines> apppowerLines(@Query("homeid") int homeid, @Query("starttime") String starttime, @Query("datetype") String datetype);

	/**
	 * Same query shape and response type as apppowerLines, but it selects by areaid on the
	 * pcpowerLinesbyarea path instead of by homeid.
	 */
	@GET("/v4/distributionbox/pcpowerLinesbyarea")
	Call<ApppowerLines> pcpowerLinesbyarea(@Query("areaid") int areaid, @Query("starttime") String starttime, @Query("datetype") String datetype);


	/**
	 * Sends category as the single path segment after typeicons. Spaces and other reserved
	 * characters in the value are percent-encoded, so "a b" becomes a%20b.
	 */
	@GET("/v3/Products/typeicons/{category}")
	Call<SelectDeviceClassBean> productsTypeicons(@Path("category") String category);

	/**
	 * Extends the productsTypeicons path with /proto/{protoInfo} and returns the same
	 * SelectDeviceClassBean type. This lets a caller narrow the lookup by a second path value.
	 */
	@GET("/v3/Products/typeicons/{category}/proto/{protoInfo}")
	Call<SelectDeviceClassBean> productsTypeicons2(@Path("category") String category, @Path("protoInfo") String protoInfo);

	/**
	 * post 注册设备
	 *
	 * @param body
	 * @return
	 */
	@POST("/v3/users/register-device")
	Call<Object> registerdevice(@Body RequestBody body);

	/**
	 * get 查询设备详情
	 *
	 * @return
	 */
	@GET("/v4/devices/detail/{category}/{devno}")
	@Headers("cache:20")
	Call<DeviceData> devicedetail(@Path("category") String category, @Path("devno") String devNo);

	/**
	 * The Java parameter is called categoryId but binds to the {category} placeholder, because
	 * Retrofit matches by the annotation name. The "cache:20" header is sent as a request header
	 * named cache with the value 20.
	 */
	@GET("/v4/devices/specifications/{category}")
	@Headers("cache:20")
	Call<AbilitiesData> specifications(@Path("category") String categoryId, @Query("devno") String devNo);

	/**
	 * Returns the raw reply as a String instead of a bean, so the caller parses the event data
	 * itself. The request has no query and no body.
	 */
	@GET("/v4/devices/specificaevent/{category}")
	Call<String> getDeviceEvents(@Path("category") String categoryId);

	/**
	 * Sends a GET on a /v4/ble path and converts the reply into FireDeviceBean. Both category and
	 * devno are required path values.
	 */
	@GET("/v4/ble/getRealtimeData/{category}/{devno}")
	Call<FireDeviceBean> getRealtimeData(@Path("category") String category, @Path("devno") String devNo);

	/**
	 * get 查询智链网设备详情
	 *
	 * @return
	 */
	@GET("/v4/devices/detail/{category}/{devno}")
	Call<MeshDeviceServiceBean> getDeviceData(@Path("category") String category, @Path("devno") String devNo);


	/**
	 * get 查询智链网断路器
	 *
	 * @return
	 */
	@GET("/v4/devices/breaker/{category}/{devno}")
	Call<W3DeviceDataBean> devicesBreaker(@Path("category") String category, @Path("devno") String devNo, @Query("ishowtop4") int ishowtop4);


	/**
	 * get 查询智链网蓝牙网关usb0数据详情
	 *
	 * @return
	 */
	@GET("/v4/ble/getDeviceData/{category}/{devno}")
	Call<BleGateWayDevicesBean> getDeviceData2(@Path("category") String category, @Path("devno") String devNo);

	/**
	 * get 查询设备管辖的服务
	 *
	 * @return
	 */
	@GET("/v4/devices/controllers/{gcategory}/{gdevno}")
	Call<ControllerBean> controllers(@Path("gcategory") String gCategory, @Path("gdevno") String gDevno);

	/**
	 * get 查询直连设备
	 *
	 * @return
	 */
	@GET("/v4/devices/directdevs/{gcategory}/{gdevno}")
	Call<DirDevBean> directdevs(@Path("gcategory") String gCategory, @Path("gdevno") String gDevno);


	/**
	 * get 修改直连设备时查询电源线路
	 *
	 * @return
	 */
	@GET("/v4/devices/circuits/{gcategory}/{gdevno}/{category}/{chipId}")
	Call<CircuitData> controCircuits(@Path("gcategory") String gcategory, @Path("gdevno") String gdevno, @Path("category") String category, @Path("chipId") String chipId);


	/**
	 * get 查询品牌
	 *
	 * @return
	 */
	@GET("/v3/devices/ir/{category}/brands")
	Call<BrandsBean> brands(@Path("category") String categoryId);

	/**
	 * get 按品牌查询型号
	 *
	 * @return
	 */
	@GET("/v3/devices/ir/{category}/brands/{brandEn}/models")
	Call<BrandsBean> models(@Path("category") String categoryId, @Path("brandEn") String brandEn);

	/**
	 * get 按型号查询动作
	 *
	 * @return
	 */
	@GET("/v3/devices/ir/{category}/brands/{brandEn}/actions")
	Call<ActionsBean> actions(@Path("category") String categoryId, @Path("brandEn") String brandEn, @Query("modelCode") String modeCode, @Query("cmdSeq") int cmdSea);

	/**
	 * post 添加设备
	 *
	 * @return
	 */
	@POST("/v3/devices/ir/create")
	Call<AddIrSuccess> addDeviceIr(@Body RequestBody body);

	/**
	 * get 查询红外设备类别
	 *
	 * @return
	 */
	@GET("/v4/ir/devicecategory")
	Call<DeviceCategory> devicecategory();

	/**
	 * post 添加云红外设备
	 *
	 * @return
	 */
	@POST("/v4/ir")
	Call<AddInfraredData> addInfraredevice(@Body RequestBody body);

	/**
	 * post 控制设备
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/devices/control/{devno}/{service}")
	Call<CommonBean> control(@Path("devno") String devNo, @Path("service") String service, @Body RequestBody body);

	/**
	 * post 批量控制
	 *
	 * @return
	 */
	@POST("/v4/devices/controlmultiple")
	Call<CommonBean> controlmultiple(@Body RequestBody body);


	/**
	 * put 修改网关参数
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/devices/setConfig")
	Call<String> setConfig(@Body okhttp3.RequestBody body);

	/**
	 * Hits the same PUT path and body as setConfig, but converts the reply into DeviceData instead
	 * of String. A caller picks whichever method matches how it reads the response.
	 */
	@PUT("/v3/devices/setConfig")
	Call<DeviceData> setConfigParams(@Body okhttp3.RequestBody body);

	@GET("/v3/devices/countdown/detail/{category}/{devno}")
	Call<CountDownTime> countdownDetail(@Path("category") String categoryId, @Path("devno") String devNo, @Query("todo") String todo);

	@GET("/v3/devices/countdown/detail/{category}/{devno}")
	Call<ZelpCountdownTime> countdownDetailZelp(@Path("category") String categoryId, @Path("devno") String devNo);

	/**
	 * get 执行倒计时
	 *
	 * @return
	 */
	@GET("/v3/devices/countdown/start/{category}/{devno}/{starttime}/{seconds}/{todo}")
	Call<Object> countdownStart(@Path("category") String categoryId, @Path("devno") String devNo, @Path("starttime") String startTime, @Path("seconds") String seconds, @Path("todo") String todo);


	/**
	 * get stop倒计时
	 *
	 * @return
	 */
	@GET("/v3/devices/countdown/stop/{category}/{devno}/{eventid}")
	Call<Object> countdownStop(@Path("category") String categoryId, @Path("devno") String devNo, @Path("eventid") String eventId);

	/**
	 * get 查询定时事件
	 *
	 * @return
	 */
	@GET("/v3/devices/timer/list/{category}/{devno}")
	Call<Object> timerlist(@Path("category") String categoryId, @Path("devno") String devNo);


	/**
	 * post 创建定时事件
	 *
	 * @return
	 */
	@POST("/v3/devices/timer/create-point/{category}/{devno}/{todo}")
	Call<Object> timerCreate(@Path("category") String categoryId, @Path("devno") String devNo, @Path("todo") String todo, @Body RequestBody body);

	/**
	 * put 编辑定时事件
	 *
	 * @return
	 */
	@PUT("/v3/devices/timer/edit-point/{devno}/{uid}/{todo}")
	Call<Object> timerEdit(@Path("devno") String devNo, @Path("uid") String uid, @Path("todo") String todo, @Body RequestBody body);

	/**
	 * get 删除定时事件
	 *
	 * @return
	 */
	@GET("/v3/devices/timer/delete/{devno}/{uid}")
	Call<Object> timerDelete(@Path("devno") String devNo, @Path("uid") String uid);

	/**
	 * get enable定时事件
	 *
	 * @return
	 */
	@GET("/v3/devices/timer/enable/{devno}/{uid}/{enable}")
	Call<Object> timerEnable(@Path("devno") String devNo, @Path("uid") String uid, @Path("enable") int enable);

	/**
	 * post 创建联动
	 *
	 * @return
	 */
	@POST("/v3/linkages")
	Call<Object> addlinkages(@Body RequestBody body);

	/**
	 * put 修改联动
	 *
	 * @return
	 */
	@PUT("/v3/linkages")
	Call<Object> setlinkages(@Body SceneDataBean body);

	/**
	 * delete 删除linkage
	 *
	 * @return
	 */
	@DELETE("/v3/linkages/{linkageId}")
	Call<Object> deletelinkageId(@Path("linkageId") String linkageId);

	/**
	 * get 查询linkage
	 *
	 * @return
	 */
	@GET("/v3/linkages")
	Call<LinksBean> linkages(@Query("homeId") int homeId);

	/**
	 * get 查询linkage详情
	 *
	 * @return
	 */
	@GET("/v3/linkages/{linkageId}")
	Call<SceneDetailBean> linkageDetail(@Path("linkageId") int linkageId, @Query("homeId") int homeId, @Query("type") String type);

	/**
	 * get 查询scene详情
	 *
	 * @return
	 */
	@GET("/v3/scenes/{sceneId}")
	Call<SceneDetailBean> sceneDetail(@Path("sceneId") int sceneId, @Query("homeId") int homeId, @Query("type") String type);

	/**
	 * get 查询推荐scene详情
	 *
	 * @return
	 */
	@GET("/v3/scenes/recommend")
	Call<RecommondSceneDetailBean> recommendDetail(@Query("homeId") int homeId, @Query("tplId") int tplId);

	/**
	 * delete 删除scene
	 *
	 * @return
	 */
	@DELETE("/v3/scenes/{sceneId}")
	Call<Object> deletesceneId(@Path("sceneId") String sceneId);

	/**
	 * get 控制scene
	 *
	 * @return
	 */
	@GET("/v3/linkages/online/{linkageId}/{act}")
	Call<CommonBean> onlinelinkage(@Path("linkageId") String linkageId, @Path("act") String act);

	/**
	 * put 修改scene
	 *
	 * @return
	 */
	@PUT("/v3/scenes")
	Call<Object> setscenes(@Body okhttp3.RequestBody body);

	/**
	 * post 添加scene
	 *
	 * @return
	 */
	@POST("/v3/scenes")
	Call<Object> addscenes(@Body RequestBody body);


	/**
	 * get 查询scene
	 *
	 * @return
	 */
	@GET("/v3/scenes")
	Call<SceneBean> scenes(@Query("homeId") int homeId);

	/**
	 * get 查询scene icon
	 *
	 * @return
	 */
	@GET("/v3/scenes/SceneIcons")
	Call<SceneIconsBean> sceneIcons();

	/**
	 * get 查询快捷场景 列表
	 *
	 * @return
	 */
	@GET("/v3/scenes/recommend-list")
	Call<SceneRecommenData> scenesrecommend(@Query("homeId") int homeId);

	/**
	 * post 设置设备名称
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/devicestmp/SetDevNames")
	Call<String> SetDevNames(@Body RequestBody body);

	/**
	 * Sends both values as lower-case query keys, gatewaycategory and gatewayno. The reply is read
	 * as the generic CommonBean.
	 */
	@GET("/v4/devices/gatewayReprotCardInfo")
	Call<CommonBean> gatewayReprotCardInfo(@Query("gatewaycategory") String gatewaycategory, @Query("gatewayno") String gatewayno);


	/**
	 * get 查询APP版本更新
	 *
	 * @return
	 */
	@GET("/v3/Ota/android/latest")
	Call<AppVersion> getAppVersion();

	/**
	 * get 查询设备版本更新
	 *
	 * @return
	 */
	@GET("/v3/Ota/latest/{category}")
	Call<GateWayVersion> versioncategory(@Path("category") String category);

	/**
	 * get 查询首页设备状态
	 *
	 * @return
	 */
	@GET("/v4/devices")
	Call<String> myhomedevices(@Query("homeId") int homeId);


	/************************************** 配对设备 wifi设备 **********************************************************/
	@GET("/v4/tuya/matedata")
	Call<SwitchCount> matedata(@Query("pid") String pid);

	/**
	 * get 注册tuya账户
	 *
	 * @return
	 */
	@GET("/v3/tuya/user/getoradd")
	Call<CommonBean> tuyaRegister();

	/**
	 * get 查询tuya账户
	 *
	 * @return
	 */
	@GET("/v4/tuya/user/get-account/{homeId}")
	Call<TuyaUser> tuyaAccount(@Path("homeId") int homeId);

	/**
	 * get 配对设备之前获取token，配对成功添加至该token
	 *
	 * @return
	 */
	@GET("/v4/tuya/pairtoken/get/{homeId}")
	Call<TuyaToken> tuyaPairtoken(@Path("homeId") int homeId, @Query("tuyaUid") String tuyauid);

	/**
	 * get 配对tuya
	 *
	 * @return
	 */
	@GET("/v3/tuya/pairtoken/add/{homeid}/{token}")
	Call<TuyaAddSuccess> tuyaPairtokenAdd(@Path("homeid") int homeid, @Path("token") String token);

	/**
	 * get 查询设备搜索的设备列表
	 *
	 * @return
	 */
	@GET("/v3/tuya/devices/{gatewayNo}/discovery")
	Call<SeekDevices> tuyaDiscovery(@Path("gatewayNo") String gatewayNo, @Query("productId") String productId, @Query("loadall") String loadall, @Query("category") String category);

	/**
	 * get 设备确认关联后的存储到homes对应关系表中
	 *
	 * @return
	 */
	@GET("/v3/tuya/devices/{gatewayId}/add-discovery/{deviceid}")
	Call<AddDeviceSuccess> tuyaAddDiscovery(@Path("gatewayId") String gatewayId, @Path("deviceid") String deviceid, @Query("homeid") int homeid, @Query("roomId") String roomId, @Query("devname") String devname);

	/**
	 * get 查询设备
	 *
	 * @return
	 */
	@GET("/v3/tuya/devices/{homeid}")
	Call<TuyaDecives> tuyaDevices(@Path("homeid") int homeid);

	/**
	 * get 配对设备允许关联
	 *
	 * @return
	 */
	@GET("/v3/tuya/devices/{gatewayid}/allow-discovery")
	Call<CommonBean> allowDiscovery(@Path("gatewayid") String gatewayid);

	/**
	 * deviceId becomes one path segment between /ota/ and /check. The reply is parsed as FirmDate,
	 * which the status and confirm calls below then complement using the same deviceId.
	 */
	@GET("/v4/tuya/ota/{deviceId}/check")
	Call<FirmDate> otaCheck(@Path("deviceId") String deviceId);

	/**
	 * get 固件更新情况
	 *
	 * @return
	 */
	@GET("/v4/tuya/ota/{deviceId}/{moduleType}/status")
	Call<TuyaUpdateBean> otaUpdateStatus(@Path("deviceId") String deviceId, @Path("moduleType") int moduleType);

	/**
	 * get 确认固件更新
	 *
	 * @return
	 */
	@GET("/v4/tuya/ota/{deviceId}/{moduleType}/confirm")
	Call<CommonBean> otaUpdateConfirm(@Path("deviceId") String deviceId, @Path("moduleType") int moduleType);

	/**
	 * post 摄像头布防
	 **/
	@POST("/v3/Camera/{homeid}/defense")
	Call<Object> cameradefense(@Path("homeid") int homeid, @Query("devno") String devno, @Query("mode") String mode);

	/**
	 * 添加摄像头
	 *
	 * @return
	 */
	@POST("/v3/Camera/{homeid}")
	Call<AddDeviceSuccess> addCamera(@Path("homeid") int homeid, @Query("serial") String serial, @Query("validateCode") String validateCode);

	/**
	 * The int homeid is always written into the path. The code, clientType and clientId values go
	 * into the query and are each dropped when null.
	 */
	@GET("/v3/client/grant/code/{homeid}")
	Call<AddDeviceSuccess> grantmb(@Path("homeid") int homeid, @Query("code") String code, @Query("clientType") String clientType, @Query("clientId") String clientId);

	/**
	 * Both clienttype and code are path segments, so both must be non-null. The reply reuses the
	 * GatewaySeek type that gatewaySeek and pairadddevice also return.
	 */
	@GET("/v3/client/retrieve/{clienttype}/{code}")
	Call<GatewaySeek> retrievemb(@Path("clienttype") String clienttype, @Path("code") String code);

	/**
	 * A POST whose parameters all travel in the URL, with homeid in the path and devno, mode and
	 * livePwd as query parameters. No request body is sent.
	 */
	@POST("/v3/Camera/{homeid}/lives")
	Call<OpenLive> cameraLives(@Path("homeid") int homeid, @Query("devno") String devno, @Query("mode") String mode, @Query("livePwd") String livePwd);

	/**
	 * devno is a path segment here, while cameraLives sends it as a query parameter. livePwd and
	 * hdType go into the query, and the reply is a plain Object.
	 */
	@POST("/v3/Camera/{homeid}/live/{devno}/address")
	Call<Object> liveAddress(@Path("homeid") int homeid, @Path("devno") String devno, @Query("livePwd") String livePwd, @Query("hdType") String hdType);

	/**
	 * 手机忘记修改
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v3/users/modify/phone")
	Call<CommonBean> modifyHomePhone(@Body RequestBody body);


	/**
	 * 查询主机报警日志
	 *
	 * @return
	 */
	@GET("/v3/devices/warning/{pageindex}/{pagesize}")
	Call<WarnLogData> warninglog(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Query("devno") String devno, @Query("startTime") String startTime, @Query("endTime") String endTime);

	/**
	 * Overloads warninglog without startTime and endTime. Because null query values are skipped,
	 * calling the longer overload with both set to null builds the same request.
	 */
	@GET("/v3/devices/warning/{pageindex}/{pagesize}")
	Call<WarnLogData> warninglog(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Query("devno") String devno);


	/**
	 * post 控制摄像头
	 *
	 * @return
	 */
	@POST("/v3/Camera/{homeid}/motion")
	Call<Object> cameraMotion(@Path("homeid") int homeid, @Query("devno") String devno, @Query("direction") String direction, @Query("mode") String mode, @Query("speed") String speed);

	/**
	 * A GET with no parameters whose reply is parsed as UserishaspwdBean. The capitalised method
	 * name is used as it stands.
	 */
	@GET("/v4/user/check/ishaspwd")
	Call<UserishaspwdBean> Userishaspwd();

	/**
	 * get 查询摄像头报警记录
	 *
	 * @return
	 */
	@GET("/v3/Camera/{homeid}/alarmlog/{pageindex}/{pagesize}")
	Call<AlarmLogDate> alarmlog(@Path("homeid") int homeid, @Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Query("devno") String devno);

	/**
	 * get 查询报警记录
	 *
	 * @return
	 */
	@GET("/v4/warn/getlist/{pageindex}/{pagesize}")
	Call<InformationBean> alarmlogs(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize);

	/**
	 * get 查询报警记录
	 *
	 * @return
	 */
	@GET("/v4/warn/getlist/{pageindex}/{pagesize}")
	Call<InformationBean> alarmlogs(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Query("homeid") int homeid, @Query("areaid") int areaid
			, @Query("devno") String devno, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("warnType") String warnType, @Query("status") int status);

	/**
	 * get 获取上传token
	 *
	 * @return
	 */
	@GET("/v3/products/uploadtoken")
	Call<String> uploadtoken();

	/**
	 * delete 删除摄像头
	 *
	 * @return
	 */
	@DELETE("/v3/Camera/{deviceid}")
	Call<Object> deleteCamera(@Path("deviceid") String deviceid);

	/**
	 * put 红外key管理
	 *
	 * @param body
	 * @return
	 */
	@PUT("/v4/ir/key")
	Call<CommonBean> irKey(@Body RequestBody body);


	/**
	 * post 设置设备参数
	 *
	 * @return
	 */
	@POST("/v4/devices/settings/{category}/{devno}")
	Call<CommonBean> settingsPost(@Path("category") String category, @Path("devno") String devno, @Body RequestBody body);

	/**
	 * Shares its path with settingsPost. This one reads the settings with a GET and no body, while
	 * settingsPost writes them with a POST body.
	 */
	@GET("/v4/devices/settings/{category}/{devno}")
	Call<CommonBean> settingsGet(@Path("category") String category, @Path("devno") String devno);

	/**
	 * post 上报错误信息
	 *
	 * @return
	 */
	@POST("/v3/Message/errmsg")
	Call<Object> messageErrmsg(@Body RequestBody body);

	/**
	 * get 查询直流日志
	 *
	 * @return
	 */
	@GET("/v4/directcurrent/log")
	@Headers("cache:20")
	Call<W3ZDirecturentLogBean> directcurrentlog(@Query("devno") String devNo, @Query("day") String day, @Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

	/**
	 * post 设置上电角色
	 *
	 * @return
	 */
	@POST("/v4/directcurrent/setoperator")
	Call<CommonBean> setoperator(@Body RequestBody body);

	/**
	 * A PUT carrying a caller-built body, with the reply returned as a raw String. The sibling
	 * CancelTaskOrder uses POST on a different path.
	 */
	@PUT("/v4/TicketWorker/Ticket/CancelTicketOrder")
	Call<String> CancelTicketOrder(@Body RequestBody body);

	/**
	 * get 查询监工公司列表
	 *
	 * @return
	 */
	@GET("/v4/TicketWorker/getmanages")
	Call<String> getmanages();

	/**
	 * post 查询安装人员列表
	 *
	 * @return
	 */
	@POST("/v4/TicketWorker/getworkers")
	Call<String> getworkers(@Query("state") int state);

	/**
	 * get 查询项目信息
	 *
	 * @return
	 */
	@GET("/v4/ProjectManage/getOneProject/{homeId}")
	Call<ProjectHome> getOneProject(@Path("homeId") int homeId);

	/**
	 * Posts a caller-built body to the directcurrent group, like setoperator, setswitchon and
	 * setbackup. Each of these returns CommonBean.
	 */
	@POST("/v4/directcurrent/setfee")
	Call<CommonBean> setfee(@Body RequestBody body);

	/**
	 * Has the same shape as setfee, a POST with a RequestBody and a CommonBean reply, but on the
	 * setswitchon path.
	 */
	@POST("/v4/directcurrent/setswitchon")
	Call<CommonBean> setswitchon(@Body RequestBody body);

	/**
	 * Has the same shape as setfee and setswitchon, targeting the setbackup path.
	 */
	@POST("/v4/directcurrent/setbackup")
	Call<CommonBean> setbackup(@Body RequestBody body);

	/*************************************工单*****************************************/
	@POST("/v4/TicketWorker/Ticket/EditOrder3")
	Call<String> EditOrder3(@Body RequestBody body);

	/**
	 * post 创建工单
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/TicketWorker/Ticket/CreateOrder")
	Call<String> CreateOrder(@Body RequestBody body);

	/**
	 * get 查询安装分类列表
	 *
	 * @return
	 */
	@GET("/v4/TicketWorker/Ticket/GetInstallCategoryList")
	Call<String> GetInstallCategoryList();

	/**
	 * Both filters are query strings, so a null status is left out and only workerPhone is sent.
	 * This path sits under /v4/worker rather than /v4/TicketWorker.
	 */
	@GET("/v4/worker/getownertickets")
	Call<String> getownertickets(@Query("workerPhone") String workerPhone, @Query("status") String status);

	/**
	 * post 创建工单
	 *
	 * @return
	 */
	@POST("/v4/TicketWorker/Ticket/CreateTicketOrder")
	Call<String> CreateTicketOrder(@Body RequestBody body);

	/**
	 * get 查询工单详情
	 *
	 * @return
	 */
	@GET("/v4/TicketWorker/Ticket/getOneOrder")
	Call<String> getOneOrder(@Query("ticketid") int ticketid);


	/**
	 * Two Java parameter names differ from the keys they bind to: ability is sent as abilityName
	 * and day as date. The reply is parsed into GroupValue.
	 */
	@GET("/v4/Statistics/states/groupvalue/{category}/{devNo}")
	Call<GroupValue> groupvaluestates(@Path("category") String categoryId, @Path("devNo") String devNo, @Query("abilityName") String ability, @Query("date") String day);

	/**
	 * Both ints are always sent. For example, areaid 3 and homeid 0 give ?areaid=3&homeid=0, so
	 * the value 0 reaches the server rather than being omitted.
	 */
	@GET("/v4/devicestmp/GetTemplates")
	Call<TemplatesListBean> getTemplates(@Query("areaid") int areaid, @Query("homeid") int homeid);

	/**
	 * Uses the /v3 prefix while the other template calls use /v4. The int id is written into the
	 * path, so 9 gives /DeleteTemplateOne/9.
	 */
	@DELETE("/v3/devicestmp/DeleteTemplateOne/{id}")
	Call<String> DeleteTemplateOne(@Path("id") int id);

	/**
	 * Sends the edited template as a POST body even though the method name begins with put. The
	 * reply is a raw String.
	 */
	@POST("/v4/devicestmp/EditTemplateOne")
	Call<String> putEditTemplateOne(@Body RequestBody body);

	/**
	 * The template keeps its trailing slash, so the query follows it, as in
	 * SearcheOrderAllList/?tStatus=... . The int filters tStatus, tType, tLevelNum, pageIndex and
	 * pageSize are always sent, while the string filters are dropped when null.
	 */
	@GET("/v4/TicketWorker/Ticket/SearcheOrderAllList/")
	Call<String> SearcheOrderAllList(@Query("tStatus") int tStatus, @Query("tCode") String tCode, @Query(
			"startDay") String startDay, @Query("stopDay") String stopDay, @Query("tType") int tType, @Query(
			"tLevelNum") int tLevelNum, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

	/**
	 * Adds areaid as a path segment and projectName as an extra query parameter to the filters of
	 * SearcheOrderAllList. Unlike that method, this path has no trailing slash.
	 */
	@GET("/v4/TicketWorker/Ticket/SearcheOrderListByAreaId/{areaid}")
	Call<String> SearcheOrderListByAreaId(@Path("areaid") int areaid, @Query("tStatus") int tStatus, @Query("tCode") String tCode, @Query(
			"startDay") String startDay, @Query("stopDay") String stopDay, @Query("tType") int tType, @Query(
			"tLevelNum") int tLevelNum, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("projectName") String projectName);

	/**
	 * Filters by homeid in the path. It takes no startDay, stopDay or projectName; the remaining
	 * int filters are always sent and tCode is dropped when null.
	 */
	@GET("/v4/TicketWorker/Ticket/SearcheOrderListByHomeId/{homeid}")
	Call<String> SearcheOrderListByHomeId(@Path("homeid") int homeid, @Query("tStatus") int tStatus, @Query("tCode") String tCode, @Query(
			"tType") int tType, @Query("tLevelNum") int tLevelNum, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

	/**
	 * A POST with a body and a String reply. Its path differs from CancelTicketOrder, which uses
	 * PUT.
	 */
	@POST("/v4/TicketWorker/Ticket/CancelTaskOrder")
	Call<String> CancelTaskOrder(@Body RequestBody body);

	/**
	 * Posts a caller-built body to HandleTicketOrder and returns the reply unparsed as a String.
	 */
	@POST("/v4/TicketWorker/Ticket/HandleTicketOrder")
	Call<String> HandleTicketOrder(@Body RequestBody body);

	/**
	 * Identifies the order only by the int id in the path; no body is sent. With id 5 the request
	 * becomes POST /RevokeTicketOrder/5.
	 */
	@POST("/v4/TicketWorker/Ticket/RevokeTicketOrder/{id}")
	Call<String> RevokeTicketOrder(@Path("id") int id);

	/**
	 * Posts the replacement data to replacegw and reads a CommonBean. Despite its name, the
	 * request is a POST, not a GET or PUT.
	 */
	@POST("/v4/gateways/replacegw")
	Call<CommonBean> getputReplaceGateway(@Body RequestBody body);

	/**
	 * Reads the data for one home from the getreplacegwls path into ReplaceGatewayBean. homeid is
	 * written into the path as a decimal.
	 */
	@GET("/v4/gateways/getreplacegwls/{homeid}")
	Call<ReplaceGatewayBean> getReplaceGateway(@Path("homeid") int homeid);

	/**
	 * Shares its path with circuitSelectDevices but sends the key homeId, where that method sends
	 * homeid. It also parses into CircuitSelectDevicessBean instead of the electricbox
	 * CircuitSelectDevicesBean.
	 */
	@GET("/v4/distributionbox/CircuitSelectDevices")
	Call<CircuitSelectDevicessBean> getCircuitSelectDevices(@Query("homeId") int homeid);

	/**
	 * Reads parameters from the same category/devno pair that setMeshParam writes to. The reply is
	 * parsed as HttpMeshDataBean.
	 */
	@GET("/v4/devices/parameters/{category}/{devno}")
	Call<HttpMeshDataBean> getMeshDeviceData(@Path("category") String category, @Path("devno") String devno);

	/**
	 * A PUT whose body the caller builds. The path mirrors getMeshDeviceData but uses the
	 * set-parameters prefix.
	 */
	@PUT("/v4/devices/set-parameters/{category}/{devno}")
	Call<CommonBean> setMeshParam(@Path("category") String category, @Path("devno") String devno, @Body RequestBody requestBody);

	/**
	 * Has the same PUT shape as setMeshParam on the set-selfcheck path. Both return CommonBean.
	 */
	@PUT("/v4/devices/set-selfcheck/{category}/{devno}")
	Call<CommonBean> setSelfChek(@Path("category") String category, @Path("devno") String devno, @Body RequestBody requestBody);

	/**
	 * The first of three calls that all parse into PcpowerqoqBean. This one selects by the devno
	 * string, which is omitted when null.
	 */
	@GET("/v4/distributionbox/devicepowerqoq")
	Call<PcpowerqoqBean> devicepowerqoq(@Query("devno") String devNo);

	/**
	 * Selects by an int homeId, which is always present in the query, and returns the same type as
	 * devicepowerqoq.
	 */
	@GET("/v4/distributionbox/pcpowerqoq")
	Call<PcpowerqoqBean> pcpowerqoq(@Query("homeId") int homeId);

	/**
	 * Has the same response type as pcpowerqoq, but it selects by areaid on the byarea path.
	 */
	@GET("/v4/distributionbox/pcpowerqoqbyarea")
	Call<PcpowerqoqBean> pcpowerqoqbyarea(@Query("areaid") int areaid);

	/**
	 * Returns Powertop, the same type as pcpowerroomtop and homegrouppowerstatistics. Here homeid,
	 * starttime and datetype all travel as query parameters.
	 */
	@GET("/v4/distributionbox/pcpowercircuittop")
	Call<Powertop> pcpowercircuittop(@Query("homeid") int homeid, @Query("starttime") String starttime, @Query("datetype") String datetype);

	/**
	 * Has the same parameters and response type as pcpowercircuittop, but targets the room-level
	 * path.
	 */
	@GET("/v4/distributionbox/pcpowerroomtop")
	Call<Powertop> pcpowerroomtop(@Query("homeid") int homeid, @Query("starttime") String starttime, @Query("datetype") String datetype);

	/**
	 * Gives a per-device counterpart to apppowerLines and shares its ApppowerLines reply. Here
	 * devno is a query string and is omitted when null.
	 */
	@GET("/v4/distributionbox/devicepowerline")
	Call<ApppowerLines> devicepowerline(@Query("devno") String devno, @Query("starttime") String starttime, @Query("datetype") String datetype);


	/**
	 * Puts areaid in the path rather than the query, as in
	 * homegrouppowerstatistics/4?starttime=...&datetype=... . The reply type is Powertop.
	 */
	@GET("/v4/distributionbox/homegrouppowerstatistics/{areaid}")
	Call<Powertop> homegrouppowerstatistics(@Path("areaid") int areaid, @Query("starttime") String starttime, @Query("datetype") String datetype);

	/**
	 * Builds a four-segment DELETE from the parent pair and the device pair. For example pcategory
	 * "a", pdevno "b", category "c" and devNo "d" give /v3/devices/a/b/c/d.
	 */
	@DELETE("/v3/devices/{pcategory}/{pdevno}/{category}/{devNo}")
	Call<Object> deletFindDevice(@Path("pcategory") String pcategory, @Path("pdevno") String pdevno, @Path("category") String category, @Path("devNo") String devNo);


	/**
	 * Lists items for one devNo and reuses MyHomeDevices as the reply type. Note that the query
	 * key here is devNo in camel case.
	 */
	@GET("/v4/ir/list")
	Call<MyHomeDevices> irList(@Query("devNo") String devNo);

	/**
	 * Has the same query shape as irList, devNo only, and parses the reply into KeyUseStatus.
	 */
	@GET("/v4/ir/keyusedstatus")
	Call<KeyUseStatus> keyusedstatus(@Query("devNo") String devNo);

	/**
	 * Has the same query shape as irList, devNo only, and parses the reply into UseableKey.
	 */
	@GET("/v4/ir/usableKey")
	Call<UseableKey> usableKey(@Query("devNo") String devNo);

	@HTTP(path = "/v4/ir/keys", method = "DELETE", hasBody = true)
	Call<CommonBean> deletekeys(@Query("devNo") String devNo, @Body RequestBody body);

	/**
	 * The start and stop strings pass through unchanged as query values, and pageIndex and
	 * pageSize are always sent. The reply is parsed as IPCPicbean.
	 */
	@GET("/v4/IPCCamera/getCaptureList")
	Call<IPCPicbean> getCaptureList(@Query("devNo") String devNo, @Query("start") String start, @Query("stop") String stop, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

	/**
	 * The Java parameter named day is sent as the condition query key. The day, week and month
	 * variants differ only in the path segment after homeId.
	 */
	@GET("/v3/statistics/{homeId}/day/power")
	Call<PowerDay> statisticsPower(@Path("homeId") int homeId, @Query("condition") String day);

	/**
	 * Has the same shape as statisticsPower on the week path, again binding the day argument to
	 * condition.
	 */
	@GET("/v3/statistics/{homeId}/week/power")
	Call<PowerDay> statisticsWeekPower(@Path("homeId") int homeId, @Query("condition") String day);

	/**
	 * Has the same shape on the month path; the month argument is sent as condition.
	 */
	@GET("/v3/statistics/{homeId}/month/power")
	Call<PowerDay> statisticsMonthPower(@Path("homeId") int homeId, @Query("condition") String month);

	/**
	 * Places condition in the path rather than the query. For example, homeId 3 and month "m" give
	 * /3/devices/power/month/m.
	 */
	@GET("/v3/statistics/{homeId}/devices/power/month/{condition}")
	Call<RoomPower> deviceMonthPower(@Path("homeId") int homeId, @Path("condition") String month);

	/**
	 * Has the same shape as deviceMonthPower with week in place of month. The reply type is
	 * RoomPower.
	 */
	@GET("/v3/statistics/{homeId}/devices/power/week/{condition}")
	Call<RoomPower> deviceWeekPower(@Path("homeId") int homeId, @Path("condition") String week);

	/**
	 * Has the same shape as deviceMonthPower with day in place of month.
	 */
	@GET("/v3/statistics/{homeId}/devices/power/day/{condition}")
	Call<RoomPower> deviceDayPower(@Path("homeId") int homeId, @Path("condition") String day);


	/**
	 * Uses rooms in place of devices but keeps the same RoomPower reply and the path-based
	 * condition.
	 */
	@GET("/v3/statistics/{homeId}/rooms/power/month/{condition}")
	Call<RoomPower> roomMonthPower(@Path("homeId") int homeId, @Path("condition") String month);

	/**
	 * Has the same shape as roomMonthPower on the week path.
	 */
	@GET("/v3/statistics/{homeId}/rooms/power/week/{condition}")
	Call<RoomPower> roomWeekPower(@Path("homeId") int homeId, @Path("condition") String week);

	/**
	 * Has the same shape as roomMonthPower on the day path.
	 */
	@GET("/v3/statistics/{homeId}/rooms/power/day/{condition}")
	Call<RoomPower> roomDayPower(@Path("homeId") int homeId, @Path("condition") String day);


	/**
	 * Uses the category segment instead of devices or rooms and parses the reply into
	 * DeviceClassPower.
	 */
	@GET("/v3/statistics/{homeId}/category/power/month/{condition}")
	Call<DeviceClassPower> classMonthPower(@Path("homeId") int homeId, @Path("condition") String month);

	/**
	 * Has the same shape as classMonthPower on the day path.
	 */
	@GET("/v3/statistics/{homeId}/category/power/day/{condition}")
	Call<DeviceClassPower> classDayPower(@Path("homeId") int homeId, @Path("condition") String day);

	/**
	 * Has the same shape as classMonthPower on the week path.
	 */
	@GET("/v3/statistics/{homeId}/category/power/week/{condition}")
	Call<DeviceClassPower> classWeekPower(@Path("homeId") int homeId, @Path("condition") String week);

	/**
	 * A GET with no parameters; the /v3/Products segment keeps its capital P. The reply is parsed
	 * as DeviceClassStep.
	 */
	@GET("/v3/Products/Steps")
	Call<DeviceClassStep> steps();

	/**
	 * Uses a lower-case products segment, unlike steps above. pid is a query parameter and is
	 * omitted when null.
	 */
	@GET("/v3/products/step/{category}")
	Call<StepCategory> stepCategory(@Path("category") String category, @Query("pid") String pid);

	/**
	 * Pages through results with an int pageindex and pagecount, both always sent. The request
	 * carries a header named cache with the value 20.
	 */
	@GET("/v4/area/getall")
	@Headers("cache:20")
	Call<RegionAreaList> getall(@Query("pageindex") int pageindex, @Query("pagecount") int pagecount);

	/**
	 * Sends a header named cache with the value 5, shorter than the 20 used on most cached calls.
	 * areaid is written into the path.
	 */
	@GET("/v4/area/getbyAreaId/{areaid}")
	@Headers("cache:5")
	Call<RegionAreaList> getbyAreaId(@Path("areaid") int areaid);

	/**
	 * Posts a caller-built body to area/add. This method, areaUpdate and areaDelete all return
	 * CommonBean.
	 */
	@POST("/v4/area/add")
	Call<CommonBean> areaAdd(@Body RequestBody body);

	/**
	 * Sends the edited data with PUT to area/update, returning CommonBean like the other area
	 * calls.
	 */
	@PUT("/v4/area/update")
	Call<CommonBean> areaUpdate(@Body RequestBody body);

	/**
	 * Identifies the record only by the int id in the path; no body is sent. With id 8 the request
	 * becomes DELETE /v4/area/delete/8.
	 */
	@DELETE("/v4/area/delete/{id}")
	Call<CommonBean> areaDelete(@Path("id") int id);

	/**
	 * Sends pid as an int query parameter, so 0 is still sent. The reply is parsed as RegionList
	 * rather than RegionAreaList.
	 */
	@GET("/v4/area/get")
	Call<RegionList> areaGet(@Query("pid") int pid);


	/**
	 * The search text is a path segment, so an empty string leaves an empty segment and a null
	 * text throws before any request is built. The text is percent-encoded, so "a b" becomes
	 * a%20b.
	 */
	@GET("/v4/area/SearchList/{text}")
	@Headers("cache:5")
	Call<RegionAreaList> searchList(@Path("text") String searchText, @Query("areaId") int areaId);


	/**
	 * Takes areaid as a path segment and parses the reply into ProjectAddsBean.
	 */
	@GET("/v4/ProjectManage/getProjectAddrs/{areaid}")
	Call<ProjectAddsBean> getProjectAddrs(@Path("areaid") int areaid);


	@Multipart
	@POST("/v4/Uploads/uploadimg")
	Call<String> uploadimg(@Part() List<MultipartBody.Part> parts);


	/**
	 * The cache header is 20, and the ints areaid, pageindex, pagesize and homeid are always sent.
	 * devno is added only when it is not null.
	 */
	@GET("/v4/log/operationtoarea")
	@Headers("cache:20")
	Call<OperationtoareaLogBean> operations(@Query("areaid") int areaid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("homeid") int homeid, @Query("devno") String devNo);

	/**
	 * Has the same paging and id parameters as operations but takes no devno filter. The reply is
	 * parsed as DeviceStateBean.
	 */
	@GET("/v4/log/devicestatetoarea")
	@Headers("cache:20")
	Call<DeviceStateBean> devicestateLog(@Query("areaid") int areaid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("homeid") int homeid);


	/**
	 * Filters by home and by a starttime/endtime window, where operations filters by area. The
	 * reply reuses OperationtoareaLogBean.
	 */
	@GET("/v4/log/operation")
	@Headers("cache:20")
	Call<OperationtoareaLogBean> operation(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("homeid") int homeid, @Query("starttime") String starttime, @Query("endtime") String endtime, @Query("devno") String devNo);


	/**
	 * Has the same parameters as operation on the devicestate path but sends no cache header. It
	 * also reuses OperationtoareaLogBean.
	 */
	@GET("/v4/log/devicestate")
	Call<OperationtoareaLogBean> devicestate(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("homeid") int homeid, @Query("starttime") String starttime, @Query("endtime") String endtime, @Query("devno") String devNo);

	/**
	 * Pages with two ints only and has no home or area filter. The reply is parsed into
	 * SceneRecyclerAdapterBean.
	 */
	@GET("/v4/log/autolognoticetoarea")
	Call<SceneRecyclerAdapterBean> getScene(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize);


	/**
	 * Both ints are always sent, so typenum 0 still appears as typenum=0 in the query.
	 */
	@GET("/v4/areadevice/getdevices")
	Call<AreaDeviceBookBean> getdevices(@Query("areaid") int areaid, @Query("typenum") int typenum);

	/**
	 * Pages the log with two ints and sends the cache header with the value 20.
	 */
	@GET("/v4/log/login")
	@Headers("cache:20")
	Call<LoginLogBean> loginlog(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

	/**
	 * type is a string filter that is omitted when null; both paging ints are always sent.
	 */
	@GET("/v4/log/devicenoticetoarea")
	Call<DeviceStatesBean> getStates(@Query("type") String type, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);


	/**
	 * Sends category and devno as path segments under the top100 path and parses the reply into
	 * SnapShots.
	 */
	@GET("/v4/Statistics/top100/{category}/{devno}")
	Call<SnapShots> snapshot(@Path("category") String category, @Path("devno") String devno);

	/**
	 * dateType is a path segment between homeId and power, so the period is chosen in the URL.
	 * condition is an int query parameter, bound from the Java parameter named day.
	 */
	@GET("/v4/Statistics/{homeId}/{dateType}/power")
	@Headers("cache:20")
	Call<StatisticsData> statistics(@Path("homeId") int homeId, @Path("dateType") String dateType, @Query("condition") int day);

	/**
	 * Here pagesize is an int that is always sent, while pagestate, date and eventtype are strings
	 * that are dropped when null.
	 */
	@GET("/v4/Statistics/states/{category}/{devno}")
	Call<TemHistoryBean> states(@Path("category") String category, @Path("devno") String devno, @Query("pagesize") int pagesize,
	                            @Query("pagestate") String pagestate, @Query("date") String date, @Query("eventtype") String eventtype);


	/**
	 * Reads a detail view for one device from the states-detail path into DeviceStateDetailBean.
	 */
	@GET("/v4/devices/states-detail/{category}/{devno}")
	Call<DeviceStateDetailBean> statesDetail(@Path("category") String category, @Path("devno") String devno);


	/**
	 * get 安全系数和风险统计
	 *
	 * @return
	 */
	@GET("/v4/security/securitystatistics")
	Call<SecuritystatistisBean> securitystatistics(@Query("homeid") int homeid);


	/**
	 * get 推送日志
	 *
	 * @return
	 */
	@GET("/v4/security/warningLog")
	@Headers("cache:20")
	Call<SecurityWarmLogBean> securitywarningLog(@Query("homeid") int homeid, @Query("warningtype") String warningtype, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);


	/**
	 * get 状态消息列表
	 *
	 * @return
	 */
	@GET("/v4/security/warningdevice")
	Call<SecurityWarmLogBean> securitywarningdevice(@Query("homeid") int homeid, @Query("warningtype") String warningtype, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);


	/**
	 * get 查询安全评估
	 *
	 * @return
	 */
	@GET("/v4/security/evaluation")
	Call<SecurityEvaluateBean> evaluation(@Query("homeid") int homeid);

	/**
	 * get 查询传感器设备
	 *
	 * @return
	 */
	@GET("/v4/security/sensordevice")
	Call<SensorBean> sensordevice(@Query("homeid") int homeid);

	/**
	 * get 设置为已读
	 *
	 * @return
	 */
	@GET("/v4/security/setmarkread")
	@Headers("cache:20")
	Call<CommonBean> setmarkread(@Query("recordid") int recordid, @Query("maxid") int maxid);

	/**
	 * Posts a caller-built body to AgainTicketOrderDistribute and returns the reply as a raw
	 * String, like the other ticket calls.
	 */
	@POST("/v4/TicketWorker/Ticket/AgainTicketOrderDistribute")
	Call<String> AgainTicketOrderDistribute(@Body RequestBody body);

	/**
	 * post 设置上报频率
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/devices/setreportfrequency")
	Call<CommonBean> setreportfrequency(@Body RequestBody body);

	/**
	 * post 设置设备所属网关
	 *
	 * @param body
	 * @return
	 */
	@POST("/v4/devices/setgateway")
	Call<DeviceData> linkGateway(@Body RequestBody body);

	//获取手机推送开关状态
	@GET("/v4/user/getPushNoticeSetting")
	Call<LogSettingBean> getLogSettings();

	//设置手机推送开关，并返回用户推送开关状态
	@POST("/v4/user/setPushNoticeSetting")
	Call<LogSettingBean> putLogSettings(@Body RequestBody body);

	//首次设置密码
	@POST("/v4/user/first/setpassword")
	Call<PassworkBean> setPassword(@Body RequestBody body);

	//查询电价
	@GET("/v4/distributionbox/getpowerprices")
	Call<SetProceData> getpowerprices(@Query("homeid") int homeid);

	//设置电价
	@POST("/v4/distributionbox/setpowerprices")
	Call<CommonBean> setpowerprices(@Body RequestBody body);

	//统计设置
	@POST("/v4/distributionbox/setstatistics")
	Call<CommonBean> setstatistics(@Body RequestBody body);


	/**
	 * The long time is written as a plain decimal path segment, so 1000 gives /warrnlog/c/d/1000.
	 * The request carries a header named cache with the value 20.
	 */
	@GET("/v4/devices/warrnlog/{category}/{devno}/{time}")
	@Headers("cache:20")
	Call<CommonBean> warrnlog(@Path("category") String category, @Path("devno") String devno, @Path("time") long time);

	//回路树
	@GET("/v4/distributionbox/listbyHomeId/{homeid}")
	Call<BoxTreeBean> boxtree(@Path("homeid") int homeid, @Query("boxid") int boxid);

	/**
	 * Sends areaid in the path of a /v4/area request and parses the reply as the electricbox
	 * AreaBoxBean.
	 */
	@GET("/v4/area/GetAreaBox/{areaid}")
	Call<AreaBoxBean> getAreaBox(@Path("areaid") int areaid);

	/**
	 * Lists the boxes for one home from the list path into BoxListBean; homeid is always sent.
	 */
	@GET("/v4/distributionbox/list")
	Call<BoxListBean> boxlist(@Query("homeid") int homeid);

	/**
	 * Posts a caller-built body to setCircuitTree. The tree can then be read back through boxtree.
	 */
	@POST("/v4/distributionbox/setCircuitTree")
	Call<CommonBean> setCircuitTree(@Body RequestBody body);

	/**
	 * Reads by boxid in the path but converts the reply only into the generic CommonBean.
	 */
	@GET("/v4/distributionbox/listbyBoxid/{boxid}")
	Call<CommonBean> listbyBoxid(@Path("boxid") int boxid);

	/**
	 * Reads by cid in the path, converted to CommonBean like listbyBoxid.
	 */
	@GET("/v4/distributionbox/listbyCircuitId/{cid}")
	Call<CommonBean> listbyCircuitId(@Path("cid") int cid);

	/**
	 * Shares its path with getCircuitSelectDevices but sends the lower-case key homeid. It parses
	 * into the electricbox CircuitSelectDevicesBean.
	 */
	@GET("/v4/distributionbox/CircuitSelectDevices")
	Call<CircuitSelectDevicesBean> circuitSelectDevices(@Query("homeid") int homeid);

	/**
	 * Both ints are always sent. For example, circuitype 2 and homeid 5 give
	 * ?circuitype=2&homeid=5.
	 */
	@GET("/v4/distributionbox/selectdevice")
	Call<SelectDevicesBean> selectdevice(@Query("circuitype") int circuitype, @Query("homeid") int homeid);

	/**
	 * Posts to updateEIBOXCircuits and returns the reply as a plain Object rather than CommonBean.
	 */
	@POST("/v4/distributionbox/updateEIBOXCircuits")
	Call<Object> updateEIBOXCircuits(@Body RequestBody body);

	//获取空调型号
	@GET("/solrelin-iot-ir/facade/IrMessageFacade/getmodellist")
	Call<IotIrConditionerModeBean> getmodellist(@Query("device_id") String device_id, @Query("brand_id") String brand_id, @Query("mac") String mac);

	//获取空调品牌
	@GET("/solrelin-iot-ir/facade/IrMessageFacade/getbrandlist")
	Call<IotIrConditionerListBean> getbrandlist(@Query("mac") String mac, @Query("device_id") String device_id);

	/**
	 * Uses the solrelin-iot-ir path prefix, like getmodellist and getbrandlist. mac and kfid are
	 * query strings that are dropped when null.
	 */
	@GET("/solrelin-iot-ir/facade/IrMessageFacade/getkeylist")
	Call<IotIrConditionerKeyListBean> getkeylist(@Query("mac") String mac, @Query("kfid") String kfid);

	/**
	 * Takes the same mac and kfid as getkeylist plus a par value, and parses the reply into
	 * ConditionerIotkrBean.
	 */
	@GET("/solrelin-iot-ir/facade/IrMessageFacade/keyevent")
	Call<ConditionerIotkrBean> getkeyeventPhP(@Query("mac") String mac, @Query("par") String par, @Query("kfid") String kfid);

	//创建按键事件
	@POST("/v4/pad/create/{category}/{devno}")
	Call<CommonBean> padkeyEvent(@Path("category") String category, @Path("devno") String devno, @Query("keyType") String keyType,
	                             @Query("eventType") String eventType, @Body RequestBody body);

	/**
	 * A GET with devno in the path whose reply is a raw String. The request carries no query and
	 * no body.
	 */
	@GET("/v4/IPCCamera/setStopPlay/{devno}")
	Call<String> setStopPlay(@Path("devno") String devno);

	/**
	 * The Java parameter named deviceid binds to the {devno} placeholder by its annotation name.
	 * The reply is parsed as PlayUrlbean.
	 */
	@GET("/v4/IPCCamera/getPlayUrl/{devno}")
	Call<PlayUrlbean> getPlayUrl(@Path("devno") String deviceid);

	/**
	 * Has the same {devno} binding as getPlayUrl and parses the reply into IPCSubdevbean.
	 */
	@GET("/v4/IPCCamera/getIPCSubdev/{devno}")
	Call<IPCSubdevbean> getIPCSubdev(@Path("devno") String deviceid);

	/**
	 * Sends a PUT to /v4/user/cancel with a caller-built body and reads CommonBean.
	 */
	@PUT("/v4/user/cancel")
	Call<CommonBean> accountcancle(@Body RequestBody body);

	/**
	 * A POST with no body whose target comes only from the category and devno path segments.
	 */
	@POST("/v4/ble/cancelalarm/{category}/{devno}")
	Call<CommonBean> cancelalarm(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Takes a single path segment named imei and parses the reply into DeviceInfoBean.
	 */
	@GET("/v4/ble/getDeviceInfo/{imei}")
	Call<DeviceInfoBean> getDeviceIn(@Path("imei") String imei);

	/**
	 * Posts to setboxtoarea and reads a BoxBean, not CommonBean. The method name says name while
	 * the path says area.
	 */
	@POST("/v4/distributionbox/setboxtoarea")
	Call<BoxBean> setboxName(@Body RequestBody requestBody);

	/**
	 * Posts a caller-built body to createlnk and reads CommonBean.
	 */
	@POST("/v4/devices/createlnk")
	Call<CommonBean> createlnk(@Body RequestBody body);

	@GET
	Call<ResponseBody> loadMeshFirm(@retrofit2.http.Url String url);


	/**
	 * The annotation holds a complete URL, so Retrofit ignores the base URL's host here. homeid
	 * replaces the placeholder inside a segment, so "7" yields /config/ble/7.json, and the long
	 * size is always added as ?size=.
	 */
	@GET("http://mesh-config.example/config/ble/{homeid}.json")
	Call<String> loadMeshConfig(@Path("homeid") String homeid, @Query("size") long size);

	/**
	 * devno is an int here, while most calls take it as a String. The String config body is passed
	 * to the configured converter, not sent as a RequestBody.
	 */
	@POST("/v4/devices/uploadconfig/{devno}")
	Call<CommonBean> saveMeshConfig(@Path("devno") int devno, @Body String config);

	/**
	 * Both long bounds become path segments. For example, devno "d", 1000 and 2000 give
	 * /GetDevPower/d/1000/2000, with wtext appended as a query parameter when it is not null.
	 */
	@GET("/v4/powerparameter/GetDevPower/{devno}/{MinUnixTime}/{MaxUnixTime}")
	Call<String> GetDevPower(@Path("devno") String devno, @Path("MinUnixTime") long minUnixTime, @Path("MaxUnixTime") long maxUnixTime,
	                         @Query("wtext") String wtext);

	/**
	 * Sends areaid as an int and date and dtype as strings. The reply is parsed as
	 * WarnStatisLinesBean.
	 */
	@GET("/v4/warn/WarnStatisLines")
	Call<WarnStatisLinesBean> WarnStatisLines(@Query("areaid") int areaid, @Query("date") String date, @Query("dtype") String dtype);

	/**
	 * Posts to /v4/switchgroup/setgroup and reads CommonBean. The switchgroup list calls below
	 * read groups back from the same API area.
	 */
	@POST("/v4/switchgroup/setgroup")
	Call<CommonBean> addAndPanelGroups(@Body RequestBody body);

	/**
	 * Posts one body that is meant to describe several devices to addmultiple, returning
	 * CommonBean.
	 */
	@POST("/v4/devices/addmultiple")
	Call<CommonBean> addDeviceMultiple(@Body RequestBody body);

	/**
	 * The reply is parsed as the generic HttpData with DeviceDateBean as its type argument.
	 * updateLightGroups returns the same type from the items path.
	 */
	@POST("/v4/lightgroup")
	Call<HttpData<DeviceDateBean>> addLightGroups(@Body RequestBody body);

	/**
	 * homeid sits in the middle of the path, as in /v4/devices/3/applicable/gateways.
	 */
	@GET("/v4/devices/{homeid}/applicable/gateways")
	Call<ApplicableGatewayBean> applicablegateways(@Path("homeid") int homeid);

	/**
	 * Extends applicablegateways with a category and a gatewayNo segment before staff. All three
	 * path values are required.
	 */
	@GET("/v4/devices/{homeid}/applicable/{category}/{gatewayNo}/staff")
	Call<SmartCenterStaff> applicablestaff(@Path("homeid") int homeid, @Path("category") String category, @Path("gatewayNo") String gatewayNo);

	/**
	 * The same breaker path serves devicesBreaker, breaker and breaker2, which differ only in the
	 * ishowtop4 query and the reply type. This one reads Wdata.
	 */
	@GET("/v4/devices/breaker/{category}/{devno}")
	Call<Wdata> breaker(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Sends a request identical to the one breaker builds, but parses the reply as Wdata2Bean.
	 */
	@GET("/v4/devices/breaker/{category}/{devno}")
	Call<Wdata2Bean> breaker2(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Appends /index to the breaker path and parses the reply as W1Status.
	 */
	@GET("/v4/devices/breaker/{category}/{devno}/index")
	Call<W1Status> breakerStatus(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Shares its path with the addCamera POST but issues a GET. It reuses MyHomeDevices as the
	 * reply type.
	 */
	@GET("/v3/Camera/{homeid}")
	Call<MyHomeDevices> cameraHomeid(@Path("homeid") int homeid);

	/**
	 * Posts a caller-built body to node/create under the home. The reply is CreateMeshCommonBean,
	 * while deleteMesh returns the plain CommonBean.
	 */
	@POST("/v4/ble/mesh/{homeid}/node/create")
	Call<CreateMeshCommonBean> createMesh(@Path("homeid") int homeid, @Body RequestBody body);

	/**
	 * Sends a POST with no body, identified only by category and devno in the path, and reads
	 * CommonBean.
	 */
	@POST("/v4/tuya/delete-all-pad-linkage/{category}/{devno}")
	Call<CommonBean> deleteAllPadkey(@Path("category") String category, @Path("devno") String devno);

	/**
	 * The target node travels as category and devno query parameters, not in a body. This differs
	 * from createMesh, which posts a body.
	 */
	@POST("/v4/ble/mesh/{homeid}/node/delete")
	Call<CommonBean> deleteMesh(@Path("homeid") int homeid, @Query("category") String category, @Query("devno") String devno);

	/**
	 * A DELETE whose id is a query parameter, not a path segment. Because id is an int, 0 is still
	 * sent.
	 */
	@DELETE("/v4/distributionbox/deletebox")
	Call<CommonBean> deletebox(@Query("id") int id);

	/**
	 * Has the same shape as deletebox, with the id in the query, on the deletecircuit path.
	 */
	@DELETE("/v4/distributionbox/deletecircuit")
	Call<CommonBean> deletecircuit(@Query("id") int id);

	/**
	 * Both ids are int path segments. For example, homeId 2 and userId 9 give DELETE
	 * /v3/homes/2/members/9.
	 */
	@DELETE("/v3/homes/{homeId}/members/{userId}")
	Call<Object> deletemembers(@Path("homeId") int homeId, @Path("userId") int userId);

	/**
	 * A POST with no body, shaped like padkeyEvent but without its body. keyType and eventType are
	 * dropped from the query when null.
	 */
	@POST("/v4/pad/delete/{category}/{devno}")
	Call<CommonBean> deletepadkey(@Path("category") String category, @Path("devno") String devno, @Query("keyType") String keyType,
	                              @Query("eventType") String eventType);

	/**
	 * All four values are path segments and none may be null; abilityName forms the last segment.
	 * The week and month variants change only the segment after homeId.
	 */
	@GET("/v4/statistics/{homeId}/day/devices/{category}/{devNo}/{abilityName}")
	Call<ZSPDevicestates> deviceStatistics(@Path("homeId") int homeId, @Path("category") String category, @Path("devNo") String devNo,
	                                       @Path("abilityName") String abilityName);

	/**
	 * Has the same shape as deviceStatistics with month in place of day.
	 */
	@GET("/v4/statistics/{homeId}/month/devices/{category}/{devNo}/{abilityName}")
	Call<ZSPDevicestates> deviceStatisticsMonth(@Path("homeId") int homeId, @Path("category") String category, @Path("devNo") String devNo,
	                                            @Path("abilityName") String abilityName);

	/**
	 * Has the same shape as deviceStatistics with week in place of day.
	 */
	@GET("/v4/statistics/{homeId}/week/devices/{category}/{devNo}/{abilityName}")
	Call<ZSPDevicestates> deviceStatisticsWeek(@Path("homeId") int homeId, @Path("category") String category, @Path("devNo") String devNo,
	                                           @Path("abilityName") String abilityName);

	/**
	 * Sends the cache header with the value 20. type is omitted when null, while homeid, pageindex
	 * and pagesize are always sent.
	 */
	@GET("/v4/log/devicenotice")
	@Headers("cache:20")
	Call<Devicenotice> devicenotice(@Query("type") String type, @Query("homeid") int homeid, @Query("pageindex") int pageindex,
	                                @Query("pagesize") int pagesize);

	/**
	 * A GET with no parameters that returns the whole tree in one AreaTreeBean.
	 */
	@GET("/v4/area/getAreaTree")
	Call<AreaTreeBean> getAreaTree();

	/**
	 * Reads lights for one devno from the items path, wrapped in HttpData holding a List of
	 * GroupLightBean.
	 */
	@GET("/v4/lightgroup/items")
	Call<HttpData<List<GroupLightBean>>> getGroupLights(@Query("devno") String devno);

	/**
	 * Returns the same wrapped list type as getGroupLights but from the list path.
	 */
	@GET("/v4/lightgroup/list")
	Call<HttpData<List<GroupLightBean>>> getGroupsWithLight(@Query("devno") String devno);

	/**
	 * Sends areaid in the path and date and dtype in the query, the same pair that WarnStatisLines
	 * takes.
	 */
	@GET("/v4/warn/HomesWarnStatis/{areaid}")
	Call<HomesWarnBean> getHomesWarn(@Path("areaid") int areaid, @Query("date") String date, @Query("dtype") String dtype);

	/**
	 * homeid is the only input, written into the path as /v4/ble/mesh/3/netkey. The reply is
	 * parsed as MeshNetKeyBean.
	 */
	@GET("/v4/ble/mesh/{homeid}/netkey")
	Call<MeshNetKeyBean> getMeshNetKey(@Path("homeid") int homeid);

	/**
	 * homeid is a String here, and type and keyindex are boxed Integers. Any of these left null,
	 * including the two Integers, are omitted from the query.
	 */
	@GET("/v4/switchgroup/list")
	Call<HttpData<List<PanelKeyBean>>> getPanelOrLightList(@Query("homeid") String homeid, @Query("type") Integer type,
	                                                       @Query("devno") String devno, @Query("keyindex") Integer keyindex);

	/**
	 * Sends homeid as a String query parameter and returns a wrapped list of PanelLinkBean.
	 */
	@GET("/v4/switchgroup/useableLights")
	Call<HttpData<List<PanelLinkBean>>> getUseLightList(@Query("homeid") String homeid);

	/**
	 * logid is an int that is always sent, so 0 appears as logid=0. The request carries a header
	 * named cache with the value 20.
	 */
	@GET("/v4/ble/getWarnData/{category}/{devno}")
	@Headers("cache:20")
	Call<GetWarnDatasBean> getWarnData(@Path("category") String category, @Path("devno") String devno, @Query("logid") int logid);

	/**
	 * Uses a /v4/warn path, not /v4/ble, and takes no logid. The reply is parsed as
	 * W3DeviceAlarmDetailsBean.
	 */
	@GET("/v4/warn/getWarnDataday/{category}/{devno}")
	Call<W3DeviceAlarmDetailsBean> getWarnDataday(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Shares the logid query with getWarnData but targets /v4/warn. The reply is parsed as
	 * WarnLogBean.
	 */
	@GET("/v4/warn/getWarnData/{category}/{devno}")
	Call<WarnLogBean> getWarnLog(@Path("category") String category, @Path("devno") String devno, @Query("logid") int logid);

	/**
	 * Filters by an int typenum that is always sent and parses the reply into GetWarnLogsBean.
	 */
	@GET("/v4/ble/getWarnLogs/{category}/{devno}")
	Call<GetWarnLogsBean> getWarnLogs(@Path("category") String category, @Path("devno") String devno, @Query("typenum") int typenum);

	/**
	 * A POST whose path ends in a slash and whose body the caller builds. The reply is a raw
	 * String.
	 */
	@POST("/v4/warn/getWarningListByIds/")
	Call<String> getWarningListByIds(@Body RequestBody body);

	/**
	 * The Java parameters come in a different order from the placeholders, but Retrofit binds them
	 * by name. Page 1, size 20, devno "d" and category "c" therefore give /getwarnlist/c/d/1/20.
	 */
	@GET("/v4/warn/getwarnlist/{category}/{devno}/{pageindex}/{pagesize}")
	@Headers("cache:20")
	Call<HistoryDataBean> getWarnlist(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Path("devno") String devno,
	                                  @Path("category") String category);

	/**
	 * opStatus, pageSize and pageIndex are ints that are always sent. startDay and stopDay are
	 * dropped when null.
	 */
	@GET("/v4/warn/getWarnsHomewtp/{homeid}")
	Call<String> getWarnsHomewtp(@Path("homeid") int homeid, @Query("opStatus") int opStatus, @Query("startDay") String startDay,
	                             @Query("stopDay") String stopDay, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

	/**
	 * Reads area statistics for one areaid into GetareawarnstatisBean.
	 */
	@GET("/v4/warn/getareawarnstatis")
	Call<GetareawarnstatisBean> getareawarnstatis(@Query("areaid") int areaid);

	/**
	 * Issues a GET on the single-home path that deletehome targets with DELETE, and parses the
	 * reply as MyHomeBean.
	 */
	@GET("/v3/homes/{homeid}")
	Call<MyHomeBean> gethome(@Path("homeid") int homeid);

	/**
	 * act is a free path segment, so this one method reaches any node/{act} endpoint under the
	 * home. For example, act "x" gives /v4/ble/mesh/3/node/x.
	 */
	@POST("/v4/ble/mesh/{homeid}/node/{act}")
	Call<CommonBean> handlerMeshGateway(@Path("homeid") int homeid, @Path("act") String act, @Body RequestBody body);

	/**
	 * Sends a PUT on the same members path that deletemembers extends with a userId, carrying a
	 * caller-built body.
	 */
	@PUT("/v3/homes/{homeId}/members")
	Call<Object> homeIdmembers(@Path("homeId") int homeId, @Body RequestBody body);

	/**
	 * Lists homes for one area from the listby path into ProjectHomes.
	 */
	@GET("/v3/homes/listby/{areaid}")
	Call<ProjectHomes> homesListbyAreaid(@Path("areaid") int areaid);

	/**
	 * Sends a PUT with the caller's body to /v3/users/modify/headimage and returns a plain Object.
	 */
	@PUT("/v3/users/modify/headimage")
	Call<Object> imgModify(@Body RequestBody body);

	/**
	 * Both invid and result are query strings on a GET; either one is omitted when null.
	 */
	@GET("/v3/homes/invitation/confirm")
	Call<CommonBean> invitationConfirm(@Query("invid") String invid, @Query("result") String result);

	/**
	 * Pages with two ints, both always sent, and parses the reply into InvitationListData.
	 */
	@GET("/v3/homes/invitation/list")
	Call<InvitationListData> invitationMeList(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

	/**
	 * homeid goes in the path, and phone, name, role and effectiveTime are appended as query
	 * parameters. The whole request is a GET with no body.
	 */
	@GET("/v3/homes/{homeid}/invitation/send")
	Call<CommonBean> invitationSend(@Path("homeid") int homeid, @Query("phone") String phone, @Query("name") String name,
	                                @Query("role") String role, @Query("effectiveTime") String effectiveTime);

	/**
	 * Pages the list for one home and parses the reply as InvationData, spelled as it stands.
	 */
	@GET("/v3/homes/{homeid}/invited/list")
	Call<InvationData> invitedlist(@Path("homeid") int homeid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

	/**
	 * role and effectiveTime are dropped when null, leaving only the homeId path.
	 */
	@GET("/v3/homes/{homeId}/joinCode")
	Call<JoinCodeBean> joinCode(@Path("homeId") int homeId, @Query("role") String role, @Query("effectiveTime") String effectiveTime);

	/**
	 * A POST whose only input is the qr query string; no body is sent.
	 */
	@POST("/v3/homes/join")
	Call<Object> joinhome(@Query("qr") String qr);

	/**
	 * Reuses InvitationListData as the reply type, like invitationMeList. Here homeid and both
	 * paging ints are always sent.
	 */
	@GET("/v3/linkages/invocation/list")
	Call<InvitationListData> linkagesinvitationList(@Query("homeid") int homeid, @Query("pageindex") int pageindex,
	                                                @Query("pagesize") int pagesize);

	/**
	 * A POST with neither query nor body, whose reply is a plain Object.
	 */
	@POST("/v3/Authorizations/logout")
	Call<Object> logout();

	/**
	 * userid is an int that is always sent, while type is dropped when null. setmemberPermission
	 * sends a PUT on the same path.
	 */
	@GET("/v3/homes/{homeid}/member/permission")
	Call<MemberPermissionData> memberPermission(@Path("homeid") int homeid, @Query("userid") int userid, @Query("type") String type);

	/**
	 * A GET with no parameters that carries a header named cache with the value 20.
	 */
	@GET("/v3/notifications")
	@Headers("cache:20")
	Call<NotificationData> notifications();

	/**
	 * Uses path-based paging, so page 1 and size 20 give /operation/1/20, with devno in the query.
	 */
	@GET("/v3/devices/operation/{pageindex}/{pagesize}")
	Call<OperationBean> operationLog(@Path("pageindex") int pageindex, @Path("pagesize") int pagesize, @Query("devno") String devno);

	/**
	 * A GET with no parameters whose reply is parsed into OutconditionBean.
	 */
	@GET("/v3/linkages/outcondition/specifications")
	Call<OutconditionBean> outcondition();

	/**
	 * Lists the events that padkeyEvent creates and deletepadkey removes for the same
	 * category/devno pair.
	 */
	@GET("/v4/pad/list/{category}/{devno}")
	Call<PadKeyDate> padkeyEventlist(@Path("category") String category, @Path("devno") String devno);

	/**
	 * Has the same shape as tuyaPairtokenAdd, but the last path segment is a uuid and the reply is
	 * AddDeviceSuccess.
	 */
	@GET("/v3/tuya/pairuuid/add/{homeid}/{uuid}")
	Call<AddDeviceSuccess> pairUuid(@Path("homeid") int homeid, @Path("uuid") String uuid);

	/**
	 * A GET with no parameters returning RoomTypeBean.
	 */
	@GET("/v3/rooms/types")
	Call<RoomTypeBean> roomstypes();

	/**
	 * Sends the cache header with the value 5. The four ints are always sent, while categorys and
	 * devtext are omitted when null, and the reply is a raw String.
	 */
	@GET("/v4/ProjectManage/SearchDevices")
	@Headers("cache:5")
	Call<String> searchDeviceList(@Query("areaId") int areaId, @Query("homeid") int homeid, @Query("pageindex") int pageindex,
	                              @Query("pagesize") int pagesize, @Query("categorys") String categorys, @Query("devtext") String devtext);

	/**
	 * Posts to editbox, which differs from the setbox method name. The reply is CommonBean.
	 */
	@POST("/v4/distributionbox/editbox")
	Call<CommonBean> setbox(@Body RequestBody body);

	/**
	 * Posts a circuit body to setcircuit and reads CommonBean.
	 */
	@POST("/v4/distributionbox/setcircuit")
	Call<CommonBean> setcircuit(@Body RequestBody body);

	/**
	 * A PUT with homeid in the path, type in the query and a caller-built body.
	 */
	@PUT("/v4/devices/set-index/{homeid}")
	Call<CommonBean> setindex(@Path("homeid") int homeid, @Query("type") String type, @Body RequestBody body);

	/**
	 * The PUT counterpart of memberPermission on the same path, carrying the changes in a body
	 * instead of query parameters.
	 */
	@PUT("/v3/homes/{homeid}/member/permission")
	Call<CommonBean> setmemberPermission(@Path("homeid") int homeid, @Body RequestBody body);

	/**
	 * Sends gatewayno as a query parameter and parses the reply as SimCardInfo.
	 */
	@GET("/v4/devices/simcardinfo")
	Call<SimCardInfo> simcardinfo(@Query("gatewayno") String gatewayno);

	/**
	 * Returns HttpData wrapping a single GroupLightBean, not a list. This is the same type as
	 * usableaddress, but it reads from the switchgroup path.
	 */
	@GET("/v4/switchgroup/usableaddress")
	Call<HttpData<GroupLightBean>> switchGroupAdress(@Query("homeid") String homeid);

	/**
	 * Posts to the same items path that getGroupLights reads with a GET. The reply type matches
	 * addLightGroups.
	 */
	@POST("/v4/lightgroup/items")
	Call<HttpData<DeviceDateBean>> updateLightGroups(@Body RequestBody body);

	/**
	 * Has the same query and reply type as switchGroupAdress, but targets the lightgroup path.
	 */
	@GET("/v4/lightgroup/usableaddress")
	Call<HttpData<GroupLightBean>> usableaddress(@Query("homeid") String homeid);

	/**
	 * Posts a caller-built body to a path that ends with the fixed segment ol after the int
	 * homeid.
	 */
	@POST("/v3/devices/voicecommand/{homeid}/ol")
	Call<CommonBean> voicecommand(@Path("homeid") int homeid, @Body RequestBody body);

	/**
	 * A GET with no parameters returning VoiceListBean.
	 */
	@GET("/v3/devices/voicecommand/sample")
	Call<VoiceListBean> voicecommandSample();

	/**
	 * homeid is the only input, written into the path of the voicegrammer request.
	 */
	@GET("/v3/devices/voicegrammer/{homeid}")
	Call<VoiceGrammar> voicegrammer(@Path("homeid") int homeid);

	@GET
	Call<Object> wxlogin(@retrofit2.http.Url String url);
}
