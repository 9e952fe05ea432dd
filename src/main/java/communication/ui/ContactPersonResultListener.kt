/*
 * Handles the result of adding a contact person. The contact is read from the result bundle; if it
 * has a clickable channel, it is marked selected along with its clickable channels, appended to
 * the fragment's list and shown in the list view. The selection count and the visibility of the
 * channel-configuration row are updated first. The current search text is then reapplied, so the
 * new row respects any active filter.
 */
package communication.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import dialog.BundleKeys

/**
 * Adds a newly created contact person to the list and selects its clickable channels.
 */
class ContactPersonResultListener(val fragment: ContactPersonSelectorFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {

        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable(BundleKeys.populateForm, ContactPersonSelector::class.java)
        } else {
            result.getSerializable(BundleKeys.populateForm) as? ContactPersonSelector
        }
        bundle?.let { contact ->
            if (ContactPersonSelectorFragment.hasClickableChannel(contact)) {
                contact.isSelected = true

                contact.communicationMethodSelector?.forEach { selector ->
                    if (selector.isClickable) {
                        selector.isSelected = true
                    }
                }
                fragment.selectedCount++
                fragment.updateSelectionVisibility()

                fragment.selectedContacts?.add(contact)
                fragment.binding?.recyclerView?.run {
                    // Position of the contact just appended; with a null list this falls back to
                    // 0. For example, a list that grows to 4 gives index 3.
                    val index = (fragment.selectedContacts?.size ?: 1) - 1
                    adapter?.notifyItemInserted(index)
                    smoothScrollToPosition(index)

                    val query = fragment.binding?.searchView?.text
                    (adapter as? ContactPersonAdapter)?.filter?.filter(query)
                }
                // A size of 1 means the list was empty before this add, so the empty view is
                // swapped back for the list.
                if (fragment.selectedContacts?.size == 1) {
                    fragment.updateEmptyState()
                }
            }
        }
    }
}
