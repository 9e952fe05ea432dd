package app.item.create

import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.Plan

/** Type 2: a plan picked in the subscription form's plan selector is shown as the subscription's plan. */
class SelectionCallback(
    private val type: Int,
    private val fragment: EditSubscriptionFragment,
) : (Plan) -> Unit {
    override fun invoke(plan: Plan) {
        if (type == 2) {
            fragment.showPlanDetails(plan, true)
        }
    }
}
