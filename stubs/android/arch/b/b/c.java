package android.arch.b.b;

/**
 * Stand-in for Room's EntityInsertionAdapter: binds an entity to the shared statement and runs it.
 */
public abstract class c<T> extends j {
    public c(f database) {
        super(database);
    }

    protected abstract void a(android.arch.b.a.f statement, T value);

    public final void a(T value) {
        final android.arch.b.a.f statement = c();
        try {
            a(statement, value);
            statement.a();
        } finally {
            a(statement);
        }
    }
}
