package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * The leave button of the expense settings' exit confirmation: the settings screen closes without
 * saving. type names the screen; 0 is ExpensePreferencesActivity, the one screen that uses it.
 */
class ExpenseLeaveListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            else -> (target as ExpensePreferencesActivity).finish()
        }
    }
}
