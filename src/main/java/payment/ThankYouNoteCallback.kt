package payment

import android.view.View
import app.contact.ContactCommunicationSection.SingleRecipientListener

/**
 * When the contact section reports a single recipient, this turns the thank-you note switch off
 * and hides its layout.
 */
class ThankYouNoteCallback(
    private val owner: CreatePaymentFragment,
) : SingleRecipientListener {
    override fun onSingleRecipient() {
        owner.thankYouNoteBinding?.apply {
            toggleSwitch.isChecked = false
            thankYouNoteLayout.visibility = View.GONE
        }
    }
}
