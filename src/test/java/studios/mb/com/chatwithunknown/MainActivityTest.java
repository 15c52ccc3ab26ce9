/*
 * Tests MainActivity's screen under Robolectric: its startup state, the chat and call intents, the
 * country and history settings that survive a restart, the answers to a permission request, its
 * dialogs and its options menu. Tests that check what survives call startActivity twice, and the
 * second activity is built over the same app files. started() takes the next intent the activity
 * launched, so each call uses up one intent, and the tests call it once to clear an intent they
 * don't check.
 */
package studios.mb.com.chatwithunknown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    private CountryCodePicker picker() {
        return activity.findViewById(R.id.ccp);
    }

    /**
     * Returns null when no activity was started since the last call.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenOpensWithItsViewsAndMenu() {
        startActivity();
        // A fresh start selects calling code 1 and leaves history off.
        assertEquals("1", picker().getSelectedCountryCode());
        assertFalse(historySwitch().isChecked());
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals("Rate", menu.findItem(R.id.rate).getTitle().toString());
        assertEquals("Share", menu.findItem(R.id.share).getTitle().toString());
    }

    @Test
    public void startChatOpensTheChatOrWarnsWithoutANumber() {
        startActivity();
        // An empty number only shows a toast and starts nothing.
        enterNumber("");
        assertEquals("both country code and phone number required!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        picker().setCountryForPhoneCode(91);
        // With code 91 the link is the code followed by the digits, with no "+", for example 91
        // and 9876543210 give phone=919876543210, and the field is then emptied.
        enterNumber("9876543210");
        Intent chat = started();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", chat.getDataString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void historySwitchIsSavedAndRestoredWithoutAToast() {
        startActivity();
        historySwitch().setChecked(true);
        assertEquals("History enabled", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts means the null check further on sees only the second start, which
        // must restore the switch without a toast.
        ShadowToast.reset();
        startActivity();
        assertTrue(historySwitch().isChecked());
        assertNull(ShadowToast.getLatestToast());
        historySwitch().setChecked(false);
        assertEquals("History disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedCountryIsRestoredOnTheNextStart() {
        startActivity();
        // Picks the last region, whose code is checked to differ from 1, and then expects the next
        // start to use it without touching the picker.
        picker().setSelection(picker().getCount() - 1);
        String picked = picker().getSelectedCountryCode();
        assertFalse("1".equals(picked));
        startActivity();
        enterNumber("555");
        assertEquals("https://api.whatsapp.com/send?phone=" + picked + "555", started().getDataString());
    }

    @Test
    public void rowChatAndCallUseTheStoredNumber() throws Exception {
        startActivity();
        historySwitch().setChecked(true);
        picker().setCountryForPhoneCode(44);
        enterNumber("7700900123");
        // Uses up the chat intent from entering the number, so the next started() returns the
        // intent from the row.
        started();
        waitForRows(1);
        rows().getChildAt(0).findViewById(R.id.btn_chat).performClick();
        // The row link uses the stored number with its "+", unlike the link from the entry field.
        assertEquals("https://api.whatsapp.com/send?phone=+447700900123", started().getDataString());

        rows().getChildAt(0).findViewById(R.id.btn_call).performClick();
        // Without CALL_PHONE the tap asks for the permission with request code 101 instead of
        // calling.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drops any intent left from the first tap, so started() returns the call intent.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        rows().getChildAt(0).findViewById(R.id.btn_call).performClick();
        assertEquals("Calling...", ShadowToast.getTextOfLatestToast());
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+447700900123", call.getDataString());
    }

    @Test
    public void permissionAnswerIsShown() {
        startActivity();
        String[] call = {Manifest.permission.CALL_PHONE};
        // An empty result array counts as denied, the same as an explicit denial.
        activity.onRequestPermissionsResult(101, call, new int[0]);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(101, call, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(101, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensItsDialog() {
        startActivity();
        activity.findViewById(R.id.tv_privacy_policy).performClick();
        // The policy text is the dialog's standard message view.
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Information we collect:"));
    }

    @Test
    public void menuRatesAndShares() {
        startActivity();
        // The store link is built from the package id, and both rating and sharing use it.
        String store = "https://play.google.com/store/apps/details?id=studios.mb.com.chatwithunknown";
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate));
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is share_app_msg, then the store link, then a newline.
        assertEquals(activity.getString(R.string.share_app_msg) + store + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
