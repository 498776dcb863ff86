/*
 * Runs one write on a check over a given connection, using the adapters held by its
 * CheckRepository: code 0 updates, 1 deletes and any other code inserts. Updates and deletes
 * return Unit, while the insert returns the value of insertAndReturnId, which insertCheck passes
 * to its caller.
 */
package app.db;

import ir.tortaren.savinhesab.model.Check;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class CheckOperation implements Function1 {
    public final int operation;
    public final CheckRepository repository;
    public final Check check;

    public CheckOperation(CheckRepository repository, Check check, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.check = check;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.updateAction.handle(connection, check);
                return Unit.INSTANCE;
            case 1:

                repository.deleteAction.handle(connection, check);
                return Unit.INSTANCE;
            default:
                return repository.insertAction.insertAndReturnId(connection, check);
        }
    }
}
