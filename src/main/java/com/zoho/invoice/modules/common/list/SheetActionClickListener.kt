/*
 * Posts "show_pg_configuration" as "payment_option_result" under the "payment_option_key" fragment
 * result, then dismisses the sheet.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.details.ConfigurePaymentOptionsBottomSheet

/**
 * Expects a ConfigurePaymentOptionsBottomSheet, or the cast throws.
 */
class SheetActionClickListener(val target: BaseBottomSheetFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The only branch is else, so actionType has no effect on the outcome.
        when (actionType) {
            else -> {
                val f2 = target as ConfigurePaymentOptionsBottomSheet
                // The result is posted before dismiss, while parentFragmentManager is still
                // reachable; that property throws IllegalStateException once the fragment is
                // detached.
                f2.parentFragmentManager.setFragmentResult(
                    "payment_option_key", bundleOf(
                        "payment_option_result" to "show_pg_configuration"
                    )
                )
                f2.dismiss()
            }
        }
    }
}
