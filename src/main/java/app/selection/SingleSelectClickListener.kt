package app.selection

import android.view.View

class SingleSelectClickListener(
    private val holder: ItemViewHolder,
    private val owner: TransactionListAdapter,
    private val itemValue: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenterRef = owner
        val checkedIds = presenterRef.checkedIds
        val h = holder
        val checkBox = h.selectionCheckBox
        val id = itemValue
        // The checkbox state, not checkedIds, decides the toggle; selecting a row replaces any
        // earlier selection in checkedIds.
        if (checkBox?.isChecked == true) {
            checkedIds?.remove(id)
            checkBox.isChecked = false
        } else {
            checkedIds?.clear()
            checkedIds?.add(id)
            checkBox?.isChecked = true
            // Rebinds the rows so the previously selected one shows unchecked.
            presenterRef.notifyDataSetChanged()
        }
        // Passing null signals a selection change rather than a chosen address.
        presenterRef.presenter?.returnSelectedAddress(null)
    }
}
