package app.presenter

import android.view.View
import android.widget.CompoundButton
import modules.product.create.CreatePlanActivity

/**
 * Shows the details section while the checkbox is checked and hides it otherwise.
 */
class PlanCheckedListener(val activity: CreatePlanActivity) : CompoundButton.OnCheckedChangeListener {
    /**
     * Unchecking only hides the details; the values in them stay as they are.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) activity.binding4.detailsLayout.visibility = View.VISIBLE
        else activity.binding4.detailsLayout.visibility = View.GONE
    }

}
