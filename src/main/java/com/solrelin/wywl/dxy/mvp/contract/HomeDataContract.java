/*
 * Declares the contract for one model-view-presenter screen: an empty View type, a Model and a
 * Presenter. Every Model method is void and ends with an MvpCallback, so whatever it produces
 * reaches the caller through that callback and never as a return value. Presenter methods are also
 * void and take no callback, and most carry the same arguments as the Model method of the same
 * name, so a Presenter implementation has to create the callbacks when it calls into a Model. Most
 * callbacks are typed Object, which leaves checking and casting the delivered value to the
 * receiver; a handful are typed String or a bean class.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

import java.util.Map;

/**
 * The outer interface declares no methods of its own; it only groups View, Model and Presenter so
 * that code names them as HomeDataContract.View, HomeDataContract.Model and
 * HomeDataContract.Presenter.
 */
public interface HomeDataContract {

    /**
     * Declares nothing beyond BaseMVPView, so any class that implements BaseMVPView can implement
     * this one without adding a method.
     */
    interface View extends BaseMVPView {

    }

    /**
     * Ids arrive as plain ints or Strings, so these signatures enforce no range, emptiness or
     * format; that is left to implementations. Overloaded names such as the two alarmlogs and the
     * two warninglog methods are told apart by their parameter lists, so any new overload must
     * differ in parameter types, not only in parameter names.
     */
    interface Model {
        /**
         * Needs no argument besides the callback, and that callback is typed Object, so whoever
         * receives the result has to cast or parse it.
         */
        void myhomes(MvpCallback<Object> callbackRequest);

        //		获取一个家庭的设备列表
        void myhomedevices(int homeid, MvpCallback<String> callbackRequest);

        /**
         * Has exactly the signature of myhomedevices, including the String callback, so the
         * compiler cannot catch a call made to the wrong one of the pair.
         */
        void myhomedevicesUpdate(int homeid, MvpCallback<String> callbackRequest);

        //获取密钥
        void usableKey(String devNo, MvpCallback<Object> callbackRequest);

        //返回密钥状态
        void keyusedstatus(String devNo, MvpCallback<Object> callbackRequest);

        //查询单个设备
        void seekdevices(int homeid, String gatewayType, String gatewayNo, MvpCallback<Object> callbackRequest);

        //设备详情
        void devicedetail(String category, String devNo, MvpCallback<Object> callbackRequest);


        //W3设备控制
        void control(String devNo, String service, String json, MvpCallback<Object> callbackRequest);

        //EIBOX设备控制
        void actions(String categoryId, String brandEn, String modeCode, int cmdSea, MvpCallback<Object> callbackRequest);

        //  EIBOX 电路控制
        void controCircuits(String gcategory, String gdevno, String category, String chipId, MvpCallback<Object> callbackRequest);

        /**
         * The payload comes in as one String named json, as with the other json parameters in this
         * interface, so its format rests on agreement between caller and implementation, not on
         * this signature.
         */
        void setSelfChek(String category, String devno, String json, MvpCallback<Object> callbackRequest);

        //EIBOX 设备电路列表
        void specifications(String categoryId, String devNo, MvpCallback<Object> callbackRequest);

        //EIBOX回路名称修改
        void updateEIBOXCircuits(String id, MvpCallback<Object> callbackRequest);

        //获取设备类别 SMART
        void devicecategory(MvpCallback<Object> callbackRequest);

        //添加IOT设备 SMART
        void addDevice(String json, MvpCallback<Object> callbackRequest);

        /**
         * addDevice, addInfraredevice, addDeviceMultiple and addDeviceIr each take one String and
         * an Object callback, so calling the wrong one of the four still compiles.
         */
        void addInfraredevice(String json, MvpCallback<Object> callbackRequest);


        //ocp设备添加
        void addDeviceMultiple(String json, MvpCallback<Object> callbackRequest);


        //.获取子网关列表 SMART  设备下挂设备 PHP  +TOKEN
        void gateways(int homeId, MvpCallback<Object> callbackRequest);

        //.获取网关详情 SMART  设备下挂设备 PHP   +TOKEN
        void gatewayDetail(String category, String devNo, MvpCallback<Object> callbackRequest);


        /**
         * pid is a String here, as it is again in stepCategory.
         */
        void matedata(String pid, MvpCallback<Object> callbackRequest);

        //终端连接cgi
        void cancelalarm(String category, String devno, MvpCallback<Object> callbackRequest);

