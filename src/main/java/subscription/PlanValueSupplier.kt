/*
 * Supplies the fragment's current-plan layout on each call, reading the binding afresh, and gives
 * null whenever the fragment has no binding.
 */
package subscription

import app.databinding.PlanResponseData

class PlanValueSupplier(val owner: SubscriptionFragment) : () -> Any? {
    override fun invoke(): Any? {
        val planResponseBinding: PlanResponseData? = owner.binding
        if (planResponseBinding != null) {
            return planResponseBinding.currentPlanLayout
        } else {
            return null
        }
    }
}
