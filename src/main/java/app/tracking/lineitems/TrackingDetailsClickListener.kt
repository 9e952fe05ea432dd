package app.tracking.lineitems

import android.view.View
import com.zoho.invoice.model.items.LineItem

class TrackingDetailsClickListener(
    private val adapter: AssociatedLineItemAdapter,
    private val item: LineItem
) : Function2<String, View, Unit> {
    /**
     * The warehouse id and view are ignored; every click opens the bottom sheet for the item this
     * listener was built with.
     */
    override fun invoke(warehouseId: String, view: View) {
        adapter.showTrackingDetailsBottomSheet(item)
    }
}
