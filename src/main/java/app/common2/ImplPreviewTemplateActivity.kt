/*
 * Puts the given text on the system clipboard as a plain-text clip, then shows a short toast
 * confirming the copy; both use the context from BaseAppDelegate, so callers pass only the text.
 */
package app.common2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R

/** The share screens' clipboard helper: copies a link and says so. */
object ImplPreviewTemplateActivity {

    @JvmStatic
    fun copyTextToClipboard(text: String) {
        val context = BaseAppDelegate.getInstance()
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        Toast.makeText(context, R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
