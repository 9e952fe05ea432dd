/*
 * Adapts a DispatchingCallback into a dialog dismiss listener, running the callback on each
 * dismissal whatever dialog is passed.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.DialogInterface
import com.zoho.finance.module.task.list.ui.list.DispatchingCallback

class ActionOnDismissListener(val action: DispatchingCallback):DialogInterface.OnDismissListener{
    override fun onDismiss(p0: DialogInterface?) {
        action()
    }
}
