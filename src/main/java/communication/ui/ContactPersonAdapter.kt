/*
 * RecyclerView adapter over contact person selectors that binds rows from filteredContacts rather
 * than the full contacts list, and returns one ContactPersonFilter instance for search. Both lists
 * start as the list given to the constructor. filteredContacts is a public var, so the row count
 * follows whatever list is assigned to it. Each row's click is handled by
 * ContactPersonClickListener, which toggles that row's selector and reports to the optional
 * EmptyStateCallback. ContactPersonDiffCallback matches items by contact person id and compares
 * their content by display name and secondary text.
 */
package communication.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.zsm.R
import app.databinding.ContactPersonsSelectorListItemBinding

class ContactPersonAdapter(dataList: List<ContactPersonSelector>, val listener: EmptyStateCallback?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), Filterable {
    val contacts = dataList
    var filteredContacts = dataList
    private val filter = ContactPersonFilter(this)

    class ContactPersonDiffCallback(
        private val oldList: List<ContactPersonSelector>,
        private val newList: List<ContactPersonSelector>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        // Rows with the same contact person id count as the same item, so a match can be moved
        // rather than removed and added again.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].getContactPersonId() == newList[newItemPosition].getContactPersonId()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            val oldName = old.getDisplayName()
            val newName = new.getDisplayName()

            // Selection state is not compared, so a selection change alone does not mark a row as
            // changed.
            return oldName == newName && old.getSecondaryText() == new.getSecondaryText()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ContactPersonsSelectorListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.contact_persons_selector_list_item,
                parent,
                false
            )
        return ContactPersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as ContactPersonViewHolder).binding.setContactPerson(filteredContacts[position])
    }

    override fun getItemCount() = filteredContacts.size

    override fun getFilter(): Filter {
        return filter
    }

    inner class ContactPersonViewHolder(val binding: ContactPersonsSelectorListItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ContactPersonClickListener(this@ContactPersonAdapter, this))
        }
    }
}
