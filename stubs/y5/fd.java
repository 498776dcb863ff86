// Stands for androidx.room.util.SQLiteConnectionUtil: a = getTotalChangedRows.
package y5;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

public final class fd {
    private fd() {
    }

    public static int a(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
