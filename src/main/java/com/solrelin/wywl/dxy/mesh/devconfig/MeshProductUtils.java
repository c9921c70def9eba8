/*
 * Maps mesh product ids (hex pid strings) to categories, names, images and type strings through
 * MeshConfig lookups, and classifies devices by category string. createPublishTask first records a
 * time-model publication on the NodeInfo and saves the mesh. It then builds a list of Runnables,
 * each sending one ModelPublicationSetMessage through MeshService, with the models chosen by the
 * device's category. Nothing is sent until the caller runs the runnables, so the caller controls
 * their order and timing. Most lookups return their input unchanged when it is empty or unknown.
 */
package com.solrelin.wywl.dxy.mesh.devconfig;

import android.text.TextUtils;

import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage;
import com.telink.ble.mesh.entity.ModelPublication;
import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.PublishModel;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

public class MeshProductUtils {

    /**
     * Compared with the hex string of the company id bytes, so a two-byte array {0x57, 0x59}
     * matches.
     */
    private static final String MESH_CID = "5759";

    /**
     * mesh设备拓展名称
     */
    public interface DevTag {
        String PLUG = "s5-";
        /**
         * The %s is filled by getDevTag with a number, e.g. 16 gives "b016l-".
         */
        String CIRCUIT_BREAKER = "b0%sl-";
        String CIRCUIT_BREAKER_NO = "b0%sn-";
        String GATEWAY = "gs3-";
    }

    /**
     * The company id is checked before the pid, so an unknown company never reaches the MeshConfig
     * lookup. The pid bytes must hex-encode to a key MeshConfig knows.
     */
    public static boolean isOurProduct(byte[] cid, byte[] pid) {
        String cidStr = ByteUtils.toHexString(cid);
        if (!Objects.equals(MESH_CID, cidStr)) {
            return false;
        }
        String pidStr = ByteUtils.toHexString(pid);
        MeshConfig config = MeshConfig.getById(pidStr);
        return config != null;
    }

    /**
     * Like the other category predicates, a null argument throws NullPointerException because a
     * switch on String dereferences it.
     */
    public static boolean isGroup(String devCategory) {
        switch (devCategory) {
            case "LGDP5B":
                return true;
        }
        return false;
    }

    public static boolean isLight(String category) {
        switch (category) {
            case "DP1B":
            case "DP2B":
            case "DP3B":
            case "DP4B":
            case "DP5B":
            case "D10B":
            case "DSCB":
                return true;
        }
        return false;
    }

    public static boolean isSocketGateway(String category) {
        switch (category) {
            case "GMLT":
            case "GML16T":
            case "GMLIRT":
                return true;
        }
        return false;
    }

    public static boolean isLnPanel(String category) {
        switch (category) {
            case "LN1B":
            case "LN2B":
            case "LN3B":
                return true;
        }
        return false;
    }

    public static boolean isSocketAndCl(String category) {
        switch (category) {
            case "SK16T":
            case "SK10T":
            case "SK16S":
            case "SK10US":
            case "SK10S":
            case "URB":
            case "SK10LFS":
            case "GBT":
                return true;
        }
        return false;
    }

    public static boolean isSysPanel(String category) {
        switch (category) {
            case "SE2B":
            case "SE4B":
            case "SE6B":
            case "WR2B":
            case "WR4B":
            case "WR6B":
                return true;
        }
        return false;
    }

    public static boolean isLn2AndLn3(String category) {
        switch (category) {
            case "LN2B":
            case "LN3B":
                return true;
        }
        return false;
    }

