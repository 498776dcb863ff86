/*
 * Runs against a StandInServer, started and put online before each test by the OnlineServer rule.
 * The order of steps matters. With no plan chosen, applying a code only shows a snackbar. Tapping
 * the second card selects plan 2 and enables purchase. Applying the code after that yields the
 * refusal text, and no coupon is kept.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choose a plan, then try a discount code (the stand-in refuses every code). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCouponTest {
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Test
    public void aCodeNeedsAPlanAndARefusedCodeLeavesThePrices() throws Exception {
        SubscriptionActivity screen = openPlans();
        // Purchase stays off until a plan is chosen.
        assertFalse(screen.binding.purchaseButton.isEnabled());

        type(screen.binding.couponInput, "OFF20");
        screen.binding.applyCouponButton.performClick();
        waitFor("the message", () -> snackbarText(screen.findViewById(android.R.id.content)) != null);
        assertEquals("ابتدا یک پلن انتخاب کنید", snackbarText(screen.findViewById(android.R.id.content)));

        // openPlans has already laid out the list, so the cards exist as children. Index 1 is
        // expected to carry plan id 2.
        screen.binding.planList.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(2), screen.selectedPlanId);
        assertTrue(screen.binding.purchaseButton.isEnabled());

        screen.binding.applyCouponButton.performClick();
        waitFor("the coupon message", () -> screen.binding.couponMessage.getText().length() > 0);
        assertEquals("کد تخفیف معتبر نیست.", screen.binding.couponMessage.getText().toString());
        // The refused code is not stored, so the prices stay as loaded.
        assertNull(screen.appliedCoupon);
    }
}
