/*
 * Turns fragment results delivered to an expense line item screen into view-model actions, keyed
 * by request key. Spinner picks and tag selections arrive as serialized props and are read in a
 * version-dependent way. The ITC eligibility value arrives as a plain string. Request keys that
 * match no branch are ignored.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.expense.action.ExpenseLineItemAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps

class ExpenseResultHandler(private val owner: Any) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The owner is cast before the request key is checked, so a wrong owner type throws for
        // every result, even unhandled keys.
        val fragment = owner as ExpenseLineItemFragment
        when (requestKey) {
            "expenseSpinner" -> {
                // On API 33 and above the typed getSerializable is used. Older releases use the
                // deprecated call with a safe cast, which gives null for a missing or mistyped
                // value.
                val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("expenseSpinnerProps") as? SpinnerProps
                }
                // A missing or mistyped props value is dropped silently, and no action is sent.
                if (props != null) {
                    val entity = props.entity
                    val selectedEntry = props.selectedEntry
                    fragment.viewModel.handleAction(
                        ExpenseLineItemAction.SetSpinnerValue(
                            entity,
                            selectedEntry
                        )
                    )
                }
            }

            "InputTelveDorFragment" -> {
                // If the bundle has no "itc_eligibility" entry, "eligible" is used.
                val itcEligibilityState = bundle.getString("itc_eligibility", "eligible")
                fragment.viewModel.handleAction(
                    ExpenseLineItemAction.UpdateItcEligibilityState(
                        itcEligibilityState
                    )
                )
            }

            "reporting_tags" -> {
                val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("reporting_tags_props", TelriFenProps::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("reporting_tags_props") as? TelriFenProps
                }

                // As with the spinner result, a missing or mistyped value sends no update.
                if (props != null) {
                    fragment.viewModel.handleAction(
                        ExpenseLineItemAction.UpdateTelriFen(props.selectedTelriFen)
                    )
                }
            }
        }
    }
}
