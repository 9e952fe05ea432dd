package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import attachments2.AttachmentHandler.AttachmentUploaderListener
import attachments2.AttachmentHelper.AttachmentCallback
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentBinding
import entity.EntityUtils
import tooltip.TooltipHandler
import util.FeatureAccess

@AndroidEntryPoint
class ListFragment : BaseListFragment(),
    ListScreenView,
    ListCursorAdapter.ListItemListener,
    AttachmentUploaderListener,
    ListCursorAdapter.ListActionListener,
    ListCursorAdapter.MoreActionListener,
    TooltipHandler.TooltipListener,
    AttachmentCallback,
    ListCursorAdapter.StatusClickListener {

    lateinit var mListPresenter: ListPresenter

    var cursorAdapter: ListCursorAdapter? = null
    var hasPendingRefresh = false
    var binding: ListFragmentBinding? = null
    var snackbar: Snackbar? = null

    fun restoreFilterAndSortState() {
        // Package sub-entities pin the filter tab: shipped opens tab 3, not shipped opens tab 2;
        // any other package view restores the last tab saved for its layout type.
        mListPresenter.selectedFilterPosition = if (mListPresenter.entity == "packages") {
            when (mListPresenter.subEntity) {
                "packages_shipped" -> 3
                "packages_not_shipped" -> 2
                else -> mListPresenter.getLastSelectedFilterPosition(EntityUtils.getListLayoutType(mListPresenter.entity))
            }
        } else {
            // In the com.zoho.invoice build the saved filter position is read under layout type -1
            // rather than the entity's own layout type.
            val listLayoutType = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") -1
            else EntityUtils.getListLayoutType(mListPresenter.entity)
            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" &&
                arguments?.getBoolean("isFromRecentTransactionView") == true
            ) {
                // Select the "All" tab, falling back to the first tab
                (1..EntityUtils.getSpanCount(mListPresenter.entity)).firstOrNull { position ->
                    val filterId = EntityUtils.getFilterOrDefault(mActivity, position, mListPresenter.entity)?.second
                    // The first tab, counting from 1, whose filter id is an "All" status or
                    // payment type wins; when none matches, tab 1 is used.
                    filterId == "PaymentType.All" || filterId == "Status.All"
                } ?: 1
            } else {
                mListPresenter.getLastSelectedFilterPosition(listLayoutType)
            }
        }

        // Sort
        mListPresenter.sortDetails = ListSortDetails().apply {
            sortColumn = mListPresenter.getLastSelectedSortColumn(EntityUtils.getSortField(mListPresenter.entity) ?: "")
            sortOrder = mListPresenter.getLastSelectedSortOrder(EntityUtils.getSortOrderField(mListPresenter.entity) ?: "")
            // The display name is the key of the first sort entry whose value equals the restored
            // column, or empty when none matches or the sort list is null.
            sortColumnName = mListPresenter.getSortList()?.filter { it.value == this.sortColumn }?.getOrNull(0)?.key ?: ""
        }
        // An existing filter criteria is kept; only a null one is filled, and only transaction
        // entities get a default from the sort order.
        if (mListPresenter.mFilterCriteria == null) {
            mListPresenter.mFilterCriteria =
                if (EntityUtils.isTransactionEntity(mListPresenter.entity)) getSortOrder()?.second else null
        }
    }

    fun highlightFilterTab(selectedPosition: Int) {
        val filterTabs = binding?.filterTabs
        val entity = mListPresenter.entity
        (1..4).forEach { position ->
            val subEntityId = EntityUtils.getFilterForType(position, mActivity, entity, ::getString)?.second
            (filterTabs?.let { getFilterTabViews(it, position).first } as TextView?)?.typeface =
                if (position == selectedPosition) CompanyUtil.getRobotoMediumTypeface(mActivity)
                else CompanyUtil.getRobotoRegularTypeface(mActivity)
            (filterTabs?.let { getFilterTabViews(it, position).first } as TextView?)?.apply {
                setTextColor(
                    if (selectedPosition == position) ContextCompat.getColor(mActivity, R.color.primary_theme_color)
                    else ContextCompat.getColor(mActivity, R.color.zb_primary_text)
                )
            }
            (filterTabs?.let { getFilterTabViews(it, position).second } as View?)?.apply {
                visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            }
            // While walking the tabs, the position holding the "All" filter is recorded so
            // position 5 can later highlight it.
            when (subEntityId) {
                "Status.All", "PaymentType.All" -> mListPresenter.allFilterPosition = position
            }
        }
        updateCountBanner()
        // Position 4 is the custom view tab outside com.zoho.invoice, so its label shows the
        // current sort order's title.
        if (selectedPosition == 4 && BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            binding?.filterTabs?.customViewText?.text = getSortOrder()?.first
        }

        if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            // Scroll to the selected filter tab position
            binding?.filterTabs?.tabScrollView?.apply {
                // Scrolling is posted so it runs after the tab strip has been laid out and the tab
                // offsets are known.
                post(ScrollViewLayoutRunnable(this@ListFragment, this, selectedPosition))
            }
        }

        // In com.zoho.invoice, position 5 matches none of tabs 1 to 4, so the tab recorded as
        // "All" is marked selected instead.
        if (selectedPosition == 5 && BuildConfig.APPLICATION_ID == "com.zoho.invoice")
            binding?.filterTabs?.let { getFilterTabViews(it, mListPresenter.allFilterPosition) }?.apply {
                (second as View?)?.visibility = View.VISIBLE
                (first as TextView?)?.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_theme_color))
            }
    }

    override fun updateToolTipPreference() {
        mListPresenter.checkAndUpdateToolTipPreference(FeatureAccess.canUseModule(mActivity, "inventory_counting"))
    }

    fun setEnableSearchOption(isEnableSearch: Boolean) {
        binding?.toolbarLayout?.toolbar?.visibility = if (isEnableSearch) View.VISIBLE else View.GONE
        binding?.filterTabs?.rootLayout?.visibility = if (isEnableSearch) View.VISIBLE else View.GONE
        binding?.titleBar?.rootLayout?.visibility = if (isEnableSearch) View.GONE else View.VISIBLE

        val lightBgColor = if (isEnableSearch) R.color.zb_list_header_bg else R.color.white
        val backgroundColor = ContextCompat.getColor(mActivity, lightBgColor)
        binding?.headerContainer?.setBackgroundColor(backgroundColor)
        binding?.let { listBinding ->
            listBinding.recyclerView.run {
                if (isEnableSearch) {
                    setupToolbar()
                    // A divider is added once only, when none is present and the list holds more
                    // than one item, so repeated toggles do not stack dividers.
                    if (itemDecorationCount == 0 && (cursorAdapter?.itemCount ?: 0) > 1) {
                        addListDecoration(mListPresenter.entity)
                    }
                    binding?.refreshLayout?.isEnabled = true
                } else {
                    listBinding.titleBar.titleText.text = EntityUtils.getEntityTitle(
                        mListPresenter.entity,
                        PreferenceUtil.getPackageName(mActivity),
                        mActivity,
                        mListPresenter.entityName
                    )
                    // Pull-to-refresh is turned off while the title bar replaces the search
                    // toolbar.
                    binding?.refreshLayout?.isEnabled = false
                    binding?.titleBar?.titleActionView?.visibility = View.VISIBLE
                }

                val layoutManager = layoutManager as? LinearLayoutManager
                val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                // Five positions past the last visible row are also refreshed, so rows just off
                // screen rebind with the new header state; positions beyond the adapter's item
                // count are passed to notifyItemChanged as they stand.
                val lastVisiblePosition = (layoutManager?.findLastVisibleItemPosition() ?: 0) + 5

                for (position in firstVisiblePosition..lastVisiblePosition)
                    cursorAdapter?.notifyItemChanged(position)
            }
        }

        val animationDuration = 250L
        // The view that expands or collapses depends on the build: the filter header in
        // com.zoho.invoice, the filter tabs elsewhere.
        val searchLayout = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") binding?.filterHeaderLayout?.rootLayout
        else binding?.filterTabs?.rootLayout

        if (isEnableSearch) {
            FabAnimationUtil.expandView(searchLayout, duration = animationDuration)
            binding?.listHeaderView?.visibility = View.VISIBLE
            binding?.bannerLayout?.rootLayout?.visibility = View.GONE
            // Bottom padding is cleared while the banner is hidden in search mode.
            binding?.contentLayout?.setPaddingRelative(0, 0, 0, 0)
        } else {
            FabAnimationUtil.collapseView(searchLayout, duration = animationDuration)
            binding?.listHeaderView?.visibility = View.GONE
        }

        // The bottom bar is rebuilt after the mode switch so it matches the new header.
        setupBottomBar()
    }

    fun updateSortIcon() {
        // Any order other than "ascending", including a null one, shows the descending icon.
        val isAscSort = mListPresenter.sortDetails?.sortOrder == "ascending"

        // Custom filter entities show sort as the first toolbar menu item; other entities use the
        // sort_icon view in the layout.
        if (isCustomFilterEntity())
            binding?.toolbarLayout?.toolbar?.menu?.getItem(0)?.setIcon(
                if (isAscSort) R.drawable.ic_zb_sort_asc
                else R.drawable.ic_zb_sort_desc
            )
        else
            binding?.rootLayout?.findViewById<AppCompatImageView?>(R.id.sort_icon)?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        if (isAscSort) R.drawable.ic_zb_sort_asc
                        else R.drawable.ic_zb_sort_desc,
                    )
                )
            }
    }

    /**
     * Only "pending_approval" gets its own label; every other status is labelled approved.
     */
    override fun getFilterLabel(status: String): String =
        if (status == "pending_approval") getString(R.string.zb_entity_status_pending_approval)
        else getString(R.string.zb_entity_status_approved)

    fun showTooltip(anchorViewId: Int, rootViews: ArrayList<View>) {
        // The handler is created lazily and kept on the presenter, so later calls reuse the same
        // instance and listener.
        if (mListPresenter.tooltipHandler == null) {
            mListPresenter.tooltipHandler = TooltipHandler(mActivity).apply { listener = this@ListFragment }
        }
        mListPresenter.tooltipHandler?.show(anchorViewId, rootViews)
    }
}