        /**
         * A gateway is named here by gatewayId alone, and deletegateway takes the same single
         * String, while gatewaySeek and gatewayDetail take a category and devNo pair instead.
         */
        void allowDiscovery(String gatewayId, MvpCallback<Object> callbackRequest);

        void gatewaySeek(String category, String devNo, MvpCallback<Object> callbackRequest);

        /**
         * Takes only the callback, like myhomes, devicecategory and steps.
         */
        void outcondition(MvpCallback<Object> callbackRequest);

        void gatewayReprotCardInfo(String gatewaycategory, String gatewayno, MvpCallback<Object> callbackRequest);

        /**
         * Page and page size are separate arguments here, as in the two-int alarmlogs below.
         */
        void alarmlog(int homeid, String devno, String startData, int pageindex, int pageSize, MvpCallback<Object> callbackRequest);

        /**
         * This two-int form and the nine-argument alarmlogs further down share a name; which one a
         * call binds to is settled by its argument list, and only the longer one has a typed
         * InformationBean callback.
         */
        void alarmlogs(int pageindex, int pagesize, MvpCallback<Object> callbackRequest);

        /**
         * The day, week and month statistics calls share one shape: home id, then category, devNo
         * and abilityName as Strings.
         */
        void deviceStatistics(int homeid, String category, String devNo, String abilityName, MvpCallback<Object> callbackRequest);

        void deviceStatisticsWeek(int homeid, String category, String devNo, String abilityName, MvpCallback<Object> callbackRequest);

        void deviceStatisticsMonth(int homeid, String category, String devNo, String abilityName, MvpCallback<Object> callbackRequest);

        void scenes(int homeid, MvpCallback<Object> callbackRequest);

        /**
         * sceneId comes before homeid and both are int, so a call with the two swapped compiles
         * without complaint; recommendDetail and linkageDetail have the same int-int shape.
         */
        void sceneDetail(int sceneId, int homeid, MvpCallback<Object> callbackRequest);

        void scenesrecommend(int homeid, MvpCallback<Object> callbackRequest);

        void setscenes(String json, MvpCallback<Object> callbackRequest);

        void recommendDetail(int homeid, int tplId, MvpCallback<Object> callbackRequest);

        /**
         * The scene id is a String here, whereas sceneDetail takes it as an int, so a caller
         * holding the int from one call must convert it, for example 42 to "42", before calling
         * the other.
         */
        void deletesceneId(String sceneId, MvpCallback<Object> callbackRequest);

        void sceneIcons(MvpCallback<Object> callbackRequest);


        void timerlist(String categoryId, String devNo, MvpCallback<Object> callbackRequest);

        void getkeylist(String mac, String kfid, MvpCallback<Object> callbackRequest);

        /**
         * Timers are addressed by devNo plus uid here and in timerEnable and timerEdit, but by
         * categoryId plus devNo in timerlist and timerCreate.
         */
        void timerDelete(String devNo, String uid, MvpCallback<Object> callbackRequest);

        /**
         * enable is an int rather than a boolean, so the type itself admits any int value; which
         * values are accepted is up to the implementation.
         */
        void timerEnable(String devNo, String uid, int enable, MvpCallback<Object> callbackRequest);

        void timerCreate(String categoryId, String devNo, String todo, String parms, MvpCallback<Object> callbackRequest);

        void timerEdit(String devNo, String uid, String todo, String timerId, MvpCallback<Object> callbackRequest);

        //用户中心
        void userInfo(MvpCallback<Object> callbackRequest);

        /**
         * Takes a Map<String, Object>, the same type applyToken takes, while addgateways,
         * resetgateways and addwifigateways take Map<String, String>, so a map built for one group
         * does not fit the other without conversion.
         */
        void setConfig(Map<String, Object> parms, MvpCallback<Object> callbackRequest);

        //版本更新
        void getAppVersion(MvpCallback<Object> callbackRequest);

        void versioncategory(String category, MvpCallback<Object> callbackRequest);

        //我的房间
        void myrooms(int homeid, MvpCallback<Object> callbackRequest);

        void addrooms(String json, MvpCallback<Object> callbackRequest);

        void resetrooms(String json, MvpCallback<Object> callbackRequest);

        void myroomsDevices(int homeid, MvpCallback<Object> callbackRequest);

        void roomstypes(MvpCallback<Object> callbackRequest);

        /**
         * roomId is a String, while rooms are listed through myrooms and myroomsDevices by an int
         * homeid.
         */
        void deleteRoom(String roomId, MvpCallback<Object> callbackRequest);

