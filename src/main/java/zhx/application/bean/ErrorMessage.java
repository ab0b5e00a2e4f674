/*
 * Gson fills code and message from the error body; both stay null when a key is absent.
 */
package zhx.application.bean;

/**
 * 后台拒绝请求时应答体里的错误信息，如 {"code":"1","message":"登录已失效"}。
 */
public class ErrorMessage {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
