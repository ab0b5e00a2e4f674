/*
 * Gson fills only mobile; other keys of the body are dropped.
 */
package zhx.application.bean.register;

/**
 * 登录用户信息，GETLOGINUSER 的应答。
 */
public class UserInfoResponse {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
