package android.support.d;

import android.content.Context;

/**
 * Stand-in for the support MultiDex installer: the platform loads every dex file itself, so there
 * is nothing to install.
 */
public final class a_2 {
    public static void a(Context context) {
    }
}
