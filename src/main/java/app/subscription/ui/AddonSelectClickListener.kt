/*
 * When clicked, turns the add-on spinner's selection into an Addon from the selected plan's
 * add-ons and opens the revenue recognition sheet for it. It passes null when no add-on is chosen.
 */
package app.subscription.ui

import android.view.View
import app.common2.SpinnerHelper
import app.databinding.EditFormBinding
import modules.subscription.model.Addon

class AddonSelectClickListener ( private val dialogBinding : EditFormBinding , val fragment : SubscriptionEditFragment ) : View . OnClickListener {
    override fun onClick(v: View?) {
        // The first spinner entry is not an addon
        val position = dialogBinding.addonSpinner.selectedItemPosition.minus(1)

        // A negative position means the leading non-addon entry is selected. A null plan or a null
        // add-on list also gives a null addon.
        val addon = if(position >= 0){
            fragment.mPstr.selectedPlan?.addons?.let {
                SpinnerHelper.getSelectedItem(dialogBinding.addonSpinner, 1, it)
                as Addon? }
        } else {
            null
        }
        fragment.showRevenueRecognitionSheet(true, dialogBinding, addon)
    }
}
