/*
 * Asks the fragment's presenter to delete the account when the confirmation dialog is clicked.
 */
package app.paymentgateway.ui

import android.content.DialogInterface

class DeleteConfirmListener(val fragment: PaymentGatewayEditFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter?.deleteAccount()
    }
}
