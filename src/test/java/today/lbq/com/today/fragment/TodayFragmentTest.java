/*
 * Tests the today tab and TodayDetailActivity against JuheStub answers and the app's today.db
 * store. startAndLoad sets up a fresh MainActivity and waits for the list's wrapped adapter.
 * storedRows counts today_record rows for the current month and day through MyApplication's
 * DBManager. The tests cover loading and storing, reading stored rows without storing them twice,
 * the texts for failed, null and empty answers, opening an event's detail, and the no-network
 * banner.
 */
package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Calendar;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.Activity.TodayDetailActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.db.DBManager;

@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    private static ListView list(MainActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.todayListView)).getRefreshableView();
    }

    /**
     * Unwraps the HeaderViewListAdapter so counts and positions skip the pull-to-refresh header;
     * returns null until the first data arrives, which startAndLoad polls for.
     */
    private static ListAdapter rows(MainActivity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        return adapter == null ? null : ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    /**
     * Builds the row from the adapter rather than reading laid-out children, so any position
     * works.
     */
    private static String rowTitle(MainActivity activity, int position) {
        View row = rows(activity).getView(position, null, list(activity));
        return ((TextView) row.findViewById(R.id.todayTitle)).getText().toString();
    }

    private static MainActivity startAndLoad() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        JuheStub.waitFor(() -> rows(activity) != null);
        return activity;
    }

    private static int storedRows() {
        // Calendar.MONTH counts from 0, hence the +1 to match the stored month: 3 April is queried
        // as month 4, day 3.
        Calendar now = Calendar.getInstance();
        DBManager db = MyApplication.getInstance().mDbConn;
        db.open();
        int count = db.find("today_record", new String[]{"month", "day"},
                new String[]{String.valueOf(now.get(Calendar.MONTH) + 1), String.valueOf(now.get(Calendar.DAY_OF_MONTH))},
                new String[]{"title"}, null, null).getCount();
        db.close();
        return count;
    }

    @Test
    public void listsTodaysEventsAndStoresThem() throws Exception {
        JuheStub.useToday();
        MainActivity activity = startAndLoad();
        // The today answer has two events; titles are shown numbered from 1, and both events must
        // end up stored.
        assertEquals(2, rows(activity).getCount());
        View row = rows(activity).getView(0, null, list(activity));
        assertEquals("1、事件1", ((TextView) row.findViewById(R.id.todayTitle)).getText().toString());
        assertEquals("描述1", ((TextView) row.findViewById(R.id.todayDes)).getText().toString());
        JuheStub.waitFor(() -> ((ImageView) row.findViewById(R.id.todayImage)).getDrawable() != null);
        assertEquals(2, storedRows());
    }

    @Test
    public void storedEventsAreReadBeforeTheNetworkAndNotStoredTwice() throws Exception {
        JuheStub.useToday();
        startAndLoad();
        // Rewrites a stored title directly in today.db. If the second start reloaded from the
        // network instead of the store, row 0 would read 事件1 again.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("today.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE today_record SET title = ? WHERE title = ?", new Object[]{"已存事件", "事件1"});
        db.close();

        MainActivity again = startAndLoad();
        assertEquals("1、已存事件", rowTitle(again, 0));
        // Still two rows, so the second load inserted no duplicates.
        assertEquals(2, storedRows());
    }

    @Test
    public void failedOrUnreadableAnswerShowsItsTextAndAPullLoadsAgain() throws Exception {
        JuheStub.refuseAll();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final TextView empty = (TextView) activity.findViewById(R.id.empty_tv);
        JuheStub.waitFor(() -> empty.getText().toString().equals("获取数据失败"));

        final PullToRefreshListView lv = (PullToRefreshListView) activity.findViewById(R.id.todayListView);
        // A null result must give the no-data text. An empty data array must leave that text once
        // refreshing stops. A good answer afterwards must fill the list again.
        JuheStub.answerAll("{\"error_code\":0,\"reason\":\"Success\",\"result\":null}");
        JuheStub.pull(lv, false);
        JuheStub.waitFor(() -> empty.getText().toString().equals("没有获取到数据"));

        JuheStub.use(JuheStub.data(new JSONArray()));
        JuheStub.pull(lv, false);
        JuheStub.waitFor(() -> !lv.isRefreshing());
        assertEquals("没有获取到数据", empty.getText().toString());

        JuheStub.useToday();
        JuheStub.pull(lv, false);
        JuheStub.waitFor(() -> rows(activity) != null);
        assertEquals("2、事件2", rowTitle(activity, 1));
    }

    @Test
    public void secondEventOpensItsDetail() throws Exception {
        JuheStub.useToday();
        MainActivity activity = startAndLoad();
        // row 0 of the list is the pull-to-refresh header
        list(activity).performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TodayDetailActivity.class.getName(), intent.getComponent().getClassName());

        final TodayDetailActivity detail = Robolectric.buildActivity(TodayDetailActivity.class, intent).setup().get();
        Calendar now = Calendar.getInstance();
        // The expected year is fixed at 1902, while month and day come from the current date with
        // the same +1 month shift.
        assertEquals("1902年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) detail.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("事件2", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        assertEquals("事件2", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("描述2", ((TextView) detail.findViewById(R.id.tvDes)).getText().toString());
        JuheStub.waitFor(() -> ((ImageView) detail.findViewById(R.id.ivPic)).getDrawable() != null);
        // With a network present the alert banner stays gone.
        assertEquals(View.GONE, detail.findViewById(R.id.banner_networkalert_ll).getVisibility());

        detail.findViewById(R.id.title_btn_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutNetworkTheBannerOpensSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the detail screen see no connection. It is built
        // from an empty intent, since only the banner is checked, and clicking the banner must
        // start an intent with Settings.ACTION_SETTINGS.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TodayDetailActivity detail = Robolectric.buildActivity(TodayDetailActivity.class, new Intent()).setup().get();
        View banner = detail.findViewById(R.id.banner_networkalert_ll);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
    }
}
