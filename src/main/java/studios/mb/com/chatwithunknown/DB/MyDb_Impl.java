package studios.mb.com.chatwithunknown.DB;

import android.arch.b.b.f;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MyDb_Impl extends MyDb {
  /**
   * Volatile so the double-checked creation in contactDao publishes a fully built DAO to other
   * threads.
   */
  private volatile ContactDao _contactDao;

  @Override
  protected android.arch.b.a.c b(android.arch.b.b.a_2 config) {
    // Schema version 1. The first hash string passed at the end must equal the one inserted into
    // room_master_table below. Changing the table without updating both breaks opening.
    final h _openHelper = new h(config, new h.a_2(1) {
      @Override
      public void a(android.arch.b.a.b _db) {
        // Drops the only table, and with it every saved number.
        _db.c("DROP TABLE IF EXISTS `UnknownContact`");
      }

      @Override
      public void b(android.arch.b.a.b _db) {
        // phoneNumber is NOT NULL and the primary key, so there is one row per number. dataTime
        // may be null.
        _db.c("CREATE TABLE IF NOT EXISTS `UnknownContact` (`phoneNumber` TEXT NOT NULL, `dataTime` TEXT, PRIMARY KEY(`phoneNumber`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bb07a6e630c873d98d7b7189ec192436\")");
      }

      @Override
      public void c(android.arch.b.a.b _db) {
        MyDb_Impl.this.a = _db;
        MyDb_Impl.this.a(_db);
        if (MyDb_Impl.this.c_3 != null) {
          final int _size = MyDb_Impl.this.c_3.size();
          for (int _i = 0; _i < _size; _i++) {
            ((f.b) MyDb_Impl.this.c_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b _db) {
        if (MyDb_Impl.this.c_3 != null) {
          final int _size = MyDb_Impl.this.c_3.size();
          for (int _i = 0; _i < _size; _i++) {
            ((f.b) MyDb_Impl.this.c_3.get(_i)).a(_db);
          }
        }
      }

      // Verifies that the existing table matches the expected schema.
      @Override
      protected void e(android.arch.b.a.b _db) {
        // These must mirror the CREATE statement. phoneNumber is TEXT, not null, at primary-key
        // position 1. dataTime is TEXT, nullable and outside the key.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsUnknownContact = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        _columnsUnknownContact.put("phoneNumber", new android.arch.b.b.b.a_2.a_3("phoneNumber", "TEXT", true, 1));
        _columnsUnknownContact.put("dataTime", new android.arch.b.b.b.a_2.a_3("dataTime", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b> _foreignKeysUnknownContact = new HashSet<android.arch.b.b.b.a_2.b>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesUnknownContact = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoUnknownContact = new android.arch.b.b.b.a_2("UnknownContact", _columnsUnknownContact, _foreignKeysUnknownContact, _indicesUnknownContact);
        final android.arch.b.b.b.a_2 _existingUnknownContact = android.arch.b.b.b.a_2.a(_db, "UnknownContact");
        // Any difference from the table found on disk stops the open, and the message shows both
        // the expected and found layouts.
        if (! _infoUnknownContact.equals(_existingUnknownContact)) {
          throw new IllegalStateException("Migration didn't properly handle UnknownContact(studios.mb.com.chatwithunknown.Modal.UnknownContact).\n"
                  + " Expected:\n" + _infoUnknownContact + "\n"
                  + " Found:\n" + _existingUnknownContact);
        }
      }
    }, "bb07a6e630c873d98d7b7189ec192436", "5df65c1ebf5ff5e5671ed2511410477c");
    final android.arch.b.a.c.b _sqliteConfig = android.arch.b.a.c.b.a(config.b)
        .a(config.c)
        .a(_openHelper)
        .a();
    final android.arch.b.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d c() {
    return new android.arch.b.b.d(this, "UnknownContact");
  }

  /**
   * After creation, the DAO is returned without locking. Inside the lock the null test is
   * repeated, so two threads can never build two DAOs.
   */
  @Override
  public ContactDao contactDao() {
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
