/*
 * Handles a click in one of two ways chosen by mode. Mode 0 treats the target as the
 * advance-payment bottom sheet: it opens the email screen for the subscription's renewal hosted
 * page and then closes the sheet. Any other mode opens the bills module in a pane from a dashboard
 * fragment.
 */
package modules.subscription.actions.advPayment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity

class ActionClickListener(
    val mode: Int,
    val target: Fragment?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Mode 0 requires target to be a RecordAdvancePaymentBottomSheetFragment; a null
                // or different fragment makes this cast throw.
                val instance = target as RecordAdvancePaymentBottomSheetFragment
                val i = Intent(instance.mActivity, EmailTransactionActivity::class.java)
                i.putExtra("entity", "adv_renewal_hp")
                i.putExtra("entity_id", instance.subscriptionDetails?.subscription_id)
                // The page shown in the sheet (showHostedPage keeps its id on the button), else the subscription's own.
                i.putExtra("renewalHostedPageID", view?.tag as? String ?: instance.subscriptionDetails?.renewalHostedPage?.decrypted_hosted_page_id)
                instance.startActivity(i)
                instance.dismiss()
            }

            else -> {
                (target as BusinessDashboardFragment)
                // The bare cast above smart-casts the stable val target so it can be passed here,
                // and it throws if target is null or of another type.
                ModuleNavigator.openModuleInPane(null, "bills", target)
            }
        }
    }
}
