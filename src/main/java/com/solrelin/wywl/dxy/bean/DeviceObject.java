/*
 * Holds one device's state as a flat, mutable, serializable bean: electrical readings, lighting
 * and climate settings, air quality figures, media playback details, alarms and gateway link data,
 * each reached through a getter and setter that mostly just read or write one field. Several
 * getters turn a null field into a default (0, "0", or 100 for the battery) and store it back, so
 * a read changes the object and any later serialization carries that default. Some numbers are
 * kept as text and parsed on read, so getPower and getTemperature throw on text that is not a
 * number. Three setter overloads take boxed values and unbox them.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;

/**
 * Serialization can cover every field because each one is a String, a boxed number or a primitive.
 */
public class DeviceObject implements Serializable {
    /**
     * The public fields from here through allpowt, plus colorTemp and enableRemoteControl, can be
     * read and written directly as well as through their accessors; both routes reach the same
     * field and nothing is validated either way.
     */
    public String tipPow;
    public String peakPow;
    public String flatPow;
    public String valleyPow;
    public String apowt;
    public String bpowt;
    public String cpowt;
    public String avol;
    public String bvol;
    public String cvol;
    public String aele;
    public String bele;
    public String cele;
    /**
     * Two public fields in one declaration; allpow and allpowt are separate values with their own
     * accessors, and neither is computed from the per-phase fields above.
     */
    public String allpow,allpowt;
    private String category;
    /**
     * Boxed, and getCtemp has no null default, so unlike settemp it returns null until set.
     */
    private Integer ctemp;
    /**
     * A primitive double, so it reads 0.0 until set rather than null.
     */
    private double currentValue; //热电流;
    private Integer currentTemp;
    private Integer brightness; //亮度 0-100;
    private Integer saturation;//饱和度 0-100;
    private Integer hue;//色相0-100;
    private Integer cct;//色温0-100;
    private Integer work; //0不工作、1加热、2制冷、3送风、4除湿
    public Integer colorTemp;
    private Integer psource; //气源 0新风、1内循
    private Integer speed;// 风速 速度：0-2：低中高
    private Integer humidity; //湿度
    private String temperature; //温度
    private Integer position;
    private String imei;
    private String song_id;
    private String song_name;
    private String album_name;
    private String musicname;
    private String singer_name;
    private Integer progress;
    private Integer upperTrip; //过压保护值;
    private Integer lowerTrip; //欠压保护值;
    private Integer leakagecurrent; // 漏点电流
    private Integer wmode; //   开关     继电器总闸通断
    /**
     * time, connected and the other primitive int, long and double fields read as zero when never
     * set, so a caller cannot tell an unset value from a real zero.
     */
    private long time;
    private int connected;
    private Integer batPercentage;
    private Integer gatewayType;
    private String gatewayCategory;
    private String gatewayNo;
    private int signalIntensity;
    private Integer switch1;
    private Integer switch2;
    private Integer switch3;
    private Integer switch4;
    private int smokeState;
    private int fireState;
    private String deviceState;
    private Integer sos;
    /**
     * A separate field from leakagecurrent above, though the names differ only in letter case;
     * each has its own accessor pair, setting one leaves the other unchanged, and only
     * getLeakagecurrent substitutes 0 for null.
     */
    private Integer leakageCurrent;
    private int childlock;
    private int light;
    private int maxphase;
    private String lineName;
    private String smokeSensor;
    private String gasSensor;
    private String TVOC;
    private String CH20;
    private String CO2;
    private String PM100;
    private String PM25;
    private String PM10;
    private String mode;
    private String sosSensor;
    private Integer cardSta;
    private Integer magneticSta;
    private String energy1;
    private String energy7;
    private String energy;
    private Integer voice;
    private Integer sound;
    private double powerfactor;
    private double powerrate;
    private double voltage;
    private double electricity;
    private String devno;
    private String album_pic;
    private String busid;
    private Integer state;
    private Integer rotation;
    private Integer mvolume;
    /**
     * A primitive boolean, false until set; its getter uses the is-prefix form,
     * isEnableRemoteControl.
     */
    public boolean enableRemoteControl;
    private String devtag;
    private Integer playstate;
    private Integer mutemode;
    private String mute;
    private Integer svolume;
    private Integer playmode;
    private String alarm;
    private String alarmlist;
    private String fault;
    private double resele;
    private double electric;
    private String warning;
    private Integer teleFlag;
    private String thridDeviceType;
    private String version;

