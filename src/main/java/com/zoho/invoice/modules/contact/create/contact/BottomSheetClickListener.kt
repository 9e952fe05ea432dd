/*
 * Dispatches a click by kind. Kind 0 expands the contact's more-details section and hides its
 * button. Kind 1 dismisses the state list sheet. Kind 2 reports accrual as the VAT basis. Every
 * other kind opens unbilled items on the transaction screen.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.invoice.util.FabAnimationUtil
import app.listeners2.CreateTransactionFragment

class BottomSheetClickListener(val kind: Int, val target: Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val t = target as ContactCreateFragment
                FabAnimationUtil.expandView(t.addressBinding?.moreDetailsLayout)
                t.addressBinding?.moreDetailsButton?.setVisibility(View.GONE)
            }
            1 -> (target as StateListBottomSheet).dismiss()
            2 -> {
                val t = target as VatBasisBottomSheet
                // The result is posted before dismiss(), so listeners on
                // "tax_basis_type_bottom_sheet" get tax_basis_type "accrual" even though the sheet
                // closes immediately.
                t.setFragmentResult("tax_basis_type_bottom_sheet", bundleOf(Pair("tax_basis_type", "accrual")))
                t.dismiss()
            }
            else -> (target as CreateTransactionFragment).openUnbilledItems(view!!)
        }
    }
}
