package app.db;

import androidx.room.RoomDatabase;
import y5.dd;

    /**
     * Customer data access; the selector numbers passed to the adapters pick which statements they
     * run.
     */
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

    /**
     * Runs as a read task, passing true then false to dd.c.
     */
    public final Object findCustomerById(long id, kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.Customer> continuation) {
        return dd.c(database, true, false, new QueryTask(6, id), continuation);
    }
}
