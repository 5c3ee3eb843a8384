package api;

/**
 * Where the SDK's server is and who calls it. serverUrl is a setting: runs and tests point it at
 * the server they use.
 */
public final class ApiSettings {
    public static String serverUrl = "http://localhost:8080/api";
    public static String publisherId;
    public static String appKey;
    public static String waterfallApiDomain;
}
