/*
 * Tests the saved-number history from start to end: it starts MainActivity, turns the history
 * switch on, enters numbers, waits for the rows that background work delivers and then reads the
 * UnknownContact table straight from disk. Before each test AppTestBase drops the cached database,
 * so every test opens a new file. The expected strings show each number stored with a "+" and the
 * calling code 1 before it, and a number entered twice stored once.
 */
package studios.mb.com.chatwithunknown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import studios.mb.com.chatwithunknown.DB.DatabaseProvider;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestBase {
    /**
     * Leaves history on, with two rows shown and two numbers stored.
     */
    private void enterTwoNumbers() throws InterruptedException {
        startActivity();
        historySwitch().setChecked(true);
        enterNumber("5550001");
        enterNumber("5550002");
        waitForRows(2);
    }

    @Test
    public void enteredNumbersAreSavedOnceEachAndListed() throws Exception {
        enterTwoNumbers();
        // Entering 5550001 again adds no row: three rows, not four, and the table lists it once.
        enterNumber("5550001");
        enterNumber("5550003");
        waitForRows(3);
        assertEquals("+15550001,+15550002,+15550003", storedNumbers());
    }

    @Test
    public void nothingIsSavedWithHistoryOff() throws Exception {
        startActivity();
        // Entered while the switch is still off, so only 5550002 reaches the table.
        enterNumber("5550001");
        historySwitch().setChecked(true);
        enterNumber("5550002");
        waitForRows(1);
        assertEquals("+15550002", storedNumbers());
    }

    @Test
    public void rowDeleteRemovesJustThatNumber() throws Exception {
        enterTwoNumbers();
        // Deleting child 0 has to leave 5550002 on screen, so that row held 5550001.
        rows().getChildAt(0).findViewById(R.id.btn_delete).performClick();
        waitForRows(1);
        assertEquals("+15550002", ((TextView) rows().getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        // A new activity loads its rows from the table, which shows that the delete reached disk
        // and not just the list.
        startActivity();
        waitForRows(1);
        assertEquals("+15550002", storedNumbers());
    }

    @Test
    public void deleteAllAsksAndEmptiesOnlyWhenConfirmed() throws Exception {
        enterTwoNumbers();
        activity.findViewById(R.id.im_delete_all).performClick();
        // The negative button cancels, so both numbers stay stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+15550001,+15550002", storedNumbers());
        activity.findViewById(R.id.im_delete_all).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete History", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(0);
        // group_concat over no rows returns null, so null here means the table is empty.
        assertNull(storedNumbers());
    }

    @Test
    public void historyIsThereAfterARestart() throws Exception {
        enterTwoNumbers();
        // Drops the cached instance so the restart opens the file again; the two rows must come
        // from disk.
        forgetCachedDatabase();
        startActivity();
        waitForRows(2);
    }

    @Test
    public void openingStopsWhenTheIdentityHashDiffers() {
        // Writes a database at the app's path with a room_master_table holding a hash for another
        // schema; opening it through DatabaseProvider must then fail with Room's integrity error.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("chatwithunknown_database.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        db.setVersion(1);
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table VALUES(42, 'of another schema')");
        db.close();
        try {
            DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
            // Reached only when opening succeeded.
            throw new AssertionError("opened a database of another schema");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Room cannot verify the data integrity"));
        }
    }
}
