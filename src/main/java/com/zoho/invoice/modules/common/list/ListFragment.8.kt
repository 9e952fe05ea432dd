package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import databinding.ListFragmentBinding
import app.expense.prefill.ExpensePrefill
import app.transactions.InvalidTransactionAction
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import entity.EntityUtils
import tooltip.TooltipHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment : BaseListFragment(), ListScreenView, ListCursorAdapter.ListItemListener, AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.ListActionListener, ListCursorAdapter.MoreActionListener, TooltipHandler.TooltipListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.StatusClickListener {
    lateinit var mListPresenter: ListPresenter
    var binding: ListFragmentBinding? = null
    var taxAutomationHandler: InvalidEntitiesHandler? = null
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    var composeView: ComposeView? = null
    var snackbar: Snackbar? = null

    override fun onDestroyView() {
        // The ComposeView is added to the container at runtime, so it is removed and released here
        // to avoid holding it past the view's lifetime.
        composeView?.let { binding?.container?.removeView(it) }
        composeView = null
        getVoiceFeatureManager().run {
            val downloadJob = downloadJob
            // The network callback is kept only while a download is still running; once the job is
            // absent or finished it is no longer needed.
            if (downloadJob == null || downloadJob.isActive == false) {
                unregisterNetworkCallback()
            }
        }
        taxAutomationHandler?.viewModel?.onAction(InvalidTransactionAction.ClearState)
        // The tooltip is dismissed and dropped so it is not shown against a destroyed view.
        if (mListPresenter.tooltipHandler != null) {
            mListPresenter.tooltipHandler?.dismiss()
            mListPresenter.tooltipHandler = null
        }
        // Detaching after the tooltip and tax-automation state are cleared keeps the presenter
        // from calling back into a view that is being torn down.
        mListPresenter.detachView()
        super.onDestroyView()
    }

    override fun onListActionClicked(module: String, data: Any, view: View?) {
        when (module) {
            "invoices" -> {
                val intent = Intent(mActivity, EmailTransactionActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("entity", "payment_reminder")
                    // The entity id is resolved from the row data using the presenter's current
                    // entity.
                    putString("entity_id", EntityUtils.getEntityId(data, mListPresenter.entity))
                })
                startActivity(intent)
            }
            "users" -> {
                val builder = Balloon.Builder(mActivity)
                builder.d = 0.3f
                builder.i(resources.getDimensionPixelSize(R.dimen.zf_size_25dp))
                builder.r(getString(R.string.zb_super_admin))
                builder.s(R.color.white)
                builder.y = 16F
                builder.e(R.color.black)
                builder.b(R.color.black)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.d(12)
                builder.p = 0.5f
                builder.h(16F)
                builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
                builder.L = false
                builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                builder.m()
                builder.Q = true
                builder.S = true
                builder.R = false
                val balloon = builder.build()
                // The balloon is shown only when an anchor view was passed in; with no view
                // nothing is displayed.
                view?.let {
                    Balloon.k(it, balloon)
                }
            }
            "bills" -> {
                val bill = data as BillsList
                AnalyticsTracker.track("bill_payment", "ICICI_Vendor_Payment")
                startActivityForResult(Intent(mActivity, PayViaICICIActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("entity_id", bill.bill_id)
                        putString("balance_formatted", bill.balance_formatted)
                        // A missing balance is sent as 0.0 rather than omitted.
                        putDouble("balance", bill.balance?.toDouble() ?: 0.0)
                        // The bill number is prefixed with "#" for display; a null number yields
                        // "#null".
                        putString("transaction_number", "#${bill.bill_number}")
                        putString("contact_id", bill.vendor_id)
                    })
                }, 35)
            }
            "receipt_inbox" -> {
                // A non-receipt item or one without a document id is ignored, since the expense
                // screen is keyed on that id.
                val receipt = data as? ReceiptInboxList ?: return
                val documentId = receipt.documentId
                if (documentId.isNullOrEmpty()) return
                val fileName = receipt.fileName
                val fileType = receipt.fileType
                val vendorId = receipt.vendorId
                val vendorName = receipt.vendorName
                val prefillData = ExpensePrefill(
                    id = documentId, name = fileName.orEmpty(),
                    type = fileType, vendorId = vendorId, vendorName = vendorName
                )
                // Supported devices get the newer expense screen; others fall back to the older
                // one, with the same extras either way.
                val createClass = if (InvoiceUtil.isSupportedVersion(mActivity)) {
                    ExpenseActivity::class.java
                } else {
                    CreateExpenseActivity::class.java
                }
                val intent = Intent(mActivity, createClass).apply {
                    putExtra("document_id", documentId)
                    putExtra("src", "receipt_inbox")
                    // The currency code is sent explicitly as null, so the target sees the key
                    // present with no value.
                    putExtra("currencyCode", null as String?)
                    // Vendor and file type extras are added only when present, so absent keys
                    // stand for unknown values rather than empty strings.
                    vendorId?.let { putExtra("vendor_id", it) }
                    vendorName?.let { putExtra("vendor_name", it) }
                    putExtra("is_pre_gst", false)
                    putExtra("file_name", fileName.orEmpty())
                    fileType?.let {
                        putExtra("file_type", fileType)
                    }
                }
                activityLauncher.launch(intent)
            }
        }
    }


}
