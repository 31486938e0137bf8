/*
 * Stores long values by string key in the Preference table and reads them back one key at a time.
 * Writes use INSERT OR REPLACE, so saving a key that already exists overwrites its value instead
 * of failing.
 */
package persistence;

import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {

    public final i1.g_2 database;

    public final i1.b_2<PreferenceEntity> insertionAdapter;

    public PreferenceDaoImpl(i1.g_2 database) {
        this.database = database;
        this.insertionAdapter = new i1.b_2(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void d(m1.f_2 statement, Object item) {
                PreferenceEntity entity = (PreferenceEntity) item;
                if (entity.key == null) {
                    statement.s.bindNull(1);
                } else {
                    statement.s.bindString(1, entity.key);
                }
                // A null longValue is stored as SQL NULL, which getLongValue hands back as null.
                if (entity.longValue == null) {
                    statement.s.bindNull(2);
                } else {
                    statement.s.bindLong(2, entity.longValue);
                }
            }
        };
    }

    @Override
    public void insertPreference(PreferenceEntity preference) {
        // b() runs first, the insert sits between c() and k(), and g() runs in finally, so it is
        // reached even when the insert throws.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(preference);
            this.database.k();
        } finally {
            this.database.g();
        }
    }

    @Override
    public Long getLongValue(String key) {
        i1.i_2 _statement = i1.i_2.a("SELECT long_value FROM Preference where `key`=?", 1);
        if (key == null) {
            _statement.t(1);
        } else {
            _statement.u(1, key);
        }
        this.database.b();
        final Cursor _cursor = k1.b_2.a(this.database, _statement, false, null);
        try {
            final Long _result;
            // Returns null both when no row has the key and when the stored value is NULL, so
            // callers cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.z();
        }
    }
}
