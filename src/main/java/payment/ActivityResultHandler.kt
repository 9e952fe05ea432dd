/*
 * Routes an activity result by resultType. Type 0 copies a picked contact into the
 * CreatePaymentFragment presenter and form, then reloads the payment details. Any other type
 * refreshes the ActivityHostFragment's selected month. Each branch casts target to its own
 * fragment class, so the type passed in must match the fragment.
 */
package payment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.contact.ContactDetails
import dialog.BundleKeys
import app.dialogs.ActivityHostFragment

class ActivityResultHandler(
    private val target: BaseFragment,
    private val resultType: Int, // 0 = contact selection, anything else = ActivityHostFragment result
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (resultType) {
            0 -> {
                val fragment = target as CreatePaymentFragment
                val result = value as ActivityResult?
                if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val contact = result.data?.getSerializableExtra(BundleKeys.contactDetails) as? ContactDetails
                    fragment.presenter.contact = contact
                    fragment.setContact(contact?.contact_name, contact?.contact_id)
                    fragment.presenter.contactId = contact?.contact_id
                    // The currency is taken from the contact only when multi-currency is on;
                    // otherwise the presenter keeps its current currency.
                    if (fragment.presenter.isMultiCurrencyEnabled()) {
                        fragment.presenter.currencyId = contact?.currency_id
                        fragment.presenter.currencyCode = contact?.currency_code
                    }
                    // This is called last, so the fetch sees the contact, id and currency just
                    // assigned.
                    fragment.presenter.fetchPaymentDetails()
                }
            }
            else -> {
                val fragment = target as ActivityHostFragment
                val result = value as ActivityResult?
                fragment.selectedMonth?.refresh()
            }
        }
    }
}
