// Stands for androidx.sqlite.SQLiteConnection (z0 = prepare): wraps the connection Room hands to a task.
package t3;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public class a_2 implements SQLiteConnection {
    public final SQLiteConnection raw;

    protected a_2(SQLiteConnection raw) {
        this.raw = raw;
    }

    /** The app's tasks cast the connection they get to this class, so Room's connection is wrapped. */
    public static a_2 of(Object connection) {
        return connection instanceof a_2 ? (a_2) connection : new sqlite.SqlConnection((SQLiteConnection) connection);
    }

    /** The task, handed Room's connection wrapped. */
    public static <R> Function1<SQLiteConnection, R> wrap(Function1 task) {
        return connection -> (R) task.invoke(of(connection));
    }

    public final c_2 z0(String sql) {
        return prepare(sql);
    }

    @Override
    public c_2 prepare(String sql) {
        return new sqlite.SqlStatement(raw.prepare(sql));
    }

    @Override
    public void close() {
        raw.close();
    }
}
