package com.zoho.invoice.model.inventory.adapter

import android.view.View
import androidx.core.os.bundleOf
import ui.sheet.TdsAmountBottomSheet

/**
 * Click listener of the amount sheets; kind 2 is the TDS amount sheet's save: the typed amount goes
 * back to the screen that opened it (result "flat_amount", read by TdsAmountResultListener).
 */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val sheet = target as TdsAmountBottomSheet
                val amount = sheet.binding?.valueInput?.text?.toString()
                sheet.parentFragmentManager.setFragmentResult("flat_amount", bundleOf("flat_amount" to amount))
                sheet.dismiss()
            }
        }
    }
}
