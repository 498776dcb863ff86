/*
 * Sends a message to support from ContactUsActivity through the OnlineServer rule. The shop fields
 * are filled from the owner and shop values the setup writes into the CurrencyUtils preferences.
 * The test first checks that a too-short message is refused, then that a longer one reaches the
 * server's contactMessages list before the screen closes with a toast.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.CurrencyUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** St9: a message to support, with the shop's details filled in from the shop information. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Before
    public void setUp() throws Exception {
        // The screen reads these preferences when it starts, so they must be written before the
        // activity is built. The mobile sent to the server comes from shop_mobile.
        CurrencyUtils.getPrefs(context()).edit()
                .putString("owner_first_name", "سارا")
                .putString("owner_last_name", "احمدی")
                .putString("shop_name", "فروشگاه نمونه")
                .putString("shop_mobile", "09121234567")
                .apply();
    }

    @Test
    public void aShortMessageIsRefusedAndALongOneIsSent() throws Exception {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("فروشگاه نمونه", screen.edtShopName.getText().toString());

        // A four-letter message falls under the length rule, so it gets the field error. The
        // server list stays empty, which shows the send never happens.
        type(screen.edtMessage, "سلام");
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals("متن پیام باید حداقل ۱۰ کاراکتر باشد", screen.edtMessage.getError().toString());
        assertTrue(online.server.contactMessages.isEmpty());

        type(screen.edtMessage, "گزارش فروش روزانه باز نمی‌شود.");
        screen.findViewById(R.id.btnSend).performClick();
        // The send completes asynchronously, and the screen finishes only after the server
        // answers. The toast and the stored message are checked after that.
        waitFor("finish", screen::isFinishing);
        assertEquals("پیام شما با موفقیت ارسال شد", ShadowToast.getTextOfLatestToast());
        assertEquals(1, online.server.contactMessages.size());
        // One message was stored. Its mobile and text must match the preference and the typed
        // message, which shows the form sends those fields.
        assertEquals("09121234567", online.server.contactMessages.get(0).get("mobile").getAsString());
        assertEquals("گزارش فروش روزانه باز نمی‌شود.", online.server.contactMessages.get(0).get("message").getAsString());
    }
}
