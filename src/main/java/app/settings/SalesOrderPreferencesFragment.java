/*
 * Shows the sales order preference screen and fetches its transaction settings from a background
 * service on first creation, showing a progress dialog until the reply. onReceiveResult hides that
 * dialog and either fills the custom fields or shows the returned error message. The settings
 * object is saved with the instance state under its own key, so recreation restores it and fills
 * the fields without a new request.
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

public class SalesOrderPreferencesFragment extends BaseCustomFieldFragment implements DetachableResultReceiver.ResultCallback {

	public FragmentActivity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.salesorder_pref);
		activity = getActivity();
		entityType = 250;
		Intent intent = new Intent(activity, ZInvoiceService.class);
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
		// Results from the service come back to onReceiveResult through this receiver's callback.
		receiver.callback = this;
		intent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver);
		intent.putExtra("entity", 413);
		intent.putExtra("module", 250);
		// Only a fresh start sends the request; on recreation the saved settings are used and the
		// fields are filled at once.
		if(savedInstanceState == null) {
			setProgressDialogVisible(true);
			activity.startService(intent);
			transactionSettings = new TransactionSettings();
		}else {
			transactionSettings = (TransactionSettings) savedInstanceState.getSerializable("salesOrderSettings");
			populateCustomFields();
		}
	}

	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		// A reply that arrives after the fragment has been detached is ignored.
		if (isAdded()) {
			switch (resultCode) {

			case 3:
				setProgressDialogVisible(false);
				populateCustomFields();
				break;
			case 2:
				setProgressDialogVisible(false);
				// BadTokenException is caught so that an error arriving after the window has
				// closed does not crash; the message is dropped.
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
		// Paired with the read in onCreate under the same "salesOrderSettings" key.
		args.putSerializable("salesOrderSettings", transactionSettings);
	}
}
