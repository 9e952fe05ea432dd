package app.presenter

import android.view.View
import modules.product.create.CreateAddonActivity

/**
 * Removes the price bracket at the given index and renders the brackets again.
 */
class PriceBracketRemoveListener(
    val activity: CreateAddonActivity,
    val index: Int
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The index is fixed when the listener is made, so it stays valid only while the list is
        // not changed before the click.
        activity.presenter.priceBrackets.removeAt(index)
        activity.populatePriceBrackets()
    }
}
