/*
 * Wraps one of four dialog or screen actions behind a no-argument callback, selected by kind and
 * applied to a single untyped target that is cast when invoked. Kind 1 builds a single-choice
 * dialog from the settings fragment's startup options, preselects the saved screen and hands
 * clicks to a StartupScreenClickListener.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.StartupScreenChoiceCallback
import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.util.StartupScreenClickListener
import com.zoho.invoice.util.getCustomOpenScreen
import com.zoho.zsm.R
import components.BottomSheetState2

// 0 = hide the delete dialog, 1 = settings startup screen dialog, 2 = close the bottom sheet state
// other = finish the tax registration activity

class DialogActionCallback(
    private val kind: Int,
    private val target: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = false
            1 -> {
                val fr = target as SettingsFragment
                val startupOptions = fr.buildStartupOptions()
                val selectedStartupScreen = getCustomOpenScreen(fr.mActivity)
                val mActivity = fr.mActivity
                val updateView = StartupScreenChoiceCallback(1, fr, startupOptions)

                val items = startupOptions.values.toTypedArray()
                // Keys and values come from the same map, so this index lines up with items; for
                // example, keys [a, b, c] with a saved screen of d give -1, which falls back to 0
                // and preselects the first entry.
                val checkedItem = startupOptions.keys
                    .indexOf(selectedStartupScreen)
                    .takeIf { it >= 0 }
                    ?: 0

                AlertDialog.Builder(mActivity)
                    .setTitle(R.string.zohoinvoice_android_custom_startup_dialog_title)
                    .setSingleChoiceItems(items, checkedItem, StartupScreenClickListener(startupOptions, updateView))
                    .create()
                    .show()
            }
            2 -> (target as BottomSheetState2).close()
            else -> (target as TaxRegistrationActivity).finish()
        }
    }
}
