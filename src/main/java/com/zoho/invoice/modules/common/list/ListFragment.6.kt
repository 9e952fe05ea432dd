package com.zoho.invoice.modules.common.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import coil.decode.b_2
import com.google.android.material.snackbar.Snackbar
import com.stripe.android.stripe3ds2.views.d_2
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.modules.invoice.InvoiceModuleEvents
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import entity.EntityUtils
import app.dialogs2.PrintHelper
import tooltip.ToolTipHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListScreenView, ListCursorAdapter.CursorAdapterListener,
    AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.CursorAdapterSelectionListener,
    ListCursorAdapter.CursorAdapterClickListener, ToolTipHandler.ActionListener,
    AttachmentHelper.AttachmentCallback, ListCursorAdapter.CursorAdapterSortListener {

    lateinit var mListPresenter: ListPresenter
    @JvmField
    var isLoaded = false
    @JvmField
    var binding: ListFragmentBinding? = null
    @JvmField
    var snackbar: Snackbar? = null
    @JvmField
    var pdfHandler: AttachmentHelper? = null
    val multiSelectViewModel by viewModels<MultiSelectViewModel>()

    override fun showAlertDialog(fileName: String?, fileUri: String, action: String) {
        if (action == "print_pdf") {
            PrintHelper.printPdfDefault(mActivity, fileName, fileUri)
        } else {
            pdfHandler?.handlePdfAction(fileName, fileUri, action == "preview_pdf")
        }
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        // The progress bar is shown only while selection mode is on, and the notification banner
        // is hidden for that time.
        binding?.progressBar?.root?.visibility = if (selectionMode) View.VISIBLE else View.GONE
        updateNotificationBanner(!selectionMode)
    }

    override fun showMultiSelectTooltip() {
        mListPresenter.onMultiSelectToolTipShown()
    }

    /**
     * No selection restores the normal list, exactly one selection switches to the selection
     * layout and is tracked once, and further selections only refresh the bottom bar.
     */
    override fun onSelectionChanged() {
        mListPresenter.let {
            if (!it.isSelectedIDsNotEmpty) {
                toggleListContent(true)
            } else if (it.getSelectedIDSize() == 1) {
                toggleListContent(false)
                AnalyticsTracker.trackEvent("on_multi_select_item_click", "multi_selection_action")
            } else {
                bottomBarHandling()
            }
        }
        // Runs for every selection change, including when the selection becomes empty.
        updateVoiceInputButton()
    }

    fun addListDecoration(entityName: String?) {
        EntityUtils.getItemDecoration(
            resources.getDimensionPixelSize(R.dimen.zb_list_fab_bottom_padding),
            mActivity.applicationContext,
            entityName,
            d_2(this, 1)
        )?.let {
            binding?.recyclerView?.addItemDecoration(it)
        }
    }

    fun bottomBarHandling() {
        // Nothing is built for an empty selection, so the bottom bar count is never set to zero
        // here.
        if (mListPresenter.isSelectedIDsNotEmpty) {
            InvoiceModuleEvents(
                mActivity,
                binding?.insetLayout,
                mListPresenter.selectedIDs,
                multiSelectViewModel,
                this::onMultiSelectActionCompleted,
                this::onMultiSelectActionFailed,
                mListPresenter.multiSelectApprovalActions, this::onApprovalActionClicked,
                mListPresenter::clearSelectedIDs
            )
            binding?.bottomBar?.selectedCount?.text = mActivity.getString(
                R.string.zb_total_selected,
                mListPresenter.getSelectedIDSize().toString()
            )
        }
    }

    /**
     * True only for tracked entities that are not transaction entities.
     */
    fun isCustomFilterEntity(): Boolean {
        return mListPresenter.let {
            !EntityUtils.isTransactionEntity(it.entity) && EntityUtils.isTrackedEntity(it.entity)
        }
    }

    fun setupFilterHeader(animate: Boolean) {
        val animDuration = 250L
        // The toolbar is only set up when the caller did not ask for the header to be hidden; a
        // missing argument counts as false.
        if (arguments != null && arguments?.getBoolean("hide_list_header", false) == true) {
            binding?.listHeader?.let { it.visibility = View.GONE }
            binding?.headerDivider?.let { it.visibility = View.GONE }
        } else {
            setupToolbar()
        }

        when {
            // Order matters: "product" is checked before the custom-filter test, so its sort icon
            // stays hidden whatever that test returns.
            mListPresenter.entity == "product" -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let { it.visibility = View.GONE }
            }

            isCustomFilterEntity() -> {
                updateSortIcon()
            }

            mListPresenter.entity == "my_purchase_request_approvals" -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let {
                        it.visibility = View.GONE
                    }
            }

            else -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let {
                        it.visibility = View.VISIBLE
                    }
                updateSortIcon()
            }
        }

        if (EntityUtils.isTransactionEntity(mListPresenter.entity)) {
            // The animated expand is used when animation is requested; otherwise the view is shown
            // immediately.
            if (animate) {
                FabAnimationUtil.expandView(binding?.filterTabs?.root, duration = animDuration)
            } else {
                binding?.filterTabs?.root?.visibility = View.VISIBLE
            }

            // In the invoice application the whole filter layout is shown for every entity except
            // "product"; other applications instead show a down icon only when there are more
            // filters than fit in the tab row.
            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                mActivity.findViewById<View>(R.id.filter_layout).visibility =
                    if (mListPresenter.entity != "product") View.VISIBLE else View.GONE
            } else {
                // Header labels are not selectable filters, so they are left out of the count; a
                // null filter list counts as zero.
                val filterListSize = mListPresenter.filterList?.filter { !it.is_header_label() }?.size ?: 0
                val showDownIcon = mListPresenter.entity != "product" && filterListSize > EntityUtils.getSpanCount(
                    mListPresenter.entity
                )
                binding?.root?.findViewById<AppCompatImageView>(R.id.filter_down_icon)
                    ?.visibility = if (showDownIcon) View.VISIBLE else View.GONE
                binding?.root?.findViewById<View>(R.id.view)?.visibility =
                    if (showDownIcon) View.VISIBLE else View.GONE
            }

            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
                binding?.filterTabs?.let {
                    // Tab index 5 minus the span count is the first visible tab, since tabs 1..4
                    // are shown only when span count - 4 + i > 0; e.g. span count 3 makes tabs
                    // 2..4 visible and gives tab 2 the start margin.
                    getFilterTab(it, 5 - EntityUtils.getSpanCount(mListPresenter.entity)).first?.let { tab ->
                        tab.layoutParams = (tab.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginStart = CompanyUtil.dpToPx(7.0f)
                        }
                    }
                }
            }

            for (i in 1..4) {
                if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                    binding?.filterTabs?.let { getFilterTab(it, i).first }?.let { textView ->
                        textView.text =
                            EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.first
                        textView.visibility =
                            if (mListPresenter.showListFilters.contains(EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.second)) View.VISIBLE else View.GONE
                        // When no filter is selected yet (-1), the first visible tab becomes the
                        // selected one, so a later visible tab never overrides it.
                        if (textView.visibility == View.VISIBLE && mListPresenter.selectedFilterPosition == -1) {
                            mListPresenter.selectedFilterPosition = i
                        }
                    }
                } else {
                    binding?.filterTabs?.let { getFilterTab(it, i).first }?.let { textView ->
                        textView.text = EntityUtils.getFilterForType(
                            i,
                            mActivity,
                            mListPresenter.entity,
                            b_2(this, 3)
                        )?.first
                        // With span count s, tab i is visible only when i > 4 - s; s = 4 shows all
                        // four tabs, s = 2 shows tabs 3 and 4.
                        textView.visibility =
                            if (EntityUtils.getSpanCount(mListPresenter.entity) - 4 + i > 0) View.VISIBLE else View.GONE
                    }
                }
                binding?.filterTabs?.let { getFilterTab(it, i).first }?.let {
                    it.setOnClickListener(
                        FilterClickListener2(
                            this,
                            it,
                            i
                        )
                    )
                }

            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                binding?.filterBar?.let { bar ->
                    bar.filterLayout.visibility =
                        if (hasUnappliedFilters(mListPresenter.selectedFilterPosition)) View.VISIBLE else View.GONE
                    bar.filterReset.apply {
                        // Position 5 is a filter outside tabs 1..4; its name is shown in the
                        // filter bar with the reset control, since no tab can be highlighted for
                        // it.
                        if (mListPresenter.selectedFilterPosition == 5) {
                            bar.filterValue.text = mListPresenter.getSelectedFilter("" to "").first
                            applyFilterPosition(mListPresenter.selectedFilterPosition)
                            visibility = View.VISIBLE
                        }
                        setOnClickListener(FilterResetClickListener(bar, this@ListFragment))
                    }
                }

            }
            // Runs after the loop so that a position chosen by the loop is the one highlighted.
            highlightFilterTab(mListPresenter.selectedFilterPosition)

        } else {
            // Non-transaction entities have no filter tabs, so the tabs are collapsed or hidden.
            if (animate) {
                FabAnimationUtil.collapseView(binding?.filterTabs?.root, duration = animDuration)
            } else {
                binding?.filterTabs?.root?.visibility = View.GONE
            }
        }

        if (mListPresenter.entity == "eway_bills") {
            Calendar.getInstance().let {
                // Both dates are today's date in the default locale, giving a one-day range as the
                // starting value.
                val (fromDate, toDate) = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(it.timeInMillis).let { date ->
                    date to date
                }

                // Defaults are only created once; a filter the user already set is kept when the
                // header is rebuilt.
                if (mListPresenter.eWayBillsFilterValues == null) {
                    mListPresenter.eWayBillsFilterValues = EWayBillFilterDetails(
                        mActivity.resources.getStringArray(R.array.date_ranges_keys)[0],
                        mActivity.resources.getStringArray(R.array.transaction_type_key)[0],
                        mActivity.resources.getStringArray(R.array.e_way_bills_status_key)[0],
                        fromDate,
                        toDate
                    )
                }
                // Filter criteria are refreshed on every header setup for e-way bills, even when
                // the existing values are kept.
                mListPresenter.updateFilterCriteria(0)
            }
        }
    }

}
