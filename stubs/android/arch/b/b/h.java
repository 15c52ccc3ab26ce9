package android.arch.b.b;

import android.database.Cursor;

/**
 * Stand-in for Room's RoomOpenHelper: creates the schema of a new file and, at every open, checks
 * the identity hash and the table layout before handing the database to the generated class.
 */
public class h extends android.arch.b.a.c.a {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(android.arch.b.b.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(android.arch.b.a.b db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void onOpen(android.arch.b.a.b db) {
        String hash = null;
        Cursor cursor = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"});
        try {
            if (cursor.moveToFirst()) {
                hash = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the identity hash "
                    + hash + " is not " + identityHash);
        }
        delegate.e(db);
        delegate.c(db);
    }

    /** Stand-in for the generated schema's delegate: drop, create, open, created and check. */
    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);

        public abstract void c(android.arch.b.a.b db);

        protected abstract void d(android.arch.b.a.b db);

        protected abstract void e(android.arch.b.a.b db);
    }
}
