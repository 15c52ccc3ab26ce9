package android.arch.b.b;

import android.content.Context;

/**
 * Stand-in for Room's DatabaseConfiguration: the open helper factory, the context and the file name.
 */
public class a_2 {
    public final android.arch.b.a.c.Factory a;
    public final Context b;
    public final String c;

    a_2(android.arch.b.a.c.Factory a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
