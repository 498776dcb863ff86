/*
 * Exposes receipt insert, update and delete through ReceiptOperation codes 0, 1 and 2, and a
 * lookup by id through LedgerQuery code 16. Each is handed, with the database and the caller's
 * continuation, to dd.c.
 */
package app.db;

import androidx.room.RoomDatabase;

import ir.tortaren.savinhesab.model.Receipt;
import y5.dd;

public final class ReceiptRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public ReceiptRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(12);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(19);
        this.updateAction = new EntityDeleteOrUpdateAdapter(20);
    }

    /**
     * ReceiptOperation gives Unit for every code, so the insert hands back no new id.
     */
    public final Object insertReceipt(Receipt receipt, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, new ReceiptOperation(this, receipt, 0), continuation);
    }

    public final Object updateReceipt(Receipt receipt, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, new ReceiptOperation(this, receipt, 1), continuation);
    }

    public final Object deleteReceipt(Receipt receipt, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, new ReceiptOperation(this, receipt, 2), continuation);
    }

    public final Object findReceipt(long id, kotlin.coroutines.Continuation<? super Receipt> continuation) {
        return dd.c(database, true, false, new LedgerQuery(16, id), continuation);
    }
}
