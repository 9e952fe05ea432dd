package androidx.compose.material3

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * One-argument callbacks of the app merged into one class; [kind] selects the body and [target] is its captured
 * value.
 */
class SelectPlanToExploreAction(@JvmField val target: Any?, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            // The in-app subscribe pages: the plan whose features page opens next.
            else -> (target as InAppSubscribeViewModel).setSelectedPlanToExplore(p1)
        }
    }
}
