/*
 * Shows the purchase order preference screen. On first creation it fetches the transaction
 * settings from a background service while a progress dialog is shown. The service's reply is
 * handled in onReceiveResult, which fills the custom fields or shows the error text in a dialog.
 * The settings travel through the instance state, so recreation restores them and fills the fields
 * without a new request.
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

public class PurchaseOrderPreferencesFragment extends BaseCustomFieldFragment implements DetachableResultReceiver.ResultCallback {

	public FragmentActivity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.purchaseorder_pref);
		activity = getActivity();
		entityType = 221;
		Intent intent = new Intent(activity, ZInvoiceService.class);
		DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler());
		// The service's result codes reach onReceiveResult through this receiver's callback.
		receiver.callback = this;
		intent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver);
		intent.putExtra("entity", 413);
		intent.putExtra("module", 221);
		// A request is sent only on a fresh start; a recreated fragment uses the saved settings
		// instead.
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
		// Replies that arrive once the fragment is no longer added are skipped.
		if (isAdded()) {
			switch (resultCode) {

			case 3:
				setProgressDialogVisible(false);
				populateCustomFields();
				break;
			case 2:
				setProgressDialogVisible(false);
				// Showing the dialog after the window is gone throws BadTokenException, which is
				// caught so the fragment does not crash.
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
		// Must match the key read in onCreate, or the restored settings are null.
		args.putSerializable("creditNoteSettings", transactionSettings);
	}
}
