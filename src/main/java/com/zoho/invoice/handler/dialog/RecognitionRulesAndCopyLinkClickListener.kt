/*
 * Handles a click on an untyped target in one of four ways, chosen by type: send a support email,
 * open a revenue recognition rule picker while creating an item, pass the view to the tax settings
 * anchor handler, or copy a share link. Each case casts the target to the class it expects, so a
 * mismatched pair throws ClassCastException.
 */
package com.zoho.invoice.handler.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import app.base.fragments.TaxSettingsFragment
import app.common2.ShareInvoiceFragment

class RecognitionRulesAndCopyLinkClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (target as MainNavigationActivity).apply {
                    InvoiceUtil.sendSupportEmail(this, "", getString(R.string.zi_grow_plan_feedback_subject))
                    AnalyticsTracker.trackEvent("Contact_us", "Grow_Plan_Banner")
                }
            }
            1 -> {
                (target as ItemCreateFragment).apply {
                    val presenter = getPresenter()
                    val list = presenter.getRevenueRecognitionRules()
                    val recognitionRuleNames = ArrayList<String>()

                    list?.forEach {
                        // A rule with no name is added as an empty string, so the list of names
                        // keeps the same length and order as the rules.
                        recognitionRuleNames.add(it.name ?: "")
                    }
                    // Name of the item's current rule, otherwise the name of the default rule
                    val selectedRule = list?.firstOrNull {
                        it.rule_id == presenter.item?.revenue_recognition_rule_id
                    }?.name ?: list?.firstOrNull { it.is_default() }?.name

                    var bundle = bundleOf()
                    with(bundle) {
                        putString("title", getString(R.string.zb_recognition_rules))
                        putString("entity", "revenue_recognition_rules")
                        putString("selectedFilter", selectedRule)
                        putStringArrayList(BundleKeys.SPINNER_LIST, recognitionRuleNames)
                        // Arguments take the same bundle that the put calls above have already
                        // filled.
                        CommonSpinnerBottomSheetHandler(null).apply {
                            arguments = bundle
                            show(parentFragmentManager, "common_spinner_bottomsheet")
                        }
                    }
                }
            }
            // v is asserted non-null, so a null view throws NullPointerException.
            2 -> (target as TaxSettingsFragment).onAnchorClick(v!!)
            else -> (target as ShareInvoiceFragment).apply {
                // If binding or link is null, toString on null gives the text "null", and that
                // text is copied.
                val clipBoardValue = binding?.link?.text.toString()
                val clipboard = requireContext().getSystemService(
                        Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

                clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                                null,
                                clipBoardValue
                        )
                )
                Toast.makeText(requireContext(), R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
                // The toast uses the fragment's context before dismissWithResult closes the
                // fragment.
                dismissWithResult()
            }
        }
    }
}
