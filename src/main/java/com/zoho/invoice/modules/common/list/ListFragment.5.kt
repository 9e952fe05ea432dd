package com.zoho.invoice.modules.common.list

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import com.android.billingclient.api.f0_2
import com.google.android.material.snackbar.Snackbar
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import entity.EntityUtils
import tooltip.TooltipContent
import tooltip.TooltipHandler
import tooltip.TooltipTarget

/**
 * Paged list screen that renders the presenter's current entity. It switches between the list and
 * the empty state, and restores scroll position after paging. For "eway_bills" it also shows the
 * selected filter labels.
 */
@AndroidEntryPoint
class ListFragment: NetworkBaseFragment(), ListScreenView, ListCursorAdapter.CursorAdapterListener,
    AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.ListActionListener, ListCursorAdapter.MoreActionListener, TooltipHandler.TooltipListener,
    AttachmentHelper.AttachmentCallback, ListCursorAdapter.StatusListener {

    lateinit var mListPresenter: ListPresenter
    private var adapter: ListResultViewModel? = null

    private var savedScrollPosition: Int? = null
    private var hasPendingRefresh = false
    private var binding: ListFragmentBinding? = null
    private var snackbar: Snackbar? = null

    /**
     * Only print and download are forwarded, together with the presenter's current print type and
     * associated-invoice choice. Other actions are ignored.
     */
    override fun performEWayBillAction(entity: String) {
        when (entity) {
            "print_e_way_bill", "download_e_way_bill" -> {
                mListPresenter.handleEWayBillAction(entity, mListPresenter.eWayBillPrintType, mListPresenter.eWayBillAssociateInvoice)
            }
        }
    }

    /**
     * The banner is shown only for the inventory-counting filter. Its click listener and count are
     * set only while it is visible.
     */
    private fun updateCountBanner() {
        val isVisible = isCountingInventoryFilter()
        binding?.listCountBanner?.apply {
            root.isVisible = isVisible
            if (isVisible) {
                itemsCount.text = mListPresenter.getNoOfItemsNeedToCount().toString()
                // 0 is the action id passed to ListActionClickListener for the banner tap.
                root.setOnClickListener(ListActionClickListener(this@ListFragment, 0))
            }
        }
    }

    /**
     * Applies the loaded result to the screen. isNetworkError only matters when isEmpty is true,
     * and it replaces the empty message and icon with the network error ones.
     */
    private fun updateListState(isEmpty: Boolean, isNetworkError: Boolean) {
        if(mListPresenter.entity == "eway_bills"){
            val filterStatus = resources.getStringArray(R.array.date_ranges_keys)
            val eWayBillDateRange = mListPresenter.getEWayBillsFilterValues()
            var filter = eWayBillDateRange?.transactionPeriodValue?:""
            var selectedIndex = filterStatus.indexOf(filter)
            // indexOf returns -1 for an unknown or empty key, so the value is clamped to 0 and the
            // first label is shown. The key array and the label array must stay in the same order,
            // because the key index is used to look up the label.
            if(selectedIndex <= 0){
                selectedIndex = 0
            }
            binding?.settingsLayout?.dateRange?.text = mActivity.resources.getStringArray(R.array.date_ranges)[selectedIndex]

            val filterStatusTransactionType = resources.getStringArray(R.array.transaction_type_key)
            val eWayBillTransactionType = mListPresenter.getEWayBillsFilterValues()
            var filters = eWayBillTransactionType?.transactionTypeValue?:""
            var selectedTransactionTypeIndex = filterStatusTransactionType.indexOf(filters)
            // Same clamp as the date range: -1 or 0 both show the first transaction type label.
            if(selectedTransactionTypeIndex <= 0){
                selectedTransactionTypeIndex = 0
            }
            binding?.settingsLayout?.transactionType?.text = mActivity.resources.getStringArray(R.array.transaction_type)[selectedTransactionTypeIndex]

            val ewayBillStatus = mListPresenter.ewayBillStatusList
            val filterStatusValue = if(ewayBillStatus != null) {
                val filterTransactionStatus = ArrayList<EWayBillsFilterDetails>()
                for (filter in ewayBillStatus){
                    // With no status filter chosen, the key is "" and only a status whose
                    // filter_type is "" matches.
                    if(filter.filter_type == mListPresenter.getEWayBillsFilterValues()?.transactionStatusValue?:""){
                        filterTransactionStatus.add(filter)
                    }
                }
                // Takes the count of the first matching status. No match, or no status list at
                // all, gives 0.
                filterTransactionStatus.getOrNull(0)?.count?:0
            }else 0

            val filterTransactionStatus = resources.getStringArray(R.array.e_way_bills_status_key)
            val eWayBillTransactionStatus = mListPresenter.getEWayBillsFilterValues()
            var filterup = eWayBillTransactionStatus?.transactionStatusValue?:""
            var selectedTransactionStatusIndex = filterTransactionStatus.indexOf(filterup)
            // Same clamp for the status label. The count computed above is independent of this
            // index.
            if(selectedTransactionStatusIndex <= 0){
                selectedTransactionStatusIndex = 0
            }
            binding?.settingsLayout?.ewayBillStatus?.text = resources.getStringArray((R.array.e_way_bills_status))[selectedTransactionStatusIndex]
            binding?.settingsLayout?.settingsHeader?.visibility = View.VISIBLE
        }


        if (isEmpty) {
            binding?.listView?.visibility = View.GONE
            binding?.emptylayout?.emptyview?.visibility = View.VISIBLE
            if (isNetworkError) {
                binding?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                binding?.emptylayout?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                binding?.emptylayout?.emptytext?.text = (getString(R.string.common_networkError_serverconnect))
                binding?.emptylayout?.emptyicon?.setImageResource(R.drawable.ic_network_error)
            } else {
                binding?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                bindReceiptScanBanner(binding?.emptylayout?.receiptScanBanner, true)
                binding?.emptylayout?.emptytext?.text = (mListPresenter.getListEmptyStateMessage()?:getString(R.string.list_empty_message))
                updateEmptyView(true)
                binding?.emptylayout?.emptyicon?.setImageResource(EntityUtils.getEmptyStateIcon(mListPresenter.entity))
                binding?.emptylayout?.emptyBtn?.setText(
                    when (mListPresenter.entity) {
                        "invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                        "estimates" -> mActivity.getString(R.string.zb_new_entity, PreferenceUtil.getEntityName(mActivity))
                        "inbox" -> mActivity.getString(R.string.zb_inv_uploadodocument)
                        "sales_receipt" -> mActivity.getString(R.string.zb_new_sales_receipt)
                        "payments_received" -> mActivity.getString(R.string.zohoinvoice_android_invoice_payments_add)
                        "credit_notes" -> mActivity.getString(R.string.zb_android_common_add_creditnote)
                        "retainer_invoices" -> mActivity.getString(R.string.zohoinvoice_android_retainer_invoice_new)
                        "projects" -> mActivity.getString(R.string.zohoinvoice_android_project_add_title)
                        "time_entries" -> mActivity.getString(R.string.zohoinvoice_android_logTime_title_addLog)
                        "expenses" -> mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
                        "items" -> mActivity.getString(R.string.new_item)
                        "item_groups" -> mActivity.getString(R.string.new_item)
                        "custom_modules_records" -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                        "customers" -> mActivity.getString(R.string.zohoinvoice_android_customer_new)
                        "delivery_challan" -> mActivity.getString(R.string.zohoinvoice_android_dc_new)
                        "manual_journals" -> mActivity.getString(R.string.zohoinvoice_android_manualjournals_addtitle)
                        "vendors" -> mActivity.getString(R.string.zohoinvoice_android_new_vendor)
                        "vendor_credits" -> mActivity.getString(R.string.add_vendorcredits)
                        "recurring_invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                        "tax" -> mActivity.getString(R.string.new_tax)
                        "tax_authority" -> mActivity.getString(R.string.zb_new_tax_authority)
                        "tax_exemption" -> mActivity.getString(R.string.new_tax_exemption)
                        "eway_bills" -> mActivity.getString(R.string.new_e_way_bills)
                        "payment_links" -> mActivity.getString(R.string.zohoinvoice_new_payment_link)
                        else -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                    }
                )
            }
            val mainLayoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // A negative top margin equal to the bottom button's height pulls the empty view up
            // over that button's space. If the button has not been measured yet, its height reads
            // 0 and the margin is 0.
            mainLayoutParams.setMargins(0, -(binding?.mainBottomButton?.height?:0), 0, 0)
            binding?.emptylayout?.emptyview?.layoutParams = mainLayoutParams
        } else {
            binding?.listView?.visibility = View.VISIBLE
            binding?.emptylayout?.emptyview?.visibility = View.GONE
            binding?.emptylayout?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
            // Scroll is restored only when the list was not refreshed. A refresh starts from the
            // top, and the saved position may no longer point at the same row.
            if (!mListPresenter.mIsRefresh && savedScrollPosition != null) {
                var scrollPositionToUse = savedScrollPosition!!
                // With a manual pagination and rows selected, the target moves one row further
                // down, for example saved position 20 becomes 21.
                if(mListPresenter.isSelectedIDsNotEmpty() && mListPresenter.isPaginationExecutedManually()) {
                    // Shift one row down while rows are selected after a manual pagination
                    scrollPositionToUse++
                }

                // Scroll to the saved position
                binding?.listView?.layoutManager?.scrollToPosition(scrollPositionToUse)

                // Repeat the scroll from a posted runnable after a manual pagination
                if(mListPresenter.isPaginationExecutedManually()) {
                    // The first scroll can happen before the appended page is laid out, so it is
                    // repeated once the view has processed pending layout.
                    binding?.listView?.post(ScrollToItemRunnable(this, scrollPositionToUse))
                }
            }
            // Posted so it runs after the list has been laid out with the new data.
            binding?.listView?.post(ListScrollRunnable(this))
            updateEmptyView(false)
            // Refreshed on every non-empty render because the pending count comes from the current
            // filter.
            updateCountBanner()
        }
        // Show the list guide tooltips until they are marked as shown
        val prefs = context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val hasShownTooltip = prefs?.getBoolean("is_list_guide_tooltip_shown", false)

        // Prefs are null when the fragment has no context, for example when it is detached. In
        // that case nothing tooltip-related runs.
        hasShownTooltip?: return
        if (!hasShownTooltip) {
            val targets = arrayListOf<TooltipTarget>()
            // The count banner tip is added only when the banner is visible for this filter and
            // has not been shown before.
            if (isCountingInventoryFilter() && !mListPresenter.isCountBannerToolTipShown()) {
                val tooltipTarget = TooltipTarget()
                // Requires a live binding, because the cast fails on null.
                tooltipTarget.view = binding?.listCountBanner?.root as View
                tooltipTarget.content = TooltipContent(
                    "",
                    getString(R.string.zb_pending_items_to_be_counted_tooltip_msg)
                )
                // key and prefKey are separate names that the tooltip handler uses to mark this
                // tip as shown.
                tooltipTarget.key = "is_count_banner_tooltip_shown"
                tooltipTarget.prefKey = "count_banner_tooltip_shown"
                targets.add(tooltipTarget)
            }
            // Called even when targets is empty, so the handler decides what to do with no
            // targets.
            showTooltip(R.color.screen_overlay_color, targets)
        }
    }

    override fun showEmptyState() {
        val resultBundle = f0_2.a(
            "entity",
            "mark_announcement_as_read"
        )
        // The parent listens under this key, so the key must match its registration.
        parentFragmentManager.setFragmentResult(
            "tabFragmentsResultListener",
            resultBundle
        )
    }

    override fun hideEmptyState() {
        bindReceiptScanBanner(binding?.receiptScanBanner, false)
    }

    /**
     * Shows a blocking progress dialog while shouldEnable is true and hides it otherwise. Nothing
     * happens without an attached activity.
     */
    override fun setSearchEnabled(shouldEnable: Boolean) {

        activity?.let {
            DialogUtils.showProgressDialog(
                it,
                shouldEnable,
                R.string.zohoinvoice_android_common_loding_message,
                false
            )
        }


    }
}
