/*
 * Routes toolbar menu selections on a transaction details screen to the matching action on a
 * DetailsFragment and its presenter. The one listener method compares the item id against a long
 * chain of resource ids. Most branches do one of four things: hand off to a fragment method such
 * as handleMenuAction, open a confirmation or reason dialog whose click listener gets the same
 * fragment, launch another screen or sheet, or send a POST through
 * mPresenter.mAPIRequestController. The state read and written belongs to the presenter: module,
 * details, entityId, source, pdfAction and customButtons. Ids that match no fixed branch are
 * looked up among the presenter's custom buttons, and false is then returned.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.apptics.ui.DialogCloseClickListener
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.handler.dialog.ReasonDialogHelper
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.FunctionDetails
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.details.email.UndeliveredMarkListener
import com.zoho.invoice.modules.contact.requestRejectContact.ui.SheetClickListener
import com.zoho.invoice.modules.transactions.common.create.ReturnConfirmListener
import app.errors.AssociateIrnBottomSheet
import cancellation.CancelInvoiceFragment
import writeoff.OpeningBalanceWriteOffSheet
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import adapters.ColoredSpinnerAdapter
import app.dialogs2.EInvoiceUtils
import app.dialogs2.EInvoiceSpinnerListener
import app.dialogs2.ReasonSelectListener
import app.dialogs2.RemarksSubmitListener
import app.tax.TaxRegistrationUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds only the fragment it was built with; every action reads and writes state through that
 * fragment and its mPresenter, so one instance must not be shared between details screens.
 */
