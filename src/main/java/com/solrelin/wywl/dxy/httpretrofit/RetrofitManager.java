/*
 * Wraps each server endpoint the app uses in a method that returns an unexecuted Retrofit Call.
 * getInstance builds the one shared instance from serverUrl and rebuilds it when that URL changes.
 * The constructor makes its RetrofitApi from newRetrofit, whose single interceptor moves BLE
 * configuration requests through pageUrl and then adds the stored token. Each wrapper only
 * forwards its arguments to api, so the request is sent and the token read only when the caller
 * runs the Call, and the callback then arrives on the main thread. The reply type picks the
 * converter: String replies stay text, while beans and Object go through Gson.
 */
package com.solrelin.wywl.dxy.httpretrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solrelin.wywl.dxy.BuildConfig;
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
import com.solrelin.wywl.dxy.bean.BoxBean;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.bean.CanUpdate;
import com.solrelin.wywl.dxy.bean.CircuitData;
import com.solrelin.wywl.dxy.bean.CircuitSelectDevicessBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.ControllerBean;
import com.solrelin.wywl.dxy.bean.CountDownTime;
import com.solrelin.wywl.dxy.bean.CreateMeshCommonBean;
import com.solrelin.wywl.dxy.bean.DeviceCategory;
import com.solrelin.wywl.dxy.bean.DeviceClassPower;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.DeviceData;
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
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.HttpData;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's HTTP client: one RetrofitApi behind a singleton, one method per endpoint the app calls.
 * The base URL is the system property dxy.server.url when set (the mesh configuration, which
 * RetrofitApi reads from its own host, then comes from there too), else BuildConfig.SERVER_URL; a changed
 * setting builds a new client on the next getInstance(). The stored login token (SPutils "token")
 * goes with every request as "Authorization: Bearer token". The "cache:N" headers RetrofitApi declares
 * are sent as declared and not acted on here: the lists they mark (homes, rooms, areas) are read again
 * right after the app changes them, so a client-side cache would show the old list.
 */
public class RetrofitManager {

    /**
     * Read by serverUrl and pageUrl on every call and never cached, so setting or clearing the
     * property takes effect the next time getInstance or pageUrl runs.
     */
    private static final String SERVER_URL_PROPERTY = "dxy.server.url";

    /**
     * Assigned only inside getInstance, under its lock. Replacing it does not touch
     * RetrofitManager references that callers already hold, and those keep sending to the old
     * server.
     */
    private static RetrofitManager instance;

