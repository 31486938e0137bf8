/*
 * Reads and writes the Dependency table, where each row links a work_spec_id to a prerequisite_id.
 * The insertion adapter binds an entity's two ids for an INSERT OR IGNORE. The two queries answer
 * whether all of a work spec's prerequisites have state 2, and which work specs depend on a given
 * prerequisite.
 */
package persistence;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class DependencyDaoImpl implements DependencyDao {

    public final i1.g_2 database;

    public final i1.b_2<DependencyEntity> insertionAdapter;

    public DependencyDaoImpl(i1.g_2 database) {
        this.database = database;
        // Parameters 1 and 2 follow the column order in the SQL, and a null id is bound as SQL
        // NULL. With OR IGNORE, a row that breaks a table constraint is skipped instead of failing
        // the insert.
        this.insertionAdapter = new i1.b_2(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            }

            @Override
            public void d(m1.f_2 statement, Object item) {
                DependencyEntity entity = (DependencyEntity) item;
                if (entity.workSpecId == null) {
                    statement.s.bindNull(1);
                } else {
                    statement.s.bindString(1, entity.workSpecId);
                }
                if (entity.prerequisiteId == null) {
                    statement.s.bindNull(2);
                } else {
                    statement.s.bindString(2, entity.prerequisiteId);
                }
            }
        };
    }

    @Override
    public boolean hasCompletedPrerequisites(String id) {
        // The query counts prerequisites whose state is not 2 and yields 1 when that count is
        // zero. Example: prerequisites in states 2 and 1 give a count of 1, so the query yields 0
        // and the method returns false. No prerequisites at all gives true.
        i1.i_2 _statement = i1.i_2.a("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            _statement.t(1);
        } else {
            _statement.u(1, id);
        }
        this.database.b();
        final Cursor _cursor = k1.b_2.a(this.database, _statement, false, null);
        try {
            final boolean _result;
            // COUNT always yields one row, so the false branch covers only an empty cursor.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed and z() is called on the statement in finally, so both happen
            // even when reading throws.
            _cursor.close();
            _statement.z();
        }
    }

    @Override
    public List<String> getDependentWorkIds(String prerequisiteId) {
        i1.i_2 _statement = i1.i_2.a("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            _statement.t(1);
        } else {
            _statement.u(1, prerequisiteId);
        }
        this.database.b();
        final Cursor _cursor = k1.b_2.a(this.database, _statement, false, null);
        try {
            // The list is sized from the cursor's row count; with no ORDER BY, the row order is
            // whatever SQLite returns.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.z();
        }
    }
}
