package app.presenter

import android.view.View
import modules.product.create.CreateAddonActivity
import modules.product.model.PriceBracket

/**
 * Listener for edit button attached to a price bracket item, used for
 * editing the bracket values.
 *
 * @param bracket That bracket value that needs to be edited.
 * @param index   Position of the bracket in the list.
 */
class PriceBracketEditListener(
    val activity: CreateAddonActivity,
    val bracket: PriceBracket,
    val index: Int
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Passing false opens the dialog in edit mode, so saving replaces the bracket at this
        // index instead of adding a new one.
        activity.showPriceBracketDialog(false, bracket, index)
    }
}