        //操作记录
        void operationLog(int pageindex, int pagesize, String devno, MvpCallback<Object> callbackRequest);

        //修改操作人备注
        void retrievemb(String clienttype, String code, MvpCallback<Object> callbackRequest);

        //授权家庭
        void grantmb(int homeid, String code, String clientType, String clientId, MvpCallback<Object> callbackRequest);


        //wifi配网相关
        void pairtokenwifi(String category, int homeid, String gcategory, String gdevno, MvpCallback<Object> callbackRequest);


        //「开关信息 /status/」
        void settingsGet(String category, String devno, MvpCallback<Object> callbackRequest);

        //「开关信息 /settings」
        void settingsPost(String category, String devno, String json, MvpCallback<Object> callbackRequest);

        void setConfigParams(String json, MvpCallback<Object> callbackRequest);

        void setfee(String json, MvpCallback<Object> callbackRequest);

        void setreportfrequency(String json, MvpCallback<Object> callbackRequest);


        //平台产品
        void steps(MvpCallback<Object> callbackRequest);

        //三方认证1
        void tuyaRegister(MvpCallback<Object> callbackRequest);

        //三方认证2
        void tuyaAccount(int homeid, MvpCallback<Object> callbackRequest);

        //三方设备添加
        void tuyaPairtokenAdd(int homeid, String token, MvpCallback<Object> callbackRequest);

        void stepCategory(String category, String pid, MvpCallback<Object> callbackRequest);

        void productsTypeicons(String category, String houseerge, MvpCallback<Object> callbackRequest);

        /**
         * models takes the same categoryId as brands plus a brandEn, and actions takes that
         * categoryId and brandEn again before modeCode and the int cmdSea.
         */
        void models(String categoryId, String brandEn, MvpCallback<Object> callbackRequest);

        void brands(String categoryId, MvpCallback<Object> callbackRequest);

        //设备/设备详情
        void getScene(int pageindex, int pagesize, MvpCallback<Object> callbackRequest);

        void resetDevice(String json, MvpCallback<Object> callbackRequest);

        /**
         * Identifies the device by category and devNo and takes version as a String, whereas
         * otaCheck, otaUpdateConfirm and otaUpdateStatus name it by deviceId and, for the last
         * two, an int moduleType.
         */
        void OTABeginUpdate(String category, String devNo, String version, MvpCallback<Object> callbackRequest);

        //设置
        void setindex(int homeid, String type, String json, MvpCallback<Object> callbackRequest);

        void setbackup(String json, MvpCallback<Object> callbackRequest);

        void setoperator(String json, MvpCallback<Object> callbackRequest);

        /**
         * The template id is an int here but a String in putEditTemplateOne, so the same id needs
         * converting depending on which of the two is called.
         */
        void DeleteTemplateOne(int id, MvpCallback<Object> callbackRequest);

        //三方认证token
        void applyToken(Map<String, Object> parms, MvpCallback<Object> callbackRequest);

        void applicablegateways(int homeid, MvpCallback<Object> callbackRequest);

        void applicablestaff(int homeid, String category, String gatewayNo, MvpCallback<Object> callbackRequest);

        //扩展模块
        void	padkeyEvent(String category,String devno,String keyType ,String eventType,String json,MvpCallback<Object> callbackRequest);

        /**
         * Takes the same single gatewayId String as allowDiscovery.
         */
        void deletegateway(String gatewayId,MvpCallback<Object> callbackRequest);

        void tuyaDevices(int homeid, MvpCallback<Object> callbackRequest);

        /**
         * homeId is an int and tuyauid a String; tuyaPairtokenAdd has the same int-then-String
         * shape, so the two are interchangeable to the compiler.
         */
        void tuyaPairtoken(int homeId, String tuyauid, MvpCallback<Object> callbackRequest);

        void tuyaDiscovery(String gatewayNo, String productId, String loadall, String category, MvpCallback<Object> callbackRequest);

        /**
         * Two Strings, then an int homeid, then two more Strings: passing a String where homeid
         * goes fails to compile, but swapping two of the Strings does not.
         */
        void tuyaAddDiscovery(String gatewayId, String deviceid, int homeid, String roomId, String devname, MvpCallback<Object> callbackRequest);

        /**
         * homeid is a String here, while every other homeid or homeId parameter in this interface
         * is an int, so an int home id must be turned into text, such as 7 into "7", before this
         * call; the callback is typed String, as in myhomedevices.
         */
        void getDeviceEvents(String homeid, String categoryId, MvpCallback<String> callbackRequest);

