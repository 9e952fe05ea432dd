/*
 * Opens the fragment's add-on dialog in edit mode for one existing line item, passing its list
 * position.
 */
package app.subscription.ui

import android.view.View
import modules.subscription.model.Addon

class AddonEditClickListener(
    val fragment: SubscriptionEditFragment,
    val item: Addon,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showAddAddonDialog(false, item, position)
    }
}
