/*
 * Declares the Room database whose only data access is the contact DAO.
 */
package studios.mb.com.chatwithunknown.DB;

import android.arch.persistence.room.RoomDatabase;

public abstract class MyDb extends RoomDatabase {
    public abstract ContactDao contactDao();
}
