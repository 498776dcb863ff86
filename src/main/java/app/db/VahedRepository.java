/*
 * Offers a Vahed delete, through VahedOperation code 2 and dd.c, and a list of Vaheds built by
 * tc.a from the table name vaheds and EntityQueryRunner code 13.
 */
package app.db;

import androidx.room.RoomDatabase;
import y5.tc;

public final class VahedRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public VahedRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(15);
        // The insert and update adapters are reached only through VahedOperation codes 0 and 1.
        this.deleteAction = new EntityDeleteOrUpdateAdapter(24);
        this.updateAction = new EntityDeleteOrUpdateAdapter(25);
    }

    public final Object delete(ir.tortaren.savinhesab.model.Vahed vahed, kotlin.coroutines.Continuation continuation) {
        return y5.dd.c(this.database, false, true, new VahedOperation(this, vahed, 2), continuation);
    }

    public final kotlinx.coroutines.flow.Flow listVaheds() {
        return tc.a(database, new String[]{"vaheds"}, new EntityQueryRunner(13));
    }
}
