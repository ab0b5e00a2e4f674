/*
 * Each endpoint is BASE_URL with a path appended, so the base must end with a slash.
 */
package zhx.application.global;

/**
 * Backend URLs. The base URL is a setting: the system property "zhx.base.url", by default this
 * machine.
 */
public class GlobalConstants {

    /**
     * Read once, when the class initializes, so the property must be set before any constant is
     * first used.
     */
    public static final String BASE_URL = System.getProperty("zhx.base.url", "http://127.0.0.1:8080/");

    public static final String QUERYMSGLIST = BASE_URL + "message/queryMsgList";
    public static final String DELETE_MSG = BASE_URL + "message/deleteMsg";
    public static final String GETLOGINUSER = BASE_URL + "user/getLoginUser";
    public static final String LOGIN = BASE_URL + "user/login";
    public static final String QUERY_FLIGHT = BASE_URL + "flight/queryFlight";
    public static final String H5_Login = BASE_URL + "h5/login";
    public static final String HELP_CENTER_DETAIL = BASE_URL + "help/centerDetail";
}
