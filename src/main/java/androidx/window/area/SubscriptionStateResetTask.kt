package androidx.window.area

import modules.subscription.details.SubscriptionDetailsFragment

class SubscriptionStateResetTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * Kind 0 forwards to the controller; anything else refreshes the fragment's subscription.
     */
    override fun run() {
        when (kind) {
            0 -> WindowAreaControllerImpl.b(target as WindowAreaSessionCallback)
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
