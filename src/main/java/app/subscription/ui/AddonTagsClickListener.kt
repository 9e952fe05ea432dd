/*
 * Opens the tag association screen for one add-on line item. It passes the item's current tags
 * when there are any, and its position as view_index, so the result that comes back through the
 * fragment's launcher can be matched to the row.
 */
package app.subscription.ui

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.AssociateTagActivity
import modules.subscription.model.Addon

class AddonTagsClickListener(
    val fragment: SubscriptionEditFragment,
    val item: Addon,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val associateTagIntent = Intent(fragment.mActivity, AssociateTagActivity::class.java)

        if (item.tags != null) {
            associateTagIntent.putExtra("tags", item.tags)
        }
        associateTagIntent.putExtra("view_index", position)
        fragment.launcher.launch(associateTagIntent)

    }
}
