package app.config;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.bean.LevelInfo;
import com.solnevik.healthcheck.bean.NrvConfigInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The app's fixed health constants: input ranges for blood sugar and pressure, the sugar level
 * bounds and their display styles, the nutrient list of the food pages and time spans.
 */
public final class HealthConfig {

    public static final String sugarUnit = "mmol/L";

    /** Accepted blood-sugar input, in mmol/L. */
    public static final float reminderCount = 1.0f;
    public static final float waistLimit = 33.3f;

    /** Sugar level bounds: below low is "low", above high is "high". */
    public static final float sugarLowThreshold = 3.9f;
    public static final float sugarHighThreshold = 10.0f;
    public static final float sugarUnitFactor = sugarLowThreshold;
    public static final float timerMinutes = sugarHighThreshold;

    /** Accepted systolic/diastolic pressure (mmHg) and pulse (beats/min) input. */
    public static final float minDiastolicLimit = 30f;
    public static final float maxSystolicLimit = 300f;
    public static final float minSystolicLimit = 30f;
    public static final float maxDiastolicLimit = 200f;

    public static final long dayMillis = 24 * 60 * 60 * 1000L;

    /** fat, protein, carbohydrate, fiberDietary, natrium, cholesterol, calory (index 6). */
    public static final List<NrvConfigInfo> nutrientConfigs = Arrays.asList(
            new NrvConfigInfo("fat", "#FFAB70", "脂肪"),
            new NrvConfigInfo("protein", "#48CE93", "蛋白质"),
            new NrvConfigInfo("carbohydrate", "#6DA8FF", "碳水化合物"),
            new NrvConfigInfo("fiberDietary", "#B38CFF", "膳食纤维"),
            new NrvConfigInfo("natrium", "#FF8071", "钠"),
            new NrvConfigInfo("cholesterol", "#FFD25E", "胆固醇"),
            new NrvConfigInfo("calory", "#FF8374", "热量"));

    /** normal (0), high (1), low (2), no range known (3). */
    private static final List<LevelInfo> LEVELS = Arrays.asList(
            new LevelInfo("正常", 0, "#48CE93", "#48CE93", "#E4F8EF", R.string.sugar_status_normal, "#48CE93"),
            new LevelInfo("偏高", 0, "#FF8071", "#FF8071", "#FFECEA", R.string.sugar_status_high, "#FF8071"),
            new LevelInfo("偏低", 0, "#FFAB70", "#FFAB70", "#FFF3EA", R.string.sugar_status_low, "#FFAB70"),
            new LevelInfo("", 0, "#999999", "#999999", "#F2F2F2", R.string.sugar_status_none, "#999999"));

    private HealthConfig() {
    }

    public static List<LevelInfo> getLevelInfos() {
        return LEVELS;
    }

    public static float getSugarUnitFactor() {
        return sugarUnitFactor;
    }

    public static float getTimerMinutes() {
        return timerMinutes;
    }

    public static long getDayMills() {
        return dayMillis;
    }

    public static long getEightHours() {
        return 8 * 60 * 60 * 1000L;
    }
}
