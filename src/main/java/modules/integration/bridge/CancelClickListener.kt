/*
 * Dialog button handler that reports cancellation to the caller with no result data and closes the
 * bridge screen.
 */
package modules.integration.bridge

import android.app.Activity
import modules.integration.ExternalAppBridgeActivity

class CancelClickListener(private val activity: ExternalAppBridgeActivity) : android.content.DialogInterface.OnClickListener {

    override fun onClick(di: android.content.DialogInterface?, i: Int) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
