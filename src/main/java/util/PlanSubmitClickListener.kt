package util

import android.view.View
import kotlin.jvm.internal.Ref
import model.PlanDetails

class PlanSubmitClickListener(
    private val owner: PlanDetailsFragment,
    private val yearlyPlan: Ref.ObjectRef<PlanDetails>,
    private val monthlyPlan: Ref.ObjectRef<PlanDetails>
) : View.OnClickListener {
    /**
     * The switch is read at click time, so the purchase follows the toggle; a null binding falls
     * back to the monthly plan.
     */
    override fun onClick(view: View) {
        if (owner.binding?.yearlySwitch?.isChecked == true){
            val yearlyProductDetails = yearlyPlan.element as PlanDetails
            owner.handlePurchaseUpdate(yearlyProductDetails.productDetails)
        }else{
            val monthlyProductDetails = monthlyPlan.element as PlanDetails
            owner.handlePurchaseUpdate(monthlyProductDetails.productDetails)
        }
    }
}
