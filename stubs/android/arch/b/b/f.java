package android.arch.b.b;

import android.database.Cursor;

import java.util.List;

/**
 * Stand-in for Room's RoomDatabase: opens the file through the helper that the subclass makes on
 * first use, runs write transactions and tells the tracker of each one that commits.
 */
public abstract class f {
    protected volatile android.arch.b.a.b a;
    protected List<b> c_3;
    private android.arch.b.a.c helper;
    private d tracker;
    private final ThreadLocal<Boolean> successful = new ThreadLocal<Boolean>();

    void init(a_2 configuration) {
        helper = b(configuration);
        tracker = c();
    }

    protected abstract android.arch.b.a.c b(a_2 configuration);

    protected abstract d c();

    /** The tracker needs nothing from the opened database: it hears of writes from g(). */
    protected void a(android.arch.b.a.b database) {
    }

    android.arch.b.a.b open() {
        if (a == null) {
            helper.open();
        }
        return a;
    }

    android.arch.b.a.f compile(String sql) {
        return new android.arch.b.a.f(open().database.compileStatement(sql));
    }

    public d i() {
        return tracker;
    }

    public Cursor a(i query) {
        return open().database.rawQuery(query.sql, null);
    }

    public void f() {
        open().database.beginTransaction();
    }

    public void h() {
        a.database.setTransactionSuccessful();
        successful.set(true);
    }

    public void g() {
        a.database.endTransaction();
        if (successful.get() != null) {
            successful.remove();
            tracker.committed();
        }
    }

    /** Stand-in for Room's database callback. */
    public abstract static class b {
        public void a(android.arch.b.a.b db) {
        }

        public void b(android.arch.b.a.b db) {
        }
    }
}
