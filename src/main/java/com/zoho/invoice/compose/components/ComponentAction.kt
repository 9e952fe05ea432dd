package com.zoho.invoice.compose.components

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.singletons.TransporterAction
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

// Shared no-argument action; actionId selects what is done with the target.
class ComponentAction(val target: Any?, val actionId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Every branch casts target to a different type, so each actionId must be paired with a
        // target of the matching type.
        when (actionId) {
            0 -> {
                // This is a nullable cast, so a null target hides nothing.
                val keyboardController = target as SoftwareKeyboardController?
                keyboardController?.hide()
                return Unit
            }
            1 -> {
                (target as TransporterAction).invoke()
                return Unit
            }
            2 -> {
                val fragment = target as SettingsFragment
                InvoiceUtil.contactSupport(fragment.mActivity, fragment.getString(R.string.settings_screen))
                // Support is opened before the event is logged.
                AnalyticsTracker.trackEvent("contact_support", "settings")
                return Unit
            }
        }
        // Other action ids (a library time source, the detail screens' action handler) are not
        // used here.
        return null
    }
}
