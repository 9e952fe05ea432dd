/*
 * Starts a purchase for whichever of two plans the fragment's validity switch selects.
 */
package util

import android.view.View
import model.PlanDetails

class PlanSubmitClickListener(
    private val owner: PlanDetailsFragment,
    private val yearlyPlan: PlanDetails,
    private val monthlyPlan: PlanDetails
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Checked means yearly; an unchecked switch or a null binding falls back to the monthly
        // plan.
        if (owner.binding?.validitySwitch?.isChecked == true){
            val yearlyProductDetails = yearlyPlan
            owner.handlePurchaseUpdate(yearlyProductDetails.productDetails)
        }else{
            val monthlyProductDetails = monthlyPlan
            owner.handlePurchaseUpdate(monthlyProductDetails.productDetails)
        }
    }
}
