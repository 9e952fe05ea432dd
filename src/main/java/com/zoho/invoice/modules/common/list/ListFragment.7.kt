package com.zoho.invoice.modules.common.list

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import attachments.AttachmentHandler
import attachments.AttachmentHelper
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.CardButtonBinding
import databinding.EwaybillMoreOptionsBinding
import databinding.ListFragmentBinding
import app.navigation.ModuleNavigator
import dagger.hilt.android.AndroidEntryPoint
import dialog.BundleKeys
import javax.inject.Inject
import permissions.PermissionChecker
import tooltip.TooltipHandler

@AndroidEntryPoint
class ListFragment : BaseListFragment(), ListScreenView, ListCursorAdapter.ListItemListener, AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.ListActionListener, TooltipHandler.TooltipListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.StatusClickListener, ListCursorAdapter.MoreActionListener {

	lateinit var mListPresenter: ListPresenter
	var adapter: ListResultViewModel? = null
	var cursorAdapter: ListCursorAdapter? = null
	var isFilterLoaded: Boolean = false

	var activityResultHandler: AttachmentHandler? = null
	var binding: ListFragmentBinding? = null
	var tooltipSnackbar: Snackbar? = null
	var snackbar: Snackbar? = null

	var taxAutomationHandler: InvalidEntitiesHandler? = null
	@Inject
	lateinit var voiceFeatureManager: VoicePoweredFeatureManager
	var composeView: ComposeView? = null

	val viewModel: CardButtonBinding by lazy { CardButtonBinding.inflate(layoutInflater) }

	override fun handleNetworkError(errorCode: Int, message: String?) {
		mActivity.handleNetworkError(errorCode, message)
	}

	fun showLoadingIndicator(show: Boolean) {
		FabAnimationUtil.hideFab(mActivity, binding?.fabLayout, show)
		updateVoiceInputButton()
	}

	override fun onCursorLoaded(cursor: Cursor?, selectedIDs: ArrayList<String>) {
		val linearLayoutManager = LinearLayoutManager(context)
		binding?.recyclerView?.layoutManager = linearLayoutManager
		cursorAdapter = ListCursorAdapter(mActivity.applicationContext, cursor, mListPresenter.getEntity(), selectedIDs)
		binding?.recyclerView?.adapter = cursorAdapter
		if (mListPresenter.isSelectedIDsNotEmpty()) {
			// Rows are selected, so the bottom padding is removed here. refreshList adds 75dp of
			// padding back while a selection exists.
			binding?.listLayout?.setPaddingRelative(0, 0, 0, 0)
		}
		cursorAdapter?.setListItemClickListener(this)
		cursorAdapter?.setHasMorePage(mListPresenter)
		cursorAdapter?.setStatusClickListener(this)
		// Only the users and receipt_inbox lists handle per-row list actions. Other entities get
		// no action listener.
		if (mListPresenter.getEntity() == "users" || mListPresenter.getEntity() == "receipt_inbox") {
			cursorAdapter?.setListActionClickListener(this)
		}
		cursorAdapter?.setMoreActionClickListener(this)

		onListAdapterSet()
		var showServerError = false
		if (mListPresenter.getEntity() == "receipt_inbox") {
			// A server error is shown only when the receipt inbox fetch failed and nothing is
			// cached. A failed fetch with cached rows still shows the list.
			showServerError = mListPresenter.receiptInboxListFetchFailed && cursor?.count == 0
		}
		// A null cursor makes cursor?.count == 0 false, so a null cursor is treated as a non-empty
		// list.
		updateListState(cursor?.count == 0, showServerError)
		// This check compares two fixed package-name strings, so whether the tooltip can ever show
		// depends on those literals. It also needs the tooltip not yet seen, the entity to be
		// invoices, and either a null cursor or a non-empty one.
		if ("com.zoho.zsm" != "com.zoho.invoice" && mListPresenter.checkIsMultiSelectToolTipNotShown() && mListPresenter.getEntity() == "invoices" && (cursor == null || cursor.count != 0)) {
			// Posting to the RecyclerView runs the tooltip after the adapter has been attached and
			// laid out, so the tooltip can anchor to rows that exist.
			binding?.recyclerView?.post(MultiSelectTooltipRunnable(this))
		}

	}

	fun dismissSnackbars() {
		if (tooltipSnackbar?.isShown == true) {
			tooltipSnackbar?.dismiss()
		}
		if (snackbar?.isShown == true) {
			snackbar?.dismiss()
		}
	}

	fun refreshList(forceRefresh: Boolean) {
		if (!InvoiceUtil.isNetworkConnected(mActivity.applicationContext)) {
			// Offline, the list is shown as empty with the error state and no cloud fetch is made.
			updateListState(true, true)
		} else {
			// A first load, before filters arrive and when not forced, leaves multi-select mode. A
			// forced refresh keeps the current selection.
			if (!isFilterLoaded && !forceRefresh) {
				setSelectionMode(true)
			}
			if (mListPresenter.isSelectedIDsNotEmpty()) {
				binding?.listLayout?.setPaddingRelative(0, 0, 0, CompanyUtil.dpToPx(75f))
			}
			mListPresenter.getDataFromCloud(true)
		}
	}

