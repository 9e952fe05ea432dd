/*
 * On click, shows the delete-account confirmation dialog and hands the activity and the value 1 to
 * BankAccountDeleteClickListener.
 */
package app.bankaccount.ui

import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.address.fragment.BankAccountDeleteClickListener
import com.zoho.invoice.util.AlertDialogFactory

class ShowDialogClickListener(val activity: VendorFundTransferActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        AlertDialogFactory.createDeleteAccountDialog(activity, BankAccountDeleteClickListener(activity, 1)).show()
    }
}
