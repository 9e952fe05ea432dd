/*
 * Toggles the selector at the clicked row's current position and mirrors its state on the row and
 * the selection icon. It then moves the host's selectedCount up or down by one.
 */
package communication.ui

import android.view.View

class ContactPersonClickListener(private val adapter: ContactPersonAdapter, private val holder: ContactPersonAdapter.ContactPersonViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val selector = adapter.filteredContacts[holder.absoluteAdapterPosition]
        selector.changeSelection()
        v.isSelected = selector.isSelected()
        val icon = holder.binding.selectionIcon
        icon.visibility = if (selector.isSelected()) View.VISIBLE else View.GONE

        adapter.listener?.let { callback ->
            val isNowSelected = selector.isSelected()
            val host = callback.host
            if (isNowSelected) {
                host.selectedCount++
            } else {
                host.selectedCount--
            }

            // The host's selection visibility is refreshed only while the count is zero or one.
            if (host.selectedCount <= 1) {
                host.updateSelectionVisibility()
            }
        }
    }
}
