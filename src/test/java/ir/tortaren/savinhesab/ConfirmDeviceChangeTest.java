package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.session.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A6: moving the account to this device. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeviceChangeTest {
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Before
    public void setUp() throws Exception {
        new SessionManager(context()).saveSession("token", "09124440000");
    }

    @Test
    public void withoutATokenTheUserSignsInAgain() throws Exception {
        ConfirmDeviceChangeActivity screen = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class).setup().get();
        screen.binding.confirmButton.performClick();
        Intent next = nextStarted(screen);
        assertEquals(LoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedChangeShowsItsError() throws Exception {
        Intent intent = new Intent(context(), ConfirmDeviceChangeActivity.class).putExtra("device_change_token", "change-1");
        ConfirmDeviceChangeActivity screen = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class, intent).setup().get();
        screen.binding.confirmButton.performClick();
        assertTrue(screen.isLoading);
        waitFor("the call", () -> !screen.isLoading);
        waitFor("the error", () -> snackbarText(screen.findViewById(android.R.id.content)) != null);
        assertEquals("خطا در تایید دستگاه", snackbarText(screen.findViewById(android.R.id.content)));
        assertFalse(screen.isFinishing());
    }
}
