// Stands for androidx.sqlite.SQLite: a = execSQL.
package y5;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class oe {
    private oe() {
    }

    public static void a(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
