/*
 * Handles a click according to an integer action type. It casts the owning fragment to the class
 * that branch expects, and a different owner class throws ClassCastException. Type 1 asks for
 * confirmation before deleting a form. Type 2 opens the states picker. Any other value validates
 * and saves the payment gateway setup form.
 */
package app.click

import android.view.View
import androidx.fragment.app.Fragment
import app.addressdetails.AddressDetailsBottomSheet
import ui.TwoCheckoutSetupFragment
import com.zoho.invoice.modules.contact.details.ContactDialogClickListener
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class ActionClickListener(private val actionType: Int, private val owner: Fragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            1 -> {
                val fragment = owner as ContactOtherDetailsFragment
                val activity = fragment.mActivity
                DialogUtils.showAlertDialogWithResIds(
                    activity, "", fragment.getString(R.string.zb_us_delete_form_w9_warning),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    ContactDialogClickListener(fragment, 0), null
                )
            }

            2 -> {
                val fragment = owner as AddressDetailsBottomSheet
                fragment.showSpinner("states")
            }

            else -> {
                val fragment = owner as TwoCheckoutSetupFragment

                // The account id is checked before the secret word. The first empty field gets an
                // error and focus, and nothing is saved. When binding is null the lengths compare
                // as null rather than 0, so no error is raised.
                if (fragment.binding?.accountIdField?.text?.length == 0) {
                    fragment.binding?.accountIdField?.error = fragment.getString(R.string.zb_enter_account_id)
                    fragment.binding?.accountIdField?.requestFocus()
                    return
                } else if (fragment.binding?.secretWordField?.text?.length == 0) {
                    fragment.binding?.secretWordField?.error =
                        fragment.getString(R.string.zb_enter_secret_word)
                    fragment.binding?.secretWordField?.requestFocus()
                    return
                }

                // The summary is updated only when the presenter has one, but saveGatewayDetails
                // below runs either way.
                val accountSummary = fragment.presenter?.accountSummary
                if (accountSummary != null) {
                    accountSummary.setAccountId(fragment.binding?.accountIdField?.text.toString())
                    accountSummary.setPaymentGateway("2checkout")
                    // For example, spinner position 3 picks accountList[2]. Position 0, or a
                    // missing binding, leaves the selected account unchanged.
                    val position = fragment.binding?.accountSpinner?.selectedItemPosition ?: 0
                    val accountList = fragment.presenter?.accountListProvider?.getAccountList()
                    // The spinner's first entry has no account behind it, so entries are offset by one.
                    if (accountList != null && position != 0) {
                        accountSummary.setSelectedAccountId(accountList[position - 1].account_id)
                    }
                }
                // Only the account id text is passed here, and the secret word field is just
                // checked for being non-empty above.
                fragment.saveGatewayDetails(fragment.binding?.accountIdField?.text.toString(), "password_field1")
            }
        }
    }
}