    /**
     * Falls back to the pid itself when no config matches, so the result may be a pid rather than
     * a category.
     */
    public static String getCategory(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return pid;
        }
        MeshConfig config = MeshConfig.getById(pid);
        return config != null ? config.devCategory : pid;
    }

    public static int getDevImage(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return R.mipmap.ic_launcher;
        }
        MeshConfig config = MeshConfig.getById(pid);
        return config != null ? config.devImageRes : R.mipmap.ic_launcher;
    }

    public static String getDevName(String pid) {
        // Uses 16 as the number substituted into breaker names.
        return getDevName(pid, 16);
    }

    /**
     * Only the two old breaker configs have their name run through String.format with num; every
     * other product returns devName as stored. Empty or unknown pids are returned unchanged.
     */
    public static String getDevName(String pid, int num) {
        if (TextUtils.isEmpty(pid)) {
            return pid;
        }
        MeshConfig config = MeshConfig.getById(pid);
        if (config == null) {
            return pid;
        }
        if (TextUtils.equals(config.devPid, MeshConfig.MESH_OLD_BREAKER_NO.devPid) || TextUtils.equals(config.devPid, MeshConfig.MESH_OLD_BREAKER.devPid)) {
            return String.format(config.devName, num);
        }
        return config.devName;
    }


    /**
     * Same lookup and breaker-only formatting as getDevName, applied to devType.
     */
    public static String getDevType(String pid, int num) {
        if (TextUtils.isEmpty(pid)) {
            return pid;
        }
        MeshConfig config = MeshConfig.getById(pid);
        if (config == null) {
            return pid;
        }
        if (TextUtils.equals(config.devPid, MeshConfig.MESH_OLD_BREAKER_NO.devPid) || TextUtils.equals(config.devPid, MeshConfig.MESH_OLD_BREAKER.devPid)) {
            return String.format(config.devType, num);
        }
        return config.devType;
    }


    /**
     * Looks up by category rather than pid, and returns the category itself when nothing matches.
     */
    public static String getDevTypeFormCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            return category;
        }
        MeshConfig config = MeshConfig.getByCateGory(category);
        return config != null ? config.devType : category;
    }

    /**
     * Matches on pid strings, unlike isLight, which matches on category strings.
     */
    public static boolean isLightWithPid(String pid) {
        switch (pid) {
            case "0120":
            case "0121":
            case "0122":
            case "0123":
            case "0124":
            case "0110":
            case "0130":
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: ("0401", 16) gives "b016l-", while "0410" ignores num and gives "s5-". Unknown kit
     * categories come back unchanged.
     */
    public static String getDevTag(String kitCategory, int num) {
        if (TextUtils.isEmpty(kitCategory)) {
            return kitCategory;
        }
        switch (kitCategory) {
            case "0401":
                return String.format(DevTag.CIRCUIT_BREAKER, num);
            case "0402":
                return String.format(DevTag.CIRCUIT_BREAKER_NO, num);
            case "0410":
                return DevTag.PLUG;
            case "0501":
                return DevTag.GATEWAY;
        }
        return kitCategory;
    }

    /**
     * 获取产品唯一标识
     *
     * @param category 产品型号
     * @return 产品的产品pid，找不到时为null
     */
    public static String getPid(String category) {
        // An empty input is returned as given (null or ""), which differs from the null returned
        // for an unknown category.
        if (TextUtils.isEmpty(category)) {
            return category;
        }
        MeshConfig config = MeshConfig.getByCateGory(category);
        if (config != null) {
            return config.devPid;
        }
        return null;
    }

    /**
     * Gives the light's group type as a digit string. D10B and DSCB share "1" with DP1B, and any
     * non-light category gives "0".
     */
    public static String getGroupLightCategory(String category) {
        switch (category) {
            case "DP1B":
            case "D10B":
            case "DSCB":
                return "1";
            case "DP2B":
                return "2";
            case "DP3B":
                return "3";
            case "DP4B":
                return "4";
            case "DP5B":
                return "5";
            default:
                return "0";
        }
    }

    /**
     * Period used for the time-model publication. URB reuses the same 10 * 1000 literal.
     */
    private static final int DEFAULT_PUBLISH_TIME = 10 * 1000;

    /**
     * Returns null for a null node, an empty pid, an empty category, or a category missing from
     * the switch. Because getCategory falls back to the pid, an unknown pid reaches the switch's
     * default and yields null. By then, the time publish model has already been stored on the node
     * and saved.
     */
    public static List<Runnable> createPublishTask(NodeInfo deviceInfo) {
        if (deviceInfo == null) {
            LogUtils.e("deviceInfo is null ");
            return null;
        }
        if (TextUtils.isEmpty(deviceInfo.pid)) {
            LogUtils.e("pid is null mac = " + deviceInfo.macAddress);
            return null;
        }
        String category = getCategory(deviceInfo.pid);
        if (TextUtils.isEmpty(category)) {
            LogUtils.e("category is null pid = " + deviceInfo.pid);
            return null;
        }
        LogUtils.e("category = " + category);
        List<Runnable> runnables = new ArrayList<>();
        int timeModelId = MeshSigModel.SIG_MD_TIME_S.modelId;
        // The time model may live on a different element than the primary one, so its element
        // address is looked up rather than using meshAddress.
        int targetEleAdr = deviceInfo.getTargetEleAdr(timeModelId);
        // 65535: publish to all nodes
        deviceInfo.setPublishModel(new PublishModel(targetEleAdr, timeModelId, 65535, DEFAULT_PUBLISH_TIME));
        // Persists the mesh so the PublishModel just set on the node is saved before any message
        // is sent.
        TelinkMeshApplication.getInstance().getMesh().saveOrUpdate(BaseApplication.getContext());
        // The time-model publication is always the first runnable in any list this method returns.
        addPublish(timeModelId, deviceInfo, targetEleAdr, DEFAULT_PUBLISH_TIME, runnables);
        // Categories that break fall through to the on/off publication at the end. For example,
        // DP1B yields time, lightness and on/off (three runnables), while the DP4B case returns
        // time, HSL and CTL, with no on/off.
        switch (category) {
            case "DSCB":
            case "D10B":
            case "DP1B":
                addPublish(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
                break;
            case "GBGS3":
            case "BS5":
            case "BRCB1":
            case "SK10T":
            case "SK16T":
            case "SK10S":
            case "SK16S":
            case "SK10US":
            case "GMLT":
            case "GML16T":
            case "GMLIRT":
                break;
            case "DP2B":
                addPublish(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
                return runnables;
            case "DP3B":
                addPublish(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
                return runnables;
            case "DP4B":
            case "DP5B":
                addPublish(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
                addPublish(MeshSigModel.SIG_MD_LIGHT_CTL_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
                return runnables;
            case "LN1B":
            case "LN2B":
            case "LN3B":
                // One on/off publication per on/off element. A null or empty list leaves only the
                // time runnable.
                List<Integer> onOffEleAdrList = deviceInfo.getOnOffEleAdrList();
                if (onOffEleAdrList != null && !onOffEleAdrList.isEmpty()) {
                    for (Integer eleAdr : onOffEleAdrList) {
                        addPublish(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo, eleAdr, 0, runnables);
                    }
                }
                return runnables;
            case "URB":
                // Adds a second time-model publication at the node's primary address with the same
                // period. URB gets no on/off publication.
                addPublish(MeshSigModel.SIG_MD_TIME_S.modelId, deviceInfo, deviceInfo.meshAddress, 10 * 1000, runnables);
                return runnables;
            default:
                return null;
        }
        // Reached only by the categories that break out of the switch.
        addPublish(MeshSigModel.SIG_MD_G_ONOFF_S.modelId, deviceInfo, deviceInfo.meshAddress, 0, runnables);
        return runnables;
    }

    /**
     * Builds the message immediately, using the default app key index at the moment of creation;
     * the runnable only sends it later. eleAdr is the publishing element, while the message is
     * addressed to the node's meshAddress. The publish address is 65535, the same value
     * createPublishTask uses for publishing to all nodes.
     */
    private static void addPublish(int modelId, NodeInfo deviceInfo, int eleAdr, int publishPeriod, List<Runnable> runnables) {
        PublishModel publishModel = new PublishModel(eleAdr, modelId, 65535, publishPeriod);
        int appKeyIndex = TelinkMeshApplication.getInstance().getMesh().getDefaultAppKeyIndex();
        ModelPublication modelPublication = ModelPublication.createDefault(publishModel.elementAddress, publishModel.address, appKeyIndex, publishModel.period, publishModel.modelId, true);
        ModelPublicationSetMessage publishMessage = new ModelPublicationSetMessage(deviceInfo.meshAddress, modelPublication);
        runnables.add(new Runnable() {
            @Override
            public void run() {
                MeshService.getInstance().sendMeshMessage(publishMessage);

            }
        });
    }


}
