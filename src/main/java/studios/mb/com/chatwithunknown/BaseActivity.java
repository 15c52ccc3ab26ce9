package studios.mb.com.chatwithunknown;

import android.arch.lifecycle.e;
import android.arch.lifecycle.i;
import android.arch.lifecycle.j;
import android.support.v7.app.c;

// Activity that exposes its own lifecycle registry as the lifecycle owner.
public class BaseActivity extends c implements j {
    /**
     * Both accessors return this one registry, so every observer bound to this activity sees the
     * same lifecycle.
     */
    private final i lifecycleRegistry = new i(this);

    @Override
    public i a() {
        return lifecycleRegistry;
    }

    @Override
    public e d() {
        return a();
    }
}
