/*
 * Opens one of two bottom-sheet pickers, chosen by type. With 0, the VAT basis sheet opens with
 * the transaction's current tax basis type. With any other type, revenue recognition rule names
 * are listed in the common spinner sheet. Each branch casts target to the fragment class it needs
 * without a check.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.address2.RevenueRecognitionFragment
import dialog.BundleKeys
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.zsm.R

class SpinnerClickListener(val type: Int, val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val f = target as BaseTransactionsFragment
                // This is null when the presenter has no details, and bundleOf then stores a null
                // value under the key.
                val taxBasis = f.presenter.details?.taxBasisType

                val bottomSheet = VatBasisBottomSheet().apply {
                    arguments = bundleOf("tax_basis_type" to taxBasis)
                }
                bottomSheet.show(f.childFragmentManager, "tax_basis_type_bottom_sheet")
            }
            else -> {
                val f=target as RevenueRecognitionFragment
                // Null rule names become empty strings. With no presenter or no rules the list is
                // empty, and the sheet still opens.
                val arrayList = ArrayList(f.presenter?.rules?.map {
                    it.name.orEmpty()
                } ?: emptyList())

                // The current rule name wins, and the default name is used only when it is null.
                // If both are null, selectedFilter is null.
                val defaultName = f.presenter?.ruleName ?: f.presenter?.defaultRuleName

                val bundle = bundleOf()
                bundle.putString("title", f.getString(R.string.zb_recognition_rules))
                bundle.putString("entity", "revenue_recognition_rules")
                bundle.putString("selectedFilter",
                    defaultName)
                bundle.putStringArrayList(BundleKeys.DATA,
                    arrayList
                )
                CommonSpinnerBottomSheetHandler(null).run {
                    arguments = bundle
                    // This sheet uses the parent fragment manager, while the VAT sheet above uses
                    // the fragment's child manager.
                    show(f.parentFragmentManager, "common_spinner_bottomsheet")
                }
            }
        }
    }
}
