/*
 * Runs one write on a supplier over a given connection with its SupplierRepository's adapters.
 * Code 0 inserts and returns Unit, 1 deletes and returns the delete adapter's own result, and any
 * other code updates and returns Unit. CustomerOperation swaps the codes for update and delete, so
 * a code cannot be copied from one class to the other.
 */
package app.db;

import ir.tortaren.savinhesab.model.Supplier;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class SupplierOperation implements Function1 {
    public final int operation;
    public final SupplierRepository repository;
    public final Supplier supplier;

    public SupplierOperation(SupplierRepository repository, Supplier supplier, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.insertAction.insert(connection, supplier);
                return Unit.INSTANCE;
            case 1:

                return repository.deleteAction.handle(connection, supplier);
            default:

                repository.updateAction.handle(connection, supplier);
                return Unit.INSTANCE;
        }
    }
}
