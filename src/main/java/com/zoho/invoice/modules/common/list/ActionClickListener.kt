/*
 * Handles clicks for three different screens, with the integer kind deciding how the untyped
 * target is cast and what happens. Kind 0 logs an analytics event and launches the voice input
 * activity in invoice-creation mode. Kind 1 closes the expense attachment handler. Any other kind
 * opens a bottom sheet listing revenue recognition rule names, with the current rule preselected.
 * Each branch hard-casts target, so a kind paired with the wrong target type throws
 * ClassCastException on click.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.navigation.NavigationHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.zsm.R
import dialog.BundleKeys
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as ListFragment).apply {
                    AnalyticsTracker.trackEvent("voice_fab_clicked", "voice_input")
                    val intent = Intent(mActivity, VoiceInputActivity::class.java).apply {
                        putExtra("voice_input_launch_mode", VoiceInputLaunchMode.CREATE_INVOICE.encodedValue())
                        putExtra("voice_input_fresh_session", false)
                    }
                    NavigationHelper.launchIntent(mActivity, intent)
                }
            }
            1 -> {
                (target as ExpenseFragment).attachmentHandler?.hideKeyboardAndClose()
            }
            else -> {
                target as BaseSubscriptionLineItemCreateActivity

                // The presenter may hold no rules at all; then the name list stays empty and the
                // preselected name ends up null.
                val recognitionRules: MutableList<RevenueRecognitionRule>? =
                    target.presenter.revenueRecognitionRules

                val recognitionRuleNames = ArrayList<String>()

                // A null rule name becomes an empty string rather than being skipped, so the name
                // list keeps one entry per rule, in the same order as the rules list.
                recognitionRules?.forEach { rule -> recognitionRuleNames.add(rule.name ?: "") }

                target.apply {
                    // Falls back to the default rule when no rule matches the item's own rule id
                    val selectedRr =
                        when (presenter.entity) {
                            "plans" -> recognitionRules?.find { it.rule_id == presenter.lineItemEditPage?.plan?.revenue_recognition_rule_id }?.name
                                ?: recognitionRules?.find { it.is_default() }?.name

                            "addons" -> recognitionRules?.find { it.rule_id == presenter.lineItemEditPage?.addon?.revenue_recognition_rule_id }?.name
                                ?: recognitionRules?.find { it.is_default() }?.name

                            else -> null
                        }

                    val bundle = bundleOf().apply {
                        putString("title", getString(R.string.zb_recognition_rules))
                        putString("entity", "revenue_recognition_rules")
                        // This is null for an entity other than "plans" or "addons", or when
                        // neither the item's rule id nor any default rule matches, so nothing is
                        // preselected.
                        putString("selectedFilter", selectedRr)
                        putStringArrayList(BundleKeys.LIST, recognitionRuleNames)
                    }

                    // The sheet gets everything it displays from the arguments bundle set here,
                    // and no listener is passed in; it is shown under a fixed tag on the
                    // activity's fragment manager.
                    CommonSpinnerBottomSheetHandler(null).apply {
                        arguments = bundle
                    }.show(supportFragmentManager, "common_spinner_bottomsheet")
                }
            }
        }
    }
}
