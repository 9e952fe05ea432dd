/*
 * Shows the bill preference screen and loads its transaction settings through a background
 * service. On first creation it shows a progress dialog and starts the service with a result
 * receiver attached. The service answers through onReceiveResult, which hides the progress and
 * fills the custom fields, or shows an error dialog. The settings object goes into the instance
 * state, so a recreated fragment rebuilds its fields from the bundle without sending another
 * request.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.zoho.invoice.model.transaction.TransactionSettings;
import com.zoho.invoice.service.ZInvoiceService;
import com.zoho.invoice.ui.BaseCustomFieldFragment;
import com.zoho.invoice.util.AlertDialogFactory;
import com.zoho.invoice.util.DetachableResultReceiver;
import com.zoho.zsm.R;

 public class BillPreferencesFragment extends BaseCustomFieldFragment implements DetachableResultReceiver.ResultCallback {

	/** The activity. */
	public FragmentActivity activity;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.bill_pref);
		activity = getActivity();
		entityType = 90;
		Intent intent = new Intent(activity, ZInvoiceService.class);
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
		// Results from the service come back to onReceiveResult through this receiver's callback.
		receiver.callback = this;
		intent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver);
		intent.putExtra("entity", 413);
		intent.putExtra("module", 90);
		// Only a fresh start asks the service for settings. After recreation the saved object is
		// used, so there is no second request and no second progress dialog.
		if(savedInstanceState == null) {
			setProgressDialogVisible(true);
			activity.startService(intent);
			transactionSettings = new TransactionSettings();
		}else {
			transactionSettings = (TransactionSettings) savedInstanceState.getSerializable("creditNoteSettings");
			populateCustomFields();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		// Results that arrive after the fragment has been detached are dropped, because the dialog
		// and the fields need an attached host.
		if (isAdded()) {
			switch (resultCode) {
			case 3:
				setProgressDialogVisible(false);
				populateCustomFields();
				break;
			case 2:
				setProgressDialogVisible(false);
				// BadTokenException is caught so that an error arriving after the activity window
				// is gone does not crash; the message is simply not shown.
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
		// onCreate reads the settings back under this same key, so the two strings must stay equal
		// for a restore to work.
		args.putSerializable("creditNoteSettings", transactionSettings);
	}
}
