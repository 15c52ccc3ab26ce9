/*
 * Application subclass whose startup installs multidex support after the base onCreate.
 */
package studios.mb.com.chatwithunknown;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }
}
