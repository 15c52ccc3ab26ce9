package studios.mb.com.chatwithunknown.DB;

import android.arch.b.b.b_2;
import android.arch.b.b.d;
import android.arch.b.b.f;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import studios.mb.com.chatwithunknown.model.UnknownContact;

/**
 * Each write method makes its final call in finally, so it runs whether or not the statement
 * throws.
 */
@SuppressWarnings("unchecked")
public class ContactDaoImpl implements ContactDao {
  private final f __db;

  private final android.arch.b.b.c __insertionAdapterOfUnknownContact;

  private final b_2 __deletionAdapterOfUnknownContact;

  private final j __preparedStmtOfDeleteAll;

  public ContactDaoImpl(f __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnknownContact = new android.arch.b.b.c<UnknownContact>(__db) {
      @Override
      public String a() {
        // When the number already exists, its row is replaced, updating dataTime, instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `UnknownContact`(`phoneNumber`,`dataTime`) VALUES (?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, UnknownContact value) {
        // Parameters follow the column order above: 1 is phoneNumber and 2 is dataTime. Null and
        // non-null values take separate bind calls.
        if (value.getPhoneNumber() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getPhoneNumber());
        }
        if (value.getDataTime() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getDataTime());
        }
      }
    };
    this.__deletionAdapterOfUnknownContact = new b_2<UnknownContact>(__db) {
      @Override
      public String a() {
        // Matches on the primary key only, so the passed object's dataTime plays no part.
        return "DELETE FROM `UnknownContact` WHERE `phoneNumber` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, UnknownContact value) {
        if (value.getPhoneNumber() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getPhoneNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        // Has no WHERE clause, so every row is removed.
        final String _query = "Delete from UnknownContact";
        return _query;
      }
    };
  }

  @Override
  public void insert(UnknownContact contact) {
    __db.f();
    try {
      __insertionAdapterOfUnknownContact.a(contact);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(UnknownContact unknownContact) {
    __db.f();
    try {
      __deletionAdapterOfUnknownContact.a(unknownContact);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    // The statement taken here goes back to the same holder in finally, even when the delete
    // fails.
    final android.arch.b.a.f _stmt = __preparedStmtOfDeleteAll.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public LiveData<List<UnknownContact>> getAll() {
    final String _sql = "SELECT * FROM UnknownContact";
    // Zero arguments, because the query has no parameters.
    final i _statement = i.a(_sql, 0);
    return new android.arch.lifecycle.b<List<UnknownContact>>() {
      private d.b observer;

      @Override
      protected List<UnknownContact> c() {
        // Re-run the query whenever the table changes.
        if (observer == null) {
          // Created on the first computation only, so later re-runs do not stack up more
          // observers.
          observer = new d.b("UnknownContact") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          __db.i().b(observer);
        }
        final Cursor _cursor = __db.a(_statement);
        try {
          // A missing column throws here instead of yielding index -1.
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfDataTime = _cursor.getColumnIndexOrThrow("dataTime");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<UnknownContact> _result = new ArrayList<UnknownContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnknownContact _item;
            _item = new UnknownContact();
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpDateiTime;
            _tmpDateiTime = _cursor.getString(_cursorIndexOfDataTime);
            _item.setDataTime(_tmpDateiTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while reading a row does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.b();
      }
    }.a();
  }
}
