/*
 * Runs the main screen. The user picks a country code and types a number, and starting a chat
 * opens WhatsApp for that number. When the "history" preference is on, the number is also saved to
 * the Room database on a background task. Saved numbers appear in a RecyclerView that is fed by
 * observing the DAO's LiveData, so inserts and deletes reach the list through that observer. The
 * adapter calls back into this activity for call, chat and delete actions. onCreate must run
 * bindViews before setupViews, because setupViews uses the views, adapter, list and database that
 * bindViews assigns.
 */
package studios.mb.com.chatwithunknown;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import studios.mb.com.chatwithunknown.DB.DatabaseProvider;
import studios.mb.com.chatwithunknown.DB.MyDb;
import studios.mb.com.chatwithunknown.adapter.ContactAdapter;
import studios.mb.com.chatwithunknown.model.UnknownContact;
import studios.mb.com.chatwithunknown.util.PreferenceHelper;

public class MainActivity extends BaseActivity implements ContactAdapter.ContactAdapterListener {
    private EditText phoneInput;
    /**
     * The adapter holds this same list instance, and observeContacts clears and refills it in
     * place.
     */
    private List<UnknownContact> contacts;
    private ContactAdapter adapter;
    private RecyclerView recyclerView;
    private ContactAdapter.ContactAdapterListener listener = this;
    private Switch historySwitch;
    private MyDb database;
    private CountryCodePicker countryPicker;
    private AppCompatImageView deleteAllButton;
    /**
     * Initial value only; setupViews replaces it with the picker's default code before any click
     * can read it.
     */
    private String countryCode = "91";


