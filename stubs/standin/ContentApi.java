/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file: the catalogue side - foods (foodApi/*), dishes and meal plans (menuApi/*), discover
 * content (discoverApi/*) and the article pages their htmlUrls point at (/pages/<kind>/<id>).
 * Keeps: the user's active plan (planId, planStartTime, planFlag = "<uid>-<menuId>" on the user),
 * plan feedback rows. Computes: food search (case-insensitive substring, paged), each food's
 * nutrition list with NRV% from the nutrient definitions, its lights/warnings and the
 * per-condition suitability the ranking sorts by; the plan day = days since planStartTime (UTC+8),
 * each plan food's nutrients from the food table and its weight, macro percentages, and the
 * drinkId of plan foods already eaten that day (joined with the meal records); drug/guide/test
 * paging and self-test scores from the submitted answers; the foods in an uploaded dish photo
 * (thirdPartyApi/dish, matched by colour against the food pictures this server paints).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Model.Meal;
import standin.Model.User;
import standin.StandInServer.ApiError;
import standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import static standin.StandInServer.a;
import static standin.StandInServer.d;
import static standin.StandInServer.day;
import static standin.StandInServer.i;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.o;
import static standin.StandInServer.objs;
import static standin.StandInServer.page;
import static standin.StandInServer.pick;
import static standin.StandInServer.s;

/**
 * Holds only static members: register maps each "METHOD path" route to a lambda, and the helpers
 * below build the JSON or maps it returns from the catalogue in s.cat and the mutable users and
 * records reached through s.user and s.st. Bad input is reported by throwing ApiError with a
 * message.
 */
final class ContentApi {
    private ContentApi() {}

    /**
     * The subset of a menu row copied into menu lists (menuRows) and into a self-test result's
     * menuInfo.
     */
    static final String[] MENU_FIELDS = {"menuName", "id", "menuFlag", "vipFlag", "menuPic", "menuDetailPic", "menuIntroduction", "tagName"};
    /**
     * Each row is one part of the day: main meal name, snack name, exercise name. mealSummary
     * pairs column 0 with column 1, and progressPlanFood sorts a group into list1, list2 or list3
     * by the row whose names contain it.
     */
    static final String[][] MEAL_GROUPS = {{"早餐", "早点", "晨间运动"}, {"午餐", "午点", "午间运动"}, {"晚餐", "晚点", "晚间运动"}};

    static void register(StandInServer s) {
        // food
        s.route("GET foodApi/searchFood", r -> searchFood(s, r));
        // A missing foodId becomes the text "null" through String.valueOf, so it finds no ordinary
        // row. A row matches on either its foodid or its id compared as text.
        s.route("GET foodApi/searchFoodDetail", r -> {
            String id = r.q("foodId");
            for (JsonObject f : s.cat.foods) if (String.valueOf(id).equals(s(f, "foodid")) || String.valueOf(id).equals(s(f, "id"))) return food(s, f);
            throw new ApiError("食物不存在: " + id);
        });
        s.route("POST thirdPartyApi/dish", r -> dish(s, r));
        s.route("GET foodApi/getFoodRanking", r -> ranking(s, r.qi("highType"), r.qi("eatType")));
        s.route("GET foodApi/getCommonFoodList", r -> commonFoods(s, r));
        // Picks one question uniformly at random. An empty catalogue list is an error, not a null
        // answer.
        s.route("GET foodApi/getOneRandomDailyQuestion", r -> {
            List<JsonObject> qs = s.cat.list(s.cat.discover, "dailyQuestions");
            if (qs.isEmpty()) throw new ApiError("暂无题目");
            return qs.get(ThreadLocalRandom.current().nextInt(qs.size()));
        });
        // Each rumour gets an htmlUrl under pages/rumor/<id>, which articlePage serves.
        s.route("GET foodApi/getFoodRumors", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "rumors")) {
                JsonObject o = pick(x, "id", "rumorContent", "title", "simpleContent", "coverPic", "createTime");
                o.addProperty("htmlUrl", s.baseUrl() + "pages/rumor/" + s(x, "id"));
                out.add(o);
            }
            return out;
        });
        // dishes
        s.route("GET menuApi/getCookbooks", r -> map("labelInfos", a(s.cat.cookbooks, "labelInfos"), "cookbookInfos", a(s.cat.cookbooks, "cookbookInfos")));
        // Keeps only dishes whose typeId equals the requested one, then pages the rest with the
        // client's pageNum and pageSize.
        s.route("GET menuApi/getCookbooksByType", r -> {
            int type = r.qi("typeId");
            List<JsonObject> l = s.cat.list(s.cat.cookbooks, "cookbookInfos");
            l.removeIf(x -> i(x, "typeId") != type);
            return page(l, r.qi("pageNum"), r.qi("pageSize"));
        });
        s.route("GET menuApi/getCookbooksDetail", r -> {
            JsonObject x = s.cat.byId(s.cat.list(s.cat.cookbooks, "cookbookInfos"), r.qi("id"));
            if (x == null) throw new ApiError("菜品不存在: " + r.q("id"));
            return x;
        });
        // meal plans
        s.route("GET menuApi/getFirstPageMenus", r -> menuRows(s, x -> x.has("firstPage") && x.get("firstPage").getAsBoolean()));
        // typeId is optional: without it the predicate keeps every menu. With it, only menus whose
        // labelId equals it are kept.
        s.route("GET menuApi/getMenus", r -> {
            Integer type = r.qiOpt("typeId");
            return map("labelList", a(s.cat.menus, "labels"), "menuList", menuRows(s, x -> type == null || type.equals(i(x, "labelId"))));
        });
        s.route("GET menuApi/getMenuById", r -> menuById(s, menu(s, r.qi("menuId"))));
        s.route("GET menuApi/getMenuByTime", r -> menuByTime(s, r));
        s.route("GET menuApi/getSingleDayMenu", r -> singleDayMenu(s, s.user(r.qi("uid"))));
        s.route("GET menuApi/getTodayPlanFood", r -> todayPlanFood(s, r));
        s.route("GET menuApi/getProgressPlanFoodV106", r -> progressPlanFood(s, s.user(r.qi("uid")), r.ql("timeStamp")));
        s.route("GET menuApi/startPlan", r -> startPlan(s, s.user(r.qi("uid")), menu(s, r.qi("menuId")), r.ql("timeStamp")));
        // Only the plan now running may be changed. startPlan then overwrites planStartTime with
        // the new timestamp, so the new menu counts its days from that date.
        s.route("GET menuApi/changePlan", r -> {
            User u = s.user(r.qi("uid"));
            int old = r.qi("oldMenuId");
            if (!u.isStartPlan || u.planId == null || u.planId != old) throw new ApiError("当前进行中的方案不是 " + old);
            return startPlan(s, u, menu(s, r.qi("menuId")), r.ql("timeStamp"));
        });
        // Clearing all four plan fields makes planDay fall back to day 1 and singleDayMenu fall
        // back to the first menu with menuFlag 1.
        s.route("GET menuApi/endPlan", r -> {
            User u = s.user(r.qi("uid"));
            int id = r.qi("menuId");
            if (!u.isStartPlan || u.planId == null || u.planId != id) throw new ApiError("方案 " + id + " 未在进行中");
            u.isStartPlan = false;
            u.planId = null;
            u.planFlag = null;
            u.planStartTime = null;
            return "ok";
        });
        // uid and menuId are looked up only so that unknown ids fail; a missing one is looked up
        // as -1. satisfaction and advice are stored as sent, with an id from s.st.next and the
        // current time.
        s.route("POST menuApi/menuFeedback", r -> {
            JsonObject b = r.obj();
            Integer uid = i(b, "uid"), menuId = i(b, "menuId");
            s.user(uid == null ? -1 : uid);
            menu(s, menuId == null ? -1 : menuId);
            s.st.menuFeedback.add(map("id", s.st.next("menuFeedback"), "uid", uid, "menuId", menuId,
                    "satisfaction", s(b, "satisfaction"), "advice", s(b, "advice"), "time", System.currentTimeMillis()));
            return "ok";
        });
        // discover
        s.route("GET discoverApi/discoverHtml", r -> {
            List<JsonObject> stories = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "experiences")) stories.add(withHtml(s, pick(x, "id", "picUrl"), "experience", x));
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "guideLabels")) labels.add(pick(x, "id", "labelName", "icon", "picUrl"));
            return map("labelInfos", labels, "experienceList", stories);
        });
        s.route("GET discoverApi/getGuideByType", r -> {
            int type = r.qi("typeId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "guides")) {
                if (i(x, "typeId") == type) l.add(withHtml(s, pick(x, "id", "typeId", "title", "subtitle", "tag", "picUrl"), "guide", x));
            }
            return page(l, r.qi("pageNum"), r.qi("pageSize"));
        });
        // Case-insensitive substring match on the drug name. A missing or blank drugName is
        // rejected before any paging.
        s.route("GET discoverApi/searchDrug", r -> {
            String key = r.q("drugName") == null ? "" : r.q("drugName").trim().toLowerCase();
            if (key.isEmpty()) throw new ApiError("请输入药品名称");
            return page(drugs(s, x -> s(x, "name").toLowerCase().contains(key)), r.qi("pageNum"), r.qi("pageSize"));
        });
        // The drug categories always come back whole. Only drugInfos is filtered by the optional
        // typeId and paged.
        s.route("GET discoverApi/getDrugAndType", r -> {
            Integer type = r.qiOpt("typeId");
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "drugCategories")) labels.add(pick(x, "id", "labelName", "picUrl", "introduction"));
            return map("labelInfos", labels,
                    "drugInfos", page(drugs(s, x -> type == null || type.equals(i(x, "typeId"))), r.qi("pageNum"), r.qi("pageSize")));
        });
        s.route("GET discoverApi/getSelfTest", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.cat.list(s.cat.discover, "selfTests")) l.add(pick(x, "title", "subtitle", "picUrl", "id"));
            return page(l, r.qi("pageNum"), r.qi("pageSize"));
        });
        // Each question is flattened with its test's id. selectIndex starts as an empty list for
        // the client to fill with choices.
        s.route("GET discoverApi/getSelfTestDetail", r -> {
            JsonObject t = selfTest(s, r.qi("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject q : objs(a(t, "questions"))) {
                out.add(map("title", s(q, "title"), "question", s(q, "question"), "chooseFlag", i(q, "chooseFlag"),
                        "style", i(q, "style"), "selftestId", i(t, "id"), "id", i(q, "id"), "selectIndex", new ArrayList<>()));
            }
            return out;
        });
        s.route("POST discoverApi/uploadSelfTestResult", r -> selfTestResult(s, r.obj()));
    }

    // ------------------------------------------------------------------ foods

    /** A nutrient of a catalogue food per 100 g (energy, macros, gi/gl/purine on the row, the rest under "nutrients"). */
    static double nv(JsonObject f, String nameEn) {
        // A field on the row itself wins over the same name under "nutrients". A value absent from
        // both, or null, counts as 0.
        Double v = f.has(nameEn) ? d(f, nameEn) : d(o(f, "nutrients"), nameEn);
        return v == null ? 0 : v;
    }

    /** The catalogue row as the app's FoodBean, with everything derivable computed. */
    static JsonObject food(StandInServer s, JsonObject f) {
        // protein, fat, carbohydrate, gi, gl and purine are copied as stored. calory goes through
        // nv, so a food without it gets 0.
        JsonObject out = pick(f, "id", "foodid", "name", "category", "boheid", "protein", "fat", "carbohydrate", "gi", "gl", "purine");
        out.addProperty("calory", num(nv(f, "calory")));
        out.addProperty("foodPic", s.baseUrl() + "img/food/" + s(f, "foodid") + ".png");
        out.addProperty("foodStatus", 1);
        double gi = nv(f, "gi"), carb = nv(f, "carbohydrate"), na = nv(f, "natrium"), fat = nv(f, "fat"),
                chol = nv(f, "cholesterol"), prot = nv(f, "protein"), fiber = nv(f, "fiberDietary"),
                purine = nv(f, "purine"), cal = nv(f, "calory");
        // A gi of 0 is taken as unknown, and sugar suitability then rests on carbohydrate instead.
        // For example, gi 0 with carbohydrate 8 passes, while gi 60 fails whatever the
        // carbohydrate. Fat needs both fat under 10 and cholesterol under 200.
        boolean sugarOk = gi == 0 ? carb < 10 : gi < 55, pressureOk = na < 150, fatOk = fat < 10 && chol < 200;
        out.addProperty("sugarDone", sugarOk ? 1 : 0);
        out.addProperty("pressureDone", pressureOk ? 1 : 0);
        out.addProperty("fatDone", fatOk ? 1 : 0);
        List<String> good = new ArrayList<>(), bad = new ArrayList<>(), scenes = new ArrayList<>();
        if (gi > 0 && gi < 55) good.add("低GI");
        if (na < 120) good.add("低钠");
        if (fat < 3) good.add("低脂");
        if (prot >= 15) good.add("高蛋白");
        if (fiber >= 3) good.add("高膳食纤维");
        if (gi >= 70) bad.add("高GI");
        if (na >= 800) bad.add("高钠");
        if (fat >= 20) bad.add("高脂肪");
        if (chol >= 200) bad.add("高胆固醇");
        if (purine >= 150) bad.add("高嘌呤");
        if (cal >= 400) bad.add("高热量");
        if (!sugarOk) scenes.add("高血糖人群慎食");
        if (!pressureOk) scenes.add("高血压人群慎食");
        if (!fatOk) scenes.add("高血脂人群慎食");
        // The light is 1 with no warning and no caution scene, 2 with one warning or only scenes,
        // and 3 with two or more warnings. For example, fat 25 and cholesterol 250 give two
        // warnings, so the light is 3.
        out.addProperty("healthlight", bad.isEmpty() ? (scenes.isEmpty() ? 1 : 2) : bad.size() >= 2 ? 3 : 2);
        // lights and nutrientslight carry the same text, as do warnings and nutrientswarnings.
        out.addProperty("lights", String.join("、", good));
        out.addProperty("warnings", String.join("、", bad));
        out.addProperty("nutrientslight", String.join("、", good));
        out.addProperty("nutrientswarnings", String.join("、", bad));
        out.addProperty("warningscenes", String.join("；", scenes));
        JsonArray list = new JsonArray();
        // One entry per nutrient definition, in catalogue order, so every food lists the same
        // nutrients, with 0 where it has no value.
        for (JsonObject def : s.cat.nutrients) {
            String nameEn = s(def, "nameEn");
            double v = nv(f, nameEn);
            Double base = d(def, "nrvBase");
            // NRV% is rounded to a whole number. For example, 12 against an nrvBase of 60 gives
            // 20%. A missing or zero base gives 0% instead of dividing. judgeFlag marks 30% or
            // more.
            int pct = base == null || base == 0 ? 0 : (int) Math.round(v * 100 / base);
            JsonObject n = pick(def, "detailName", "unitName", "unit", "nameEn", "name");
            n.addProperty("detailValue", num(v));
            n.addProperty("nrv", pct + "%");
            n.addProperty("judgeFlag", pct >= 30 ? 1 : 0);
            list.add(n);
        }
        out.add("nutritionList", list);
        return out;
    }

    /**
     * The name or the alias may contain the key. The page size is fixed at 20, whatever the
     * request sends.
     */
    static Object searchFood(StandInServer s, Req r) {
        String key = r.q("foodName") == null ? "" : r.q("foodName").trim().toLowerCase();
        if (key.isEmpty()) throw new ApiError("请输入食物名称");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject f : s.cat.foods) {
            String alias = s(f, "alias") == null ? "" : s(f, "alias");
            if (s(f, "name").toLowerCase().contains(key) || alias.toLowerCase().contains(key)) hits.add(food(s, f));
        }
        return page(hits, r.qi("pageNum"), 20);
    }

    /**
     * Dish recognition (an outside service in the real app): the photo is cut into a 4x4 grid and
     * each cell's mean colour is matched to the nearest food picture colour (the colour this server
     * paints /img/food/<foodid>.png in); the foods that fill at least two cells, most cells first.
     */
    static Object dish(StandInServer s, Req r) throws java.io.IOException {
        // uid comes from a multipart text field, so it is parsed here. A non-number becomes an
        // ApiError rather than a NumberFormatException.
        String uid = r.partText("uid");
        try {
            s.user(uid == null ? -1 : Integer.parseInt(uid));
        } catch (NumberFormatException e) {
            throw new ApiError("参数 uid 不是数字: " + uid);
        }
        StandInServer.Part file = r.part("file");
        if (file == null || file.data == null || file.data.length == 0) throw new ApiError("没有上传图片");
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file.data));
        if (img == null) throw new ApiError("图片无法读取");
        Map<JsonObject, Integer> cells = new LinkedHashMap<>();
        int w = img.getWidth(), h = img.getHeight();
        for (int gy = 0; gy < 4; gy++) {
            for (int gx = 0; gx < 4; gx++) {
                long rs = 0, gs = 0, bs = 0, n = 0;
                // Cell bounds use integer division, so cells can differ by a pixel. A width of 10
                // gives columns 0-1, 2-4, 5-6 and 7-9. An image under 4 pixels in one dimension
                // leaves some cells empty, and those are skipped by the n == 0 check.
                for (int y = gy * h / 4; y < (gy + 1) * h / 4; y++) {
                    for (int x = gx * w / 4; x < (gx + 1) * w / 4; x++) {
                        int rgb = img.getRGB(x, y);
                        rs += (rgb >> 16) & 0xff;
                        gs += (rgb >> 8) & 0xff;
                        bs += rgb & 0xff;
                        n++;
                    }
                }
                if (n == 0) continue;
                JsonObject best = null;
                // A squared distance of 1728 equals 24 in every channel. Only a strictly closer
                // food picture counts, and on a tie the earlier catalogue food stays.
                double bestD = 3 * 24 * 24;                     // farther than this is no food
                for (JsonObject f : s.cat.foods) {
                    java.awt.Color c = StandInServer.placeholderColor("img/food/" + s(f, "foodid") + ".png");
                    double dr = rs / (double) n - c.getRed(), dg = gs / (double) n - c.getGreen(), db = bs / (double) n - c.getBlue();
                    double dist = dr * dr + dg * dg + db * db;
                    if (dist < bestD) {
                        bestD = dist;
                        best = f;
                    }
                }
                // The map is insertion-ordered, so foods are kept in the order their first cell
                // was scanned, row by row.
                if (best != null) cells.merge(best, 1, Integer::sum);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        // Foods need two or more cells. List.sort is stable, so foods with equal cell counts stay
        // in scan order.
        for (Map.Entry<JsonObject, Integer> e : cells.entrySet()) if (e.getValue() >= 2) found.add(e.getKey());
        found.sort(Comparator.comparingInt(f -> -cells.get(f)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : found) out.add(food(s, f));
        return out;
    }

    /** highType 0 pressure / 1 sugar / 2 fat; eatType 0 recommended, 1 careful; ranked by the deciding nutrient. */
    static Object ranking(StandInServer s, int highType, int eatType) {
        // Anything outside highType 0-2 or eatType 0-1 is rejected before the catalogue is
        // scanned.
        if (highType < 0 || highType > 2 || eatType < 0 || eatType > 1) throw new ApiError("排行类型无效");
        String flag = highType == 0 ? "pressureDone" : highType == 1 ? "sugarDone" : "fatDone";
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : s.cat.foods) {
            JsonObject out = food(s, f);
            // Recommended (eatType 0) keeps foods whose flag is 1; careful (eatType 1) keeps those
            // whose flag is 0.
            if (out.get(flag).getAsInt() == (eatType == 0 ? 1 : 0)) {
                out.addProperty("eatType", String.valueOf(eatType));
                out.addProperty("highType", String.valueOf(highType));
                // The fat ranking adds cholesterol over 50 to fat. For example, fat 5 and
                // cholesterol 100 rank as 7.
                out.addProperty("rankValue", highType == 0 ? nv(f, "natrium") : highType == 1 ? nv(f, "gi") : nv(f, "fat") + nv(f, "cholesterol") / 50);
                l.add(out);
            }
        }
        Comparator<JsonObject> by = Comparator.comparingDouble(x -> x.get("rankValue").getAsDouble());
        // Recommended foods come lowest value first; careful foods come highest first.
        l.sort(eatType == 0 ? by : by.reversed());
        // rankValue is used only for sorting and is removed before the list is returned.
        l.forEach(x -> x.remove("rankValue"));
        return l;
    }

    /**
     * Categories are numbered from 1 in the order they first appear in the catalogue, and typeId
     * picks one by that number. An unknown typeId gives an empty, paged foodList with the full
     * labelList.
     */
    static Object commonFoods(StandInServer s, Req r) {
        List<String> cats = new ArrayList<>();
        for (JsonObject f : s.cat.foods) if (!cats.contains(s(f, "category"))) cats.add(s(f, "category"));
        List<Map<String, Object>> labels = new ArrayList<>();
        for (int k = 0; k < cats.size(); k++) labels.add(map("id", k + 1, "labelName", cats.get(k)));
        int type = r.qi("typeId");
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject f : s.cat.foods) if (cats.indexOf(s(f, "category")) + 1 == type) foods.add(food(s, f));
        return map("labelList", labels, "foodList", page(foods, r.qi("pageNum"), 20));
    }

    // ------------------------------------------------------------------ meal plans

    static JsonObject menu(StandInServer s, int id) {
        JsonObject m = s.cat.menu(id);
        if (m == null) throw new ApiError("食谱不存在: " + id);
        return m;
    }

    static List<JsonObject> menuRows(StandInServer s, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.cat.list(s.cat.menus, "menus")) if (keep.test(m)) out.add(pick(m, MENU_FIELDS));
        return out;
    }

    /**
     * An explicit dayCount wins. Otherwise the plan lasts as many days as it lists templates.
     */
    static int dayCount(JsonObject m) {
        Integer n = i(m, "dayCount");
        return n != null ? n : a(m, "days").size();
    }

    /** The meals of plan day n (1-based); the plan's day templates repeat over its dayCount. */
    static List<JsonObject> meals(StandInServer s, JsonObject m, int n) {
        // n must be 1 or more. Templates cycle: with 3 of them, day 5 uses index (5-1)%3 = 1, the
        // second.
        JsonArray days = a(m, "days");
        String tpl = days.get((n - 1) % days.size()).getAsString();
        return objs(a(o(s.cat.menus, "dayTemplates"), tpl));
    }

    /**
     * Snacks, exercise and any other name all map to 3, so meal records of type 3 can match items
     * in any non-main group.
     */
    static int mealType(String mealName) {
        switch (mealName) {
            case "早餐": return 0;
            case "午餐": return 1;
            case "晚餐": return 2;
            default: return 3;
        }
    }

    /** One plan food as RecipeMenuDayFoodChild: catalogue foods get nutrients scaled by weight; sport/tea items are text. */
    static Map<String, Object> child(StandInServer s, JsonObject item) {
        // An item without a foodid is a text entry: its weight text is passed through, and it has
        // no nutrients and no foodid key. Later steps skip it through that missing key.
        String foodid = s(item, "foodid");
        if (foodid == null) return map("foodName", s(item, "foodName"), "foodWeight", s(item, "foodWeight"), "notice", s(item, "notice"));
        JsonObject f = s.cat.food(foodid);
        if (f == null) throw new IllegalStateException("plan refers to unknown food " + foodid);
        // Nutrients scale from per-100 g by weight/100. For example, 150 g of a food with calory
        // 200 gives 300. Each value goes through num, whose text dayDetail parses back.
        double w = d(item, "weight"), k = w / 100;
        Map<String, Object> c = map("foodName", s(f, "name"), "foodWeight", num(w) + "克", "weight", num(w),
                "notice", s(item, "notice"), "foodid", foodid);
        for (String n : new String[]{"fiberDietary", "natrium", "cholesterol", "calory", "protein", "fat", "carbohydrate"}) {
            c.put(n, num(nv(f, n) * k));
        }
        return c;
    }

    /** Plan day n as RecipeMenuDayFood groups; drinkId set on foods this user already recorded on calendar day d. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> dayFoods(StandInServer s, JsonObject m, int n, boolean withSport, User u, Integer d) {
        // Only this user's records on calendar day d that were logged against this same menu can
        // mark plan foods as eaten.
        List<Meal> eaten = new ArrayList<>();
        if (u != null && d != null) {
            for (Meal x : s.st.meals) {
                if (x.uid == u.id && x.timeStamp != null && day(x.timeStamp) == d && x.menuId != null && x.menuId.equals(i(m, "id"))) eaten.add(x);
            }
        }
        // used lets each meal record mark at most one plan food. The same food twice in one meal
        // needs two records to mark both.
        Set<Integer> used = new HashSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject meal : meals(s, m, n)) {
            String name = s(meal, "mealName");
            // Exercise groups, whose names contain 运动 as in MEAL_GROUPS' third column, are dropped
            // unless withSport is set.
            if (!withSport && name.contains("运动")) continue;
            List<Map<String, Object>> children = new ArrayList<>();
            for (JsonObject item : objs(a(meal, "foods"))) {
                Map<String, Object> c = child(s, item);
                if (c.get("foodid") != null) {
                    for (Meal x : eaten) {
                        if (!used.contains(x.id) && c.get("foodid").equals(x.foodid) && x.mealType != null && x.mealType == mealType(name)) {
                            used.add(x.id);
                            c.put("drinkId", x.id);
                            break;
                        }
                    }
                }
                children.add(c);
            }
            out.add(map("mealName", name, "timeSlot", s(meal, "timeSlot"), "mealPic", s(meal, "mealPic"),
                    "notice", s(meal, "notice"), "foodList", children));
        }
        return out;
    }

    /** Which plan day a date is: days since the user's planStartTime for the active plan, else day 1. */
    static int planDay(User u, JsonObject m, Long ts) {
        // Menus with menuFlag 0, and one-day menus, are always day 1. For the user's active plan
        // started on day 100, a timestamp on day 102 gives day 3. A date before the start gives 0
        // or less, which callers must handle.
        if (i(m, "menuFlag") == 0 || dayCount(m) == 1) return 1;
        if (u != null && u.isStartPlan && u.planId != null && u.planId.equals(i(m, "id")) && u.planStartTime != null) {
            return day(ts != null ? ts : System.currentTimeMillis()) - day(u.planStartTime) + 1;
        }
        return 1;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dayDetail(StandInServer s, User u, JsonObject m, int n, int calendarDay, boolean withSport) {
        List<Map<String, Object>> foods = dayFoods(s, m, n, withSport, u, calendarDay);
        // Only catalogue foods add to the totals; text items have no foodid and are skipped.
        double cal = 0, p = 0, f = 0, c = 0;
        for (Map<String, Object> g : foods) {
            for (Map<String, Object> x : (List<Map<String, Object>>) g.get("foodList")) {
                if (x.get("foodid") == null) continue;
                cal += Double.parseDouble((String) x.get("calory"));
                p += Double.parseDouble((String) x.get("protein"));
                f += Double.parseDouble((String) x.get("fat"));
                c += Double.parseDouble((String) x.get("carbohydrate"));
            }
        }
        // Energy for the percentages comes from macros at 4, 9 and 4 kcal per gram, not from
        // calory. For protein 20, fat 10 and carbohydrate 50: energy is 370, protein 22%, fat 24%,
        // and carbohydrate takes the remainder, 54%, so the three always sum to 100.
        double energy = p * 4 + f * 9 + c * 4;
        int pp = energy == 0 ? 0 : (int) Math.round(p * 400 / energy), fp = energy == 0 ? 0 : (int) Math.round(f * 900 / energy);
        int cp = energy == 0 ? 0 : 100 - pp - fp;
        double today = 0;
        // todayCalory adds every meal record of the user on that calendar day, not just those
        // logged against the plan.
        for (Meal x : s.st.meals) if (x.uid == u.id && x.timeStamp != null && day(x.timeStamp) == calendarDay && x.calory != null) today += x.calory;
        UserApi.view(s, u);
        return map("menuId", i(m, "id"), "menuName", s(m, "menuName"), "dayNum", String.valueOf(n),
                "dietitianWords", s(m, "dietitianWords"), "carbohydrate", cp, "protein", pp, "fat", fp,
                "adviceList", a(m, "adviceList"), "foodList", foods, "standardCalory", u.standardCalory,
                "needCalory", num(cal), "customizedConcept", s(m, "customizedConcept"), "todayCalory", num(today));
    }

    /**
     * Returns null when the date falls outside the plan. needSportFlag 1 includes the exercise
     * groups.
     */
    static Object menuByTime(StandInServer s, Req r) {
        User u = s.user(r.qi("uid"));
        JsonObject m = menu(s, r.qi("menuId"));
        Long ts = r.qlOpt("timeStamp");
        int n = planDay(u, m, ts);
        if (n < 1 || n > dayCount(m)) return null;            // the date is outside the plan
        Integer sport = r.qiOpt("needSportFlag");
        return dayDetail(s, u, m, n, day(ts != null ? ts : System.currentTimeMillis()), sport != null && sport == 1);
    }

    /** Main meals of plan day n as RecipeMenuDayMeal (the snack after each meal as addFood). */
    static List<Map<String, Object>> mealSummary(StandInServer s, JsonObject m, int n) {
        // Meals are keyed by name, so if a name repeats within a day, the last one wins.
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject meal : meals(s, m, n)) byName.put(s(meal, "mealName"), meal);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] group : MEAL_GROUPS) {
            JsonObject main = byName.get(group[0]), snack = byName.get(group[1]);
            // A part of the day without its main meal is left out, even if its snack exists.
            if (main == null) continue;
            out.add(map("mealName", group[0], "mealFood", foodNames(s, main), "addFood", snack == null ? "" : foodNames(s, snack),
                    "mealPic", s(main, "mealPic"), "timeSlot", s(main, "timeSlot"), "addTimeSlot", snack == null ? "" : s(snack, "timeSlot")));
        }
        return out;
    }

    /**
     * Each food is shown as its name and weight text, joined with the Chinese enumeration comma.
     */
    static String foodNames(StandInServer s, JsonObject meal) {
        List<String> names = new ArrayList<>();
        for (JsonObject item : objs(a(meal, "foods"))) {
            Map<String, Object> c = child(s, item);
            names.add(c.get("foodName") + " " + c.get("foodWeight"));
        }
        return String.join("、", names);
    }

    static Object menuById(StandInServer s, JsonObject m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int n = 1; n <= dayCount(m); n++) out.add(map("dayNum", "第" + n + "天", "list", mealSummary(s, m, n)));
        return out;
    }

    static Object singleDayMenu(StandInServer s, User u) {
        JsonObject m = null;
        int n = 1;
        // An active plan's day is clamped into 1..dayCount, so a plan not yet started shows day 1
        // and an ended one shows its last day. Without a plan, the first catalogue menu with
        // menuFlag 1 is used.
        if (u.isStartPlan && u.planId != null) {
            m = menu(s, u.planId);
            n = Math.max(1, Math.min(dayCount(m), planDay(u, m, null)));
        } else {
            for (JsonObject x : s.cat.list(s.cat.menus, "menus")) if (m == null && i(x, "menuFlag") == 1) m = x;
            if (m == null) throw new ApiError("暂无食谱");
        }
        List<Map<String, Object>> meals = new ArrayList<>();
        for (JsonObject meal : meals(s, m, n)) {
            List<Map<String, Object>> foods = new ArrayList<>();
            for (JsonObject item : objs(a(meal, "foods"))) {
                Map<String, Object> c = child(s, item);
                foods.add(map("foodName", c.get("foodName"), "foodWeight", c.get("foodWeight")));
            }
            meals.add(map("mealName", s(meal, "mealName"), "timeSlot", s(meal, "timeSlot"), "mealPic", s(meal, "mealPic"),
                    "notice", s(meal, "notice"), "foodList", foods));
        }
        // dayDetail is called only for the macro percentages and needCalory. Its foodList is
        // replaced by the simpler per-meal lists built above.
        Map<String, Object> detail = dayDetail(s, u, m, n, day(System.currentTimeMillis()), true);
        return map("dayNum", String.valueOf(n), "dietitianWords", s(m, "dietitianWords"), "menuId", i(m, "id"),
                "carbohydrate", detail.get("carbohydrate"), "protein", detail.get("protein"), "fat", detail.get("fat"),
                "adviceList", a(m, "adviceList"), "foodList", meals, "standardCalory", u.standardCalory,
                "needCalory", detail.get("needCalory"), "customizedConcept", s(m, "customizedConcept"));
    }

    /**
     * planFlag must be "<uid>-<menuId>", the form startPlan stores. Any other number of
     * dash-separated parts is rejected, but non-numeric parts make parseInt throw
     * NumberFormatException.
     */
    static Object todayPlanFood(StandInServer s, Req r) {
        String flag = r.q("planFlag");
        String[] p = flag == null ? new String[0] : flag.split("-");
        if (p.length != 2) throw new ApiError("方案标识无效: " + flag);
        User u = s.user(Integer.parseInt(p[0]));
        JsonObject m = menu(s, Integer.parseInt(p[1]));
        if (!u.isStartPlan || u.planId == null || !u.planId.equals(i(m, "id"))) throw new ApiError("方案未在进行中: " + flag);
        int n = planDay(u, m, r.ql("timeStamp"));
        if (n < 1 || n > dayCount(m)) return new ArrayList<>();
        return mealSummary(s, m, n);
    }

    static Object progressPlanFood(StandInServer s, User u, long ts) {
        // Each list holds the morning, midday or evening groups. A group whose name is in no
        // MEAL_GROUPS row lands in none. Without an active plan, all three lists come back empty.
        List<List<Map<String, Object>>> lists = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        if (u.isStartPlan && u.planId != null) {
            JsonObject m = menu(s, u.planId);
            // Dates before the start are treated as day 1. Dates past the last day return null
            // instead of the three lists.
            int n = Math.max(1, planDay(u, m, ts));
            if (n > dayCount(m)) return null;                  // the plan has ended
            for (Map<String, Object> g : dayFoods(s, m, n, true, u, day(ts))) {
                for (int k = 0; k < 3; k++) {
                    if (List.of(MEAL_GROUPS[k]).contains((String) g.get("mealName"))) lists.get(k).add(g);
                }
            }
        }
        return map("list1", lists.get(0), "list2", lists.get(1), "list3", lists.get(2));
    }

    static Object startPlan(StandInServer s, User u, JsonObject m, long ts) {
        // A menu with vipFlag 1 needs the user's isVip as computed by UserApi.view. Other menus
        // start for anyone.
        if (i(m, "vipFlag") == 1 && !UserApi.view(s, u).isVip) throw new ApiError("该方案需要开通会员");
        u.isStartPlan = true;
        u.planId = i(m, "id");
        // The client's timestamp becomes the start, so planDay counts day 1 as that calendar day.
        // A restart resets the count.
        u.planStartTime = ts;
        u.planFlag = u.id + "-" + u.planId;
        return "ok";
    }

    // ------------------------------------------------------------------ discover

    static JsonObject withHtml(StandInServer s, JsonObject out, String kind, JsonObject src) {
        out.addProperty("htmlUrl", s.baseUrl() + "pages/" + kind + "/" + s(src, "id"));
        return out;
    }

    static List<JsonObject> drugs(StandInServer s, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.cat.list(s.cat.discover, "drugs")) {
            if (keep.test(x)) l.add(withHtml(s, pick(x, "id", "typeId", "name", "picUrl"), "drug", x));
        }
        return l;
    }

    static JsonObject selfTest(StandInServer s, int id) {
        JsonObject t = s.cat.byId(s.cat.list(s.cat.discover, "selfTests"), id);
        if (t == null) throw new ApiError("自测不存在: " + id);
        return t;
    }

    /** Sum of the chosen options' scores ({question number (1-based): "i,j"}) -> the highest result band reached. */
    static Object selfTestResult(StandInServer s, JsonObject body) {
        // For example, with map {"1":"0,2","2":"1"}, question 1 scores [1,2,3] and question 2
        // scores [0,5], the score is 1+3+5 = 9. With bands at minScore 0, 5 and 10, the band at 5
        // is chosen. Blank indices such as a trailing comma are skipped.
        Integer id = i(body, "selfTestId");
        JsonObject t = selfTest(s, id == null ? -1 : id);
        List<JsonObject> questions = objs(a(t, "questions"));
        JsonObject answers = o(body, "map");
        if (answers == null || answers.size() == 0) throw new ApiError("请先作答");
        int score = 0;
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            int qn = Integer.parseInt(e.getKey().trim());
            if (qn < 1 || qn > questions.size()) throw new ApiError("没有第 " + qn + " 题");
            JsonArray scores = a(questions.get(qn - 1), "scores");
            for (String idx : e.getValue().getAsString().split(",")) {
                if (idx.isBlank()) continue;
                int k = Integer.parseInt(idx.trim());
                if (k < 0 || k >= scores.size()) throw new ApiError("第 " + qn + " 题没有选项 " + k);
                score += scores.get(k).getAsInt();
            }
        }
        JsonObject band = null;
        for (JsonObject b : objs(a(t, "results"))) {
            if (score >= i(b, "minScore") && (band == null || i(b, "minScore") > i(band, "minScore"))) band = b;
        }
        // Reached when every band's minScore is above the score.
        if (band == null) throw new IllegalStateException("self test " + id + " has no result band for " + score);
        Integer menuId = i(band, "menuId");
        // cat.menu returns null for an unknown id instead of throwing, so menuInfo is null both
        // without a menuId and with one that no menu has.
        JsonObject m = menuId == null ? null : s.cat.menu(menuId);
        return map("result", s(band, "result"), "picUrl", s(band, "picUrl"), "menuInfo", m == null ? null : pick(m, MENU_FIELDS), "score", score);
    }

    /** /pages/<guide|drug|rumor|experience>/<id>: the article the htmlUrl points at. */
    static String articlePage(StandInServer s, String path) {
        // Expects exactly three segments, such as "pages/guide/3". A leading slash makes four and
        // returns null. The first segment is not checked.
        String[] p = path.split("/");
        if (p.length != 3) return null;
        String key = Map.of("guide", "guides", "drug", "drugs", "rumor", "rumors", "experience", "experiences").get(p[1]);
        if (key == null) return null;
        JsonObject x;
        try {
            x = s.cat.byId(s.cat.list(s.cat.discover, key), Integer.parseInt(p[2]));
        } catch (NumberFormatException e) {
            return null;
        }
        if (x == null) return null;
        // Drugs use name for the title, and rumours use rumorContent for the body. Without either
        // field the body is the text "null". Each line of the body becomes one escaped paragraph.
        String title = s(x, "title") != null ? s(x, "title") : s(x, "name");
        String content = s(x, "content") != null ? s(x, "content") : s(x, "rumorContent");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(UserApi.esc(title)).append("</title></head><body><h1>").append(UserApi.esc(title)).append("</h1>");
        for (String para : String.valueOf(content).split("\n")) html.append("<p>").append(UserApi.esc(para)).append("</p>");
        return html.append("</body></html>").toString();
    }
}
