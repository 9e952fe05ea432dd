/*
 * Handles results from the contact person fragments. A "is_save_and_apply" result carries
 * ContactPersonSelector entries. A selector for a person who is already associated updates that
 * person's preferences and redraws the icons in the existing row. Any other selector clones the
 * matching person with a fresh preference, associates the clone and adds a row; the associated
 * list is then pruned and redrawn once. Any other result carries one new ContactPerson, which is
 * added to contactPersons and passed on to the child fragments as a selector.
 */
package app.contact

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import app.databinding.CommPrefItemBinding
import com.zoho.finance.module.custommodule.creation.ui.FieldClickHandler
import com.zoho.invoice.handler.common.TaxBundleArgs
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import communication.ui.BundleCompat2
import dialog.BundleKeys

class ContactPersonResultListener(val host: ContactCommunicationSection) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val contactPersons = host.contactPersons
        val associatedPersons = host.associatedPersons
        if (result.getBoolean("is_save_and_apply")) {
            val selectorsKey = BundleKeys.CONTACT_PERSON_SELECTORS
            // Android 13 and later read the list through the typed helper; older versions use
            // getSerializable. A missing value gives null, and the loop is then skipped.
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat2.getArrayList(result, selectorsKey)
            } else {
                result.getSerializable(selectorsKey) as? ArrayList<*>
            }
            @Suppress("UNCHECKED_CAST")
            val contactPersonSelectors = serializable as ArrayList<ContactPersonSelector>?
            contactPersonSelectors?.forEach { selector ->
                val existing = associatedPersons?.contactPersonsAssociated
                    ?.firstOrNull { it.contact_person_id == selector.contactPersonId }
                if (existing != null) {
                    ContactCommunicationSection.applySelections(existing, selector.communicationMethodSelector)
                    val contactPersonId = selector.contactPersonId
                    // Each person row is found by the last seven digits of its id
                    val v = host.binding?.emailToLayout
                        ?.findViewById<View>(contactPersonId?.takeLast(7)?.toInt() ?: 0)
                    v?.let { ContactCommunicationSection.renderSelectedIcons(CommPrefItemBinding.bind(it).prefIcons,
                        selector.communicationMethodSelector) }
                    // Skips the add path below, so a person who is already associated gets no
                    // second entry or row.
                    return@forEach
                }
                contactPersons
                    ?.firstOrNull { it.contact_person_id == selector.contactPersonId }
                    ?.let { source ->
                        val clone = ContactPerson(source)
                        // A fresh preference means that only this selector's choices end up on the
                        // clone.
                        clone.communication_preference = CommunicationPreference()
                        ContactCommunicationSection.applySelections(clone, selector.communicationMethodSelector)
                        associatedPersons?.contactPersonsAssociated?.add(clone)
                    }
                // The row is added even when no person with this id is found in contactPersons.
                host.addPersonRow(
                    selector.displayName, selector.contactPersonId,
                    selector.communicationMethodSelector)
            }
            // Runs once, after all selectors are handled, with the whole selector list passed to
            // the predicate.
            associatedPersons?.contactPersonsAssociated
                ?.removeIf(FunctionPredicateOne(FieldClickHandler(1, contactPersonSelectors, host)))
            host.refreshView()
        } else {
            val personKey = BundleKeys.CONTACT_PERSON
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TaxBundleArgs.getContactPerson(result, personKey)
            } else {
                result.getSerializable(personKey) as? ContactPerson
            }
            val person = serializable as ContactPerson?
            if (person != null) {
                // The person joins the host list before the selector is built from it.
                contactPersons?.add(person)
                val selector = host.buildContactPersonSelector(person, null)
                val bundle = Bundle().apply {
                    putSerializable(personKey, selector)
                }
                // The selector goes to the child fragments under the same key that the person
                // arrived with.
                host.childFragmentManager.setFragmentResult("is_add_contact_person", bundle)
            }
        }
    }
}
