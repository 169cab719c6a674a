/*
 * Tests the driving-test tab and the DriverActivity it starts. begin clicks btnBegin, checks the
 * next started activity is DriverActivity and returns its intent. startPractice builds that
 * activity from the intent and waits until its ViewPager has an adapter. The controller is kept so
 * a test can pause and resume the main activity and see the tab react to a practice position
 * stored in the DRIVER_POSITION preferences.
 */
package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;

import today.lbq.com.today.Activity.DriverActivity;
import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class DriverFragmentTest {

    /**
     * Kept so the sequential test can pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openDriverTab() throws Exception {
        controller = JuheStub.openTab(R.id.tab5);
        activity = controller.get();
    }

    private Intent begin() {
        activity.findViewById(R.id.btnBegin).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the DriverActivity itself from the recorded intent, because Robolectric only records
     * started activities and does not launch them.
     */
    private static ViewPager startPractice(Intent intent) throws Exception {
        DriverActivity driver = Robolectric.buildActivity(DriverActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) driver.findViewById(R.id.driverViewPager);
        JuheStub.waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void modelPopupAndChoicesStartThePractice() throws Exception {
        activity.findViewById(R.id.show_model).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        // Six models are expected in the popup; choosing index 4 must set model1's text and close
        // the popup.
        assertEquals(6, popup.getListView().getAdapter().getCount());
        popup.performItemClick(4);
        assertEquals("中型客车B1驾驶证", ((TextView) activity.findViewById(R.id.model1)).getText().toString());
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.subject4).performClick();
        // No test type was clicked, so rand is the default here; model b1 comes from the popup
        // choice made above.
        Intent intent = begin();
        assertEquals(4, intent.getIntExtra("subject", 0));
        assertEquals("rand", intent.getStringExtra("testType"));
        assertEquals("b1", intent.getStringExtra("model"));
        assertEquals("科目四随机练习", intent.getStringExtra("title"));
    }

    @Test
    public void sequentialPracticeCanBeContinuedOrStartedAgain() throws Exception {
        activity.findViewById(R.id.subject4).performClick();
        activity.findViewById(R.id.testType2).performClick();
        Intent intent = begin();
        assertEquals("order", intent.getStringExtra("testType"));
        ViewPager pager = startPractice(intent);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Moving the pager to item 2 must store 2 under position_c1_4. The key carries c1,
        // although no model was picked in this test, and 4 for the subject.
        assertEquals(2, activity.getSharedPreferences("DRIVER_POSITION", Context.MODE_PRIVATE).getInt("position_c1_4", 0));

        // back on the setup tab, "continue" is offered and chosen
        controller.pause().resume();
        RadioButton continueButton = (RadioButton) activity.findViewById(R.id.testType3);
        assertEquals(View.VISIBLE, continueButton.getVisibility());
        assertTrue(continueButton.isChecked());
        assertEquals(activity.getString(R.string.testType2_1), ((TextView) activity.findViewById(R.id.testType2)).getText().toString());
        assertEquals(2, startPractice(begin()).getCurrentItem());

        // Choosing testType2 again discards the stored position and starts from item 0.
        activity.findViewById(R.id.testType2).performClick();
        assertEquals(0, startPractice(begin()).getCurrentItem());
    }
}
