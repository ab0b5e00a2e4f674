/*
 * data is null when the body has no data key; MessageDataManager then stores nothing.
 */
package zhx.application.bean;

import java.util.List;

/**
 * The answer of QUERYMSGLIST: every message the server holds.
 */
public class MessageHttpBean {

    private List<ImeTripMessage> data;

    public List<ImeTripMessage> getData() {
        return data;
    }
}
