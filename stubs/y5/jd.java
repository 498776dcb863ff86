// Stands for androidx.room.util.TableInfo.read(SQLiteConnection, String) (SchemaInfoUtil), giving a p3.j_2.
package y5;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

public final class jd {
    private jd() {
    }

    public static p3.j_2 a(SQLiteConnection connection, String tableName) {
        return new p3.j_2(TableInfo.read(connection, tableName));
    }
}
