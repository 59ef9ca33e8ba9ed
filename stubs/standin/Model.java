/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file is what the stand-in keeps, all in memory and keyed by uid: users (the app's
 * store.User, field names as the app reads them), their sugar / pressure / weight / water /
 * meal / sport records, custom sports, per-user sugar target ranges and sugar-monitor plans,
 * orders, feedback rows, device reports and uploaded files. Ids auto-increment per kind.
 * Field names are the JSON keys (Gson), so they follow the app's bean property names.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {}

    static final class HemoglobinInfo {
        Float hemoglobinBefore;
        Float hemoglobinLastest = 0f;
        Float hemoglobinTarget = 6.5f;
        int initFlag;
        Float weightTarget = 0f;
    }

    static final class FucItem {
        int id;
        FucItem(int id) { this.id = id; }
    }

    /** The app's store.User. Derived fields (age, bmi, standardCalory, ...) are refreshed by UserApi.view. */
    static final class User {
        int id;
        String openId;
        String uniqueCode;
        String nickName;
        String headPic;
        Integer gender = 2;                 // 0 male, 1 female, 2 unset
        String birthday = "";               // yyyy-MM
        Integer age = 0;
        String height = "";                 // cm
        String weight = "";                 // kg
        Double bmi = 0.0;
        String pressureFlag = "", sugarFlag = "", fatFlag = "";
        Integer labourIntensity = -1;
        Integer drinkAmountTarget = 1800;
        String standardCalory = "";
        HemoglobinInfo hemoglobinInfo = new HemoglobinInfo();
        boolean isVip;
        String vipEndTime = "";
        Integer planId;
        String planFlag;
        boolean isStartPlan;
        Long planStartTime;
        String recordPointIndex;
        String upRecordPointIndex = "1:0,2:0,0:0";
        String downRecordPointIndex = "3:0,4:0,5:0";
        List<FucItem> recordPointList;
        Map<String, Object> basicInfo;
        transient long vipEndMs;
        transient int loginType;
        transient JsonObject modelInfo;
    }

    /** bean SugarBody */
    static final class Sugar {
        Integer id, uid;
        String remarks, timeSlot;
        Integer timeSlotId;
        Float sugarValue;
        Long timeStamp;
        transient long seq;                 // order of entry, for sugarLastTimeRecord
    }

    /** bean PressureBody */
    static final class Pressure {
        Integer id, uid;
        String position, sittingPosture;
        Integer highPressure, lowPressure, heartRate;
        Long timeStamp;
        Integer positionId, sittingPostureId;
    }

    /** bean WeightRecord */
    static final class Weight {
        int id, uid;
        double weight;
        String picUrl = "", dayFlag = "";
        long timeStamp;
    }

    /** the app's DrinkWaterRecord (water drunk) */
    static final class Water {
        int id, uid;
        String name, nameEn, picUrl;
        int drinkAmount;
        long timeStamp;
    }

    /** bean AddDrinkRecordBody (a food eaten; "drink" in this API) plus the plan it came from */
    static final class Meal {
        Integer id, uid;
        String name;
        Float weight;
        Integer mealType, foodType;
        Integer calory, fat, protein, carbohydrate, fiberDietary, natrium, cholesterol;
        Long timeStamp;
        String filePath;
        Integer menuId;
        String foodid;
    }

    /** bean SportRecord (+ AddRecordSportBody's label/unit fields) */
    static final class Sport {
        int uid, id, sportId;
        String sportName;
        int sportTime, calory;
        long timeStamp;
        Integer labelId, unitCalory;
        String unit;
    }

    /** bean AddCustomSportBody, listed as SportDetail */
    static final class CustomSport {
        int id, uid, labelId, unitCalory;
        String sportName, unit;
    }

    /** bean ConfigCommonBean */
    static final class Cfg {
        int id;
        String name;
        float startPoint, endPoint;
        int fatherId;
        Integer handleId;
        boolean haveChange, haveSelect;
        Integer uid;
        boolean ghTag;

        Cfg copy(Integer forUid) {
            Cfg c = new Cfg();
            c.id = id; c.name = name; c.startPoint = startPoint; c.endPoint = endPoint;
            c.fatherId = fatherId; c.handleId = handleId; c.uid = forUid;
            return c;
        }
    }

    /** bean ConfigStatic */
    static final class CfgGroup {
        String flag;
        List<Cfg> cfgList = new ArrayList<>();
    }

    static final class Order {
        String mhtOrderNo;
        int uid;
        String openId, goodsId, productName;
        double price;
        int days;
        boolean paid;
        int payType = -1;
        long createTime;
        Long paidTime;
    }

    static final class StoredFile {
        byte[] data;
        String contentType;
    }

    static final class State {
        final Map<Integer, User> users = new LinkedHashMap<>();
        final List<Sugar> sugars = new ArrayList<>();
        final List<Pressure> pressures = new ArrayList<>();
        final List<Weight> weights = new ArrayList<>();
        final List<Water> waters = new ArrayList<>();
        final List<Meal> meals = new ArrayList<>();
        final List<Sport> sports = new ArrayList<>();
        final List<CustomSport> customSports = new ArrayList<>();
        final Map<Integer, List<Cfg>> mealRanges = new HashMap<>();       // per uid
        final Map<Integer, JsonObject> sugarMonitors = new HashMap<>();   // per uid, SugarMonitors
        final Map<String, Order> orders = new LinkedHashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> menuFeedback = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        final Map<String, StoredFile> files = new HashMap<>();
        private final Map<String, Integer> counters = new HashMap<>();

        int next(String kind) { return counters.merge(kind, 1, Integer::sum); }

        void removeUser(int uid) {
            users.remove(uid);
            sugars.removeIf(x -> x.uid != null && x.uid == uid);
            pressures.removeIf(x -> x.uid != null && x.uid == uid);
            weights.removeIf(x -> x.uid == uid);
            waters.removeIf(x -> x.uid == uid);
            meals.removeIf(x -> x.uid != null && x.uid == uid);
            sports.removeIf(x -> x.uid == uid);
            customSports.removeIf(x -> x.uid == uid);
            mealRanges.remove(uid);
            sugarMonitors.remove(uid);
        }
    }
}
