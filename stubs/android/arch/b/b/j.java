package android.arch.b.b;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's SharedSQLiteStatement: one compiled statement that is lent out while free,
 * and a new one while it is in use.
 */
public abstract class j {
    private final f database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private volatile android.arch.b.a.f statement;

    public j(f database) {
        this.database = database;
    }

    public abstract String a();

    public android.arch.b.a.f c() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compile(a());
        }
        if (statement == null) {
            statement = database.compile(a());
        }
        return statement;
    }

    public void a(android.arch.b.a.f released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
