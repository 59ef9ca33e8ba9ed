/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file: accounts and profile (userApi/*), the start-up config loads (fig/*, the food basic
 * settings), per-user sugar target ranges and sugar-monitor plans, device reports, feedback and
 * avatar uploads, and the billing service (payApi/*).
 * Keeps: users found or created by openId at login; every profile change; ranges/monitor plans;
 * orders {mhtOrderNo, uid, goodsId, paid}. Computes: age from birthday (yyyy-MM), BMI from
 * height/weight, the standard daily calorie need (Mifflin-St Jeor BMR x activity factor of the
 * labour intensity), VIP expiry, the user score from the stored records.
 * Orders are never paid by the server itself: only StandInServer.markOrderPaid (a test's call,
 * standing in for the payment provider's callback) marks one paid and makes its user VIP.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Model.Cfg;
import standin.Model.Order;
import standin.Model.User;
import standin.StandInServer.ApiError;
import standin.StandInServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static standin.StandInServer.DAY;
import static standin.StandInServer.TZ;
import static standin.StandInServer.a;
import static standin.StandInServer.d;
import static standin.StandInServer.f1;
import static standin.StandInServer.day;
import static standin.StandInServer.i;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.o;
import static standin.StandInServer.pick;
import static standin.StandInServer.r1;
import static standin.StandInServer.s;

final class UserApi {
    private UserApi() {}

    static void register(StandInServer s) {
        s.route("POST userApi/login", r -> login(s, r));
        s.route("GET userApi/getUser", r -> getUser(s, r));
        s.route("GET userApi/changeBasicInfo", r -> changeBasicInfo(s, r));
        s.route("GET userApi/changeRecordPointIndex", r -> changeRecordPointIndex(s, r));
        s.route("GET userApi/changeDrinkTarget", r -> changeDrinkTarget(s, r));
        s.route("POST userApi/changeUserRecord", r -> changeUserRecord(s, r));
        s.route("GET userApi/getUserScore", r -> getUserScore(s, r));
        s.route("GET userApi/cancellation", r -> cancellation(s, r));
        s.route("POST userApi/feedback", r -> feedback(s, r));
        s.route("POST userApi/changeHeadPic", r -> changeHeadPic(s, r));
        s.route("GET userApi/getSugarMonitor", r -> monitors(s, s.user(r.qi("uid")).id));
        s.route("POST reportData/activeApp", r -> activeApp(s, r));
        // start-up config
        s.route("GET fig/getAds", r -> a(s.cat.config, "ads"));
        s.route("GET fig/picBasicInfo", r -> a(s.cat.config, "picBasicInfo"));
        s.route("GET fig/getTagRules", r -> o(s.cat.config, "tagRules"));
        s.route("GET foodApi/getNutrientRange", r -> a(s.cat.config, "nutrientRanges"));
        s.route("GET foodApi/getNutrientOrders", r -> nutrientOrders(s));
        s.route("POST foodApi/getFoodBasicSetting", r -> map("nutrientRanges", a(s.cat.config, "nutrientRanges"),
                "nutrientOrders", nutrientOrders(s), "drinkingTypes", a(s.cat.config, "drinkingTypes")));
        s.route("POST fig/threeHighBasicInfo", r -> threeHigh(s, r));
        s.route("POST fig/changeMealRangeV106", r -> changeMealRangeV106(s, r));
        s.route("GET fig/recoverInitMealRange", r -> recoverInitMealRange(s, r));
        // billing
        s.route("GET payApi/getProducts", r -> products(s));
        s.route("GET payApi/makeOrder", r -> cashierUrl(s, newOrder(s, r)));
        s.route("GET payApi/makeOrderNew", r -> {
            Order o = newOrder(s, r);
            return map("url", cashierUrl(s, o), "mhtOrderNo", o.mhtOrderNo);
        });
        s.route("GET payApi/getOrderDetail", r -> orderDetail(order(s, r.q("mhtOrderNo"))));
    }

    // ------------------------------------------------------------------ users

    /** Refreshes the derived fields and returns the user as the app's store.User. */
    static User view(StandInServer s, User u) {
        u.age = age(u.birthday);
        Double h = parse(u.height), w = parse(u.weight);
        u.bmi = h != null && w != null && h > 0 ? r1(w / ((h / 100) * (h / 100))) : 0.0;
        Integer kcal = kcal(u);
        u.standardCalory = kcal == null ? "" : String.valueOf(kcal);
        if (u.isVip && u.vipEndMs > 0 && System.currentTimeMillis() > u.vipEndMs) u.isVip = false;
        List<Model.FucItem> points = new ArrayList<>();
        StringBuilder idx = new StringBuilder();
        for (String part : (u.upRecordPointIndex + "," + u.downRecordPointIndex).split(",")) {
            String[] kv = part.split(":");
            if (kv.length == 2 && kv[1].trim().equals("0")) {
                points.add(new Model.FucItem(Integer.parseInt(kv[0].trim())));
                idx.append(idx.length() == 0 ? "" : ",").append(kv[0].trim());
            }
        }
        u.recordPointList = points;
        u.recordPointIndex = idx.toString();
        u.basicInfo = map("nickName", u.nickName, "gender", u.gender, "birthday", u.birthday, "height", u.height,
                "weight", u.weight, "pressureFlag", u.pressureFlag, "sugarFlag", u.sugarFlag, "fatFlag", u.fatFlag,
                "labourIntensity", u.labourIntensity);
        return u;
    }

    static Double parse(String v) {
        if (v == null || v.isBlank()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whole years since a "yyyy-MM" (or yyyy-MM-dd) birthday, 0 when unknown. */
    static int age(String birthday) {
        if (birthday == null || birthday.isBlank()) return 0;
        String[] p = birthday.trim().split("[-/.]");
        try {
            int y = Integer.parseInt(p[0]), m = p.length > 1 ? Integer.parseInt(p[1]) : 1;
            LocalDate now = LocalDate.now(TZ);
            int age = now.getYear() - y - (now.getMonthValue() < m ? 1 : 0);
            return Math.max(0, age);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Daily calorie need: Mifflin-St Jeor BMR x activity factor of labourIntensity (0..4, -1 = unset). */
    static Integer kcal(User u) {
        Double h = parse(u.height), w = parse(u.weight);
        if (h == null || w == null || h <= 0 || w <= 0) return null;
        int age = u.age != null && u.age > 0 ? u.age : 30;
        double sex = u.gender == null ? -78 : u.gender == 0 ? 5 : u.gender == 1 ? -161 : -78;
        double bmr = 10 * w + 6.25 * h - 5 * age + sex;
        double[] pal = {1.2, 1.375, 1.55, 1.725, 1.9};
        int li = u.labourIntensity == null ? 0 : Math.max(0, Math.min(4, u.labourIntensity));
        return (int) Math.round(bmr * pal[li]);
    }

    static Object login(StandInServer s, Req r) {
        JsonObject b = r.obj();
        String openId = s(b, "openId");
        if (openId == null || openId.isBlank()) throw new ApiError("登录缺少 openId");
        User u = null;
        for (User x : s.st.users.values()) if (openId.equals(x.openId)) u = x;
        String nick = s(b, "nickName"), head = s(b, "headPic");
        if (u == null) {
            u = new User();
            u.id = s.st.next("user");
            u.openId = openId;
            u.uniqueCode = String.valueOf(20_000_000 + u.id);
            Integer g = i(b, "gender");
            if (g != null && g >= 0 && g <= 2) u.gender = g;
            String bd = s(b, "birthday");
            if (bd != null && !bd.isBlank()) u.birthday = bd.trim();
            Integer h = i(b, "height"), w = i(b, "weight");
            if (h != null && h > 0) u.height = String.valueOf(h);
            if (w != null && w > 0) u.weight = String.valueOf(w);
            s.st.users.put(u.id, u);
        }
        if (nick != null && !nick.isBlank() && (u.nickName == null || u.nickName.isBlank())) u.nickName = nick;
        if (u.nickName == null || u.nickName.isBlank()) u.nickName = "用户" + u.uniqueCode;
        if (head != null && !head.isBlank() && (u.headPic == null || u.headPic.isBlank())) u.headPic = head;
        if (u.headPic == null) u.headPic = "";
        Integer lt = i(b, "loginType");
        u.loginType = lt == null ? 0 : lt;
        u.modelInfo = o(b, "modelInfo");
        return view(s, u);
    }

    static Object getUser(StandInServer s, Req r) {
        String code = r.q("uniqueCode");
        for (User u : s.st.users.values()) if (u.uniqueCode.equals(code)) return view(s, u);
        throw new ApiError("用户不存在: " + code);
    }

    /** Applies whichever basic fields get() has a value for (query params or UserBasicInfoReq keys). */
    static void applyBasic(User u, Function<String, String> get) {
        String v;
        if ((v = get.apply("nickName")) != null) {
            if (v.isBlank()) throw new ApiError("昵称不能为空");
            u.nickName = v.trim();
        }
        if ((v = get.apply("gender")) != null && !v.isBlank()) {
            Double g = parse(v);
            if (g == null || g < 0 || g > 2) throw new ApiError("性别取值应为 0/1/2: " + v);
            u.gender = g.intValue();
        }
        if ((v = get.apply("birthday")) != null) {
            if (!v.isBlank() && !v.trim().matches("\\d{4}([-/.]\\d{1,2}){0,2}")) throw new ApiError("生日格式应为 yyyy-MM: " + v);
            u.birthday = v.trim();
        }
        if ((v = get.apply("height")) != null) u.height = measure(v, 50, 250, "身高");
        if ((v = get.apply("weight")) != null) u.weight = measure(v, 20, 300, "体重");
        if ((v = get.apply("pressureFlag")) != null) u.pressureFlag = v;
        if ((v = get.apply("sugarFlag")) != null) u.sugarFlag = v;
        if ((v = get.apply("fatFlag")) != null) u.fatFlag = v;
        if ((v = get.apply("labourIntensity")) != null && !v.isBlank()) {
            Double li = parse(v);
            if (li == null) throw new ApiError("劳动强度应为数字: " + v);
            u.labourIntensity = li.intValue();
        }
    }

    private static String measure(String v, double min, double max, String what) {
        if (v.isBlank() || v.trim().equals("0") || v.trim().equals("0.0")) return "";
        Double x = parse(v);
        if (x == null || x < min || x > max) throw new ApiError(what + "超出范围: " + v);
        return num(x);
    }

    static Object changeBasicInfo(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        applyBasic(u, r::q);
        return view(s, u);
    }

    static Object changeRecordPointIndex(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        String up = r.q("upRecordPointIndex"), down = r.q("downRecordPointIndex");
        for (String x : new String[]{up, down}) {
            if (x == null || !x.matches("-?\\d+:[01](,-?\\d+:[01])*")) throw new ApiError("卡片顺序格式应为 id:0|1,...: " + x);
        }
        u.upRecordPointIndex = up;
        u.downRecordPointIndex = down;
        return "ok";
    }

    static Object changeDrinkTarget(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        int ml = r.qi("drinkAmountTarget");
        if (ml <= 0 || ml > 10000) throw new ApiError("饮水目标超出范围: " + ml);
        u.drinkAmountTarget = ml;
        return "ok";
    }

    static Object changeUserRecord(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        User u = s.user(uid);
        JsonObject basic = o(b, "basicInfo");
        if (basic != null) applyBasic(u, k -> s(basic, k));
        JsonObject sugar = o(b, "sugarInfo");
        if (sugar != null) applyRanges(s, u, sugar);
        JsonObject weight = o(b, "weightInfo");
        if (weight != null) {
            Double before = d(weight, "beforeWeight"), target = d(weight, "targetWeight");
            if (before != null) u.weight = measure(String.valueOf(before), 20, 300, "体重");
            if (target != null) u.hemoglobinInfo.weightTarget = f1(target);
        }
        JsonObject mon = o(b, "sugarMonitors");
        if (mon != null) {
            JsonObject cur = monitors(s, uid);
            if (mon.has("weekList") && mon.get("weekList").isJsonArray()) cur.add("weekList", mon.get("weekList").deepCopy());
            if (mon.has("timeList") && mon.get("timeList").isJsonArray()) cur.add("timeList", mon.get("timeList").deepCopy());
        }
        return map("userInfo", view(s, u), "cfgBasicInfos", ranges(s, uid));
    }

    static Object getUserScore(StandInServer s, Req r) {
        int uid = s.user(r.qi("uid")).id;
        Model.State st = s.st;
        int records = (int) (st.sugars.stream().filter(x -> x.uid == uid).count()
                + st.pressures.stream().filter(x -> x.uid == uid).count()
                + st.weights.stream().filter(x -> x.uid == uid).count()
                + st.waters.stream().filter(x -> x.uid == uid).count()
                + st.meals.stream().filter(x -> x.uid == uid).count()
                + st.sports.stream().filter(x -> x.uid == uid).count());
        Set<Integer> planDays = new HashSet<>();
        for (Model.Meal m : st.meals) {
            if (m.uid == uid && m.menuId != null && m.menuId > 0 && m.timeStamp != null) planDays.add(day(m.timeStamp));
        }
        return map("score", records * 2 + planDays.size() * 10, "planNum", planDays.size(), "recordNum", records);
    }

    static Object cancellation(StandInServer s, Req r) {
        String openId = r.q("openId");
        User found = null;
        for (User u : s.st.users.values()) if (u.openId.equals(openId)) found = u;
        if (found == null) throw new ApiError("账号不存在: " + openId);
        s.st.removeUser(found.id);
        return "ok";
    }

    static Object feedback(StandInServer s, Req r) {
        String uidText = r.partText("uid");
        User u = s.user(uidText == null ? -1 : (int) Double.parseDouble(uidText));
        String comments = r.partText("comments");
        if (comments == null || comments.isBlank()) throw new ApiError("反馈内容不能为空");
        List<String> urls = new ArrayList<>();
        for (StandInServer.Part p : r.parts("files")) if (p.data.length > 0) urls.add(s.storeFile(p));
        s.st.feedback.add(map("id", s.st.next("feedback"), "uid", u.id, "comments", comments,
                "contactNum", r.partText("contactNum"), "files", urls, "time", System.currentTimeMillis()));
        return "ok";
    }

    static Object changeHeadPic(StandInServer s, Req r) {
        String uidText = r.partText("uid");
        User u = s.user(uidText == null ? -1 : (int) Double.parseDouble(uidText));
        u.headPic = s.storeFile(r.part("file"));
        return u.headPic;
    }

    static Object activeApp(StandInServer s, Req r) {
        JsonObject b = r.obj();
        s.st.devices.add(b);
        String dev = "";
        for (String k : new String[]{"oaid", "androidId", "imei"}) {
            String v = s(b, k);
            if (dev.isEmpty() && v != null && !v.isBlank()) dev = v;
        }
        return map("adChannel", "", "adAccountId", "", "adGroupId", "", "adPlanId", "", "adCreativeId", "", "adDeviceId", dev);
    }

    // ------------------------------------------------------------------ config, ranges, monitor plan

    static JsonArray nutrientOrders(StandInServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject order : StandInServer.objs(s.cat.nutrientOrders())) {
            JsonArray list = new JsonArray();
            for (JsonElement e : a(order, "nutritionList")) {
                String nameEn = e.isJsonObject() ? s(e.getAsJsonObject(), "nameEn") : e.getAsString();
                for (JsonObject def : s.cat.nutrients) {
                    if (def.get("nameEn").getAsString().equals(nameEn)) {
                        list.add(pick(def, "detailName", "unitName", "unit", "nameEn", "name"));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("typeId", order.get("typeId"));
            o.add("nutritionList", list);
            out.add(o);
        }
        return out;
    }

    /** The user's own per-slot sugar ranges, seeded from the catalogue's "meal_range". */
    static List<Cfg> ranges(StandInServer s, int uid) {
        return s.st.mealRanges.computeIfAbsent(uid, k -> {
            List<Cfg> l = new ArrayList<>();
            for (Cfg c : s.cat.cfgList("meal_range")) l.add(c.copy(uid));
            return l;
        });
    }

    /** The range a sugar reading of this time slot is judged by: meal_time_name slot -> handleId -> meal_range. */
    static Cfg rangeForSlot(StandInServer s, int uid, Integer slotId) {
        if (slotId == null) return null;
        for (Cfg slot : s.cat.cfgList("meal_time_name")) {
            if (slot.id == slotId && slot.handleId != null) {
                for (Cfg r : ranges(s, uid)) if (r.id == slot.handleId) return r;
            }
        }
        return null;
    }

    static void applyRanges(StandInServer s, User u, JsonObject req) {
        for (JsonObject info : StandInServer.objs(a(req, "infos"))) {
            Integer id = i(info, "id");
            Double start = d(info, "startPoint"), end = d(info, "endPoint");
            Cfg target = null;
            for (Cfg c : ranges(s, u.id)) if (id != null && c.id == id) target = c;
            if (target == null) throw new ApiError("没有这个血糖范围: " + id);
            if (start == null || end == null || start < 0 || end <= start) throw new ApiError("血糖范围无效: " + start + " - " + end);
            target.startPoint = f1(start);
            target.endPoint = f1(end);
        }
        Double before = d(req, "hemoglobinBefore"), target = d(req, "hemoglobinTarget");
        if (before != null) u.hemoglobinInfo.hemoglobinBefore = f1(before);
        if (target != null) u.hemoglobinInfo.hemoglobinTarget = f1(target);
        u.hemoglobinInfo.initFlag = 1;
    }

    static Object threeHigh(StandInServer s, Req r) {
        Integer uid = r.qiOpt("uid");
        boolean known = uid != null && s.st.users.containsKey(uid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Model.CfgGroup g : s.cat.threeHigh) {
            List<Cfg> list = new ArrayList<>();
            if (g.flag.equals("meal_range") && known) list.addAll(ranges(s, uid));
            else for (Cfg c : g.cfgList) list.add(c.copy(known ? uid : null));
            out.add(map("flag", g.flag, "cfgList", list));
        }
        return out;
    }

    static Object changeMealRangeV106(StandInServer s, Req r) {
        JsonObject b = r.obj();
        Integer uid = i(b, "uid");
        if (uid == null) throw new ApiError("缺少 uid");
        applyRanges(s, s.user(uid), b);
        return ranges(s, uid);
    }

    static Object recoverInitMealRange(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        s.st.mealRanges.remove(u.id);
        u.hemoglobinInfo.hemoglobinTarget = 6.5f;
        return ranges(s, u.id);
    }

    /** uid's sugar-monitoring plan; defaults: the catalogue week plan, reminder at the end of each timed slot. */
    static JsonObject monitors(StandInServer s, int uid) {
        return s.st.sugarMonitors.computeIfAbsent(uid, k -> {
            JsonObject m = new JsonObject();
            m.add("weekList", a(s.cat.config, "sugarMonitorWeek").deepCopy());
            JsonArray times = new JsonArray();
            for (Cfg c : s.cat.cfgList("meal_time_name")) {
                if (c.startPoint < 0 || c.endPoint < 0) continue;
                JsonObject t = new JsonObject();
                t.addProperty("cfgId", c.id);
                int h = (int) c.endPoint, min = Math.round((c.endPoint - h) * 60);
                t.addProperty("timeSlot", String.format("%02d:%02d", h, min));
                times.add(t);
            }
            m.add("timeList", times);
            return m;
        });
    }

    // ------------------------------------------------------------------ billing

    static List<JsonObject> products(StandInServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.cat.products) out.add(pick(p, "id", "productName", "price", "prePrice", "copywriting", "discountFlag"));
        return out;
    }

    static Order newOrder(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        String openId = r.q("openId");
        if (openId == null || !openId.equals(u.openId)) throw new ApiError("openId 与用户不符");
        JsonObject p = s.cat.product(r.q("goodsId"));
        if (p == null) throw new ApiError("商品不存在: " + r.q("goodsId"));
        Order o = new Order();
        o.createTime = System.currentTimeMillis();
        o.mhtOrderNo = "SI" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(o.createTime).atOffset(TZ))
                + String.format("%04d", s.st.next("order"));
        o.uid = u.id;
        o.openId = openId;
        o.goodsId = s(p, "id");
        o.productName = s(p, "productName");
        o.price = d(p, "price");
        Integer days = i(p, "days");
        o.days = days == null ? 30 : days;
        s.st.orders.put(o.mhtOrderNo, o);
        return o;
    }

    static String cashierUrl(StandInServer s, Order o) {
        return s.baseUrl() + "pay/cashier?mhtOrderNo=" + o.mhtOrderNo;
    }

    static Order order(StandInServer s, String no) {
        Order o = no == null ? null : s.st.orders.get(no);
        if (o == null) throw new ApiError("订单不存在: " + no);
        return o;
    }

    static Object orderDetail(Order o) {
        return map("payType", o.payType, "productId", o.goodsId, "productName", o.productName, "price", o.price,
                "mhtOrderNo", o.mhtOrderNo, "paid", o.paid);
    }

    static void markPaid(StandInServer s, String no) {
        Order o = s.st.orders.get(no);
        if (o == null) throw new IllegalArgumentException("no such order: " + no);
        if (o.paid) return;
        o.paid = true;
        o.payType = 0;
        o.paidTime = System.currentTimeMillis();
        User u = s.st.users.get(o.uid);
        if (u == null) return;                       // account cancelled since; the order stays paid
        long from = Math.max(o.paidTime, u.vipEndMs);
        u.vipEndMs = from + o.days * DAY;
        u.isVip = true;
        u.vipEndTime = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(u.vipEndMs).atOffset(TZ));
    }

    static String cashierPage(StandInServer s, String no) {
        Order o = no == null ? null : s.st.orders.get(no);
        if (o == null) return null;
        String state = o.paid ? "已支付 (paid)" : "未支付 (unpaid)";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h1>收银台 (stand-in)</h1><p>订单号: " + o.mhtOrderNo + "</p><p>商品: " + esc(o.productName)
                + "</p><p>金额: ¥" + o.price + "</p><p id=\"state\">状态: " + state + "</p>"
                + (o.paid ? "" : "<p>This stand-in takes no payment; the order stays unpaid until the payment provider confirms it.</p>")
                + "</body></html>";
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
