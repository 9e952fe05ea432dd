/*
 * Handles a click according to an integer action type. It casts the owner, which is held as a
 * context-menu listener, to the class that branch expects. Type 1 opens attachment picking, 2
 * closes the gateway list, 3 finishes the bottom sheet's activity, and 4 forwards the click to the
 * setup fragment. Any other value dismisses the owner as a Dialog. An owner of the wrong class
 * throws ClassCastException.
 */
package app.click

import android.app.Dialog
import android.view.View
import app.addressdetails.AddressDetailsBottomSheet
import ui.TwoCheckoutSetupFragment
import attachments2.AttachmentHelper
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListFragment
import com.zoho.zsm.R

class MenuClickListener(private val listener: View.OnCreateContextMenuListener, private val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        when (actionType) {
            1 -> {
                val fragment = listener as ContactOtherDetailsFragment
                // The helper is created and configured only once, then reused on later taps.
                // Because the callback is the fragment, results go back to it.
                if (fragment.attachmentHelper == null) {
                    fragment.attachmentHelper = AttachmentHelper(fragment)
                    fragment.attachmentHelper?.callback = fragment
                    fragment.attachmentHelper?.titleResId = R.string.zb_file_available_at
                    fragment.attachmentHelper?.requestCode = 105
                }
                fragment.attachmentHelper?.launch()
            }

            2 -> {
                val fragment = listener as OnlinePaymentGatewayListFragment
                fragment.closeActivity()
            }

            3 -> {
                val fragment = listener as AddressDetailsBottomSheet
                fragment.mActivity.finish()
            }

            4 -> {
                val fragment = listener as TwoCheckoutSetupFragment
                fragment.onActionButtonClick()
            }

            else -> {

                // Dialog implements View.OnCreateContextMenuListener, so a dialog can be passed in
                // as the owner.
                val dialog = listener as Dialog
                dialog.dismiss()
            }
        }
    }
}
