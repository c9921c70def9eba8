/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the energy, alarm and
 * security statistics the data tab, the statistics pages and the security centre show.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Everything here is summed from two tables that the devices fill (through their gateways):
 * "powerlogs" {homeId, devno, devName, roomName, circuitName, category, time, power} with power in
 * 0.01 kW·h, and "warns" {homeId, devno, kind "alarm"|"fault", opStatus 0 pending, 1 processed,
 * 2 cancelled, time}; times are "yyyy-MM-dd HH:mm:ss" in the machine's time zone (ZONE). A home's
 * security evaluation is the latest one SecurityRoutes made (table "evaluations" {homeId, score,
 * scoreConclusion, time}); its sensor groups are SecurityRoutes' (a group's devices are safe while
 * none has a pending warning); a home's "createTime" starts its safeguarded days.
 *
 * A period is a day (24 hours), a week (Monday to Sunday), a month or a year holding the date the
 * app sends ("starttime"/"date", yyyy-MM-dd) with its type ("datetype"/"dtype": day, week, month,
 * year). Power lines give every slot of the period (time: the hour of a day, else the day or month
 * from 1); alarm lines only the slots that had any (day: the slot from 0).
 */
public final class StatisticsRoutes implements RouteGroup {

    /** The zone the stand-in's times are written and read in: the machine's, which the app shows its times in. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router, Store store) {
        // Energy of a home, of a region (with the regions below it) and of one device.
        router.get("/v4/distributionbox/pcpowerqoq", request -> qoq(store, ofHome(request.param("homeId"))));
        router.get("/v4/distributionbox/pcpowerqoqbyarea", request -> qoq(store, ofArea(store, request, request.intParam("areaid"))));
        router.get("/v4/distributionbox/devicepowerqoq", request -> qoq(store, ofDevice(request.param("devno"))));
        router.get("/v4/distributionbox/pcpowerLines", request -> lines(store, ofHome(request.param("homeid")), request));
        router.get("/v4/distributionbox/pcpowerLinesbyarea", request -> lines(store, ofArea(store, request, request.intParam("areaid")), request));
        router.get("/v4/distributionbox/devicepowerline", request -> lines(store, ofDevice(request.param("devno")), request));
        router.get("/v4/distributionbox/pcpowerroomtop", request ->
                top(store, ofHome(request.param("homeid")), request, row -> text(row, "roomName")));
        router.get("/v4/distributionbox/pcpowercircuittop", request ->
                top(store, ofHome(request.param("homeid")), request, row -> text(row, "circuitName")));
        router.get("/v4/distributionbox/homegrouppowerstatistics/{areaid}", request ->
                top(store, ofArea(store, request, request.intParam("areaid")), request, row -> homeName(store, row)));
        router.get("/v4/Statistics/{homeId}/{dateType}/power", request -> usage(store, request));

        // Alarms and faults of a region.
        router.get("/v4/warn/getareawarnstatis", request -> {
            int[] counts = new int[3];
            int all = 0;
            for (JsonObject warn : rows(store, "warns", ofArea(store, request, request.intParam("areaid")))) {
                counts[warn.get("opStatus").getAsInt()]++;
                all++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("AllCount", all);
            data.addProperty("Status", 0);
            data.addProperty("Pending", counts[0]);
            data.addProperty("Processed", counts[1]);
            data.addProperty("Cancelled", counts[2]);
            return data;
        });
        router.get("/v4/warn/WarnStatisLines", request -> {
            Period period = new Period(request.param("date"), request.param("dtype"));
            int[] alarms = new int[period.slots];
            int[] faults = new int[period.slots];
            for (JsonObject warn : rows(store, "warns", ofArea(store, request, request.intParam("areaid")))) {
                int slot = period.slot(time(warn));
                if (slot >= 0) {
                    (isFault(warn) ? faults : alarms)[slot]++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("AlarmList", counted(alarms));
            data.add("FaultList", counted(faults));
            return data;
        });
        router.get("/v4/warn/HomesWarnStatis/{areaid}", request -> {
            Period period = new Period(request.param("date"), request.param("dtype"));
            List<JsonObject> homes = new ArrayList<>();
            for (JsonObject home : MineRoutes.mine(request, RegionRoutes.homesIn(store, request.intParam("areaid")))) {
                int alarms = 0;
                int faults = 0;
                for (JsonObject warn : store.findAll("warns", "homeId", home.get("id").getAsString())) {
                    if (period.slot(time(warn)) >= 0) {
                        if (isFault(warn)) {
                            faults++;
                        } else {
                            alarms++;
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.add("homeid", home.get("id"));
                row.add("homename", home.get("homename"));
                row.addProperty("areapath", RegionRoutes.path(store, home.get("areaId").getAsInt()));
                row.addProperty("alarms", alarms);
                row.addProperty("faults", faults);
                homes.add(row);
            }
            homes.sort((a, b) -> Integer.compare(b.get("alarms").getAsInt() + b.get("faults").getAsInt(),
                    a.get("alarms").getAsInt() + a.get("faults").getAsInt()));
            return homes;
        });

        // The security centre of a home: this month's alarms and faults against last month's.
        router.get("/v4/security/securitystatistics", request -> {
            String homeId = request.param("homeid");
            LocalDate today = LocalDate.now(ZONE);
            Period thisMonth = new Period(today.toString(), "month");
            Period lastMonth = new Period(today.minusMonths(1).toString(), "month");
            JsonObject data = new JsonObject();
            JsonObject home = store.find("homes", "id", homeId);
            String created = home == null ? null : text(home, "createTime");
            data.addProperty("safeguardDays", created == null ? 0
                    : ChronoUnit.DAYS.between(LocalDateTime.parse(created, TIME).toLocalDate(), today));
            List<JsonObject> warns = store.findAll("warns", "homeId", homeId);
            for (String kind : new String[]{"alarm", "fault"}) {
                List<String> now = new ArrayList<>();
                List<String> before = new ArrayList<>();
                for (JsonObject warn : warns) {
                    if (kind.equals(warn.get("kind").getAsString())) {
                        if (thisMonth.slot(time(warn)) >= 0) {
                            now.add(text(warn, "devno"));
                        } else if (lastMonth.slot(time(warn)) >= 0) {
                            before.add(text(warn, "devno"));
                        }
                    }
                }
                long devicesNow = now.stream().distinct().count();
                long devicesBefore = before.stream().distinct().count();
                data.addProperty(kind + "Count", now.size());
                data.addProperty(kind + "Percent", change(now.size(), before.size()));
                data.addProperty(kind + "DeviceCount", devicesNow);
                data.addProperty(kind + "DevicePercent", change(devicesNow, devicesBefore));
            }
            JsonObject evaluation = null;
            for (JsonObject row : store.findAll("evaluations", "homeId", homeId)) {
                evaluation = row;
            }
            data.add("securityEvaluation", evaluation == null ? null : evaluation.deepCopy());
            JsonArray sensors = new JsonArray();
            for (String[] group : SecurityRoutes.SENSORS) {
                boolean safe = true;
                for (JsonObject device : store.findAll("devices", "homeId", homeId)) {
                    if ((text(device, "categoryName") + text(device, "devName")).contains(group[1])) {
                        for (JsonObject warn : store.findAll("warns", "devno", text(device, "devNo"))) {
                            safe &= warn.get("opStatus").getAsInt() != 0;
                        }
                    }
                }
                JsonObject sensor = new JsonObject();
                sensor.addProperty("groupName", group[0]);
                sensor.addProperty("state", safe ? "正常" : "告警");
                sensor.addProperty("safe", safe);
                sensors.add(sensor);
            }
            data.add("sensorState", sensors);
            return data;
        });
    }

    /** Now in the zone the tables keep times in (ZONE). */
    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    /** Today, yesterday, this and last week, this and last month. */
    private static JsonObject qoq(Store store, Predicate<JsonObject> filter) {
        LocalDate today = LocalDate.now(ZONE);
        String[][] periods = {
                {"todayPower", today.toString(), "day"}, {"yesterdayPower", today.minusDays(1).toString(), "day"},
                {"thisWeekPower", today.toString(), "week"}, {"lastWeekPower", today.minusWeeks(1).toString(), "week"},
                {"thisMonthPower", today.toString(), "month"}, {"lastMonthPower", today.minusMonths(1).toString(), "month"}};
        JsonObject data = new JsonObject();
        for (String[] p : periods) {
            Period period = new Period(p[1], p[2]);
            int sum = 0;
            for (JsonObject row : rows(store, "powerlogs", filter)) {
                if (period.slot(time(row)) >= 0) {
                    sum += row.get("power").getAsInt();
                }
            }
            data.addProperty(p[0], sum);
        }
        return data;
    }

