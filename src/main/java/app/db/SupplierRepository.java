package app.db;

import androidx.room.RoomDatabase;
import y5.dd;

    /**
     * Supplier data access; the three adapters are built once with fixed selector numbers.
     */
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

    /**
     * Runs as a read: dd.c gets true then false, like the other lookups.
     */
    public final Object findSupplierById(long id, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Supplier> continuation) {
        return dd.c(database, true, false, new LedgerQuery(17, id), continuation);
    }
}
