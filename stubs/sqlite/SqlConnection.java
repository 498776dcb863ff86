// Stands for androidx.sqlite.SQLiteConnection (another name of t3.a_2, whose prepare gives a sqlite.SqlStatement).
package sqlite;

import androidx.sqlite.SQLiteConnection;

public class SqlConnection extends t3.a_2 {
    public SqlConnection(SQLiteConnection raw) {
        super(raw);
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new SqlStatement(raw.prepare(sql));
    }
}
