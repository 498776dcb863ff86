/*
 * Runs one write on a Vahed over a given connection with its VahedRepository's adapters. Code 0
 * inserts and returns the value of insertAndReturnId, 1 updates and returns Unit, and any other
 * code deletes and returns the delete adapter's result. VahedRepository calls it only with code 2.
 */
package app.db;

import ir.tortaren.savinhesab.model.Vahed;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

    public final class VahedOperation implements Function1 {
    public final int operation;
    public final VahedRepository repository;
    public final Vahed vahed;

    public VahedOperation(VahedRepository repository, Vahed vahed, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.vahed = vahed;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                return repository.insertAction.insertAndReturnId(connection, vahed);
            case 1:

                repository.updateAction.handle(connection, vahed);
                return Unit.INSTANCE;
            default:

                return repository.deleteAction.handle(connection, vahed);
        }
    }
}
