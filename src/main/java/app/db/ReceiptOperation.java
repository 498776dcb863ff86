/*
 * Runs one write on a receipt over a given connection with its ReceiptRepository's adapters: code
 * 0 inserts, 1 updates and any other code deletes. Unlike the other operation classes, each branch
 * breaks to one shared return. Every code, the insert included, therefore yields Unit, and no id
 * reaches the caller.
 */
package app.db;

import ir.tortaren.savinhesab.model.Receipt;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class ReceiptOperation implements Function1 {
    public final int operation;
    public final ReceiptRepository repository;
    public final Receipt receipt;

    public ReceiptOperation(ReceiptRepository repository, Receipt receipt, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.receipt = receipt;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.insertAction.insert(connection, receipt);
                break;
            case 1:

                repository.updateAction.handle(connection, receipt);
                break;
            default:

                repository.deleteAction.handle(connection, receipt);
                break;
        }
        return Unit.INSTANCE;
    }
}
