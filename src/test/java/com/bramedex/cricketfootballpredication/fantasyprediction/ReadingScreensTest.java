/*
 * Tests the two list screens and the guide. On the tips and FAQ lists, tapping a row's card shows
 * or hides only that row's answer, and the open state follows the row position, not the recycled
 * holder. In the guide, each of the seven buttons opens the text screen on the text with the same
 * index. checkFirstRowToggles does the shared list checks and returns the first row's "title|body"
 * text.
 */
package com.bramedex.cricketfootballpredication.fantasyprediction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide.DTAS_Main4Activity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_Guide.DTAS_Main5Activity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_FAQActivity;
import com.bramedex.cricketfootballpredication.fantasyprediction.DTAS_activities.DTAS_TipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    /**
     * The first row of the screen's list: its title, and its body that a tap shows and a second tap hides, apart from
     * the second row's, also when a holder is bound to another row.
     */
    private static String checkFirstRowToggles(Activity activity) {
        // Idling lets the list lay out, so holders for positions 0 and 1 exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        View row = first.itemView;
        View body = row.findViewById(R.id.ans);
        View secondRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, body.getVisibility());
        row.findViewById(R.id.crd).performClick();
        assertEquals(View.VISIBLE, body.getVisibility());
        // Opening the second row must not close the first. Otherwise the next tap would reopen the
        // first row's body and the GONE check would fail.
        secondRow.findViewById(R.id.crd).performClick();
        assertEquals(View.VISIBLE, secondRow.findViewById(R.id.ans).getVisibility());
        row.findViewById(R.id.crd).performClick();
        assertEquals(View.GONE, body.getVisibility());

        // Binding the first holder to position 1, which is open, must show the body, and binding
        // it back to 0 must hide it again, so the open state is kept per position.
        list.getAdapter().bindViewHolder(first, 1);
        assertEquals(View.VISIBLE, body.getVisibility());
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals(View.GONE, body.getVisibility());
        return ListsTest.text(row, R.id.qus) + "|" + ListsTest.text(row, R.id.ans);
    }

    @Test
    public void tipsShowElevenChaptersAndATapTogglesThatChaptersBody() {
        DTAS_TipsActivity tips = Robolectric.buildActivity(DTAS_TipsActivity.class).setup().get();
        assertEquals(11, tips.recyclerView.getAdapter().getItemCount());
        // split takes a regex, hence the escaped "|"; element 0 is the title, "Introduction".
        assertEquals("Introduction", checkFirstRowToggles(tips).split("\\|")[0]);
    }

    @Test
    public void faqShowsItsArraysAndATapTogglesThatQuestionsAnswer() {
        DTAS_FAQActivity faq = Robolectric.buildActivity(DTAS_FAQActivity.class).setup().get();
        String[] titles = faq.getResources().getStringArray(R.array.faq_titleee);
        String[] answers = faq.getResources().getStringArray(R.array.faq_desc);
        assertEquals(titles.length, faq.faqList.getAdapter().getItemCount());
        // The first row shows entry 0 of both string arrays, joined as the helper returns them.
        assertEquals(titles[0] + "|" + answers[0], checkFirstRowToggles(faq));
    }

    @Test
    public void guideButtonsOpenTheTextOfTheirIndex() {
        DTAS_Main4Activity guide = Robolectric.buildActivity(DTAS_Main4Activity.class).setup().get();
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};
        for (int i = 0; i < buttons.length; i++) {
            guide.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(guide).getNextStartedActivity();
            // The started intent is passed on, so its extras decide which text the new screen
            // shows.
            DTAS_Main5Activity text = Robolectric.buildActivity(DTAS_Main5Activity.class, next).setup().get();
            assertEquals(text.guideTexts[i], ((TextView) text.findViewById(R.id.view)).getText().toString());
        }
    }
}
