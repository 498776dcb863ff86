/*
 * Follows the app's start under Robolectric: SplashActivity hands off to LauncherActivity, which
 * routes by the saved session and by the server held in the OnlineServer rule. Each test first
 * prepares the session through SessionManager and, where needed, the server's token map. It then
 * builds the screen and reads the next started intent with nextStarted. Finally it checks the
 * target class, and whether the screen finished or showed a dialog.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.session.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start from the splash through the launcher's gate. */
@RunWith(RobolectricTestRunner.class)
public class LauncherGateTest {
    /**
     * The rule gives each test its own server; tokens are registered in it before the launcher is
     * built.
     */
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Test
    public void withoutSessionTheStartEndsAtLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the clock by 1300 ms so that a delayed start from the splash has run before
        // nextStarted reads it.
        idleFor(1300);
        Intent launcher = nextStarted(splash);
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LauncherActivity gate = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        Intent login = nextStarted(gate);
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void refusedSubscriptionShowsTheBuyDialog() throws Exception {
        // a signed-in user: the server knows the token
        online.server.tokenByMobile.put("09120000002", "token-2");
        // The saved token matches the one the server maps to this mobile, so the gate gets past
        // the session check and reaches the subscription answer.
        new SessionManager(context()).saveSession("token-2", "09120000002");

        LauncherActivity gate = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The dialog appears only once the server's answer has come back, hence the wait.
        waitFor("the gate dialog", () -> showingDialog() != null);
        Dialog dialog = showingDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.startsWith("اعتبار اشتراک شما به اتمام رسیده است"));
        AlertDialog alert = (AlertDialog) dialog;
        assertEquals("خرید اشتراک", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Pressing the buy button is expected to start SubscriptionActivity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(gate);
        assertNotNull(next);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownSessionIsClearedAndGoesToLogin() throws Exception {
        // This token is never registered on the server, so the launcher should treat the session
        // as unknown.
        new SessionManager(context()).saveSession("stale-token", "09120000003");

        LauncherActivity gate = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent login = nextStarted(gate);
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());
        // A null userId after the launcher ran shows that the saved session was cleared.
        assertEquals(null, new SessionManager(context()).userId());
    }
}
