/*
 * Edits a set of transaction settings (notes, terms and custom fields) on the
 * retainer_invoice_settings screen, loading and saving them through a background service. onCreate
 * connects the notes and terms preferences to a shared change listener, finds the host activity's
 * toolbar and starts a fetch request on first creation. When the service replies, onReceiveResult
 * either closes the screen after a save or reads the stored settings row from the content
 * provider, fills the fields and adds a Save item to the toolbar. Pressing Save sends the same
 * service intent again, with a different entity extra and the edited settings attached.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.zoho.finance.util.CompanyUtil;
import com.zoho.invoice.model.transaction.TransactionSettings;
import com.zoho.invoice.provider.ProviderContracts;
import com.zoho.invoice.service.ZInvoiceService;
import com.zoho.invoice.ui.BaseCustomFieldFragment;
import com.zoho.invoice.util.AlertDialogFactory;
import com.zoho.invoice.util.DetachableResultReceiver;
import com.zoho.zsm.R;

public class RendaRoPreferencesFragment extends BaseCustomFieldFragment implements DetachableResultReceiver.ResultCallback, Toolbar.OnMenuItemClickListener{

    /** The notes preference. */
    public EditTextPreference notesPreference;
    
    /** The terms preference. */
    public EditTextPreference termsPreference;
	
	/** The service intent. */
	public Intent serviceIntent;
	
	/** The activity. */
	public FragmentActivity activity;
	
	/** The toolbar. */
	public Toolbar toolbar;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.retainer_invoice_settings);
		activity = getActivity();
		// The same value appears as the entity filter string in the provider query in
		// onReceiveResult, so the two must change together.
		entityType = 361;
		
		// The cast and the listener call need the "notes" and "terms" keys to exist in the XML,
		// because findPreference returns null for a missing key.
		notesPreference = (EditTextPreference) findPreference("notes");
		notesPreference.setOnPreferenceChangeListener(preferenceChangeListener);
		
		termsPreference = (EditTextPreference) findPreference("terms");
		termsPreference.setOnPreferenceChangeListener(preferenceChangeListener);
		
		// The toolbar is part of the host activity's layout, not the fragment's, and the Save item
		// is added to it only after the settings load.
		toolbar = (Toolbar) activity.findViewById(R.id.preference_toolbar);

        // Kept as a field because onMenuItemClick sends this same intent, with its receiver and
        // module extras, to save.
        serviceIntent = new Intent(activity, ZInvoiceService.class);
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
		receiver.callback = this;
		serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver);
		serviceIntent.putExtra("entity", 413);
		serviceIntent.putExtra("module", 361);
		
		if(savedInstanceState == null) {
			setProgressDialogVisible(true);
			activity.startService(serviceIntent);
			transactionSettings = new TransactionSettings();
		}else {
			// The key matches the one written in onSaveInstanceState.
			transactionSettings = (TransactionSettings) savedInstanceState.getSerializable("rendaRoSettings");
			populateCustomFields();
		}
	}
	
    /**  The onPreferenceChangeListener. */
	public final Preference.OnPreferenceChangeListener preferenceChangeListener = new Preference.OnPreferenceChangeListener() {
		@Override
		public final boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
			// Both branches copy the new text into transactionSettings, which is the object Save
			// sends, and update the summary and text by hand so the screen shows the value at
			// once.
			if (preference.getKey().equals("notes")) {
				String notes = (String) newValue;
				transactionSettings.setNotes(notes);
				notesPreference.setSummary(notes);
				notesPreference.setText(notes);
				// Returning false tells the preference framework not to store the value itself, so
				// the text set just above is what remains.
				return false;
			}
			if (preference.getKey().equals("terms")) {
				String terms = (String) newValue;
				transactionSettings.setTerms(terms);
				termsPreference.setSummary(terms);
				termsPreference.setText(terms);
				// Returning true lets the framework also apply and store the new terms value.
				return true;
			}
			// Any other key is rejected and leaves the settings unchanged.
			return false;
		}
	};
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		int menuItemId = menuItem.getItemId();
		// Id 0 is the Save item that onReceiveResult adds to the toolbar.
		if (menuItemId == 0) {
            // Overwrites the entity extra set for the fetch, and the intent keeps this value
            // afterwards; the module extra and the receiver stay the same.
            serviceIntent.putExtra("entity",
                    396);
            serviceIntent.putExtra("settings", transactionSettings);
            setProgressDialogVisible(true);
            activity.startService(serviceIntent);
            return true;
        }
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		if (isAdded()) {
			switch (resultCode) {
			case 3:
				setProgressDialogVisible(false);
				// A reply carrying "isUpdated" is handled as the answer to Save: a toast is shown
				// and the activity finishes, which skips the reload below.
				if (resultData.containsKey("isUpdated")) {
                    Toast.makeText(activity, getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }
                // Otherwise the fetched settings are read from the provider for the current
                // company and entity "361", the same value as entityType.
                Cursor cursor = new CursorLoader(activity.getApplicationContext(), ProviderContracts.TransactionSettingsTable.CONTENT_URI, null,
                        "companyID=? AND entity=?", new String[]{CompanyUtil.getCompanyId(), "361"}, null).loadInBackground();
                cursor.moveToFirst();
                // The constructor reads the cursor's current row, so moveToFirst has to come
                // before it, and the cursor is closed straight after.
                transactionSettings = new TransactionSettings(cursor);
                cursor.close();
				populateCustomFields();
				notesPreference.setSummary(transactionSettings.getNotes());
                notesPreference.setText(transactionSettings.getNotes());
                termsPreference.setSummary(transactionSettings.getTerms());
                termsPreference.setText(transactionSettings.getTerms());
                // Clearing the menu first stops repeated replies from adding a second Save item.
                toolbar.getMenu().clear();
                toolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				toolbar.setOnMenuItemClickListener(this);
				// The host is checked again because the activity field could refer to an activity
				// that has since been detached.
				if(getActivity() != null)
					getActivity().invalidateOptionsMenu();
				break;
			case 2:
				setProgressDialogVisible(false);
				// If the window is gone when the error arrives, BadTokenException is caught and no
				// dialog appears.
				try {
					Dialog dialog = AlertDialogFactory.createOkDialog(activity, resultData.getString("errormessage"));
					dialog.show();
				} catch (WindowManager.BadTokenException e) {
				}
				
				break;
			default:

				break;
			}
		}
	}
	
	@Override
	public final void onSaveInstanceState(Bundle args) {
		super.onSaveInstanceState(args);
		// onCreate reads the settings back under this key after recreation.
		args.putSerializable("rendaRoSettings", transactionSettings);
	}
}
