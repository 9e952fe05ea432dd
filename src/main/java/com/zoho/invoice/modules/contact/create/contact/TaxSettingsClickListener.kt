/*
 * Dispatches clicks by an action code fixed at construction, casting owner, a BaseFragment, to the
 * screen each code needs. Codes 0 and 1 forward the clicked view to the contact form or line item
 * handlers. Code 2 hides the keyboard and shows an item form's progress. Any other code routes tax
 * setup from TaxSettingsOverviewFragment: it opens tax_settings in a pane when tax registration is
 * off, and otherwise either points to the web app or starts TaxRegistrationActivity.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.Intent
import android.view.View
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.compose.components.showWebUrlBottomSheet
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import app.base.fragments.TaxSettingsOverviewFragment
import app.base.fragments.WebUrlOpener

/**
 * Unlike the sibling listeners, this constructor takes owner first and actionType second.
 */
class TaxSettingsClickListener(
    private val owner: BaseFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionType){
            0 -> {
                val contactCreateFragment = owner as ContactCreateFragment
                contactCreateFragment.onOptionViewClicked(view!!)
            }
            1 -> {
                val addLineItemFragment = owner as AddLineItemFragment
                addLineItemFragment.onLineItemViewClicked(view!!)
            }
            2 -> {
                val mItemCreateFragment = owner as ItemCreateFragment
                mItemCreateFragment.mActivity.hideKeyboard()
                mItemCreateFragment.setProgressVisible(true)
            }
            else -> {
                val fragment = owner as TaxSettingsOverviewFragment
                val isTaxRegistrationEnabled = PreferenceUtil.isTaxRegistrationEnabled(fragment.mActivity)

                // With tax registration disabled, the tax_settings module opens in a pane with no
                // bundle.
                if (isTaxRegistrationEnabled.not()) {
                    ModuleNavigator.openModuleInPane(
                        null,
                        "tax_settings",
                        fragment
                    )
                } else {
                    // True only for the us or canada version with tax configured on the web; for
                    // example, canada with web configuration gives true, and us without it gives
                    // false.
                    val isSpecialTaxRegion =
                        (fragment.version == Version.us ||
                                fragment.version == Version.canada) && PreferenceUtil.isTaxConfiguredOnWeb(fragment.mActivity)

                    // True for the global version when the stored country code is ES or BE; the
                    // code is read once for each comparison.
                    val isEuOrderZone =
                        fragment.version == Version.global &&
                                (PreferenceUtil.getCountryCode(fragment.mActivity) == "ES" ||
                                        PreferenceUtil.getCountryCode(fragment.mActivity) == "BE")

                    if (isSpecialTaxRegion || isEuOrderZone) {
                        // A blank domain from CompanyUtil is replaced by a fixed one, so a link is
                        // always built.
                        val zohoDomain =
                            CompanyUtil.getDomain().takeIf { it.isNotBlank() }
                                ?: "invoicing.example"
                        // The domain fills zb_web_app_link; the resulting URL is opened by
                        // WebUrlOpener and also placed in the message alongside the app name.
                        val webUrl = fragment.getString(
                            com.zoho.zsm.R.string.zb_web_app_link,
                            zohoDomain
                        )

                        fragment.mActivity.showWebUrlBottomSheet(
                            webUrl,
                            WebUrlOpener(fragment, webUrl),
                            fragment.getString(com.zoho.zsm.R.string.tax_only_on_web_title),
                            fragment.getString(
                                com.zoho.zsm.R.string.tax_only_on_web_message,
                                fragment.getString(com.zoho.zsm.R.string.app_name),
                                webUrl
                            ),
                            fragment.getString(com.zoho.zsm.R.string.tax_only_on_web_cta)
                        )
                    } else {
                        // Every other case with tax registration on goes straight to
                        // TaxRegistrationActivity.
                        fragment.startActivity(
                            Intent(
                                fragment.mActivity,
                                TaxRegistrationActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}
