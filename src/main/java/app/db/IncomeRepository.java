/*
 * Exposes income insert, update and delete as calls that wrap an IncomeOperation and pass it, with
 * the database and the caller's continuation, to dd.c. The adapters built in the constructor are
 * shared by every IncomeOperation through this repository.
 */
package app.db;

import androidx.room.RoomDatabase;

public final class IncomeRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter deleteAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public IncomeRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(5);
        this.deleteAction = new EntityDeleteOrUpdateAdapter(11);
        this.updateAction = new EntityDeleteOrUpdateAdapter(12);
    }

    /**
     * Only the insert, code 2, yields a value: the result of insertAndReturnId.
     */
    public final Object insertIncome(ir.tortaren.savinhesab.model.Income income, kotlin.coroutines.Continuation<? super Long> continuation) {
        return y5.dd.c(database, false, true, new IncomeOperation(this, income, 2), continuation);
    }

    public final Object updateIncome(ir.tortaren.savinhesab.model.Income income, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y5.dd.c(database, false, true, new IncomeOperation(this, income, 1), continuation);
    }

    public final Object delete(ir.tortaren.savinhesab.model.Income income, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y5.dd.c(database, false, true, new IncomeOperation(this, income, 0), continuation);
    }
}
