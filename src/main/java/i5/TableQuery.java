package i5;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A fixed query without arguments, chosen by kind. Kind 17 is run before the database files are
 * zipped: it moves every page in the write-ahead log into the main file.
 */
public final class TableQuery implements SupportSQLiteQuery {
    public final int kind;

    public TableQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public String getSql() {
        // FULL waits for readers and writers so that every frame is copied. Any other kind has no
        // SQL and throws.
        if (kind == 17) {
            return "PRAGMA wal_checkpoint(FULL)";
        }
        throw new IllegalArgumentException("TableQuery kind " + kind);
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
    }

    @Override
    public int getArgCount() {
        // There are no arguments, so bindTo has nothing to bind.
        return 0;
    }
}
