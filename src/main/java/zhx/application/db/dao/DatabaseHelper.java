/*
 * ORMLite opens zhx.db through this helper and builds the ImeTripMessage table from that class's
 * annotations.
 */
package zhx.application.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import zhx.application.bean.ImeTripMessage;

/**
 * The app's database, holding the message table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "zhx.db";
    /**
     * Raising this makes onUpgrade run on existing installs; that method changes nothing, so a new
     * column needs code there.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ImeTripMessage.class);
        } catch (SQLException e) {
            // Rethrown unchecked, so a failed table build fails the database open instead of
            // leaving a store without its table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // There is only version 1 so far.
    }
}
