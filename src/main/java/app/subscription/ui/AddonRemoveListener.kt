/*
 * Removes the line item at the position captured when the listener was built, then redraws the
 * add-on rows.
 */
package app.subscription.ui

import android.view.View

class AddonRemoveListener(
    val fragment: SubscriptionEditFragment,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mPstr.lineItemList.removeAt(position)
        fragment.refreshAddonList()
    }
}