class DetailsMenuItemClickListener(val detailsFragment: DetailsFragment): Toolbar.OnMenuItemClickListener {
    /**
     * Returns true for each id with a fixed branch and false for anything else, even when a custom
     * button matched and ran.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        detailsFragment.apply {
            if (itemId == R.id.edit) {
                handleEditAction(itemId, true)
                return true
            } else if (itemId == R.id.delete) {
                // Picks a module-specific title; a module not listed here, or a null module, gives
                // an empty title, and the dialog still opens.
                val title = when(mPresenter.module) {
                    "delivery_challan" -> getString(R.string.dc_delete_dialog_title)
                    "sales_receipt" -> getString(R.string.zb_sales_receipt_delete_dialog_title)
                    "credit_notes" -> getString(R.string.credit_note_delete_dialog_title)
                    "estimates" -> getString(R.string.zb_entity_delete_title, PreferenceUtil.getEstimateEntityName(mActivity))
                    "bills" -> getString(R.string.bill_delete_dialog_title)
                    "recurring_invoices" -> if (mPresenter.isBillOfSupply()) {
                        getString(
                            R.string.zb_rec_bos_delete_title
                        )
                    } else {
                        getString(R.string.zb_rec_invoice_delete_title)
                    }

                    "retainer_invoices" -> getString(R.string.zohoinvoice_android_retainer_invoice_delete_title)
                    "invoices" -> if (mPresenter.isBillOfSupply()) getString(R.string.zohoinvoice_android_bos_delete_title) else getString(
                        R.string.zohoinvoice_android_invoice_delete_title
                    )

                    "salesorder" -> getString(R.string.zohoinvoice_android_so_delete_title)
                    "vendor_credits" -> getString(R.string.vendor_credit_delete_dialog_title)
                    "purchase_order" -> getString(R.string.zohoinvoice_android_purchaseorder_delete_title)
                    else -> ""
                }

                // The message inserts the formatted module name from details; when details is null
                // the argument is null. Deletion itself happens only through EntityIdClickListener
                // after the user confirms.
                DialogUtils.showAlertDialogWithResIds(mActivity, title,
                    getString(
                        R.string.common_delete_message,
                        mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    EntityIdClickListener(this@DetailsMenuItemClickListener.detailsFragment),
                    null
                )
                return true
            } else if (itemId == R.id.mark_as_confirmed) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.download_pdf || itemId == R.id.submenu_export_pdf) {
                downloadPdf()
                return true
            } else if (itemId == R.id.preview_pdf) {
                // The same startDownloadTask call serves preview, print and XML download; the only
                // difference is the pdfAction string, which is set first.
                mPresenter.pdfAction = "preview_pdf"
                startDownloadTask()
                return true
            } else if (itemId == R.id.email) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.create_package) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.submit_for_approval) {
                confirmTimerSubmit(true)
                return true
            } else if (itemId == R.id.approve) {
                // Approve is confirmation-gated; DialogClickAdapter is created with the fragment
                // and 0, and nothing is sent from here.
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(
                        R.string.zb_details_warning_message, StringUtils.formatLabel(getString(R.string.approve)), mPresenter.details?.getModuleName(
                            mActivity
                        )?.let { StringUtils.formatLabel(it) }
                    ),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogClickAdapter(this@DetailsMenuItemClickListener.detailsFragment, 0),
                    null)
                return true
            } else if (itemId == R.id.convert_to_invoice) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.convert_to_draft) {
                // Picks the warning text from the current status. For example, "void" gives the
                // void-specific message, while "sent", any other unlisted status, or a null status
                // all fall back to the submitted-to-draft message.
                val status = mPresenter.details?.getTransactionStatus()
                val msg = if (status != null) {
                    when (status) {
                        "rejected" -> getString(R.string.zb_rejected_draft_conversion_warning_message)
                        "void" -> getString(R.string.zb_void_draft_conversion_warning_message)
                        "pending_approval" -> getString(R.string.zb_submitted_draft_conversion_warning_message)
                        "approved" -> getString(R.string.zb_approved_draft_conversion_warning_message)
                        else -> getString(R.string.zb_submitted_draft_conversion_warning_message)
                    }
                } else {
                    getString(R.string.zb_submitted_draft_conversion_warning_message)
                }
                // The first argument of showReasonDialog names the action ("convert_to_draft",
                // "void_transaction", "reject"), so one reason dialog serves all three.
                ReasonDialogHelper.showReasonDialog(mActivity,"convert_to_draft", msg)
                // The listener is assigned on ReasonDialogHelper itself, not on an instance, so
                // whichever fragment assigned it last is the one registered; each reason branch
                // repeats this right after opening its dialog.
                ReasonDialogHelper.reasonListener = this@DetailsMenuItemClickListener.detailsFragment
                return true
            } else if (itemId == R.id.void_transaction) {
                ReasonDialogHelper.showReasonDialog(mActivity,"void_transaction", getString(R.string.zb_reason_for_marking_as_void))
                ReasonDialogHelper.reasonListener = this@DetailsMenuItemClickListener.detailsFragment
                return true
            } else if (itemId == R.id.create_instant_invoice) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.final_approve) {
                // The formatted module name is computed once and passed twice because the warning
                // string takes it in two places.
                val moduleName = mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(R.string.details_final_approval_warning, moduleName, moduleName), R.string.proceed,
                    R.string.zohoinvoice_android_common_cancel,
                    SubmitApprovalClickListener(this@DetailsMenuItemClickListener.detailsFragment),
                    null)
                return true
            } else if (itemId == R.id.reject) {
                ReasonDialogHelper.showReasonDialog(mActivity,"reject", getString(
                    R.string.zb_reason_for_rejecting_transaction, mPresenter.details?.getModuleName(
                        mActivity
                    )?.let { StringUtils.formatLabel(it) }))
                ReasonDialogHelper.reasonListener = this@DetailsMenuItemClickListener.detailsFragment
                return true
            } else if (itemId == R.id.resubmit) {
                confirmTimerSubmit(true)
                return true
            } else if (itemId == R.id.create_sales_return) {
                // The condition is != true, so a null or false flag opens the return directly;
                // only an explicit true shows the kit return-type sheet.
                if (mPresenter.details?.getCan_show_kit_return() != true) {
                    // is_kit_partial_return defaults to false when details is null.
                    openSalesReturn(mPresenter.details?.is_kit_partial_return() ?: false)
                } else {
                    showKitReturnTypeSheet("sales_return")
                }
                return true
            } else if (itemId == R.id.mark_shipment_as_fulfilled) {
                // Fulfil and undo-fulfil share one warning string with a different action label
                // inserted; the work is done by the listener passed in, not here.
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(R.string.zb_sales_order_warning_message, StringUtils.formatLabel(getString(R.string.zb_mark_shipment_as_fulfilled))),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                FulfilmentDialogClickListener(this@DetailsMenuItemClickListener.detailsFragment, 0),
                    null)
                return true
            } else if (itemId == R.id.undo_fulfilment) {
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(R.string.zb_sales_order_warning_message, StringUtils.formatLabel(getString(R.string.zb_undo_fulfilment))),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                    MultiActionDialogClickListener(this@DetailsMenuItemClickListener.detailsFragment, 0),
                    null)
                return true
            } else if (itemId == R.id.create_picklist) {
                // Builds the picklist screen's Intent directly, keyed by the sales order id rather
                // than the transaction id. It goes through activityLauncher so the result returns
                // to the fragment.
                val intent = Intent(mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "picklist")
                intent.putExtra("salesorder_id", mPresenter.details?.getSalesorder_id())
                activityLauncher.launch(intent)
                return true
            } else if (itemId == R.id.convert_to_bos) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.convert_to_purchase_order) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.clone) {
                // The clone bundle carries the source transaction id, an is_clone flag and the
                // presenter's source, so the create screen can prefill from the existing record.
                val bundle = Bundle()
                bundle.putString("clone_transaction_id", mPresenter.details?.getTransactionID())
                bundle.putBoolean("is_clone", true)
                bundle.putString("source", mPresenter.source)
                // The two sub_module checks are independent. If both are true, "debit_note" is
                // written last and replaces "bill_of_supply".
                if (mPresenter.isBillOfSupply()) {
                    bundle.putString("sub_module", "bill_of_supply")
                }
                if (mPresenter.isDebitNote()) {
                    bundle.putString("sub_module", "debit_note")
                }
                // A null module is passed as an empty string.
                launchModuleActivity(bundle, mPresenter.module ?: "", null)
                return true
            } else if (itemId== R.id.correction_invoice) {
                // This branch has no return of its own and ends at the final return true after the
                // apply block.
                cloneTransaction()
            } else if (itemId == R.id.cancel) {
                // The cancellation sheet gets the transaction id and uses the transaction's
                // created date as cancellation_date. It is shown in the fragment's child manager
                // with no tag, so repeated taps can stack sheets.
                val bundle = bundleOf()
                bundle.putString("transaction_id", mPresenter.details?.getTransactionID())
                bundle.putString("cancellation_date", mPresenter.details?.getCreated_date())
                val cancelInvoiceFragment = CancelInvoiceFragment()
                cancelInvoiceFragment.arguments = bundle
                cancelInvoiceFragment.show(childFragmentManager, null)
                return true
            } else if (itemId == R.id.print_pdf || itemId == R.id.submenu_print_pdf) {
                mPresenter.pdfAction = "print_pdf"
                startDownloadTask()
                return true
            } else if (itemId == R.id.push_to_irp) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.cancel_einvoice) {
                // Builds a non-cancellable custom dialog for e-invoice cancellation. Its reason
                // choices and field labels depend on the stored version.
                val version = PreferenceUtil.getVersion(mActivity)
                // Get the layout inflater
                val inflater = mActivity.layoutInflater
                val view = inflater.inflate(R.layout.cancel_einvoice_reason_layout, null)
                val builder = AlertDialog.Builder(mActivity)
                builder.setView(view)
                builder.setCancelable(false)
                view.findViewById<TextView>(R.id.title).text =
                    EInvoiceUtils.getCancelActionLabel(mActivity)
                // The keys are the reason codes and the values are the localized labels shown in
                // the spinner. The map is also handed to ReasonSelectListener on submit.
                val cancelReasonHashMap = CustomHashMap<String, String>()
                // India and Mexico each get four reasons. Any other version leaves the map empty,
                // so the spinner holds only the prompt row.
                if (version == Version.india) {
                    cancelReasonHashMap["duplicate"] =
                        mActivity.getString(R.string.duplicate)
                    cancelReasonHashMap["data_entry_mistake"] =
                        mActivity.getString(R.string.data_entry_misttake)
                    cancelReasonHashMap["order_cancelled"] =
                        mActivity.getString(R.string.order_cancelled)
                    cancelReasonHashMap["others"] =
                        mActivity.getString(R.string.zohoinvoice_android_item_bahrain_reason_others)
                } else if (version == Version.mx) {
                    cancelReasonHashMap["error_in_relation"] =
                        mActivity.getString(R.string.mx_error_in_relation)
                    cancelReasonHashMap["error_unrelated"] =
                        mActivity.getString(R.string.mx_error_unrelated)
                    cancelReasonHashMap["operation_not_carried"] =
                        mActivity.getString(R.string.mx_operation_not_carried)
                    cancelReasonHashMap["global_invoice_related"] =
                        mActivity.getString(R.string.mx_global_invoice_related)
                }

                // Capacity is size + 1 because index 0 is the "select a reason" prompt and the
                // labels follow it. For India that is 1 + 4 = 5 rows.
                val cancelReasonList: ArrayList<String> = ArrayList(cancelReasonHashMap.size + 1)
                cancelReasonList.add(
                    mActivity.getString(
                        R.string.select_a_choice,
                        mActivity.getString(R.string.zohoinvoice_android_cn_reason)
                    )
                )
                cancelReasonList.addAll(cancelReasonHashMap.values)

                // The spinner shows the prompt plus the label list. Its selection is read later by
                // ReasonSelectListener, together with the map.
                val cancelReason = view.findViewById<Spinner>(R.id.reason)
                cancelReason?.let {
                    it.adapter = ColoredSpinnerAdapter(mActivity, cancelReasonList, false)
                }


                // For Mexico the remarks block is hidden, its label and hint are repurposed, and
                // EInvoiceSpinnerListener is attached with the whole dialog view.
                if (version == Version.mx) {
                    val remarkLayout = view.findViewById<LinearLayout>(R.id.remarks_layout)
                    remarkLayout?.visibility = View.GONE

                    val remarksText = view.findViewById<TextView>(R.id.remarks_text)
                    remarksText?.text = mActivity.getText(R.string.mx_einvoice_reissued_uuid)

                    val remarks = view.findViewById<EditText>(R.id.remarks)
                    remarks?.hint = mActivity.getText(R.string.zb_common_number)

                    cancelReason.onItemSelectedListener = EInvoiceSpinnerListener(view)
                }

                // The dialog is created before the close and submit listeners are attached,
                // because both listeners take the dialog instance.
                val dialog = builder.create()

                val close = view.findViewById<TextView>(R.id.close)
                close?.setOnClickListener(SheetClickListener(dialog, 4))

                val submit = view.findViewById<TextView>(R.id.cancel_einvoice)
                // The submit button gets the same cancel label as the title.
                submit.text = EInvoiceUtils.getCancelActionLabel(mActivity)
                submit.setOnClickListener(
                    ReasonSelectListener(
                        view,
                        cancelReason,
                        mActivity,
                        cancelReasonHashMap,
                        dialog
                    )
                )
                // EInvoiceUtils.callback is assigned on the utility object, so the most recent
                // fragment to open an e-invoice dialog is the one registered.
                dialog.show()
                EInvoiceUtils.callback = this@DetailsMenuItemClickListener.detailsFragment
                return true
            } else if (itemId == R.id.mark_einvoice_as_canceled) {

                // Same non-cancellable dialog pattern as cancellation, but with a free-text reason
                // field instead of a reason spinner.
                val inflater = mActivity.layoutInflater
                val view = inflater.inflate(R.layout.mark_einvoice_canceled_reason_layout, null)
                val builder = AlertDialog.Builder(mActivity)
                builder.setView(view)
                builder.setCancelable(false)

                val dialog = builder.create()

                val title = view.findViewById<TextView>(R.id.title)
                // Each label (title, note, button text and hint) has a Mexico-specific string and
                // a shared default for every other version.
                val version = PreferenceUtil.getVersion(mActivity)
                title.text =
                    when (version) {
                        Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_as_cancelled)
                        else -> mActivity.getString(R.string.zb_mark_einvoice_as_canceled)
                    }

                val note = view.findViewById<TextView>(R.id.note)
                note.text =
                    when (PreferenceUtil.getVersion(mActivity)) {
                        Version.mx -> mActivity.getString(R.string.mx_note_einvoice_cancel)
                        else -> mActivity.getString(R.string.zohoiinvoice_note_einvoice_cancel)
                    }

                // This view and markAsCanceledBtn below are the same R.id.mark_as_canceled view:
                // the label is set here and the click listener further down.
                val markAsCanceled = view.findViewById<TextView>(R.id.mark_as_canceled)
                markAsCanceled.text =
                    when (PreferenceUtil.getVersion(mActivity)) {
                        Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_cancel_btn)
                        else -> mActivity.getString(R.string.zohoinvoice_android_cancel_einvoice)
                    }

                val closeBtn = view.findViewById<TextView>(R.id.close)
                // The fully qualified DialogCloseClickListener here is the imported class; it is
                // given the dialog and 3, while the cancel dialog's close uses SheetClickListener
                // with 4.
                closeBtn?.setOnClickListener(com.zoho.apptics.ui.DialogCloseClickListener(dialog, 3))

                val remarks = view.findViewById<EditText>(R.id.reason)
                remarks.hint =
                    when (PreferenceUtil.getVersion(mActivity)) {
                        Version.mx -> mActivity.getString(R.string.mx_mark_einvoice_as_cancelled_hint)
                        else -> mActivity.getString(R.string.zb_reason_for_marking_einvoice_as_cancelled)
                    }

                val markAsCanceledBtn = view.findViewById<TextView>(R.id.mark_as_canceled)
                // RemarksSubmitListener gets the reason EditText and the dialog, so reading and
                // validating the text happens there on click.
                markAsCanceledBtn?.setOnClickListener(
                    RemarksSubmitListener(
                        remarks,
                        mActivity,
                        dialog
                    )
                )
                dialog.show()
                // The callback is registered after show, as in the cancel branch.
                EInvoiceUtils.callback = this@DetailsMenuItemClickListener.detailsFragment
                return true
            } else if (itemId == R.id.mark_as_sent) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.record_payment) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.charge_customer) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.apply_credits) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.make_recurring) {
                // Starts a new recurring invoice seeded from this transaction: the parent module,
                // parent id and source are passed, plus the bill-of-supply sub module when it
                // applies.
                val bundle = Bundle()
                if (mPresenter.isBillOfSupply()) {
                    bundle.putString("sub_module", "bill_of_supply")
                }
                bundle.putString("parent_module", mPresenter.module)
                bundle.putString("parent_transaction_id", mPresenter.details?.getTransactionID())
                bundle.putString("source", mPresenter.source)
                launchModuleActivity(bundle, "recurring_invoices", null)
                return true
            } else if (itemId == R.id.create_credit_note) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.create_debit_note) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.change_template) {
                // Changing the template goes through checkSignedBeforeChange, with
                // "detail_page_menu" as the origin tag, instead of switching directly.
                checkSignedBeforeChange("detail_page_menu")
                return true
            } else if (itemId == R.id.notify_via_sms) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.share_link) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.share_link_via_whatsapp) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.transaction_share) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.send_reminder) {
                // The payment reminder reuses the email screen with entity "payment_reminder". It
                // is started with startActivity, not activityLauncher, so no result is routed
                // back, and this branch also ends at the final return true.
                val intent = Intent(mActivity, EmailTransactionActivity::class.java)
                val bundle = bundleOf("entity" to "payment_reminder")
                bundle.putString("entity_id", mPresenter.details?.getTransactionID())
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (itemId == R.id.write_off) {
                // The write-off sheet gets the presenter's entityId and module, not details, so it
                // works even before details have loaded.
                val bundle = Bundle()
                bundle.putString(
                    "entity_id", mPresenter.entityId
                )
                bundle.putString("module", mPresenter.module)
                val writeOffDialog = OpeningBalanceWriteOffSheet()
                writeOffDialog.arguments = bundle
                writeOffDialog.show(childFragmentManager, "")
                return true
            } else if (itemId == R.id.cancel_write_off) {
                // Cancelling a write-off posts at once with no confirmation, sending request code
                // 83, the entity id, an empty second argument, and the API path for the module.
                mPresenter.mAPIRequestController.sendPOSTRequest(
                    83,
                    mPresenter.entityId,
                    "",
                    module = APIUtil.getApiPathForModule(mPresenter.module)
                )
                // updateButtons(true, true) runs right after the request is queued, not on its
                // response; the declined, resume, stop, delivered and custom-status branches
                // follow the same order.
                mPresenter.mView?.updateButtons(true, true)
                return true
            } else if (itemId == R.id.print_delivery_note || itemId == R.id.submenu_print_delivery_note) {
                printDeliveryNote()
                return true
            } else if (itemId == R.id.print_packing_slip || itemId == R.id.submenu_print_packing_slip) {
                printPackingSlip()
                return true
            } else if (itemId == R.id.mark_as_issued) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.mark_as_cancelled) {
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(R.string.zb_po_cancellation_confirmation_message),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                    DetailsDialogClickListener(this@DetailsMenuItemClickListener.detailsFragment, 0),
                    null)
                return true
            } else if (itemId == R.id.convert_to_bill) {
                onConvertToBillClicked()
                return true
            } else if (itemId == R.id.partial_receive || itemId == R.id.receive) {
                // Partial receive and receive both go to handleMenuAction with R.id.receive, so
                // handleMenuAction never sees the partial_receive id.
                handleMenuAction(R.id.receive)
                return true
            } else if (itemId == R.id.receive_all) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.convert_to_open) {
                // Converting to open goes straight to the presenter with false and shows no
                // dialog.
                mPresenter.markAsOpen(false)
                return true
            } else if (itemId == R.id.create_invoice) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.create_vendor_credit) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.create_bill_of_entry) {
                // Bill of entry is not handled in the app; the message points to the web app on
                // the company's domain, with a fixed default used when getDomain is blank.
                val company = CompanyUtil.getDomain()
                DialogUtils.showMessageDialog(
                    mActivity,
                    getString(
                        R.string.zohoinvoice_record_import_vat_from_web,
                        getString(R.string.app_name),
                        getString(
                            R.string.zb_web_app_link,
                            company.ifBlank { "zoho.com" })
                    )
                )
                return true
            } else if (itemId == R.id.convert_to_sales_order) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.mark_as_accepted) {
                val details = mPresenter.details
                // When the estimate accepts retainers, the dialog offers two ways to accept. The
                // positive button (accept and create) goes to DetailsEnableClickListener and the
                // negative (accept only) to DetailsDisableClickListener.
                if (details?.getAccept_retainer() == true) {
                    DialogUtils.showAlertDialogWithResIds(mActivity,
                        getString(R.string.zb_create_retainer),
                        getString(R.string.zb_estimate_send_retainer_permission_text, PreferenceUtil.getEstimateLabel(mActivity)),
                        R.string.zb_common_accept_and_create,
                        R.string.zb_common_accept,
                        DetailsEnableClickListener(this@DetailsMenuItemClickListener.detailsFragment),
                        DetailsDisableClickListener(this@DetailsMenuItemClickListener.detailsFragment))
                    } else {
                    // With no retainer option, or with null details, acceptance is sent directly
                    // with false.
                    mPresenter.markAsAccepted(false)
                }

                return true
            } else if (itemId == R.id.mark_as_declined) {
                // Declined, resume, stop and delivered share one shape: request code 539, the
                // entity id, an empty second argument, a short action name, and a data map whose
                // "action" entry holds a longer name, here "declined" with "mark_as_declined".
                val map = HashMap<String, String?>()
                mPresenter.apply {
                    map["action"] = "mark_as_declined"
                    mAPIRequestController.sendPOSTRequest(
                        539,
                        entityId,
                        "",
                        action = "declined",
                        dataHash = map,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    mView?.updateButtons(true, true)
                }
                return true
            } else if (itemId == R.id.create_retainer_invoice) {
                // The retainer invoice always names "estimates" as parent module, whatever the
                // current module. Unlike the other launchModuleActivity calls it passes 70 as the
                // third argument.
                val bundle: Bundle = bundleOf("parent_module" to "estimates")
                bundle.putString("parent_transaction_id", mPresenter.details?.getTransactionID())
                launchModuleActivity(bundle, "retainer_invoices", 70)
                return true
            } else if (itemId == R.id.apply_to_invoice) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.refund) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.resume) {
                // Resume and stop differ from each other only in their action strings; both use
                // the same 539 request and the same module path lookup.
                val map = HashMap<String, String?>()
                mPresenter.apply {
                    map.put("action", "resume_recurring_invoice")
                    mAPIRequestController.sendPOSTRequest(
                        539,
                        entityId,
                        "",
                        action = "resume",
                        dataHash = map,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    mView?.updateButtons(true, true)
                }
                return true
            } else if (itemId == R.id.stop) {
                val map = HashMap<String, String?>()
                mPresenter.apply {
                    map.put("action", "stop_recurring_invoice")
                    mAPIRequestController.sendPOSTRequest(
                        539,
                        entityId,
                        "",
                        action = "stop",
                        dataHash = map,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    mView?.updateButtons(true, true)
                }
                return true
            } else if (itemId == R.id.create_bill_of_supply) {
                showConvertDialog(true)
                return true
            } else if (itemId == R.id.mark_as_delivered) {
                // Marking as delivered sends an immediate POST. Reverting to open and marking as
                // returned, just below, ask for confirmation first through listeners created with
                // 1.
                val map = HashMap<String, String?>()
                mPresenter.apply {
                    map["action"] = "mark_as_delivered"
                    mAPIRequestController.sendPOSTRequest(
                        539,
                        entityId,
                        "",
                        action = "delivered",
                        dataHash = map,
                        module = APIUtil.getApiPathForModule(module)
                    )
                    mView?.updateButtons(true, true)
                }
                return true
            } else if (itemId == R.id.revert_to_open) {
                DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.revert_to_open_confirmation),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_cancel,
                    UndeliveredMarkListener(this@DetailsMenuItemClickListener.detailsFragment, 1),
                    null)
                return true
            } else if (itemId == R.id.mark_as_returned) {
                DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.mark_as_returned_confirmation),
                    R.string.zb_return,
                    R.string.zohoinvoice_android_common_cancel,
                    ReturnConfirmListener(this@DetailsMenuItemClickListener.detailsFragment, 1),
                    null)
                return true
            } else if (itemId == R.id.apply_to_bills) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == R.id.apply_retainer) {
                handleMenuAction(itemId)
                return true
            } else if (itemId == Menu.NONE + 7) {
                // The code comes from the "custom_status_code" extra; a null intent or missing
                // extra gives null.
                val customStatusCode = item.intent?.getStringExtra("custom_status_code")
                // A null or blank code sends nothing, but the branch still returns true, so the
                // click counts as handled.
                if (!customStatusCode.isNullOrBlank()) {
                    mPresenter.apply {
                        mAPIRequestController.sendPOSTRequest(
                            544,
                            entityId,
                            action = customStatusCode,
                            module = APIUtil.getApiPathForModule(module)
                        )
                        // The request uses code 544 with the custom status code as its action.
                        mView?.updateButtons(true, true)
                    }
                }
                return true
            } else if (itemId == R.id.sign_invoice || itemId == R.id.sign_estimate || itemId == R.id.sign_credit_note) {
                // The resign analytics event fires only when details report edits after signing;
                // signTransaction runs either way.
                if (mPresenter.details?.is_edited_after_sign == true) {
                    AnalyticsTracker.trackEvent("resign_transaction", TaxRegistrationUtils.getApiModuleName(mPresenter.module))
                }
                signTransaction()
                return true
            } else if (itemId == R.id.pay_via_icici) {
                openIciciVendorPayment()
                return true
            } else if (itemId == R.id.execute_sales_order_cycle) {
                DialogUtils.showAlertDialogWithResIds(mActivity, "",
                    getString(R.string.zb_so_cycle_execution_warning_messgae),
                    R.string.zb_execute,
                    R.string.zohoinvoice_android_common_cancel,
                    ExecuteSoCycleClickListener(this@DetailsMenuItemClickListener.detailsFragment, 0),
                    null)
                return true
            } else if (itemId == R.id.override_sales_order_cycle) {
                showOverrideSoCycleDialog()
                return true
            } else if (itemId == R.id.add_eway_bill_details) {
                createEwayBill()
                return true
            } else if (itemId == R.id.associate_irn) {
                // The tag lookup means repeated taps while the sheet is showing do not open a
                // second IRN sheet.
                val fragmentTag = "associate_irn_fragment"
                val fragment =
                    childFragmentManager.findFragmentByTag(fragmentTag)
                if (fragment == null) {
                    val bundle = Bundle()
                    bundle.putString("entity_id", mPresenter.entityId)
                    val associateIrnDialog = AssociateIrnBottomSheet()
                    associateIrnDialog.arguments = bundle
                    associateIrnDialog.show(childFragmentManager, fragmentTag)
                }
                return true
            } else if (itemId == R.id.download_xml) {
                // XML download reuses the PDF download path, like preview and print, with its own
                // pdfAction value.
                mPresenter.pdfAction = "download_xml"
                startDownloadTask()
                return true
            } else if (itemId == R.id.submenu_export_xrechnung) {
                downloadXrechnung()
                return true
            } else if (itemId == R.id.submenu_export_zugferd) {
                downloadZugferd()
                return true
            } else if (itemId == R.id.submenu_export_facturx) {
                downloadFacturX()
                return true
            } else if (itemId == R.id.view_tasks) {
                showFileSharing()
                return true
            } else {
                // Ids with no fixed branch are matched against custom buttons by their generated
                // menu item id; a null list skips straight to return false.
                val customButtons: ArrayList<CustomButton>? = mPresenter.customButtons
                if (customButtons != null) {
                    // Only the first button whose id matches is handled; the break below stops the
                    // scan.
                    for (status in customButtons) {
                        if (status.getMenuItemID() == item.itemId) {
                            when (status.getActionType()) {
                                "link" -> {
                                    // The current entity id is appended to the button's own entity
                                    // id list before execution, so the list grows by one on every
                                    // click.
                                    status.getEntityIDs().add(mPresenter.entityId)
                                    mPresenter.executeCustomButton(status)
                                }

                                "customfunction" -> {
                                    // A fresh FunctionDetails replaces any earlier one on each
                                    // click. Its parameters are then looked up by custom button
                                    // id, and a null id leaves them null.
                                    status.setFunctionDetails(FunctionDetails())
                                    if (status.getFunctionDetails() != null) {
                                        status.getFunctionDetails()
                                            ?.setFunctionParam(
                                                status.getCustombuttonId()
                                                    ?.let { mPresenter.getFunctionParams(it) }
                                            )
                                    }
                                    val functionParam: ArrayList<FunctionParamItem>? =
                                        status.getFunctionDetails()
                                            ?.getFunctionParam()
                                    // A null or empty parameter list counts as zero. Any parameter
                                    // opens showCustomButtonDialog to collect values; with none,
                                    // the user only confirms. For example, two parameters open the
                                    // input dialog.
                                    if ((if (functionParam != null) functionParam.size else 0) > 0) {
                                        showCustomButtonDialog(status)
                                    } else {
                                        // The confirmation names the button.
                                        // CustomButtonClickListener gets the button and the
                                        // fragment, and runs the function only when the user
                                        // chooses to go ahead.
                                        DialogUtils.showAlertDialogWithResIds(
                                            mActivity, "",
                                            getString(
                                                R.string.zohoinvoice_android_custom_button_confirm_action,
                                                status.getName()
                                            ),
                                            R.string.gs_goahead,
                                            R.string.zohoinvoice_android_common_cancel,
                                            CustomButtonClickListener(
                                                status,
                                                this@DetailsMenuItemClickListener.detailsFragment
                                            ),
                                            null
                                        )
                                    }
                                }

                                else -> {}
                            }
                            break
                        }
                    }
                }
                // False is returned even after a custom button ran, and for ids that match
                // nothing.
                return false
            }
        }
        // Reached only by branches that do not return themselves, namely correction_invoice and
        // send_reminder.
        return true
    }
}
