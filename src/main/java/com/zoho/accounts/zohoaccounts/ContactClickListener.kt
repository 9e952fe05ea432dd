/*
 * Runs one of three click actions chosen by kind, casting the target to the type that action
 * expects. The contact person action starts LineItemActivity with extras that describe the contact
 * and where the request came from.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.view.View
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment

/** Kind 0 rejects the privacy policy, kind 1 opens the add contact person screen, any other kind opens the opening balance sheet. */
class ContactClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> PrivacyPolicyDialogFragment.rejectPrivacyPolicy(target as PrivacyPolicyDialogFragment)
            1 -> {
                val activity = target as EmailContactChooseActivity
                val intent = Intent(activity, LineItemActivity::class.java)
                // Maps the chooser type to a source tag, and types other than the email and SMS
                // contact choosers send an empty source.
                val srcValue = when(activity.type) {
                    "email_contacts" -> "from_transaction_email"
                    "sms_contacts" -> "from_transaction_details"
                    else -> ""
                }
                intent.apply {
                    putExtra("contact_id", activity.contactId)
                    // These extras, together with the action value, ask the line item screen to
                    // add or edit a contact person for this contact.
                    putExtra("is_add_contact_person", true)
                    putExtra("src", srcValue)
                    putExtra("action", "add_edit_contact_person")
                    putExtra("isCustomer", activity.isCustomer)
                }
                // Launching through the activity's result launcher sends the outcome to the
                // callback that launcher was registered with.
                activity.activityResultLauncher.launch(intent)
            }
            else -> (target as ContactOtherDetailsFragment).openOpeningBalanceSheet(false)
        }
    }
}
