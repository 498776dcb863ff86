// Stands for androidx.room.RoomOpenDelegate: constructor (identityHash, version, legacyIdentityHash); a, c, r, s, t, u, v =
// createAllTables, dropAllTables, onCreate, onOpen, onPostMigrate, onPreMigrate, onValidateSchema, each handed a t3.a_2.
package k3;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import l3.x_2;
import t3.a_2;

public abstract class m0_2 extends RoomOpenDelegate {
    public m0_2(String identityHash, int version, String legacyIdentityHash) {
        // The first two arguments swap places here because the library's RoomOpenDelegate
        // constructor takes the version before the identity hash.
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(a_2 connection);

    public abstract void c(a_2 connection);

    public abstract void r(a_2 connection);

    public abstract void s(a_2 connection);

    public abstract void t(a_2 connection);

    public abstract void u(a_2 connection);

    public abstract x_2 v(a_2 connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        a(a_2.of(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        c(a_2.of(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        r(a_2.of(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        s(a_2.of(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        t(a_2.of(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        u(a_2.of(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return v(a_2.of(connection)).result;
    }
}
