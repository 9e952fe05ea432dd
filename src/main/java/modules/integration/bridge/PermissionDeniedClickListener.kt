/*
 * Dialog button handler that returns result code 2 with ERROR set to PERMISSION_DENIED to the
 * caller and closes the bridge screen.
 */
package modules.integration.bridge

import modules.integration.ExternalAppBridgeActivity

class PermissionDeniedClickListener(private val activity: ExternalAppBridgeActivity) : android.content.DialogInterface.OnClickListener {

    override fun onClick(di: android.content.DialogInterface?, i: Int) {
        val resultIntent = android.content.Intent().apply {
            putExtra("ERROR", "PERMISSION_DENIED")
        }
        // Result code 2 reports an error to the calling app
        activity.setResult(2, resultIntent)
        activity.finish()
    }
}
