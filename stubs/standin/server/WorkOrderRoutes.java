/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): work orders (tickets).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Work orders of the projects: made from selected alarms or from scratch, handed to a worker,
 * handled (report with pictures), reviewed, re-dispatched, cancelled; listed per project, per
 * area (of the homes the signed-in user may see) and for the signed-in worker; the people an
 * order can go to and the installation categories.
 *
 * Tables: "tickets" {id, ticketcode, homeId, ownerId, ticketType, ticketLevelNum, statusNum (0 not
 * dispatched, 1 dispatched, 2 in hand, 3 waiting for review, 4 approved, 5 rejected), IsCancel,
 * isAfresh, recieverType (2 worker, 3 the maintenance company), recieverId, recieverName,
 * recieverPhone, warningIds [ids of "warns"], content, Remarks, position, installLog, the times (seconds) of
 * creation, dispatch, handling, completion and approval}; "handlelogs" {id, pticketId, homeId,
 * handletype, causeAnalysis, diagnosis, presults, RiskReminder, img1, img2, img3, recieverId}.
 * The tabs of the lists ask by tStatus: 0 not dispatched, 1 to handle, 2 in hand, 3 handled, 4
 * reviewed, 5 cancelled, -1 all.
 */
public final class WorkOrderRoutes implements RouteGroup {

    static final String COMPANY = "运维公司";
    static final String WORKER_NAME = "张师傅";
    static final String WORKER_PHONE = "13900000001";
    static final int WORKER_ID = 1001;

