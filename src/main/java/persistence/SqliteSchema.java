package persistence;

import android.database.sqlite.SQLiteDatabase;

/** The local store's SQLite database, whose tables the schema steps create. */
public class SqliteSchema {
    public final SQLiteDatabase db;

    public SqliteSchema(SQLiteDatabase db) {
        this.db = db;
    }
}
