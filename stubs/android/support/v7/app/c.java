package android.support.v7.app;

import android.app.Activity;
import android.arch.lifecycle.e;
import android.os.Bundle;

/**
 * Stand-in for the support library's compat activity: a framework Activity that moves its
 * lifecycle, d(), through its states.
 */
public abstract class c extends Activity {
    public abstract e d();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d().moveTo(e.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        d().moveTo(e.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        d().moveTo(e.RESUMED);
    }

    @Override
    protected void onPause() {
        d().moveTo(e.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        d().moveTo(e.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        d().moveTo(e.DESTROYED);
        super.onDestroy();
    }
}
