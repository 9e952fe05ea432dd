/*
 * When the expense screen was opened from the app shortcut, reports the shortcut's use and logs an
 * expense-create analytics event.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.pm.ShortcutManager
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

fun ExpenseFragment.handleNavigationSource(navigationSource: String) {
    if (navigationSource == "from_shortcut") {
        // If getSystemService returns null, neither the shortcut report nor the analytics event is
        // sent.
        mActivity.getSystemService(
            ShortcutManager::class.java
        )?.apply {
            reportShortcutUsed("expense")
            InvoiceUtil.trackEvent(
                getString(R.string.constant_entity_expense),
                getString(R.string.ga_action_create),
                hashMapOf("source" to "from_shortcut")
            )
        }
    }
}
