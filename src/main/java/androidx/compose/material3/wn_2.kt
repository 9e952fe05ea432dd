package androidx.compose.material3

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * One-argument callbacks of the app merged into one class under the short name its callers use; [a] selects the body
 * and [b] is its captured value.
 */
class wn_2(@JvmField val b: Any?, @JvmField val a: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (a) {
            // The in-app subscribe pages: the plan whose features page opens next.
            else -> (b as InAppSubscribeViewModel).setSelectedPlanToExplore(p1)
        }
    }
}
