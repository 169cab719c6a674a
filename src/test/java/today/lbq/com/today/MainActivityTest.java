/*
 * Checks that each bottom tab of the launcher activity shows its own fragment. With JuheStub set
 * to its today answers, the activity is set up once. Each of five tab views is then clicked in
 * turn, and the fragment in R.id.realcontent must match the class at the same index and have a
 * shown view. The two arrays are paired by index, so they must keep the same length and order.
 */
package today.lbq.com.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.fragment.DictionaryFragment;
import today.lbq.com.today.fragment.DriverFragment;
import today.lbq.com.today.fragment.Joke2Fragment;
import today.lbq.com.today.fragment.JokeAndPicFragment;
import today.lbq.com.today.fragment.TodayFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        JuheStub.useToday();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        Class<?>[] fragments = {TodayFragment.class, DictionaryFragment.class, Joke2Fragment.class,
                JokeAndPicFragment.class, DriverFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The condition is already true, so this only relies on what JuheStub.waitFor does
            // before testing it, letting the tab switch settle before the fragment manager is
            // queried.
            JuheStub.waitFor(() -> true);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.realcontent);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
