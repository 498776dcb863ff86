/*
 * Registers a new number whose code was already verified, by driving CompleteProfileActivity
 * through the OnlineServer rule. The form is submitted twice: first with only the first name, to
 * show validation stops it, then complete. The test then checks several places. The session token
 * must equal the one the server holds for the number. The CurrencyUtils preferences must hold the
 * shop name and the completed flag. The server's profile map must hold the shop name.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.session.SessionManager;
import app.util.CurrencyUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration of a new number after its code was verified. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    private static final String MOBILE = "09125556677";

    @Rule
    public final OnlineServer online = new OnlineServer();

    @Before
    public void setUp() throws Exception {
        // the state after a verified code of a new number
        online.server.tokenByMobile.put(MOBILE, "verified");
        // The session starts with an empty token. Because the later check compares it with the
        // server's token, that check passes only if registration stores the token the server
        // returns.
        new SessionManager(context()).saveSession("", MOBILE);
    }

    @Test
    public void aCompleteFormRegistersTheShopAndOpensTheMainScreen() throws Exception {
        CompleteProfileActivity profile = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();

        type(profile.binding.firstNameInput, "سارا");
        profile.binding.submitButton.performClick();
        // With only the first name typed, the last-name layout shows the required-field error, and
        // no activity starts, so validation blocks the call.
        assertEquals("این فیلد الزامی است", profile.binding.lastNameLayout.getError().toString());
        assertNull(shadowOf(profile).getNextStartedActivity());

        type(profile.binding.lastNameInput, "احمدی");
        type(profile.binding.storeNameInput, "فروشگاه نمونه");
        type(profile.binding.shopTypeInput, "پوشاک");
        profile.binding.submitButton.performClick();
        Intent next = nextStarted(profile);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        SessionManager session = new SessionManager(profile);
        // The token comes from the server map rather than a literal, so the test does not depend
        // on the value the server issued.
        assertEquals(online.server.tokenByMobile.get(MOBILE), session.prefs.getString(SessionManager.KEY_TOKEN, null));
        SharedPreferences prefs = CurrencyUtils.getPrefs(profile);
        assertEquals("فروشگاه نمونه", prefs.getString("shop_name", null));
        assertTrue(prefs.getBoolean("IS_PROFILE_COMPLETED", false));
        assertEquals("فروشگاه نمونه", online.server.profileByMobile.get(MOBILE).get("storeName").getAsString());
    }
}
