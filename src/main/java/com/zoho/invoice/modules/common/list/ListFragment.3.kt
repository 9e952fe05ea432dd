package com.zoho.invoice.modules.common.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.common.barcodeScan.MultiActionClickListener
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActionLimitWarningLayoutBinding
import databinding.ListFragmentBinding
import app.databinding.SubFabBinding
import entity.EntityUtils
import app.payments.flow.FlowControllerHolder
import tooltip.TooltipHandler

@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListViewContract, ListCursorAdapter.CursorAdapterListener, AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.CursorAdapterSelectionListener, ListCursorAdapter.CursorAdapterClickListener, TooltipHandler.TooltipListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.CursorAdapterSortListener {

    lateinit var mListPresenter: ListPresenter
    var listHelper: ListFragmentHelper? = null
    var isFilterLoaded = false
    var lastEntity: String? = null
    var hasPendingRefresh = false
    var binding: ListFragmentBinding? = null
    var snackbar: Snackbar? = null
    var composeView: ComposeView? = null

    val isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    fun isCountingInventoryFilter(): Boolean {
        try {
            if (mListPresenter.entity == "inventory_counting") {
                // A null noOfItemsNeedToCount counts as false. A non-null value is parsed as a
                // boolean and falls back to true when it cannot be read.
                val noOfItems = mListPresenter.noOfItemsNeedToCount?.let { StringUtils.getBooleanOrDefault(it, true) } ?: false
                val statusFilter = getSortOrder()
                // Only a sort order whose second value is "Status.All" or "counting" qualifies. A
                // null sort order never does.
                val isStatusCondition = statusFilter != null && statusFilter.second in arrayOf("Status.All", "counting")

                if (noOfItems && isStatusCondition) {
                    return true
                }
            }
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
        return false
    }

    override fun onToolTipSkipped() {
        mListPresenter.onToolTipSkipClicked()
    }

    fun hasUnappliedFilters(sortOrderPosition: Int): Boolean {
        // Opening from the recent transaction view, or a last selected filter position of 5,
        // counts as unapplied filters without checking any filter values.
        if (arguments?.getBoolean("isFromRecentTransactionView") == true || mListPresenter.getLastSelectedFilterPosition(mListPresenter.selectedFilterPosition) == 5) return true
        val filterValue = EntityUtils.getFilterOrDefault(mActivity, sortOrderPosition, mListPresenter.entity)?.second
        // A concrete filter value other than the two "All" values means the shown filter already
        // applies, so the answer is false.
        if (filterValue != null && StringUtils.hasValue(filterValue) && filterValue != "Status.All" && filterValue != "PaymentType.All") return false
        val criteriaList = arrayListOf<String>()
        val filterArray = mListPresenter.showListFilters
        // Collects the filter value at each position from 1 to the span count. A missing value is
        // stored as an empty string, so a span count of 3 always gives three entries.
        for (spanCount in 1..EntityUtils.getSpanCount(mListPresenter.entity)) {
            val filter = EntityUtils.getFilterOrDefault(mActivity, spanCount, mListPresenter.entity)?.second ?: ""
            criteriaList.add(filter)
        }
        var isDataAvailableInFilters = false
        // The result is true as soon as one value in showListFilters is absent from the collected
        // values. An empty showListFilters gives false.
        for (element in filterArray) {
            if (!criteriaList.contains(element)) {
                isDataAvailableInFilters = true
                break
            }
        }
        return isDataAvailableInFilters
    }

    fun updateEmptyView(hasData: Boolean) {
        if (EntityUtils.isEntityEnabled(mActivity, mListPresenter.entity, mListPresenter.subEntity)) {
            val createMenuItems = EntityUtils.getCreateMenuItems(mActivity, mListPresenter.entity)
            // The empty screen's visibility and the create buttons depend on whether there is data
            // and on whether the entity has no create menu items.
            if (hasData && createMenuItems.isNullOrEmpty()) {
                // Compares this app's package with the Invoice app's package.
                if ("com.zoho.zsm" == "com.zoho.invoice") {
                    if (mListPresenter.selectedFilterPosition == 1) {
                        binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.VISIBLE
                        populateFilterButtons(false)
                    } else {
                        binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
                        populateFilterButtons(true)
                    }
                } else {
                    binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.VISIBLE
                    populateFilterButtons(false)
                }
            } else {
                binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
                populateFilterButtons(true)
            }
        } else {
            populateFilterButtons(false)
            binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
        }
    }

    fun showEWayBillActionSheet(actionType: String, entityId: String?) {
        FlowControllerHolder().apply {
            this@apply.actionType = actionType
            this@apply.entityId = entityId
            listener = {
                when (it) {
                    EWayBillActionsBottomSheetFragment.ACTION_SELECT_E_WAY_BILLS -> {
                        if (actionType == Constants.CANCEL) {
                            // Position -1 with isChecked true is how the cancel flow asks the
                            // presenter to start selecting e-way bills.
                            mListPresenter.onListItemLongPressed(-1, isChecked = true)
                        }
                    }
                }
            }
            show(this@ListFragment.childFragmentManager, "e_way_bill_action_bottom_sheet_fragment")
        }
    }

    fun showEWayBillFilterSheet() {
        val filterValues = mListPresenter.eWayBillsFilterValues

        val filterBottomSheetFragment = EWayBillFilterFragment()
        filterBottomSheetFragment.apply {
            val period = filterValues?.getTransactionPeriodValue()
            val transactionType = filterValues?.getTransactionTypeValue()
            val status = filterValues?.getTransactionStatusValue()
            val filterBottomSheetFragment = EWayBillFilterFragment()
            val bundle = Bundle()
            bundle.putString("period", period)
            bundle.putString("type", transactionType)
            bundle.putString("status", status)
            filterBottomSheetFragment.arguments = bundle
            filterBottomSheetFragment.show(this@ListFragment.childFragmentManager, "bottomSheetTag")
        }
    }

    fun populateFilterButtons(isVisible: Boolean) {
        if (isVisible) {
            // The create FAB is shown only when no loading indicator is visible and nothing is
            // selected.
            if (!isLoadingIndicatorVisible() && !mListPresenter.isSelectedIDsNotEmpty) {
                binding?.fabCreate?.show()
                val noOfSelectedItems = mListPresenter.entity
                val sameEntities = lastEntity == noOfSelectedItems
                // The sub-FAB menu is rebuilt only when it is empty or the entity changed since
                // the last build. Repeated calls for the same entity therefore keep the existing
                // children instead of stacking duplicates.
                if ((binding?.expandedMenuCreate?.childCount ?: 0) == 0 || !sameEntities) {
                    // On an entity switch, any loading indicator still showing is hidden before
                    // the menu is rebuilt.
                    if (!sameEntities && isLoadingIndicatorVisible()) showLoadingIndicator(false)

                    binding?.expandedMenuCreate?.removeAllViews()

                    EntityUtils.getCreateMenuItems(mActivity, noOfSelectedItems)?.forEachIndexed { position, fabItems ->
                        val fabSubActionBinding = SubFabBinding.inflate(LayoutInflater.from(context))
                        fabSubActionBinding.apply {
                            moduleName.text = fabItems.second
                            subFab.setImageResource(fabItems.third)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // These margins are raw pixels, so the 30 top gap is not scaled by
                                // screen density.
                                setMargins(0, 30, 0, 0)
                            }

                            subFab.layoutParams = params
                            moduleName.layoutParams = params

                            // The colour is picked by position, and positions of 6 and above reuse
                            // red. For example, a seventh item at position 6 is red like the
                            // first.
                            val colorResId = when (position) {
                                0 -> R.color.fab_bg_red_color
                                1 -> R.color.fab_bg_green_color
                                2 -> R.color.fab_bg_blue_color
                                3 -> R.color.fab_bg_yellow_color
                                4 -> R.color.fab_bg_teal_color
                                5 -> R.color.fab_bg_purple_color
                                else -> R.color.fab_bg_red_color
                            }

                            subFab.backgroundTintList = ContextCompat.getColorStateList(mActivity, colorResId)

                            // The root's id equals its position, so the findViewById removal below
                            // can drop any earlier view at that index before the new one is
                            // inserted.
                            root.id = position

                            root.findViewById<RobotoRegularTextView>(R.id.module_name)?.setOnClickListener(FabClickListener(this@ListFragment, fabItems))
                            root.findViewById<FloatingActionButton>(R.id.sub_fab)?.setOnClickListener(FabDetailsClickListener(this@ListFragment, fabItems))
                        }
                        // A failed insert, such as an index beyond the current child count, is
                        // reported and skipped, so the remaining items are still added.
                        try {
                            binding?.expandedMenuCreate?.let { it.removeView(it.findViewById(position)) }
                            binding?.expandedMenuCreate?.addView(fabSubActionBinding.root, position)
                        } catch (e: Exception) {
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                            }
                        }
                    }
                    // Remembering the entity lets the next call with the same entity and a
                    // non-empty menu skip the rebuild.
                    lastEntity = noOfSelectedItems

                    // The menu is shown, and the loading indicator cleared, only if at least one
                    // sub-FAB was added.
                    if ((binding?.expandedMenuCreate?.childCount ?: 0) > 0) {
                        showLoadingIndicator(false)
                        binding?.expandedMenuCreate?.visibility = View.VISIBLE
                    } else {
                        binding?.expandedMenuCreate?.visibility = View.GONE
                    }
                }
            }
            // The voice input button is refreshed whenever isVisible is true, even when the menu
            // rebuild was skipped.
            updateVoiceInputButton()
        } else {
            // Hiding also covers the secondary FAB, which the visible branch never shows.
            binding?.fabCreate?.hide()
            binding?.secondaryFab?.hide()
        }
    }

    fun showFilterBottomSheet() {
        val filterArray = arrayListOf<String>()
        // Only filter positions 1 to 4 are passed on. Null values are skipped, so the list can
        // hold fewer than four entries.
        for (index in 1..4) {
            EntityUtils.getFilterOrDefault(
                mActivity,
                index,
                mListPresenter.entity
            )?.second?.let { filterArray.add(it) }
        }
        val selectedFilterValue = getSortOrder()
        val filterListFragment = FilterListFragment()
        val bundle = Bundle()
        bundle.putString(
            "selectedFilterKey",
            selectedFilterValue?.first
        )
        bundle.putString(
            "selectedFilterValue",
            selectedFilterValue?.second
        )
        bundle.putString("entity", mListPresenter.entity)
        bundle.putString("sub_module", mListPresenter.subEntity)
        bundle.putStringArrayList(
            "currentlyShownFilterList",
            filterArray
        )
        filterListFragment.arguments = bundle
        filterListFragment.show(childFragmentManager, "bottomSheetTag")
    }

    fun showLimitWarning(warningText: String?) {
        val activity = mActivity
        // This requires a live binding and throws if called after the view binding has been
        // cleared.
        val snackBarView = binding!!.root
        val bottomNavigationView = binding!!.listLayout.bottomNavigationView

        // The text is empty because the content comes from the custom warning layout added into
        // the snackbar's view. The indefinite duration keeps it on screen until the close button
        // dismisses it.
        val mSnackbar = Snackbar.make(
            snackBarView,
            "",
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        val snackBarLayout = mSnackbar.view as ViewGroup

        val actionLimitWarningBinding = ActionLimitWarningLayoutBinding.inflate(activity.layoutInflater)

        actionLimitWarningBinding.apply {
            limitExceedWarningText.text = warningText
            closeWarning.setOnClickListener(MultiActionClickListener(mSnackbar, 4))
        }

        snackBarLayout.addView(actionLimitWarningBinding.root)
        snackBarLayout.setBackgroundResource(R.drawable.ic_zb_black_filled_rectangle)
        // Anchoring to the bottom navigation keeps the warning above it instead of covering it.
        mSnackbar.setAnchorView(bottomNavigationView)
        mSnackbar.show()

        // The reference is kept so the warning can be reached after this method returns.
        snackbar = mSnackbar
    }

    fun showAutoFetchCountSheet(autoFetchMode: Boolean) {
        val billedToCountFragment = InvoiceListFragment()
        val sortOrder = getSortOrder()
        val bundle = Bundle()
        bundle.putString("entity", mListPresenter.entity)
        bundle.putString("selectedFilterKey", sortOrder?.first)
        bundle.putString("selectedFilterValue", sortOrder?.second)
        bundle.putBoolean("auto_fetch_count", autoFetchMode)
        billedToCountFragment.arguments = bundle
        billedToCountFragment.show(childFragmentManager, "bottomSheetTag")
    }

    fun updateNotificationBanner(isOnline: Boolean) {
        if (isOnline && mListPresenter.entity == "notifications") {
            val notificationManager = NotificationManagerCompat.from(mActivity)
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            // The banner is shown only on Android 13 or later, when notifications are disabled.
            // Its enable button is hidden in that case.
            if (!areNotificationsEnabled && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding?.notificationBanner?.root?.visibility = View.VISIBLE
                binding?.notificationBanner?.innerNotificationBannerLayout?.root?.background =
                    ContextCompat.getDrawable(mActivity,
                        R.drawable.notification_list_alert_banner_bg_line
                    )
                binding?.notificationBanner?.innerNotificationBannerLayout?.notificationBannerEnableNotifications?.visibility = View.GONE
            } else {
                binding?.notificationBanner?.root?.visibility = View.GONE
            }
        } else {
            binding?.notificationBanner?.root?.visibility = View.GONE
        }
    }

    fun reloadList() {
        // The reload is delegated to the presenter's asynchronous query, so the list updates after
        // that query completes rather than on return.
        mListPresenter.startAsyncQuery()
    }
}
