/*
 * When tapped, looks up the id of the address at the captured position, reports it to the
 * listener's edit callback, and then closes the popup.
 */
package app.address

import android.view.View
import android.widget.PopupWindow

class AddressSelectClickListener(
    private val adapter: AddressListAdapter,
    private val position: Int,
    private val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onEditAddressClicked(adapter.addresses?.get(position)?.addressId)
        popupWindow.dismiss()
    }
}
