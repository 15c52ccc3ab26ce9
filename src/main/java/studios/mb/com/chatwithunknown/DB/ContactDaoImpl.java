/*
 * Stores UnknownContact rows through a Room database, with each write wrapped in its own
 * transaction. Insert uses INSERT OR REPLACE, so saving a phone number that is already stored
 * overwrites that row instead of adding a second one. Delete matches rows only by phone number,
 * and deleteAll reuses one shared statement. getAll returns LiveData that re-runs its SELECT
 * whenever the database's invalidation tracker reports a change to the UnknownContact table, so
 * writes made through this class reach observers without any manual refresh.
 */
package studios.mb.com.chatwithunknown.DB;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import studios.mb.com.chatwithunknown.model.UnknownContact;

@SuppressWarnings("unchecked")
public class ContactDaoImpl implements ContactDao {
  /**
   * Provides the transactions, the queries and the invalidation tracker for every method here.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT statement once and binds each contact's two fields to it on every insert
   * call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUnknownContact;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUnknownContact;

  /**
   * One DELETE statement shared by all deleteAll calls, so every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnknownContact = new EntityInsertionAdapter<UnknownContact>(__db) {
      @Override
      public String createQuery() {
        // phoneNumber is the primary key, so inserting "+919876543210" twice leaves one row
        // holding the later dataTime.
        return "INSERT OR REPLACE INTO `UnknownContact`(`phoneNumber`,`dataTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownContact value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
        if (value.getDataTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataTime());
        }
      }
    };
    // Deletion binds only the phone number, so a contact whose dataTime differs from the stored
    // row still deletes that row.
    this.__deletionAdapterOfUnknownContact = new EntityDeletionOrUpdateAdapter<UnknownContact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UnknownContact` WHERE `phoneNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnknownContact value) {
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhoneNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from UnknownContact";
      }
    };
  }

  @Override
  public void insert(UnknownContact contact) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from insert rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnknownContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UnknownContact unknownContact) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUnknownContact.handle(unknownContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UnknownContact>> getAll() {
    final String _sql = "SELECT * FROM UnknownContact";
    // The query object is created once per getAll call and released only in finalize, so it lives
    // as long as the LiveData's computer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UnknownContact>>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected List<UnknownContact> compute() {
        // Re-run the query whenever the table changes.
        if (observer == null) {
          // The observer is registered lazily on the first compute, and only once; invalidate()
          // schedules another compute, which re-queries the table.
          observer = new InvalidationTracker.Observer("UnknownContact") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer weakly, so the registration alone does not keep the
          // LiveData's computer alive.
          __db.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Throws if the result lacks either column, instead of silently reading the wrong index.
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
          final int _cursorIndexOfDataTime = _cursor.getColumnIndexOrThrow("dataTime");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<UnknownContact> _result = new ArrayList<UnknownContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnknownContact _item;
            _item = new UnknownContact();
            _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item.setDataTime(_cursor.getString(_cursorIndexOfDataTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
