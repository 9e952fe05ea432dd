package autocomplete3

import android.database.Cursor
import autocomplete.Autocomplete

/**
 * Told of each picked row of the fragment's list. The item is the list's entry, or for cursor rows
 * the row's id (AutocompleteFragment.getIdAt). A single pick is only recorded in the fragment's
 * selected item (nothing shows how it reaches the host);
 * in multi-select the item is added to or removed from the entity's group of selectedList and the
 * shown count follows.
 */
class AutocompleteItemClickListener(
    private val list: ArrayList<Any>?,
    private val fragment: AutocompleteFragment,
    private val cursor: Cursor?
) : Autocomplete.ItemCheckListener {

    override fun onItemChecked(position: Int, isChecked: Boolean) {
        fragment.dataCursor = cursor
        val item: Any = list?.getOrNull(position) ?: fragment.getIdAt(position)
        if (!fragment.isMultiSelectNeeded) {
            fragment.selected = item
            return
        }
        val group = fragment.selectedList.getOrPut(fragment.entity) { ArrayList() }
        if (isChecked) {
            if (!group.contains(item)) group.add(item)
        } else {
            group.remove(item)
        }
        fragment.mBinding.multiselectCount.text = fragment.selectedList.values.sumOf { it.size }.toString()
    }
}
