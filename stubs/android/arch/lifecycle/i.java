package android.arch.lifecycle;

/**
 * Stand-in for the arch LifecycleRegistry: the lifecycle that an owner keeps and moves itself.
 */
public class i extends e {
    public i(j owner) {
    }
}
