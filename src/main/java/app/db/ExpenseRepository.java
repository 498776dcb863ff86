package app.db;

import androidx.room.RoomDatabase;

/**
 * Expense data access; the selector numbers passed to the adapters pick which statements they run.
 */
public final class ExpenseRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public ExpenseRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(4);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(9);
        this.updateAction = new EntityDeleteOrUpdateAdapter(10);
    }
}
