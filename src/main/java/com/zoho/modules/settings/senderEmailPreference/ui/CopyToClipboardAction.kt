/*
 * Reusable click handler that copies one fixed string to the system clipboard and confirms it with
 * a short toast.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.zoho.zsm.R

class CopyToClipboardAction(
    private val context: Context,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(null, text)
        // The clip has a null label and holds only the text, and it replaces whatever primary clip
        // was there before.
        clipboardManager.setPrimaryClip(clip)
        Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT)
            .show()
    }
}
