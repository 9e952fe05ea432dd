/*
 * Checked-change listener switched by page. Page 0 dispatches the billable toggle to the expense
 * view model on every change, with no isPressed filter. Other pages toggle several layouts on a
 * CreateTaxFragment according to the checked state and feature access.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction2
import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import app.tax.settings.CreateTaxFragment
import util.FeatureAccess

class ExpenseCheckListener(val fragment: BaseFragment, val page: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (page) {
            0 -> {
                (fragment as ExpenseFragment).viewModel.dispatch(
                    ExpenseAction2.SetToggle("billable", isChecked)
                )
            }

            else -> {
                with(fragment as CreateTaxFragment) {
                    // The tax-exempt layout and the customer name are opposites: checking the box
                    // shows customer name and hides tax-exempt.
                    binding?.taxBasicDetails?.taxExemptLayout?.visibility =
                        if (isChecked) View.GONE else View.VISIBLE
                    binding?.germanyTrackingPreferenceLayout?.visibility =
                        if (FeatureAccess.hasTaxReturns() && !isChecked) View.VISIBLE else View.GONE
                    binding?.taxBasicDetails?.customerNameLayout?.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    // Payment terms need tax returns, the box checked and a currency beyond the
                    // first spinner entry. A null binding or spinner counts as position 0, which
                    // hides the layout.
                    binding?.taxBasicDetails?.paymentTermsLayout?.visibility =
                        if (FeatureAccess.hasTaxReturns() && isChecked && (binding?.taxBasicDetails?.currencySpinner?.selectedItemPosition
                                ?: 0) > 0
                        ) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
