/*
 * Runs one of four click actions picked by mode, each casting the BaseFragment target to its own
 * screen: turning on itemized expense selection, opening a tax-details sheet from payment data,
 * hiding advanced search, or opening the payments-made module from the dashboard. Any mode other
 * than 0, 1 and 2 is handled as the dashboard.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.CreateHandlerFragment
import app.banner.BusinessDashboardFragment
import expense.ExpenseAction
import app.navigation.ModuleNavigator
import search.SearchFragment
import payment.CreatePaymentFragment

class OptionClickListener(val target: BaseFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val it = target as ExpenseFragment
                it.getViewModel().dispatch(ExpenseAction.ItemizedExpenseSelection(
                    tag = "itemizedExpenseSelection",
                    isChecked = true
                ))
            }
            1 -> {
                val it = target as CreatePaymentFragment
                val bundle = Bundle()
                val paymentDetails = it.mPresenter.paymentDetails
                // The sheet receives tax_id unchanged, while gst_no and gst_treatment go under the
                // keys tax_registration_no and tax_treatment; missing payment details give null
                // values.
                bundle.putString("tax_id", paymentDetails?.tax_id)
                bundle.putString("tax_registration_no", paymentDetails?.gst_no)
                bundle.putString("tax_treatment", paymentDetails?.gst_treatment)
                val savedFragment: Fragment? = it.childFragmentManager.findFragmentByTag(
                    "contact_tax_fragment"
                )
                // A new sheet is shown only when none is tagged contact_tax_fragment or the
                // existing one is not visible, so a repeated tap does not stack a second visible
                // sheet.
                if ((savedFragment == null || !savedFragment.isVisible)) {
                    val taxesFragment =
                        CreateHandlerFragment()
                    taxesFragment.arguments = bundle
                    taxesFragment.show(
                        it.childFragmentManager, "contact_tax_fragment"
                    )
                }
            }
            2 -> {
                val it = target as SearchFragment
                it.hideAdvanceSearch()
            }
            else -> {
                val it = target as BusinessDashboardFragment
                ModuleNavigator.openModuleInPane(
                    null,
                    "payments_made",
                    it
                )
            }
        }
    }
}
