package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for SupportSQLiteOpenHelper: a framework SQLiteOpenHelper for the configured name that
 * hands the creation and each opening of the file to the configured callback.
 */
public class c {
    private final SQLiteOpenHelper helper;

    public c(final b configuration) {
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new android.arch.b.a.b(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.callback.onOpen(new android.arch.b.a.b(db));
            }
        };
    }

    public void open() {
        helper.getWritableDatabase();
    }

    /** Stand-in for the open helper's callback. */
    public abstract static class a {
        final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(android.arch.b.a.b db);

        public abstract void onOpen(android.arch.b.a.b db);
    }

    /** Stand-in for the open helper's configuration and its builder: context, file name, callback. */
    public static class b {
        final Context context;
        String name;
        c.a callback;

        private b(Context context) {
            this.context = context;
        }

        public static b a(Context context) {
            return new b(context);
        }

        public b a(String name) {
            this.name = name;
            return this;
        }

        public b a(c.a callback) {
            this.callback = callback;
            return this;
        }

        public b a() {
            return this;
        }
    }

    /** Stand-in for the open helper factory. */
    public static class Factory {
        public android.arch.b.a.c a(b configuration) {
            return new android.arch.b.a.c(configuration);
        }
    }
}
