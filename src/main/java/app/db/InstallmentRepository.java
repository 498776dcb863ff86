/*
 * Exposes installment plans as calls that wrap a function of the connection and give it to dd.c,
 * or to dd.b for the non-suspending delete. Inserts and updates go through InstallmentOperation,
 * deletes through QueryTask code 10, and the lookup by id reads the row inline.
 */
package app.db;

import ir.tortaren.savinhesab.model.Installment;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

public final class InstallmentRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public InstallmentRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(6);
        this.updateAction = new EntityDeleteOrUpdateAdapter(13);
    }

    public final Object deleteById(final long id, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, new QueryTask(10, id), continuation);
    }

    /**
     * Runs the same QueryTask as deleteById, but through dd.b without a continuation.
     */
    public final void deleteInstallment(final long id) {
        dd.b(database, false, true, new QueryTask(10, id));
    }

    public final Object insertInstallment(Installment installment, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, false, true, new InstallmentOperation(this, installment, 0), continuation);
    }

    public final Object updateInstallment(Installment installment, kotlin.coroutines.Continuation continuation) {
        // A suspended result passes through; otherwise Unit replaces whatever the update returned.
        Object result = dd.c(database, false, true, new InstallmentOperation(this, installment, 1), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object findInstallment(final long id, kotlin.coroutines.Continuation<? super Installment> continuation) {
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, Installment>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("SELECT id, type, personName, installmentAmount, totalInstallments, periodMonths, startDate, description FROM installments WHERE id = ?");
            try {
                statement.bindLong(1, id);
                if (!statement.step()) {
                    return null;
                }
                // Columns 4 and 5 are read as long and narrowed to int. Only column 7, the
                // description, is checked for NULL.
                return new Installment(statement.getLong(0), statement.getText(1), statement.getText(2), statement.getLong(3),
                        (int) statement.getLong(4), (int) statement.getLong(5), statement.getLong(6),
                        statement.isNull(7) ? null : statement.getText(7));
            } finally {
                statement.close();
            }
        }, (kotlin.coroutines.Continuation) continuation);
    }
}
