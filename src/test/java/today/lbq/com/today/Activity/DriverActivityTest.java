/*
 * Robolectric tests that start DriverActivity in order mode for subject 4 and drive it with
 * clicks. Before each test, the app's HTTP is pointed at the stub data. Each test then runs the
 * main looper until Volley's answer has built pages or shown the empty text. They check marking,
 * the two counters and the no-second-answer rule, and the message for a model that has no
 * questions.
 */
package today.lbq.com.today.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class DriverActivityTest {

    private DriverActivity activity;

    @Before
    public void useServer() throws Exception {
        // Runs before each test, so both use the same data set and server.
        JuheStub.useToday();
    }

    private void start(String model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverActivity.class)
                .putExtra("subject", 4).putExtra("testType", "order").putExtra("model", model).putExtra("title", "科目四顺序练习");
        // setup runs create, start and resume, so onCreate has already sent the request.
        activity = Robolectric.buildActivity(DriverActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page of the pager whose question has this number. */
    private static View page(ViewPager pager, int number) {
        // Only the pages the pager keeps as children are searched. With the default offscreen
        // limit of 1, starting on page 0 keeps pages 1 and 2.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.question)).getText().toString().startsWith(number + "、")) {
                return child;
            }
        }
        // Fails the test when the number is not among the pages built so far.
        throw new AssertionError("no page " + number);
    }

    @Test
    public void answersAreMarkedAndCounted() throws Exception {
        start("c1");
        assertEquals("科目四顺序练习", text(R.id.title_name));
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.driverViewPager);
        // Pages appear only after the response is delivered on the main looper, which waitFor
        // keeps running.
        JuheStub.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(4, pager.getAdapter().getCount());
        View first = page(pager, 1);
        assertEquals("1、驾驶机动车在雾天行车应开启什么灯？", ((TextView) first.findViewById(R.id.question)).getText().toString());

        // The assertions below show that the second option is the right one for question 1.
        first.findViewById(R.id.item2).performClick();
        TextView explains = (TextView) first.findViewById(R.id.explains);
        assertEquals(View.VISIBLE, explains.getVisibility());
        assertEquals("回答正确\n雾天行车应开启雾灯和危险报警闪光灯。", explains.getText().toString());
        assertEquals("已答1/4", text(R.id.tvCount));
        assertEquals("0", text(R.id.tvError));
        // an answered question takes no second answer
        first.findViewById(R.id.item1).performClick();
        // Still 1, because chosen for page 0 was already set and the buttons are disabled.
        assertEquals("已答1/4", text(R.id.tvCount));

        View second = page(pager, 2);
        // Page 2 neighbours page 1 and is already built; a wrong pick raises the error count to 1.
        second.findViewById(R.id.item2).performClick();
        assertTrue(((TextView) second.findViewById(R.id.explains)).getText().toString()
                .startsWith("回答错误，正确答案：及时减速、靠右让行"));
        assertEquals("已答2/4", text(R.id.tvCount));
        assertEquals("1", text(R.id.tvError));
    }

    @Test
    public void noQuestionsSaysSo() throws Exception {
        start("a2");
        // The a2 request returns no list, so setViewPager takes its empty branch.
        JuheStub.waitFor(() -> activity.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        assertEquals("没有获取到数据", text(R.id.empty_tv));
        // onResponse hides the bar before setViewPager runs.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
