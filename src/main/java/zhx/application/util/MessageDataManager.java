/*
 * Merges a parsed server list into the local message table, one row per id.
 */
package zhx.application.util;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;

/**
 * Stores the messages fetched from the server.
 */
public class MessageDataManager {

    /**
     * Adds the new messages and updates the stored ones, which keep their local read flag (the
     * server doesn't know it).
     */
    public static void createMessageHttpBean(Context context, MessageHttpBean messageHttpBean) {
        if (messageHttpBean == null || messageHttpBean.getData() == null) {
            return;
        }
        try {
            Dao<ImeTripMessage, Integer> dao = ImeTripMessageDao.getInstance(context).getImeTripMessageDao();
            // Ids not in the list stay in the store untouched; a new id keeps the isRead value
            // Gson left, which is 0 when the JSON has no such key.
            for (ImeTripMessage message : messageHttpBean.getData()) {
                ImeTripMessage stored = dao.queryForId(message.getId());
                if (stored != null) {
                    message.setIsRead(stored.getIsRead());
                }
                // Inserts when the id is new; otherwise overwrites every column with the server's
                // values and the carried read flag.
                dao.createOrUpdate(message);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
