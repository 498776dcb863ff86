/*
 * Handles suppliers the way CustomerRepository handles customers. Writes wrap a SupplierOperation
 * and lookups a LedgerQuery or RecordLoader, each passed with the database and the caller's
 * continuation to dd.c. The supplier list and the balances go to tc.a with the names of the tables
 * they read. The three adapters are built once here and reached by every SupplierOperation through
 * this repository.
 */
package app.db;

import androidx.room.RoomDatabase;
import y5.dd;

    public final class SupplierRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public SupplierRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(13);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(21);
        this.updateAction = new EntityDeleteOrUpdateAdapter(22);
    }

    public final Object findSupplierById(long id, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Supplier> continuation) {
        // LedgerQuery code 17 takes the id; ReceiptRepository uses code 16 of the same class.
        return dd.c(database, true, false, new LedgerQuery(17, id), continuation);
    }

    /** Every supplier, re-emitted when the suppliers table changes. */
    public final kotlinx.coroutines.flow.Flow observeSuppliers() {
        return y5.tc.a(database, new String[]{"suppliers"}, new EntityQueryRunner(10));
    }

    public final Object insert(ir.tortaren.savinhesab.model.Supplier supplier, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return dd.c(database, false, true, new SupplierOperation(this, supplier, 0), continuation);
    }

    public final Object delete(ir.tortaren.savinhesab.model.Supplier supplier, kotlin.coroutines.Continuation<Object> continuation) {
        // Code 1 is the delete here, the branch that returns the adapter's own result, so the
        // continuation is typed Object.
        return dd.c(database, false, true, new SupplierOperation(this, supplier, 1), continuation);
    }

    public final Object updateSupplier(ir.tortaren.savinhesab.model.Supplier supplier, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Code 2 is the update here, while in CustomerOperation code 2 deletes.
        return dd.c(database, false, true, new SupplierOperation(this, supplier, 2), continuation);
    }

    public final Object findByPhone(String phone, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Supplier> continuation) {
        // RecordLoader uses selector 13 for phone and 14 for national code; the customer lookups
        // use 4 and 3.
        return dd.c(database, true, false, new e3.RecordLoader(phone, 13), continuation);
    }

    public final Object findByNationalCode(String nationalCode, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Supplier> continuation) {
        return dd.c(database, true, false, new e3.RecordLoader(nationalCode, 14), continuation);
    }

    public final Object getSupplierByCode(String nationalCode, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Supplier> continuation) {
        return findByNationalCode(nationalCode, continuation);
    }

    /** Each supplier's balance over invoices dated from..to, re-read when invoices or payments change. */
    public final kotlinx.coroutines.flow.Flow getBalances(long from, long to) {
        return y5.tc.a(database, new String[]{"suppliers", "invoices", "invoice_payments"}, new ReportQuery(from, to, 15));
    }

    /** The incomes dated in the report's range. */
    public final Object sumSupplierTransactions(ReportQuery query, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The caller-built ReportQuery alone decides the SQL and the dates; nothing is added here.
        return y5.dd.c(database, true, false, query, continuation);
    }
}