        /**
         * getkeyeventPhP and getkeyeventPhPs have identical parameter lists, mac, par and kfid,
         * and differ only in name.
         */
        void getkeyeventPhP(String mac, String par, String kfid, MvpCallback<Object> callbackRequest);
        void getkeyeventPhPs(String mac, String par, String kfid, MvpCallback<Object> callbackRequest);


        /**
         * Takes a Map<String, String>, the same map type as addgateways and resetgateways.
         */
        void addwifigateways(Map<String, String> parms, MvpCallback<Object> callbackRequest);

        //获取网关下所有连接设备
        void getManyGatewaySubstates(String json, MvpCallback<Object> callbackRequest);

        /**
         * pairadddevices and pairadddevice both take a single token String and differ only by the
         * final letter of the name.
         */
        void pairadddevices(String token, MvpCallback<Object> callbackRequest);

        void pairadddevice(String token, MvpCallback<Object> callbackRequest);

        void otaCheck(String deviceId, MvpCallback<Object> callbackRequest);

        void otaUpdateConfirm(String deviceId, int moduleType, MvpCallback<Object> callbackRequest);

        void otaUpdateStatus(String deviceId, int moduleType, MvpCallback<Object> callbackRequest);

        /**
         * The longer alarmlogs: paging ints first, then homeid and areaid as ints, then devno,
         * startTime, endTime and warnType as Strings, and status as a final int. The times are
         * Strings, so their format is not set by the type, and the callback is the only one here
         * typed InformationBean.
         */
        void alarmlogs(int pageindex, int pagesize, int homeid, int areaid, String devno, String startTime, String endTime, String warnType, int status, MvpCallback<InformationBean> callbackRequest);

        void addgateways(Map<String, String> parms, MvpCallback<Object> callbackRequest);

        void resetgateways(Map<String, String> parms, MvpCallback<Object> callbackRequest);

        void getDeviceIn(String imei, MvpCallback<Object> callbackRequest);

        /**
         * type is a String that comes before the paging ints, unlike alarmlogs, operationLog and
         * getWarnlist, which put pageindex first.
         */
        void getStates(String type, int pageindex, int pagesize, MvpCallback<Object> callbackRequest);

        /**
         * This and the eight methods below it share the shape int homeid plus String date, as do
         * roomDayPower, roomWeekPower and roomMonthPower later on; since the date is text, its
         * format is a matter between caller and implementation.
         */
        void deviceMonthPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void statisticsPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void classDayPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void classMonthPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void classWeekPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void deviceDayPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void deviceWeekPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void statisticsWeekPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void statisticsMonthPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void notifications(MvpCallback<Object> callbackRequest);

        /**
         * The argument order is deviceId, brandId, mac here but mac, deviceId in getBrandList just
         * below, so arguments carried from one call to the other must be reordered.
         */
        void getmodellist(String deviceId, String brandId, String mac, MvpCallback<Object> callbackRequest);

        void getBrandList(String mac, String deviceId, MvpCallback<Object> callbackRequest);

        /**
         * areaid comes before homeid, the reverse of the longer alarmlogs where homeid precedes
         * areaid; both are ints, so a swap here compiles.
         */
        void getTemplates(int areaid, int homeid, MvpCallback<Object> callbackRequest);

        void putEditTemplateOne(String id, MvpCallback<Object> callbackRequest);

        /**
         * act is a String, so the set of allowed actions is not fixed by the signature.
         */
        void onlinelinkage(String linkageId, String act, MvpCallback<Object> callbackRequest);


          /**
           * Takes the camera's device id as a String.
           */
          void deleteCamera(String deviceId,MvpCallback<Object> callbackRequest);

          void deletekeys(String devNo, String json,MvpCallback<Object> callbackRequest);

