/*
 * Handles clicks for a BaseBottomSheetFragment target, with kind choosing the branch. Kind 0 opens
 * the filter on an InvoiceListFragment. Every other kind opens a date picker anchored on the
 * bill-upto date field.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceFragment

// Runs the click action selected by kind on the wrapped fragment.
class TransactionClickListener(val target: BaseBottomSheetFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as InvoiceListFragment).onFilterClicked()
            else ->{
                val fragment = target as ProjectPreferenceFragment
                // If binding or its layout is null, showDatePicker gets a null anchor view, and
                // the fragment still becomes the picker callback.
                DatePickerHelper.showDatePicker(fragment.binding?.billUptoDateLayout?.dateValue, fragment.getMActivity())
                DatePickerHelper.callback = fragment
            }
        }
    }
}
