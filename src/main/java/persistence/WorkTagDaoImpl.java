/*
 * Records tags for work specs in the WorkTag table and lists the tags of one work spec. The
 * adapter binds tag and work_spec_id in that order for INSERT OR IGNORE, so a row that breaks a
 * table constraint is skipped instead of raising an error.
 */
package persistence;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDaoImpl implements WorkTagDao {

    public final i1.g_2 database;

    public final i1.b_2<WorkTagEntity> insertionAdapter;

    public WorkTagDaoImpl(i1.g_2 database) {
        this.database = database;
        this.insertionAdapter = new i1.b_2(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void d(m1.f_2 statement, Object item) {
                WorkTagEntity entity = (WorkTagEntity) item;
                if (entity.tag == null) {
                    statement.s.bindNull(1);
                } else {
                    statement.s.bindString(1, entity.tag);
                }
                if (entity.workSpecId == null) {
                    statement.s.bindNull(2);
                } else {
                    statement.s.bindString(2, entity.workSpecId);
                }
            }
        };
    }

    @Override
    public List<String> getTagsForWorkSpecId(String workSpecId) {
        // DISTINCT collapses repeated tags: rows "a", "a", "b" for one work spec come back as two
        // entries.
        i1.i_2 _statement = i1.i_2.a("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            _statement.t(1);
        } else {
            _statement.u(1, workSpecId);
        }
        this.database.b();
        final Cursor _cursor = k1.b_2.a(this.database, _statement, false, null);
        try {
            // The list is sized from the row count; without ORDER BY, the tag order is not fixed.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and z() is called on the statement even when reading throws.
            _cursor.close();
            _statement.z();
        }
    }
}