    public String getAllpow() {
        return allpow;
    }

    public void setAllpow(String allpow) {
        this.allpow = allpow;
    }

    public String getTipPow() {
        return tipPow;
    }

    public void setTipPow(String tipPow) {
        this.tipPow = tipPow;
    }

    public String getPeakPow() {
        return peakPow;
    }

    public void setPeakPow(String peakPow) {
        this.peakPow = peakPow;
    }

    public String getFlatPow() {
        return flatPow;
    }

    public void setFlatPow(String flatPow) {
        this.flatPow = flatPow;
    }

    public String getValleyPow() {
        return valleyPow;
    }

    public void setValleyPow(String valleyPow) {
        this.valleyPow = valleyPow;
    }

    public String getAllpowt() {
        return allpowt;
    }

    public void setAllpowt(String allpowt) {
        this.allpowt = allpowt;
    }

    public String getApowt() {
        return apowt;
    }

    public void setApowt(String apowt) {
        this.apowt = apowt;
    }

    public String getBpowt() {
        return bpowt;
    }

    public void setBpowt(String bpowt) {
        this.bpowt = bpowt;
    }

    public String getCpowt() {
        return cpowt;
    }

    public void setCpowt(String cpowt) {
        this.cpowt = cpowt;
    }

    public String getAvol() {
        return avol;
    }

    public void setAvol(String avol) {
        this.avol = avol;
    }

    public String getBvol() {
        return bvol;
    }

    public void setBvol(String bvol) {
        this.bvol = bvol;
    }

    public String getCvol() {
        return cvol;
    }

    public void setCvol(String cvol) {
        this.cvol = cvol;
    }

    public String getAele() {
        return aele;
    }

    public void setAele(String aele) {
        this.aele = aele;
    }

    public String getBele() {
        return bele;
    }

    public void setBele(String bele) {
        this.bele = bele;
    }

    public String getCele() {
        return cele;
    }

    public void setCele(String cele) {
        this.cele = cele;
    }

    public Integer getGatewayType() {
        return gatewayType;
    }

