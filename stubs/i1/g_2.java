// Stands in for Room's database class: runs the DAOs' transactions on an Android SQLiteDatabase.
package i1;

import android.database.sqlite.SQLiteDatabase;

public class g_2 {
    public final SQLiteDatabase db;

    /** Wraps {@code db} and runs each ';'-separated statement of {@code schema} on it. */
    public g_2(SQLiteDatabase db, String schema) {
        this.db = db;
        for (String sql : schema.split(";")) {
            if (!sql.isBlank()) db.execSQL(sql);
        }
    }

    /** Checked before each query: the database must still be open. */
    public void b() {
        if (!db.isOpen()) throw new IllegalStateException("database is closed");
    }

    public void c() {
        db.beginTransaction();
    }

    public void k() {
        db.setTransactionSuccessful();
    }

    public void g() {
        db.endTransaction();
    }
}