    @Override
    public void register(Router router, Store store) {
        router.get("/v4/TicketWorker/getmanages", request -> {
            List<JsonObject> out = new ArrayList<>();
            out.add(person(-1, COMPANY, ""));
            JsonObject me = request.user();
            out.add(person(me.get("id").getAsInt(), me.get("nickname").getAsString(), me.get("phone").getAsString()));
            out.add(person(WORKER_ID, WORKER_NAME, WORKER_PHONE));
            return out;
        });
        router.get("/v4/TicketWorker/Ticket/GetInstallCategoryList", request -> categories());

        router.post("/v4/TicketWorker/Ticket/CreateOrder", request -> {
            JsonObject body = request.json();
            JsonArray ids = body.has("warningIds") ? body.getAsJsonArray("warningIds") : new JsonArray();
            if (ids.size() == 0) {
                return Reply.error(400, "请选择报警");
            }
            JsonObject ticket = newTicket(store, request, body);
            ticket.add("warningIds", ids.deepCopy());
            store.insert("tickets", ticket);
            for (JsonElement id : ids) {
                JsonObject w = store.find("warns", "id", id.getAsString());
                if (w != null) {
                    w.add("taskid", ticket.get("id"));
                }
            }
            return Reply.ok(ticket.get("id"), "生成成功");
        });
        router.post("/v4/TicketWorker/Ticket/CreateTicketOrder", request -> {
            JsonObject body = request.json();
            JsonObject ticket = newTicket(store, request, body);
            ticket.add("warningIds", new JsonArray());
            ticket.addProperty("content", str(body, "Content"));
            ticket.addProperty("Remarks", str(body, "Remarks"));
            ticket.addProperty("position", str(body, "PositionVal"));
            store.insert("tickets", ticket);
            return Reply.ok(ticket.get("id"), "生成成功");
        });

        router.get("/v4/TicketWorker/Ticket/SearcheOrderListByHomeId/{homeid}", request ->
                list(store, store.findAll("tickets", "homeId", request.param("homeid")), request));
        router.get("/v4/TicketWorker/Ticket/SearcheOrderListByAreaId/{areaid}", request -> {
            List<JsonObject> tickets = new ArrayList<>();
            for (JsonObject home : MineRoutes.mine(request, RegionRoutes.homesIn(store, request.intParam("areaid")))) {
                tickets.addAll(store.findAll("tickets", "homeId", home.get("id").getAsString()));
            }
            return list(store, tickets, request);
        });
        router.get("/v4/TicketWorker/Ticket/SearcheOrderAllList/", request ->
                list(store, store.findAll("tickets", "recieverId", request.user().get("id").getAsString()), request));

        router.get("/v4/TicketWorker/Ticket/getOneOrder", request -> {
            JsonObject ticket = store.find("tickets", "id", request.param("ticketid"));
            // An order of a home the signed-in user may see, or one handed to him.
            if (ticket == null || MineRoutes.mine(request, store.findAll("homes", "id", ticket.get("homeId").getAsString())).isEmpty()
                    && !request.user().get("id").getAsString().equals(ticket.get("recieverId").getAsString())) {
                return Reply.error(404, "工单不存在");
            }
            List<JsonObject> warnings = new ArrayList<>();
            for (JsonElement id : ticket.getAsJsonArray("warningIds")) {
                JsonObject w = store.find("warns", "id", id.getAsString());
                if (w != null) {
                    warnings.add(w);
                }
            }
            JsonObject data = new JsonObject();
            data.add("OrderInfo", dto(store, ticket));
            JsonArray logs = new JsonArray();
            WarnRoutes.groups(warnings).forEach(logs::add);
            data.add("logs", logs);
            data.add("warnSUG", new JsonArray());
            JsonArray handleLogs = new JsonArray();
            for (JsonObject log : store.findAll("handlelogs", "pticketId", ticket.get("id").getAsString())) {
                handleLogs.add(log.deepCopy());
            }
            data.add("handleLogs", handleLogs);
            return data;
        });

        router.post("/v4/TicketWorker/Ticket/EditOrder3", request -> {
            JsonObject ticket = store.find("tickets", "id", request.field("ticketid"));
            if (ticket == null) {
                return Reply.error(404, "工单不存在");
            }
            if (ticket.get("IsCancel").getAsInt() == 1) {
                return Reply.error(400, "工单已取消");
            }
            assign(store, request, ticket, request.json());
            return Reply.ok(null, "派发成功");
        });
        router.post("/v4/TicketWorker/Ticket/AgainTicketOrderDistribute", request -> {
            JsonObject ticket = store.find("tickets", "id", request.field("ticketid"));
            if (ticket == null) {
                return Reply.error(404, "工单不存在");
            }
            if (ticket.get("isAfresh").getAsInt() == 1) {
                return Reply.error(400, "已经重新派单");
            }
            ticket.addProperty("isAfresh", 1);
            JsonObject again = newTicket(store, request, request.json());
            again.addProperty("homeId", ticket.get("homeId").getAsInt());
            again.add("warningIds", ticket.getAsJsonArray("warningIds").deepCopy());
            again.add("content", ticket.get("content"));
            again.add("Remarks", ticket.get("Remarks"));
            again.add("position", ticket.get("position"));
            store.insert("tickets", again);
            return Reply.ok(again.get("id"), "派发成功");
        });
        router.put("/v4/TicketWorker/Ticket/CancelTicketOrder", request -> {
            JsonObject ticket = store.find("tickets", "id", request.field("ticketid"));
            if (ticket == null) {
                return Reply.error(404, "工单不存在");
            }
            ticket.addProperty("IsCancel", 1);
            ticket.addProperty("completeTime", now());
            JsonObject log = handleLog(store, ticket);
            log.addProperty("presults", String.valueOf(request.field("Treatment")));
            for (JsonElement id : ticket.getAsJsonArray("warningIds")) {
                JsonObject w = store.find("warns", "id", id.getAsString());
                if (w != null && w.get("opStatus").getAsInt() == 0) {
                    w.addProperty("opStatus", 2);
                }
            }
            return Reply.ok(null, "已取消");
        });
        router.post("/v4/TicketWorker/Ticket/HandleTicketOrder", request -> {
            JsonObject body = request.json();
            JsonObject ticket = store.find("tickets", "id", str(body, "ticketid"));
            if (ticket == null) {
                return Reply.error(404, "工单不存在");
            }
            if (ticket.get("IsCancel").getAsInt() == 1) {
                return Reply.error(400, "工单已取消");
            }
            int step = body.has("SaveOrCompy") ? body.get("SaveOrCompy").getAsInt() : 1;
            if (step <= 3) {
                JsonObject log = handleLog(store, ticket);
                copy(body, log, "causeAnalysis", "causeAnalysis");
                copy(body, log, "diagnosis", "diagnosis");
                copy(body, log, "presults", "presults");
                copy(body, log, "RiskReminder", "RiskReminder");
                copy(body, log, "handletype", "handletype");
                copy(body, log, "CauseAnalysisImages", "img1");
                copy(body, log, "DiagnosisImages", "img2");
                copy(body, log, "ResultsImages", "img3");
                log.addProperty("recieverId", request.user().get("id").getAsInt());
                if (step == 1 && ticket.get("statusNum").getAsInt() <= 1) {
                    ticket.addProperty("statusNum", 2);
                    ticket.addProperty("handleTime", now());
                } else if (step == 2) {
                    ticket.addProperty("statusNum", 3);
                    if (ticket.get("handleTime").getAsLong() == 0) {
                        ticket.addProperty("handleTime", now());
                    }
                    ticket.addProperty("completeTime", now());
                }
            } else {
                if (ticket.get("statusNum").getAsInt() != 3) {
                    return Reply.error(400, "工单未处理完成");
                }
                ticket.addProperty("statusNum", step);
                ticket.addProperty("approvalTime", now());
                ticket.add("Approver", request.user().get("nickname"));
                ticket.add("ApproverID", request.user().get("id"));
                if (step == 4) {
                    for (JsonElement id : ticket.getAsJsonArray("warningIds")) {
                        JsonObject w = store.find("warns", "id", id.getAsString());
                        if (w != null) {
                            w.addProperty("opStatus", 1);
                        }
                    }
                }
            }
            return Reply.ok(null, "数据提交成功");
        });
        router.post("/v4/TicketWorker/Ticket/RevokeTicketOrder/{id}", request -> {
            JsonObject ticket = store.find("tickets", "id", request.param("id"));
            if (ticket == null) {
                return Reply.error(404, "工单不存在");
            }
            if (ticket.get("statusNum").getAsInt() != 3) {
                return Reply.error(400, "工单不在待审核状态");
            }
            ticket.addProperty("statusNum", 2);
            return Reply.ok(null, "已撤销");
        });
    }

