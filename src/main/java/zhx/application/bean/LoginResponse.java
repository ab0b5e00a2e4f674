/*
 * Gson parses this from the LOGIN body; a field missing from the JSON stays null, and nothing here
 * stores the values.
 */
package zhx.application.bean;

/**
 * LOGIN 的应答：登录后其他页面读取的用户名、AccessToken 和 user_key。
 */
public class LoginResponse {

    private String userName;
    private String accessToken;
    private String userKey;

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserKey() {
        return userKey;
    }
}
