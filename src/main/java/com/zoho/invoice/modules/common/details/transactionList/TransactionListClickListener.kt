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
            1 -> ModuleNavigator.openModule((target as SettingsFragment).mActivity, "templates")
        }
    }
}
