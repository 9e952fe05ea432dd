/*
 * Builds an indefinite snackbar from an inflated load-more layout, anchored to the given view, and
 * returns it. A coroutine on the activity's lifecycle scope fills a progress bar and then
 * dismisses it. The load-more button can dismiss it earlier and run the caller's callback.
 */
package com.zoho.invoice.util

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R
import databinding.LoadMoreSnackBarBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SnackBarViewUtils {

    fun showLoadMoreSnackBar(context: BaseActivity, rootView: CoordinatorLayout, title: String, anchorView: InsetAwareLinearLayout, onclickLoadMore: () -> Unit): Snackbar{
        val views = LoadMoreSnackBarBinding.inflate(context.layoutInflater)
        // Empty text and indefinite length: the added layout supplies the content, and only the
        // coroutine or the button dismisses it.
        val customSnackBar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
        val snackBarView = customSnackBar.view as android.view.ViewGroup
        views.title.text = title
        views.loadMore.text = context.getString(R.string.zb_load_more, 50.toString())
        snackBarView.addView(views.root)
        snackBarView.setBackgroundResource(R.drawable.ic_zb_black_filled_rectangle)
        customSnackBar.setAnchorView(anchorView)
        customSnackBar.show()
        // Matches maxProgress below, so the last step shows a full bar.
        views.linearProgressBar.max = 1000
        // Fills the progress bar over the display time, then dismisses the snackbar
        context.lifecycleScope.launch {
            val totalDuration = 7000L
            val maxProgress = 1000
            for (progress in 0..maxProgress) {
                views.linearProgressBar.progress = progress
                // 7000 / 1000 gives 7 ms per step; 0..1000 is 1001 steps, so the bar fills in
                // about 7 seconds, longer if the main thread is busy.
                delay(totalDuration / maxProgress)
            }
            customSnackBar.dismiss()
        }
        // Tapping dismisses the snackbar, but the progress loop keeps running until its own
        // dismiss at the end.
        views.loadMore.setOnClickListener(LoadMoreClickListener(customSnackBar, onclickLoadMore))

        return customSnackBar

    }
}
