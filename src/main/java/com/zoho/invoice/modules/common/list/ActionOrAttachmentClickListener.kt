/*
 * Routes a click to the supplied screen: a ListFragment gets onActionClicked, an ExpenseFragment
 * gets onAttachmentClicked, and any other target type is ignored.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment

class ActionOrAttachmentClickListener<T>(private val target: T) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is ListFragment -> {
                target.onActionClicked()
            }
            is ExpenseFragment -> {
                target.onAttachmentClicked()
            }
        }
    }
}
