/*
 * Runs the question screen under Robolectric. It checks the first question's texts, the slide-in
 * animation that keeps all five answer buttons disabled until it ends, and a full pass of fifteen
 * answers. Ads are counted through log lines, because InterstitialAd.show() writes one line under
 * that tag per ad. The pass ends with the answers reaching the calculation screen and a late click
 * starting nothing more.
 */
package com.garnorio.testcountries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private static final int[] ANSWER_IDS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5};

    @Test
    public void firstQuestionSlidesInWithAnswersDisabled() {
        // Only create() runs, so the test drives the animation on answer3 by hand from time 0.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        assertEquals("1/15", ((TextView) activity.findViewById(R.id.numberOfQuestion)).getText().toString());
        assertEquals("Вопрос 1", ((TextView) activity.findViewById(R.id.question)).getText().toString());
        for (int a = 0; a < 5; a++) {
            assertEquals("Ответ " + (a + 1) + " на вопрос 1", ((Button) activity.findViewById(ANSWER_IDS[a])).getText().toString());
        }

        Animation slide = activity.findViewById(R.id.answer3).getAnimation();
        slide.getTransformation(0, new Transformation());
        for (int id : ANSWER_IDS) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
        // At 800 ms the animation is expected to be over and the buttons enabled, so a longer
        // animation would fail here.
        slide.getTransformation(800, new Transformation());
        for (int id : ANSWER_IDS) {
            assertTrue(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void fifteenAnswersGoToCalculationWithAdsOnTheWay() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        TextView number = activity.findViewById(R.id.numberOfQuestion);
        int[] given = new int[15];
        for (int i = 0; i < 15; i++) {
            // Clicks cycle from answer1 to answer5, so given holds 1 to 5 three times over: the
            // one-based answer numbers the screen should pass on.
            given[i] = i % 5 + 1;
            activity.findViewById(ANSWER_IDS[i % 5]).performClick();
            if (i < 14) {
                // The last click has no next question, so the counter is checked only for i below
                // 14. For example, i = 0 expects "2/15".
                assertEquals((i + 2) + "/15", number.getText().toString());
            }
            // реклама показывается перед 6-м и 11-м вопросом и после последнего ответа
            assertEquals(i < 4 ? 0 : i < 9 ? 1 : i < 14 ? 2 : 3, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculationOfResultsActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(given, intent.getIntArrayExtra("massAnswers"));
        assertTrue(activity.isFinishing());

        // второе нажатие до закрытия экрана не запускает подсчёт ещё раз
        activity.findViewById(R.id.answer1).performClick();
        // Null means nothing was queued after the intent read above, and the unchanged count of 3
        // shows that no further ad was shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
