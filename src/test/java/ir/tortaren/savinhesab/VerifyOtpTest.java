/*
 * Checks the one-time-code screen against a fake online server. Each test starts from what the
 * login step leaves: a code stored for the number on the server and the number saved in the
 * session. It then opens the screen with the number and a 120 s resend cooldown. A malformed code
 * is refused on the spot, and a well-formed wrong code is refused only after the call ends. The
 * right code, typed in Persian digits, opens profile completion, closes the screen and leaves a
 * token for the number on the server.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.session.SessionManager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The code sent to the number. */
@RunWith(RobolectricTestRunner.class)
public class VerifyOtpTest {
    private static final String MOBILE = "09121112233";

    @Rule
    public final OnlineServer online = new OnlineServer();

    @Before
    public void setUp() throws Exception {
        // what the login screen leaves behind: a code on the server, the number in the session
        online.server.otpByMobile.put(MOBILE, "54321");
        // An empty first argument and the number saved as the second stand for a session that has
        // a number but no finished login.
        new SessionManager(context()).saveSession("", MOBILE);
    }

    private VerifyOtpActivity open() throws Exception {
        Intent intent = new Intent(context(), VerifyOtpActivity.class)
                .putExtra("mobile_number", MOBILE)
                .putExtra("cooldown_seconds", 120);
        return Robolectric.buildActivity(VerifyOtpActivity.class, intent).setup().get();
    }

    @Test
    public void aWrongCodeShowsItsError() throws Exception {
        VerifyOtpActivity verify = open();
        TextInputLayout layout = (TextInputLayout) verify.binding.inputLayout;

        // "12" is asserted on right after the click with no waiting, so this error is set locally
        // before any call.
        type((EditText) verify.binding.editText, "12");
        verify.findViewById(R.id.btnVerify).performClick();
        assertEquals("کد تایید معتبر نیست", layout.getError().toString());

        type((EditText) verify.binding.editText, "11111");
        verify.findViewById(R.id.btnVerify).performClick();
        // The second code is well formed, so the error shows only once loading ends, and the
        // screen stays open.
        waitFor("the call", () -> !verify.isLoading);
        assertEquals("کد تایید نادرست است.", layout.getError().toString());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void theRightCodeOfANewNumberGoesOnToRegistration() throws Exception {
        VerifyOtpActivity verify = open();
        idleFor(2000);
        // the resend countdown runs from the server's 120 s
        String countdown = ((android.widget.TextView) verify.binding.timerText).getText().toString();
        // The pattern accepts 01:50 to 01:59, so it holds for anything from 1 to 10 s elapsed of
        // the 120 s given in open().
        assertTrue(countdown, countdown.matches("ارسال مجدد کد تا 01:5\\d دیگر"));

        // These are the Persian-Indic digits of the server's "54321", so the check only passes if
        // the screen reads them as the ASCII code.
        type((EditText) verify.binding.editText, "۵۴۳۲۱");
        verify.findViewById(R.id.btnVerify).performClick();
        Intent next = nextStarted(verify);
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        assertTrue(online.server.tokenByMobile.containsKey(MOBILE));
    }
}
