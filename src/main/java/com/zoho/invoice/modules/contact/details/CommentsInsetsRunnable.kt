/*
 * Pads the comments list so its content clears the bars and the comment input view. It measures
 * the container's window position, the status and navigation bar insets, the theme's action bar
 * size and the input height. It then pads the comments fragment's content view and scrolls by the
 * input height. It does nothing if the loading binding or the comments fragment is null.
 */
package com.zoho.invoice.modules.contact.details

import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

class CommentsInsetsRunnable(val fragment: ContactsCommentFragment) : Runnable {
    override fun run() {
        val binding = fragment.loadingBinding ?: return
        val rootView = binding.container
        val coords = IntArray(2)
        rootView.getLocationInWindow(coords)
        val containerTopY = coords[1]
        val insets = ViewCompat.getRootWindowInsets(rootView)
            ?: ViewCompat.getRootWindowInsets(fragment.mActivity.window.decorView)
        val systemBarsTop = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        val navigationBarsBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        val typedValue = TypedValue()
        fragment.mActivity.theme?.resolveAttribute(R.attr.actionBarSize, typedValue, true)
        val actionBarHeight = if (fragment.isAdded) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, fragment.resources.displayMetrics)
        } else {
            0
        }
        val inputViewHeight = fragment.inputView?.height ?: 0
        // Example: top 300, status bar 80, action bar 150, input 120, navigation bar 40 gives 300
        // - 80 - 150 + 120 + 40 = 230; a negative sum becomes 0.
        val bottomPadding = (containerTopY - systemBarsTop - actionBarHeight + inputViewHeight + navigationBarsBottom).coerceAtLeast(0)
        val currentFragment = fragment.commentsFragment ?: return
        val topPadding = CompanyUtil.dpToPx(20.0f)
        currentFragment.binding?.contentView?.setPadding(0, topPadding, 0, bottomPadding)
        currentFragment.scrollToCommentOffset(inputViewHeight)
    }
}
