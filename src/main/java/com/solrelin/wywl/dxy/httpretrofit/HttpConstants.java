/*
 * Flat class of int constants with no logic. ApiException, HttpStatus and MyCallback read three of
 * them: ApiException and MyCallback compare against 401, and HttpStatus treats 200 or 10001 as
 * success. The rest are plain int tags. Several values are held by two names each, and each such
 * pair is marked beside it, so a switch cannot list both names of a pair as case labels. Values 1
 * to 146 form one block. Values from 200 to 331 follow in later, unsorted groups.
 */
package com.solrelin.wywl.dxy.httpretrofit;

public class HttpConstants {
    /**
     * HTTP 401. ApiException.isTokenExpried tests for it, and MyCallback.onResponse replaces the
     * error text and posts RLogin(true) when a response carries this status.
     */
    public static final int TOKEN_EXPRIED = 401;// TOKEN失效
    /**
     * HTTP 200. HttpStatus.isCodeInvalid compares both its code field and its status field against
     * this value.
     */
    public static final int WEB_RESP_CODE_SUCCESS = 200;    //网络请求成功
    /**
     * HttpStatus.isCodeInvalid accepts this as success for the code field only, never for status.
     */
    public static final int WEB_JOINCODE_CODE_SUCCESS = 10001;    //验证房间号码成功

    /**
     * From here to 146 the values rise by one per line, except that 25 appears twice, 109 is
     * placed out of order, and 124 is declared after 125.
     */
    public static final int CODE_PHONECODE = 1;    //发送验证码
    public static final int CODE_LOGINBYCODE = 2;    //验证码登录
    public static final int CODE_REGISTERBYCODE = 3;       //验证码注册
    public static final int CODE_REGISTERBYPWD = 4;        //密码注册
    public static final int CODE_RESETPWD = 5;          //重置密码
    public static final int CODE_LOGINBYPWD = 6;      //密码登录
    public static final int CODE_WEATHER = 7;      //天气
    // 我的页面
    public static final int CODE_MYHOMES = 8;    //我的家列表
    public static final int CODE_MYHOMESDEVES = 9; //我的家下的设备
    /**
     * 214 stands outside the 1 to 146 run and is held by no other constant.
     */
    public static final int CODE_MYHOMESDEVESUPDATE = 214;
    public static final int CODE_MYROOMS = 10; //我的家下的房间
    public static final int CODE_GATEWAYDETAIL = 11; //网关寻址经过信息
    public static final int CODE_GATEWAYSEEK = 12; //网关寻址
    public static final int CODE_ADDGATEWAYS = 13; //添加网关
    public static final int CODE_DELETEROOM = 14; //删除房间
    public static final int CODE_DELETEDEVICE = 15; //删除设备
    public static final int CODE_RESETROOM = 16; //重置房间
    public static final int CODE_ROOMTYPE = 17; //房间类型列表
    public static final int CODE_GATEWAYS = 18; //网关列表
    public static final int CODE_DELETEGATEWAY = 19; //删除网关
    public static final int CODE_SEEKDEVICES = 20; //设备列表
    public static final int CODE_DELETFINDDEVICE = 21; //删除寻址设备
    public static final int CODE_RESETDEVICE = 22; //重置设备
    public static final int CODE_ADDDEVICE = 23; //添加设备
    public static final int CODE_PRODUCTSTYPEICONS = 24;
    /**
     * Holds the same value, 25, as CODE_SCENSE, so a handler keyed on 25 cannot tell the two
     * apart.
     */
    public static final int CODE_ALLDEVICESTATE = 25; //我的设备的状态
    public static final int CODE_SCENSE = 25;
    /**
     * Follows the shared 25, so the run continues at 26 without a gap.
     */
    public static final int CODE_ADDWIFIGATEWAY = 26; //添加网关
    public static final int CODE_LINKES = 27; //depr-查找设备类型,删除联动情景使用到objectId_1
    public static final int CODE_GATEWAYVERSION = 28; //网关版本更新
    public static final int CODE_SCENSEIOCONS = 29; //情景图标
    public static final int CODE_DELETESCENEDID = 30; //删除情景
    public static final int CODE_DELETELINKAGEID = 31; //删除联动

