package com.finance.commentsandhistory.ui

import app.billing.promotion.BillingPromotionFragment
import com.zoho.invoice.handler.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsBannerCard
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * A tapped settings banner card (kind 2, target a SettingsFragment): the billing promotion opens its
 * sheet, the other-apps card opens the other Zoho apps screen.
 */
class CommentsEffectHandler(private val target: Any, private val kind: Int) : (SettingsBannerCard) -> Unit {
    override fun invoke(card: SettingsBannerCard) {
        val fragment = target as SettingsFragment
        when (card.type) {
            "billing_promotion" -> BillingPromotionFragment().show(fragment.childFragmentManager, "")
            "other_zoho_apps" -> ModuleNavigator.navigateToModule(null, "zohoOtherAppsFragment", fragment.mActivity)
        }
    }
}