    private static JsonObject lines(Store store, Predicate<JsonObject> filter, Request request) {
        Period period = new Period(request.param("starttime"), request.param("datetype"));
        int[] power = new int[period.slots];
        for (JsonObject row : rows(store, "powerlogs", filter)) {
            int slot = period.slot(time(row));
            if (slot >= 0) {
                power[slot] += row.get("power").getAsInt();
            }
        }
        JsonArray now = new JsonArray();
        for (int i = 0; i < power.length; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("time", period.type.equals("day") ? i : i + 1);
            point.addProperty("power", power[i]);
            now.add(point);
        }
        JsonObject data = new JsonObject();
        data.add("nowPower", now);
        return data;
    }

    /** The period's power by the given name (room, circuit, home), largest first. */
    private static List<JsonObject> top(Store store, Predicate<JsonObject> filter, Request request,
                                        java.util.function.Function<JsonObject, String> name) {
        Period period = new Period(request.param("starttime"), request.param("datetype"));
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject row : rows(store, "powerlogs", filter)) {
            if (period.slot(time(row)) >= 0) {
                sums.merge(String.valueOf(name.apply(row)), row.get("power").getAsInt(), Integer::sum);
            }
        }
        List<JsonObject> top = new ArrayList<>();
        sums.forEach((key, sum) -> {
            JsonObject row = new JsonObject();
            row.addProperty("name", key);
            row.addProperty("power", sum);
            top.add(row);
        });
        top.sort((a, b) -> Integer.compare(b.get("power").getAsInt(), a.get("power").getAsInt()));
        return top;
    }

    /**
     * A home's use in kW·h over the day, week or month "condition" periods away from the current
     * one (0 this one, -1 the one before): by slot, by category, by room and the top devices.
     */
    private static JsonObject usage(Store store, Request request) {
        String type = request.param("dateType");
        int condition = request.intParam("condition");
        LocalDate today = LocalDate.now(ZONE);
        LocalDate date = type.equals("day") ? today.plusDays(condition)
                : type.equals("week") ? today.plusWeeks(condition) : today.plusMonths(condition);
        Period period = new Period(date.toString(), type);
        double[] detail = new double[type.equals("day") ? 24 : period.slots];
        Map<String, Double> categories = new LinkedHashMap<>();
        Map<String, Double> rooms = new LinkedHashMap<>();
        Map<String, Double> devices = new LinkedHashMap<>();
        for (JsonObject row : rows(store, "powerlogs", ofHome(request.param("homeId")))) {
            int slot = period.slot(time(row));
            if (slot >= 0) {
                double kwh = row.get("power").getAsInt() / 100.0;
                detail[slot] += kwh;
                categories.merge(String.valueOf(text(row, "category")), kwh, Double::sum);
                rooms.merge(String.valueOf(text(row, "roomName")), kwh, Double::sum);
                devices.merge(String.valueOf(text(row, "devName")), kwh, Double::sum);
            }
        }
        JsonObject data = new JsonObject();
        JsonArray slots = new JsonArray();
        for (double kwh : detail) {
            slots.add(kwh);
        }
        data.add("detail", slots);
        data.add("categoryUsage", named(categories, "category"));
        data.add("roomUsage", named(rooms, "name"));
        data.add("topUsage", named(devices, "name"));
        return data;
    }

    private static JsonArray named(Map<String, Double> values, String key) {
        List<Map.Entry<String, Double>> entries = new ArrayList<>(values.entrySet());
        entries.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Double> entry : entries) {
            JsonObject row = new JsonObject();
            row.addProperty(key, entry.getKey());
            row.addProperty("value", entry.getValue());
            array.add(row);
        }
        return array;
    }

    private static JsonArray counted(int[] slots) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("count", slots[i]);
                row.addProperty("day", i);
                list.add(row);
            }
        }
        return list;
    }

    /** Percent change against the period before; from nothing, the count itself times 100. */
    private static double change(long now, long before) {
        return Math.round((now - before) * 10000.0 / Math.max(before, 1)) / 100.0;
    }

    private static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows(table)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Predicate<JsonObject> ofHome(String homeId) {
        return row -> String.valueOf(homeId).equals(text(row, "homeId"));
    }

    private static Predicate<JsonObject> ofDevice(String devno) {
        return row -> String.valueOf(devno).equals(text(row, "devno"));
    }

    /** Rows of the homes in the region (or below it) that the signed-in user may see (MineRoutes.mine). */
    private static Predicate<JsonObject> ofArea(Store store, Request request, int areaId) {
        List<String> homes = new ArrayList<>();
        for (JsonObject home : MineRoutes.mine(request, RegionRoutes.homesIn(store, areaId))) {
            homes.add(home.get("id").getAsString());
        }
        return row -> homes.contains(text(row, "homeId"));
    }

    private static String homeName(Store store, JsonObject row) {
        JsonObject home = store.find("homes", "id", text(row, "homeId"));
        return home == null ? text(row, "homeId") : text(home, "homename");
    }

    private static boolean isFault(JsonObject warn) {
        return "fault".equals(text(warn, "kind"));
    }

    private static LocalDateTime time(JsonObject row) {
        return LocalDateTime.parse(text(row, "time"), TIME);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** One day, week, month or year, cut into slots (hours, days or months). */
    static final class Period {
        final String type;
        final int slots;
        private final LocalDate first;

        Period(String date, String type) {
            LocalDate day = LocalDate.parse(date);
            this.type = type;
            switch (type) {
                case "week":
                    first = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                    slots = 7;
                    break;
                case "month":
                    first = day.withDayOfMonth(1);
                    slots = day.lengthOfMonth();
                    break;
                case "year":
                    first = day.withDayOfYear(1);
                    slots = 12;
                    break;
                default:
                    first = day;
                    slots = 24;
            }
        }

        /** The slot a time falls in, or -1 outside the period. */
        int slot(LocalDateTime time) {
            LocalDate day = time.toLocalDate();
            switch (type) {
                case "week":
                case "month":
                    long days = ChronoUnit.DAYS.between(first, day);
                    return days >= 0 && days < slots ? (int) days : -1;
                case "year":
                    return day.getYear() == first.getYear() ? day.getMonthValue() - 1 : -1;
                default:
                    return day.equals(first) ? time.getHour() : -1;
            }
        }
    }
}
