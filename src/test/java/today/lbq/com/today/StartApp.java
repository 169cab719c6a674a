/*
 * Runs the app once against stub data and writes its first screen to standard output instead of
 * asserting anything. start waits in two stages: first until the today list has an adapter or the
 * empty text has left its loading string, then for a further second of wall-clock time. Only then
 * does it walk the decor view tree with print.
 */
package today.lbq.com.today;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.lbq.com.today.Activity.MainActivity;

/**
 * The start, not a test (surefire runs only *Test classes): starts the replacement server in
 * stubs/ with -Dstub.data (default stubs/data.json), starts the launcher activity against it and
 * prints what its first screen shows.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstub.data=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data file path comes from the stub.data system property, falling back to
        // stubs/data.json. The value JuheStub.start returns is handed to useProxyPort before the
        // activity is set up, so it is in place when the first load starts.
        JuheStub.useProxyPort(JuheStub.start(System.getProperty("stub.data", "stubs/data.json")));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.todayListView)).getRefreshableView();
        final TextView empty = (TextView) activity.findViewById(R.id.empty_tv);
        // Either an adapter or a changed empty text ends this wait, so a failed load still reaches
        // the dump.
        JuheStub.waitFor(() -> list.getAdapter() != null || !empty.getText().toString().equals(activity.getString(R.string.loading)));
        // let the pictures arrive and the list lay out its rows
        long end = System.currentTimeMillis() + 1000;
        JuheStub.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("---- first screen ----");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first dump of shown views in child order. A TextView with text prints that text, an
     * ImageView with a drawable prints its intrinsic size such as [picture 120x80], and any other
     * ViewGroup is descended into. A hidden view cuts off its whole subtree, while an empty
     * TextView or an ImageView without a drawable prints nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("[picture " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x"
                    + ((ImageView) view).getDrawable().getIntrinsicHeight() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
