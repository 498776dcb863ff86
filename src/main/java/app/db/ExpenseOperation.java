/*
 * Runs one write on an expense over a given connection with its ExpenseRepository's adapters. Code
 * 0 deletes and 1 updates, both returning Unit; any other code inserts and returns what
 * insertAndReturnId gives, which insertExpense passes on. Delete being 0 here differs from
 * CheckOperation, where 0 updates.
 */
package app.db;

import ir.tortaren.savinhesab.model.Expense;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class ExpenseOperation implements Function1 {
    public final int operation;
    public final ExpenseRepository repository;
    public final Expense expense;

    public ExpenseOperation(ExpenseRepository repository, Expense expense, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.expense = expense;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.deleteAction.handle(connection, expense);
                return Unit.INSTANCE;
            case 1:

                repository.updateAction.handle(connection, expense);
                return Unit.INSTANCE;
            default:

                return repository.insertAction.insertAndReturnId(connection, expense);
        }
    }
}
