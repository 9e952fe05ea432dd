/*
 * Handles the contact autocomplete field. Clearing removes the contact and hides the payment mode
 * and attachments. Reset opens the customers or vendors module through the fragment's activity
 * launcher. Choosing an item stores its id and loads the payment details.
 */
package payment

import android.os.Bundle
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteField.AutocompleteListener
import android.view.View
import app.navigation.ModuleNavigator

class AutocompleteCallbacks(
    private val owner: CreatePaymentFragment,
) : AutocompleteListener {
    override fun onCleared() {
        val fragment = owner
        fragment.presenter.updateContactDetails(null)
        fragment.setPaymentModeState(false, false)
        fragment.getPlaceSpinnerBinding()?.attachmentBinding?.root?.visibility = View.GONE
    }

    override fun onReset() {
        val bundle = Bundle().apply {
            putBoolean("is_from_transaction", true)
            // For example, an entityType of invoice gives the source from_invoice.
            putString("source", "from_${owner.presenter.entityType}")
        }
        // Customer payments open customers and every other payment opens vendors.
        val module = if (owner.presenter.isCustomerPayment()) "customers" else "vendors"
        ModuleNavigator.openModule(owner.mActivity, module, bundle, launcher = owner.activityLauncher)
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val fragment = owner
        fragment.presenter.contactId = autocompleteObject.id
        // With multi-currency on and no currency chosen yet, the currency spinner is populated
        // first, and the details fetch is skipped here.
        if(fragment.presenter.isMultiCurrencyEnabled()) {
            if (fragment.presenter.currencyId == null) {
                fragment.populateCurrencySpinner()
                return
            }
        }
        fragment.presenter.fetchPaymentDetails()
    }
}
