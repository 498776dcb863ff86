/*
 * Gives access to the categories table of a Room database. getCategories builds a Flow from the
 * table name and an EntityQueryRunner, and observeAll only returns that Flow. delete hands a
 * CategoryWriteAction for the given category, together with the database and the continuation, to
 * a helper.
 */
package app.db;

import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import y5.tc;

public final class CategoryStore {
    public final RoomDatabase dataSource;
    public final EntityDao primaryCache;
    public final EntityDeleteOrUpdateAdapter writeBuffer;
    public final EntityDeleteOrUpdateAdapter readBuffer;

    public CategoryStore(RoomDatabase database) {
        this.dataSource = database;
        this.primaryCache = new EntityDao(1);
        this.writeBuffer = new EntityDeleteOrUpdateAdapter(3);
        this.readBuffer = new EntityDeleteOrUpdateAdapter(4);
    }

    public final Flow observeAll() {
        return getCategories();
    }

    public final Object delete(ir.tortaren.savinhesab.model.Category category, kotlin.coroutines.Continuation continuation) {
        return y5.dd.c(this.dataSource, false, true, new CategoryWriteAction(this, category, 2), continuation);
    }

    public final Flow getCategories() {
        // Only the categories table is listed next to the mapper when the Flow is built.
        String[] strArr = {"categories"};
        EntityQueryRunner mapper = new EntityQueryRunner(0);
        return tc.a(this.dataSource, strArr, mapper);
    }
}
