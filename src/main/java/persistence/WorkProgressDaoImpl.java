/*
 * Keeps one progress blob per work_spec_id in the WorkProgress table, written with INSERT OR
 * REPLACE so a new value replaces the old one. It can delete one row or all rows. Both deletes
 * take a statement from an i1.k_2 holder with a(), run it between c() and k(), and hand it back
 * afterwards.
 */
package persistence;

public final class WorkProgressDaoImpl implements WorkProgressDao {
    public final i1.g_2 database;

    public final i1.b_2<WorkProgressEntity> insertionAdapter;

    public final i1.k_2 deleteStatement;

    public final i1.k_2 deleteAllStatement;

    public WorkProgressDaoImpl(i1.g_2 database) {
        this.database = database;
        this.insertionAdapter = new i1.b_2(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            }

            @Override
            public void d(m1.f_2 statement, Object item) {
                WorkProgressEntity entity = (WorkProgressEntity) item;
                if (entity.workSpecId == null) {
                    statement.s.bindNull(1);
                } else {
                    statement.s.bindString(1, entity.workSpecId);
                }
                // The progress is stored as the bytes returned by androidx.work.b_2.c; a null
                // result is stored as SQL NULL.
                final byte[] _tmp = androidx.work.b_2.c(entity.progress);
                if (_tmp == null) {
                    statement.s.bindNull(2);
                } else {
                    statement.s.bindBlob(2, _tmp);
                }
            }
        };
        this.deleteStatement = new i1.k_2(database) {
            @Override
            public String b() {
                return "DELETE from WorkProgress where work_spec_id=?";
            }
        };
        this.deleteAllStatement = new i1.k_2(database) {
            @Override
            public String b() {
                return "DELETE FROM WorkProgress";
            }
        };
    }

    @Override
    public void delete(String workSpecId) {
        this.database.b();
        final m1.f_2 _stmt = this.deleteStatement.a();
        if (workSpecId == null) {
            _stmt.s.bindNull(1);
        } else {
            _stmt.s.bindString(1, workSpecId);
        }
        this.database.c();
        try {
            _stmt.a();
            this.database.k();
        } catch (Throwable e) {
            this.database.g();
            this.deleteStatement.c(_stmt);
            throw e;
        }
        // On success, g() runs after the try block, following k().
        this.database.g();
        // Frees the shared statement for reuse
        if (_stmt == this.deleteStatement.c) {
            this.deleteStatement.a.set(false);
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // Follows the same sequence as delete, but the statement has no parameters to bind.
        final m1.f_2 _stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            _stmt.a();
            this.database.k();
        } catch (Throwable e) {
            this.database.g();
            this.deleteAllStatement.c(_stmt);
            throw e;
        }
        this.database.g();
        // Frees the shared statement for reuse
        if (_stmt == this.deleteAllStatement.c) {
            this.deleteAllStatement.a.set(false);
        }
    }
}
