/*
 * Click listener that passes telriFen, taken from the reporting tag data of the state captured at
 * construction, to the fragment's openTelriFen.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class TelriFenClickListener(
    val fragment: ExpenseFragment,
    val state: ExpenseUIState
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(state.reportingTagData) {
            fragment.openTelriFen(telriFen)
        }
    }
}