          void getRealtimeData(String category, String devNo,MvpCallback<Object> callbackRequest);
          /**
           * breaker and breaker2 have the same two-String signature, as does breakerStatus further
           * down.
           */
          void breaker(String category, String devno,MvpCallback<Object> callbackRequest);
          void breaker2(String category, String devno,MvpCallback<Object> callbackRequest);
          void linkages(int homeid, MvpCallback<Object> callbackRequest);
          void  SetDevNames(String json,MvpCallback<Object> callbackRequest);
          void getWarnDataday(String category, String devno, MvpCallback<Object> callbackRequest);
          /**
           * getWarnData and getWarnLog both take category, devno and an int logid, so only the
           * method name tells them apart; getWarnLogs has the same shape but its int is typenum.
           */
          void getWarnData(String category, String devno, int logid,MvpCallback<Object> callbackRequest);
          void getWarnLog(String category, String devno, int logid,MvpCallback<Object> callbackRequest);
          void getWarnLogs(String category, String devno, int typenum,MvpCallback<Object> callbackRequest);
          /**
           * Paging comes first, and category follows devno, the reverse of the category-then-devno
           * order most device calls here use.
           */
          void getWarnlist(int pageindex,int pagesize, String devno, String category,MvpCallback<Object> callbackRequest);
          /**
           * time is the only long parameter in this interface, so values beyond the int range are
           * accepted.
           */
          void warrnlog(String category,String devno,long time,MvpCallback<Object> callbackRequest);
          /**
           * The two warninglog overloads differ only by the trailing startTime and endTime
           * Strings.
           */
          void warninglog(int pageindex,int pagesize,String devno,MvpCallback<Object> callbackRequest);
          void warninglog(int pageindex,int pagesize,String devno,String startTime,String endTime,MvpCallback<Object> callbackRequest);

          /**
           * Delivers an ApppowerLines object rather than Object; starttime and datetype are
           * Strings, so their allowed formats and values are not enforced by the type.
           */
          void devicepowerline(String devno, String starttime, String datetype,MvpCallback<ApppowerLines> callbackRequest);
          void devicepowerqoq(String devNo,MvpCallback<PcpowerqoqBean> callbackRequest);
          /**
           * Unlike the methods that take an int pageindex, this one pairs an int pagesize with a
           * String pagestate.
           */
          void states(String category, String devno, int pagesize,String pagestate, String date, String eventtype,MvpCallback<Object> callbackRequest);
          /**
           * Delivers a DeviceStateDetailBean, so the receiver needs no cast.
           */
          void statesDetail(String category, String devno,MvpCallback<DeviceStateDetailBean> callbackRequest);
          void addDeviceIr(String json, MvpCallback<Object> callbackRequest);


          /**
           * Takes a SceneDataBean object, while addlinkages and addscenes take their data as a
           * json String.
           */
          void setlinkages(SceneDataBean linksBean, MvpCallback<Object> callbackRequest);

        void addCamera(int homeId, String serial, String validateCode,MvpCallback<Object> callbackRequest);

        void liveAddress(int homeId, String devno, String livePwd, String hdType,MvpCallback<Object> callbackRequest);
        /**
         * liveAddress and cameraLives both take homeId, devno and livePwd, but livePwd is third in
         * liveAddress and fourth in cameraLives, after mode; with all Strings, a mix-up is not
         * caught by the compiler.
         */
        void cameraLives(int homeId, String devno, String mode, String livePwd,MvpCallback<Object> callbackRequest);
        /**
         * direction, mode and speed are all Strings, so a speed is passed as text such as "1"
         * rather than as a number.
         */
        void cameraMotion(int homeid, String devno, String direction, String mode, String speed,MvpCallback<Object> callbackRequest);
        void cameraHomeid(int homeid,MvpCallback<Object> callbackRequest);


        /**
         * Takes the first four parameters of padkeyEvent without its json; deleteAllPadkey drops
         * keyType and eventType as well.
         */
        void deletepadkey(String category, String devno, String keyType, String eventType, MvpCallback<Object> callbackRequest);
        void snapshot(String category, String devno, MvpCallback<Object> callbackRequest);

        /**
         * linkageId is a String here and in onlinelinkage, but an int in linkageDetail.
         */
        void deletelinkageId(String linkageId,MvpCallback<Object> callbackRequest);

        void directcurrentlog(String devNo, String day, int pageIndex,int pageSize, MvpCallback<Object> callbackRequest);

        void directdevs(String gCategory, String gDevno,MvpCallback<Object> callbackRequest);

        void cameradefense(int homeid, String devno,String mode,MvpCallback<Object> callbackRequest);

        void breakerStatus(String category, String devno, MvpCallback<Object> callbackRequest);

        /**
         * Four Strings: a parent pair, pcategory and pdevno, followed by the pair for the device
         * itself, category and devNo; the compiler cannot flag the pairs given in the wrong order.
         */
        void deletFindDevice(String pcategory, String pdevno,String category,String devNo, MvpCallback<Object> callbackRequest);

