/*
 * Handles clicks for several unrelated screens from one listener. It picks the behavior by
 * actionId and casts target to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click. Id 0 opens a chart filter sheet, 1 posts an advance-payment result
 * and dismisses, and 4 opens a price bracket dialog. Every other id opens payment links or first
 * requests that feature.
 */
package app.dashboard.widgets

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import modules.dashboard.presentation.ChartFilterBottomSheet
import modules.product.create.CreateAddonActivity
import modules.subscription.actions.advPayment.RecordAdvancePaymentFragment

internal class DispatchingClickListener(
    private val target : Any,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(actionId) {
            0 -> {
                val card = target as NetRevenueCard
                // A view with no tag passes the string "null", since toString on a null tag
                // returns that text.
                ChartFilterBottomSheet.ChartFilterBottomSheetBuilder.newInstance(4, v.tag.toString())
                    .show(card.mInstance.childFragmentManager, "netRevenueFilterBottomSheetFragment")
            }
            1 -> {
                val fragment = target as RecordAdvancePaymentFragment
                // Posting before dismiss lets a listener on the parent fragment manager receive
                // the "advPmtKey" result.
                fragment.parentFragmentManager.setFragmentResult(
                    "advPmtKey", bundleOf("advPmtOptionResult" to 4004)
                )
                fragment.dismiss()
            }
            4 -> (target as CreateAddonActivity).showPriceBracketDialog(true, null, -1)
            else -> {
                val fragment = target as BusinessDashboardFragment
                val preferences = fragment.mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                if (preferences.getBoolean("is_payment_links_enabled", false)) {
                    ModuleNavigator.openModuleInPane(null, "payment_links", fragment)
                } else {
                    fragment.setProgressVisible(true)
                    fragment.updateFeatureToggle("payment_links")
                }
            }
        }
    }
}