    public static final int CODE_USERINFO = 32;
    public static final int CODE_MODIFYIMAGE = 33; //修改头像
    public static final int CODE_MYHOMEDATA = 34; //我的家数据显示
    public static final int CODE_MODIFYHOME = 35; //修改用户信息
    public static final int CODE_JOINCODE = 36; //查询关联的网关设备
    public static final int CODE_ERRORMESSAGE = 37;
    public static final int CODE_HOMEIDMEMBERS = 38; //家庭中的成员
    public static final int CODE_DELETEMEMBERS = 39; //删除成员
    public static final int CODE_MAKEHOME = 40; //创建家庭
    public static final int CODE_DELETEHOME = 41; //删除家庭
    public static final int CODE_JOINHOME = 42; //加入家庭
    public static final int CODE_MQTTTOKEN = 43; //mqtt统一获取的token
    public static final int CODE_PUTLINKES = 44; //只更新联动的名称
    public static final int CODE_DEVICESTATESDAY = 45; //设备的7天内在线状态
    public static final int CODE_DEVICESTATESDAYHUM = 46; //湿度设备的数据
    public static final int CODE_ADDCAMERA = 47; //添加摄像机
    public static final int CODE_MYHOMESDEVESCAMERA = 48; //摄像仪列表
    public static final int CODE_DELETECAMERA = 49; //删除摄像仪
    public static final int CODE_CAMERALIVES = 50; //摄像头直播
    public static final int CODE_CAMERAMOTION = 51; //移动侦测
    public static final int CODE_APPVERSION = 52; //版本
    public static final int CODE_GETMANYGATEWAYSUBSTATES = 53; //各个网关子设备状态
    public static final int CODE_LIVEADDRESS = 54; //直播地址
    public static final int CODE_SETPARAMS = 55; //次用于设置参数
    public static final int CODE_PHONECODECHECK = 56; //单发送验证码，主要用在修改密码和解除绑定
    public static final int CODE_WEIXINOPENID = 57; //第三方登录
    public static final int CODE_DEFENSE = 58; //防御,布防
    public static final int CODE_ALARMLOG = 59; //防布撤防警情日志

    //统计
    public static final int CODE_POWERDAY = 60; //今日设备能耗统计
    public static final int CODE_POWERWEEK = 61; //本周设备能耗统计
    public static final int CODE_POWERMONTH = 62; //本月设备能耗统计
    public static final int CODE_POWERCLASSDAY = 63; //今日分项能耗统计

    public static final int CODE_POWERDEVICE = 64; //能耗和设备列表
    public static final int CODE_POWERROOM = 65; //合计的数量，大于等于时间的设备数量，以及最近3条数据
    public static final int CODE_COUNTDOWNSTART = 66; //倒计时
    public static final int CODE_COUNTDOWNSTOP = 67; //关闭倒计时
    public static final int CODE_TIMERLIST = 68; //定时列表
    public static final int CODE_TIMERENABLE = 69; //定时开启或关闭
    public static final int CODE_TIMERDELETE = 70; //删除定时
    public static final int CODE_TIMERCREADT = 71; //创建定时
    public static final int CODE_COUNTDOWNDETAIL = 72; //详情
    /**
     * 109 sits here between 72 and 73. CODE_OUTCONDITIONBEAN at 108 and CODE_STATISTICS at 110
     * come later.
     */
    public static final int CODE_COUNTDOWNDETAILZELP = 109; //最新版本详情
    public static final int CODE_CAOZUOLOG = 73; //操作日志
    public static final int CODE_VOICECOMMENT = 74; //语音情景以及定时预留接口
    public static final int CODE_ADDLINKS = 75; //添加联动
    public static final int CODE_LINKDETAIL = 76; //联动详情
    public static final int CODE_SETLINK = 77; //设置联动
    public static final int CODE_ADDSCENE = 78; //添加情景
    public static final int CODE_SCENEETAIL = 79; //情景详情
    public static final int CODE_SETSCENE = 80; //设置情景
    /**
     * 300 starts a block that 301 to 303 continue further down, away from the 1 to 146 run.
     */
    public static final int CODE_SCENE = 300;
    public static final int CODE_VOICE = 81; //语音下发给设备
    public static final int CODE_RECEIVEMB = 82; //接收MB
    public static final int CODE_GRANTMB = 83; //授权MB
    public static final int CODE_SCENE_RECOMMEND = 84; //推荐情景
    public static final int CODE_DEVICESTEP = 85; //设备列表
    public static final int CODE_BRANDS = 86;    //品牌列表
    public static final int CODE_BRANDMODES = 87;    //品牌型号列表
    public static final int CODE_ACTIONS = 88;    //动作信息
    public static final int CODE_TUYADEVICES = 89    ;//涂鸦模块获取设备列表
    public static final int CODE_TUYATOKEN = 90;//涂鸦模块获取token
    public static final int CODE_TUYATOKENADD = 91;
    public static final int CODE_TUYAREGISTER = 92;
    public static final int CODE_PAIRTOENWIFI = 93;
    public static final int CODE_TOKENADD = 94;
    public static final int CODE_OTABEGINUPDATE = 95;
    public static final int CODE_PAIRUUID = 96;
    public static final int CODE_SNAPSHOTS = 97;
    public static final int CODE_MODIFYPHONE = 98; //修改手机
    public static final int CODE_ALLOWDISCOVERY = 99;
    public static final int CODE_TUYADISCOVERY = 100;
    public static final int CODE_TUYAADDDISCOVERY = 101;
    public static final int CODE_MYINVITAEDLIST = 102;
    public static final int CODE_NOTIFICATION = 103;//通知消息
    public static final int CODE_MEMBERPERMISSION = 104;   //获取成员的权限
    public static final int CODE_SETPERMISSION = 105;   //授予权限
    public static final int CODE_MODIFYHOMEPHONE = 106;   //家庭模块修改手机号

