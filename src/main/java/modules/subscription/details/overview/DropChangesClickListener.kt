/*
 * Asks the fragment's presenter to drop the pending scheduled changes, then dismisses the dialog
 * that showed the option.
 */
package modules.subscription.details.overview

import android.app.Dialog
import android.view.View

class DropChangesClickListener(private val overviewFragment: SubscriptionOverviewFragment, private val dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View) {
        overviewFragment.mPstr.dropChanges()
        dialog.dismiss()
    }
}
