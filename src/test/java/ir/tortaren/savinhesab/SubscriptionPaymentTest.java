/*
 * Tests the purchase button against two kinds of server. The first is a StandInServer, whose
 * payment request yields no page. The second is a scripted HttpServer that answers /plans and
 * /payments/request with fixed JSON. In the second test, the returned URL is started as an Intent.
 * The activity is then taken through stop and restart as if returning from that page, and is
 * expected to start LauncherActivity and finish.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Buy a plan: the payment page opens, and on return the launcher checks the licence again. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentTest {
    /**
     * Each test starts at most one of these two servers. tearDown stops only the one that is not
     * null, the scripted one with no delay.
     */
    private StandInServer standIn;
    private HttpServer scripted;

    @After
    public void tearDown() {
        if (standIn != null) {
            standIn.stop();
        }
        if (scripted != null) {
            scripted.stop(0);
        }
    }

    @Test
    public void theStandInGivesNoPaymentPage() throws Exception {
        standIn = startServer();
        setNetwork(true);
        SubscriptionActivity screen = openPlans();
        screen.binding.planList.getChildAt(0).performClick();

        screen.binding.purchaseButton.performClick();
        // Both conditions are awaited, so the snackbar checked is the one left after loading ends.
        waitFor("the error", () -> snackbarText(screen.findViewById(android.R.id.content)) != null && screen.binding.progress.getVisibility() == View.GONE);
        assertEquals("خطا در ایجاد لینک پرداخت درگاه", snackbarText(screen.findViewById(android.R.id.content)));
    }

    @Test
    public void aPaymentPageOpensAndTheReturnGoesBackToTheLauncher() throws Exception {
        // One plan with id 7 and a payment_url, so the purchase must open exactly that URL.
        scripted = scriptedServer(Map.of(
                "/plans", "{\"status\":\"success\",\"data\":[{\"id\":7,\"name\":\"ماهانه\",\"slug\":\"m\",\"duration_days\":30,\"price\":1000,\"sort_order\":1}]}",
                "/payments/request", "{\"success\":true,\"payment_url\":\"https://pay.example/p/7\"}"));
        setNetwork(true);
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        SubscriptionActivity screen = controller.get();
        waitFor("the plan", () -> screen.planAdapter.getItemCount() == 1);
        layOut(screen.binding.planList);
        screen.binding.planList.getChildAt(0).performClick();

        screen.binding.purchaseButton.performClick();
        // The page is opened as an Intent whose data is the URL from the reply.
        Intent page = nextStarted(screen);
        assertEquals("https://pay.example/p/7", page.getDataString());

        // Pausing, stopping and then restarting and resuming stands for leaving for the payment
        // page and coming back.
        controller.pause().stop().restart().start().resume();
        // The main looper moves 2100 ms forward before the next started screen is looked up.
        idleFor(2100);
        Intent back = nextStarted(screen);
        assertEquals(LauncherActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
