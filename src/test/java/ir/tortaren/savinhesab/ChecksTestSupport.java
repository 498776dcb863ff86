package ir.tortaren.savinhesab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Invoice;

import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

/** Rows the checks, installments and receipts screen tests start from (shared steps are in TestSupport). */
final class ChecksTestSupport {
    private ChecksTestSupport() {
    }

    /**
     * Only type, number, amount and status vary between rows; every other field is fixed, so tests
     * tell check rows apart by these four.
     */
    static Check check(String type, String number, long amount, String status) {
        return new Check(0L, type, number, "ملت", amount, System.currentTimeMillis(), "رضایی", "خرید کالا", "", status, null);
    }

    /** A sale invoice whose deferred part is the given check (or none) with this remaining. */
    static Invoice saleInvoice(String number, long remaining, Long checkId, Long installmentId) {
        // Both time fields take this one clock reading.
        long now = System.currentTimeMillis();
        return new Invoice(0L, "sale", null, null, number, now, now, null, "1403/01/01", 1000000L, 0L, 0L, 0L,
                1000000L, remaining, "اعتباری", checkId, installmentId, "unpaid", null, null);
    }

    /** Lets the screen run (a Snackbar shows after its queued message, a replaced one after its exit) and checks the Snackbar's text. */
    static void assertSnackbar(View root, String text) throws InterruptedException {
        // Polls up to 100 times. Each pass moves the main looper 100 ms and sleeps 20 ms of real
        // time so background work can post. That gives about 10 s of looper time, and the
        // assertEquals below reports the last text seen.
        for (int i = 0; i < 100 && !text.equals(TestSupport.snackbarText(root)); i++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(text, TestSupport.snackbarText(root));
        // Lets its entrance end: a Snackbar replaced while it still slides in never leaves.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(400));
    }
}
