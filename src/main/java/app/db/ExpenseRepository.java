/*
 * Exposes expense insert, update and delete through ExpenseOperation, each handed to dd.c with the
 * database and the caller's continuation, plus one sum that runs a caller-built ReportQuery.
 */
package app.db;

import androidx.room.RoomDatabase;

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

    /**
     * Code 2 falls to ExpenseOperation's insert branch, whose result comes back through the
     * continuation as a Long.
     */
    public final Object insertExpense(ir.tortaren.savinhesab.model.Expense expense, kotlin.coroutines.Continuation<? super Long> continuation) {
        return y5.dd.c(database, false, true, new ExpenseOperation(this, expense, 2), continuation);
    }

    public final Object updateExpense(ir.tortaren.savinhesab.model.Expense expense, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y5.dd.c(database, false, true, new ExpenseOperation(this, expense, 1), continuation);
    }

    public final Object delete(ir.tortaren.savinhesab.model.Expense expense, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return y5.dd.c(database, false, true, new ExpenseOperation(this, expense, 0), continuation);
    }

    /** The expenses dated in the report's range. */
    public final Object sumExpenses(ReportQuery query, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The query's own SQL alone decides what is summed and over which dates; this method adds
        // no filter.
        return y5.dd.c(database, true, false, query, continuation);
    }
}
