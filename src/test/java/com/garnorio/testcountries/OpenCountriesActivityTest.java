/*
 * Seeds default shared preferences with opened-country flags, then checks that the
 * opened-countries screen shows the count, names only the flagged countries, and uses larger text
 * on wide screens. Each key is a zero-based country index written as a string, with the value 1.
 */
package com.garnorio.testcountries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OpenCountriesActivityTest {

    @Test
    public void showsOnlyOpenedCountries() {
        // commit() writes at once, so the flags are in place before the activity is set up and
        // fills its views.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("2", 1).putInt("20", 1).commit();
        OpenCountriesActivity activity = Robolectric.setupActivity(OpenCountriesActivity.class);

        assertEquals("2/23", ((TextView) activity.findViewById(R.id.tvCountCountries)).getText().toString());
        // Key "2" appears as "Страна 3" in country_name_3, so the views are numbered from one
        // while the keys start at zero.
        assertEquals("Страна 3", ((TextView) activity.findViewById(R.id.country_name_3)).getText().toString());
        assertEquals("Страна 21", ((TextView) activity.findViewById(R.id.country_name_21)).getText().toString());
        assertEquals(17f, ((TextView) activity.findViewById(R.id.country_name_21)).getTextSize(), 0.01f);
        // Key "0" was not set, so the first slot stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.country_name_1)).getText().toString());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsLargerNames() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("0", 1).commit();
        OpenCountriesActivity activity = Robolectric.setupActivity(OpenCountriesActivity.class);

        // The sw600dp qualifier selects the wide-screen resources, where the expected size in
        // pixels rises from 17 to 24.
        assertEquals(24f, ((TextView) activity.findViewById(R.id.country_name_1)).getTextSize(), 0.01f);
    }
}
