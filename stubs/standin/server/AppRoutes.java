/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the app's own version.
 */
package standin.server;

import com.google.gson.JsonObject;

/**
 * The update check: a category with a row in "firmwares" {category, version, file, firmwareUrl,
 * image, msg} is offered that firmware, whose image is read at /firmware/{file}; any other
 * category gets the version it sent back with canUpdate false and msg "没有更新版本". The app's
 * check (UpdateAppManager) asks with the category AndroidAPP_dxy, so a row stored for it offers
 * a new app version with its msg as the release notes. The latest-version record (MineFragment)
 * has version number 0, below any installed version. The install report is taken and answered
 * "ok".
 */
public final class AppRoutes implements RouteGroup {

    public static final String NO_UPDATE = "没有更新版本";

    @Override
    public void register(Router router, Store store) {
        router.open("GET", "/v3/gateways/OTACheckUpdate", request -> {
            JsonObject firmware = store.find("firmwares", "category", request.param("category"));
            if (firmware != null) {
                JsonObject data = new JsonObject();
                data.addProperty("canUpdate", true);
                data.add("version", firmware.get("version"));
                data.add("firmwareUrl", firmware.get("firmwareUrl"));
                data.add("msg", firmware.get("msg"));
                data.addProperty("taskId", "");
                return Reply.ok(data);
            }
            JsonObject data = new JsonObject();
            data.addProperty("canUpdate", false);
            data.addProperty("version", request.param("version"));
            data.addProperty("msg", NO_UPDATE);
            data.addProperty("firmwareUrl", "");
            data.addProperty("taskId", "");
            return Reply.ok(data, NO_UPDATE);
        });
        router.open("GET", "/v3/Ota/android/latest", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("clientType", "android");
            data.addProperty("downloadUrl", "");
            data.addProperty("updateInfo", NO_UPDATE);
            data.addProperty("updateStyle", 0);
            data.addProperty("versionName", "");
            data.addProperty("versionNum", 0);
            return Reply.ok(data);
        });
        router.open("GET", "/v3/android/OTAEndUpdate", request -> Reply.raw("\"ok\""));
        router.open("GET", "/firmware/{file}", request -> {
            JsonObject firmware = store.find("firmwares", "file", request.param("file"));
            return firmware == null ? Reply.error(404, "没有固件") : Reply.raw(firmware.get("image").getAsString());
        });
    }
}