        void countdownStop(String categoryId, String devNo, String eventId, MvpCallback<Object> callbackRequest);
        /**
         * startTime and seconds are both Strings, so a duration of 90 seconds is passed as "90".
         */
        void countdownStart(String categoryId, String devNo, String startTime,String seconds,String todo, MvpCallback<Object> callbackRequest);

        void controlmultiple(String json, MvpCallback<Object> callbackRequest);
        void getMeshDeviceData(String category, String devno, MvpCallback<Object> callbackRequest) ;

        void uploadMeshConfig(MvpCallback<Object> callbackRequest);

        void linkageDetail(int linkageId, int homeid, MvpCallback<Object> callbackRequest);
        /**
         * The mesh calls mix key styles: pairUuid and createMesh take an int home id plus a
         * String, uploadMeshConfig takes only the callback, and updateMeshKey takes the home id
         * alone.
         */
        void pairUuid(int homeid, String uuid, MvpCallback<Object> callbackRequest);
        void createMesh(int homeId, String json, MvpCallback<Object> callbackRequest);

        void addlinkages(String json, MvpCallback<Object> callbackRequest);

        void addscenes(String json, MvpCallback<Object> callbackRequest);

        void controllers(String gCategory, String gDevno, MvpCallback<Object> callbackRequest);

        void countdownDetail(String categoryId, String devNo, String todo, MvpCallback<Object> callbackRequest);

        void countdownDetailZelp(String categoryId, String devNo, MvpCallback<Object> callbackRequest);

        void deleteAllPadkey(String category, String devno, MvpCallback<Object> callbackRequest);

        void deleteDevice(String deviceId, MvpCallback<Object> callbackRequest);

        /**
         * Delivers a W3DeviceDataBean; ishowtop4 is an int, not a boolean, so the type does not
         * limit it to two values.
         */
        void devicesBreaker(String category, String devNo, int ishowtop4, MvpCallback<W3DeviceDataBean> callbackRequest);

        void groupvaluestates(String categoryId, String devNo, String ability, String day, MvpCallback<Object> callbackRequest);

        void irKey(String json, MvpCallback<Object> callbackRequest);

        void irList(String devNo, MvpCallback<Object> callbackRequest);

        void padkeyEventlist(String category, String devno, MvpCallback<Object> callbackRequest);

        void roomDayPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void roomMonthPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        void roomWeekPower(int homeid, String date, MvpCallback<Object> callbackRequest);

        /**
         * recordid and maxid are two ints in a row, so swapping them compiles without complaint.
         */
        void setmarkread(int recordid, int maxid, MvpCallback<Object> callbackRequest);

        void setswitchon(String json, MvpCallback<Object> callbackRequest);

        /**
         * Takes only the int home id, like cameraHomeid and linkages.
         */
        void updateMeshKey(int homeId, MvpCallback<Object> callbackRequest);
    }

    /**
     * Each method is void and takes no callback, so nothing is returned to the caller directly.
     * Most share a name with a Model method but declare one argument fewer. Parameter names here
     * follow the Model's; only type and position matter to the compiler.
     */
    interface Presenter {

        void models(String categoryId, String brandEn);

        void brands(String categoryId);

        /**
         * Takes no arguments, matching a Model method whose only parameter is the callback;
         * devicecategory, outcondition, userInfo and steps have the same form.
         */
        void myhomes();

        void myhomedevices(int homeid);

        void myhomedevicesUpdate(int homeid);

        void applicablegateways(int homeid);

        void applicablestaff(int homeid, String category, String gatewayNo);

        void gateways(int homeId);

        void usableKey(String devNo);

        /**
         * Same int, String, String shape as Model.seekdevices (homeid, gatewayType, gatewayNo).
         */
        void seekdevices(int homeId, String gatewayType, String gatewayNo);

        void devicecategory();

        void devicedetail(String category, String devNo);

        void matedata(String  pid);

        void allowDiscovery(String gatewayId);

        void gatewaySeek(String category, String devNo);

        /**
         * Matches Model.alarmlog without the callback: an int, two Strings, then two ints,
         * pageindex and pageSize.
         */
        void alarmlog(int homeid, String devNo, String startData, int pageindex, int pageSize);

        void outcondition();

        void gatewayDetail(String category, String devNo);

        void gatewayReprotCardInfo(String gatewaycategory, String gatewayno);

        void control(String devNo, String service, String json);

        /**
         * The final int is the Model's cmdSea.
         */
        void actions(String categoryId, String brandEn, String modeCode, int cmdSea);

        void controCircuits(String gcategory, String gdevno, String category, String chipId);