    public static final int CODE_ONLINELINKAGE = 107;   //在线联动
    public static final int CODE_OUTCONDITIONBEAN = 108;   //触发条件详情
    public static final int CODE_STATISTICS = 110;   //公共使用设备的统计数据，以及关联的设备列表
    public static final int CODE_TUYAUSER = 111;   //全局搜索使用涂鸦注册用户
    public static final int CODE_ABILITIES = 112;   //获取设备的能力集
    public static final int CODE_CONTROL = 113;  //控制设备
    public static final int CODE_STEPCATEGORY = 114;  //动作类型设置step/catory/list，
    public static final int CODE_SETTINGPOST = 115;  //新增编辑删除复制安全线纵弹的设置
    public static final int CODE_SETTINGET = 116;  //新增编辑纵弹的设置

    public static final int CODE_APPLICABLEGATEWAYS = 117;//获取家庭下符合复制名的网关列表
    public static final int CODE_APPLICABLESTAFF = 118;//获取同一网关下符合移动条件的成员
    public static final int CODE_BREAKER = 119;//断路器信息
    /**
     * 309 lies far from CODE_BREAKER at 119 and equals CODE_cancelalarm.
     */
    public static final int CODE_BREAKER2 = 309;//断路器信息
    public static final int CODE_BREAKERSTATUS = 120;//断路器日志信息
    public static final int CODE_OTACHECKUPDATE = 121;//OTA升级
    public static final int CODE_OTACHECKUPDATECONFIRM = 122;//OTA升级是否可升级确认
    public static final int CODE_OTACUPDATESTATUS = 123;//OTA升级后查询版本信息
    /**
     * 125 is declared before CODE_CONTROLLERS at 124. Declaration order has no effect on the
     * values.
     */
    public static final int CODE_CONTROCIRCUITS = 125;//控制电路
    public static final int CODE_CONTROLLERS = 124;//控制器详情
    public static final int CODE_DIRECDEV = 126;
    public static final int CODE_DEVICEDETAIL = 127;//网格设备详情
    public static final int CODE_PADKEYEVENT = 128;//上传按键事件
    public static final int CODE_PADKEYEVENTLIST = 129;//获取所有按键事件
    public static final int CODE_DELETEPADKEYEVENT = 130;//删除按键事件
    public static final int CODE_ADDBLOOTH = 131;//添加BLE网关
    public static final int CODE_GET_MESH_KEY = 132;//获取Mesh设备默认的PassWord
    public static final int CODE_SETINDEX = 133;
    public static final int CODE_RECOMMENDDETAIL = 134;//智能配网页面通过蓝牙名称获取详情
    public static final int CODE_PARAMETERS = 135;//Mesh设备添加功能获取参数列表
    public static final int CODE_SETSELFCHECK = 136;
    public static final int CODE_PAGESTATE = 137;//获取Mesh设备分类信息/catory
    public static final int CODE_DEVICECATEGORY = 138;//获取Mesh设备添加功能获取参数列表
    public static final int CODE_ADDINFIRARED = 139;//电视空调管理获取某个家下的所有红外添加SN
    public static final int CODE_IRKEY = 140;//获取红外的按键参数 catory是0电视
    public static final int CODE_IRLIST = 141;//获取红外列表
    public static final int CODE_IRUSESTATUS = 142;//激活使用TV/item?sn
    public static final int CODE_IRUSEABLEKEY = 143;//获取激活设备的可用按键
    public static final int CODE_DELETEIRKEY = 144;//删除红外按键
    public static final int CODE_LINKWAY = 145;//获取联动方式 /linkway
    public static final int CODE_CREATELINK = 146;//创建联动 /link
    /**
     * From here on, values lie between 200 and 331 in no sorted order, and several are held by two
     * names, so search the class for a value before adding a new one.
     */
    public static final int CODE_WarnStatisLines = 236;//报警折线图
    public static final int CODE_getareawarnstatis = 235;//报警扇形图
    /**
     * 233, shared with CODE_WARRNLOG.
     */
    public static final int CODE_pcpowercircuittop = 233;//能耗回路top
    /**
     * 230, shared with CODE_GETBYAREAID.
     */
    public static final int CODE_pcpowerqoq = 230;//能耗QOQ
    /**
     * 231, shared with CODE_SEARCHLIST.
     */
    public static final int CODE_apppowerLines = 231;      //折线图执行能耗分析
    /**
     * 232, shared with CODE_HOMESLISTBYAREAID.
     */
    public static final int CODE_pcpowerroomtop = 232;//能耗房间top

