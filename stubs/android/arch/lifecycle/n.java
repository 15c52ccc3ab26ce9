package android.arch.lifecycle;

/**
 * Stand-in for the arch Observer: hears each value of a LiveData.
 */
public interface n<T> {
    void a(T value);
}
