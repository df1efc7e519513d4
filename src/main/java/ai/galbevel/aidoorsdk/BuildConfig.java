package ai.galbevel.aidoorsdk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "ai.galbevel.aidoorsdk";
  public static final String BUILD_TYPE = "debug";
}
