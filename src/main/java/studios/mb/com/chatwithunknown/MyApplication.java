package studios.mb.com.chatwithunknown;

import android.support.d.b;

public class MyApplication extends b {
    /**
     * Runs once per process, before any activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        android.support.d.a_2.a(this);
    }
}
