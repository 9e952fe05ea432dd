/*
 * Routes a click according to the integer type given at construction, casting the target to the
 * class that type expects. Type 0 logs an event and opens a support email from the
 * unsupported-package dialog. Type 1 runs the demo-organization check on the main navigation
 * activity. Type 2 delegates to the tax settings fragment. Any other value opens a card creation
 * sheet.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import app.ui.view.CardCreationBottomSheet
import cards.CardBottomSheetFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.base.fragments.TaxSettingsFragment

class DialogActionListener(private val target: Any, private val type: Int) : View.OnClickListener {

	override fun onClick(v: View) {
		when (type) {
			0 -> {
				val activity = target as UnsupportedApkDialogFragment
				AnalyticsTracker.trackEvent("contact_support", "aab_failure")
				InvoiceUtil.sendSupportEmail(activity.requireActivity(), "", activity.getString(
					R.string.zb_unsupported_apk_feedback_subject, activity.getString(R.string.app_name)))
			}
			1 -> {
				(target as MainNavigationActivity).checkForDemoOrgAndProceed(true) {}
			}
			2 -> {
				TaxSettingsFragment.handleActionClick(target as TaxSettingsFragment)
			}
			else -> {
				// The target must match the type, because a mismatched pair throws at the cast.
				val activity = target as CardBottomSheetFragment
				val cardItem = activity.arguments
				val cardCreationBottomSheet = CardCreationBottomSheet()
				// The new sheet receives the same arguments bundle as the hosting fragment, so the
				// card details carry over.
				cardCreationBottomSheet.arguments = cardItem
				cardCreationBottomSheet.show(activity.childFragmentManager, null)
				// Reacts once the card creation sheet reports that it was dismissed
				activity.childFragmentManager.setFragmentResultListener("is_card_creation_bottom_sheet_dismissed", activity) { _, result ->
					activity.onCardCreationSheetDismissed(result)
				}
			}
		}
	}
}
