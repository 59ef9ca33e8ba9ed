/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file: the health records (recordApi/*, plus the meal records the recipe screens add via
 * menuApi/addDrinkRecord and /menuApi/addOneTimeDrinkRecord).
 * Keeps per uid: blood sugar, blood pressure, weight (+ photo uploads), water, meals ("drink"
 * records = food eaten) and sport records, and custom sports.
 * Computes: lists per day (UTC+8 epoch days, as the app counts them), last 7 days, grouped by day,
 * the HbA1c estimate after every sugar add/delete (ADAG: (mean glucose mmol/L of the last 90
 * days + 2.59) / 1.59), pressure max/mean over 7 days, the newest weight copied into the user,
 * the day's nutrient totals against standards derived from the user's calorie need, and the
 * record-page summary (getLatestDayRecord105) joining all of that for one day.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Model.Cfg;
import standin.Model.CustomSport;
import standin.Model.Meal;
import standin.Model.Pressure;
import standin.Model.Sport;
import standin.Model.Sugar;
import standin.Model.User;
import standin.Model.Water;
import standin.Model.Weight;
import standin.StandInServer.ApiError;
import standin.StandInServer.Req;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.StandInServer.DAY;
import static standin.StandInServer.TZ;
import static standin.StandInServer.a;
import static standin.StandInServer.d;
import static standin.StandInServer.f1;
import static standin.StandInServer.day;
import static standin.StandInServer.i;
import static standin.StandInServer.l;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.objs;
import static standin.StandInServer.page;
import static standin.StandInServer.pick;
import static standin.StandInServer.r1;
import static standin.StandInServer.s;

final class RecordApi {
    private RecordApi() {}

    /** The app's nutrient order (HealthConfig.nutrientConfigs): calory is index 6. */
    static final String[] NRV = {"fat", "protein", "carbohydrate", "fiberDietary", "natrium", "cholesterol", "calory"};
    static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(StandInServer s) {
        // sugar
        s.route("POST recordApi/sugarRecordV106", r -> addSugar(s, r));
        s.route("GET recordApi/delSugarRecordV106", r -> {
            User u = s.user(r.qi("uid"));
            int id = r.qi("id");
            remove(s.st.sugars, x -> x.id == id && x.uid == u.id, "血糖记录");
            return hba1c(s, u);
        });
        s.route("GET recordApi/sugarRecord", r -> byDay(mine(s.st.sugars, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp));
        s.route("GET recordApi/todaySugarRecord", r -> onDay(mine(s.st.sugars, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp"))));
        s.route("GET recordApi/sevenDaySugarRecord", r -> {
            int d = day(r.ql("timeStamp"));
            return map("startTime", d - 6, "endTime", d,
                    "sugarList", window(mine(s.st.sugars, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, d));
        });
        s.route("GET recordApi/sugarLastTimeRecord", r -> mine(s.st.sugars, s.user(r.qi("uid")).id, x -> x.uid).stream()
                .max(Comparator.comparingLong(x -> x.seq)).orElse(null));
        // pressure
        s.route("POST recordApi/pressureRecord", r -> addPressure(s, r));
        s.route("GET recordApi/pressureRecord", r -> byDay(mine(s.st.pressures, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp));
        s.route("GET recordApi/todayPressureRecord", r -> onDay(mine(s.st.pressures, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp"))));
        s.route("GET recordApi/sevenDayPressureRecord", r -> {
            int d = day(r.ql("timeStamp"));
            return map("startTime", d - 6, "endTime", d,
                    "pressureList", window(mine(s.st.pressures, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, d));
        });
        s.route("GET recordApi/getPressureAnalysis", r -> pressureAnalysis(s, r));
        s.route("GET recordApi/delPressureRecord", r -> {
            int uid = s.user(r.qi("uid")).id, id = r.qi("id");
            return remove(s.st.pressures, x -> x.id == id && x.uid == uid, "血压记录");
        });
        // weight
        s.route("POST recordApi/addOrChangeWeightRecord", r -> addWeight(s, r));
        s.route("POST recordApi/delWeightRecord", r -> delWeight(s, r));
        s.route("GET recordApi/getWeightHistory", r -> page(newestFirst(mine(s.st.weights, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp),
                r.qi("pageNum"), 20));
        s.route("GET recordApi/getWeekWeightRecord", r -> {
            long from = r.ql("startTimeStamp"), to = r.ql("endTimeStamp");
            List<Weight> l = mine(s.st.weights, s.user(r.qi("uid")).id, x -> x.uid);
            l.removeIf(x -> x.timeStamp < from || x.timeStamp > to);
            l.sort(Comparator.comparingLong(x -> x.timeStamp));
            return l;
        });
        s.route("POST recordApi/addPicDrink", r -> s.storeFile(r.part("file")));
        // water
        s.route("POST recordApi/addWaterDrinkRecord", r -> addWater(s, r));
        s.route("GET recordApi/getWaterDrinkRecord", r -> onDay(mine(s.st.waters, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp"))));
        s.route("GET recordApi/getWaterDrinkDays", r -> days(mine(s.st.waters, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp));
        s.route("GET recordApi/delWaterDrinkRecord", r -> {
            int uid = s.user(r.qi("uid")).id, id = r.qi("id");
            return remove(s.st.waters, x -> x.id == id && x.uid == uid, "饮水记录");
        });
        // meals
        s.route("GET recordApi/getDrinkRecord", r -> drinkRecord(s, s.user(r.qi("uid")), day(r.ql("timeStamp"))));
        s.route("GET recordApi/delDrinkRecord", r -> {
            int id = r.qi("drinkId");
            return remove(s.st.meals, x -> x.id == id, "饮食记录");
        });
        s.route("POST recordApi/addDrinkRecord", r -> addMeals(s, r));
        s.route("GET recordApi/getPopupDrinkRecord", r -> {
            int uid = s.user(r.qi("uid")).id, mealType = r.qi("mealType");
            List<Meal> l = onDay(mine(s.st.meals, uid, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp")));
            l.removeIf(x -> x.mealType == null || x.mealType != mealType);
            return l;
        });
        s.route("POST menuApi/addDrinkRecord", r -> {
            List<Integer> ids = addRecipeFoods(s, r.obj());
            if (ids.isEmpty()) throw new ApiError("没有要记录的食物");
            return ids.get(0);
        });
        s.route("POST menuApi/addOneTimeDrinkRecord", r -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject body : objs(r.arr())) ids.addAll(addRecipeFoods(s, body));
            return ids;
        });
        // sport
        s.route("GET recordApi/getSportLabels", r -> pick(s.cat.sports, "upSports", "downSports"));
        s.route("GET recordApi/getBySportTypeId", r -> {
            int type = r.qi("sportTypeId");
            return sports(s, s.user(r.qi("uid")).id, x -> s(x, "labelId") != null && i(x, "labelId") == type);
        });
        s.route("GET recordApi/searchSport", r -> {
            String key = r.q("sportName") == null ? "" : r.q("sportName").trim().toLowerCase();
            if (key.isEmpty()) throw new ApiError("请输入运动名称");
            return sports(s, s.user(r.qi("uid")).id, x -> s(x, "sportName").toLowerCase().contains(key));
        });
        s.route("POST recordApi/addSportRecord", r -> addSports(s, r));
        s.route("GET recordApi/getSportRecord", r -> onDay(mine(s.st.sports, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp"))));
        s.route("GET recordApi/getSportsDays", r -> days(mine(s.st.sports, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp));
        s.route("GET recordApi/delSportRecord", r -> {
            int uid = s.user(r.qi("uid")).id, id = r.qi("id");
            return remove(s.st.sports, x -> x.id == id && x.uid == uid, "运动记录");
        });
        s.route("POST recordApi/uploadCustomSport", r -> uploadCustomSport(s, r));
        // record page
        s.route("GET recordApi/getLatestDayRecord105", r -> dayRecord(s, s.user(r.qi("uid")), r.ql("timeStamp")));
    }

    // ------------------------------------------------------------------ generic list helpers

    static <T> List<T> mine(List<T> all, int uid, Function<T, Integer> uidOf) {
        List<T> l = new ArrayList<>();
        for (T x : all) if (uidOf.apply(x) != null && uidOf.apply(x) == uid) l.add(x);
        return l;
    }

    static <T> List<T> onDay(List<T> l, Function<T, Long> ts, int d) {
        return l.stream().filter(x -> day(ts.apply(x)) == d).sorted(Comparator.comparingLong(ts::apply)).collect(Collectors.toList());
    }

    /** The 7 days ending on day d. */
    static <T> List<T> window(List<T> l, Function<T, Long> ts, int d) {
        return l.stream().filter(x -> day(ts.apply(x)) <= d && day(ts.apply(x)) > d - 7)
                .sorted(Comparator.comparingLong(ts::apply)).collect(Collectors.toList());
    }

    static <T> List<T> newestFirst(List<T> l, Function<T, Long> ts) {
        l.sort(Comparator.comparingLong((T x) -> ts.apply(x)).reversed());
        return l;
    }

    /** [{time: epoch day, list: [...]}], newest day first and newest first within a day. */
    static <T> List<Map<String, Object>> byDay(List<T> l, Function<T, Long> ts) {
        TreeMap<Integer, List<T>> days = new TreeMap<>(Comparator.reverseOrder());
        for (T x : newestFirst(l, ts)) days.computeIfAbsent(day(ts.apply(x)), k -> new ArrayList<>()).add(x);
        List<Map<String, Object>> out = new ArrayList<>();
        days.forEach((d, list) -> out.add(map("time", d, "list", list)));
        return out;
    }

    static <T> List<Integer> days(List<T> l, Function<T, Long> ts) {
        TreeSet<Integer> set = new TreeSet<>();
        for (T x : l) set.add(day(ts.apply(x)));
        return new ArrayList<>(set);
    }

    static <T> String remove(List<T> l, Predicate<T> which, String what) {
        if (!l.removeIf(which)) throw new ApiError(what + "不存在");
        return "ok";
    }

    static <T> T find(List<T> l, Predicate<T> which, String what) {
        for (T x : l) if (which.test(x)) return x;
        throw new ApiError(what + "不存在");
    }

    static long ts(Long v) { return v == null || v <= 0 ? System.currentTimeMillis() : v; }

    // ------------------------------------------------------------------ sugar

    static Object addSugar(StandInServer s, Req r) {
        Sugar b = r.bean(Sugar.class);
        if (b.uid == null) throw new ApiError("缺少 uid");
        User u = s.user(b.uid);
        if (b.sugarValue == null || b.sugarValue <= 0 || b.sugarValue > 40) throw new ApiError("血糖值超出范围: " + b.sugarValue);
        if (b.timeSlotId == null) throw new ApiError("请选择测量时间段");
        Cfg slot = null;
        for (Cfg c : s.cat.cfgList("meal_time_name")) if (c.id == b.timeSlotId) slot = c;
        if (slot == null) throw new ApiError("没有这个时间段: " + b.timeSlotId);
        if (b.timeSlot == null || b.timeSlot.isBlank()) b.timeSlot = slot.name;
        b.timeStamp = ts(b.timeStamp);
        if (b.id != null) {
            Sugar old = find(s.st.sugars, x -> x.id.equals(b.id) && x.uid == u.id, "血糖记录");
            s.st.sugars.remove(old);
        } else {
            b.id = s.st.next("sugar");
        }
        b.seq = s.st.next("sugarSeq");
        s.st.sugars.add(b);
        return hba1c(s, u);
    }

    /** ADAG estimate from the mean of the user's readings in the 90 days up to the newest one; 0 without readings. */
    static Float hba1c(StandInServer s, User u) {
        List<Sugar> l = mine(s.st.sugars, u.id, x -> x.uid);
        float est = 0f;
        if (!l.isEmpty()) {
            long newest = l.stream().mapToLong(x -> x.timeStamp).max().getAsLong();
            double mean = l.stream().filter(x -> x.timeStamp > newest - 90 * DAY).mapToDouble(x -> x.sugarValue).average().orElse(0);
            est = f1((mean + 2.59) / 1.59);
        }
        u.hemoglobinInfo.hemoglobinLastest = est;
        return est;
    }

    // ------------------------------------------------------------------ pressure

    static Object addPressure(StandInServer s, Req r) {
        Pressure b = r.bean(Pressure.class);
        if (b.uid == null) throw new ApiError("缺少 uid");
        User u = s.user(b.uid);
        if (b.highPressure == null || b.lowPressure == null || b.highPressure < 40 || b.highPressure > 300
                || b.lowPressure < 20 || b.lowPressure > 200 || b.lowPressure >= b.highPressure) {
            throw new ApiError("血压值无效: " + b.highPressure + "/" + b.lowPressure);
        }
        if (b.heartRate != null && (b.heartRate < 0 || b.heartRate > 250)) throw new ApiError("心率超出范围: " + b.heartRate);
        if (b.heartRate == null) b.heartRate = 0;
        if (b.position == null && b.positionId != null) b.position = cfgName(s, "pressure_seat", b.positionId);
        if (b.sittingPosture == null && b.sittingPostureId != null) b.sittingPosture = cfgName(s, "pressure_posture", b.sittingPostureId);
        b.timeStamp = ts(b.timeStamp);
        if (b.id != null) {
            s.st.pressures.remove(find(s.st.pressures, x -> x.id.equals(b.id) && x.uid == u.id, "血压记录"));
        } else {
            b.id = s.st.next("pressure");
        }
        s.st.pressures.add(b);
        return "ok";
    }

    static String cfgName(StandInServer s, String flag, int id) {
        for (Cfg c : s.cat.cfgList(flag)) if (c.id == id) return c.name;
        return "";
    }

    static Object pressureAnalysis(StandInServer s, Req r) {
        List<Pressure> l = window(mine(s.st.pressures, s.user(r.qi("uid")).id, x -> x.uid), x -> x.timeStamp, day(r.ql("timeStamp")));
        if (l.isEmpty()) return map("maxHighPressure", null, "maxLowPressure", null, "averageHighPressure", null, "averageLowPressure", null);
        return map("maxHighPressure", l.stream().mapToInt(x -> x.highPressure).max().getAsInt(),
                "maxLowPressure", l.stream().mapToInt(x -> x.lowPressure).max().getAsInt(),
                "averageHighPressure", (int) Math.round(l.stream().mapToInt(x -> x.highPressure).average().getAsDouble()),
                "averageLowPressure", (int) Math.round(l.stream().mapToInt(x -> x.lowPressure).average().getAsDouble()));
    }

    // ------------------------------------------------------------------ weight

    static Object addWeight(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        User u = s.user(uid);
        Double w = d(b, "weight");
        if (w == null || w < 20 || w > 300) throw new ApiError("体重超出范围: " + s(b, "weight"));
        Integer id = i(b, "id");
        Weight rec;
        if (id != null) {
            rec = find(s.st.weights, x -> x.id == id && x.uid == uid, "体重记录");
        } else {
            rec = new Weight();
            rec.id = s.st.next("weight");
            rec.uid = uid;
            s.st.weights.add(rec);
        }
        rec.weight = r1(w);
        rec.timeStamp = ts(l(b, "timeStamp"));
        String pic = s(b, "picUrl");
        rec.picUrl = pic == null ? "" : pic;
        rec.dayFlag = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(rec.timeStamp).atOffset(TZ));
        syncWeight(s, u);
        return UserApi.view(s, u);
    }

    /** The user's weight is the newest weigh-in. */
    static void syncWeight(StandInServer s, User u) {
        mine(s.st.weights, u.id, x -> x.uid).stream().max(Comparator.comparingLong(x -> x.timeStamp))
                .ifPresent(x -> u.weight = num(x.weight));
    }

    static Object delWeight(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        User u = s.user(uid);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : a(b, "ids")) ids.add(e.getAsInt());
        if (ids.isEmpty()) throw new ApiError("没有要删除的记录");
        for (int id : ids) find(s.st.weights, x -> x.id == id && x.uid == uid, "体重记录 " + id);
        s.st.weights.removeIf(x -> x.uid == uid && ids.contains(x.id));
        syncWeight(s, u);
        return "ok";
    }

    // ------------------------------------------------------------------ water

    static Object addWater(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        s.user(uid);
        Integer amount = i(b, "drinkAmount");
        if (amount == null || amount <= 0 || amount > 5000) throw new ApiError("饮水量超出范围: " + s(b, "drinkAmount"));
        Integer id = i(b, "id");
        Water w;
        if (id != null) {
            w = find(s.st.waters, x -> x.id == id && x.uid == uid, "饮水记录");
        } else {
            w = new Water();
            w.id = s.st.next("water");
            w.uid = uid;
            s.st.waters.add(w);
        }
        w.nameEn = s(b, "nameEn");
        w.name = s(b, "name");
        if (w.name == null) {
            for (JsonObject t : objs(a(s.cat.config, "drinkingTypes"))) if (s(t, "nameEn").equals(w.nameEn)) w.name = s(t, "name");
        }
        w.picUrl = s(b, "picUrl");
        w.drinkAmount = amount;
        w.timeStamp = ts(l(b, "timeStamp"));
        return "ok";
    }

    // ------------------------------------------------------------------ meals

    static Integer nutrient(Meal m, String nameEn) {
        switch (nameEn) {
            case "fat": return m.fat;
            case "protein": return m.protein;
            case "carbohydrate": return m.carbohydrate;
            case "fiberDietary": return m.fiberDietary;
            case "natrium": return m.natrium;
            case "cholesterol": return m.cholesterol;
            default: return m.calory;
        }
    }

    /** Standard daily amounts from the user's calorie need (25% fat, 15% protein, 60% carbohydrate). */
    static int standard(User u, String nameEn) {
        Integer k = UserApi.kcal(u);
        int kcal = k == null ? 2000 : k;
        switch (nameEn) {
            case "fat": return (int) Math.round(kcal * 0.25 / 9);
            case "protein": return (int) Math.round(kcal * 0.15 / 4);
            case "carbohydrate": return (int) Math.round(kcal * 0.60 / 4);
            case "fiberDietary": return 25;
            case "natrium": return 2000;
            case "cholesterol": return 300;
            default: return kcal;
        }
    }

    static List<Map<String, Object>> nrvList(StandInServer s, User u, List<Meal> meals) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String nameEn : NRV) {
            JsonObject def = null;
            for (JsonObject n : s.cat.nutrients) if (s(n, "nameEn").equals(nameEn)) def = n;
            float sum = 0;
            for (Meal m : meals) {
                Integer v = nutrient(m, nameEn);
                if (v != null) sum += v;
            }
            out.add(map("name", def == null ? nameEn : s(def, "name"), "nameEn", nameEn, "standardvalue", standard(u, nameEn),
                    "unit", def == null ? "" : s(def, "unit"), "sum", sum, "unitName", def == null ? "" : s(def, "unitName")));
        }
        return out;
    }

    static Object drinkRecord(StandInServer s, User u, int d) {
        List<Meal> day = onDay(mine(s.st.meals, u.id, x -> x.uid), x -> x.timeStamp, d);
        TreeMap<Integer, List<Meal>> byType = new TreeMap<>();
        for (Meal m : day) byType.computeIfAbsent(m.mealType == null ? 3 : m.mealType, k -> new ArrayList<>()).add(m);
        List<Map<String, Object>> groups = new ArrayList<>();
        byType.forEach((type, list) -> groups.add(map("uid", u.id, "mealType", type, "drinkList", list)));
        return map("drinkList", groups, "nrvList", nrvList(s, u, day));
    }

    static Integer intOf(JsonObject o, String k) { return i(o, k); }

    /** AddDrinkRecordRequest {uid, mealType, drinkRecords: [AddDrinkRecordBody]}: insert, or update those with an id. */
    static Object addMeals(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid"), mealType = i(b, "mealType");
        if (uid == null) throw new ApiError("缺少 uid");
        s.user(uid);
        for (JsonObject rec : objs(a(b, "drinkRecords"))) {
            Meal m = StandInServer.GSON.fromJson(rec, Meal.class);
            if (m.id != null) s.st.meals.remove(find(s.st.meals, x -> x.id.equals(m.id) && x.uid.equals(uid), "饮食记录"));
            else m.id = s.st.next("meal");
            m.uid = uid;
            if (mealType != null) m.mealType = mealType;
            m.timeStamp = ts(m.timeStamp);
            s.st.meals.add(m);
        }
        return "ok";
    }

    /** AddRecipeRequestBody {uid, mealType, menuId, timeStamp, drinkRecords: [AddRecipeRecordRequestBody]} -> new ids in order. */
    static List<Integer> addRecipeFoods(StandInServer s, JsonObject b) {
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        s.user(uid);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject rec : objs(a(b, "drinkRecords"))) {
            Meal m = new Meal();
            m.id = s.st.next("meal");
            m.uid = uid;
            m.mealType = i(b, "mealType") == null ? 3 : i(b, "mealType");
            m.menuId = i(b, "menuId");
            m.timeStamp = ts(l(b, "timeStamp"));
            m.foodid = s(rec, "foodid");
            m.name = s(rec, "name");
            Double w = d(rec, "weight");
            m.weight = w == null ? null : w.floatValue();
            Integer ft = i(rec, "foodType");
            m.foodType = ft == null ? 0 : ft;
            m.calory = intOf(rec, "calory");
            m.fat = intOf(rec, "fat");
            m.protein = intOf(rec, "protein");
            m.carbohydrate = intOf(rec, "carbohydrate");
            m.fiberDietary = intOf(rec, "fiberDietary");
            m.natrium = intOf(rec, "natrium");
            m.cholesterol = intOf(rec, "cholesterol");
            s.st.meals.add(m);
            ids.add(m.id);
        }
        return ids;
    }

    // ------------------------------------------------------------------ sport

    /** Catalogue sports plus the user's custom ones, as SportDetail, filtered. */
    static List<JsonObject> sports(StandInServer s, int uid, Predicate<JsonObject> keep) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject x : s.cat.list(s.cat.sports, "sports")) all.add(pick(x, "id", "sportName", "labelId", "calory", "unitCalory", "unit"));
        for (CustomSport c : mine(s.st.customSports, uid, x -> x.uid)) {
            all.add(StandInServer.GSON.toJsonTree(map("id", c.id, "sportName", c.sportName, "labelId", c.labelId,
                    "calory", c.unitCalory, "unitCalory", c.unitCalory, "unit", c.unit)).getAsJsonObject());
        }
        all.removeIf(keep.negate());
        return all;
    }

    static Object addSports(StandInServer s, Req r) {
        List<JsonObject> list = objs(r.arr());
        for (JsonObject b : list) {
            Integer uid = i(b, "uid");
            if (uid == null) throw new ApiError("缺少 uid");
            s.user(uid);
            Integer minutes = i(b, "sportTime");
            if (minutes == null || minutes <= 0 || minutes > 24 * 60) throw new ApiError("运动时长无效: " + s(b, "sportTime"));
        }
        for (JsonObject b : list) {
            int uid = i(b, "uid");
            Integer id = i(b, "id");
            Sport sp;
            if (id != null) {
                sp = find(s.st.sports, x -> x.id == id && x.uid == uid, "运动记录");
            } else {
                sp = new Sport();
                sp.id = s.st.next("sport");
                sp.uid = uid;
                s.st.sports.add(sp);
            }
            Integer sportId = i(b, "sportId");
            sp.sportId = sportId == null ? 0 : sportId;
            sp.sportName = s(b, "sportName");
            sp.sportTime = i(b, "sportTime");
            sp.labelId = i(b, "labelId");
            sp.unitCalory = i(b, "unitCalory");
            sp.unit = s(b, "unit");
            Integer cal = i(b, "calory");
            sp.calory = cal != null && cal > 0 ? cal : sp.unitCalory == null ? 0 : Math.round(sp.unitCalory * sp.sportTime / 60f);
            sp.timeStamp = ts(l(b, "timeStamp"));
        }
        return "ok";
    }

    static Object uploadCustomSport(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        s.user(uid);
        String name = s(b, "sportName");
        Integer cal = i(b, "unitCalory");
        if (name == null || name.isBlank()) throw new ApiError("请输入运动名称");
        if (cal == null || cal <= 0 || cal > 3000) throw new ApiError("热量无效: " + s(b, "unitCalory"));
        Integer id = i(b, "id");
        CustomSport c;
        if (id != null) {
            c = find(s.st.customSports, x -> x.id == id && x.uid == uid, "自定义运动");
        } else {
            c = new CustomSport();
            c.id = 10_000 + s.st.next("customSport");      // kept apart from catalogue sport ids
            c.uid = uid;
            s.st.customSports.add(c);
        }
        Integer label = i(b, "labelId");
        c.labelId = label == null ? 22 : label;
        c.sportName = name.trim();
        c.unitCalory = cal;
        c.unit = s(b, "unit") == null ? "千卡/60分钟" : s(b, "unit");
        return "ok";
    }

    // ------------------------------------------------------------------ record page

    static Object dayRecord(StandInServer s, User u, long timeStamp) {
        int d = day(timeStamp);
        long endOfDay = (d + 1) * DAY - 8 * 3_600_000L;
        List<Sugar> sugars = onDay(mine(s.st.sugars, u.id, x -> x.uid), x -> x.timeStamp, d);
        List<Meal> meals = onDay(mine(s.st.meals, u.id, x -> x.uid), x -> x.timeStamp, d);
        List<Water> waters = onDay(mine(s.st.waters, u.id, x -> x.uid), x -> x.timeStamp, d);
        List<Sport> sports = onDay(mine(s.st.sports, u.id, x -> x.uid), x -> x.timeStamp, d);
        Weight weight = mine(s.st.weights, u.id, x -> x.uid).stream().filter(x -> x.timeStamp < endOfDay)
                .max(Comparator.comparingLong(x -> x.timeStamp)).orElse(null);
        TreeSet<Integer> mealTypes = new TreeSet<>();
        for (Meal m : meals) mealTypes.add(m.mealType == null ? 3 : m.mealType);
        int drunk = waters.stream().mapToInt(x -> x.drinkAmount).sum();
        int target = u.drinkAmountTarget == null ? 1800 : u.drinkAmountTarget;

        // sugar plan of that weekday: slots planned vs slots with an in-range reading
        int weekday = Instant.ofEpochMilli(timeStamp).atOffset(TZ).getDayOfWeek().getValue() - 1;
        List<Integer> planned = new ArrayList<>();
        for (JsonObject w : objs(a(UserApi.monitors(s, u.id), "weekList"))) {
            if (WEEKDAYS[weekday].equals(s(w, "weekday"))) {
                for (JsonElement e : a(w, "idList")) if (!e.isJsonNull() && e.getAsInt() != 0) planned.add(e.getAsInt());
            }
        }
        int reached = 0;
        for (int slot : planned) {
            Cfg range = UserApi.rangeForSlot(s, u.id, slot);
            boolean ok = sugars.stream().anyMatch(x -> x.timeSlotId != null && x.timeSlotId == slot
                    && range != null && x.sugarValue >= range.startPoint && x.sugarValue <= range.endPoint);
            if (ok) reached++;
        }
        return map("pressureInfos", onDay(mine(s.st.pressures, u.id, x -> x.uid), x -> x.timeStamp, d),
                "sugarInfos", sugars,
                "nrvList", nrvList(s, u, meals),
                "mealTypes", new ArrayList<>(mealTypes),
                "weight", weight == null ? null : weight.weight,
                "weightTime", weight == null ? null : weight.timeStamp,
                "needDrinkWaterAmount", target - drunk,
                "drinkWaterTime", waters.isEmpty() ? null : waters.get(waters.size() - 1).timeStamp,
                "useCalory", sports.stream().mapToInt(x -> x.calory).sum(),
                "sportTime", sports.isEmpty() ? null : sports.get(sports.size() - 1).timeStamp,
                "sportTotalTime", sports.stream().mapToInt(x -> x.sportTime).sum(),
                "sugarReachNum", reached,
                "sugarTargetNum", planned.size());
    }
}
