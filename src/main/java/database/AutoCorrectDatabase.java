package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltator.flitrack.vts.models.AutoCorrectItem;

import java.util.ArrayList;
import java.util.List;

/** The logins saved with "remember me": the login screen offers them as the user types a name. */
public class AutoCorrectDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "autocorrect.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_LOGIN = "saved_login";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_USER_NAME = "user_name";
    private static final String COLUMN_PASSWORD = "password";

    public AutoCorrectDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOGIN + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_USER_NAME + " TEXT UNIQUE, " + COLUMN_PASSWORD + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
        onCreate(db);
    }

    /** Saves a login; a user name saved before gets the new password. */
    public void saveLogin(String userName, String password) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USER_NAME, userName);
        values.put(COLUMN_PASSWORD, password);
        getWritableDatabase().insertWithOnConflict(TABLE_LOGIN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<AutoCorrectItem> getAllItems() {
        List<AutoCorrectItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_LOGIN, null, null, null, null, null, COLUMN_USER_NAME)) {
            while (cursor.moveToNext()) {
                items.add(new AutoCorrectItem(
                        String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID))),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_USER_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PASSWORD))));
            }
        }
        return items;
    }
}
