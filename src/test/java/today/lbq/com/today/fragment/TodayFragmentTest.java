package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    @Test
    public void listsTodaysEvents() throws Exception {
        JuheStub.use(JuheStub.data(JuheStub.todayEvents()));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.todayListView)).getRefreshableView();
        JuheStub.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        System.out.println(list.getAdapter().getCount());
    }
}
