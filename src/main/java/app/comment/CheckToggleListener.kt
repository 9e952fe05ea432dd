/*
 * Turns a click on a row into a flip of its check box, then reports the row's adapter position and
 * the new checked state to the item check listener.
 */
package app.comment

import android.view.View
import autocomplete.Autocomplete

class CheckToggleListener(val listener: Autocomplete.ItemCheckListener, val holder: ItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val newPosition: Int = holder.getAdapterPosition()
        val checkBox = holder.checkBox
        if (checkBox != null && checkBox.isChecked) {
            checkBox.isChecked = false
            listener.onItemChecked(newPosition, false)
        } else {
            // A holder without a check box is always reported as checked.
            if (checkBox != null) {
                checkBox.isChecked = true
            }
            listener.onItemChecked(newPosition, true)
        }
    }
}
