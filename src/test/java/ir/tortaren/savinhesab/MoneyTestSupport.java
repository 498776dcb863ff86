package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.BankAccountTransaction;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Transaction;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import y5.dd;

/** Shared steps of the cash fund, bank account, transfer, income / expense, backup and settings tests. */
final class MoneyTestSupport {
    private MoneyTestSupport() {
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

    /** Forgets the open database (after a restore closed it) and opens the file again. */
    static AppDatabase reopenDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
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

    static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    /** The text of the snackbar shown in the window of root, or null. */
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

    /** Creates the cash fund (row 1, "صندوق اصلی"). */
    static void cashFund(AppDatabase db) throws InterruptedException {
        await(c -> db.cashFundDao().prepare(c));
    }

    static long bankAccount(AppDatabase db, String name, long openingBalance) throws InterruptedException {
        BankAccount account = new BankAccount(0L, name, "1234", openingBalance, null, false);
        return (Long) await(c -> dd.c(db.bankAccountDao().database, false, true, new BankAccountTransaction(db.bankAccountDao(), account, 1), c));
    }

    static void transaction(AppDatabase db, String type, String sourceType, long sourceId, long amount, String description) throws InterruptedException {
        Transaction transaction = new Transaction(0L, amount, type, sourceType, sourceId, "manual", 0L, System.currentTimeMillis(), description);
        await(c -> db.transactionRepository().insertTransaction(transaction, c));
    }
}
