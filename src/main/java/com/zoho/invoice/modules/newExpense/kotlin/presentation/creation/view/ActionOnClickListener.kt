/*
 * Adapts a DispatchingCallback into a dialog button listener, running the callback on every click
 * whichever dialog or button fired.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.DialogInterface
import com.zoho.finance.module.task.list.ui.list.DispatchingCallback

 class ActionOnClickListener(val action: DispatchingCallback):DialogInterface.OnClickListener{
    override fun onClick(p0: DialogInterface?, p1: Int) {
        action()
    }
}
