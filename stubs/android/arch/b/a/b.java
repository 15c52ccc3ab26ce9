package android.arch.b.a;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for SupportSQLiteDatabase: the framework database that Room's classes run their SQL on.
 */
public class b {
    public final SQLiteDatabase database;

    public b(SQLiteDatabase database) {
        this.database = database;
    }

    public void c(String sql) {
        database.execSQL(sql);
    }
}
