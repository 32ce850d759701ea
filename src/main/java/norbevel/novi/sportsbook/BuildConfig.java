/**
 * Build configuration of the app (the MX flavour): version, flavour, the country switches that the
 * code reads, and the default base URL of the backend (the system property "backend.url" overrides
 * it when the app starts).
 */
package norbevel.novi.sportsbook;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "norbevel.novi.sportsbook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mx";
  public static final int VERSION_CODE = 531;
  public static final String VERSION_NAME = "3.25.00.531";
  public static final String ACCEPT_HOST = "NoviMX";
  public static final String BACKEND_URL = "http://localhost:18089/";
  public static final boolean HasNBASpecialViewInThisCountry = true;
  public static final boolean LiveIconsAvailability = true;
  public static final boolean PreliveIconsAvailability = true;
  public static final boolean EeepFooterAvailability = false;
  public static final boolean ShowLastLogin = false;
}
