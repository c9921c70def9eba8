/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the region and project
 * screens (add, rename, delete and search regions; a region's projects; a project's details,
 * saved addresses and device book) and the picture upload.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Works on RegionRoutes' tables: "areas" {id, name, pid}, projects are "homes" with an "areaId",
 * "devices" (see RoomGatewayRoutes; "online" false marks one offline, "marketCode" its market
 * model) and "warns" (see StatisticsRoutes, WarnRoutes). A region's list shows its sub-regions
 * (typeNum 1, summed as RegionRoutes sums them) and its own projects (typeNum 2). The fields the
 * project screen posts with a home (PROJECT_FIELDS) are kept on the home by MineRoutes and read
 * back here in the project beans' names. Only the homes the signed-in user owns or is a member of
 * are listed, with the counts of the devices it may see there (MineRoutes.allowed). Uploads are
 * kept in "uploads" {id, name, size, path}; the reply's data is the picture's path.
 */
public final class ProjectRoutes implements RouteGroup {

    /** What the project screen sends besides the home's name, as it names them. */
    static final String[] PROJECT_FIELDS = {"areaId", "province", "city", "area", "homeaddr", "location", "OwnerName",
            "ContactsFirst", "ContactsFirstPhone", "IsElectricBox", "Environment", "construction", "BeforeImgs",
            "CompletedImgs"};

