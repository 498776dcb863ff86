/*
 * Packages one of two read queries as a Function1 that takes a connection and returns either a
 * Boolean or a List of Transaction. The three constructor values change meaning with kind. For
 * kind 0, text is the SQL, id is the first argument and arg is a List of numbers. Otherwise, text,
 * id and arg fill sourceType, sourceId and type in a fixed query. Both branches close their
 * statement in a finally block and pass any throwable through sneakyThrow unchanged.
 */
package app.db;

import ir.tortaren.savinhesab.model.Transaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import ka.h;
import t3.a_2;
import t3.c_2;
import y5.gd;

// Runs on a connection: kind 0 binds the id and a list of ids to the given query and reports
// whether its first column is non-zero; any other kind lists the transactions of a source by type.
public final class TransactionQuery implements Function1 {
  /**
   * 0 selects the Boolean check; every other value, negatives included, selects the transaction
   * list.
   */
  public final int kind;

  /**
   * The SQL run for kind 0, but the sourceType value in the other branch.
   */
  public final String text;

  /**
   * Filled into slot 1 for kind 0 and slot 2 (sourceId) otherwise.
   */
  public final long id;

  /**
   * For kind 0, a List whose elements must be Numbers; for any other kind, a String type. The
   * casts happen inside invoke, so a wrong type shows up only when the function runs.
   */
  public final Object arg;

  public TransactionQuery(final String text, final long id, final Object arg, final int kind) {
    this.kind = kind;
    this.text = text;
    this.id = id;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object _connection) {
    try {
      switch (kind) {
        case 0: {
          final List _tmp = (List) this.arg;
          final a_2 _connection_1 = (a_2) _connection;
          h.e("_connection", _connection_1);
          final c_2 _stmt = _connection_1.z0(text);
          try {
            // id fills slot 1 and the list fills slot 2 onward in iteration order, so text needs
            // one placeholder plus one per element. For example, id 3 with [10, 11] fills slots 1,
            // 2 and 3 with 3, 10 and 11, and an empty list fills only slot 1.
            int _argIndex = 1;
            _stmt.h(_argIndex, this.id);
            _argIndex = 2;
            final Iterator _iterator = _tmp.iterator();
            while (_iterator.hasNext()) {
              // Goes through Number.longValue, so Integer and Long elements both work; a
              // non-Number element throws ClassCastException.
              final long _item = ((Number) _iterator.next()).longValue();
              _stmt.h(_argIndex, _item);
              _argIndex++;
            }
            final boolean _result;
            // Only the first row matters. Its first column is narrowed to int before the test, so
            // only the low 32 bits decide: 1 gives true, 0 gives false, and no row at all also
            // gives false.
            if (_stmt.p0()) {
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(0));
              _result = _tmp_1 != 0;
            } else {
              _result = false;
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }
        default: {
          final String _tmp = (String) this.text;
          final long _tmp_2 = this.id;
          final String _tmp_3 = (String) this.arg;
          final a_2 _connection_2 = (a_2) _connection;
          h.e("_connection", _connection_2);
          // Rows come back newest first by dateTimestamp.
          final c_2 _stmt = _connection_2.z0("\n"
                      + "        SELECT * FROM transactions \n"
                      + "        WHERE sourceType = ? \n"
                      + "        AND sourceId = ? \n"
                      + "        AND type = ? \n"
                      + "        ORDER BY dateTimestamp DESC\n"
                      + "    ");
          try {
            int _argIndex = 1;
            _stmt.W(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.h(_argIndex, _tmp_2);
            _argIndex = 3;
            _stmt.W(_argIndex, _tmp_3);
            // The nine positions come from gd.c by column name, once, before the loop, and each
            // row reuses them.
            final int _cursorIndexOfId = gd.c(_stmt, "id");
            final int _cursorIndexOfAmount = gd.c(_stmt, "amount");
            final int _cursorIndexOfType = gd.c(_stmt, "type");
            final int _cursorIndexOfSourceType = gd.c(_stmt, "sourceType");
            final int _cursorIndexOfSourceId = gd.c(_stmt, "sourceId");
            final int _cursorIndexOfRelatedType = gd.c(_stmt, "relatedType");
            final int _cursorIndexOfRelatedId = gd.c(_stmt, "relatedId");
            final int _cursorIndexOfDateTimestamp = gd.c(_stmt, "dateTimestamp");
            final int _cursorIndexOfDescription = gd.c(_stmt, "description");
            final List<Transaction> _result = new ArrayList<Transaction>();
            while (_stmt.p0()) {
              final Transaction _item;
              final long _tmpId;
              _tmpId = _stmt.getLong(_cursorIndexOfId);
              final long _tmpAmount;
              _tmpAmount = _stmt.getLong(_cursorIndexOfAmount);
              final String _tmpType;
              _tmpType = _stmt.t(_cursorIndexOfType);
              final String _tmpSourceType;
              _tmpSourceType = _stmt.t(_cursorIndexOfSourceType);
              final long _tmpSourceId;
              _tmpSourceId = _stmt.getLong(_cursorIndexOfSourceId);
              final String _tmpRelatedType;
              _tmpRelatedType = _stmt.t(_cursorIndexOfRelatedType);
              final long _tmpRelatedId;
              _tmpRelatedId = _stmt.getLong(_cursorIndexOfRelatedId);
              final long _tmpDateTimestamp;
              _tmpDateTimestamp = _stmt.getLong(_cursorIndexOfDateTimestamp);
              final String _tmpDescription;
              // description is the only column checked with isNull; the rest go straight into the
              // Transaction constructor.
              if (_stmt.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.t(_cursorIndexOfDescription);
              }
              _item = new Transaction(_tmpId,_tmpAmount,_tmpType,_tmpSourceType,_tmpSourceId,_tmpRelatedType,_tmpRelatedId,_tmpDateTimestamp,_tmpDescription);
              _result.add(_item);
            }
            // No matching rows gives an empty list, not null.
            return _result;
          } finally {
            _stmt.close();
          }
        }
      }
    } catch (Throwable _exception) {
      // The finally blocks have already closed the statement by this point. The caught throwable
      // is rethrown as is; the throw keyword only satisfies the compiler, since sneakyThrow never
      // returns.
      throw sneakyThrow(_exception);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call, and erasure makes the cast a no-op, so the
    // original object is thrown with its own type.
    throw (T) thrown;
  }
}
