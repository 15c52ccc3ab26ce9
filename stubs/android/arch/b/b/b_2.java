package android.arch.b.b;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter: binds an entity and runs the statement, as the
 * insertion adapter does.
 */
public abstract class b_2<T> extends c<T> {
    public b_2(f database) {
        super(database);
    }
}
