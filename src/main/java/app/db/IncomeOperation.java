/*
 * Runs one write on an income over a given connection with its IncomeRepository's adapters. Code 0
 * deletes and 1 updates, both returning Unit; any other code inserts and returns the value of
 * insertAndReturnId. The codes match ExpenseOperation one for one.
 */
package app.db;

import ir.tortaren.savinhesab.model.Income;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import v9.Unit;

public final class IncomeOperation implements Function1 {
    public final int operation;
    public final IncomeRepository repository;
    public final Income income;

    public IncomeOperation(IncomeRepository repository, Income income, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.income = income;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            case 0:

                repository.deleteAction.handle(connection, income);
                return Unit.INSTANCE;
            case 1:

                repository.updateAction.handle(connection, income);
                return Unit.INSTANCE;
            default:

                return repository.insertAction.insertAndReturnId(connection, income);
        }
    }
}
