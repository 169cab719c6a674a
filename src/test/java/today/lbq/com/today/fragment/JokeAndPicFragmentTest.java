/*
 * Tests the fourth tab, which hosts one child fragment in R.id.content_layout and swaps it between
 * JokeFragment and JokePicFragment with rbJoke and rbPic. It reuses the row and cell counters from
 * Joke2FragmentTest on the child's own view. It also checks that the child's rgJoke selector is
 * gone inside this tab. The second test checks that the child leaves with the tab and comes back
 * after the activity is recreated.
 */
package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class JokeAndPicFragmentTest {

    /**
     * Looks the child up in the activity's support fragment manager; the second test expects null
     * here while another tab is shown.
     */
    private static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    @Test
    public void radioGroupSwapsJokesAndPictures() throws Exception {
        final MainActivity activity = JuheStub.openTab(R.id.tab4).get();
        JuheStub.waitFor(() -> content(activity) != null);
        final Fragment jokes = content(activity);
        assertEquals(JokeFragment.class, jokes.getClass());
        // Rows are counted on jokes.getView(), not the activity's view, so only the child
        // fragment's list is checked.
        JuheStub.waitFor(() -> Joke2FragmentTest.listRows(jokes.getView()) == 10);
        assertTrue(jokes.getView().findViewById(R.id.jokeListView).isShown());
        assertEquals(View.GONE, jokes.getView().findViewById(R.id.rgJoke).getVisibility());

        activity.findViewById(R.id.rbPic).performClick();
        // The swap is not visible at once, so the test waits for the new class before reading the
        // fragment.
        JuheStub.waitFor(() -> content(activity) instanceof JokePicFragment);
        final Fragment pictures = content(activity);
        JuheStub.waitFor(() -> Joke2FragmentTest.gridCells(pictures.getView()) == 15);
        assertTrue(pictures.getView().findViewById(R.id.picGridView).isShown());

        activity.findViewById(R.id.rbJoke).performClick();
        JuheStub.waitFor(() -> content(activity).getClass() == JokeFragment.class);
    }

    @Test
    public void contentGoesWithTheTabAndComesBackAfterARestart() throws Exception {
        ActivityController<MainActivity> controller = JuheStub.openTab(R.id.tab4);
        final MainActivity activity = controller.get();
        JuheStub.waitFor(() -> content(activity) != null);
        activity.findViewById(R.id.tab1).performClick();
        // The condition is already true; the test only relies on what waitFor does before testing
        // it, so the tab change has settled before the lookup.
        JuheStub.waitFor(() -> true);
        assertNull(content(activity));

        activity.findViewById(R.id.tab4).performClick();
        JuheStub.waitFor(() -> content(activity) != null);
        // recreate gives a new MainActivity, so the lookups that follow use again rather than the
        // old activity.
        controller.recreate();
        final MainActivity again = controller.get();
        JuheStub.waitFor(() -> content(again) != null);
        Fragment jokes = content(again);
        JuheStub.waitFor(() -> Joke2FragmentTest.listRows(jokes.getView()) == 10);
        assertTrue(jokes.getView().isShown());
    }
}
