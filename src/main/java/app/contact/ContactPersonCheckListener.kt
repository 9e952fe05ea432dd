/*
 * Keeps a list of chosen contact persons in step with a checkbox, and keeps the host's
 * checkedCount so its listener hears when every person is checked or when that stops being true.
 * The count only changes while the host has a listener.
 */
package app.contact

import android.widget.CompoundButton
import com.zoho.invoice.model.contact.ContactPerson

class ContactPersonCheckListener(
    val selectedPersons: ArrayList<ContactPerson>?,
    val contactPerson: ContactPerson,
    val host: ContactCommunicationSection
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val host = host
        val contactPersons = host.contactPersons
        val listener = host.listener
        if (isChecked) {
            selectedPersons?.add(contactPerson)
            if (listener != null) {
                host.checkedCount += 1
                // With three contact persons, the third check raises checkedCount to 3 and reports
                // true.
                if (contactPersons != null && host.checkedCount == contactPersons.size) {
                    listener.onAllSelectedChanged(true)
                }
            }
        } else {
            // Matches on contact_person_id, so an entry with the same id is removed even if it is
            // a different object.
            selectedPersons?.removeIf(SelectionPredicate { (it as ContactPerson).contact_person_id == contactPerson.contact_person_id })
            if (listener != null) {
                host.checkedCount -= 1
                // Reports false only on the step down from all checked, e.g. from 3 to 2; with no
                // contact persons the target is -1.
                if (host.checkedCount == (contactPersons?.size ?: 0) - 1) {
                    listener.onAllSelectedChanged(false)
                }
            }
        }
    }
}