        void specifications(String categoryId, String devNo);

        void updateEIBOXCircuits(String id);

        void setSelfChek(String category, String devNo, String json);

        void scenes(int homeId);

        void scenesrecommend(int homeid);

        void setscenes(String json);

        void recommendDetail(int homeid, int tplId);

        void deletesceneId(String sceneId);

        void timerlist(String categoryId, String devNo);

        void getkeylist(String mac, String kfid);

        void timerDelete(String devNo, String uid);

        void timerEnable(String devNo, String uid, int enable);

        void timerCreate(String categoryId, String devNo, String todo, String parms);

        void timerEdit(String devNo, String uid, String todo, String timerId);

        void userInfo();

        void setConfig(Map<String, Object> data);

        void getAppVersion();

        void versioncategory(String category);

        void myrooms(int homeid);

        void addrooms(String json);

        void resetrooms(String json);

        void putEditTemplateOne(String id);

        void myroomsDevices(int homeId);

        void roomstypes();

        void deleteRoom(String roomId);

        void operationLog(int pageindex, int pagesize, String devNo);

        /**
         * Model.retrievemb names its two Strings clienttype and code; these same positions carry
         * the names p and start_time here.
         */
        void retrievemb(String p, String start_time);

        /**
         * Model.grantmb names its parameters homeid, code, clientType and clientId, while these
         * carry p, start_time and tvCloudPagesize after homeid; the types match position by
         * position.
         */
        void grantmb(int homeid, String p, String start_time, String tvCloudPagesize);

        void pairtokenwifi(String category, int homeid, String gcategory, String gdevno);

        void setConfigParams(String json);

        void setfee(String json);

        void setreportfrequency(String json);

        void steps();

        void tuyaRegister();

        void tuyaAccount(int homeId);

        void tuyaPairtokenAdd(int homeId, String token);

        void stepCategory(String category, String pid);

        void productsTypeicons(String category, String houseerge);

        void setindex(int homeid, String type, String json);

        void setbackup(String json);

        void setoperator(String json);

        void DeleteTemplateOne(int id);

        void applyToken(Map<String, Object> data);

        void deletegateway(String gatewayId);

        void getScene(int pageindex, int pagesize);

        void resetDevice(String json);

        void OTABeginUpdate(String category, String devNo, String version);

        void tuyaDevices(int homeId);

        void tuyaPairtoken(int homeid, String tuyauid);

        void tuyaDiscovery(String gatewayNo, String productId, String loadall, String category);

        void tuyaAddDiscovery(String gatewayId, String deviceid, int homeId, String roomId, String devname);

        /**
         * Keeps the String homeid of Model.getDeviceEvents rather than the int used everywhere
         * else.
         */
        void getDeviceEvents(String homeid, String categoryId);

        void getkeyeventPhP(String mac, String par, String kfid);

        void getkeyeventPhPs(String mac, String par, String kfid);

        void pairadddevices(String token);

        void pairadddevice(String token);

        void otaCheck(String deviceId);

        void otaUpdateConfirm(String deviceId, int moduleType);

        void otaUpdateStatus(String deviceId, int moduleType);

        void alarmlogs(int pageindex, int pagesize);

        /**
         * The two alarmlogs overloads here mirror the Model's and are told apart the same way, by
         * two ints versus nine arguments.
         */
        void alarmlogs(int pageindex, int pagesize, int homeid, int areaid, String devno, String startTime, String endTime, String warnType, int status);

        void directdevs(String gCategory, String gDevno);

        void addgateways(Map<String,String> data);

        void resetgateways(Map<String,String> data);

        void getDeviceIn(String imei);

        void addInfraredevice(String json);

        void getStates(String type, int pageindex, int pagesize);

        void deviceMonthPower(int homeid, String date);

        void statisticsPower(int homeid, String date);

        void classDayPower(int homeid, String date);

        void classMonthPower(int homeid, String date);

        void classWeekPower(int homeid, String date);

        void deviceDayPower(int homeid, String date);

        void deviceWeekPower(int homeid, String date);

        void statisticsWeekPower(int homeid, String date);

        void statisticsMonthPower(int homeid, String date);

        void notifications();

        void getmodellist(String deviceId,String brandId,String mac);

        void getBrandList(String mac, String deviceId);

        void getTemplates(int areaid, int homeid);

        void onlinelinkage(String linkageId, String act);

        void updateMeshKey(int homeId);//更新/刷新 meshKey

        void deletekeys(String devNo, String json);

