/*
 * Supplies the texts and choices behind the e-invoice share and push dialogs for one module. For
 * each piece of text it prefers the organization's label from EInvoiceLabelsMeta, looked up by
 * module name, and otherwise falls back to an app string resource. Each method looks the module up
 * again on its own, and no state is shared beyond the labels passed in at construction. startShare
 * and showShareSheet only build dialogs and hand the caller's action to a listener, so pushing or
 * sending happens only if that listener runs it.
 */
package app.einvoice

import android.content.Context
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import com.zoho.invoice.modules.transactions.common.details.PushToIrpAction
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.dialogs.SaveClickListener
import app.listeners2.ClearLineItemsOrSendListener
import app.listeners2.PushDialogListener

class EInvoiceLabelsConnector(val labels: EInvoiceLabelsMeta?) : ShareActions {

    override fun startShare(
        moduleName: String?,
        context: BaseActivity,
        showPushWarning: Boolean,
        onProceedWithPush: PushToIrpAction,
    ) {
        val details = labels?.getModuleLabelMetaDetails(moduleName)
        // With the warning flag set, a two-button dialog hands onProceedWithPush to
        // PushDialogListener; otherwise a one-button dialog only shows the wait message, and this
        // path has no way to push.
        if (showPushWarning) {
            val warningMessage = details?.yetToPushWarn
                ?: context.getString(R.string.zb_einvoice_connector_yet_to_push_warn)
            // This is the same label-then-resource chain that getShareLink uses, so both return
            // the same confirm text for a module.
            val okText = details?.pushEinvoice?.title
                ?: context.getString(R.string.zb_send_invoice)
            DialogUtils.showAlertDialogWithDefaults(
                context,
                context.getString(R.string.zb_einvoice),
                warningMessage,
                okText,
                context.getString(R.string.zohoinvoice_android_common_cancel),
                PushDialogListener(onProceedWithPush, 1),
                SaveClickListener(),
                false,
            )
        } else {
            val waitMessage = details?.yetToPushWait
                ?: context.getString(R.string.zb_einvoice_connector_yet_to_push_wait)
            DialogUtils.showDialogWithPlaceholderDefaults(
                context,
                context.getString(R.string.zb_einvoice),
                waitMessage,
                R.string.zohoinvoice_android_common_ok,
                null,
            )
        }
    }

    override fun getShareSubject(context: Context): String =
        labels?.copyIdentifier?.label ?: context.getString(R.string.mx_copy_uuid)

    override fun getShareText(context: Context): String =
        labels?.lifeCycleTitle ?: context.getString(R.string.zb_einvoice)

    /**
     * The result is a button title, not a URL: it is the module's push-e-invoice title, or the
     * send-invoice string when any link in the chain is null.
     */
    override fun getShareLink(context: BaseActivity, moduleName: String?): String {
        val details = labels?.getModuleLabelMetaDetails(moduleName)
        return details?.pushEinvoice?.title ?: context.getString(R.string.zb_send_invoice)
    }

    override fun isShareable(
        moduleName: String?,
        isDisabled: Boolean,
    ): Boolean {
        // A disabled flag always gives false; otherwise the module name, not a status, is checked
        // against SyncStatuses.PENDING_STATUSES.
        return if (isDisabled) false
        else SyncStatuses.PENDING_STATUSES.contains(moduleName)
    }

    override fun buildShareMessage(context: Context, status: String?, moduleName: String?, copyIdentifier: String?): String {
        // The excluded status returns before any label lookup and gives the copy identifier, or an
        // empty string when that is null.
        if (status == "excluded_from_einvoice") {
            return copyIdentifier.orEmpty()
        }
        val details = labels?.getModuleLabelMetaDetails(moduleName)
        // Label text for the status wins whenever it is non-null. Only then does the when pick a
        // resource; for example, "pushed" with no label gives the pushed description, and a null
        // or unknown status gets the yet-to-be-pushed text.
        val shareMessage = details?.getDescriptionBasedOnStatus(status, context)
        if (shareMessage != null) return shareMessage
        val messageResId: Int = when (status) {
            "failed" -> R.string.zb_e_invoice_belgium_failure_desc
            "pushed" -> R.string.zb_e_invoice_belgium_pushed_desc
            "accepted" -> R.string.zb_e_invoice_belgium_accepted_desc
            "yet_to_be_pushed" -> R.string.zb_e_invoice_belgium_yet_to_be_pushed_desc
            else -> R.string.zb_e_invoice_belgium_yet_to_be_pushed_desc
        }
        return context.resources.getString(messageResId)
    }

    override fun showShareSheet(
        moduleName: String?,
        context: BaseActivity,
        onSendClick: () -> Unit
    ) {
        // The Triple is read by position as title, message and positive button. If the labels, the
        // module entry or its confirm details are null, all three come from resources together.
        val confirmPushDetails =
            labels?.getModuleLabelMetaDetails(moduleName)?.getConfirmPushDetails(context)
                ?: Triple(
                    context.getString(R.string.zb_send_e_invoice_send_transaction_peppol_title),
                    context.getString(R.string.zb_send_e_invoice_send_transaction_peppol_desc),
                    context.getString(R.string.zohoinvoice_android_common_send),
                )
        DialogUtils.showAlertDialogWithDefaults(
            context,
            confirmPushDetails.first,
            confirmPushDetails.second,
            confirmPushDetails.third,
            context.getString(R.string.zohoinvoice_android_common_cancel),
            ClearLineItemsOrSendListener(onSendClick, 1),
            SaveClickListener(),
            false,
        )
    }
}