    /**
     * Expects digits with the country code prepended, e.g. "91" + "9876543210" gives
     * phone=919876543210; stored contacts are passed as saved, with a leading "+".
     */
    private void openWhatsApp(String s) {
        String url = "https://api.whatsapp.com/send?phone=" + s;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void saveContact(UnknownContact unknownContact) {
        if (unknownContact != null) {
            // The insert runs on an AsyncTask because the database is built without allowing
            // main-thread queries.
            AsyncTask<UnknownContact, Void, Void> asyncTask = new AsyncTask<UnknownContact, Void, Void>() {
                @Override
                protected Void doInBackground(UnknownContact... unknownContacts) {
                    database.contactDao().insert(unknownContacts[0]);
                    return null;
                }
            };
            asyncTask.execute(unknownContact);
        }
    }


    private void callNumber(String phoneNumber) {
        // From API 23 the permission is checked at runtime; if missing, it is requested with code
        // 101 and no call is placed, so the user has to tap call again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MainActivity", "requesting permission ...");
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                Toast.makeText(this, "Calling...", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        } else {
            // Below API 23 the permission is granted at install time, so the call starts directly.
            Log.d("MainActivity", "Call permission already gained");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    private void setupViews() {
        countryCode = countryPicker.getDefaultCountryCode();
        countryPicker.d(true);
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = countryPicker.getSelectedCountryCode();

                // The chosen code is persisted under "cc" so the next launch restores it.
                SharedPreferences.Editor editor = PreferenceHelper.getPreferences(MainActivity.this).edit();
                editor.putString("cc", countryCode);
                editor.apply();
            }
        });
        // Restores the saved code, falling back to the picker's default; parseInt throws if the
        // stored value is not numeric.
        countryPicker.setCountryForPhoneCode(Integer.parseInt(PreferenceHelper.getPreferences(this).getString("cc", countryCode)));
        // Restored before the change listener is attached, so setting the initial state neither
        // rewrites the preference nor shows a toast.
        historySwitch.setChecked(PreferenceHelper.getPreferences(this).getBoolean("history", false));
        findViewById(R.id.btn_start_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNumber = phoneInput.getText().toString();
                if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(mobileNumber)) {
                    Toast.makeText(MainActivity.this, "both country code and phone number required!", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the stored preference rather than the switch; e.g. code "91" and
                    // number "9876543210" saves "+919876543210" but opens WhatsApp with
                    // "919876543210".
                    if (PreferenceHelper.getPreferences(MainActivity.this).getBoolean("history", false)) {
                        UnknownContact unknownContact = new UnknownContact();
                        unknownContact.setPhoneNumber("+" + countryCode.trim() + mobileNumber.trim());
                        unknownContact.setDataTime(Calendar.getInstance().getTime().toString());
                        // Shown in the list at once; when the background insert commits, the
                        // LiveData observer replaces the list with the table contents.
                        contacts.add(unknownContact);
                        saveContact(unknownContact);
                    }
                    openWhatsApp(countryCode.trim() + mobileNumber.trim());
                    phoneInput.setText("");
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        historySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = PreferenceHelper.getPreferences(MainActivity.this).edit();
                editor.putBoolean("history", isChecked);
                editor.apply();
                if (isChecked) {
                    Toast.makeText(MainActivity.this, "History enabled", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, "History disabled", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Called after the adapter is attached so the first emitted list can be displayed.
        observeContacts();
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Are you sure you want to delete history?")
                        .setPositiveButton("Delete History", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // deleteAll needs a background thread; the cleared table then
                                // reaches the list through the LiveData observer.
                                AsyncTask<Void, Void, Void> clearTask = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... voids) {
                                        database.contactDao().deleteAll();
                                        return null;
                                    }
                                };
                                clearTask.execute();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
        });

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Privacy Policy")
                        .setMessage("Information we collect:\n" +
                                "\n" +
                                "We only saves phone numbers locally that users entered in app  only when they have enabled history feature. This phone numbers are saved in users device. User can delete this phone numbers any time using the app itself.\n" +
                                "\n" +
                                "How we use the collected information:\n" +
                                "\n" +
                                "The phone numbers we collected when history feature is enabled is only used by the user  to open chat screen & call on the phone number. We don't send this phone numbers to our servers. This phone numbers are saved on users device. User can delete all this recorded phone numbers any time using the apps delete feature.\n" +
                                "\n" +
                                "Information we share:\n" +
                                "\n" +
                                "We don't share any kind of information with any 3rd party. \n" +
                                "\n" +
                                "If you have any kind of query related to the privacy policy please mail us at privacy@mail.example");
                builder.create().show();
            }
        });
    }

    private void bindViews() {
        phoneInput = findViewById(R.id.et_phone);
        contacts = new ArrayList<>();
        adapter = new ContactAdapter(contacts, listener);
        recyclerView = findViewById(R.id.recyclerview);
        historySwitch = findViewById(R.id.history_switch);
        database = DatabaseProvider.getInstance(this);
        countryPicker = findViewById(R.id.ccp);
        deleteAllButton = findViewById(R.id.im_delete_all);
    }

    private void observeContacts() {
        // Uses this activity's lifecycle from BaseActivity, so updates arrive only while it is
        // started and the observer is removed on destroy.
        database.contactDao().getAll().observe(this, new Observer<List<UnknownContact>>() {
            @Override
            public void onChanged(List<UnknownContact> unknownContacts) {
                // A non-null result replaces the list contents wholesale and refreshes the
                // adapter; a null result leaves the list unchanged.
                if (unknownContacts != null) {
                    if (contacts != null)
                        contacts.clear();
                    else contacts = new ArrayList<>();
                    contacts.addAll(unknownContacts);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void shareApp() {
        // The store link is built from this app's package name, with a trailing newline after the
        // share text.
        String appUri = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
        String shareMessage = getString(R.string.share_app_msg) + appUri;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        // NEW_TASK opens the store link in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCallClick(String phoneNumber) {
        callNumber(phoneNumber);
    }

    @Override
    public void onChatClick(UnknownContact unknownContact) {
        openWhatsApp(unknownContact.getPhoneNumber());
    }

    @Override
    public void onDeleteClick(int position) {
        // The contact is read at the position before that entry is removed from the list; the DAO
        // then deletes by its phone number.
        AsyncTask<UnknownContact, Void, Void> deleteTask = new AsyncTask<UnknownContact, Void, Void>() {
            @Override
            protected Void doInBackground(UnknownContact... unknownContacts) {
                database.contactDao().delete(unknownContacts[0]);
                return null;
            }
        };
        deleteTask.execute(contacts.get(position));
        contacts.remove(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up views by id.
        setContentView(R.layout.activity_main);
        bindViews();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rate) {
            rateApp();
        } else if (item.getItemId() == R.id.share) {
            shareApp();
        }
        // Both menu items fall through to super, whatever the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Only reports the outcome of the code 101 request from callNumber; no call is
                // placed here, and the case then falls through to default.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            }
            default:
                break;
        }
    }
}