    public void setGatewayType(Integer gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getGatewayCategory() {
        return gatewayCategory;
    }

    public void setGatewayCategory(String gatewayCategory) {
        this.gatewayCategory = gatewayCategory;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public int getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(int signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public Integer getBatPercentage() {
        // Unlike the other defaulting getters this one uses 100: a fresh object reports 100 and
        // stores it, so the field is no longer null afterwards; setBatPercentage(null) makes the
        // next read fall back to 100 again.
        return batPercentage==null? batPercentage = 100:batPercentage;
    }

    public void setBatPercentage(Integer batPercentage) {
        this.batPercentage = batPercentage;
    }

    public double getPowerfactor() {
        return powerfactor;
    }

    public void setPowerfactor(double powerfactor) {
        this.powerfactor = powerfactor;
    }

    /**
     * Boxed overload that unboxes into the primitive field; a call with a Double object binds
     * here, a call with a double literal binds to the primitive setter above, and a null argument
     * throws NullPointerException.
     */
    public void setPowerfactor(Double powerfactor) {
        this.powerfactor = powerfactor;
    }

    public double getPowerrate() {
        return powerrate;
    }

    public void setPowerrate(double powerrate) {
        this.powerrate = powerrate;
    }

    /**
     * Same boxed overload as for powerfactor: the value is unboxed, and a null argument throws
     * NullPointerException.
     */
    public void setPowerrate(Double powerrate) {
        this.powerrate = powerrate;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    /**
     * Takes an Integer and widens its int value to double, so 220 is stored as 220.0; a null
     * argument throws NullPointerException at intValue.
     */
    public void setVoltage(Integer voltage) {
        this.voltage = voltage.intValue();
    }

    public double getElectricity() {
        return electricity;
    }

    public void setElectricity(double electricity) {
        this.electricity = electricity;
    }

    public String getEnergy1() {
        return energy1;
    }

    public void setEnergy1(String energy1) {
        this.energy1 = energy1;
    }

    public String getEnergy7() {
        return energy7;
    }

    public void setEnergy7(String energy7) {
        this.energy7 = energy7;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public Integer getVoice() {
        // Null becomes 0 and is written back, so the first read fixes the value for later reads
        // and for serialization; getSound below works the same way.
        return voice==null? voice = 0:voice;
    }

    public void setVoice(Integer voice) {
        this.voice = voice;
    }

    public Integer getSound() {
        return sound==null? sound = 0:sound;
    }

    public void setSound(Integer sound) {
        this.sound = sound;
    }

    public String getFault() {
        // Defaults to the text "0", not to null; mode, mute, alarm and the PM getters use the same
        // text default.
        return fault==null? fault="0":fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Parses the stored text on every call, so "12.5" gives 12.5 and text that is not a number
     * throws NumberFormatException; when unset it stores "0.0" and returns 0.0. The getter returns
     * Double while setPower takes String, so this property has two types.
     */
    public Double getPower() {
        if (power != null) {
            return Double.parseDouble(power);
        } else {
            power = "0.0";
            return 0.0;
        }
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * Declared between methods but an ordinary instance field; like every other reference field it
     * starts as null wherever it sits in the class.
     */
    private String power;

    public String getSmokeSensor() {
        return smokeSensor;
    }

    public void setSmokeSensor(String smokeSensor) {
        this.smokeSensor = smokeSensor;
    }

    public String getGasSensor() {
        return gasSensor;
    }

    public void setGasSensor(String gasSensor) {
        this.gasSensor = gasSensor;
    }

    public String getTVOC() {
        return TVOC;
    }

    public void setTVOC(String TVOC) {
        this.TVOC = TVOC;
    }

    public String getCH20() {
        return CH20;
    }

    public void setCH20(String CH20) {
        this.CH20 = CH20;
    }

    public String getCO2() {
        return CO2;
    }

    public void setCO2(String CO2) {
        this.CO2 = CO2;
    }

    public String getPM100() {
        // Each PM getter stores and returns "0" when unset; the text is returned without parsing,
        // so any string set earlier comes back unchanged.
        return PM100==null? PM100 = "0" : PM100;
    }

    public void setPM100(String PM100) {
        this.PM100 = PM100;
    }

    public String getPM25() {
        return PM25==null? PM25 = "0" : PM25;
    }

    public void setPM25(String PM25) {
        this.PM25 = PM25;
    }

    public String getPM10() {
        return PM10==null? PM10 = "0" : PM10;
    }

    public void setPM10(String PM10) {
        this.PM10 = PM10;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getMaxphase() {
        return maxphase;
    }

    public void setMaxphase(int maxphase) {
        this.maxphase = maxphase;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public Integer getLeakagecurrent() {
        // Same null-to-0 default as the one-line getters, written as an if; the stored 0 stays
        // after the call.
        if (leakagecurrent == null) {
            leakagecurrent = 0;
        }
        return leakagecurrent;
    }

    public void setLeakagecurrent(Integer leakagecurrent) {
        this.leakagecurrent = leakagecurrent;
    }

    public void setLeakageCurrent(Integer leakageCurrent) {
        this.leakageCurrent = leakageCurrent;
    }

    /**
     * No default here, so this returns null until setLeakageCurrent is called, whereas
     * getLeakagecurrent gives 0.
     */
    public Integer getLeakageCurrent() {
        return leakageCurrent;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMode() {
        // Returns "0" and stores it when unset; getMute and getAlarm below follow the same
        // pattern.
        return mode==null? mode = "0":mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Integer getRotation() {
        return rotation;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public Integer getMvolume() {
        return mvolume;
    }

    public void setMvolume(Integer mvolume) {
        this.mvolume = mvolume;
    }

    public boolean isEnableRemoteControl() {
        return enableRemoteControl;
    }

    public void setEnableRemoteControl(boolean enableRemoteControl) {
        this.enableRemoteControl = enableRemoteControl;
    }

    public String getDevtag() {
        return devtag;
    }

    public void setDevtag(String devtag) {
        this.devtag = devtag;
    }

    public Integer getPlaystate() {
        return playstate;
    }

    public void setPlaystate(Integer playstate) {
        this.playstate = playstate;
    }

    public Integer getMutemode() {
        return mutemode;
    }

    public void setMutemode(Integer mutemode) {
        this.mutemode = mutemode;
    }

    public String getMute() {
        return mute==null? mute = "0":mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public Integer getSvolume() {
        return svolume;
    }

    public void setSvolume(Integer svolume) {
        this.svolume = svolume;
    }

    public Integer getPlaymode() {
        // Defaults to 0, while getSvolume, getMvolume, getPlaystate and getMutemode return null
        // when unset, so callers unboxing those must check for null.
        return playmode==null? playmode = 0:playmode;
    }

    public void setPlaymode(Integer playmode) {
        this.playmode = playmode;
    }

    public String getAlarm() {
        return alarm==null? alarm = "0": alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getAlarmlist() {
        // No default, unlike getAlarm, so this can return null.
        return alarmlist;
    }

    public void setAlarmlist(String alarmlist) {
        this.alarmlist = alarmlist;
    }

    public double getResele() {
        return resele;
    }

    public void setResele(double resele) {
        this.resele = resele;
    }

    public double getElectric() {
        return electric;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }

    public Integer getWmode() {
        return wmode;
    }

    public void setWmode(Integer wmode) {
        this.wmode = wmode;
    }

    public Integer getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(Integer currentTemp) {
        this.currentTemp = currentTemp;
    }

    public Integer getUpperTrip() {
        return upperTrip;
    }

    public void setUpperTrip(Integer upperTrip) {
        this.upperTrip = upperTrip;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public Integer getLowerTrip() {
        return lowerTrip;
    }

    public void setLowerTrip(Integer lowerTrip) {
        this.lowerTrip = lowerTrip;
    }

    public Integer getSwitch1() {
        // Each of the four switch getters stores and returns 0 when its field is null, so an unset
        // switch reads the same as one set to 0.
        return switch1==null? switch1 = 0:switch1;
    }

    public void setSwitch1(Integer switch1) {
        this.switch1 = switch1;
    }

    public Integer getSwitch2() {
        return switch2==null? switch2 = 0:switch2;
    }

    public void setSwitch2(Integer switch2) {
        this.switch2 = switch2;
    }

    public Integer getSwitch3() {
        return switch3==null? switch3 = 0:switch3;
    }

    public void setSwitch3(Integer switch3) {
        this.switch3 = switch3;
    }

    public Integer getSwitch4() {
        return switch4==null? switch4 = 0:switch4;
    }

    public void setSwitch4(Integer switch4) {
        this.switch4 = switch4;
    }

    public int getSmokeState() {
        return smokeState;
    }

    public void setSmokeState(int smokeState) {
        this.smokeState = smokeState;
    }

    public int getFireState() {
        return fireState;
    }

    public void setFireState(int fireState) {
        this.fireState = fireState;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public Integer getSos() {
        // Null reads as 0 and is stored, the same as the switch getters.
        return sos==null? sos = 0:sos;
    }

    public void setSos(Integer sos) {
        this.sos = sos;
    }

    public int getChildlock() {
        return childlock;
    }

    public void setChildlock(int childlock) {
        this.childlock = childlock;
    }

    public String getSosSensor() {
        return sosSensor;
    }

    public void setSosSensor(String sosSensor) {
        this.sosSensor = sosSensor;
    }

    public Integer getCardSta() {
        return cardSta;
    }

    public void setCardSta(Integer cardSta) {
        this.cardSta = cardSta;
    }

    public Integer getMagneticSta() {
        return magneticSta;
    }

    public void setMagneticSta(Integer magneticSta) {
        this.magneticSta = magneticSta;
    }

    public Integer getRgb() {
        // When unset, 0 is stored and returned; the rgb field itself is declared near the end of
        // the class.
        return rgb==null? rgb = 0:rgb;
    }

    public void setRgb(Integer rgb) {
        this.rgb = rgb;
    }

    public Integer getBrightness() {
        // The setter does not clamp, so a brightness of 150 or -5 is kept and returned as given;
        // saturation, hue and cct below behave the same, each giving 0 when null.
        return brightness==null? brightness = 0:brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Integer getSaturation() {
        return saturation==null? saturation = 0:saturation;
    }

    public void setSaturation(Integer saturation) {
        this.saturation = saturation;
    }

    public Integer getHue() {
        return hue==null? hue = 0:hue;
    }

    public void setHue(Integer hue) {
        this.hue = hue;
    }

    public Integer getCct() {
        return cct==null? cct = 0: cct;
    }

    public void setCct(Integer cct) {
        this.cct = cct;
    }

    public Integer getColorTemp() {
        // Unlike getCct, this returns the public colorTemp field with no default, so it may be
        // null.
        return colorTemp;
    }

    public void setColorTemp(Integer colorTemp) {
        this.colorTemp = colorTemp;
    }

    public Integer getWork() {
        // Null is stored and returned as 0, so an unset work value looks the same as an explicit
        // 0.
        return work==null? work = 0:work;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

    public Integer getPsource() {
        // No default here, unlike getSpeed and getWork, so psource can come back null.
        return psource;
    }

    public void setPsource(Integer psource) {
        this.psource = psource;
    }

    public Integer getSpeed() {
        return speed==null? speed = 0:speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getHumidity() {
        // Like speed above, a null humidity is replaced by 0 and stored.
        return humidity==null? humidity = 0:humidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public int getTemperature() {
        // Stored as text but returned as int, so "26" gives 26 and "26.5" is rounded to 27, while
        // non-numeric text throws NumberFormatException. When unset, "0" is stored and 0 returned. The setter
        // takes String, so the getter and setter of this property have different types.
        return (int) Math.round(Double.parseDouble(temperature==null? temperature = "0":temperature));
    }

    public void setTemperature(String temperature) {
        // Any text is accepted and stored unchanged; whether it is numeric matters only once
        // getTemperature parses it.
        this.temperature = temperature;
    }

    public Integer getPosition() {
        // Null becomes 0 and is stored, so an unset position reads as 0.
        return position==null? position = 0:position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getAlbum_pic() {
        return album_pic;
    }

    public void setAlbum_pic(String album_pic) {
        this.album_pic = album_pic;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getMusicname() {
        return musicname;
    }

    public void setMusicname(String musicname) {
        this.musicname = musicname;
    }

    public String getSinger_name() {
        return singer_name;
    }

    public void setSinger_name(String singer_name) {
        this.singer_name = singer_name;
    }

    public Integer getProgress() {
        // Null becomes 0 and is stored; no range is checked on set or get.
        return progress==null? progress = 0:progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getDevno() {
        return devno;
    }

    public void setDevno(String devno) {
        this.devno = devno;
    }

    public Integer getCtemp() {
        return ctemp;
    }

    public void setCtemp(Integer ctemp) {
        this.ctemp = ctemp;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getSettemp() {
        // A null settemp is stored and returned as 0, while getCtemp and getCurrentTemp return
        // null until set.
        return settemp==null? settemp = 0:settemp;
    }

    public void setSettemp(Integer settemp) {
        this.settemp = settemp;
    }

    /**
     * Both start null; placing them after their accessors does not change behaviour, and each is
     * replaced by 0 the first time its getter runs on null.
     */
    private Integer rgb;
    private Integer settemp;

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public Integer getTeleFlag() {
        return teleFlag;
    }

    public void setTeleFlag(Integer teleFlag) {
        this.teleFlag = teleFlag;
    }

    public String getThridDeviceType() {
        // Returned as stored; like teleFlag and version it has no default and may be null.
        return thridDeviceType;
    }

    public void setThridDeviceType(String thridDeviceType) {
        this.thridDeviceType = thridDeviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
