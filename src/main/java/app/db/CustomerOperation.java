/*
 * Runs one write on a customer over a given connection with its CustomerRepository's adapters.
 * Code 0 inserts and 1 updates, both returning Unit; any other code deletes and returns what the
 * delete adapter's handle returns. The code order differs from SupplierOperation, where 1 deletes
 * and 2 updates.
 */
package app.db;

import ir.tortaren.savinhesab.model.Customer;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class CustomerOperation implements Function1 {
    public final int operation;
    public final CustomerRepository repository;
    public final Customer customer;

    public CustomerOperation(CustomerRepository repository, Customer customer, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.customer = customer;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.insertAction.insert(connection, customer);
                return Unit.INSTANCE;
            case 1:

                repository.updateAction.handle(connection, customer);
                return Unit.INSTANCE;
            default:

                return repository.deleteAction.handle(connection, customer);
        }
    }
}
