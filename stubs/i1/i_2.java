// Stands in for Room's query object: SQL with its 1-based bound arguments (null binds NULL).
package i1;

import java.util.Arrays;

public class i_2 {
    public final String sql;
    public final String[] args;

    private i_2(String sql, int count) {
        this.sql = sql;
        this.args = new String[count];
    }

    public static i_2 a(String sql, int count) {
        return new i_2(sql, count);
    }

    public void t(int index) {
        args[index - 1] = null;
    }

    public void u(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the query: its arguments are dropped. */
    public void z() {
        Arrays.fill(args, null);
    }
}
