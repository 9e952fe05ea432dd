/*
 * When the dialog is dismissed, returns result code 2 with ERROR set to INVALID_ZUID to the caller
 * and closes the bridge screen.
 */
package modules.integration.bridge

import modules.integration.ExternalAppBridgeActivity

class BridgeDismissListener(private val activity: ExternalAppBridgeActivity) : android.content.DialogInterface.OnDismissListener {

    override fun onDismiss(di: android.content.DialogInterface?) {
        val resultIntent = android.content.Intent().apply {
            putExtra("ERROR", "INVALID_ZUID")
        }
        // Result code 2 reports an error to the calling app
        activity.setResult(2, resultIntent)
        activity.finish()
    }
}
