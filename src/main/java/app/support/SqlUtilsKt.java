/*
 * SQL helpers for a SQLiteConnection: execSql runs one statement, and throwSqlError raises an
 * android SQLException built from a code and an optional message.
 */
package app.support;

import android.database.SQLException;
import ka.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public abstract class SqlUtilsKt {
   public static final void execSql(SQLiteConnection sqLiteConnection, String string) {
      Intrinsics.e("<this>", sqLiteConnection);
      Intrinsics.e("sql", string);
      SQLiteStatement sqLiteStatement = sqLiteConnection.prepare(string);

      try {
         // Only one step runs, so further rows of a query are never read. The statement is closed
         // on success and on failure, and a close error is attached to the original failure.
         sqLiteStatement.step();
      } catch (Throwable e) {
         // Close the statement, passing along the failure.
         try {
            throw e;
         } finally {
            kotlin.jdk7.AutoCloseableKt.closeFinally(sqLiteStatement, e);
         }
      }
      kotlin.jdk7.AutoCloseableKt.closeFinally(sqLiteStatement, null);
   }

   public static final void throwSqlError(int i8, String string) {
      StringBuilder stringBuilder = new StringBuilder();
      // Code 7 with message "x" gives "Error code: 7, message: x"; a null message leaves just
      // "Error code: 7".
      String string1 = "Error code: " + i8;
      stringBuilder.append(string1);
      if (string != null) {
         stringBuilder.append(", message: " + string);
      }

      String string2 = stringBuilder.toString();
      throw new SQLException(string2);
   }
}
