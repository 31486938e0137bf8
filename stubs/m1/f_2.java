// Stands in for the support library's statement wrapper around Android's SQLiteStatement.
package m1;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement s;

    public f_2(SQLiteStatement s) {
        this.s = s;
    }

    /** Runs an UPDATE or DELETE; the count of rows it changed. */
    public int a() {
        return s.executeUpdateDelete();
    }
}
