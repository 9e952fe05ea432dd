/*
 * Builds a fresh popup on every menu-button tap and shows it below the button. It offers edit and
 * delete only as the adapter's flags allow. The row position is read at tap time and handed to the
 * option listeners, which look up the address id when an option is chosen. Each option listener
 * closes the popup itself.
 */
package app.address

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.databinding.AddressPopupBinding

class AddressMenuClickListener(
    private val adapter: AddressListAdapter,
    private val holder: AddressListAdapter.AddressViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val position = holder.absoluteAdapterPosition
        val canDelete = adapter.canDelete
        val canEdit = adapter.canEdit

        val inflater = LayoutInflater.from(view?.context)
        val popupView = AddressPopupBinding.inflate(inflater)
        // A focusable popup takes input away from the list, and a tap outside it closes it.
        val popupWindow =
            PopupWindow(popupView.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

        popupView.apply {
            editOption.visibility = if (canEdit) View.VISIBLE else View.GONE
            // A listener is attached only to options that are shown, so a hidden option has no
            // action.
            if (canEdit) {
                editOption.setOnClickListener(AddressSelectClickListener(adapter, position, popupWindow))
            }

            deleteOption.visibility = if (canDelete) View.VISIBLE else View.GONE
            if (canDelete) {
                deleteOption.setOnClickListener(AddressOptionClickListener(adapter, position, popupWindow))
            }
        }

        popupWindow.showAsDropDown(view, 0, 0)
    }
}
