/*
 * Only code is read; Gson ignores any other key in the body.
 */
package zhx.application.bean.message;

/**
 * The answer of DELETE_MSG: code "success" when the message was deleted.
 */
public class DelMsgResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
