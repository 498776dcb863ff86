/*
 * Checks the move of an account to this device across the login, launcher and confirm screens, all
 * talking to the OnlineServer rule. Two short tests cover the confirm button with no change token
 * and with one the server refuses. The long test first registers MOBILE on the saved installation
 * id, then changes that id so the launcher treats the session as belonging to another device. From
 * there the flow goes through sign-in, confirmation and a second sign-in, ending at the
 * subscription dialog. Each screen is built from the intent the previous one started, so the steps
 * must run in this order.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.session.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Moving the account to this device. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDeviceChangeTest {
    private static final String MOBILE = "09124440000";

    @Rule
    public final OnlineServer online = new OnlineServer();

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in as MOBILE. Only the intent extras and the installation id
        // decide which path the confirm screen takes.
        new SessionManager(context()).saveSession("token", MOBILE);
    }

    @Test
    public void withoutATokenTheUserSignsInAgain() throws Exception {
        // Built without a device_change_token extra, so the click cannot confirm anything and
        // sends the user to the login screen, finishing this one.
        ConfirmDeviceChangeActivity screen = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class).setup().get();
        screen.binding.confirmButton.performClick();
        Intent next = nextStarted(screen);
        assertEquals(LoginMobileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedChangeShowsItsError() throws Exception {
        // The server refuses this token. The test expects its error in a Snackbar while the screen
        // stays open.
        Intent intent = new Intent(context(), ConfirmDeviceChangeActivity.class).putExtra("device_change_token", "change-1");
        ConfirmDeviceChangeActivity screen = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class, intent).setup().get();
        screen.binding.confirmButton.performClick();
        // isLoading is already true right after the click, which shows the call runs off the
        // click. The test waits for it to clear before looking for the Snackbar.
        assertTrue(screen.isLoading);
        waitFor("the call", () -> !screen.isLoading);
        waitFor("the error", () -> snackbarText(screen.findViewById(android.R.id.content)) != null);
        assertEquals("درخواست تغییر دستگاه معتبر نیست.", snackbarText(screen.findViewById(android.R.id.content)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anAccountRegisteredOnAnotherDeviceMovesHere() throws Exception {
        // signIn(null) opens the login screen with no extras. For a new number, the verify step
        // leads to the profile form.
        CompleteProfileActivity profile = Robolectric.buildActivity(CompleteProfileActivity.class, signIn(null)).setup().get();
        type(profile.binding.firstNameInput, "سارا");
        type(profile.binding.lastNameInput, "احمدی");
        type(profile.binding.storeNameInput, "فروشگاه نمونه");
        type(profile.binding.shopTypeInput, "پوشاک");
        profile.binding.submitButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());

        // the same session started on a second device
        context().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("installation_id", "second-device").commit();
        // With the installation id changed, the launcher's session check sees another device and
        // shows the device dialog. Its positive button opens the confirm screen.
        LauncherActivity gate = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitForDialog("این حساب کاربری در دستگاه دیگری فعال شده است");
        ((AlertDialog) showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // without a change token the confirm button leads to the login, whose verify gives one
        ConfirmDeviceChangeActivity confirm = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class, nextStarted(gate)).setup().get();
        confirm.binding.confirmButton.performClick();
        // This time the login intent comes from the confirm screen, so the verify returns to
        // ConfirmDeviceChangeActivity carrying a change token.
        Intent move = signIn(nextStarted(confirm));
        assertEquals(ConfirmDeviceChangeActivity.class.getName(), move.getComponent().getClassName());
        ConfirmDeviceChangeActivity confirmWithToken = Robolectric.buildActivity(ConfirmDeviceChangeActivity.class, move).setup().get();
        confirmWithToken.binding.confirmButton.performClick();
        waitForDialog("دستگاه قبلی غیرفعال و این دستگاه مجاز شد");
        showingDialog().findViewById(R.id.btnDialogPositive).performClick();

        // signed in again, the next start passes the device check and stops at the refused subscription
        OtpVerificationActivity signInAgain = Robolectric.buildActivity(OtpVerificationActivity.class, nextStarted(confirmWithToken)).setup().get();
        signInAgain.findViewById(R.id.btnLoginAgain).performClick();
        Intent start = signIn(nextStarted(signInAgain));
        assertEquals(LauncherActivity.class.getName(), start.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, start).setup();
        waitForDialog("اعتبار اشتراک شما به اتمام رسیده است");
    }

    /** Signs MOBILE in from the login screen with the code the stand-in sent; the screen the verify opens. */
    private Intent signIn(Intent loginIntent) throws Exception {
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class, loginIntent).setup().get();
        type(login.binding.mobileInput, MOBILE);
        login.binding.sendCodeButton.performClick();
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, nextStarted(login)).setup().get();
        type((EditText) verify.binding.editText, online.server.otpFor(MOBILE));
        verify.findViewById(R.id.btnVerify).performClick();
        return nextStarted(verify);
    }

    private static void waitForDialog(String words) throws InterruptedException {
        // Polls until a dialog is showing and its decor view contains the words. The label names
        // the words, so a timeout says which dialog never came.
        waitFor("the dialog: " + words, () -> showingDialog() != null && shows(showingDialog().getWindow().getDecorView(), words));
    }
}
