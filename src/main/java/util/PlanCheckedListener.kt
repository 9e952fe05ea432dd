package util

import android.widget.CompoundButton
import model.PlanDetails

class PlanCheckedListener(
    private val owner: PlanDetailsFragment,
    private val plan: PlanDetails
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The second argument marks the plan as monthly while the button is unchecked.
        owner.bindPlanDetails(plan, isChecked.not())
    }
}
