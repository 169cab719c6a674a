/*
 * Tests the jokes tab, whose fragment holds a pull-to-refresh list of text jokes and a
 * pull-to-refresh grid of pictures, switched by rb1 and rb2. Every test first waits for ten list
 * rows. The row and cell counters treat a missing adapter as zero, so they can be polled before
 * any data arrives. The paging tests pull up through JuheStub.pull and watch both the count and
 * the pull mode: 10 rows, then 20, then 25 after a short page, and a pull down returns to one
 * page.
 */
package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import today.lbq.com.today.Activity.JokePicDetailActivity;
import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class Joke2FragmentTest {

    private MainActivity activity;
    private View root;

    /** Every test starts on the jokes tab with the first page of text jokes shown. */
    @Before
    public void openJokesTab() throws Exception {
        activity = JuheStub.openTab(R.id.tab3).get();
        root = activity.findViewById(R.id.realcontent);
        JuheStub.waitFor(() -> listRows(root) == 10);
    }

    /**
     * The list adapter is a HeaderViewListAdapter around the real one, so counting the wrapped
     * adapter leaves out the refresh header and footer rows. It is static so
     * JokeAndPicFragmentTest can count rows in a fragment view it found itself.
     */
    static int listRows(View root) {
        ListAdapter adapter = ((PullToRefreshListView) root.findViewById(R.id.jokeListView)).getRefreshableView().getAdapter();
        return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    /**
     * The grid adapter is counted directly, with no header wrapper.
     */
    static int gridCells(View root) {
        ListAdapter adapter = ((PullToRefreshGridView) root.findViewById(R.id.picGridView)).getRefreshableView().getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void listShowsPageOneAndCopiesAJoke() throws Exception {
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.jokeListView)).getRefreshableView();
        // The row is built straight from the wrapped adapter, so the test does not depend on the
        // list having laid out its children.
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        TextView content = (TextView) row.findViewById(R.id.tvContent);
        // A long click on the content must copy exactly its text to the clipboard and toast a
        // confirmation.
        content.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已经复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullUpAppendsPagesUntilAShortOneAndPullDownStartsAgain() throws Exception {
        PullToRefreshListView lv = (PullToRefreshListView) root.findViewById(R.id.jokeListView);
        JuheStub.pull(lv, true);
        JuheStub.waitFor(() -> listRows(root) == 20);
        // A full page of ten keeps both pull directions. The short page of five switches to
        // PULL_FROM_START, so pulling up is no longer offered.
        assertEquals(PullToRefreshBase.Mode.BOTH, lv.getMode());
        JuheStub.pull(lv, true);
        JuheStub.waitFor(() -> listRows(root) == 25);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, lv.getMode());
        // Pulling down replaces the rows with the first page rather than appending, giving ten
        // again.
        JuheStub.pull(lv, false);
        JuheStub.waitFor(() -> listRows(root) == 10);
    }

    @Test
    public void failedOrUnreadablePullUpsSkipNoPageAndLoadingGoesOn() throws Exception {
        PullToRefreshListView lv = (PullToRefreshListView) root.findViewById(R.id.jokeListView);
        final TextView empty = (TextView) root.findViewById(R.id.empty_tv);
        // The refused pull must show the failure text in the empty view. The next pull after
        // useToday must add exactly one page, reaching 20, so the failed attempt did not move the
        // page number on.
        JuheStub.refuseAll();
        JuheStub.pull(lv, true);
        JuheStub.waitFor(() -> empty.getText().toString().equals("获取数据失败"));
        JuheStub.useToday();
        JuheStub.pull(lv, true);
        JuheStub.waitFor(() -> listRows(root) != 10);
        assertEquals(20, listRows(root));

        // a page whose result holds no data
        JuheStub.answerAll("{\"error_code\":0,\"reason\":\"Success\",\"result\":{}}");
        JuheStub.pull(lv, true);
        JuheStub.waitFor(() -> "没有更多数据...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, listRows(root));
        // The today answers are restored before the pull down, so the reset has a first page to
        // show.
        JuheStub.useToday();
        JuheStub.pull(lv, false);
        JuheStub.waitFor(() -> listRows(root) == 10);
    }

    @Test
    public void switchingBackToTextShowsItsFirstPageOnce() throws Exception {
        JuheStub.pull((PullToRefreshListView) root.findViewById(R.id.jokeListView), true);
        JuheStub.waitFor(() -> listRows(root) == 20);
        // rb2 shows the grid, whose first page has 15 cells. Going back with rb1 must reload the
        // text list to exactly 10 rows rather than keeping or adding to the 20.
        root.findViewById(R.id.rb2).performClick();
        JuheStub.waitFor(() -> gridCells(root) == 15);
        root.findViewById(R.id.rb1).performClick();
        JuheStub.waitFor(() -> listRows(root) != 20);
        assertEquals(10, listRows(root));
    }

    @Test
    public void anAnswerAfterLeavingTheTabIsDropped() throws Exception {
        // Switching to tab1 right after asking for pictures, then running the pending transaction,
        // removes this fragment before the answer arrives. The test passes if the second of
        // waiting ends without an exception.
        root.findViewById(R.id.rb2).performClick();
        activity.findViewById(R.id.tab1).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // the pictures' answer arrives for a fragment that has no activity any more
        long end = System.currentTimeMillis() + 1000;
        JuheStub.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void gridPagesAndOpensAPicture() throws Exception {
        root.findViewById(R.id.rb2).performClick();
        PullToRefreshGridView gv = (PullToRefreshGridView) root.findViewById(R.id.picGridView);
        assertTrue(gv.isShown());
        JuheStub.waitFor(() -> gridCells(root) == 15);
        JuheStub.pull(gv, true);
        JuheStub.waitFor(() -> gridCells(root) == 20);
        // 15 cells plus a short page of 5 give 20, and the short page switches the grid to
        // PULL_FROM_START.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, gv.getMode());

        GridView grid = gv.getRefreshableView();
        // The started intent is used to build JokePicDetailActivity directly; its data bundle's
        // content and updatetime must appear in the detail views.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        final JokePicDetailActivity detail = Robolectric.buildActivity(JokePicDetailActivity.class, intent).setup().get();
        assertEquals(intent.getBundleExtra("data").getString("content"),
                ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(intent.getBundleExtra("data").getString("updatetime"),
                ((TextView) detail.findViewById(R.id.tvUpdatetime)).getText().toString());
        JuheStub.waitFor(() -> ((ImageView) detail.findViewById(R.id.ivPic)).getDrawable() != null);
        // The left title button must finish the detail screen.
        detail.findViewById(R.id.title_btn_left).performClick();
        assertTrue(detail.isFinishing());
    }
}
