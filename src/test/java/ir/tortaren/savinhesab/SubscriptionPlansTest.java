package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A8: the plans from the server as cards. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlansTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        setNetwork(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePlansShowWithPriceAndBadge() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        waitFor("the plans", () -> screen.planAdapter.getItemCount() == 3 && screen.binding.progress.getVisibility() == View.GONE);
        layout(screen);

        List<String> texts = visibleTexts(screen.binding.planList);
        assertTrue(texts.toString(), texts.contains("ماهانه"));
        assertTrue(texts.toString(), texts.contains("۱۵۰٬۰۰۰ تومان"));
        // only the plan with sort order 1 carries the badge
        View quarterly = screen.binding.planList.getChildAt(1);
        assertEquals(View.VISIBLE, quarterly.findViewById(R.id.tvPlanBadge).getVisibility());
        assertEquals(View.GONE, screen.binding.planList.getChildAt(0).findViewById(R.id.tvPlanBadge).getVisibility());
        assertTrue(texts.contains("انتخاب پلن"));
    }

    static void layout(SubscriptionActivity screen) {
        View list = screen.binding.planList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
