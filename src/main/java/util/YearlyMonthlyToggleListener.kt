package util

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref
import model.PlanDetails

class YearlyMonthlyToggleListener(
    private val owner: PlanDetailsFragment,
    private val yearlyPlan: Ref.ObjectRef<PlanDetails>,
    private val monthlyPlan: Ref.ObjectRef<PlanDetails>
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Checked means yearly; the prorate margin is shown only for the monthly plan.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked){
            // The refs are read at toggle time, so plans assigned after the listener was created
            // are still picked up.
            owner.bindPlanDetails(yearlyPlan.element as PlanDetails,showProrateMargin = false)
        }else{
            owner.bindPlanDetails(monthlyPlan.element as PlanDetails, showProrateMargin = true)
        }
    }
}
