/*
 * Turns toolbar menu taps on the payment details screen into actions on the wrapped
 * PaymentsDetailsFragment and its presenter. The PDF items only record a pending action string on
 * the presenter and then call initAttachmentHelper, so that string must be set before the helper
 * starts. Edit and apply items build an Intent for CreateTransactionActivity and launch it through
 * the fragment's transactionLauncher. Delete, approval, banking and stamp items open a
 * confirmation or reason dialog whose listener receives the fragment. Mark cleared and mark as
 * paid send API requests straight away.
 */
package com.zoho.invoice.modules.payment.details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.handler.common.TransactionShareFragment
import com.zoho.invoice.handler.dialog.ReasonDialogHelper
import com.zoho.invoice.model.common.ShareMediumObj
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.details.ContactDetailsApproveListener
import com.zoho.invoice.modules.contact.details.ContactDetailsDialogListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.ConfirmDialogClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.tax.TaxRegistrationUtils
import java.util.Locale

/**
 * Every branch reads presenter state at the moment of the tap, so the extras and request data
 * reflect whatever the fragment has loaded then.
 */
class PaymentMenuItemListener(val fragment: PaymentsDetailsFragment) : Toolbar.OnMenuItemClickListener {

    /**
     * Each listed id returns true, which marks the tap as consumed; any other id reaches the final
     * return and is reported as not handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                // The payment amount label is lowercased with Locale.US so the message does not
                // change with the device locale. The delete happens only if the user confirms,
                // through PaymentsDetailsConfirmDialogListener.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                    fragment.getString(R.string.common_delete_message, fragment.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount).lowercase(Locale.US)),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, PaymentsDetailsConfirmDialogListener(
                        fragment
                    ), null)
                return true
            }
            R.id.download_pdf -> {
                // Download, preview and print share the same helper setup and differ only in this
                // pending action string.
                fragment.mPresenter.pendingAction = "download_pdf"
                fragment.initAttachmentHelper()
                return true
            }
            R.id.preview_pdf -> {
                fragment.mPresenter.pendingAction = "preview_pdf"
                fragment.initAttachmentHelper()
                return true
            }
            R.id.edit -> {
                // A payment counts as retainer-linked whenever rendaRo is non-null;
                // with no payment details loaded this is false.
                val isRendaRo = fragment.mPresenter.paymentDetails?.rendaRo != null
                // Advance payments and retainer payments are edited under their own entity types
                val entity = when {
                    // Advance payments are checked before the retainer case. For example, an
                    // advance payment in payments_received becomes customer_advance, and in any
                    // other module it becomes vendor_advance, even when rendaRo is set.
                    fragment.mPresenter.paymentDetails?.is_advance_payment == true -> {
                        if (fragment.mPresenter.module == "payments_received") "customer_advance" else "vendor_advance"
                    }
                    isRendaRo -> "retainer_payment"
                    else -> fragment.mPresenter.module
                }
                val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", entity)
                // If payment details are not loaded, payment_id is null and the extra is stored as
                // null.
                intent.putExtra("entity_id", fragment.mPresenter.paymentDetails?.payment_id)
                intent.putExtra("source", fragment.mPresenter.source)
                intent.putExtra("bank_transaction", fragment.mPresenter.bankTransaction)
                // Only retainer-linked payments get the isEdit flag; the other entity types are
                // launched without it.
                if (isRendaRo)
                    intent.putExtra("isEdit", true)

                fragment.transactionLauncher.launch(intent)
                return true
            }
            R.id.print_pdf -> {
                fragment.mPresenter.pendingAction = "print_pdf"
                fragment.initAttachmentHelper()
                return true
            }
            R.id.email -> {
                fragment.openEmail()
                return true
            }
            // Both menu ids take this path. If paymentDetails is null, the intent still launches,
            // but it carries none of these extras.
            R.id.apply_to_inv, R.id.apply_to_bills -> {
                val intent = Intent(fragment.activity, CreateTransactionActivity::class.java)
                fragment.mPresenter.paymentDetails?.let {
                    intent.putExtra("entity_id", it.payment_id)
                    intent.putExtra("location_name", it.location_name)
                    intent.putExtra("entity", "applyRetainers")
                    intent.putExtra("isTablet", fragment.isTwoPane)
                    // Received payments pass unused_amount as the balance and are tagged as
                    // customer advances. Every other module passes balance and is tagged as a
                    // vendor advance.
                    if (fragment.mPresenter.module == "payments_received") {
                        intent.putExtra("balance_unformatted", it.unused_amount)
                        intent.putExtra("type", "isFromCustomerAdvance")
                    } else {
                        intent.putExtra("balance_unformatted", it.balance)
                        intent.putExtra("type", "isFromVendorAdvance")
                    }
                }
                fragment.transactionLauncher.launch(intent)
                return true
            }
            R.id.mark_cleared -> {
                // The data is a query fragment starting with '&', and the entity is always
                // vendor_payment, whatever the presenter's module.
                val data = "&entity=vendor_payment&entity_id=" + fragment.mPresenter.entityId
                fragment.mPresenter.getMAPIRequestController().sendRequest(520, "", data)
                // This runs right after the request is sent and does not wait for the response.
                fragment.mPresenter.getMView()?.setActionsVisible(true, true)
                return true
            }
            R.id.refund -> {
                fragment.openRefund("")
                return true
            }
            R.id.un_categorize_transaction -> {
                // The uncategorize listener is built with 0; the dialog's positive button passes
                // control to it.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_banking_uncategorize_confirmmsg), R.string.zb_banking_uncategorize, R.string.zohoinvoice_android_common_cancel,
                    PaymentsDetailsUncategorizeListener(fragment, 0), null)
                return true
            }
            R.id.un_match_transaction -> {
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_banking_unmatch_confirmmsg), R.string.zb_banking_unmatch, R.string.zohoinvoice_android_common_cancel,
                    PaymentsDetailsUnmatchDialogListener(fragment), null)
                return true
            }
            R.id.transaction_share -> {
                val fragment1 = TransactionShareFragment()
                val bundle = Bundle()
                val paymentModule = fragment.mPresenter.paymentDetails?.module
                // A null module gives an empty title, and payments_made gives the payments-made
                // label. Any other non-null module, including payments_received, gives the payment
                // receipt label.
                val entityNameRes: String = when {
                    paymentModule == null -> ""
                    paymentModule == "payments_made" -> fragment.getString(R.string.customer_payments_made)
                    else -> fragment.getString(R.string.zb_string_payment_receipt)
                }
                bundle.putString("module", entityNameRes)
                bundle.putString("entity_id", fragment.mPresenter.entityId)
                bundle.putSerializable("mail_send_medium", ShareMediumObj(true))
                bundle.putSerializable("sms_send_medium", ShareMediumObj(false))
                // WhatsApp notifications count as enabled only when wbPermission is non-null and
                // reports them enabled; a null permission yields false.
                bundle.putSerializable("whatsapp_business_send_medium", ShareMediumObj(
                    true, fragment.mPresenter.wbPermission?.isNotificationEnabled() == true))
                fragment1.arguments = bundle
                fragment1.show(fragment.childFragmentManager, "transaction_share_bottomsheet")
                return true
            }
            R.id.submit_for_approval -> {
                // The warning is filled with the case-normalized submit verb and the lowercased
                // module name.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                    fragment.getString(R.string.zb_details_warning_message, StringUtils.normalizeCase(fragment.getString(R.string.zohoinvoice_android_timer_submit)), TaxRegistrationUtils.getLowerCaseModuleName(fragment.mActivity, fragment.mPresenter.module)),
                    R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel, PaymentsDetailsSubmitDialogListener(
                        fragment
                    ), null)
                return true
            }
            R.id.approve -> {
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "",
                    fragment.getString(R.string.zb_details_warning_message, StringUtils.normalizeCase(fragment.getString(R.string.approve)), TaxRegistrationUtils.getLowerCaseModuleName(fragment.mActivity, fragment.mPresenter.module)),
                    R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel,
                    ContactDetailsApproveListener(fragment, 1), null)
                return true
            }
            R.id.final_approve -> {
                // The module name is computed once and used for both placeholders of the final
                // approval warning.
                val moduleName = TaxRegistrationUtils.getLowerCaseModuleName(fragment.mActivity, fragment.mPresenter.module)
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.details_final_approval_warning, moduleName, moduleName),
                    R.string.proceed, R.string.zohoinvoice_android_common_cancel, ContactDetailsDialogListener(fragment, 1), null)
                return true
            }
            R.id.reject -> {
                // The listener is set after the dialog is shown. ReasonDialogHelper.reasonListener
                // is a single shared field, so this fragment replaces any earlier listener and
                // receives the reason entered for the "reject" key.
                ReasonDialogHelper.showReasonDialog(fragment.mActivity, "reject",
                    fragment.getString(R.string.zb_reason_for_rejecting_transaction, TaxRegistrationUtils.getLowerCaseModuleName(fragment.mActivity, fragment.mPresenter.module)))
                ReasonDialogHelper.reasonListener = fragment
                return true
            }
            R.id.mark_as_paid -> {
                // The action "paid" is sent both as the request's action argument and inside the
                // data map. The path comes from the presenter's module through APIUtil.
                val data = HashMap<String, String?>()
                data["action"] = "paid"
                fragment.mPresenter.getMAPIRequestController().sendPOSTRequest(539, fragment.mPresenter.entityId,
                    action = "paid", dataHash = data, module = APIUtil.getApiPathForModule(fragment.mPresenter.module))
                // As with mark cleared, this runs as soon as the request is sent.
                fragment.mPresenter.getMView()?.setActionsVisible(true, true)
                return true
            }
            R.id.void_transaction -> {
                // Void and convert-to-draft follow the same pattern as reject, and each passes its
                // own key string to the shared reason dialog.
                ReasonDialogHelper.showReasonDialog(fragment.mActivity, "void_transaction",
                    fragment.getString(R.string.zb_mark_payment_as_void))
                ReasonDialogHelper.reasonListener = fragment
                return true
            }
            R.id.convert_to_draft -> {
                ReasonDialogHelper.showReasonDialog(fragment.mActivity, "convert_to_draft",
                    fragment.getString(R.string.zb_payment_made_void_to_draft_conversion_message))
                ReasonDialogHelper.reasonListener = fragment
                return true
            }
            R.id.stamp -> {
                // Unlike the other confirmations, this alert has its own title as well as its own
                // message.
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity,
                    fragment.getString(R.string.mx_einvoice_payment_received_stamp_this_receipt_alert_title),
                    fragment.getString(R.string.mx_einvoice_payment_received_stamp_this_receipt_alert_message),
                    R.string.mx_einvoice_payment_received_stamp_this_receipt_positive_action, R.string.zohoinvoice_android_common_cancel,
                    ConfirmDialogClickListener(fragment, 1), null)
                return true
            }
            R.id.change_template -> {
                fragment.openTemplates()
                return true
            }
        }
        // Ids not listed above reach this line.
        return false
    }
}
