/*
 * Runs one fixed SQL statement against the transactions or checks table, chosen by an operation
 * code. Every branch binds the text field as parameter 1 and the record id as parameter 2. Code 0
 * sets a check's status, codes 1 and 3 sum the transaction amounts of one source for a literal
 * type value, and code 2 and any other code delete the transactions of one related record. Each
 * branch prepares its own statement and closes it in a finally block; writes return Unit and sums
 * return a boxed Long.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import v9.Unit;

public final class TransactionUpdateQuery implements Function1 {
    public final int operation;
    /**
     * Holds a check status for code 0, a source type for the sums and a related type for the
     * deletes.
     */
    public final String text;
    public final long recordId;

    public TransactionUpdateQuery(int operation, String text, long recordId) {
        this.operation = operation;
        this.text = text;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke(Object o) {
        String textValue = this.text;
        long idValue = this.recordId;
        SQLiteConnection connection = (SQLiteConnection) o;
        String sql;
        switch (this.operation) {
            case 0: {
                sql = "UPDATE checks SET status = ? WHERE id = ?";
                SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, textValue);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, idValue);
                    // Updating an id that does not exist changes nothing and raises no error.
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                // COALESCE turns the NULL sum of no matching rows into 0, so this branch returns 0
                // where AmountSumQuery would return null. The else branch is only a guard, since
                // an aggregate always yields one row.
                sql = "SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND sourceId = ? AND type = 'خروجی'";
                SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, textValue);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, idValue);
                    long _result;
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0);
                    } else {
                        _result = 0;
                    }
                    return (Long) _result;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                // Binds the text to relatedType and the id to relatedId, while the sums bind them
                // to sourceType and sourceId.
                sql = "DELETE FROM transactions WHERE relatedType = ? AND relatedId = ?";
                SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, textValue);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, idValue);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                // The same sum as code 1, differing only in the literal type value.
                sql = "SELECT COALESCE(SUM(amount), 0) FROM transactions WHERE sourceType = ? AND sourceId = ? AND type = 'ورودی'";
                SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, textValue);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, idValue);
                    long _result;
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0);
                    } else {
                        _result = 0;
                    }
                    return (Long) _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                // The same statement as code 2, so codes 2 and 4 delete the same rows.
                sql = "DELETE FROM transactions WHERE relatedType = ? AND relatedId = ?";
                SQLiteStatement _stmt = connection.prepare(sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindText(_argIndex, textValue);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, idValue);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
