/*
 * Narrows the adapter's full contact list to the contacts that match a search query.
 * performFiltering builds the list of matches. publishResults then diffs that list against the
 * current filtered list, installs it and animates the change, telling the adapter's listener only
 * when the list moves between empty and non-empty.
 */
package communication.ui

import android.widget.Filter
import androidx.recyclerview.widget.DiffUtil
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector

/**
 * Filters the adapter's contacts by display name or secondary text.
 */
class ContactPersonFilter(val adapter: ContactPersonAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // The match is case-sensitive on the trimmed text. A null query becomes empty, so every
        // contact with a non-null name or secondary text passes, and contacts with both null never
        // match.
        val matchingContacts = adapter.contacts.filter { contact ->
            contact.displayName?.trim()?.contains(constraint ?: "") == true ||
                    contact.secondaryText?.trim()?.contains(constraint ?: "") == true
        }
        results.values = matchingContacts
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val newContacts = results?.values as? List<ContactPersonSelector>
        if (newContacts != null) {
            val diffCallback = ContactPersonAdapter.ContactPersonDiffCallback(adapter.filteredContacts, newContacts)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            val wasEmpty = adapter.filteredContacts.isEmpty()
            val isNowEmpty = newContacts.isEmpty()

            adapter.filteredContacts = newContacts
            diffResult.dispatchUpdatesTo(adapter)

            if (wasEmpty && !isNowEmpty) {
                adapter.listener?.onContactsChanged()
            } else if (!wasEmpty && isNowEmpty) {
                adapter.listener?.onContactsChanged()
            }
        }
    }
}
