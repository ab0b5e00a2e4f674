/*
 * One eager instance, made when the class loads, holds the flag for the whole process; it starts
 * false and is not persisted.
 */
package zhx.application.bean.serviceproviders;

/**
 * 本次运行中的快速登录状态。
 */
public class ServiceLoginResponse {

    private static final ServiceLoginResponse INSTANCE = new ServiceLoginResponse();

    private boolean fastLogin;

    public static ServiceLoginResponse getInstance() {
        return INSTANCE;
    }

    public void setFastLogin(boolean fastLogin) {
        this.fastLogin = fastLogin;
    }
}
