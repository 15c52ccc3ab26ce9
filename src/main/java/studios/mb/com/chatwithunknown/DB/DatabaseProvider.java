package studios.mb.com.chatwithunknown.DB;

import android.arch.persistence.room.Room;
import android.content.Context;

public class DatabaseProvider {
    /**
     * Cached for the process. Using the application context keeps no activity alive.
     */
    private static MyDb instance;

    // Lazily builds the single database instance on the application context.
    public static MyDb getInstance(Context context){
        if (instance==null)
            instance= Room.databaseBuilder(context.getApplicationContext(),MyDb.class,"chatwithunknown_database.db").build();
        return instance;
    }
}
