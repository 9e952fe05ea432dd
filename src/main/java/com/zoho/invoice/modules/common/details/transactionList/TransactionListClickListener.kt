package com.zoho.invoice.modules.common.details.transactionList

import android.view.View
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * kind picks the action and the type target must have: 1 the settings screen's templates row
 * (opens the template viewer).
 */
class TransactionListClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The viewer shows one module's templates ({entity}/templates): the invoices', the first module the row is shown for.
            1 -> ModuleNavigator.openModule((target as SettingsFragment).mActivity, "templates", android.os.Bundle().apply { putString("entity", "invoices") })
        }
    }
}
