/*
 * Creates the Volley queue and DBManager once at app start and exposes them through the static
 * mQueue and getInstance. Both are null before onCreate runs, and DBManager still needs open
 * before any query.
 */
package today.lbq.com.today;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import today.lbq.com.today.db.DBManager;

/**
 * Holds the one Volley queue and the database connection that the screens share.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    public static RequestQueue mQueue;
    public DBManager mDbConn;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mQueue = Volley.newRequestQueue(this);
        mDbConn = new DBManager(this);
    }
}
