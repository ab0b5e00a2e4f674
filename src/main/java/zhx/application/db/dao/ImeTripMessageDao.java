/*
 * Keeps one DatabaseHelper per application context behind a synchronized getInstance, and offers
 * the raw ORMLite DAO plus one filtered query. MessageDataManager writes through
 * getImeTripMessageDao(); readers use queryImeTripMessageList.
 */
package zhx.application.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.MyApplication;
import zhx.application.bean.ImeTripMessage;

/**
 * The local message store.
 */
public class ImeTripMessageDao {

    private static ImeTripMessageDao instance;

    /**
     * The application context the helper was opened with; getInstance compares it to detect a new
     * application.
     */
    private final Context context;
    private final DatabaseHelper helper;

    private ImeTripMessageDao(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    /**
     * The store of the application's context. The given context is not used: MessageListActivity
     * asks while it is being constructed, before it has a base context. A new application context
     * (a new process, or a new test) gets a new store.
     */
    public static synchronized ImeTripMessageDao getInstance(Context context) {
        Context appContext = MyApplication.getContext();
        if (instance == null || instance.context != appContext) {
            instance = new ImeTripMessageDao(appContext);
        }
        return instance;
    }

    public Dao<ImeTripMessage, Integer> getImeTripMessageDao() throws SQLException {
        return helper.getDao(ImeTripMessage.class);
    }

    /**
     * The messages of this type; only those with this read flag ("0" unread, "1" read) unless it
     * is null, and only this user's, or those of no user when it is null. Empty when the store
     * can't be read.
     */
    public List<ImeTripMessage> queryImeTripMessageList(String type, String isRead, String user) {
        try {
            QueryBuilder<ImeTripMessage, Integer> builder = getImeTripMessageDao().queryBuilder();
            // Values go in as SelectArg, so they are bound as query parameters rather than pasted
            // into the SQL, and quotes in a user name do not break the statement.
            Where<ImeTripMessage, Integer> where = builder.where().eq("type", new SelectArg(type));
            if (isRead != null) {
                where.and().eq("isRead", new SelectArg(isRead));
            }
            // Each and() joins to the clauses before it: type "0", isRead "0" and a user key give
            // that user's unread flight messages, while type "2" with two nulls gives every
            // announcement.
            if (user != null) {
                where.and().eq("userName", new SelectArg(user));
            } else {
                where.and().isNull("userName");
            }
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
