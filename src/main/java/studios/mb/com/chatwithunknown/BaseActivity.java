package studios.mb.com.chatwithunknown;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.support.v7.app.AppCompatActivity;

// Activity that exposes its own lifecycle registry as the lifecycle owner.
public class BaseActivity extends AppCompatActivity implements LifecycleRegistryOwner {
    /**
     * getLifecycle returns this one registry, so every observer bound to this activity sees the
     * same lifecycle.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
