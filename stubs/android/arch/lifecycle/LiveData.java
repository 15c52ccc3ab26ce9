package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the arch LiveData: holds a value and hands each new one, on the main thread, to the
 * observers whose owner is started; the observers of a destroyed owner are dropped.
 */
public abstract class LiveData<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new ArrayList<Binding>();
    private T value;
    private int version;

    public void a(j owner, n<T> observer) {
        Binding binding = new Binding(owner.a(), observer);
        if (binding.lifecycle.getState() == e.DESTROYED) {
            return;
        }
        bindings.add(binding);
        binding.lifecycle.addListener(binding);
        if (bindings.size() == 1) {
            onActive();
        }
        binding.run();
    }

    /** Called when the first observer is added. */
    protected void onActive() {
    }

    /** May be called from any thread; the value is set on the main thread. */
    protected void postValue(final T newValue) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                value = newValue;
                version++;
                for (Binding binding : new ArrayList<Binding>(bindings)) {
                    binding.run();
                }
            }
        });
    }

    private class Binding implements Runnable {
        final e lifecycle;
        final n<T> observer;
        int seenVersion;

        Binding(e lifecycle, n<T> observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (lifecycle.getState() == e.DESTROYED) {
                bindings.remove(this);
                lifecycle.removeListener(this);
            } else if (lifecycle.getState() >= e.STARTED && seenVersion < version) {
                seenVersion = version;
                observer.a(value);
            }
        }
    }
}
