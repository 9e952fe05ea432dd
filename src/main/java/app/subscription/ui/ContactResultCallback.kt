package app.subscription.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.contact.ContactPerson
import dialog.BundleKeys
import modules.subscription.create.EditSubscriptionFragment

/**
 * ActivityResultCallback of the subscription edit screen's contact launcher: a contact person
 * saved for the customer joins the customer's contact persons, and the contact emails are built
 * again.
 */
class ContactResultCallback(
    private val fragment: EditSubscriptionFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val person = result.data?.getSerializableExtra(BundleKeys.CONTACT_PERSON) as? ContactPerson ?: return
        val customer = fragment.editState.editPage?.customer ?: return
        if (customer.contactpersons == null) customer.contactpersons = ArrayList()
        customer.contactpersons?.add(person)
        fragment.populateCustomerAndContacts()
    }
}
