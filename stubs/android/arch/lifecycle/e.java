package android.arch.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the arch Lifecycle: the state an owner is in, and the listeners that hear each move.
 */
public abstract class e {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();
    private int state = INITIALIZED;

    public int getState() {
        return state;
    }

    public void moveTo(int state) {
        this.state = state;
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
