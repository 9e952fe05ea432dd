/*
 * Switches the subscription preview between card, bank account and PayPal lists when a payment tab
 * is selected.
 */
package app.subscription.preview

import com.google.android.material.tabs.TabLayout
import com.zoho.zsm.R
import modules.subscription.create.preview.SubscriptionPreviewActivity

class PaymentTabListener(private val activity: SubscriptionPreviewActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.binding.tabs.apply {
            // The selected tab's text is read again from the TabLayout, shadowing the parameter,
            // and compared with localized strings; text matching none of the three does nothing.
            val tab = this.getTabAt(selectedTabPosition)?.text
            when (tab) {
                activity.getString(R.string.zsm_android_common_credit_card_details) -> {
                    activity.showCreditCards()
                }
                activity.getString(R.string.zsm_android_common_bank_account_details) -> {
                    activity.showBankAccounts()
                }
                activity.getString(R.string.zsm_android_common_paypal_account_details) -> {
                    activity.showPaypalAccounts()
                }
            }
        }
    }

    /**
     * Unselect and reselect need no action.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
