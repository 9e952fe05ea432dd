/*
 * Builds the onboarding cards once, when the object is first accessed, from a service preference
 * and the app's edition. Cards are added in a fixed order: organization profile, then product or
 * item, then payment, then tax preference for some editions. That gives three or four cards. Later
 * changes to the preference or edition do not rebuild the list.
 */
package app.onboarding

import android.content.Context
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import onboarding.OnboardingItem

object OnboardingItems {
    /**
     * Filled only by init; the insertion order is the card order.
     */
    val items = ArrayList<OnboardingItem>()

    init {
        // The product card and the item card share this icon.
        val fullWidthIcon = R.drawable.ic_zb_onboarding_item
        items.add(
            OnboardingItem().apply {
                key = "org_profile_onboarding"
                titleRes = R.string.zsm_brand_your_organization
                iconRes = R.drawable.ic_zb_onboarding_org_profile
                colorRes = R.color.zsm_onboarding_sandal_bg
            }
        )

        // Read from the "ServicePrefs" file; a missing key means false, so the item card is added
        // instead of the product card.
        val isSubscriptionsEnabled:Boolean = CompanyUtil.getApplicationInstance()
            .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean("is_subscriptions_module_enabled", false)
        if(isSubscriptionsEnabled) {
            items.add(
                OnboardingItem().apply {
                    key = "product_onboarding"
                    titleRes = R.string.zsm_onboarding_add_product
                    iconRes = fullWidthIcon
                    colorRes = R.color.zsm_onboarding_sandal_bg
                }
            )
        } else {
            items.add(
                OnboardingItem().apply {
                    key = "item_onboarding"
                    titleRes = R.string.zsm_onboarding_add_item
                    iconRes = fullWidthIcon
                    colorRes = R.color.zsm_onboarding_sandal_bg
                }
            )
        }

        items.add(
            OnboardingItem().apply {
                key = "pgOnboarding"
                titleRes = R.string.zsm_onboarding_get_paid
                iconRes = R.drawable.ic_paid_instant
                colorRes = R.color.zsm_onboarding_blue_bg
            }
        )

        // Tax preference onboarding is offered only for these editions
        val version = PreferenceUtil.getVersion(CompanyUtil.getApplicationInstance())
        // With Version.us, for example, a fourth card is added; an edition not named here ends
        // with three cards.
        if(version == Version.india || version == Version.australia || version == Version.uk || version == Version.eu
            || version == Version.bahrain || version == Version.uae || version == Version.saudiarabia
            || version == Version.global || version == Version.global_moss || version == Version.mx
            || version == Version.us || version == Version.canada || version == Version.kenya
            || version == Version.germany) {
            items.add(
                OnboardingItem().apply {
                    key = "tax_preference_onboarding"
                    titleRes = R.string.zsm_onboarding_configure_tax_preference
                    iconRes = R.drawable.ic_zb_onboarding_tax_preference
                    colorRes = R.color.zsm_onboarding_green_bg
                }
            )
        }
    }
}
