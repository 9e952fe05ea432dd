/*
 * Rebinds the plan fragment to the yearly or monthly plan each time the validity switch flips,
 * telling bindPlanDetails which kind of plan it receives.
 */
package util

import android.widget.CompoundButton
import model.PlanDetails

class YearlyMonthlyToggleListener(
    private val owner: PlanDetailsFragment,
    private val yearlyPlan: PlanDetails,
    private val monthlyPlan: PlanDetails
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Checked means yearly; unchecked binds the monthly plan.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked){
            owner.bindPlanDetails(yearlyPlan, isMonthlyPlan = false)
        }else{
            owner.bindPlanDetails(monthlyPlan, isMonthlyPlan = true)
        }
    }
}
