package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Invoice;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** Shared steps of the checks, installments and receipts screen tests. */
final class ChecksTestSupport {
    private ChecksTestSupport() {
    }

    /** Drops the process-wide database so each test starts on an empty file. */
    static AppDatabase freshDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
            field.set(null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(AppDatabase.DATABASE_NAME);
        return AppDatabase.Companion.getInstance(context);
    }

    /** Runs a store's suspend method to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    /** Lets the main looper and Room's threads run until the condition holds (at most 5 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        ShadowLooper.shadowMainLooper().idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idle();
    }

    static Check check(String type, String number, long amount, String status) {
        return new Check(0L, type, number, "ملت", amount, System.currentTimeMillis(), "رضایی", "خرید کالا", "", status, null);
    }

    /** A sale invoice whose deferred part is the given check (or none) with this remaining. */
    static Invoice saleInvoice(String number, long remaining, Long checkId, Long installmentId) {
        long now = System.currentTimeMillis();
        return new Invoice(0L, "sale", null, null, number, now, now, null, "1403/01/01", 1000000L, 0L, 0L, 0L,
                1000000L, remaining, "اعتباری", checkId, installmentId, "unpaid", null, null);
    }

    /** The text of the Snackbar now showing under root, or null. */
    static String snackbarText(View root) {
        return findSnackbarText(root.getRootView());
    }

    private static String findSnackbarText(View view) {
        if (view instanceof TextView && view.getId() == com.google.android.material.R.id.snackbar_text) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findSnackbarText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

}
