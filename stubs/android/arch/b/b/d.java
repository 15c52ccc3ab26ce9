package android.arch.b.b;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Room's InvalidationTracker: after each committed write it tells every observer,
 * held weakly, the tracked tables that it watches.
 */
public class d {
    private final Set<String> tables;
    private final List<WeakReference<b>> observers = new CopyOnWriteArrayList<WeakReference<b>>();

    public d(f database, String... tableNames) {
        tables = new HashSet<String>(Arrays.asList(tableNames));
    }

    public void b(b observer) {
        observers.add(new WeakReference<b>(observer));
    }

    void committed() {
        for (WeakReference<b> reference : observers) {
            b observer = reference.get();
            if (observer == null) {
                observers.remove(reference);
            } else {
                Set<String> changed = new HashSet<String>(observer.tables);
                changed.retainAll(tables);
                observer.a(changed);
            }
        }
    }

    /** Stand-in for the tracker's observer of a set of tables. */
    public abstract static class b {
        final Set<String> tables;

        public b(String... tables) {
            this.tables = new HashSet<String>(Arrays.asList(tables));
        }

        public abstract void a(Set<String> tables);
    }
}
