package app.db;

import ir.tortaren.savinhesab.model.Invoice;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import y5.dd;
import y5.id;

/**
 * Data access for invoices; every call runs through dd.c on the database, with reads passing true
 * as the first flag and writes passing true as the second.
 */
public final class InvoiceDao {
    public final androidx.room.RoomDatabase database;
    public final EntityDao insertAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public InvoiceDao(androidx.room.RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityDao(8);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(15);
    }

    public final Object deleteInvoiceById(long invoiceId, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(this.database, false, true, new QueryTask(23, invoiceId), continuation);
        // A suspended call hands back the suspension marker so the caller's coroutine can resume
        // later; otherwise the result of the delete is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getInvoice(long invoiceId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return dd.c(this.database, true, false, new QueryTask(18, invoiceId), continuation);
    }

    public final Object getInvoiceDirect(long invoiceId, kotlin.coroutines.Continuation<? super Invoice> continuation) {
        return dd.c(this.database, true, false, new QueryTask(19, invoiceId), continuation);
    }

    public final Object getInvoiceTotal(long invoiceId, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return dd.c(this.database, true, false, new QueryTask(20, invoiceId), continuation);
    }

    public final Object insertInvoice(Invoice invoice, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(this.database, false, true, new InvoiceTransaction(this, invoice, 0), continuation);
    }

    // Checks whether any invoice dated after the given date contains one of the given products.
    public final Object existsWithProducts(long afterDate, List productIds, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        StringBuilder builder = new StringBuilder();
        builder.append("\nSELECT EXISTS(\n    SELECT 1 FROM invoice_items si\n    JOIN invoices s ON si.invoiceId = s.id\n    WHERE s.date > ?\n    AND si.productId IN (");
        // Writes one placeholder per product id, so an empty list gives "IN ()" and the bound
        // arguments must stay in the same order as productIds.
        id.a(productIds.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append(")");
        builder.append("\n");
        String query = builder.toString();
        ka.h.d("toString(...)", query);
        // afterDate fills the first placeholder and the product ids fill the rest, in list order.
        return dd.c(this.database, true, false, new TransactionQuery(query, afterDate, productIds, 0), continuation);
    }
}
