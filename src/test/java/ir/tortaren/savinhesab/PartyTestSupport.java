package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.Supplier;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the customer and supplier screen tests: a fresh database, waits, seeding. */
final class PartyTestSupport {
    private PartyTestSupport() {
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idle();
    }

    static Customer customer(String first, String last, String phone, String nationalCode) {
        return new Customer(0L, "real", phone, "تهران", first, last, "male", null, nationalCode, null);
    }

    static Supplier supplier(String first, String last, String phone, String nationalCode) {
        return new Supplier(0L, "real", phone, "تبریز", first, last, "male", null, nationalCode, null);
    }

    /** A paid sale (customerId) or purchase (supplierId) invoice naming the person. */
    static Invoice invoiceFor(Long customerId, Long supplierId, String number) {
        long now = System.currentTimeMillis();
        return new Invoice(0L, customerId != null ? "sale" : "purchase", supplierId, customerId, number, now, now, null,
                "1403/01/01", 1000L, 0L, 0L, 0L, 1000L, 0L, "اعتباری", null, null, "paid", null, null);
    }

    static String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }
}