    /**
     * The exact string the api was built with. getInstance compares against it with equals, so two
     * spellings of the same server, such as with and without a trailing slash, count as a change
     * and cause a rebuild.
     */
    private final String baseUrl;
    /**
     * Bound to baseUrl for the life of this object; Calls made from it keep that server even after
     * getInstance has switched to a new one.
     */
    private final RetrofitApi api;

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit.create returns a proxy for RetrofitApi whose methods only build Calls. If
        // Retrofit rejects baseUrl, the builder throws here, before anything is assigned.
        this.api = newRetrofit(baseUrl).create(RetrofitApi.class);
    }

    public static synchronized RetrofitManager getInstance() {
        // Read before the check so that a property set since the last call is seen. The method is
        // synchronized, so two threads cannot both find a mismatch and each build a client.
        String url = serverUrl();
        // Example: the first call with no property set builds on BuildConfig.SERVER_URL. A later
        // call after the property names another server fails the equals test and builds again. A
        // call after the property is cleared switches back and builds a third client, because only
        // the latest instance is kept.
        if (instance == null || !instance.baseUrl.equals(url)) {
            // Assigned only after the constructor returns, so a base URL that Retrofit rejects
            // throws out of getInstance, keeps the previous instance, and the next call tries
            // again.
            instance = new RetrofitManager(url);
        }
        return instance;
    }

    static String serverUrl() {
        // Read fresh from the JVM system properties on every call.
        String url = System.getProperty(SERVER_URL_PROPERTY);
        // TextUtils.isEmpty is true for both null and the empty string, so an unset property and a
        // blank one both fall back to the build-time server.
        return TextUtils.isEmpty(url) ? BuildConfig.SERVER_URL : url;
    }

    /**
     * A page on the app's own hosts (the agreement and privacy pages, the mesh configuration): on the
     * dxy.server.url server when that is set, else the URL as given.
     */
    public static String pageUrl(String url) {
        // HttpUrl.parse returns null for text it cannot read as an http or https URL; such a page
        // is then returned as given.
        HttpUrl page = HttpUrl.parse(url);
        // Even a non-empty property may fail to parse, and then the page also stays unchanged.
        HttpUrl server = HttpUrl.parse(serverUrl());
        // The property is tested directly because serverUrl does not report which source it used;
        // going by serverUrl alone, BuildConfig.SERVER_URL would rewrite every page.
        if (TextUtils.isEmpty(System.getProperty(SERVER_URL_PROPERTY)) || page == null || server == null) {
            return url;
        }
        // Only scheme, host and port come from the server; the page's path, query and fragment
        // stay, and any path inside the server URL is not added. Example: an https page with no
        // port, under a server property naming an http host on port 8080, becomes an http URL on
        // that host and port 8080 with the page's path. HttpUrl omits a port that is the scheme's
        // default, so 80 or 443 stays implicit in the result.
        return page.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    /**
     * Scalars come first so that String bodies and String replies travel as plain text (see
     * RetrofitApi.saveMeshConfig); every bean goes through Gson. Callbacks run on the main thread,
     * as Retrofit does on a device, also where the app is hosted on a plain JVM.
     */
    static Retrofit newRetrofit(String baseUrl) {
        // A new OkHttpClient per Retrofit, so a rebuilt instance shares no connections with the
        // one it replaces.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // OkHttp requests are immutable; each step below builds a replacement and
                    // keeps it in this local.
                    Request request = chain.request();
                    // RetrofitApi.loadMeshConfig names its own host: with dxy.server.url set, it
                    // is read from that server too.
                    if (request.url().encodedPath().startsWith("/config/ble/")) {
                        // The rewrite comes before the token step, so the Authorization header is
                        // added to the rewritten request as well.
                        request = request.newBuilder().url(pageUrl(request.url().toString())).build();
                    }
                    // Read each time a request is sent, not when the client is built, so a token
                    // stored or removed later takes effect on the next request without a rebuild.
                    // A missing key reads as "".
                    String token = SPutils.get("token");
                    // With no token stored, a request goes out with no Authorization header at all
                    // rather than an empty Bearer value.
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces rather than adds, so while a token is stored any
                        // Authorization value already on the request is overwritten.
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    // Added as an application interceptor, it runs once per call and not again for
                    // redirects or retries that OkHttp handles inside chain.proceed.
                    return chain.proceed(request);
                })
                .build();
        // Bound to the main looper; post queues each callback there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The Executor adapter drops post's boolean result. Handler returns false when its looper
        // is quitting, and in that case the callback never runs.
        Executor mainThread = mainHandler::post;
        // Retrofit asks converter factories in the order added and uses the first that accepts a
        // type. The scalars factory accepts only String, primitives and their boxes, so beans,
        // Object and generic HttpData types fall through to Gson. RequestBody and ResponseBody are
        // handled by Retrofit's built-in converter before either factory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Like every method below, this only creates the Call. The caller runs it once with enqueue or
     * execute and must clone it to send the same request again. The RequestBody is passed on as
     * built, and no converter touches it.
     */
    public Call<PhoneCodeBean> getPhoneCode(RequestBody body) {
        return api.getPhoneCode(body);
    }

    /**
     * Call<Object> makes Gson parse the reply into its generic form: objects become maps, arrays
     * become lists, and every number becomes a Double, so an id of 12 reads back as 12.0.
     */
    public Call<Object> verifycodeCheck(RequestBody body) {
        return api.verifycodeCheck(body);
    }

    public Call<Object> usersResetpwd(RequestBody body) {
        return api.usersResetpwd(body);
    }

    /**
     * The platform string is forwarded exactly as given; the four weixin methods and
     * platformUnbind all take it first.
     */
    public Call<WxCodeBack> weixinOpenid(String platform, RequestBody body) {
        return api.weixinOpenid(platform, body);
    }

    /**
     * Same LoginBean reply type as loginByPwd and loginByPhonecode, so one handler can read all
     * three. Nothing here stores anything from the reply; the interceptor only reads whatever is
     * stored under "token".
     */
    public Call<LoginBean> weixinLogin(String platform, RequestBody body) {
        return api.weixinLogin(platform, body);
    }

    public Call<BindWxData> weixinBinding(String platform, RequestBody body) {
        return api.weixinBinding(platform, body);
    }

    public Call<Object> weixinSetpassword(String platform, RequestBody body) {
        return api.weixinSetpassword(platform, body);
    }

    public Call<Object> platformUnbind(String platform) {
        return api.platformUnbind(platform);
    }

    public Call<Object> applyToken(RequestBody body) {
        return api.applyToken(body);
    }

    public Call<LoginBean> loginByPwd(RequestBody body) {
        return api.loginByPwd(body);
    }

    public Call<Object> registerByPhone(RequestBody body) {
        return api.registerByPhone(body);
    }

    public Call<LoginBean> loginByPhonecode(RequestBody body) {
        return api.loginByPhonecode(body);
    }

    /**
     * id is a String here, while the home methods take int ids; the caller converts as needed.
     */
    public Call<Object> modifypwd(String id, RequestBody body) {
        return api.modifypwd(id, body);
    }

    /**
     * Takes no id: nothing names the user but the Authorization header, which is absent when no
     * token is stored.
     */
    public Call<UserInfoBean> userInfo() {
        return api.userInfo();
    }

    public Call<MyHomes> myhomes() {
        return api.myhomes();
    }

    /**
     * myrooms and myroomsDevices take the same home id and share the MyRooms reply type.
     */
    public Call<MyRooms> myrooms(int homeId) {
        return api.myrooms(homeId);
    }

    public Call<MyRooms> myroomsDevices(int homeId) {
        return api.myroomsDevices(homeId);
    }

    public Call<Object> modifyuserinfo(RequestBody body) {
        return api.modifyuserinfo(body);
    }

    public Call<CommonBean> modifyPhone(RequestBody body) {
        return api.modifyPhone(body);
    }

    public Call<NewHomeBean> makehomes(RequestBody body) {
        return api.makehomes(body);
    }

    public Call<Object> modifyhomes(RequestBody body) {
        return api.modifyhomes(body);
    }

    /**
     * Deletes by int id, while deleteRoom and deletegateway take String ids; each forwards its id
     * unchanged.
     */
    public Call<Object> deletehome(int id) {
        return api.deletehome(id);
    }

    public Call<Object> addrooms(RequestBody body) {
        return api.addrooms(body);
    }

    public Call<Object> resetrooms(RequestBody body) {
        return api.resetrooms(body);
    }

    public Call<Object> deleteRoom(String roomId) {
        return api.deleteRoom(roomId);
    }

    /**
     * SeekDevices is also the reply of pairadddevices and tuyaDiscovery, so one parser serves all
     * three searches.
     */
    public Call<SeekDevices> seekdevices(int homeId, String gatewayType, String gatewayNo) {
        return api.seekdevices(homeId, gatewayType, gatewayNo);
    }

    /**
     * GatewaysOfHome is shared with getBelongGateways, which looks up by device number instead of
     * home id.
     */
    public Call<GatewaysOfHome> gateways(int homeId) {
        return api.gateways(homeId);
    }

    public Call<Object> resetgateways(RequestBody body) {
        return api.resetgateways(body);
    }

    public Call<Object> deletegateway(String gatewayId) {
        return api.deletegateway(gatewayId);
    }

    /**
     * AddDeviceSuccess is also the reply of addgateways, addwifigateways, tuyaAddDiscovery,
     * addCamera, grantmb and pairUuid.
     */
    public Call<AddDeviceSuccess> addDevice(RequestBody body) {
        return api.addDevice(body);
    }

    public Call<Object> accountDevices() {
        return api.accountDevices();
    }

    public Call<Object> resetDevice(RequestBody body) {
        return api.resetDevice(body);
    }

    public Call<Object> deleteDevice(String deviceId) {
        return api.deleteDevice(deviceId);
    }

    public Call<GatewaysOfHome> getBelongGateways(String deviceNo) {
        return api.getBelongGateways(deviceNo);
    }

    public Call<AllDevicesStateBean> getManyGatewaySubstates(RequestBody body) {
        return api.getManyGatewaySubstates(body);
    }

    public Call<GatewayDetailBean> gatewayDetail(String category, String devNo) {
        return api.gatewayDetail(category, devNo);
    }

    /**
     * The DeviceFirmVersion reply comes from the mesh bean package, unlike otaCheck, which returns
     * FirmDate for a device id.
     */
    public Call<DeviceFirmVersion> otaCheckUpdate(String category, String devNo, String version, String extra) {
        return api.otaCheckUpdate(category, devNo, version, extra);
    }

    public Call<CanUpdate> OTABeginUpdate(String category, String devNo, String version) {
        return api.OTABeginUpdate(category, devNo, version);
    }

    /**
     * The String reply is the body text, untouched by Gson, and the caller parses it. Here, as in
     * every method, a 204 or 205 reply gives a null body without running a converter, and a
     * non-2xx reply leaves body null with the text in errorBody.
     */
    public Call<String> OTAEndUpdate(String category, String devNo, String taskid, String version, String progress) {
        return api.OTAEndUpdate(category, devNo, taskid, version, progress);
    }

    public Call<CommonBean> pairtokenwifi(String category, int homeid, String gcategory, String gdevno) {
        return api.pairtokenwifi(category, homeid, gcategory, gdevno);
    }

    public Call<AddDeviceSuccess> addgateways(RequestBody body) {
        return api.addgateways(body);
    }

    public Call<GatewaySeek> gatewaySeek(String category, String devNo) {
        return api.gatewaySeek(category, devNo);
    }

    public Call<AddDeviceSuccess> addwifigateways(RequestBody body) {
        return api.addwifigateways(body);
    }

    /**
     * pairadddevice and pairadddevices take the same token but parse into different types,
     * GatewaySeek and SeekDevices. A reply in the wrong shape fails in Gson and reaches onFailure.
     */
    public Call<GatewaySeek> pairadddevice(String token) {
        return api.pairadddevice(token);
    }

    public Call<SeekDevices> pairadddevices(String token) {
        return api.pairadddevices(token);
    }

    /**
     * apppowerLines, pcpowerLinesbyarea and devicepowerline all return ApppowerLines for the same
     * starttime and datetype pair, keyed by home id, area id and device number respectively.
     */
    public Call<ApppowerLines> apppowerLines(int homeid, String starttime, String datetype) {
        return api.apppowerLines(homeid, starttime, datetype);
    }

    public Call<ApppowerLines> pcpowerLinesbyarea(int areaid, String starttime, String datetype) {
        return api.pcpowerLinesbyarea(areaid, starttime, datetype);
    }

    public Call<SelectDeviceClassBean> productsTypeicons(String category) {
        return api.productsTypeicons(category);
    }

    /**
     * Same reply type as productsTypeicons, with protoInfo as an extra argument.
     */
    public Call<SelectDeviceClassBean> productsTypeicons2(String category, String protoInfo) {
        return api.productsTypeicons2(category, protoInfo);
    }

    public Call<Object> registerdevice(RequestBody body) {
        return api.registerdevice(body);
    }

    public Call<DeviceData> devicedetail(String category, String devNo) {
        return api.devicedetail(category, devNo);
    }

    public Call<AbilitiesData> specifications(String categoryId, String devNo) {
        return api.specifications(categoryId, devNo);
    }

    /**
     * Returns text rather than a bean, so the caller parses the reply itself.
     */
    public Call<String> getDeviceEvents(String categoryId) {
        return api.getDeviceEvents(categoryId);
    }

    public Call<FireDeviceBean> getRealtimeData(String category, String devNo) {
        return api.getRealtimeData(category, devNo);
    }

    public Call<MeshDeviceServiceBean> getDeviceData(String category, String devNo) {
        return api.getDeviceData(category, devNo);
    }

    /**
     * ishowtop4 is an int passed on as given.
     */
    public Call<W3DeviceDataBean> devicesBreaker(String category, String devNo, int ishowtop4) {
        return api.devicesBreaker(category, devNo, ishowtop4);
    }

    public Call<ControllerBean> controllers(String gCategory, String gDevno) {
        return api.controllers(gCategory, gDevno);
    }

    public Call<DirDevBean> directdevs(String gCategory, String gDevno) {
        return api.directdevs(gCategory, gDevno);
    }

    public Call<CircuitData> controCircuits(String gcategory, String gdevno, String category, String chipId) {
        return api.controCircuits(gcategory, gdevno, category, chipId);
    }

    public Call<BrandsBean> brands(String categoryId) {
        return api.brands(categoryId);
    }

    public Call<BrandsBean> models(String categoryId, String brandEn) {
        return api.models(categoryId, brandEn);
    }

    /**
     * cmdSea is the only int of the four arguments and is sent as given.
     */
    public Call<ActionsBean> actions(String categoryId, String brandEn, String modeCode, int cmdSea) {
        return api.actions(categoryId, brandEn, modeCode, cmdSea);
    }

    public Call<AddIrSuccess> addDeviceIr(RequestBody body) {
        return api.addDeviceIr(body);
    }

    public Call<DeviceCategory> devicecategory() {
        return api.devicecategory();
    }

    public Call<AddInfraredData> addInfraredevice(RequestBody body) {
        return api.addInfraredevice(body);
    }

    /**
     * devNo and service come before the body, in the order the api method takes them.
     */
    public Call<CommonBean> control(String devNo, String service, RequestBody body) {
        return api.control(devNo, service, body);
    }

    public Call<CommonBean> controlmultiple(RequestBody body) {
        return api.controlmultiple(body);
    }

    /**
     * setConfig returns text, while setConfigParams, with the same body type, returns DeviceData.
     */
    public Call<String> setConfig(RequestBody body) {
        return api.setConfig(body);
    }

    /**
     * DeviceData is also the reply of devicedetail and linkGateway.
     */
    public Call<DeviceData> setConfigParams(RequestBody body) {
        return api.setConfigParams(body);
    }

    public Call<CountDownTime> countdownDetail(String categoryId, String devNo, String todo) {
        return api.countdownDetail(categoryId, devNo, todo);
    }

    public Call<ZelpCountdownTime> countdownDetailZelp(String categoryId, String devNo) {
        return api.countdownDetailZelp(categoryId, devNo);
    }

    /**
     * startTime and seconds are Strings: the caller formats them, and nothing here checks or
     * converts them.
     */
    public Call<Object> countdownStart(String categoryId, String devNo, String startTime, String seconds, String todo) {
        return api.countdownStart(categoryId, devNo, startTime, seconds, todo);
    }

    public Call<Object> countdownStop(String categoryId, String devNo, String eventId) {
        return api.countdownStop(categoryId, devNo, eventId);
    }

    public Call<Object> timerlist(String categoryId, String devNo) {
        return api.timerlist(categoryId, devNo);
    }

    /**
     * timerCreate keys the device by category and number, while timerEdit, timerDelete and
     * timerEnable key it by devNo with uid.
     */
    public Call<Object> timerCreate(String categoryId, String devNo, String todo, RequestBody body) {
        return api.timerCreate(categoryId, devNo, todo, body);
    }

    public Call<Object> timerEdit(String devNo, String uid, String todo, RequestBody body) {
        return api.timerEdit(devNo, uid, todo, body);
    }

    public Call<Object> timerDelete(String devNo, String uid) {
        return api.timerDelete(devNo, uid);
    }

    /**
     * enable is an int passed on as given.
     */
    public Call<Object> timerEnable(String devNo, String uid, int enable) {
        return api.timerEnable(devNo, uid, enable);
    }

    public Call<Object> addlinkages(RequestBody body) {
        return api.addlinkages(body);
    }

    /**
     * The only wrapper that takes a bean as its body; Gson serializes it, and the plain Gson from
     * GsonConverterFactory.create() leaves out fields that are null.
     */
    public Call<Object> setlinkages(SceneDataBean body) {
        return api.setlinkages(body);
    }

    public Call<Object> deletelinkageId(String linkageId) {
        return api.deletelinkageId(linkageId);
    }

    public Call<LinksBean> linkages(int homeId) {
        return api.linkages(homeId);
    }

    /**
     * linkageDetail and sceneDetail share SceneDetailBean and the same argument order: id, home
     * id, then type.
     */
    public Call<SceneDetailBean> linkageDetail(int linkageId, int homeId, String type) {
        return api.linkageDetail(linkageId, homeId, type);
    }

    public Call<SceneDetailBean> sceneDetail(int sceneId, int homeId, String type) {
        return api.sceneDetail(sceneId, homeId, type);
    }

    public Call<RecommondSceneDetailBean> recommendDetail(int homeId, int tplId) {
        return api.recommendDetail(homeId, tplId);
    }

    public Call<Object> deletesceneId(String sceneId) {
        return api.deletesceneId(sceneId);
    }

    /**
     * linkageId and act are Strings, forwarded as given.
     */
    public Call<CommonBean> onlinelinkage(String linkageId, String act) {
        return api.onlinelinkage(linkageId, act);
    }

    public Call<Object> setscenes(RequestBody body) {
        return api.setscenes(body);
    }

    public Call<Object> addscenes(RequestBody body) {
        return api.addscenes(body);
    }

    public Call<SceneBean> scenes(int homeId) {
        return api.scenes(homeId);
    }

    public Call<SceneIconsBean> sceneIcons() {
        return api.sceneIcons();
    }

    public Call<SceneRecommenData> scenesrecommend(int homeId) {
        return api.scenesrecommend(homeId);
    }

    /**
     * Text reply; the caller reads it.
     */
    public Call<String> SetDevNames(RequestBody body) {
        return api.SetDevNames(body);
    }

    public Call<CommonBean> gatewayReprotCardInfo(String gatewaycategory, String gatewayno) {
        return api.gatewayReprotCardInfo(gatewaycategory, gatewayno);
    }

    public Call<AppVersion> getAppVersion() {
        return api.getAppVersion();
    }

    public Call<GateWayVersion> versioncategory(String category) {
        return api.versioncategory(category);
    }

    /**
     * Home devices arrive here as text, not as the MyHomeDevices type that irList and cameraHomeid
     * use.
     */
    public Call<String> myhomedevices(int homeId) {
        return api.myhomedevices(homeId);
    }

    public Call<SwitchCount> matedata(String pid) {
        return api.matedata(pid);
    }

    public Call<CommonBean> tuyaRegister() {
        return api.tuyaRegister();
    }

    /**
     * tuyaAccount, tuyaPairtoken and tuyaPairtokenAdd all take the home id first.
     */
    public Call<TuyaUser> tuyaAccount(int homeId) {
        return api.tuyaAccount(homeId);
    }

    public Call<TuyaToken> tuyaPairtoken(int homeId, String tuyauid) {
        return api.tuyaPairtoken(homeId, tuyauid);
    }

    public Call<TuyaAddSuccess> tuyaPairtokenAdd(int homeid, String token) {
        return api.tuyaPairtokenAdd(homeid, token);
    }

    /**
     * loadall is a String, and the wrapper sends exactly what the caller gives.
     */
    public Call<SeekDevices> tuyaDiscovery(String gatewayNo, String productId, String loadall, String category) {
        return api.tuyaDiscovery(gatewayNo, productId, loadall, category);
    }

    public Call<AddDeviceSuccess> tuyaAddDiscovery(String gatewayId, String deviceid, int homeid, String roomId, String devname) {
        return api.tuyaAddDiscovery(gatewayId, deviceid, homeid, roomId, devname);
    }

    public Call<TuyaDecives> tuyaDevices(int homeid) {
        return api.tuyaDevices(homeid);
    }

    public Call<CommonBean> allowDiscovery(String gatewayid) {
        return api.allowDiscovery(gatewayid);
    }

    public Call<FirmDate> otaCheck(String deviceId) {
        return api.otaCheck(deviceId);
    }

    /**
     * otaUpdateStatus and otaUpdateConfirm take the same device id and moduleType pair.
     */
    public Call<TuyaUpdateBean> otaUpdateStatus(String deviceId, int moduleType) {
        return api.otaUpdateStatus(deviceId, moduleType);
    }

    public Call<CommonBean> otaUpdateConfirm(String deviceId, int moduleType) {
        return api.otaUpdateConfirm(deviceId, moduleType);
    }

    public Call<Object> cameradefense(int homeid, String devno, String mode) {
        return api.cameradefense(homeid, devno, mode);
    }

    public Call<AddDeviceSuccess> addCamera(int homeid, String serial, String validateCode) {
        return api.addCamera(homeid, serial, validateCode);
    }

    public Call<AddDeviceSuccess> grantmb(int homeid, String code, String clientType, String clientId) {
        return api.grantmb(homeid, code, clientType, clientId);
    }

    public Call<GatewaySeek> retrievemb(String clienttype, String code) {
        return api.retrievemb(clienttype, code);
    }

    /**
     * liveAddress takes the same home, device and password, but its last two arguments come in a
     * different order: password, then hdType.
     */
    public Call<OpenLive> cameraLives(int homeid, String devno, String mode, String livePwd) {
        return api.cameraLives(homeid, devno, mode, livePwd);
    }

    public Call<Object> liveAddress(int homeid, String devno, String livePwd, String hdType) {
        return api.liveAddress(homeid, devno, livePwd, hdType);
    }

    public Call<CommonBean> modifyHomePhone(RequestBody body) {
        return api.modifyHomePhone(body);
    }

    /**
     * These two overloads reach two api methods, this one with a time range and the next without
     * it; Java picks one by the number of arguments.
     */
    public Call<WarnLogData> warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime) {
        return api.warninglog(pageindex, pagesize, devno, startTime, endTime);
    }

    public Call<WarnLogData> warninglog(int pageindex, int pagesize, String devno) {
        return api.warninglog(pageindex, pagesize, devno);
    }

    public Call<Object> cameraMotion(int homeid, String devno, String direction, String mode, String speed) {
        return api.cameraMotion(homeid, devno, direction, mode, speed);
    }

    public Call<UserishaspwdBean> Userishaspwd() {
        return api.Userishaspwd();
    }

    /**
     * alarmlog takes the home id first, then page index and size, unlike alarmlogs, which starts
     * with the page index.
     */
    public Call<AlarmLogDate> alarmlog(int homeid, int pageindex, int pagesize, String devno) {
        return api.alarmlog(homeid, pageindex, pagesize, devno);
    }

    /**
     * Both alarmlogs overloads share InformationBean; the longer one adds home, area, device, time
     * range, warning type and status filters.
     */
    public Call<InformationBean> alarmlogs(int pageindex, int pagesize) {
        return api.alarmlogs(pageindex, pagesize);
    }

    /**
     * The int and String parameters sit side by side, so a swapped homeid and areaid still
     * compiles; argument order has to match exactly.
     */
    public Call<InformationBean> alarmlogs(int pageindex, int pagesize, int homeid, int areaid, String devno, String startTime, String endTime, String warnType, int status) {
        return api.alarmlogs(pageindex, pagesize, homeid, areaid, devno, startTime, endTime, warnType, status);
    }

    public Call<Object> deleteCamera(String deviceid) {
        return api.deleteCamera(deviceid);
    }

    public Call<CommonBean> irKey(RequestBody body) {
        return api.irKey(body);
    }

    /**
     * settingsPost and settingsGet take the same category and device pair; only the post carries a
     * body.
     */
    public Call<CommonBean> settingsPost(String category, String devno, RequestBody body) {
        return api.settingsPost(category, devno, body);
    }

    public Call<CommonBean> settingsGet(String category, String devno) {
        return api.settingsGet(category, devno);
    }

    public Call<Object> messageErrmsg(RequestBody body) {
        return api.messageErrmsg(body);
    }

    /**
     * day is a String and pageIndex and pageSize are ints, all sent as given.
     */
    public Call<W3ZDirecturentLogBean> directcurrentlog(String devNo, String day, int pageIndex, int pageSize) {
        return api.directcurrentlog(devNo, day, pageIndex, pageSize);
    }

    public Call<CommonBean> setoperator(RequestBody body) {
        return api.setoperator(body);
    }

    /**
     * Text reply; the caller parses it.
     */
    public Call<String> CancelTicketOrder(RequestBody body) {
        return api.CancelTicketOrder(body);
    }

    public Call<String> getmanages() {
        return api.getmanages();
    }

    public Call<ProjectHome> getOneProject(int homeId) {
        return api.getOneProject(homeId);
    }

    public Call<CommonBean> setfee(RequestBody body) {
        return api.setfee(body);
    }

    public Call<CommonBean> setswitchon(RequestBody body) {
        return api.setswitchon(body);
    }

    public Call<CommonBean> setbackup(RequestBody body) {
        return api.setbackup(body);
    }

    public Call<String> EditOrder3(RequestBody body) {
        return api.EditOrder3(body);
    }

    public Call<String> CreateOrder(RequestBody body) {
        return api.CreateOrder(body);
    }

    /**
     * The caller builds each MultipartBody.Part; this wrapper adds no parts, and no converter
     * touches them.
     */
    public Call<String> uploadimg(List<MultipartBody.Part> parts) {
        return api.uploadimg(parts);
    }

    public Call<String> GetInstallCategoryList() {
        return api.GetInstallCategoryList();
    }

    public Call<String> CreateTicketOrder(RequestBody body) {
        return api.CreateTicketOrder(body);
    }

    public Call<String> getOneOrder(int ticketid) {
        return api.getOneOrder(ticketid);
    }

    /**
     * day is a String formatted by the caller.
     */
    public Call<GroupValue> groupvaluestates(String categoryId, String devNo, String ability, String day) {
        return api.groupvaluestates(categoryId, devNo, ability, day);
    }

    /**
     * getTemplates takes the area id before the home id.
     */
    public Call<TemplatesListBean> getTemplates(int areaid, int homeid) {
        return api.getTemplates(areaid, homeid);
    }

    public Call<String> DeleteTemplateOne(int id) {
        return api.DeleteTemplateOne(id);
    }

    public Call<String> putEditTemplateOne(RequestBody body) {
        return api.putEditTemplateOne(body);
    }

    /**
     * Eight arguments, several of them adjacent ints, so the compiler cannot catch a wrong order.
     * SearcheOrderListByAreaId adds areaid first and projectName last; SearcheOrderListByHomeId
     * has no date range.
     */
    public Call<String> SearcheOrderAllList(int tStatus, String tCode, String startDay, String stopDay, int tType, int tLevelNum, int pageIndex, int pageSize) {
        return api.SearcheOrderAllList(tStatus, tCode, startDay, stopDay, tType, tLevelNum, pageIndex, pageSize);
    }

    public Call<String> SearcheOrderListByAreaId(int areaid, int tStatus, String tCode, String startDay, String stopDay, int tType, int tLevelNum, int pageIndex, int pageSize, String projectName) {
        return api.SearcheOrderListByAreaId(areaid, tStatus, tCode, startDay, stopDay, tType, tLevelNum, pageIndex, pageSize, projectName);
    }

    public Call<String> SearcheOrderListByHomeId(int homeid, int tStatus, String tCode, int tType, int tLevelNum, int pageIndex, int pageSize) {
        return api.SearcheOrderListByHomeId(homeid, tStatus, tCode, tType, tLevelNum, pageIndex, pageSize);
    }

    public Call<String> CancelTaskOrder(RequestBody body) {
        return api.CancelTaskOrder(body);
    }

    public Call<String> HandleTicketOrder(RequestBody body) {
        return api.HandleTicketOrder(body);
    }

    /**
     * Revokes by int id, while the cancel and handle methods above take a RequestBody.
     */
    public Call<String> RevokeTicketOrder(int id) {
        return api.RevokeTicketOrder(id);
    }

    /**
     * Takes a body and returns CommonBean; getReplaceGateway below reads by home id.
     */
    public Call<CommonBean> getputReplaceGateway(RequestBody body) {
        return api.getputReplaceGateway(body);
    }

    public Call<ReplaceGatewayBean> getReplaceGateway(int homeid) {
        return api.getReplaceGateway(homeid);
    }

    /**
     * Returns CircuitSelectDevicessBean from the main bean package, while circuitSelectDevices
     * further down returns the electric-box package's CircuitSelectDevicesBean for the same home
     * id.
     */
    public Call<CircuitSelectDevicessBean> getCircuitSelectDevices(int homeid) {
        return api.getCircuitSelectDevices(homeid);
    }

    public Call<HttpMeshDataBean> getMeshDeviceData(String category, String devno) {
        return api.getMeshDeviceData(category, devno);
    }

    /**
     * setMeshParam and setSelfChek share the category, device and body signature and the
     * CommonBean reply.
     */
    public Call<CommonBean> setMeshParam(String category, String devno, RequestBody requestBody) {
        return api.setMeshParam(category, devno, requestBody);
    }

    public Call<CommonBean> setSelfChek(String category, String devno, RequestBody requestBody) {
        return api.setSelfChek(category, devno, requestBody);
    }

    /**
     * devicepowerqoq, pcpowerqoq and pcpowerqoqbyarea share PcpowerqoqBean, keyed by device
     * number, home id and area id respectively.
     */
    public Call<PcpowerqoqBean> devicepowerqoq(String devNo) {
        return api.devicepowerqoq(devNo);
    }

    public Call<PcpowerqoqBean> pcpowerqoq(int homeId) {
        return api.pcpowerqoq(homeId);
    }

    public Call<PcpowerqoqBean> pcpowerqoqbyarea(int areaid) {
        return api.pcpowerqoqbyarea(areaid);
    }

    /**
     * pcpowercircuittop, pcpowerroomtop and homegrouppowerstatistics share Powertop; the last is
     * keyed by area id rather than home id.
     */
    public Call<Powertop> pcpowercircuittop(int homeid, String starttime, String datetype) {
        return api.pcpowercircuittop(homeid, starttime, datetype);
    }

    public Call<Powertop> pcpowerroomtop(int homeid, String starttime, String datetype) {
        return api.pcpowerroomtop(homeid, starttime, datetype);
    }

    public Call<ApppowerLines> devicepowerline(String devno, String starttime, String datetype) {
        return api.devicepowerline(devno, starttime, datetype);
    }

    public Call<Powertop> homegrouppowerstatistics(int areaid, String starttime, String datetype) {
        return api.homegrouppowerstatistics(areaid, starttime, datetype);
    }

    /**
     * The first pair of arguments is forwarded ahead of the device pair, in the same order.
     */
    public Call<Object> deletFindDevice(String pcategory, String pdevno, String category, String devNo) {
        return api.deletFindDevice(pcategory, pdevno, category, devNo);
    }

    public Call<MyHomeDevices> irList(String devNo) {
        return api.irList(devNo);
    }

    /**
     * keyusedstatus, usableKey and deletekeys all key on devNo alone.
     */
    public Call<KeyUseStatus> keyusedstatus(String devNo) {
        return api.keyusedstatus(devNo);
    }

    public Call<UseableKey> usableKey(String devNo) {
        return api.usableKey(devNo);
    }

    public Call<CommonBean> deletekeys(String devNo, RequestBody body) {
        return api.deletekeys(devNo, body);
    }

    /**
     * start and stop are Strings passed as given; paging is by index and size.
     */
    public Call<IPCPicbean> getCaptureList(String devNo, String start, String stop, int pageIndex, int pageSize) {
        return api.getCaptureList(devNo, start, stop, pageIndex, pageSize);
    }

    /**
     * statisticsPower, statisticsWeekPower and statisticsMonthPower share PowerDay. The day and
     * week forms take a day string, the month form a month string.
     */
    public Call<PowerDay> statisticsPower(int homeId, String day) {
        return api.statisticsPower(homeId, day);
    }

    public Call<PowerDay> statisticsWeekPower(int homeId, String day) {
        return api.statisticsWeekPower(homeId, day);
    }

    public Call<PowerDay> statisticsMonthPower(int homeId, String month) {
        return api.statisticsMonthPower(homeId, month);
    }

    /**
     * The device, room and class power methods each come in day, week and month forms; the device
     * and room forms share RoomPower, the class forms DeviceClassPower.
     */
    public Call<RoomPower> deviceMonthPower(int homeId, String month) {
        return api.deviceMonthPower(homeId, month);
    }

    public Call<RoomPower> deviceWeekPower(int homeId, String week) {
        return api.deviceWeekPower(homeId, week);
    }

    public Call<RoomPower> deviceDayPower(int homeId, String day) {
        return api.deviceDayPower(homeId, day);
    }

    public Call<RoomPower> roomMonthPower(int homeId, String month) {
        return api.roomMonthPower(homeId, month);
    }

    public Call<RoomPower> roomWeekPower(int homeId, String week) {
        return api.roomWeekPower(homeId, week);
    }

    public Call<RoomPower> roomDayPower(int homeId, String day) {
        return api.roomDayPower(homeId, day);
    }

    public Call<DeviceClassPower> classMonthPower(int homeId, String month) {
        return api.classMonthPower(homeId, month);
    }

    public Call<DeviceClassPower> classDayPower(int homeId, String day) {
        return api.classDayPower(homeId, day);
    }

    public Call<DeviceClassPower> classWeekPower(int homeId, String week) {
        return api.classWeekPower(homeId, week);
    }

    /**
     * steps takes no arguments; stepCategory narrows by category and pid.
     */
    public Call<DeviceClassStep> steps() {
        return api.steps();
    }

    public Call<StepCategory> stepCategory(String category, String pid) {
        return api.stepCategory(category, pid);
    }

    /**
     * getall, getbyAreaId and searchList share RegionAreaList.
     */
    public Call<RegionAreaList> getall(int pageindex, int pagecount) {
        return api.getall(pageindex, pagecount);
    }

    public Call<RegionAreaList> getbyAreaId(int areaid) {
        return api.getbyAreaId(areaid);
    }

    public Call<CommonBean> areaAdd(RequestBody body) {
        return api.areaAdd(body);
    }

    public Call<CommonBean> areaUpdate(RequestBody body) {
        return api.areaUpdate(body);
    }

    /**
     * areaDelete takes an int id, while areaAdd and areaUpdate take bodies.
     */
    public Call<CommonBean> areaDelete(int id) {
        return api.areaDelete(id);
    }

    public Call<RegionList> areaGet(int pid) {
        return api.areaGet(pid);
    }

    public Call<RegionAreaList> searchList(String searchText, int areaId) {
        return api.searchList(searchText, areaId);
    }

    public Call<ProjectAddsBean> getProjectAddrs(int areaid) {
        return api.getProjectAddrs(areaid);
    }

    /**
     * operations keys by area first; operation, below, has no area but takes a time range. Both
     * share OperationtoareaLogBean.
     */
    public Call<OperationtoareaLogBean> operations(int areaid, int pageindex, int pagesize, int homeid, String devNo) {
        return api.operations(areaid, pageindex, pagesize, homeid, devNo);
    }

    /**
     * devicestateLog returns DeviceStateBean, while devicestate, below, returns
     * OperationtoareaLogBean.
     */
    public Call<DeviceStateBean> devicestateLog(int areaid, int pageindex, int pagesize, int homeid) {
        return api.devicestateLog(areaid, pageindex, pagesize, homeid);
    }

    public Call<OperationtoareaLogBean> operation(int pageindex, int pagesize, int homeid, String starttime, String endtime, String devNo) {
        return api.operation(pageindex, pagesize, homeid, starttime, endtime, devNo);
    }

    /**
     * Same parameters and reply type as operation.
     */
    public Call<OperationtoareaLogBean> devicestate(int pageindex, int pagesize, int homeid, String starttime, String endtime, String devNo) {
        return api.devicestate(pageindex, pagesize, homeid, starttime, endtime, devNo);
    }

    public Call<SceneRecyclerAdapterBean> getScene(int pageindex, int pagesize) {
        return api.getScene(pageindex, pagesize);
    }

    public Call<AreaDeviceBookBean> getdevices(int areaid, int typenum) {
        return api.getdevices(areaid, typenum);
    }

    public Call<LoginLogBean> loginlog(int pageindex, int pagesize) {
        return api.loginlog(pageindex, pagesize);
    }

    /**
     * type comes first here, before the paging pair.
     */
    public Call<DeviceStatesBean> getStates(String type, int pageindex, int pagesize) {
        return api.getStates(type, pageindex, pagesize);
    }

    public Call<SnapShots> snapshot(String category, String devno) {
        return api.snapshot(category, devno);
    }

    /**
     * day is an int here, unlike the String day of the power methods.
     */
    public Call<StatisticsData> statistics(int homeId, String dateType, int day) {
        return api.statistics(homeId, dateType, day);
    }

    /**
     * pagestate is a String and the page size an int; no page index is passed.
     */
    public Call<TemHistoryBean> states(String category, String devno, int pagesize, String pagestate, String date, String eventtype) {
        return api.states(category, devno, pagesize, pagestate, date, eventtype);
    }

    public Call<DeviceStateDetailBean> statesDetail(String category, String devno) {
        return api.statesDetail(category, devno);
    }

    /**
     * The reply is SecuritystatistisBean, whose nested data object and lists may be null when keys
     * are missing.
     */
    public Call<SecuritystatistisBean> securitystatistics(int homeid) {
        return api.securitystatistics(homeid);
    }

    /**
     * securitywarningLog and securitywarningdevice take the same four arguments and both parse
     * into SecurityWarmLogBean.
     */
    public Call<SecurityWarmLogBean> securitywarningLog(int homeid, String warningtype, int pageindex, int pagesize) {
        return api.securitywarningLog(homeid, warningtype, pageindex, pagesize);
    }

    public Call<SecurityWarmLogBean> securitywarningdevice(int homeid, String warningtype, int pageindex, int pagesize) {
        return api.securitywarningdevice(homeid, warningtype, pageindex, pagesize);
    }

    public Call<SecurityEvaluateBean> evaluation(int homeid) {
        return api.evaluation(homeid);
    }

    /**
     * The reply groups devices by group name; see SensorBean.
     */
    public Call<SensorBean> sensordevice(int homeid) {
        return api.sensordevice(homeid);
    }

    /**
     * recordid and maxid are ints sent as given.
     */
    public Call<CommonBean> setmarkread(int recordid, int maxid) {
        return api.setmarkread(recordid, maxid);
    }

    public Call<String> AgainTicketOrderDistribute(RequestBody body) {
        return api.AgainTicketOrderDistribute(body);
    }

    public Call<CommonBean> setreportfrequency(RequestBody body) {
        return api.setreportfrequency(body);
    }

    public Call<DeviceData> linkGateway(RequestBody body) {
        return api.linkGateway(body);
    }

    /**
     * getLogSettings and putLogSettings share LogSettingBean; only the put carries a body.
     */
    public Call<LogSettingBean> getLogSettings() {
        return api.getLogSettings();
    }

    public Call<LogSettingBean> putLogSettings(RequestBody body) {
        return api.putLogSettings(body);
    }

    public Call<PassworkBean> setPassword(RequestBody body) {
        return api.setPassword(body);
    }

    /**
     * getpowerprices reads into SetProceData; setpowerprices writes with a body and gets a
     * CommonBean.
     */
    public Call<SetProceData> getpowerprices(int homeid) {
        return api.getpowerprices(homeid);
    }

    public Call<CommonBean> setpowerprices(RequestBody body) {
        return api.setpowerprices(body);
    }

    public Call<CommonBean> setstatistics(RequestBody body) {
        return api.setstatistics(body);
    }

    /**
     * time is a long, so values beyond the int range pass through.
     */
    public Call<CommonBean> warrnlog(String category, String devno, long time) {
        return api.warrnlog(category, devno, time);
    }

    /**
     * boxtree takes the home id, then the box id.
     */
    public Call<BoxTreeBean> boxtree(int homeid, int boxid) {
        return api.boxtree(homeid, boxid);
    }

    public Call<AreaBoxBean> getAreaBox(int areaid) {
        return api.getAreaBox(areaid);
    }

    public Call<BoxListBean> boxlist(int homeid) {
        return api.boxlist(homeid);
    }

    public Call<CommonBean> setCircuitTree(RequestBody body) {
        return api.setCircuitTree(body);
    }

    /**
     * listbyBoxid and listbyCircuitId both answer with CommonBean.
     */
    public Call<CommonBean> listbyBoxid(int boxid) {
        return api.listbyBoxid(boxid);
    }

    public Call<CommonBean> listbyCircuitId(int cid) {
        return api.listbyCircuitId(cid);
    }

    public Call<CircuitSelectDevicesBean> circuitSelectDevices(int homeid) {
        return api.circuitSelectDevices(homeid);
    }

    public Call<SelectDevicesBean> selectdevice(int circuitype, int homeid) {
        return api.selectdevice(circuitype, homeid);
    }

    public Call<Object> updateEIBOXCircuits(RequestBody body) {
        return api.updateEIBOXCircuits(body);
    }

    /**
     * keyType and eventType follow the device pair; deletepadkey takes the same four strings
     * without a body.
     */
    public Call<CommonBean> padkeyEvent(String category, String devno, String keyType, String eventType, RequestBody body) {
        return api.padkeyEvent(category, devno, keyType, eventType, body);
    }

    public Call<String> setStopPlay(String devno) {
        return api.setStopPlay(devno);
    }

    /**
     * getPlayUrl and getIPCSubdev take the same device id.
     */
    public Call<PlayUrlbean> getPlayUrl(String deviceid) {
        return api.getPlayUrl(deviceid);
    }

    public Call<IPCSubdevbean> getIPCSubdev(String deviceid) {
        return api.getIPCSubdev(deviceid);
    }

    public Call<CommonBean> accountcancle(RequestBody body) {
        return api.accountcancle(body);
    }

    public Call<CommonBean> cancelalarm(String category, String devno) {
        return api.cancelalarm(category, devno);
    }

    public Call<DeviceInfoBean> getDeviceIn(String imei) {
        return api.getDeviceIn(imei);
    }

    public Call<BoxBean> setboxName(RequestBody requestBody) {
        return api.setboxName(requestBody);
    }

    public Call<CommonBean> createlnk(RequestBody body) {
        return api.createlnk(body);
    }

    /**
     * ResponseBody arrives raw, with no converter. The caller reads the bytes and must close the
     * body so OkHttp can release the connection.
     */
    public Call<ResponseBody> loadMeshFirm(String url) {
        return api.loadMeshFirm(url);
    }

    /**
     * devno is an int here, unlike the String device numbers of the surrounding methods. The
     * config String goes out as text through the scalars converter, and the reply comes back
     * through Gson.
     */
    public Call<CommonBean> saveMeshConfig(int devno, String config) {
        return api.saveMeshConfig(devno, config);
    }

    /**
     * minUnixTime and maxUnixTime are longs, so their full range passes through.
     */
    public Call<String> GetDevPower(String devno, long minUnixTime, long maxUnixTime, String wtext) {
        return api.GetDevPower(devno, minUnixTime, maxUnixTime, wtext);
    }

    /**
     * WarnStatisLines and getHomesWarn take the same area, date and dtype arguments.
     */
    public Call<WarnStatisLinesBean> WarnStatisLines(int areaid, String date, String dtype) {
        return api.WarnStatisLines(areaid, date, dtype);
    }

    public Call<CommonBean> addDeviceMultiple(RequestBody body) {
        return api.addDeviceMultiple(body);
    }

    public Call<ApplicableGatewayBean> applicablegateways(int homeid) {
        return api.applicablegateways(homeid);
    }

    public Call<SmartCenterStaff> applicablestaff(int homeid, String category, String gatewayNo) {
        return api.applicablestaff(homeid, category, gatewayNo);
    }

    /**
     * breaker, breaker2 and breakerStatus take the same category and device pair but parse into
     * Wdata, Wdata2Bean and W1Status.
     */
    public Call<Wdata> breaker(String category, String devno) {
        return api.breaker(category, devno);
    }

    public Call<Wdata2Bean> breaker2(String category, String devno) {
        return api.breaker2(category, devno);
    }

    public Call<W1Status> breakerStatus(String category, String devno) {
        return api.breakerStatus(category, devno);
    }

    public Call<MyHomeDevices> cameraHomeid(int homeid) {
        return api.cameraHomeid(homeid);
    }

    /**
     * createMesh sends a body for the home; getMeshNetKey reads by home id.
     */
    public Call<CreateMeshCommonBean> createMesh(int homeid, RequestBody body) {
        return api.createMesh(homeid, body);
    }

    public Call<CommonBean> deleteAllPadkey(String category, String devno) {
        return api.deleteAllPadkey(category, devno);
    }

    public Call<CommonBean> deletebox(int id) {
        return api.deletebox(id);
    }

    public Call<CommonBean> deletecircuit(int id) {
        return api.deletecircuit(id);
    }

    /**
     * Both ids are ints, home first.
     */
    public Call<Object> deletemembers(int homeId, int userId) {
        return api.deletemembers(homeId, userId);
    }

    public Call<CommonBean> deletepadkey(String category, String devno, String keyType, String eventType) {
        return api.deletepadkey(category, devno, keyType, eventType);
    }

    /**
     * The day, month and week forms share ZSPDevicestates and the same four arguments.
     */
    public Call<ZSPDevicestates> deviceStatistics(int homeId, String category, String devNo, String abilityName) {
        return api.deviceStatistics(homeId, category, devNo, abilityName);
    }

    public Call<ZSPDevicestates> deviceStatisticsMonth(int homeId, String category, String devNo, String abilityName) {
        return api.deviceStatisticsMonth(homeId, category, devNo, abilityName);
    }

    public Call<ZSPDevicestates> deviceStatisticsWeek(int homeId, String category, String devNo, String abilityName) {
        return api.deviceStatisticsWeek(homeId, category, devNo, abilityName);
    }

    /**
     * type comes first, then the home id and the paging pair.
     */
    public Call<Devicenotice> devicenotice(String type, int homeid, int pageindex, int pagesize) {
        return api.devicenotice(type, homeid, pageindex, pagesize);
    }

    public Call<AreaTreeBean> getAreaTree() {
        return api.getAreaTree();
    }

    public Call<HomesWarnBean> getHomesWarn(int areaid, String date, String dtype) {
        return api.getHomesWarn(areaid, date, dtype);
    }

    public Call<MeshNetKeyBean> getMeshNetKey(int homeid) {
        return api.getMeshNetKey(homeid);
    }

    /**
     * getWarnData and getWarnLog take the same category, device and logid.
     */
    public Call<GetWarnDatasBean> getWarnData(String category, String devno, int logid) {
        return api.getWarnData(category, devno, logid);
    }

    public Call<W3DeviceAlarmDetailsBean> getWarnDataday(String category, String devno) {
        return api.getWarnDataday(category, devno);
    }

    public Call<WarnLogBean> getWarnLog(String category, String devno, int logid) {
        return api.getWarnLog(category, devno, logid);
    }

    /**
     * typenum is an int filter passed as given.
     */
    public Call<GetWarnLogsBean> getWarnLogs(String category, String devno, int typenum) {
        return api.getWarnLogs(category, devno, typenum);
    }

    public Call<String> getWarningListByIds(RequestBody body) {
        return api.getWarningListByIds(body);
    }

    public Call<HistoryDataBean> getWarnlist(int pageindex, int pagesize, String devno, String category) {
        return api.getWarnlist(pageindex, pagesize, devno, category);
    }

    /**
     * pageSize comes before pageIndex here, unlike the other paged methods, which pass the index
     * first.
     */
    public Call<String> getWarnsHomewtp(int homeid, int opStatus, String startDay, String stopDay, int pageSize, int pageIndex) {
        return api.getWarnsHomewtp(homeid, opStatus, startDay, stopDay, pageSize, pageIndex);
    }

    public Call<GetareawarnstatisBean> getareawarnstatis(int areaid) {
        return api.getareawarnstatis(areaid);
    }

    public Call<MyHomeBean> gethome(int homeid) {
        return api.gethome(homeid);
    }

    /**
     * act is a String placed between the home id and the body.
     */
    public Call<CommonBean> handlerMeshGateway(int homeid, String act, RequestBody body) {
        return api.handlerMeshGateway(homeid, act, body);
    }

    public Call<Object> homeIdmembers(int homeId, RequestBody body) {
        return api.homeIdmembers(homeId, body);
    }

    public Call<ProjectHomes> homesListbyAreaid(int areaid) {
        return api.homesListbyAreaid(areaid);
    }

    public Call<Object> imgModify(RequestBody body) {
        return api.imgModify(body);
    }

    /**
     * invid and result are Strings, sent as given.
     */
    public Call<CommonBean> invitationConfirm(String invid, String result) {
        return api.invitationConfirm(invid, result);
    }

    public Call<InvitationListData> invitationMeList(int pageindex, int pagesize) {
        return api.invitationMeList(pageindex, pagesize);
    }

    /**
     * effectiveTime is a String; joinCode takes the same role and effectiveTime after the home id.
     */
    public Call<CommonBean> invitationSend(int homeid, String phone, String name, String role, String effectiveTime) {
        return api.invitationSend(homeid, phone, name, role, effectiveTime);
    }

    public Call<InvationData> invitedlist(int homeid, int pageindex, int pagesize) {
        return api.invitedlist(homeid, pageindex, pagesize);
    }

    public Call<JoinCodeBean> joinCode(int homeId, String role, String effectiveTime) {
        return api.joinCode(homeId, role, effectiveTime);
    }

    public Call<Object> joinhome(String qr) {
        return api.joinhome(qr);
    }

    public Call<InvitationListData> linkagesinvitationList(int homeid, int pageindex, int pagesize) {
        return api.linkagesinvitationList(homeid, pageindex, pagesize);
    }

    /**
     * memberPermission reads by home, user and type; setmemberPermission writes with a body.
     */
    public Call<MemberPermissionData> memberPermission(int homeid, int userid, String type) {
        return api.memberPermission(homeid, userid, type);
    }

    public Call<NotificationData> notifications() {
        return api.notifications();
    }

    public Call<OperationBean> operationLog(int pageindex, int pagesize, String devno) {
        return api.operationLog(pageindex, pagesize, devno);
    }

    public Call<OutconditionBean> outcondition() {
        return api.outcondition();
    }

    public Call<PadKeyDate> padkeyEventlist(String category, String devno) {
        return api.padkeyEventlist(category, devno);
    }

    public Call<AddDeviceSuccess> pairUuid(int homeid, String uuid) {
        return api.pairUuid(homeid, uuid);
    }

    public Call<RoomTypeBean> roomstypes() {
        return api.roomstypes();
    }

    /**
     * categorys and devtext are the last two arguments; the reply is text.
     */
    public Call<String> searchDeviceList(int areaId, int homeid, int pageindex, int pagesize, String categorys, String devtext) {
        return api.searchDeviceList(areaId, homeid, pageindex, pagesize, categorys, devtext);
    }

    public Call<CommonBean> setbox(RequestBody body) {
        return api.setbox(body);
    }

    public Call<CommonBean> setcircuit(RequestBody body) {
        return api.setcircuit(body);
    }

    /**
     * type sits between the home id and the body.
     */
    public Call<CommonBean> setindex(int homeid, String type, RequestBody body) {
        return api.setindex(homeid, type, body);
    }

    public Call<CommonBean> setmemberPermission(int homeid, RequestBody body) {
        return api.setmemberPermission(homeid, body);
    }

    /**
     * homeid is a String in the mesh light methods, not an int. The HttpData type argument reaches
     * Gson through the declared return type, so GroupLightBean is built inside it.
     */
    public Call<HttpData<GroupLightBean>> usableaddress(String homeid) {
        return api.usableaddress(homeid);
    }

    public Call<HttpData<GroupLightBean>> switchGroupAdress(String homeid) {
        return api.switchGroupAdress(homeid);
    }

    /**
     * type and keyindex are boxed Integers, so a caller may pass null, and the wrapper forwards it
     * unchanged. The nested list type is resolved from the return type.
     */
    public Call<HttpData<java.util.List<com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean>>> getPanelOrLightList(String homeid, Integer type, String devno, Integer keyindex) {
        return api.getPanelOrLightList(homeid, type, devno, keyindex);
    }

    public Call<CommonBean> addAndPanelGroups(RequestBody body) {
        return api.addAndPanelGroups(body);
    }

    public Call<HttpData<java.util.List<com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelLinkBean>>> getUseLightList(String homeid) {
        return api.getUseLightList(homeid);
    }

    /**
     * addLightGroups and updateLightGroups both take a body and both reply with an HttpData of
     * DeviceDateBean.
     */
    public Call<HttpData<com.solrelin.wywl.dxy.bean.DeviceDateBean>> addLightGroups(RequestBody body) {
        return api.addLightGroups(body);
    }

    public Call<HttpData<com.solrelin.wywl.dxy.bean.DeviceDateBean>> updateLightGroups(RequestBody body) {
        return api.updateLightGroups(body);
    }

    /**
     * getGroupLights and getGroupsWithLight take the same devno and share the list reply type.
     */
    public Call<HttpData<java.util.List<GroupLightBean>>> getGroupLights(String devno) {
        return api.getGroupLights(devno);
    }

    public Call<HttpData<java.util.List<GroupLightBean>>> getGroupsWithLight(String devno) {
        return api.getGroupsWithLight(devno);
    }

    /**
     * voicecommand sends a body for a home; voicecommandSample takes no arguments.
     */
    public Call<CommonBean> voicecommand(int homeid, RequestBody body) {
        return api.voicecommand(homeid, body);
    }

    public Call<VoiceListBean> voicecommandSample() {
        return api.voicecommandSample();
    }
}
