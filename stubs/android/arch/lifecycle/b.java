package android.arch.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the arch ComputableLiveData: computes its value off the main thread when the
 * LiveData gets its first observer, and again on each b().
 */
public abstract class b<T> {
    private static final Executor COMPUTATIONS = Executors.newSingleThreadExecutor();

    // Refers back to this object, so the computation lives as long as its LiveData.
    private final LiveData<T> liveData = new LiveData<T>() {
        @Override
        protected void onActive() {
            b();
        }
    };

    public LiveData<T> a() {
        return liveData;
    }

    protected abstract T c();

    public void b() {
        COMPUTATIONS.execute(new Runnable() {
            @Override
            public void run() {
                liveData.postValue(c());
            }
        });
    }
}
