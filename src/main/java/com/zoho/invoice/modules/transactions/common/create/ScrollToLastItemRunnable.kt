/*
 * Runnable that smooth-scrolls the fragment's scroll view until the last child of the adjustment
 * layout's line item container reaches its top. If any piece is null, it returns without
 * scrolling.
 */
package com.zoho.invoice.modules.transactions.common.create

/**
 * Scrolls to the last added line item.
 */
class ScrollToLastItemRunnable(private val fragment: BaseTransactionsFragment) : Runnable {
    override fun run() {
        if (this.fragment.adjustmentLayout != null) {
            val lineItem = this.fragment.adjustmentLayout?.lineItem
            if (lineItem != null) {
                val childCount = this.fragment.adjustmentLayout?.lineItem?.childCount ?: 0
                // With no children, childCount is 0, so getChildAt(-1) returns null and the null
                // check below ends the run.
                val lastChildView = lineItem.getChildAt(childCount - 1)
                if (lastChildView != null) {
                    val mBinding = this.fragment.binding
                    if (mBinding == null) {
                        return
                    }
                    val mScrollView = mBinding.scrollView
                    if (mScrollView != null) {
                        /*
                         * Get the top position of the last child view and scroll to the position.
                         */
                        val lastChildViewPosition = IntArray(2)
                        val scrollViewPosition = IntArray(2)
                        lastChildView.getLocationOnScreen(lastChildViewPosition)
                        mScrollView.getLocationOnScreen(scrollViewPosition)
                        // The target equals the child's top on screen minus the scroll view's top
                        // on screen, plus the current scrollY. For example, a child at 1400, a
                        // scroll view at 200 and a scrollY of 300 give 1500.
                        mScrollView.smoothScrollTo(
                            0,
                            lastChildViewPosition[1] - scrollViewPosition[1] + mScrollView.scrollY
                        )
                    }
                }
            }
        }
    }
}
