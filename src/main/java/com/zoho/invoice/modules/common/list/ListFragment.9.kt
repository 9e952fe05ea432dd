package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import attachments.AttachmentCallbacks
import attachments.AttachmentHandler
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.ui.CreateProjectUserActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import custommodules.RecordDetails
import dagger.hilt.android.AndroidEntryPoint
import dialog.BundleKeys
import entity.EntityUtils
import app.navigation.ModuleNavigator
import notifications.Notification
import paymentlinks.PaymentLinkDetailsFragment
import tooltip.ToolTipHandler

@AndroidEntryPoint
class ListFragment : BaseListFragment(), ListScreenView, ListCursorAdapter.CursorAdapterListener,
    AttachmentHandler.AttachmentUploaderListener,
    ListCursorAdapter.CursorAdapterSelectionListener, ListCursorAdapter.CursorAdapterClickListener,
    ToolTipHandler.ActionListener, AttachmentCallbacks.AttachmentCallback,
    ListCursorAdapter.CursorAdapterSortListener {
    /**
     * Routes a tapped list row to the screen for the presenter's entity. data is the row model;
     * its type depends on the entity, so most branches use safe casts and quietly do nothing or
     * pass nulls when the type does not match.
     */
    override fun onListItemClicked(data: Any) {
        val entityId: String?

        // Entities that open their own screens.
        when (mListPresenter.entity) {
            "users" -> {
                // Opened from settings, the user record opens as a module. Elsewhere this list
                // acts as a picker: the chosen user is returned to the caller and this activity
                // ends.
                if (mListPresenter.parentModule == "settings") {
                    val bundle = Bundle().apply {
                        putString("entity_id", EntityUtils.getEntityId(data, mListPresenter.entity))
                    }
                    ModuleNavigator.openModuleWithDefaults(this, "users", bundle, requestCode = 98)
                } else {
                    val intent = Intent(mActivity, CreateProjectUserActivity::class.java).apply {
                        putExtra("user", data as? User)
                    }
                    mActivity.setResult(Activity.RESULT_OK, intent)
                    mActivity.finish()
                }
                return
            }
            "receipt_inbox" -> {
                val receipt = data as? ReceiptInboxList ?: return
                // A receipt with no document id cannot be loaded, so the tap is ignored.
                if (receipt.documentId.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString("receipt_document_id", receipt.documentId)
                    putString("receipt_file_name", receipt.fileName)
                    putString("receipt_file_type", receipt.fileType)
                    putString("receipt_uploaded_by", receipt.uploadedBy)
                    putString("receipt_amount", receipt.scannedAmountFormatted)
                    putString("receipt_vendor", receipt.vendorName)
                }
                ModuleNavigator.openDetailsModuleWithDefaults(
                    mActivity, "receipt_inbox", bundle, paneLauncher = moduleLauncher
                )
                return
            }
            "announcements" -> {
                val announcement = data as? AnnouncementDetails
                // The URL is opened only if it has text; it is trimmed first so surrounding
                // whitespace does not reach the browser.
                if (StringUtils.hasText(announcement?.primaryCTAURL)) {
                    InvoiceUtil.openUrlInBrowser(mActivity, announcement?.primaryCTAURL?.trim() ?: "")
                }
                // Only unread announcements are marked read, so repeat taps do not call the
                // presenter again. The click is tracked either way.
                if (announcement?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(announcement.announcementId ?: "")
                }
                AnalyticsTracker.trackEvent("announcement_click", "announcements")
                return
            }
            "organization" -> {
                val org = data as? OrgDetails
                // Switching organization restarts the app: the launcher starts in a new task and
                // finishAffinity closes every activity in this task. A null org passes a null
                // companyID.
                val intent = Intent(mActivity, GSFragmentActivity::class.java).apply {
                    putExtra("org_to_be_switched", org?.companyID)
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                mActivity.finishAffinity()
                return
            }
            "notifications" -> {
                val notification = data as? Notification
                val handler = NotificationHandler(this)
                // Banner notifications pass bannerId and module in place of the usual module and
                // entityId arguments.
                if (notification != null && notification.notificationType == "bnr") {
                    handler.openNotification(notification.notificationType, notification.bannerId, notification.module)
                } else {
                    handler.openNotification(notification?.module, notification?.entityId, notification?.notificationType)
                }
                return
            }
            "eway_bills" -> {
                val ewayBill = data as? EWayBillsList
                // Only bills still waiting to be generated open the editor; taps on other
                // statuses, or on rows that are not EWayBillsList, do nothing.
                if ((ewayBill?.ewaybill_status ?: "") == "yet_to_generate") {
                    val bundle = Bundle().apply {
                        putString("entity_id", ewayBill?.entityId)
                        putString("entity_type", ewayBill?.entityType)
                        putString("ewaybillID", ewayBill?.ewaybill_id)
                        putString("source", "edit_e_Way_bill")
                    }
                    ModuleNavigator.openModuleWithDefaults(this, "eway_bills", bundle)
                }
                return
            }
        }

        // Entities handled by the when above have already returned. For the rest a null id means
        // the row cannot be opened, so the tap is ignored.
        entityId = EntityUtils.getEntityId(data, mListPresenter.entity)
        if (entityId == null) return
        val bundle = Bundle().apply {
            putString("entity_id", entityId)
            putString("entity", mListPresenter.entity)
        }

        // Combo items open as composite items.
        if (mListPresenter.entity == "items") {
            // Only an explicit true switches the entity; a null or false is_combo_product keeps
            // "items".
            val item = if (data is ItemsList) data else null
            item?.is_combo_product?.let { isCombo ->
                if (isCombo) {
                    bundle.putString("entity", "composite_items")
                }
            }
        }
        if (mListPresenter.entity == "folders") {
            bundle.putString("entity", "folder_files")
            // Hard cast: a row that is not a FoldersList throws ClassCastException here instead of
            // being ignored.
            val foldersList = data as FoldersList
            bundle.putString("entity_name", foldersList.folder_name)
            mActivity.let { ModuleNavigator.openModuleInPane(bundle, "folder_files", it) }
            return
        } else if (mListPresenter.entity == "projects") {
            val projectDetailIntent = Intent(mActivity, ProjectDetailsActivity::class.java).apply {
                putExtra("project_id", entityId)
            }
            startActivity(projectDetailIntent)
            return
        } else if (mListPresenter.entity == "time_entries") {
            val logTimeIntent = Intent(mActivity, LogTimeActivity::class.java).apply {
                // Hard cast, as for folders: a non-Timesheet row throws.
                putExtra("TimeSheet", data as Timesheet)
            }
            startActivity(logTimeIntent)
            return
        } else if (mListPresenter.entity == "manual_journals") {
            // Overwrites entity_id with the value already set above; the bundle is unchanged.
            bundle.putString("entity_id", entityId)
            bundle.putString("prefix", APIUtil.getApiPathForModule("manual_journals"))
            bundle.putInt(
                "max_attachments_count",
                AttachmentHelper.getAttachmentLimitForModule(mActivity, "manual_journals")
            )
            bundle.putString(
                "attachment_folder_name",
                AttachmentHelper.getAttachmentFolderName(null, 27, null, false)
            )
            ModuleNavigator.openDetailsModule(mActivity, mListPresenter.entity, bundle, null)
            return
        } else if (mListPresenter.entity == "tax") {
            val createIntent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                // A tax row whose tax_type is "tax_group" opens the group editor; any other value,
                // or a row that is not a Tax, opens the single tax editor.
                putExtras(bundle.apply {
                    putString(
                        "entity",
                        if ((data as? Tax)?.tax_type == "tax_group") "tax_group" else "tax"
                    )
                })
            }
            startActivity(createIntent)
            return
        } else if (mListPresenter.entity == "tax_exemption" || mListPresenter.entity == "tax_authority") {
            val createIntent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(createIntent)
            return
        } else if (mListPresenter.entity == "all_purchase_requests" ||
            mListPresenter.entity == "my_purchase_request_approvals" ||
            mListPresenter.entity == "my_purchase_requests"
        ) {
            // Approval rows only end the click; no screen is opened.
            if (mListPresenter.entity == "my_purchase_request_approvals") {
                // Approvals are not opened from the list.
                val entity = mListPresenter.entity
            } else {
                bundle.putString("entity_id", entityId)
                bundle.putString("src", "from_purchase_request_list")
                bundle.putBoolean("isFilter", false)
                bundle.putBoolean("isFragmentCall", true)
                bundle.putString("entity", mListPresenter.entity)
                bundle.putString("module_entity", mListPresenter.entity)
                ModuleNavigator.openModuleInPane(bundle, mListPresenter.entity, this)
            }
            return
        } else if (listOf("inbox", "all_files", "folder_files", "uploaded_bills").contains(mListPresenter.entity)) {
            // Hard cast to Documents; all four document entities must supply Documents rows.
            val documentBundle = EntityUtils.createDocumentBundle(
                entityId, mListPresenter.entity, data as Documents, requireContext(),
                PreferenceUtil.getPreferenceValue(mActivity)
            )
            ModuleNavigator.openDetailsModuleWithDefaults(
                mActivity, mListPresenter.entity, documentBundle, paneLauncher = moduleLauncher
            )
            return
        }

        // Details are shown in the pane beside the list.
        if (hasPendingRefresh) {
            when (mListPresenter.entity) {
                "payment_links" -> {
                    val detailsFragment =
                        fragmentManager?.findFragmentById(R.id.details_container) as? PaymentLinkDetailsFragment
                    bundle.putString(
                        "contact_id",
                        (data as? PaymentLinksList)?.customer_id
                    )
                    detailsFragment?.setArgumentsAndLoad(bundle)
                    return
                }
                "expenses" -> {
                    (fragmentManager?.findFragmentById(R.id.details_container) as? ExpenseDetailsFragment)
                        ?.loadExpenseDetails(entityId, false, null, false)
                    return
                }
                "custom_modules_records" -> {
                    bundle.putString("sub_module", mListPresenter.subEntity)
                    bundle.putString("record_name", (data as? RecordDetails)?.recordName)
                }
            }
            // Setting the value and clearing it at once delivers the bundle to current observers a
            // single time; a later observer sees null rather than replaying the old selection.
            adapter?.bundleLiveData?.setValue(bundle)
            adapter?.bundleLiveData?.value = null
            return
        }

        // Other entities open in a details activity.
        var requestCode: Int? = null
        var intent = Intent(mActivity, DetailsActivity::class.java)
        when (mListPresenter.entity) {
            "expenses" -> {
                intent = Intent(mActivity, ExpenseDetailsActivity::class.java).apply {
                    putExtra(BundleKeys.NAME, entityId)
                }
            }
            "custom_modules_records" -> {
                intent.putExtra("sub_module", mListPresenter.subEntity)
                intent.putExtra("record_name", (data as? RecordDetails)?.recordName)
            }
            "inventory_counting" -> {
                requestCode = 106
            }
            "packages" -> {
                requestCode = 89
            }
            "salesorder" -> {
                bundle.putString("status", (data as? SalesOrderList)?.order_status)
            }
            "payment_links" -> {
                bundle.putString(
                    "contact_id",
                    (data as? PaymentLinksList)?.customer_id
                )
            }
        }
        // Only the invoice app opens details through the module navigator.
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            when (mListPresenter.entity) {
                "invoices" -> {
                    bundle.putString(
                        "status",
                        (data as? InvoiceList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? InvoiceList)?.invoice_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? InvoiceList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? InvoiceList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? InvoiceList)?.contact_name
                    )
                }
                "estimates" -> {
                    bundle.putString(
                        "status",
                        (data as? EstimateList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? EstimateList)?.estimate_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? EstimateList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? EstimateList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? EstimateList)?.contact_name
                    )
                }
                "credit_notes" -> {
                    bundle.putString(
                        "status",
                        (data as? CreditNoteList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? CreditNoteList)?.creditnote_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? CreditNoteList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? CreditNoteList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? CreditNoteList)?.contact_name
                    )
                }
                "sales_receipt" -> {
                    bundle.putString(
                        "status",
                        (data as? SalesReceiptList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? SalesReceiptList)?.receipt_number
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? SalesReceiptList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? SalesReceiptList)?.contact_name
                    )
                }
            }
            ModuleNavigator.openDetailsModuleWithDefaults(
                mActivity, mListPresenter.entity, bundle, requestCode, detailsLauncher
            )
        } else {
            intent.putExtras(bundle)
            // A request code means a result is expected; otherwise the activity starts with no
            // callback.
            requestCode?.let { startActivityForResult(intent, it) } ?: run { startActivity(intent) }
        }
    }

    /**
     * Assigned before any click arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListPresenter: ListPresenter
    lateinit var detailsLauncher: ActivityResultLauncher<Intent>
    lateinit var moduleLauncher: ActivityResultLauncher<Intent>
    var adapter: BundleViewModel? = null
    /**
     * When true, rows open in the details pane beside the list rather than in a new activity.
     */
    var hasPendingRefresh: Boolean = false
}
