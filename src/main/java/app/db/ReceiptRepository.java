package app.db;

import androidx.room.RoomDatabase;

/**
 * Holds the Receipt write adapters; the numbers passed to each adapter pick which statement it
 * runs.
 */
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
}
