/*
 * Setup helpers for the money tests that create a cash fund, bank accounts and transactions
 * through the app's DAOs and repository rather than raw SQL. Each helper blocks in
 * TestSupport.await until the suspending call it starts has completed. reopenDatabase serves tests
 * whose restore step closed the database.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;

import android.view.View;
import android.widget.TextView;

import app.db.BankAccountTransaction;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Transaction;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import y5.dd;

/** Shared steps of the cash fund, bank account, transfer, income / expense, backup and settings tests. */
final class MoneyTestSupport {
    private MoneyTestSupport() {
    }

    /** Forgets the open database (after a restore closed it) and opens the file again. */
    static AppDatabase reopenDatabase() throws Exception {
        // Clears the static "instance" field by reflection so that getInstance builds a new
        // database; this depends on that field's name.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    /** Creates the cash fund (row 1, "صندوق اصلی"). */
    static void cashFund(AppDatabase db) throws InterruptedException {
        // await supplies the continuation c to the suspending prepare call and returns once it has
        // finished.
        await(c -> db.cashFundDao().prepare(c));
    }

    static long bankAccount(AppDatabase db, String name, long openingBalance) throws InterruptedException {
        // An id of 0 leaves the new row's id to the database.
        BankAccount account = new BankAccount(0L, name, "1234", openingBalance, null, false);
        // The value await returns is cast to Long and returned.
        return (Long) await(c -> dd.c(db.bankAccountDao().database, false, true, new BankAccountTransaction(db.bankAccountDao(), account, 1), c));
    }

    static void transaction(AppDatabase db, String type, String sourceType, long sourceId, long amount, String description) throws InterruptedException {
        // The id is 0, relatedType is "manual" with relatedId 0, and the timestamp is the current
        // time.
        Transaction transaction = new Transaction(0L, amount, type, sourceType, sourceId, "manual", 0L, System.currentTimeMillis(), description);
        await(c -> db.transactionRepository().insertTransaction(transaction, c));
    }
}
