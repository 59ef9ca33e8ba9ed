package app.config2;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "com.example.healthcheck";
  public static final String buildType = "release";
  public static final int versionCode = 11;
  public static final String versionName = "1.1.0";
  public static final String baseUrl = System.getProperty("healthcheck.baseUrl", "https://api.example/");
}
