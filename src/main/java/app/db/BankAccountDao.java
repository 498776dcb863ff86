/*
 * Gives suspend-style access to the bank_accounts table: each method takes a Kotlin Continuation
 * and hands the database, two boolean flags and a task object to dd.c, or to tc.a for the observed
 * flow. The list and lookup methods pass true, false, while update and delete pass false, true.
 * getAll, allAccounts and findByBankName only forward to getAccounts or findAccount. The adapters
 * built in the constructor are kinds 0 and 1 of EntityDeleteOrUpdateAdapter, the DELETE and UPDATE
 * OR ABORT statements on bank_accounts.
 */
package app.db;

import e3.RecordLoader;
import app.tasks.DatabaseQueryFunction;
import y5.dd;
import y5.tc;

public final class BankAccountDao {
    public final androidx.room.RoomDatabase database;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final EntityDao insertAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public BankAccountDao(androidx.room.RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityDao(0);
        // Kind 0 binds just the id, the one placeholder of its DELETE ... WHERE id = ?.
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(0);
        // Kind 1 binds the six columns and then the id again at index 7 for the WHERE clause.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(1);
    }

    public final kotlinx.coroutines.flow.Flow observeAccounts() {
        // InvoiceDao.observeAll passes exactly these arguments.
        return tc.a(this.database, new String[]{"bank_accounts"}, new DatabaseQueryFunction(23));
    }

    public final Object getAccounts(kotlin.coroutines.Continuation<? super java.util.List<ir.tortaren.savinhesab.model.BankAccount>> continuation) {
        return dd.c(this.database, true, false, new DatabaseQueryFunction(22), continuation);
    }

    public final Object getAll(kotlin.coroutines.Continuation<? super java.util.List<ir.tortaren.savinhesab.model.BankAccount>> continuation) {
        return getAccounts(continuation);
    }

    public final Object findByBankName(String bankName, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.BankAccount> continuation) {
        // The bank name is used unchanged as the RecordLoader key.
        return findAccount(bankName, continuation);
    }

    public final Object allAccounts(kotlin.coroutines.Continuation<? super java.util.List<ir.tortaren.savinhesab.model.BankAccount>> continuation) {
        return getAccounts(continuation);
    }

    public final Object update(ir.tortaren.savinhesab.model.BankAccount account, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // BankAccountTransaction receives this DAO, with kind 2 here and kind 0 in delete.
        return dd.c(this.database, false, true, new BankAccountTransaction(this, account, 2), continuation);
    }

    public final Object delete(ir.tortaren.savinhesab.model.BankAccount account, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return dd.c(this.database, false, true, new BankAccountTransaction(this, account, 0), continuation);
    }

    public final Object findAccount(String key, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.BankAccount> continuation) {
        return dd.c(this.database, true, false, new RecordLoader(key, 1), continuation);
    }
}
