/*
 * Wraps one SQLiteOpenHelper. The table is created on the first open. open must run before find or
 * insert, because db stays null until then, and close shuts the helper's connection. find builds a
 * WHERE clause of equalities from parallel arrays of names and values; insert passes straight
 * through.
 */
package today.lbq.com.today.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database; today_record holds the history events already fetched.
 */
public class DBManager {

    private static final String DB_NAME = "today.db";
    /**
     * Raising this runs onUpgrade, which leaves the existing tables as they are.
     */
    private static final int DB_VERSION = 1;

    private SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when today.db does not exist yet.
                db.execSQL("CREATE TABLE today_record (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " year INTEGER, month INTEGER, day INTEGER, title TEXT, des TEXT, pic TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Rows of table whose fields equal values (all of them), with the given columns. The cursor
     * is already on its first row.
     */
    public Cursor find(String table, String[] fields, String[] values, String[] columns,
                       String orderBy, String limit) {
        StringBuilder selection = new StringBuilder();
        // Fields {"month","day"} give month = ? AND day = ?, and values must hold one string per
        // field in the same order. Field names go into the SQL text as given, while values are
        // bound as arguments.
        for (String field : fields) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(field).append(" = ?");
        }
        // An empty fields array gives an empty selection and so every row.
        Cursor cursor = db.query(table, columns, selection.toString(), values, null, null, orderBy, limit);
        // On no rows moveToFirst finds nothing, so callers should check getCount before reading.
        cursor.moveToFirst();
        return cursor;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return db.insert(table, nullColumnHack, values);
    }
}
