/*
 * Dialog click listener that disables e-invoicing for the stored key through the activity,
 * whichever button it is attached to. The button argument is ignored.
 */
package app.settings

import android.content.DialogInterface
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity

class PreferenceRevertListener(activity: GeneralPreferenceActivity, key: String) : DialogInterface.OnClickListener {

    val activity: GeneralPreferenceActivity = activity
    val key: String = key

    override fun onClick(dialog: DialogInterface, which: Int) {
            activity.updateEInvoicingStatus(key, false)
    }
}