    static void copyProjectFields(JsonObject body, JsonObject home) {
        for (String key : PROJECT_FIELDS) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                home.add(key, body.get(key));
            }
        }
    }

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/area/getbyAreaId/{areaid}", request -> {
            int areaId = request.intParam("areaid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject area : store.findAll("areas", "pid", areaId)) {
                out.add(RegionRoutes.summary(store, area, request));
            }
            for (JsonObject home : MineRoutes.mine(request, store.findAll("homes", "areaId", areaId))) {
                out.add(projectEntry(store, request, home));
            }
            return out;
        });
        router.get("/v4/area/get", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject area : store.findAll("areas", "pid", request.param("pid"))) {
                JsonObject row = new JsonObject();
                row.add("id", area.get("id"));
                row.add("parentId", area.get("pid"));
                row.add("name", area.get("name"));
                out.add(row);
            }
            return out;
        });
        router.post("/v4/area/add", request -> {
            String name = request.field("AreaName");
            if (name == null || name.trim().isEmpty()) {
                return Reply.error(400, "区域名称不能为空");
            }
            String pid = request.field("pid");
            int parent = pid == null || pid.isEmpty() ? 0 : Integer.parseInt(pid);
            if (parent != 0 && store.find("areas", "id", parent) == null) {
                return Reply.error(404, "上级区域不存在");
            }
            JsonObject area = new JsonObject();
            area.addProperty("name", name);
            area.addProperty("pid", parent);
            store.insert("areas", area);
            return Reply.ok(null, "添加成功");
        });
        router.put("/v4/area/update", request -> {
            JsonObject area = store.find("areas", "id", request.field("id"));
            if (area == null) {
                return Reply.error(404, "区域不存在");
            }
            String name = request.field("AreaName");
            if (name == null || name.trim().isEmpty()) {
                return Reply.error(400, "区域名称不能为空");
            }
            area.addProperty("name", name);
            return Reply.ok(null, "修改成功");
        });
        router.delete("/v4/area/delete/{id}", request -> {
            String id = request.param("id");
            if (store.find("areas", "id", id) == null) {
                return Reply.error(404, "区域不存在");
            }
            if (!store.findAll("areas", "pid", id).isEmpty() || !store.findAll("homes", "areaId", id).isEmpty()) {
                return Reply.error(400, "请先删除或移出该区域下的项目或子区域");
            }
            store.delete("areas", "id", id);
            return Reply.ok(null, "删除成功");
        });
        router.get("/v4/area/SearchList/{text}", request -> {
            String text = request.param("text");
            String areaId = request.param("areaId");
            List<Integer> scope = new ArrayList<>();
            if (areaId == null || "0".equals(areaId)) {
                for (JsonObject top : store.findAll("areas", "pid", 0)) {
                    scope.addAll(RegionRoutes.subtree(store, top.get("id").getAsInt()));
                }
            } else {
                scope.addAll(RegionRoutes.subtree(store, Integer.parseInt(areaId)));
            }
            List<JsonObject> out = new ArrayList<>();
            for (int id : scope) {
                JsonObject area = store.find("areas", "id", id);
                if (area != null && !String.valueOf(id).equals(areaId) && area.get("name").getAsString().contains(text)) {
                    out.add(RegionRoutes.summary(store, area, request));
                }
            }
            for (int id : scope) {
                for (JsonObject home : MineRoutes.mine(request, store.findAll("homes", "areaId", id))) {
                    if (text(home, "homename").contains(text)) {
                        out.add(projectEntry(store, request, home));
                    }
                }
            }
            return out;
        });

        router.get("/v3/homes/listby/{areaid}", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject home : MineRoutes.mine(request, store.findAll("homes", "areaId", request.param("areaid")))) {
                out.add(project(home));
            }
            return out;
        });
        router.get("/v4/ProjectManage/getOneProject/{homeId}", request -> {
            JsonObject home = store.find("homes", "id", request.param("homeId"));
            if (home == null) {
                return Reply.error(404, "项目不存在");
            }
            JsonObject data = project(home);
            int areaId = intOf(home, "areaId");
            data.addProperty("areaid", areaId);
            data.addProperty("areaPath", RegionRoutes.path(store, areaId));
            int[] counts = counts(store, request, home);
            JsonObject statistic = new JsonObject();
            statistic.addProperty("devCount", counts[0]);
            statistic.addProperty("devOfflineCount", counts[1]);
            statistic.addProperty("alarmCount", counts[2]);
            statistic.addProperty("warningCount", counts[3]);
            data.add("statistic", statistic);
            return data;
        });
        router.get("/v4/ProjectManage/getProjectAddrs/{areaid}", request -> {
            List<JsonObject> out = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject home : MineRoutes.mine(request, store.findAll("homes", "areaId", request.param("areaid")))) {
                String addr = text(home, "homeaddr");
                if (!addr.isEmpty() && seen.add(addr)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("province", text(home, "province"));
                    row.addProperty("city", text(home, "city"));
                    row.addProperty("area", text(home, "area"));
                    row.addProperty("homeaddr", addr);
                    row.addProperty("location", text(home, "location"));
                    out.add(row);
                }
            }
            return out;
        });

        router.get("/v4/areadevice/getdevices", request -> {
            int typenum = request.param("typenum") == null ? 0 : request.intParam("typenum");
            List<Integer> areas = new ArrayList<>();
            String areaId = request.param("areaid");
            if (areaId == null || "0".equals(areaId)) {
                for (JsonObject top : store.findAll("areas", "pid", 0)) {
                    areas.addAll(RegionRoutes.subtree(store, top.get("id").getAsInt()));
                }
            } else {
                areas.addAll(RegionRoutes.subtree(store, Integer.parseInt(areaId)));
            }
            List<JsonObject> out = new ArrayList<>();
            for (int id : areas) {
                JsonObject area = store.find("areas", "id", id);
                for (JsonObject home : MineRoutes.mine(request, store.findAll("homes", "areaId", id))) {
                    JsonArray devices = new JsonArray();
                    for (JsonObject device : visible(store, request, home)) {
                        if (typenum == 0 || typenum == 1 && pending(store, device, "fault")
                                || typenum == 2 && pending(store, device, "alarm") || typenum == 3 && !online(device)) {
                            JsonObject row = new JsonObject();
                            row.addProperty("devname", text(device, "devName"));
                            row.addProperty("categoryname", text(device, "categoryName"));
                            row.addProperty("marketcode", text(device, "marketCode"));
                            row.addProperty("devno", text(device, "devNo"));
                            devices.add(row);
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("areaName", area == null ? "" : area.get("name").getAsString());
                    row.addProperty("projectName", text(home, "homename"));
                    row.addProperty("projectAddr", text(home, "homeaddr"));
                    row.add("devices", devices);
                    out.add(row);
                }
            }
            return out;
        });

        router.post("/v4/Uploads/uploadimg", request -> {
            String name = "image.jpg";
            int at = request.body().indexOf("filename=\"");
            if (at >= 0) {
                name = request.body().substring(at + 10, request.body().indexOf('"', at + 10));
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("name", name);
            upload.addProperty("size", request.body().length());
            store.insert("uploads", upload);
            String path = "/v4/Uploads/files/" + upload.get("id").getAsInt() + "_" + name;
            upload.addProperty("path", path);
            return Reply.ok(path, "上传成功");
        });
    }

    /** A project as a row of a region's list (RegionAreaList.DataBean, typeNum 2). */
    private static JsonObject projectEntry(Store store, Request request, JsonObject home) {
        int[] counts = counts(store, request, home);
        JsonObject row = new JsonObject();
        row.add("id", home.get("id"));
        row.addProperty("name", text(home, "homename"));
        row.addProperty("typeNum", 2);
        row.addProperty("projectAddr", text(home, "homeaddr"));
        row.addProperty("projectCount", 1);
        row.addProperty("devCount", counts[0]);
        row.addProperty("devOnlineCount", counts[0] - counts[1]);
        row.addProperty("devOfflineCount", counts[1]);
        row.addProperty("faultCount", counts[2]);
        row.addProperty("alarmCount", counts[3]);
        return row;
    }

    /** The devices of a home the signed-in user may see (MineRoutes.allowed). */
    private static List<JsonObject> visible(Store store, Request request, JsonObject home) {
        String homeId = home.get("id").getAsString();
        return MineRoutes.allowed(store, request, homeId, "device", store.findAll("devices", "homeId", homeId));
    }

    /** devices, offline, pending faults, pending alarms of a home, of the devices the signed-in user may see. */
    static int[] counts(Store store, Request request, JsonObject home) {
        int[] c = new int[4];
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject device : visible(store, request, home)) {
            c[0]++;
            if (!online(device)) {
                c[1]++;
            }
            seen.add(text(device, "devNo"));
        }
        for (JsonObject warn : store.findAll("warns", "homeId", home.get("id").getAsString())) {
            if (warn.get("opStatus").getAsInt() == 0 && seen.contains(text(warn, "devno"))) {
                c["fault".equals(warn.get("kind").getAsString()) ? 2 : 3]++;
            }
        }
        return c;
    }

    private static boolean online(JsonObject device) {
        JsonElement online = device.get("online");
        return online == null || online.isJsonNull() || online.getAsBoolean();
    }

    /** Whether the device has a pending warn of that kind. */
    private static boolean pending(Store store, JsonObject device, String kind) {
        for (JsonObject warn : store.findAll("warns", "devno", text(device, "devNo"))) {
            if (kind.equals(text(warn, "kind")) && warn.get("opStatus").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    /** A home in the shape of the project beans (ProjectHomes.DataBean). */
    static JsonObject project(JsonObject home) {
        JsonObject p = new JsonObject();
        p.add("id", home.get("id"));
        p.add("homeId", home.get("id"));
        p.addProperty("homename", text(home, "homename"));
        p.addProperty("homeaddr", text(home, "homeaddr"));
        p.addProperty("province", text(home, "province"));
        p.addProperty("city", text(home, "city"));
        p.addProperty("area", text(home, "area"));
        p.addProperty("location", text(home, "location"));
        p.addProperty("areaId", intOf(home, "areaId"));
        p.addProperty("ownerId", intOf(home, "ownerId"));
        p.addProperty("ownerName", text(home, "OwnerName"));
        p.addProperty("contactsFirst", text(home, "ContactsFirst"));
        p.addProperty("contactsFirstPhone", text(home, "ContactsFirstPhone"));
        p.addProperty("isElectricBox", intOf(home, "IsElectricBox"));
        p.addProperty("environment", text(home, "Environment"));
        p.addProperty("construction", text(home, "construction"));
        p.addProperty("beforeImgs", text(home, "BeforeImgs"));
        p.addProperty("completedImgs", text(home, "CompletedImgs"));
        return p;
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int intOf(JsonObject row, String field) {
        String value = text(row, field);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Page n (1-based; 0 counts as the first) of size rows; all rows without a size. */
    static List<JsonObject> page(List<JsonObject> rows, String index, String size) {
        if (index == null || size == null) {
            return rows;
        }
        int n = Integer.parseInt(size);
        int from = Math.max(0, Integer.parseInt(index) - 1) * n;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n)));
    }
}
