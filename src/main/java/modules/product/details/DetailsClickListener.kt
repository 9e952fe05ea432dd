/*
 * Provides one click handler for four different screens. The kind value picks the branch, and
 * target is cast to the screen class that branch expects. A target that does not match its kind
 * throws ClassCastException on click. Kind 0 shares the plan URL, kind 1 and kind 2 show help
 * dialogs, and every other kind hides the dashboard's floating button.
 */
package modules.product.details

import android.content.Intent
import android.view.View
import app.banner.BusinessDashboardFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity
import payment.CreatePaymentFragment

class DetailsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as SubscriptionItemDetailsActivity
                // The flag is set before the chooser opens. If the plan or its url is null, the
                // shared text extra is null.
                activity.isShareLink = true
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.mPstr.plan?.url)
                activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.invoice_share_link)))
            }
            1 -> {
                val fragment = target as CreatePaymentFragment
                // The label depends on isCustomerPayment. It is formatted with formatLabel and
                // inserted into the posting-date info string.
                val module = if (fragment.mPresenter.isCustomerPayment()) {
                    fragment.getString(R.string.zb_receipts)
                } else {
                    fragment.getString(R.string.zb_banking_vendorpayment)
                }
                DialogUtils.showMessageDialog(fragment.mActivity, fragment.getString(R.string.zb_txn_posting_date_for_module_info, StringUtils.formatLabel(module)))
            }
            2 -> {
                val activity = target as CreateAddonActivity
                // Spinner position 1 gives the volume help string and position 2 the tier string.
                // Position 0, or any other position, gives the package string.
                DialogUtils.showMessageDialog(activity, when (activity.binding.pricingSchemeSpinner.selectedItemPosition) {
                    1 -> activity.getString(R.string.zsm_addons_volume_hlptxt)
                    2 -> activity.getString(R.string.zsm_addons_tier_hlptxt)
                    else -> activity.getString(R.string.zsm_addons_package_hlptxt)
                })
            }
            else -> {
                val fragment = target as BusinessDashboardFragment
                fragment.mActivity.apply {
                    // frameContainer is passed as null when the fragment's binding is null.
                    FabAnimationUtil.hideFab(this, fragment.binding?.frameContainer, true)
                }
            }
        }
    }
}
