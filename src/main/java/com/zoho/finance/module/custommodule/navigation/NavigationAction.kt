/*
 * Supplies a no-argument back action chosen by kind. Kind 0 finishes the activity, kind 1 returns
 * the fragment's parent, and any other kind invokes the owner as a function.
 */
package com.zoho.finance.module.custommodule.navigation

import modules.subscription.details.unbilledcharges.SubscriptionUnbilledChargesFragment

class NavigationAction(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as CustomModuleActivity).finish()
        1 -> (owner as SubscriptionUnbilledChargesFragment).requireParentFragment()
        else -> {
            (owner as () -> Any?).invoke()
            Unit
        }
    }
}
