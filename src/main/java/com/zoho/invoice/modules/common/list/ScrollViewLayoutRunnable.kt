package com.zoho.invoice.modules.common.list

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.zoho.finance.util.CompanyUtil

/**
 * Sizes a horizontal scroll view from the width of the list header, then queues a scroll to the
 * edge given by direction.
 */
class ScrollViewLayoutRunnable(
    private val fragment: ListFragment,
    private val scrollView: HorizontalScrollView,
    private val direction: Int
) : Runnable {

    override fun run() {
        val scrollWidth = scrollView.getChildAt(0)?.width ?: 0
        val layoutWidth = fragment.binding?.headerLayout?.width ?: 0
        // For example, content 900 wide in a header 1000 wide overflows, since 900 > 780. If
        // either view is missing its width reads 0, and 0 > -220 also counts as overflow.
        val isOverflowing = scrollWidth > layoutWidth - 220

        scrollView.layoutParams = if (isOverflowing) {
            // Width 0 with weight 1 makes the view take only the space left in the row.
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                marginEnd = CompanyUtil.dpToPx(8f)
            }
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // The scroll is posted so that it runs after the new layout params are applied.
        scrollView.post(ScrollToEdgeRunnable(fragment, scrollView, direction))
    }
}
