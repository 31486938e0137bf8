// Stands in for Room's query helper: runs a query on the database, binding NULL for null arguments.
package k1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

public final class b_2 {
    private b_2() {
    }

    /** The cursor of {@code query}; the rows are read in place whatever {@code copy} says. */
    public static Cursor a(i1.g_2 db, i1.i_2 query, boolean copy, CancellationSignal signal) {
        return db.db.rawQueryWithFactory((d, driver, table, q) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] == null) q.bindNull(i + 1);
                else q.bindString(i + 1, query.args[i]);
            }
            return new SQLiteCursor(driver, table, q);
        }, query.sql, null, null, signal);
    }
}
