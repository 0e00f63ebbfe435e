/*
 * Checks the main menu under Robolectric. The package's launcher intent must open it, its two
 * navigation buttons must start the test and opened-countries screens, and four link views must
 * either send ACTION_VIEW intents or show a toast when nothing can open them. LINKS, URIS and
 * TOASTS are parallel arrays read with the same index k, so an entry added to one needs an entry
 * at the same position in the other two.
 */
package com.garnorio.testcountries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] LINKS = {R.id.otherTest, R.id.btnRate, R.id.btnVkGroup, R.id.tvPrivacyPolicy};
    private static final String[] URIS = {
            "https://play.google.com/store/search?q=pub%3AExample%20Publisher&c=apps",
            "market://details?id=com.garnorio.testcountries",
            "https://vk.com/example_publisher",
            "https://app-author.example/privacy-policy"};
    private static final String[] TOASTS = {"Сайт не найден", "Приложение не найдено", "Группа ВК не найдена", "Сайт не найден"};

    @Test
    public void startOpensMainMenu() {
        // Reading the launch intent from the package manager checks that the manifest makes
        // MainActivity the launcher entry, not just that the class can start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garnorio.testcountries");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Button startTest = activity.findViewById(R.id.startTest);
        assertEquals("Начать тест", startTest.getText().toString());
        assertNotNull(startTest.getTypeface());

        startTest.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the click that follows.
        assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnOpenedCountries).performClick();
        assertEquals(OpenCountriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksSendTheirUri() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int k = 0; k < LINKS.length; k++) {
            activity.findViewById(LINKS[k]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(URIS[k]), intent.getData());
        }
    }

    @Test
    public void linksShowToastWhenNoAppOpensThem() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the activity must catch each click's failure and show the
        // matching toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int k = 0; k < LINKS.length; k++) {
            activity.findViewById(LINKS[k]).performClick();
            assertEquals(TOASTS[k], ShadowToast.getTextOfLatestToast());
        }
    }
}
