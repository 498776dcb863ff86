/*
 * Reads and writes invoice line items, mostly by handing the database, two flags and a task to
 * dd.c: true, false for queries and false, true for deleteItem and insertItems. The tasks are
 * LedgerQuery, ReportQuery and InstallmentPaymentUpdate, told apart by a kind number. getLogId
 * alone is blocking: it runs its SQL on the writable database from Room's open helper and returns
 * a plain long. deleteItems and allForInvoice only forward to deleteItem and getItem.
 */
package app.db;

import java.util.List;

import app.installments.InstallmentPaymentUpdate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import y5.dd;

public final class InvoiceItemDao {
    public final androidx.room.RoomDatabase database;
    public final EntityDao insertAdapter;

    public InvoiceItemDao(androidx.room.RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityDao(9);
    }

    public final Object deleteItem(long itemId, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(this.database, false, true, new LedgerQuery(4, itemId), continuation);
        // COROUTINE_SUSPENDED is passed back as it is; a finished result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getItem(long itemId, kotlin.coroutines.Continuation<? super List<ir.tortaren.savinhesab.model.InvoiceItem>> continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(2, itemId), continuation);
    }

    public final Object getProductQuantity(long invoiceId, long productId, kotlin.coroutines.Continuation<? super Double> continuation) {
        // ReportQuery gets invoiceId, productId and kind 5; getItemTotal passes productId,
        // beforeDate and kind 6 to the same class.
        return dd.c(this.database, true, false, new ReportQuery(invoiceId, productId, 5), continuation);
    }

    // Counts the invoice lines that use a product; a product with lines is kept.
    public final Object countProductsByUnit(long productId, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(3, productId), continuation);
    }

    // The unit price of the last sale of a product before a date, 0 when there was none.
    public final Object getItemTotal(long productId, long beforeDate, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(this.database, true, false, new ReportQuery(productId, beforeDate, 6), continuation);
    }

    public final Object deleteItems(long invoiceId, kotlin.coroutines.Continuation continuation) {
        // The invoice id is handed on as deleteItem's itemId and reaches LedgerQuery kind 4
        // unchanged.
        return deleteItem(invoiceId, continuation);
    }

    // Blocking: the unit price of the last purchase of a product before a date, 0 when none.
    public final long getLogId(long productId, long beforeDate) {
        // productId and beforeDate fill the two ? in order. i.date < ? is strict and ORDER BY
        // i.date DESC LIMIT 1 takes the latest earlier purchase; the cursor is closed by
        // try-with-resources.
        try (android.database.Cursor c = this.database.getOpenHelper().getWritableDatabase().query(
                "SELECT t.unitPrice FROM invoice_items t INNER JOIN invoices i ON t.invoiceId = i.id"
                        + " WHERE i.type = 'purchase' AND t.productId = ? AND i.date < ? ORDER BY i.date DESC LIMIT 1",
                new Object[]{productId, beforeDate})) {
            // No row gives 0, so 0 means either no earlier purchase or a zero price.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    public final Object allForInvoice(long invoiceId, kotlin.coroutines.Continuation<? super List<ir.tortaren.savinhesab.model.InvoiceItem>> continuation) {
        return getItem(invoiceId, continuation);
    }

    public final Object insertItems(List items, kotlin.coroutines.Continuation continuation) {
        // InstallmentPaymentUpdate kind 8 receives this DAO and the items list.
        Object result = dd.c(this.database, false, true, new InstallmentPaymentUpdate(8, this, items), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