    public static final int CODE_W3ZDIRECTURENTLOGBEAN = 215;   //获取当月直达水电用量


    /**
     * Equal to CODE_pcpowercircuittop, so the two cannot be told apart by value.
     */
    public static final int CODE_WARRNLOG = 233;//网格报警日志记录
    /**
     * 234, shared with CODE_getAreaTree.
     */
    public static final int CODE_CIRCUITSELECTDEVICES = 234;//查询用户回路下所有可用的设备
    /**
     * 226, shared with CODE_ACCOUNTCANCLE.
     */
    public static final int CODE_AREAADD = 226;//添加区域
    /**
     * 229, shared with CODE_AREADELETE two lines below.
     */
    public static final int CODE_PROJECT_DEVICE_TOTAL = 229;//添加区域下挂的设备总数
    /**
     * CODE_SETCIRCUITTREE and CODE_AREAUPDATE both hold 227.
     */
    public static final int CODE_SETCIRCUITTREE = 227;//添加区域修改下挂设备
    public static final int CODE_AREAUPDATE = 227;//修改区域
    public static final int CODE_AREADELETE = 229;//删除区域

    public static final int CODE_SETBACKUP = 212;//修改服务管理--直达流量披露
    public static final int CODE_SETFEE = 213;//修改服务管理--电和水计量单价
    public static final int CODE_GETPOWERPRICES = 209;//修改服务管理--电扩展计量单价
    public static final int CODE_SETOPERATOR = 210;//修改服务管理--服务操作统计
    public static final int CODE_SETSWITCHON = 211; //修改服务管理--自动开关设置

    public static final int CODE_SETPOWERPRICES = 208;//修改服务管理--直达水电用量设置




    public static final int CODE_SETSTATISTICS = 207;//修改服务管理--电能管理设置




    public static final int CODE_SELECTDEVICES = 206;//选择设备
    /**
     * Each value from 200 to 213 is assigned exactly once, spread over this group and the
     * following ones.
     */
    public static final int CODE_SWITCHCOUNT = 201;
    public static final int CODE_CONTROLMULTIPLE = 200;//控制多个回路
    public static final int CODE_SETCIRCUIT = 203;//创建回路







    public static final int CODE_DELETEBOX = 205;//删除盒子








    /**
     * Values 218 to 225 each have one name here, except 222, which is placed further down as
     * CODE_DEVICENOTICE.
     */
    public static final int CODE_REPROTCARDINFO = 225;//用户服务报表发邮件
    public static final int CODE_OPERATIONLOG = 224;//用户服务日志记录
    public static final int CODE_LOGINLOG = 223;//用户登陆日志记录
    public static final int CODE_EVALUATE = 221;//删除服务报表
    public static final int CODE_SECURITYSTATISTICS = 220;//网格封控报警的类型统计，以及各个类型的百分比
    public static final int CODE_SETMARKREAD = 219;//设置未读已读信息
    public static final int CODE_SECURITYWARNINGLOG = 218;//网格房间的报警日志记录


    /**
     * Names from here without the CODE_ prefix draw on the same int range. Values 310 to 317 and
     * 320 to 331 each belong to exactly one constant, while 318 and 319 are unassigned.
     */
    public static final int getWarnData = 314;//报警记录
    public static final int devicepowerline = 315;//设备各回路能耗折线图
    public static final int devicedata = 316;//获取组件的告警数据
    public static final int getWarnLog = 320;//获取设备的告警日志信息/daylog
    public static final int getWarnLogs = 313;//报警日志记录
    public static final int DeleteTemplateOne = 323;//删除组件信息
    public static final int getRealtimeData = 312;//实时回路能耗查询
    public static final int getTemplates = 321;//获取所有的报警组件列表
    public static final int getputReplaceGateway = 311;//更新网格和链路信息和网关信息
    public static final int SetDevNames = 324;//批量更新设备命名
    public static final int getReplaceGateway = 310;//依据网关SN获取需要更新链路和网关信息/replacement
    /**
     * The only CODE_-prefixed name among the values 310 to 331.
     */
    public static final int CODE_getDevices = 325;//依据网关SN获取设备列表

