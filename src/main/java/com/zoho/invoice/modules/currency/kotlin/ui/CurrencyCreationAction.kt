/*
 * A no-argument callback whose behaviour depends on mode: mode 0 dismisses a
 * CurrencyCreationViewModel, and any other mode shows a leaving-page warning dialog on an
 * AddDataTypeCustomField. target must match the type that the mode expects, otherwise the cast
 * throws ClassCastException.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.view.WindowManager

class CurrencyCreationAction(
    private val target: Any,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                (target as com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel).onDismiss()
            }
            else -> {
                val fragment = target as com.zoho.invoice.ui.AddDataTypeCustomField
                val bAlert = com.zoho.invoice.util.AlertDialogFactory.createMessageDeleteDialog(
                    fragment,
                    com.zoho.zsm.R.string.zb_common_leavingpagewarning,
                    com.zoho.zsm.R.string.zohoinvoice_android_common_yes,
                    com.zoho.zsm.R.string.zohoinvoice_android_common_no,
                    fragment.activityCallback,
                )
                // show can throw BadTokenException when the window is no longer valid; the
                // exception is swallowed and only reported when diagnostics are permitted.
                try {
                    bAlert.show()
                } catch (e: WindowManager.BadTokenException) {
                    if (com.zoho.finance.common.BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                        com.zoho.apptics.crash.AppticsNonFatals.a(e, null)
                    }
                }
            }
        }
    }
}
