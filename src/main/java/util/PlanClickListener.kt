/*
 * When clicked, starts the purchase flow for the one plan it was built with.
 */
package util

import android.view.View
import model.PlanDetails

class PlanClickListener(
    private val owner: PlanDetailsFragment,
    private val plan: PlanDetails
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.handlePurchaseUpdate(plan.productDetails)
    }
}
