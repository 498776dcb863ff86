/*
 * Runs one write on a transaction over a given connection with its TransactionRepository's
 * adapters. Code 0 updates and returns the update adapter's result; any other code inserts and
 * returns the value of insertAndReturnId. TransactionRepository calls it only with code 1.
 */
package app.db;

import ir.tortaren.savinhesab.model.Transaction;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

    public final class TransactionOperation implements Function1 {
    public final int operation;
    public final TransactionRepository repository;
    public final Transaction transaction;

    public TransactionOperation(TransactionRepository repository, Transaction transaction, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                return repository.updateAction.handle(connection, transaction);
            default:

                return repository.insertAction.insertAndReturnId(connection, transaction);
        }
    }
}
