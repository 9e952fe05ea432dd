package app.tracking.lineitems

import android.view.View
import com.zoho.invoice.model.items.LineItem

class TrackingDetailsClickListener(
    private val adapter: AssociatedLineItemAdapter,
    private val item: LineItem
) : Function2<View, HashMap<String, String>, Unit> {
    /**
     * The view and the row's metadata are ignored; every click opens the bottom sheet for the item
     * this listener was built with.
     */
    override fun invoke(view: View, metaData: HashMap<String, String>) {
        adapter.showTrackingDetailsBottomSheet(item)
    }
}
