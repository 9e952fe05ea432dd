/*
 * Dialog option that opens the file picker through the activity, then cancels its dialog.
 */
package app.presenter

import android.app.Dialog
import android.view.View
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class SubscriptionDialogClickListener(
    val activity: BaseSubscriptionLineItemCreateActivity,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchFilePicker()
        dialog.cancel()
    }
}
