/*
 * Row click handler that passes its bound Address to the owning adapter's presenter; nothing
 * happens while the presenter is null.
 */
package app.selection

import android.view.View
import com.zoho.invoice.model.settings.misc.Address

class AddressClickListener(
    private val owner: TransactionListAdapter,
    private val address: Address
) : View.OnClickListener {
    override fun onClick(view: View) {
        val addr = address
        owner.presenter?.returnSelectedAddress(addr)
    }
}
