package android.support.d;

import android.app.Application;

/**
 * Stand-in for the support MultiDexApplication: a framework Application, since the platform loads
 * every dex file itself.
 */
public class b extends Application {
}
