/*
 * Checks that the survey's "later" and "dismiss" listeners lower counter "14". Starting from 250,
 * "later" takes it to 150 (100 lower), then "dismiss" takes it to -50 (200 lower).
 */
package handlers;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.main.AppUtils;
import app.main.PreferenceCounter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyButtonsTest {
    @Before
    public void setUp() {
        // The counter reads preferences through AppUtils.appContext. Clearing the singleton makes
        // getInstance build a new counter on this test's application.
        AppUtils.appContext = RuntimeEnvironment.getApplication();
        PreferenceCounter.instance = null;
    }

    @Test
    public void laterAndDismissLowerTheSurveyCounter() {
        PreferenceCounter.getInstance().increment("14", 250);
        LaterClickListener.instance.onClick(null, 0);
        assertEquals(150, PreferenceCounter.getInstance().prefs.getInt("14", 0));
        DismissClickListener.instance.onClick(null, 0);
        assertEquals(-50, PreferenceCounter.getInstance().prefs.getInt("14", 0));
    }
}