    void breaker(String category, String devNo);

    void breaker2(String category, String devno);

    void getRealtimeData(String category, String devNo);

    /**
     * The Model's devicepowerline delivers a typed ApppowerLines, but this void method exposes no
     * result, as with devicepowerqoq, statesDetail and devicesBreaker.
     */
    void devicepowerline(String devno, String starttime, String datetype);

    void devicepowerqoq(String devNo);

    void countdownStop(String categoryId, String devNo, String eventId);

    void states(String category, String devNo, int pagesize, String pagestate, String date, String eventtype);

    void deviceStatistics(int homeid, String category, String devNo, String abilityName);

    void deviceStatisticsWeek(int homeid, String category, String devNo, String abilityName);

    void deviceStatisticsMonth(int homeid, String category, String devNo, String abilityName);

    void breakerStatus(String category, String devNo);

    void statesDetail(String category, String devNo);

    void setswitchon(String json);


    /**
     * Takes the same SceneDataBean as the Model's setlinkages, not a json String.
     */
    void setlinkages(SceneDataBean linksBean);

    void addscenes(String json);

    void addCamera(int homeId, String serial, String validateCode);

    void liveAddress(int homeId, String devNo, String livePwd, String hdType);

    /**
     * livePwd is last here and third in liveAddress above, matching the Model's orders.
     */
    void cameraLives(int homeId, String devNo, String mode, String livePwd);
   void cameraHomeid(int homeid);
   void cameraMotion(int homeId, String devNo, String direction,String mode,String speed);

   void cancelalarm(String category, String devNo);

   void deleteCamera(String deviceId);

   void sceneDetail(int sceneId, int homeid);

    void snapshot(String category, String devNo);
    void getWarnDataday(String category, String devNo);

    void getWarnData(String category, String devNo, int logid);

    void getWarnlist(int pageindex, int pagesize, String devno, String category);

    void getWarnLogs(String category, String devno, int typenum);

    /**
     * time stays a long, as in the Model.
     */
    void warrnlog(String category, String devNo, long time);

    void warninglog(int pageindex, int pagesize, String devno);

    void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime);

    void controlmultiple(String json);

    void deletepadkey(String category, String devNo, String keyType, String eventType);

    void SetDevNames(String json);

    void getMeshDeviceData(String category, String devNo);

    void deletelinkageId(String linkageId);

    void uploadMeshConfig();

    void linkageDetail(int linkageId, int homeid);

    void getWarnLog(String category, String devNo, int logid);

    void pairUuid(int homeId, String uuId);

    void createMesh(int homeId, String json);

    void addDevice(String json);

    void addDeviceIr(String json);

    void addDeviceMultiple(String json);

    void addlinkages(String json);

    void addwifigateways(Map<String,String> data);

    void cameradefense(int homeid, String devno, String mode);

    void controllers(String gCategory, String gDevno);

    void countdownDetail(String categoryId, String devNo, String todo);

    void countdownDetailZelp(String categoryId, String devNo);

    void countdownStart(String categoryId, String devNo, String startTime, String seconds, String todo);

    void deletFindDevice(String pcategory, String pdevno, String category, String devNo);

    void deleteAllPadkey(String category, String devNo);

    void deleteDevice(String deviceId);

    void devicesBreaker(String category, String devNo, int ishowtop4);

    void directcurrentlog(String devNo, String day, int pageIndex, int pageSize);

    void getManyGatewaySubstates(String json);

    void groupvaluestates(String categoryId, String devNo, String ability, String day);

    void irKey(String json);

    void irList(String devNo);

    void keyusedstatus(String devNo);

    void linkages(int homeId);

    /**
     * No Model method is named loadMeshConfig; the Model's mesh methods are uploadMeshConfig,
     * updateMeshKey, createMesh and getMeshDeviceData.
     */
    void loadMeshConfig(int homeId);

    /**
     * Five Strings, in the same order as the Model's padkeyEvent.
     */
    void padkeyEvent(String category, String devNo, String keyType, String eventType, String json);

    void padkeyEventlist(String category, String devNo);

    void roomDayPower(int homeid, String date);

    void roomMonthPower(int homeid, String date);

    void roomWeekPower(int homeid, String date);

    void sceneIcons();

    void setmarkread(int recordid, int maxid);

    void settingsGet(String category, String devNo);

    /**
     * Adds a json String to the category and devNo pair that settingsGet takes.
     */
    void settingsPost(String category, String devNo, String json);

}

}