    /**
     * 317 completes the 310 to 317 run.
     */
    public static final int getWarnDataday = 317;//获取今日告警绑定日志跟日志次数



    /**
     * 304, the same as CODE_OPTIONAL.
     */
    public static final int getbrandlist = 304;
    /**
     * 305, the same as CODE_Userishaspwd.
     */
    public static final int getmodellist = 305;//获取品牌对应红外型号列表
    /**
     * 306, the same as CODE_UsersetPassword.
     */
    public static final int getkeylist = 306;
    /**
     * 307, the same as CODE_getWarnlist.
     */
    public static final int getkeyeventPhP = 307;




    public static final int CODE_getWarnlist = 307;
    /**
     * 308, the same as setConfig.
     */
    public static final int CODE_getProjectAddrs = 308;//获取运维地址
    /**
     * 309, the same as CODE_BREAKER2.
     */
    public static final int CODE_cancelalarm = 309;
    public static final int CODE_Userishaspwd = 305;   //查询是否存在密码
    public static final int CODE_UsersetPassword = 306;   //设置密码



    /**
     * 327. getWarnsHomewtp and getWarningListByIds carry the same description but hold 328 and
     * 329.
     */
    public static final int getAlarmlist = 327;   //查询未恢复的报警任务 /getAlarmlist




    public static final int setConfig = 308;   //设置告警配置信息
    public static final int searchDeviceList = 326;   //模糊搜索设备名称




    /**
     * 322 fills the slot between getTemplates at 321 and DeleteTemplateOne at 323.
     */
    public static final int putEditTemplateOne = 322;   //更新组件信息









    public static final int getWarnsHomewtp = 328;   //查询未恢复的报警任务



    /**
     * 330 and 331 are the highest values in the class.
     */
    public static final int getDeviceEvents = 330;
    public static final int getCaptureList = 331;
    public static final int getWarningListByIds = 329;   //查询未恢复的报警任务


    public static final int CODE_statesDetail = 238;//依据组件编号和组件SN查询时间范围内报警
    public static final int CODE_devicestatelog = 237;//依据组件编号和组件SN查询时间范围内报警

    /**
     * 228, also held by CODE_GETAREABOX.
     */
    public static final int CODE_AREAGET = 228;//依据区域获取自己及所属区域下的信息
    public static final int CODE_DEVICENOTICE = 222;//判断区域下所有项目时候有自选调试区域存在
    /**
     * 226, also held by CODE_AREAADD.
     */
    public static final int CODE_ACCOUNTCANCLE = 226;
    /**
     * 234, also held by CODE_CIRCUITSELECTDEVICES.
     */
    public static final int CODE_getAreaTree = 234;
    public static final int CODE_SETREPORTFREQUENCY = 216;
    /**
     * 230, 231 and 232 here repeat the values of CODE_pcpowerqoq, CODE_apppowerLines and
     * CODE_pcpowerroomtop.
     */
    public static final int CODE_GETBYAREAID = 230;//按照区域ID查询数据
    public static final int CODE_SEARCHLIST = 231;//查询
    public static final int CODE_HOMESLISTBYAREAID = 232;//获取家庭
    /**
     * 204 and 202 are declared here, apart from the rest of the 200 to 213 group.
     */
    public static final int CODE_BOXLIST = 204;//通过SN精确查询可统一修改的内容
    public static final int CODE_SETBOX = 202;//批量修改盒子信息
    public static final int CODE_GETAREABOX = 228;//获取区域下的网关列表接口
    public static final int CODE_SENSORDEVICE = 217;//获取网关下的通信日志
    public static final int CODE_GETPUSH = 301;//获取推送消息列表
    public static final int CODE_DEVICESTATE = 302;//获取异常的设备列表
    public static final int CODE_HOMEWARN = 303;//异常报警日志
    /**
     * 304, shared with getbrandlist.
     */
    public static final int CODE_OPTIONAL = 304;//用来判断Mesh设备为哪路负载

    /**
     * 255 is held by no other constant, and 239 to 254 are unassigned.
     */
    public static final int CODE_ALLDEVICESTATE2 = 255;//projectId请求回来的数据是个对象






}
