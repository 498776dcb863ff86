/*
 * Rewrites a text value stored in products rows from oldValue to newValue. caseIndex 0 targets the
 * vahed column and any other index the category column, and the result is always Unit.
 */
package app.db;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import kotlin.Unit;

public final class ReferenceRenameAction implements Function1 {
    public final String newValue;
    public final String oldValue;

    /**
     * The parameters run newValue, caseIndex, oldValue; swapping the two strings at a call site
     * reverses the rename.
     */
    public ReferenceRenameAction(String newValue, int caseIndex, String oldValue) {
        this.caseIndex = caseIndex;
        this.newValue = newValue;
        this.oldValue = oldValue;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object sqlConnection) {
        String currentOldValue;
        String currentNewValue;
        SqlStatement statement;
        int switchCase = this.caseIndex;
        // Replaces every product reference to oldValue with newValue
        switch (switchCase) {
            case 0:
                currentNewValue = this.newValue;
                currentOldValue = this.oldValue;
                SqlConnection sqlConnection1 = (SqlConnection) sqlConnection;
                statement = sqlConnection1.prepare("UPDATE products SET vahed = ? WHERE vahed = ?");
                try {
                    statement.bindString(1, currentNewValue);
                    // Slot 1 is the SET value and slot 2 the WHERE match: with old "kg" and new
                    // "kilo", every vahed of "kg" becomes "kilo". When no row matches, step
                    // changes nothing.
                    statement.bindString(2, currentOldValue);
                    statement.step();
                } finally {
                    statement.close();
                }
                break;
            default:
                currentNewValue = this.newValue;
                currentOldValue = this.oldValue;
                SqlConnection repository = (SqlConnection) sqlConnection;
                statement = repository.prepare("UPDATE products SET category = ? WHERE category = ?");
                try {
                    statement.bindString(1, currentNewValue);
                    statement.bindString(2, currentOldValue);
                    statement.step();
                } finally {
                    statement.close();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
