package android.arch.b.b;

/**
 * Stand-in for Room's RoomSQLiteQuery: the SQL of a read that has no arguments.
 */
public class i {
    final String sql;

    private i(String sql) {
        this.sql = sql;
    }

    public static i a(String sql, int argumentCount) {
        return new i(sql);
    }

    /** Nothing is pooled here, so there is nothing to give back. */
    public void b() {
    }
}
