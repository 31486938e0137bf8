/*
 * Runs the work DAOs against an in-memory SQLite database whose schema comes from the classpath
 * script work.sql. Each test checks how one DAO's inserts, queries and deletes behave on
 * duplicates, nulls and missing keys.
 */
package persistence;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkDaosTest {
    /**
     * Both are recreated before each test and closed after it, so no rows carry over between
     * tests.
     */
    SQLiteDatabase sqlite;
    i1.g_2 db;

    @Before
    public void open() throws Exception {
        sqlite = SQLiteDatabase.create(null);
        // The schema script is read as UTF-8 from the test resources.
        db = new i1.g_2(sqlite, new String(getClass().getResourceAsStream("/persistence/work.sql").readAllBytes(), StandardCharsets.UTF_8));
    }

    @After
    public void close() {
        sqlite.close();
    }

    @Test
    public void dependenciesCompleteOnlyWhenEveryPrerequisiteSucceeded() {
        // Only d, whose one prerequisite is 'a', counts as complete. c also needs 'b' and does
        // not.
        sqlite.execSQL("INSERT INTO workspec VALUES ('a', 2), ('b', 1)");
        DependencyDaoImpl dao = new DependencyDaoImpl(db);
        dao.insertionAdapter.e(new DependencyEntity("c", "a"));
        dao.insertionAdapter.e(new DependencyEntity("c", "b"));
        dao.insertionAdapter.e(new DependencyEntity("d", "a"));
        assertFalse(dao.hasCompletedPrerequisites("c"));
        assertTrue(dao.hasCompletedPrerequisites("d"));
        // Both c and d depend on 'a' and come back in that order. Only c depends on 'b'.
        assertEquals(Arrays.asList("c", "d"), dao.getDependentWorkIds("a"));
        assertEquals(Arrays.asList("c"), dao.getDependentWorkIds("b"));
    }

    @Test
    public void preferenceRoundTripsAndNullsBindAsNulls() {
        PreferenceDaoImpl dao = new PreferenceDaoImpl(db);
        // The second insert for "k" replaces the first, so 42 is read back. A null value is stored
        // as SQL NULL, and both it and a missing key read back as null.
        dao.insertPreference(new PreferenceEntity("k", 1L));
        dao.insertPreference(new PreferenceEntity("k", 42L));
        dao.insertPreference(new PreferenceEntity("n", null));
        assertEquals(Long.valueOf(42), dao.getLongValue("k"));
        assertNull(dao.getLongValue("missing"));
        assertNull(dao.getLongValue("n"));
        assertEquals(1, DatabaseUtils.queryNumEntries(sqlite, "Preference", "`key`='n' AND long_value IS NULL"));
    }

    @Test
    public void progressDeletesOneAndAll() {
        WorkProgressDaoImpl dao = new WorkProgressDaoImpl(db);
        // After the two deletes, c and d remain, and d's null progress is stored as NULL.
        // deleteAll then empties the table.
        for (String id : new String[] {"a", "b", "c"}) dao.insertionAdapter.e(new WorkProgressEntity(id, new androidx.work.b_2(Map.of("p", 1))));
        dao.insertionAdapter.e(new WorkProgressEntity("d", null));
        dao.delete("a");
        dao.delete("b");
        assertEquals(2, DatabaseUtils.queryNumEntries(sqlite, "WorkProgress"));
        assertEquals(1, DatabaseUtils.queryNumEntries(sqlite, "WorkProgress", "work_spec_id='d' AND progress IS NULL"));
        dao.deleteAll();
        assertEquals(0, DatabaseUtils.queryNumEntries(sqlite, "WorkProgress"));
    }

    @Test
    public void tagsComeBackDistinct() {
        WorkTagDaoImpl dao = new WorkTagDaoImpl(db);
        // Duplicate tags collapse, including the two nulls into one, and the tag of the other work
        // item is excluded, leaving 3. Asking for a null id returns an empty list.
        for (String tag : new String[] {"t", "t", null, null, "u"}) dao.insertionAdapter.e(new WorkTagEntity(tag, "w"));
        dao.insertionAdapter.e(new WorkTagEntity("x", "other"));
        List<String> tags = dao.getTagsForWorkSpecId("w");
        assertEquals(3, tags.size());
        assertTrue(tags.containsAll(Arrays.asList("t", null, "u")));
        assertTrue(dao.getTagsForWorkSpecId(null).isEmpty());
    }
}
