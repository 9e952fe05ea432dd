/*
 * Routes a secondary tap to one of four hosts based on actionType, casting target to the type each
 * branch needs. The branches open a template picker or report that no templates exist, ask for
 * confirmation before leaving contact creation, open the help page on stock tracking methods, or
 * run the demo-organization check on a details activity. If actionType and the target's type do
 * not match, the cast throws ClassCastException.
 */
package com.zoho.invoice.handler.common

import android.view.View
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.details.ItemDetailsContextHolder
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class DemoSecondaryClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as WhatsAppBusinessShareFragment
                // A null or empty template list shows a dialog with an empty title and only an OK
                // button, instead of the picker.
                if (!fragment.whatsappTemplates.isNullOrEmpty()) {
                    fragment.showCommonSpinner("template")
                } else {
                    val activity = fragment.mActivity
                    DialogUtils.showDialogWithPlaceholderDefaults(
                        activity,
                        "",
                        fragment.getString(R.string.zb_msg_template_empty_error),
                        R.string.zohoinvoice_android_common_ok,
                        null,
                        true
                    )
                }
            }
            1 -> {
                val fragment = target as ContactCreateFragment
                // The keyboard is hidden before the exit confirmation dialog opens.
                fragment.hideKeyboard()
                val activity = fragment.mActivity
                // DialogClickListener with type 1 receives the dialog's button taps for this
                // fragment.
                activity.showExitConfirmationDialog(
                    DialogClickListener(1, fragment)
                )
            }
            2 -> {
                val holder = (target as ItemDetailsContextHolder)
                InvoiceUtil.openHelpPage(
                    holder.context,
                    "items/item-details.html#stock-tracking-methods"
                )
            }
            else -> {
                val activity = (target as DetailsActivity)
                // The callback is empty, so nothing further runs from this listener after the
                // check.
                activity.checkForDemoOrgAndProceed(true) {}
            }
        }
    }
}
