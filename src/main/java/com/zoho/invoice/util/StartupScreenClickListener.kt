package com.zoho.invoice.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * The startup-screen dialog's choice: keeps the chosen screen (its key in [startupOptions]) as the screen the app
 * opens with ("custom_open_screen", read by getCustomOpenScreen), shows it through [updateView] and closes the dialog.
 */
class StartupScreenClickListener(
    private val startupOptions: Map<String, String>,
    private val updateView: (String) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val key = startupOptions.keys.elementAtOrNull(which) ?: return
        (dialog as? Dialog)?.context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)?.edit()
            ?.putString("custom_open_screen", key)?.apply()
        updateView(key)
        dialog.dismiss()
    }
}
