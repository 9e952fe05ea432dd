/*
 * Turns action strings from a transaction detail page into work on the DetailsFragment passed in
 * as host. Most actions hand straight off to a fragment method, start an activity, or show a
 * confirmation dialog. The delete actions build that dialog around an id, and the listener they
 * pass only acts once the user confirms. The "delete applied amount" branches first look up a
 * linked record id in the presenter's loaded data and show nothing when the lookup fails. The
 * "reject e-invoice" branch builds its own dialog, in which the user picks a reason from a list.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.text.contextmenu.internal.RejectReasonCallback
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import adapters.ColoredSpinnerAdapter
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.requestRejectContact.ui.SheetClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ReasonSubmitListener
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import databinding.CancelEinvoiceReasonLayoutBinding
import app.dialogs.SaveClickListener

/**
 * Kind 0 dispatches detail page action strings to the [DetailsFragment] held in [host].
 */
class DetailsActionHandler(
    val host: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 always returns Unit. A host or action of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(action: Any?): Any? = when (kind) {
        // Only kind 0 is handled. It reads everything it needs from the fragment's mActivity and
        // mPresenter, so the fragment must be attached and its presenter must be set before this
        // runs.
        0 -> {
            // This cast runs before the action is checked, so even an action the handler ignores
            // throws when host is not a DetailsFragment.
            val detailsFragment = host as DetailsFragment
            // A null action, or any string not listed below, matches no branch and does nothing.
            when (action as String?) {
                "shipment_deleted", "refresh_details" -> detailsFragment.onLoadingChanged(false)
                "view_approval_history" -> ApprovalHistoryView(detailsFragment.mActivity, detailsFragment.mPresenter.details).show()
                "create_purchase_receive" -> detailsFragment.handleMenuAction(R.id.receive)
                "update_tracking_details" -> {
                    // Opens the create screen in inventory-tracking mode for the current
                    // transaction.
                    val intent = Intent(detailsFragment.mActivity, CreateTransactionActivity::class.java).apply {
                        putExtra("entity", "inventory_tracking")
                        putExtra("module", detailsFragment.mPresenter.module)
                        // If the presenter has no details loaded yet, the number and id extras are
                        // put as null.
                        putExtra("transaction_number", detailsFragment.mPresenter.details?.transactionNumber)
                        putExtra("transaction_id", detailsFragment.mPresenter.details?.transactionID)
                    }
                    // Started through the fragment's activityLauncher rather than directly on the
                    // activity.
                    detailsFragment.activityLauncher.launch(intent)
                }
                "push_to_irp" -> detailsFragment.handleMenuAction(R.id.push_to_irp)
                "create_bill" -> detailsFragment.onConvertToBillClicked()
                "create_invoice" -> detailsFragment.handleMenuAction(R.id.convert_to_invoice)
                "record_payment" -> detailsFragment.handleMenuAction(R.id.record_payment)
                "edit_refund" -> detailsFragment.startRefund(detailsFragment.selectedItem().itemId)
                "delete_refund" -> {
                    // The refund id is taken from the fragment's selectedItem() now, when the
                    // dialog opens, and not when the user confirms.
                    val id = detailsFragment.selectedItem().itemId
                    val title = StringUtils.formatItemName(detailsFragment.getString(R.string.zb_invoice_creditNotes_Refund))
                    // The formatted "Refund" label is placed into the shared delete-confirmation
                    // message.
                    val message = detailsFragment.getString(R.string.common_delete_message, title)
                    // Only the positive button has a listener, which receives the fragment and the
                    // refund id; the cancel button gets null.
                    DialogUtils.showAlertDialogWithResIds(
                        detailsFragment.mActivity, "", message,
                        R.string.zohoinvoice_android_common_delete,
                        R.string.zohoinvoice_android_common_cancel,
                        RefundDeleteClickListener(detailsFragment, id),
                        null,
                    )
                }
                "delete_applied_invoice_amount" -> {
                    // This id is matched against the invoice id in the module's list, not against
                    // the payment or credit id that is sent on.
                    val id = detailsFragment.selectedItem().itemId
                    // Only retainer invoices and credit notes are handled; for any other module
                    // this action does nothing.
                    when (detailsFragment.mPresenter.module) {
                        "retainer_invoices" -> detailsFragment.mPresenter.invoices
                            ?.firstOrNull { it.invoice_id == id }
                            ?.invoice_payment_id
                            ?.takeIf(StringUtils::hasValue)
                            ?.let {
                                // Shown only when a matching invoice exists and its
                                // invoice_payment_id passes StringUtils.hasValue. Otherwise the
                                // chain ends in null and nothing appears.
                                DialogUtils.showAlertDialogWithResIds(
                                    detailsFragment.mActivity, "", detailsFragment.getString(R.string.zb_remove_retainer_amount_warning),
                                    R.string.zohoinvoice_android_common_ok,
                                    R.string.zohoinvoice_android_common_cancel,
                                    RetainerAmountDeleteClickListener(detailsFragment, it),
                                    null,
                                )
                            }
                        "credit_notes" -> detailsFragment.mPresenter.details?.invoices_credited
                            ?.firstOrNull { it.invoice_id == id }
                            ?.creditnote_invoice_id
                            ?.takeIf(StringUtils::hasValue)
                            ?.let {
                                // Same pattern, but the credited invoices come from details, and
                                // the listener receives creditnote_invoice_id.
                                DialogUtils.showAlertDialogWithResIds(
                                    detailsFragment.mActivity, "", detailsFragment.getString(R.string.zb_remove_credits_warning),
                                    R.string.zohoinvoice_android_common_ok,
                                    R.string.zohoinvoice_android_common_cancel,
                                    CreditNoteDeleteClickListener(detailsFragment, it),
                                    null,
                                )
                            }
                    }
                }
                "delete_applied_bill_amount" -> {
                    // The selected row is matched by bill_id in the credited bills.
                    val id = detailsFragment.selectedItem().itemId
                    // If details or bills_credited is null, or no bill matches, no dialog is
                    // shown.
                    detailsFragment.mPresenter.details?.bills_credited
                        ?.firstOrNull { it.bill_id == id }
                        ?.vendor_credit_bill_id
                        ?.takeIf(StringUtils::hasValue)
                        ?.let {
                            // The listener receives the vendor_credit_bill_id link, not the bill
                            // id.
                            DialogUtils.showAlertDialogWithResIds(
                                detailsFragment.mActivity, "", detailsFragment.getString(R.string.zb_bill_credits_delete_warning),
                                R.string.zohoinvoice_android_common_ok,
                                R.string.zohoinvoice_android_common_cancel,
                                CreditedBillsClickListener(detailsFragment, it),
                                null,
                            )
                        }
                }
                "delete_applied_vendor_credit_amount" -> {
                    // Here the selected row is matched by vendor_credit_id instead of bill_id.
                    val id = detailsFragment.selectedItem().itemId
                    // The lookup is the mirror image of the bill case above. It reads the same
                    // vendor_credit_bill_id field, but from the vendor_credits list.
                    detailsFragment.mPresenter.details?.vendor_credits
                        ?.firstOrNull { it.vendor_credit_id == id }
                        ?.vendor_credit_bill_id
                        ?.takeIf(StringUtils::hasValue)
                        ?.let {
                            // This reuses the bill-credits warning text, with a separate listener
                            // class.
                            DialogUtils.showAlertDialogWithResIds(
                                detailsFragment.mActivity, "", detailsFragment.getString(R.string.zb_bill_credits_delete_warning),
                                R.string.zohoinvoice_android_common_ok,
                                R.string.zohoinvoice_android_common_cancel,
                                VendorCreditDeleteClickListener(detailsFragment, it),
                                null,
                            )
                        }
                }
                "show_signature" -> detailsFragment.showSignature()
                "delete_receive" -> {
                    // Built like the refund deletion: the id is captured up front, the title is
                    // formatted, and the generic delete message is used.
                    val id = detailsFragment.selectedItem().itemId
                    val title = StringUtils.formatItemName(detailsFragment.getString(R.string.zb_purchase_receive))
                    val message = detailsFragment.getString(R.string.common_delete_message, title)
                    // Delete and cancel labels are used; only confirming runs
                    // PurchaseReceiveDeleteClickListener.
                    DialogUtils.showAlertDialogWithResIds(
                        detailsFragment.mActivity, "", message,
                        R.string.zohoinvoice_android_common_delete,
                        R.string.zohoinvoice_android_common_cancel,
                        PurchaseReceiveDeleteClickListener(detailsFragment, id),
                        null,
                    )
                }
                "delete_applied_credit_amount" -> {
                    // The selected row is matched by creditnote_id in details.credits.
                    val id = detailsFragment.selectedItem().itemId
                    // No dialog is shown unless a matching credit has a creditnotes_invoice_id
                    // with a value.
                    detailsFragment.mPresenter.details?.credits
                        ?.firstOrNull { it.creditnote_id == id }
                        ?.creditnotes_invoice_id
                        ?.takeIf(StringUtils::hasValue)
                        ?.let {
                            // The listener gets the link id found by the lookup.
                            DialogUtils.showAlertDialogWithResIds(
                                detailsFragment.mActivity, "", detailsFragment.getString(R.string.zb_remove_credits_warning),
                                R.string.zohoinvoice_android_common_ok,
                                R.string.zohoinvoice_android_common_cancel,
                                CreditsAppliedClickListener(detailsFragment, it),
                                null,
                            )
                        }
                }
                "convert_receive_to_bill" -> detailsFragment.createBillFromOrder(arrayListOf(detailsFragment.selectedItem().itemId), true)
                "open_template_picker" -> detailsFragment.checkSignedBeforeChange("detail_page_change_template")
                "reject_e_invoice" -> {
                    // The module decides the entity name used in the title and the description.
                    val module = detailsFragment.mPresenter.module
                    val entityName = InvoiceUtil.getEntityTypeName(detailsFragment.mActivity, module)
                    val context = detailsFragment.mActivity
                    // The title uses the raw entity name, while the description uses the name
                    // passed through formatItemName.
                    val title: String? = detailsFragment.getString(R.string.zb_reject_transaction, entityName)
                    val description: String? = detailsFragment.getString(
                        R.string.zb_reject_transaction_desc,
                        StringUtils.formatItemName(entityName),
                    )
                    val proceedText = detailsFragment.getString(R.string.zohoinvoice_android_reject_transaction)
                    val rejectReasonLabel = detailsFragment.getString(R.string.zb_reason_for_rejection)
                    // These codes are paired by position with the entries of
                    // zb_bill_reject_reason_list. If the array has more entries than these codes,
                    // mapIndexed throws IndexOutOfBoundsException. If it has fewer, the trailing
                    // codes go unused.
                    val reasonCodes = listOf(
                        "NON",
                        "REF",
                        "LEG",
                        "REC",
                        "QUA",
                        "DEL",
                        "PRI",
                        "QTY",
                        "ITM",
                        "PAY",
                        "UNR",
                        "FIN",
                        "PPD",
                        "OTH",
                    )
                    // Each displayed reason is paired with the code at the same position
                    val reasonList = detailsFragment.resources.getStringArray(R.array.zb_bill_reject_reason_list)
                        .mapIndexed { index, reason -> Pair(reasonCodes[index], reason) }
                    // This object is handed to ReasonSubmitListener below as the callback for a
                    // confirmed rejection.
                    val onPositiveClick = androidx.compose.foundation.text.contextmenu.internal.RejectReasonCallback(detailsFragment, 1)

                    // The layout is inflated without a parent, because it becomes the dialog's
                    // custom view.
                    val binding = CancelEinvoiceReasonLayoutBinding.inflate(LayoutInflater.from(context))
                    val builder = AlertDialog.Builder(context)
                    builder.setView(binding.root)
                    // The dialog is not cancelable, so back presses and outside taps do not close
                    // it; only its own buttons lead out.
                    builder.setCancelable(false)
                    // The title view is hidden when there is no title.
                    if (title != null) {
                        binding.title.text = title
                    } else {
                        binding.title.visibility = View.GONE
                    }
                    // The description view is only made visible and filled when a description
                    // exists; otherwise the layout's default visibility stays.
                    if (description != null) {
                        binding.description.visibility = View.VISIBLE
                        binding.description.text = description
                    }
                    // The reason label replaces the layout's default text for rejection.
                    binding.reasonText.text = rejectReasonLabel
                    // The remarks field is hidden, so the spinner selection is the only input.
                    binding.remarksLayout.visibility = View.GONE
                    // The list holds one prompt plus every reason. For example, 14 reasons give 15
                    // entries, with the prompt at position 0 and reason i at position i + 1.
                    val spinnerItems = ArrayList<String>(reasonList.size + 1)
                    // The prompt built from select_a_choice and the reason label is placed first,
                    // ahead of the real choices.
                    spinnerItems.add(
                        context.getString(
                            R.string.select_a_choice,
                            context.getString(R.string.zohoinvoice_android_cn_reason),
                        ),
                    )
                    // Only the display text goes into the spinner; the codes stay in reasonList
                    // for the submit listener.
                    spinnerItems.addAll(reasonList.map { it.second })
                    val reasonSpinner = binding.reason
                    // ColoredSpinnerAdapter takes the prompt together with the reasons in one
                    // list.
                    reasonSpinner.adapter = ColoredSpinnerAdapter(context, spinnerItems)
                    // The dialog is created before the listeners are wired, because both the close
                    // and submit listeners take the dialog instance.
                    val dialog = builder.create()
                    // The close view gets a SheetClickListener built with this dialog.
                    binding.close.setOnClickListener(SheetClickListener(dialog, 4))
                    // The reject button in this layout is the view named cancelEinvoice.
                    val rejectButton = binding.cancelEinvoice
                    rejectButton.text = proceedText
                    // The listener gets the spinner, the binding, a copy of the code and reason
                    // pairs, the callback and the dialog, so it can read the chosen position and
                    // map it back to a code.
                    rejectButton.setOnClickListener(ReasonSubmitListener(reasonSpinner, binding, ArrayList(reasonList), onPositiveClick, dialog))
                    // The dialog is shown only after every view and listener is set up.
                    dialog.show()
                }
                "accept_e_invoice" -> {
                    // The confirmation text is built from the entity name for the current module.
                    val title = detailsFragment.getString(
                        R.string.zb_accept_transaction_desc,
                        InvoiceUtil.getEntityTypeName(detailsFragment.mActivity, detailsFragment.mPresenter.module),
                    )
                    // The title argument is empty, and the built text is passed as the message.
                    // AcceptClickListener on the fragment handles the accept button, and a new
                    // SaveClickListener handles cancel.
                    DialogUtils.showAlertDialogWithDefaults(
                        detailsFragment.mActivity,
                        "",
                        title,
                        detailsFragment.getString(R.string.zb_common_accept),
                        detailsFragment.getString(R.string.zohoinvoice_android_common_cancel),
                        AcceptClickListener(detailsFragment),
                        SaveClickListener(),
                        true,
                    )
                }
            }
            // Every kind 0 branch, including actions that match nothing, ends here, so callers
            // always get Unit and never null for this kind.
            Unit
        }
        // Other kinds (a drag-and-drop handler of the compose library) are not used here.
        else -> null
    }
}
