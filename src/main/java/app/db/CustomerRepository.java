/*
 * Wraps customer lookups, writes and a balance report as calls that pass a function of the
 * connection to dd.c, or to tc.a for the report. Writes go through CustomerOperation, which
 * reaches the adapters built here. Lookups go through QueryTask, RecordLoader and ReportQuery with
 * fixed selector codes.
 */
package app.db;

import androidx.room.RoomDatabase;
import y5.dd;

    public final class CustomerRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public CustomerRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(3);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(7);
        this.updateAction = new EntityDeleteOrUpdateAdapter(8);
    }

    public final Object findCustomerById(long id, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Customer> continuation) {
        return dd.c(database, true, false, new QueryTask(6, id), continuation);
    }

    /**
     * Code 0 inserts and returns Unit, so unlike insertCheck no new id reaches the caller.
     */
    public final Object insert(ir.tortaren.savinhesab.model.Customer customer, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return dd.c(database, false, true, new CustomerOperation(this, customer, 0), continuation);
    }

    public final Object updateCustomer(ir.tortaren.savinhesab.model.Customer customer, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return dd.c(database, false, true, new CustomerOperation(this, customer, 1), continuation);
    }

    /**
     * Code 2 reaches CustomerOperation's default branch, which returns the delete adapter's own
     * result rather than Unit, so the continuation is typed Object.
     */
    public final Object delete(ir.tortaren.savinhesab.model.Customer customer, kotlin.coroutines.Continuation<Object> continuation) {
        return dd.c(database, false, true, new CustomerOperation(this, customer, 2), continuation);
    }

    public final Object findByPhone(String phone, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Customer> continuation) {
        // RecordLoader takes the search key and a selector code: 4 here for phone, and 3 in
        // findByNationalCode.
        return dd.c(database, true, false, new e3.RecordLoader(phone, 4), continuation);
    }

    public final Object findByNationalCode(String nationalCode, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Customer> continuation) {
        return dd.c(database, true, false, new e3.RecordLoader(nationalCode, 3), continuation);
    }

    /**
     * Delegates to findByNationalCode, so both names run the same lookup.
     */
    public final Object getCustomerByCode(String nationalCode, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Customer> continuation) {
        return findByNationalCode(nationalCode, continuation);
    }

    /** Each customer's balance over invoices dated from..to, re-read when invoices or payments change. */
    public final kotlinx.coroutines.flow.Flow getBalances(long from, long to) {
        // ReportQuery selector 1 carries the from and to bounds; SupplierRepository.getBalances
        // uses selector 15 with the suppliers table instead.
        return y5.tc.a(database, new String[]{"customers", "invoices", "invoice_payments"}, new ReportQuery(from, to, 1));
    }
}
