/*
 * Starts the result screen with a zero-based country index under "id_type" and checks what it
 * shows, stores and launches. The first test checks that the index is saved as an opened flag in
 * default shared preferences and that the new-country notice appears only on the first opening.
 * The second test presses the four buttons in turn.
 */
package com.garnorio.testcountries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private ResultActivity launch(int idType) {
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("id_type", idType)).setup().get();
    }

    @Test
    public void resultShowsCountryAndMarksItOpened() {
        // Index 3 is shown as "Страна 4" but stored under key "3".
        ResultActivity activity = launch(3);
        assertEquals("Страна 4", ((TextView) activity.findViewById(R.id.type_name)).getText().toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("3", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOpenNewCountries).getVisibility());

        // A second launch with the same index finds the flag already at 1 and hides the notice.
        // This relies on both launches sharing preferences within one test.
        assertEquals(View.GONE, launch(3).findViewById(R.id.tvOpenNewCountries).getVisibility());
    }

    @Test
    public void buttonsShareGoBackAndOpen() {
        ResultActivity activity = launch(7);
        activity.findViewById(R.id.share_result).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent under EXTRA_INTENT, so the test unpacks it to
        // check its action, type and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Страна 8"));

        activity.findViewById(R.id.btnOpenedCountries).performClick();
        assertEquals(OpenCountriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnEstimate).performClick();
        assertEquals(Uri.parse("market://details?id=com.garnorio.testcountries"), shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btnBack).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that bit, so other flags on the intent
        // cannot fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }
}