    private static JsonObject person(int id, String nickname, String phone) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("nickname", nickname);
        p.addProperty("phone", phone);
        return p;
    }

    private static JsonObject newTicket(Store store, Request request, JsonObject body) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticketcode", "GD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (store.table("tickets").size() + 1));
        ticket.addProperty("homeId", Integer.parseInt(str(body, "homeId")));
        ticket.add("ownerId", request.user().get("id"));
        ticket.addProperty("ticketType", body.has("ticketType") ? body.get("ticketType").getAsInt() : 0);
        ticket.addProperty("ticketLevelNum", body.has("ticketLevel") ? body.get("ticketLevel").getAsInt() : 0);
        ticket.addProperty("statusNum", 0);
        ticket.addProperty("IsCancel", 0);
        ticket.addProperty("isAfresh", 0);
        ticket.addProperty("recieverType", 0);
        ticket.addProperty("recieverId", 0);
        ticket.addProperty("recieverName", "");
        ticket.addProperty("recieverPhone", "");
        ticket.addProperty("content", "");
        ticket.addProperty("Remarks", "");
        ticket.addProperty("position", "");
        ticket.addProperty("createtime", now());
        ticket.addProperty("receivedTime", 0L);
        ticket.addProperty("handleTime", 0L);
        ticket.addProperty("completeTime", 0L);
        ticket.addProperty("approvalTime", 0L);
        ticket.addProperty("Approver", "");
        ticket.addProperty("ApproverID", 0);
        if (body.has("DoUserType")) {
            assign(store, request, ticket, body);
        }
        return ticket;
    }

    /** Hands the order to DoUserType 3 (the company) or to worker WorkerId; it is dispatched. */
    private static void assign(Store store, Request request, JsonObject ticket, JsonObject body) {
        int type = body.get("DoUserType").getAsInt();
        int workerId = body.has("WorkerId") ? body.get("WorkerId").getAsInt() : 0;
        ticket.addProperty("recieverType", type);
        ticket.addProperty("recieverId", type == 3 ? 0 : workerId);
        if (type == 3) {
            ticket.addProperty("recieverName", COMPANY);
            ticket.addProperty("recieverPhone", "");
        } else if (workerId == WORKER_ID) {
            ticket.addProperty("recieverName", WORKER_NAME);
            ticket.addProperty("recieverPhone", WORKER_PHONE);
        } else {
            JsonObject user = store.find("users", "id", workerId);
            ticket.addProperty("recieverName", user == null ? "" : user.get("nickname").getAsString());
            ticket.addProperty("recieverPhone", user == null ? "" : user.get("phone").getAsString());
        }
        ticket.addProperty("statusNum", 1);
        ticket.addProperty("receivedTime", now());
    }

    private static JsonObject handleLog(Store store, JsonObject ticket) {
        List<JsonObject> logs = store.findAll("handlelogs", "pticketId", ticket.get("id").getAsString());
        if (!logs.isEmpty()) {
            return logs.get(0);
        }
        JsonObject log = new JsonObject();
        log.add("pticketId", ticket.get("id"));
        log.add("homeId", ticket.get("homeId"));
        log.add("ticketCode", ticket.get("ticketcode"));
        log.addProperty("handletype", 1);
        for (String f : new String[]{"causeAnalysis", "diagnosis", "presults", "RiskReminder", "img1", "img2", "img3"}) {
            log.addProperty(f, "");
        }
        return store.insert("handlelogs", log);
    }

    /** A page of the orders that fit the query, newest first, as WarnsListNetBean. */
    private static Reply list(Store store, List<JsonObject> tickets, Request request) {
        String status = request.param("tStatus");
        String from = request.param("startDay");
        String to = request.param("stopDay");
        String project = request.param("projectName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : tickets) {
            String day = WarnRoutes.day(t.get("createtime").getAsLong());
            JsonObject home = store.find("homes", "id", t.get("homeId").getAsString());
            String homeName = home == null ? "" : ProjectRoutes.text(home, "homename");
            if (status != null && !status.isEmpty() && !"-1".equals(status) && tab(t) != Integer.parseInt(status)) {
                continue;
            }
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0 || to != null && !to.isEmpty() && day.compareTo(to) > 0) {
                continue;
            }
            if (project != null && !project.isEmpty() && !homeName.contains(project)) {
                continue;
            }
            rows.add(t);
        }
        rows.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        String index = request.param("pageIndex");
        List<JsonObject> page = ProjectRoutes.page(rows, index, request.param("pageSize"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "操作成功");
        reply.addProperty("total", rows.size());
        reply.addProperty("current", index == null ? 0 : Math.max(0, Integer.parseInt(index) - 1));
        JsonArray data = new JsonArray();
        for (JsonObject t : page) {
            data.add(dto(store, t));
        }
        reply.add("data", data);
        return Reply.raw(Reply.GSON.toJson(reply));
    }

    /** The tab an order is listed under. */
    private static int tab(JsonObject t) {
        if (t.get("IsCancel").getAsInt() == 1) {
            return 5;
        }
        int s = t.get("statusNum").getAsInt();
        return s >= 4 ? 4 : s;
    }

    /** An order as the app's WarnsListNetBean.DataDto. */
    static JsonObject dto(Store store, JsonObject t) {
        JsonObject home = store.find("homes", "id", t.get("homeId").getAsString());
        JsonObject d = new JsonObject();
        d.add("Id", t.get("id"));
        d.add("ticketcode", t.get("ticketcode"));
        d.add("homeId", t.get("homeId"));
        d.add("ownerId", t.get("ownerId"));
        d.add("ticketType", t.get("ticketType"));
        d.add("ticketLevelNum", t.get("ticketLevelNum"));
        d.add("statusNum", t.get("statusNum"));
        d.add("IsCancel", t.get("IsCancel"));
        d.add("isAfresh", t.get("isAfresh"));
        d.add("recieverType", t.get("recieverType"));
        d.add("recieverId", t.get("recieverId"));
        d.add("recieverName", t.get("recieverName"));
        d.add("recieverPhone", t.get("recieverPhone"));
        d.add("Remarks", t.get("Remarks"));
        d.add("content", t.get("content"));
        d.add("position", t.get("position"));
        d.add("Approver", t.get("Approver"));
        d.add("ApproverID", t.get("ApproverID"));
        d.addProperty("HomeName", home == null ? "" : ProjectRoutes.text(home, "homename"));
        d.addProperty("HomeAddr", home == null ? "" : ProjectRoutes.text(home, "homeaddr"));
        d.addProperty("AreaNames", home == null ? "" : RegionRoutes.path(store, ProjectRoutes.intOf(home, "areaId")));
        d.addProperty("Province", home == null ? "" : ProjectRoutes.text(home, "province"));
        d.addProperty("City", home == null ? "" : ProjectRoutes.text(home, "city"));
        d.addProperty("Area", home == null ? "" : ProjectRoutes.text(home, "area"));
        d.addProperty("EnvironmentImg", home == null ? "" : ProjectRoutes.text(home, "Environment"));
        d.addProperty("IMGS2", home == null ? "" : ProjectRoutes.text(home, "construction"));
        d.addProperty("warnTypes", warnTypes(store, t));
        putTime(d, "Createtime", "CreatetimeStr", t.get("createtime").getAsLong());
        putTime(d, "receivedTime", "receivedTimeStr", t.get("receivedTime").getAsLong());
        putTime(d, "handleTime", "handleTimeStr", t.get("handleTime").getAsLong());
        putTime(d, "completeTime", "completeTimeStr", t.get("completeTime").getAsLong());
        putTime(d, "ApprovalTime", "ApprovalTimeStr", t.get("approvalTime").getAsLong());
        return d;
    }

    /**
     * The kinds of its alarms with their counts ("过载预警(2)，漏电报警(1)"); for installation and
     * other orders (types 4 and 5) the order's text.
     */
    private static String warnTypes(Store store, JsonObject t) {
        int type = t.get("ticketType").getAsInt();
        if (type == 4) {
            return "设备安装";
        }
        if (type == 5) {
            return ProjectRoutes.text(t, "content");
        }
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement id : t.getAsJsonArray("warningIds")) {
            JsonObject w = store.find("warns", "id", id.getAsString());
            if (w != null) {
                counts.merge(w.get("warnTp").getAsString(), 1, Integer::sum);
            }
        }
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, Integer> e : counts.entrySet()) {
            text.append(text.length() == 0 ? "" : "，").append(e.getKey()).append("(").append(e.getValue()).append(")");
        }
        return text.toString();
    }

    private static void putTime(JsonObject d, String field, String textField, long seconds) {
        if (seconds == 0) {
            d.addProperty(field, "");
            d.addProperty(textField, "");
        } else {
            Date date = new Date(seconds * 1000);
            d.addProperty(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            d.addProperty(textField, new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(date));
        }
    }

    private static JsonArray categories() {
        JsonArray out = new JsonArray();
        out.add(category("智能断路器", category("单相", category("1P断路器"), category("2P断路器")),
                category("三相", category("3P断路器"), category("4P断路器"))));
        out.add(category("智能插座", category("10A插座"), category("16A插座")));
        out.add(category("网关", category("蓝牙网关"), category("WiFi网关")));
        return out;
    }

    private static JsonObject category(String name, JsonObject... childs) {
        JsonObject c = new JsonObject();
        c.addProperty("groupName", name);
        JsonArray array = new JsonArray();
        for (JsonObject child : childs) {
            array.add(child);
        }
        c.add("childs", array);
        return c;
    }

    private static void copy(JsonObject from, JsonObject to, String fromField, String toField) {
        if (from.has(fromField) && !from.get(fromField).isJsonNull()) {
            to.add(toField, from.get(fromField));
        }
    }

    private static String str(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
