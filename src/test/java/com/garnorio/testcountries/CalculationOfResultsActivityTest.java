/*
 * Runs the results-calculation screen under Robolectric with an answer array passed under the
 * "massAnswers" extra, the key the question screen is expected to send. One test checks that the
 * button passes a country index to the result screen. The other two call calculationOfResults
 * directly against the rows of massInt, one answer set per country.
 */
package com.garnorio.testcountries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalculationOfResultsActivityTest {

    /**
     * setup() takes the activity through its start-up lifecycle, so the views exist and the array
     * has been read before any assertion.
     */
    private CalculationOfResultsActivity launch(int[] answers) {
        Intent intent = new Intent().putExtra("massAnswers", answers);
        return Robolectric.buildActivity(CalculationOfResultsActivity.class, intent).setup().get();
    }

    @Test
    public void showResultOpensResultWithCountryId() {
        CalculationOfResultsActivity activity = launch(new int[] {3, 4, 2, 4, 2, 5, 4, 2, 2, 5, 2, 2, 2, 5, 2});
        activity.findViewById(R.id.showResult).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachRowsOwnAnswersGiveThatRow() {
        // The fifteen zeros only let the activity start. The loop checks indexes 0 to 22, so
        // massInt must have 23 rows.
        CalculationOfResultsActivity activity = launch(new int[15]);
        for (int i = 0; i < 23; i++) {
            assertEquals(i, activity.calculationOfResults(activity.massInt[i]));
        }
    }

    @Test
    public void answerFiveEqualToFourLimitsTheChoice() {
        CalculationOfResultsActivity activity = launch(new int[15]);
        // Cloned so that changing the fifth answer does not alter row 0 inside the activity.
        int[] answers = activity.massInt[0].clone();
        answers[4] = 4;
        int id = activity.calculationOfResults(answers);
        assertTrue(Arrays.asList(15, 16, 17, 19).contains(id));
    }
}