	override fun moreActionClicked(module: String, data: Any, type: Int?, view: View?) {
		when (module) {
			"receipt_inbox" -> {
				val receiptInbox = data as? ReceiptInboxList
				// The menu is never shown without a non-empty document id, because the delete
				// action needs it.
				val receiptInboxId = receiptInbox?.documentId.takeIf { it.isNullOrEmpty().not() }
					?: return
				if (view == null) return
				val popup = PopupMenu(mActivity, view)
				val prefs = PreferenceUtil.getPreferences(mActivity)
				if (PreferenceUtil.isEnabled(prefs)) {
					popup.menu.add(Menu.NONE, R.id.ri_delete, Menu.NONE, getString(R.string.zohoinvoice_android_common_items_msg))
				}
				// The only menu entry depends on a preference, so an empty menu is not shown.
				if (popup.menu.size() == 0) return
				popup.setOnMenuItemClickListener(DeleteItemMenuListener(this, receiptInboxId))
				popup.show()
			}
			"announcements" -> {
				val action = if (type == 2) "learn_more_click" else "announcement_click"
				AnalyticsTracker.trackEvent(action, "announcements")

				val announcement = data as? AnnouncementDetails
				// Type 2 is the secondary "learn more" call to action and any other type is the
				// primary one. A missing URL becomes an empty string.
				val url = if (type == 2) {
					announcement?.secondaryCTAURL?.trim() ?: ""
				} else {
					announcement?.primaryCTAURL?.trim() ?: ""
				}
				InvoiceUtil.openUrlInBrowser(mActivity, url)
				// Only unread announcements are marked read. isUnread == true treats null as
				// already read.
				if (announcement != null && announcement.isUnread == true) {
					mListPresenter.markAnnouncementAsRead(announcement.announcementId ?: "")
				}
			}
			"time_entries" -> {
				mListPresenter.performTimeSheetAction((data as Timesheet).timeEntryID, type)
				// Multi-select is left after a time sheet action runs.
				setSelectionMode(true)
			}
			"eway_bills" -> {
				val eway_item = data as EWayBillsList
				// The presenter keeps the chosen e-way bill id and number so the print and
				// download handlers can act on this row after the popup closes.
				mListPresenter.setEWayBillId(eway_item.ewaybill_id)
				mListPresenter.setEWayBillNumber(eway_item.ewaybill_number)
				val binding = EwaybillMoreOptionsBinding.inflate(LayoutInflater.from(mActivity))
				// The popup is focusable (last argument true), so a tap outside it dismisses it.
				val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
				popupWindow.elevation = 10f
				popupWindow.showAsDropDown(view)
				binding.printOption.setOnClickListener(EWayBillPrintListener(popupWindow, this, eway_item))
				binding.downloadOption.setOnClickListener(EWayBillDownloadClickListener(popupWindow, this, eway_item))
			}
			"customers" -> {
				var bundle = Bundle()
				bundle.putSerializable(BundleKeys.source, data as CustomersList)
				var bottomSheetFragment = EntityMoreActionFragment()
				bottomSheetFragment.arguments = bundle
				bottomSheetFragment.show(childFragmentManager, "bottomSheetTag")
			}
			"salesorder" -> {
				var bundle = Bundle()
				bundle.putSerializable(BundleKeys.source, data as SalesOrderList)
				val fragmentManager: FragmentManager = childFragmentManager
			}
		}
	}

	override fun n5(): Boolean {
		return PermissionChecker.checkPermission(mActivity, "invoice")
	}

	override fun openUploadedBills() {
		val bundle = Bundle()
		bundle.putString("entity", "uploaded_bills")
		bundle.putString("parent_module", "bills")

		ModuleNavigator.openModuleInPane(bundle, "uploaded_bills", mActivity)
	}

	fun setupTaxAutomation() {
		// Tax automation is set up only when the presenter supports it and the entity is one of
		// these seven. Other entities leave taxAutomationHandler null.
		if (!mListPresenter.isTaxAutomationSupported() || !(mListPresenter.getEntity() in arrayListOf("customers", "items", "invoices", "credit_notes", "salesorder", "estimates", "recurring_invoices"))){
			return
		}
		val entityType = when (mListPresenter.getEntity()) {
			"items" -> {
				InvalidEntitiesType.ITEM
			}

			"invoices" -> {
				InvalidEntitiesType.INVOICE
			}

			"credit_notes" -> {
				InvalidEntitiesType.CREDIT_NOTE
			}

			"estimates" -> {
				InvalidEntitiesType.ESTIMATE
			}

			"salesorder" -> {
				InvalidEntitiesType.SALES_ORDER
			}

			"recurring_invoices" -> {
				InvalidEntitiesType.RECURRING_INVOICE
			}

			"customers" -> {
				InvalidEntitiesType.CONTACT
			}

			else -> {
				InvalidEntitiesType.NONE
			}
		}
		// The handler reloads the list, or shows the offline state, once invalid entities are
		// resolved.
		taxAutomationHandler = InvalidEntitiesHandler(this, binding?.taxAutomationView, entityType, { refreshOrShowOffline() })
	}

	@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			// Request codes 42 to 46 belong to attachment flows and are passed to the attachment
			// handler with their result data.
			42, 43 -> {
				activityResultHandler?.handleResult(requestCode, binding?.fabLayout)
			}

			44 -> {
				activityResultHandler?.onResult(resultCode)
			}

			45 -> {
				activityResultHandler?.handleIntent(resultCode, data)
			}

			46 -> {
				activityResultHandler?.handleCallback(resultCode, data)
			}

			35, 98 -> {
				if (resultCode == RESULT_OK) {
					refreshOrShowOffline()
				}
			}

			// Codes 106 and 108 refresh whenever changes were reported, whatever the result code.
			// Code 107 also requires RESULT_OK.
			106 -> {
				if (data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			107 -> {
				if (resultCode == RESULT_OK && data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			108 -> {
				if (data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			// After a shipment is deleted the list is reloaded.
			89 -> {
				if (data?.getBooleanExtra("is_shipment_deleted", false) == true) {
					refreshOrShowOffline()
				}
			}
		}

	}

}
