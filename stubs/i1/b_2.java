// Stands in for Room's insertion adapter: binds an entity to the shared INSERT statement and runs it.
package i1;

public abstract class b_2<T> extends k_2 {
    public b_2(g_2 db) {
        super(db);
    }

    public abstract void d(m1.f_2 statement, T item);

    public void e(T item) {
        m1.f_2 statement = a();
        try {
            d(statement, item);
            statement.s.executeInsert();
        } finally {
            c(statement);
        }
    }
}
