/*
 * Reacts to the e-invoicing switch. In demo mode it shows the signup sheet and changes nothing.
 * Turning the switch on enables e-invoicing at once through the activity, using the entity key
 * read from resources. Turning it off first shows a warning dialog, whose listeners carry that key
 * and decide what happens next.
 */
package app.settings

import android.widget.CompoundButton
import com.zoho.invoice.modules.payment.details.PaymentsDetailsUncategorizeListener
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R

class EInvoiceToggleListener(activity: GeneralPreferenceActivity) :
    CompoundButton.OnCheckedChangeListener {
    val activity: GeneralPreferenceActivity = activity

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (DemoDataUtil.isDemoMode(activity)) {
                activity.showDemoSignupBottomSheet()
                return
            }
            if (isChecked) {
                val key = activity.resources.getString(
                    R.string.constant_entity_einvoicing)
                activity.updateEInvoicingStatus(key, true)
            } else {
                val key = activity.resources.getString(
                    R.string.constant_entity_einvoicing
                )
                val message = activity.getString(R.string.zohoinvoice_android_einvoice_disable_warning)
                // The dialog gets a PreferenceRevertListener, which disables e-invoicing for the
                // key through the same activity call, and a PaymentsDetailsUncategorizeListener
                // built with code 1.
                DialogUtils.showAlertDialogWithResIds(
                    activity,
                    "",
                    message,
                    R.string.zohoinvoice_android_einvoice_disable_text,
                    R.string.zohoinvoice_android_common_cancel,
                    PreferenceRevertListener(activity, key), PaymentsDetailsUncategorizeListener(
                        activity, 1
                    ),
                    false
                )
            }
    }
}
