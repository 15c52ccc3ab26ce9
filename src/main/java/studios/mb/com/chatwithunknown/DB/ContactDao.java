/*
 * Declares the contact store operations: a live list of every saved contact, insert, delete one
 * contact, and delete all contacts.
 */
package studios.mb.com.chatwithunknown.DB;

import android.arch.lifecycle.LiveData;

import java.util.List;

import studios.mb.com.chatwithunknown.model.UnknownContact;

public interface ContactDao {
    LiveData<List<UnknownContact>> getAll();
    void insert(UnknownContact contact);
    void deleteAll();
    void delete(UnknownContact unknownContact);
}
