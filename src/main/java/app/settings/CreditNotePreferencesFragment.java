/*
 * Shows the credit note preference screen and fetches its transaction settings from a background
 * service on first creation, with a progress dialog shown while it waits. The service's reply
 * reaches onReceiveResult, which either fills the custom fields or shows the error message. The
 * settings object is saved with the instance state and read back on recreation, where the fields
 * are filled straight away without contacting the service.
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

public class CreditNotePreferencesFragment extends BaseCustomFieldFragment implements DetachableResultReceiver.ResultCallback {

	public FragmentActivity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.creditnote_pref);
		activity = getActivity();
		entityType = 277;
		// Unlike the bill, purchase order and sales order fragments, this one also declares an
		// options menu.
		setHasOptionsMenu(true);
		Intent intent = new Intent(activity, ZInvoiceService.class);
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
		// Results from the service come back to onReceiveResult through this receiver's callback.
		receiver.callback = this;
		intent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver);
		intent.putExtra("entity", 413);
		intent.putExtra("module", 277);
		// A null bundle means a first start, so only then is a request sent. The empty
		// TransactionSettings stands in until the reply arrives.
		if(savedInstanceState == null) {
			setProgressDialogVisible(true);
			activity.startService(intent);
			transactionSettings = new TransactionSettings();
		}else {
			transactionSettings = (TransactionSettings) savedInstanceState.getSerializable("creditNoteSettings");
			populateCustomFields();
		}
	}

	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		// Replies that arrive while the fragment is detached are ignored, since its views and host
		// are needed below.
		if (isAdded()) {
			switch (resultCode) {

			case 3:
				setProgressDialogVisible(false);
				populateCustomFields();
				break;
			case 2:
				setProgressDialogVisible(false);
				// An error that arrives after the window has lost its token is caught and silently
				// not shown.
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
		// Uses the same key that onCreate reads when restoring.
		args.putSerializable("creditNoteSettings", transactionSettings);
	}
}
