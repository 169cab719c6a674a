/*
 * Shows a pull-to-refresh list of historical events for today's month and day, taken from a local
 * database table or, when that has none, from a web API. Loading starts in juheToday, which marks
 * a load as running and runs networkTask on a new thread. That task either posts to the handler to
 * show rows already held or read from the database, or queues a Volley GET whose response
 * setListView parses. Fresh API results are shown and then written to the table through
 * todayRecord, which skips rows already stored. The isRefreshing flag is toggled at the start and
 * end of each load so overlapping pulls are dropped, and tapping a row opens a detail screen with
 * that event's fields.
 */
package today.lbq.com.today.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import today.lbq.com.today.Activity.TodayDetailActivity;
import today.lbq.com.today.Consts;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.data.Adapter.ArrayAdapter;
import today.lbq.com.today.data.ListTodayInfo;
import today.lbq.com.today.data.ListTodayResult;
import today.lbq.com.today.db.DBManager;
import today.lbq.com.today.utils.DateUtils;
import today.lbq.com.today.utils.ImageUtils;
import today.lbq.com.today.utils.UrlUtils;

public class TodayFragment extends Fragment implements Consts, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static String TAG = "TodayFragment";
    //聚合数据中的历史上的今天api
    private JSONObject resp;
    private Context context;
    private TextView title_name;
    private MyApplication mApp;
    private TodayListviewAdapter mAdapter;
    private PullToRefreshListView lv;
    /**
     * Shared event list: getDBData appends to it on the worker thread, setListView replaces it
     * with API results, and the handler reads it when rebuilding the adapter.
     */
    private List<ListTodayInfo> list;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    private RequestQueue mRequestQueue;
    //标识当前的数据是否在刷新?
    private volatile boolean isRefreshing;
    private TextView mEmpty;
    private View convertView;
    /**
     * Opened and closed around each batch of queries or inserts in getDBData and todayRecord.
     */
    private DBManager dbConn;
    private String tableName = "today_record";


    /**
     * Created with the fragment on the main thread, so handleMessage runs there; it stops the pull
     * animation and shows list without writing it back to the database.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            lv.onRefreshComplete();
            setmAdapter(list, false);
        }
    };
    /**
     * Runs on the worker thread started by juheToday, taking month and day from the current date.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            DateUtils dateUtils = new DateUtils();
            final int month = dateUtils.getMonth();
            final int day = dateUtils.getDay();
            try {
                // getDBData runs only when list is empty; it appends matching rows and returns
                // true if any were found. On this branch the load ends here, so refresh clears the
                // running flag.
                if (list.size() > 0 || getDBData(month, day)) {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                    refresh();
                } else {
                    String APPKEY = "YOUR_APP_KEY"; //你申请的KEY
                    String url = TODAY_URL;    //请求接口地址
                    //初始化参数Map
                    Map params = new HashMap();
                    params.put("key", APPKEY);    //您申请到的本接口专用的APPKEY
                    params.put("v", TODAY_VERSION);
                    params.put("month", month);
                    params.put("day", day);
                    //发送get请求
                    url += "?" + UrlUtils.urlencode(params);
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Volley delivers this callback on the main thread, so views can be
                            // touched here; setListView clears the running flag once parsing is
                            // done.
                            lv.onRefreshComplete();
                            Log.d(TAG, response.toString());
                            resp = response;
                            try {
                                setListView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Shows the failure text in the empty view and clears the running flag
                            // so a later pull can start a new load.
                            mEmpty.setText("获取数据失败");
                            Log.e(TAG, error.getMessage(), error);
                            lv.onRefreshComplete();
                            refresh();
                        }
                    });
                    mRequestQueue.add(jsonObjectRequest);
                }
            } catch (Exception e) {
                // Failures from getDBData are caught here, so they do not escape the worker
                // thread.
                e.printStackTrace();
                // No load is running any more.
                refresh();
            }
        }
    };

    public TodayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TodayFragment.
     */
    public static TodayFragment newInstance(String param1, String param2) {
        TodayFragment fragment = new TodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_today, container, false);
        context = inflater.getContext();
        mApp = MyApplication.getInstance();
        lv = (PullToRefreshListView) convertView.findViewById(R.id.todayListView);
        lv.setPullToRefreshEnabled(true);
        lv.setOnRefreshListener(this);

        mEmpty = (TextView) convertView.findViewById(R.id.empty_tv);
        lv.setEmptyView(mEmpty);

        mRequestQueue = MyApplication.mQueue;
        // Starts idle so that the first juheToday call toggles it to running.
        isRefreshing = false;
        list = new ArrayList<>();

        //界面初始化
        title_name = (TextView) convertView.findViewById(R.id.title_name);
        title_name.setText(R.string.tab_name_1);
        dbConn = mApp.mDbConn;
        try {
            juheToday();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Parses resp into a ListTodayResult; only error_code 0 replaces list and shows it with
     * recording on, while other codes are just logged. refresh then ends the load started by
     * juheToday.
     */
    public void setListView() throws JSONException {
        if (resp != null) {
            ListTodayResult r = ListTodayResult.fromJsonObject(resp);
            if (r != null) {
                int error_code = r.getError_code();
                String reason = r.getReason();
                if (error_code == 0) {
                    list = r.getResultList();
                    setmAdapter(list, true);
                } else {
                    Log.i(TAG, "error_code:" + error_code);
                    Log.i(TAG, "reason:" + reason);
                }
            }
        }
        refresh();
    }

    /**
     * Builds a new adapter on each call; an empty list leaves the previous adapter on the view and
     * shows a message instead. isRecord is true only for API results, so rows read from the
     * database are not stored again.
     */
    private void setmAdapter(List<ListTodayInfo> list, boolean isRecord) {
        mAdapter = new TodayListviewAdapter(getActivity(), list);
        if (mAdapter.getCount() > 0) {
            lv.setAdapter(mAdapter);
            lv.setOnItemClickListener(this);
            if (isRecord) {
                try {
                    todayRecord(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mEmpty.setText("没有获取到数据");
        }
    }

    /**
     * Stores each event unless a row with the same month, day and title already exists, so
     * repeated loads of the same day add no duplicates. Each cursor is closed before the next
     * lookup.
     */
    private void todayRecord(List<ListTodayInfo> list) throws Exception {
        dbConn.open();
        String[] fields = {"month", "day", "title"};
        String[] values = new String[3];
        String[] columns = {"year", "month", "day", "title", "des", "pic"};
        for (ListTodayInfo info : list) {
            values[0] = String.valueOf(info.getMonth());
            values[1] = String.valueOf(info.getDay());
            values[2] = info.getTitle();
            Cursor cursor = dbConn.find(tableName, fields, values, columns, null, "1");
            if (cursor != null && cursor.getCount() == 0) {
                Log.e(TAG, "insert================" + info.getTitle());
                ContentValues cv = new ContentValues();
                cv.put("year", info.getYear());
                cv.put("month", info.getMonth());
                cv.put("day", info.getDay());
                cv.put("title", info.getTitle());
                cv.put("des", info.getDes());
                cv.put("pic", info.getPic());
                dbConn.insert(tableName, null, cv);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        dbConn.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (!isRefreshing) {
            try {
                juheToday();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            lv.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is lowered by one before indexing the adapter, so a tap reported at
        // position 1 reads item 0.
        ListTodayInfo info = mAdapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.setClass(context, TodayDetailActivity.class);
        intent.putExtra("day", info.getDay());
        intent.putExtra("month", info.getMonth());
        intent.putExtra("year", info.getYear());
        intent.putExtra("des", info.getDes());
        intent.putExtra("pic", info.getPic());
        intent.putExtra("title",info.getTitle());
        startActivity(intent);
    }


    /**
     * Renders each event with its web image, a numbered title and its description, reusing row
     * views through ViewHolder.
     */
    public class TodayListviewAdapter extends ArrayAdapter<ListTodayInfo> {
        private ListTodayResult t;

        public TodayListviewAdapter(Context ctx, List<ListTodayInfo> l) {
            super(ctx, l);
        }

        public ListTodayInfo getItem(int position) {
            return super.getItem(position);
        }

        //getView方法中使用today_item这个布局
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            ListTodayInfo t = getItem(position);
            // Inflates and caches the three child views only for new rows; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.today_item, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.todayTitle);
                viewHolder.des = (TextView) convertView.findViewById(R.id.todayDes);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.todayImage);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (t != null) {
                ImageUtils.displayWebImage(t.getPic(), viewHolder.image);
                // The number is computed before the string join, so position 0 shows "1、" followed
                // by the title.
                viewHolder.title.setText(position + 1 + "、" + t.getTitle());
                viewHolder.des.setText(t.getDes());
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView title;
            public TextView des;
            public ImageView image;
        }
    }

    /**
     * Appends to list every stored row for the given month and day, taking month and day from the
     * arguments rather than the cursor, and returns true only when at least one row matched.
     */
    private boolean getDBData(int month, int day) throws Exception {
        dbConn.open();
        String[] fields = {"month", "day"};
        String[] values = {String.valueOf(month), String.valueOf(day)};
        String[] columns = {"year", "month", "day", "title", "des", "pic"};
        boolean bRet = false;
        Cursor cursor = dbConn.find(tableName, fields, values, columns, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            do {
                ListTodayInfo info = new ListTodayInfo();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String des = cursor.getString(cursor.getColumnIndex("des"));
                String pic = cursor.getString(cursor.getColumnIndex("pic"));
                int year = cursor.getInt(cursor.getColumnIndex("year"));
                info.setTitle(title);
                info.setDes(des);
                info.setPic(pic);
                info.setYear(year);
                info.setMonth(month);
                info.setDay(day);
                list.add(info);
            } while (cursor.moveToNext());
            bRet = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        dbConn.close();
        return bRet;
    }

    /**
     * Toggles rather than sets: juheToday flips false to true when a load starts, and the end of
     * each load path flips it back to false.
     */
    private void refresh() {
        isRefreshing = !isRefreshing;
    }

    /**
     * Marks a load as running before the worker thread starts, so a pull that arrives meanwhile is
     * ignored by onRefresh.
     */
    public void juheToday() throws Exception {
        refresh();
        new Thread(networkTask).start();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
