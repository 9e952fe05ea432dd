package androidx.window.area

import modules.subscription.details.SubscriptionDetailsFragment

@OptIn(androidx.window.core.ExperimentalWindowApi::class)
class SubscriptionStateResetTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * Kind 0 ends the window area session as the controller does for an invalid token; anything else refreshes the
     * fragment's subscription.
     */
    override fun run() {
        when (kind) {
            0 -> (target as WindowAreaSessionCallback).onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            else -> {
                val fragment = target as SubscriptionDetailsFragment
                // Details are cleared before the forced fetch so stale data is not shown while it
                // reloads.
                fragment.presenter.subscriptionDetails = null
                fragment.presenter.fetchDetails(true)
            }
        }
    }
}
