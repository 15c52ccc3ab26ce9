package android.arch.lifecycle;

/**
 * Stand-in for the arch LifecycleRegistryOwner: something with a lifecycle registry.
 */
public interface j {
    i a();
}
