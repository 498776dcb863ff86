// Stands for androidx.sqlite.SQLiteStatement (another name of t3.c_2): bindString = bindText, getString = getText.
package sqlite;

import androidx.sqlite.SQLiteStatement;

public class SqlStatement extends t3.c_2 {
    public SqlStatement(SQLiteStatement raw) {
        super(raw);
    }

    public final void bindString(int index, String value) {
        raw.bindText(index, value);
    }

    public final String getString(int index) {
        return raw.getText(index);
    }
}
