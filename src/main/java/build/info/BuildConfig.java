package build.info;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.github.gzuliyujiang.wheelpicker";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2023-05-22 09:30";
    public static final String GIT_BRANCH = "unknown";
    public static final String GIT_COMMIT = "c97cd18";
}
