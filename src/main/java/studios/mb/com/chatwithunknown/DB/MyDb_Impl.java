/*
 * Supplies the concrete Room database: a single UnknownContact table at schema version 1, an
 * invalidation tracker over that table, and the contact DAO. Room calls createOpenHelper to get an
 * open helper whose delegate creates, drops, opens and validates the table. The tracker built in
 * createInvalidationTracker is initialized in onOpen, and ContactDaoImpl's getAll relies on it to
 * refresh observers. contactDao hands out one DAO per database instance.
 */
package studios.mb.com.chatwithunknown.DB;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MyDb_Impl extends MyDb {
  /**
   * volatile, so the DAO published inside the lock in contactDao is fully visible to threads that
   * take the unlocked fast path.
   */
  private volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version this helper creates and opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UnknownContact`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // phoneNumber is NOT NULL and the primary key, which is what makes the DAO's INSERT OR
        // REPLACE overwrite rows; dataTime may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnknownContact` (`phoneNumber` TEXT NOT NULL, `dataTime` TEXT, PRIMARY KEY(`phoneNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash string that is passed to the open helper below, which Room compares
        // on open to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bb07a6e630c873d98d7b7189ec192436\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set before the registered callbacks run, so
        // the callbacks see an initialized tracker.
        MyDb_Impl.this.mDatabase = _db;
        MyDb_Impl.this.internalInitInvalidationTracker(_db);
        if (MyDb_Impl.this.mCallbacks != null) {
          final int _size = MyDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MyDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (MyDb_Impl.this.mCallbacks != null) {
          final int _size = MyDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MyDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Verifies that the existing table matches the expected schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns: phoneNumber is TEXT, not null, first primary-key column; dataTime is
        // TEXT, nullable, not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUnknownContact = new HashMap<String, TableInfo.Column>(2);
        _columnsUnknownContact.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1));
        _columnsUnknownContact.put("dataTime", new TableInfo.Column("dataTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnknownContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnknownContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnknownContact = new TableInfo("UnknownContact", _columnsUnknownContact, _foreignKeysUnknownContact, _indicesUnknownContact);
        final TableInfo _existingUnknownContact = TableInfo.read(_db, "UnknownContact");
        // Any difference in columns, foreign keys or indices from the live table throws, and the
        // message includes both descriptions.
        if (! _infoUnknownContact.equals(_existingUnknownContact)) {
          throw new IllegalStateException("Migration didn't properly handle UnknownContact(studios.mb.com.chatwithunknown.Modal.UnknownContact).\n"
                  + " Expected:\n" + _infoUnknownContact + "\n"
                  + " Found:\n" + _existingUnknownContact);
        }
      }
    }, "bb07a6e630c873d98d7b7189ec192436", "5df65c1ebf5ff5e5671ed2511410477c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only UnknownContact, the table name that getAll's observer registers for.
    return new InvalidationTracker(this, "UnknownContact");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread; the DELETE then runs inside a transaction that
    // endTransaction commits only on success.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UnknownContact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: the fast path avoids the lock, and the second null check inside the
    // lock stops two threads from each creating a DAO.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }
}
