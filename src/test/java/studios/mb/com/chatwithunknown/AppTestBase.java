package studios.mb.com.chatwithunknown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import studios.mb.com.chatwithunknown.DB.DatabaseProvider;

/** Starts MainActivity as the app does and waits for what its background work delivers. */
abstract class AppTestBase {
    MainActivity activity;

    /** Each test has new app files, so the cached database is dropped and opened there again. */
    @Before
    public void forgetCachedDatabase() throws Exception {
        Field instance = DatabaseProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    void startActivity() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    Switch historySwitch() {
        return activity.findViewById(R.id.history_switch);
    }

    void enterNumber(String number) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(number);
        activity.findViewById(R.id.btn_start_chat).performClick();
    }

    RecyclerView rows() {
        return activity.findViewById(R.id.recyclerview);
    }

    void waitForRows(int count) throws InterruptedException {
        for (int tries = 0; tries < 500 && rows().getChildCount() != count; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, rows().getChildCount());
    }

    /** The numbers in the table on disk, read apart from the app, or null when there are none. */
    static String storedNumbers() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("chatwithunknown_database.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.stringForQuery(db, "SELECT group_concat(phoneNumber) FROM"
                    + " (SELECT phoneNumber FROM UnknownContact ORDER BY phoneNumber)", null);
        } finally {
            db.close();
        }
    }
}
