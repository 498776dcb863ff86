/*
 * Tests LoginMobileActivity under Robolectric with the OnlineServer rule. A short number is
 * refused in place. A valid one typed in Persian digits is converted, sent to the server, saved,
 * and passed to VerifyOtpActivity. The terms text holds a single link that opens the terms sheet.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;

import app.session.SessionManager;
import app.ui.TermsClickableSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Ask for a code with the mobile number; read the terms. */
@RunWith(RobolectricTestRunner.class)
public class LoginMobileTest {
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Test
    public void aValidNumberGetsACodeAndOpensVerification() throws Exception {
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();

        // Seven digits is too short, so the field shows the error and no screen starts.
        type(login.binding.mobileInput, "0912123");
        login.binding.sendCodeButton.performClick();
        assertEquals("شماره موبایل معتبر نیست", login.binding.mobileLayout.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The number is typed in Persian digits, but the expected extra below is in ASCII digits,
        // so the screen must convert them before sending.
        type(login.binding.mobileInput, "۰۹۱۲۱۲۳۴۵۶۷");
        login.binding.sendCodeButton.performClick();
        Intent verify = nextStarted(login);
        assertEquals(VerifyOtpActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("09121234567", verify.getStringExtra("mobile_number"));
        // The cooldown passed on must equal the server's constant, which shows it came from the
        // server's reply.
        assertEquals(StandInServer.COOLDOWN_SECONDS, verify.getIntExtra("cooldown_seconds", 0));
        // The server must hold a code for the converted number, which proves the request reached
        // it.
        assertNotNull(online.server.otpFor("09121234567"));
        // The mobile number is saved as the user id before the screen moves on.
        assertEquals("09121234567", new SessionManager(login).userId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theTermsLinkOpensTheTermsSheet() throws Exception {
        LoginMobileActivity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        Spanned terms = (Spanned) login.binding.termsText.getText();
        // Exactly one TermsClickableSpan is expected over the whole text.
        TermsClickableSpan[] links = terms.getSpans(0, terms.length(), TermsClickableSpan.class);
        assertEquals(1, links.length);

        // The span's onClick is called directly, as a tap on the link would; the sheet is added
        // under the tag "TermsBottomSheet".
        links[0].onClick(login.binding.termsText);
        waitFor("the terms sheet", () -> login.getSupportFragmentManager().findFragmentByTag("TermsBottomSheet") != null);
    }
}
