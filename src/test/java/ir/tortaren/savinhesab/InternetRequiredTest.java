/*
 * Checks the retry button on the no-internet screen: while setNetwork(false) holds, a click only
 * replaces the message and starts nothing; after setNetwork(true) it starts LauncherActivity and
 * finishes the screen.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Retry on the internet-required screen. */
@RunWith(RobolectricTestRunner.class)
public class InternetRequiredTest {

    @Test
    public void retryWaitsForAValidatedNetworkThenReturnsToTheLauncher() throws Exception {
        setNetwork(false);
        InternetRequiredActivity screen = Robolectric.buildActivity(InternetRequiredActivity.class).setup().get();

        screen.findViewById(R.id.btnRetry).performClick();
        assertEquals("هنوز اتصال اینترنت برقرار نشده است. لطفاً اینترنت را بررسی کرده و دوباره تلاش کنید.", screen.tvMessage.getText().toString());
        // A failed retry must not start any activity, so nothing is recorded as started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        setNetwork(true);
        screen.findViewById(R.id.btnRetry).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
