package studios.mb.com.chatwithunknown.DB;

import android.arch.b.b.e;
import android.content.Context;

public class DatabaseProvider {
    /**
     * Cached for the process. Using the application context keeps no activity alive.
     */
    private static MyDb instance;

    // Lazily builds the single database instance on the application context.
    public static MyDb getInstance(Context context){
        if (instance==null)
            instance= e.a(context.getApplicationContext(),MyDb.class,"chatwithunknown_database.db").a();
        return instance;
    }
}
