/*
 * Runs one write on an installment plan over a given connection: code 0 inserts and returns the
 * value of insertAndReturnId, and any other code updates and returns Unit. There is no delete
 * branch, so InstallmentRepository deletes through QueryTask instead.
 */
package app.db;

import ir.tortaren.savinhesab.model.Installment;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class InstallmentOperation implements Function1 {
    public final int operation;
    public final InstallmentRepository repository;
    public final Installment installment;

    public InstallmentOperation(InstallmentRepository repository, Installment installment, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.installment = installment;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                return repository.insertAction.insertAndReturnId(connection, installment);
            default:

                repository.updateAction.handle(connection, installment);
                return Unit.INSTANCE;
        }
    }
}
