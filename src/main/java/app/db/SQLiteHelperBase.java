package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ID screen's local database: the IDs downloaded by the database update ({@code violations})
 * and the checks made on this device ({@code log}).
 */
public class SQLiteHelperBase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "blackstone_id.db";

    public SQLiteHelperBase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE violations (ProjectID TEXT, BlackstoneID TEXT, ProjectName TEXT, Name TEXT, Explanation TEXT)");
        db.execSQL("CREATE TABLE log (Device_ID TEXT, Location_ID INTEGER, Timestamp TEXT, Barcode TEXT, Passed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
