/*
 * Opens a bottom sheet when clicked, chosen by type. Type 0 shows the tax summary of an
 * OtherDetailsFragment, and any other type shows the demo sign-up sheet from an
 * ExpenseDetailsFragment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.ui.ExpenseDetailsFragment
import demo.DemoSignupBottomSheet

/**
 * The host must be the fragment class that matches the type, or the cast throws.
 */
class TaxSummaryClickListener(private val host: BaseFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> with(host as OtherDetailsFragment) {
                val bundle = Bundle()
                // The tax summary list, the tax total and the base-currency taxable total are
                // passed as arguments. Any of them may be null when details are absent.
                bundle.putSerializable("tax", mPresenter.details?.taxSummary)
                bundle.putString("tax_total", mPresenter.details?.taxTotalFormatted)
                bundle.putString("taxable_total", mPresenter.details?.bcyTaxableTotalFormatted)
                val bottomSheet = TaxSummaryBottomSheetFragment()
                bottomSheet.arguments = bundle
                // The sheet is shown with the child fragment manager, so it belongs to this
                // fragment.
                bottomSheet.show(childFragmentManager, "tax_summary_bottomsheet_fragment")
            }
            else -> with(host as ExpenseDetailsFragment) {
                // This sheet is attached to the activity's fragment manager and gets an empty
                // arguments bundle.
                val fragmentManager = requireActivity().supportFragmentManager
                val bundle = Bundle()
                val bottomSheet = DemoSignupBottomSheet()
                bottomSheet.arguments = bundle
                bottomSheet.show(fragmentManager, "DemoSignupBottomSheet")
            }
        }
    }
}
