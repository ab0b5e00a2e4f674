/*
 * ORMLite and Gson read the same fields, so renaming a field changes both the column and the JSON
 * key it is filled from. Only isRead has a setter: the rest are set by those libraries through the
 * implicit no-argument constructor.
 */
package zhx.application.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One message: a row of the local store, and an item of the server's message list (Gson reads the
 * same fields). type is "0" flight, "1" ticket service, "2" announcement.
 */
@DatabaseTable(tableName = "ime_trip_message")
public class ImeTripMessage {

    /**
     * The server's message id, also the local key.
     */
    @DatabaseField(id = true)
    private int id;
    /**
     * Stored as text, so ImeTripMessageDao queries it with the strings "0", "1" or "2".
     */
    @DatabaseField
    private String type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    @DatabaseField
    private String businessId;
    @DatabaseField
    private String businessTime;
    /**
     * 0 unread, 1 read. Kept only here: the server doesn't send it.
     */
    @DatabaseField
    private int isRead;
    /**
     * The user key for flight messages, the username for ticket service ones, none for
     * announcements.
     */
    @DatabaseField
    private String userName;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * The only setter: MessageDataManager uses it to carry a stored flag over to a freshly parsed
     * copy.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getUserName() {
        return userName;
    }
}
