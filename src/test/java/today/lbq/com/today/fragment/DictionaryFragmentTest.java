/*
 * Tests the dictionary tab. Each test opens tab2 through JuheStub.openTab, types a word into
 * EText, clicks bGo and waits for the answer. One test checks every result field for two
 * successive words and that clicking the input clears it. The other checks that an unknown word
 * yields only a toast and keeps the result scroll view gone.
 */
package today.lbq.com.today.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import today.lbq.com.today.Activity.MainActivity;
import today.lbq.com.today.JuheStub;
import today.lbq.com.today.R;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    private MainActivity activity;

    @Before
    public void openDictionaryTab() throws Exception {
        activity = JuheStub.openTab(R.id.tab2).get();
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text and clicks; callers must wait for the result themselves, since it arrives
     * after the click returns.
     */
    private void lookUp(String word) {
        ((EditText) activity.findViewById(R.id.EText)).setText(word);
        activity.findViewById(R.id.bGo).performClick();
    }

    @Test
    public void lookupShowsTheElevenFields() throws Exception {
        lookUp("画蛇添足");
        // The scroll view turning visible is the sign that the first answer has been shown.
        JuheStub.waitFor(() -> activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        int[] ids = {R.id.bushou, R.id.head, R.id.pinyin, R.id.chengyujs, R.id.from_, R.id.example, R.id.yufa,
                R.id.ciyujs, R.id.yinzhengjs};
        String[] expected = {"田", "画", "huà shé tiān zú", "画蛇时给蛇添上脚。比喻做了多余的事，非但无益，反而不合适。",
                "《战国策·齐策二》：“蛇固无足，子安能为之足？”", "你这一段议论完全是画蛇添足。", "连动式；作谓语、宾语；含贬义",
                "[draw a snake and add feet to it] 比喻做多余的事，反而弄巧成拙", "见“画蛇著足”。"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(ids[i]));
        }
        // Synonyms and antonyms each show as one string with two spaces between the words.
        assertEquals("多此一举  弄巧成拙", text(R.id.tongyi));
        assertEquals("画龙点睛  恰到好处", text(R.id.fanyi));

        // a second word replaces the first; a null tongyi shows as empty
        lookUp("自相矛盾");
        // The scroll view is already visible from the first word, so waiting for the new pinyin is
        // what shows the second answer has replaced the first.
        JuheStub.waitFor(() -> text(R.id.pinyin).equals("zì xiāng máo dùn"));
        assertEquals("", text(R.id.tongyi));
        assertEquals("天衣无缝", text(R.id.fanyi));

        // Clicking the input field is expected to clear its text.
        activity.findViewById(R.id.EText).performClick();
        assertEquals("", text(R.id.EText));
    }

    @Test
    public void unknownWordShowsTheReasonAndNoResult() throws Exception {
        lookUp("不存在的词");
        JuheStub.waitFor(() -> "查询不到该成语".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView).getVisibility());
    }
}
