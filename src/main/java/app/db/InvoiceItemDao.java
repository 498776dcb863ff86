package app.db;

import java.util.List;

import app.installments.InstallmentPaymentUpdate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import y5.dd;

/**
 * Item access; it has an insert adapter but no update or delete adapter, so items are removed only
 * by id through deleteItem.
 */
public final class InvoiceItemDao {
    public final androidx.room.RoomDatabase database;
    public final EntityDao insertAdapter;

    public InvoiceItemDao(androidx.room.RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityDao(9);
    }

    public final Object deleteItem(long itemId, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(this.database, false, true, new LedgerQuery(4, itemId), continuation);
        // The suspension marker is passed through untouched; a finished call returns Unit and
        // drops the result of the delete.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getItem(long itemId, kotlin.coroutines.Continuation<? super List<ir.tortaren.savinhesab.model.InvoiceItem>> continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(2, itemId), continuation);
    }

    public final Object insertItems(List items, kotlin.coroutines.Continuation continuation) {
        // The whole list goes to one dd.c call as a write, not one call per item.
        Object result = dd.c(this.database, false, true, new InstallmentPaymentUpdate(8, this, items), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
