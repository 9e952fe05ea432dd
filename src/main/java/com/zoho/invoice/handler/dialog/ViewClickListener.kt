package com.zoho.invoice.handler.dialog

import android.view.View
import modules.subscription.create.EditSubscriptionFragment

/**
 * kind picks the branch and the type target must have. 4: the edit-plan text of the subscription
 * edit screen shows the chosen plan's editable details again, as the create screen's edit-plan
 * text does; the plan is the one already on the subscription, not one picked from the list.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (target as EditSubscriptionFragment).run {
                showPlanDetails(editState.selectedPlan!!, false)
            }
        }
    }
}
