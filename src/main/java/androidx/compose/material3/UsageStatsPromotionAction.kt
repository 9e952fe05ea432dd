package androidx.compose.material3

import androidx.core.os.bundleOf
import app.billing.promotion.BillingPromotionFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 1: the settings screen's
 * usage stats row shows the billing promotion for usage stats. Other kinds are not known here and
 * do nothing.
 */
class UsageStatsPromotionAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val fragment = target as SettingsFragment
                BillingPromotionFragment().apply {
                    arguments = bundleOf("module" to "usage_stats")
                    show(fragment.childFragmentManager, "")
                }
            }
        }
    }
}
