// Stands for androidx.room.util.SQLiteStatementUtil: c = getColumnIndexOrThrow.
package y5;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class gd {
    private gd() {
    }

    public static int c(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
