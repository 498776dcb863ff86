/*
 * Shows the plans served by the StandInServer, set up by the OnlineServer rule. openPlans waits
 * for three cards and lays them out. The assertions depend on card order: index 1 must show the
 * badge and index 0 must hide it.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The plans from the server as cards. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlansTest {
    @Rule
    public final OnlineServer online = new OnlineServer();

    @Test
    public void thePlansShowWithPriceAndBadge() throws Exception {
        SubscriptionActivity screen = openPlans();

        // Only texts inside the plan list are collected, so titles elsewhere on the screen cannot
        // satisfy the checks. The list's string is used as the failure message.
        List<String> texts = visibleTexts(screen.binding.planList);
        assertTrue(texts.toString(), texts.contains("ماهانه"));
        // The price is expected with Persian digits, a Persian thousands separator and the word
        // تومان.
        assertTrue(texts.toString(), texts.contains("۱۵۰٬۰۰۰ تومان"));
        // only the plan with sort order 1 carries the badge
        View quarterly = screen.binding.planList.getChildAt(1);
        assertEquals(View.VISIBLE, quarterly.findViewById(R.id.tvPlanBadge).getVisibility());
        assertEquals(View.GONE, screen.binding.planList.getChildAt(0).findViewById(R.id.tvPlanBadge).getVisibility());
        assertTrue(texts.contains("انتخاب پلن"));
    }
}
