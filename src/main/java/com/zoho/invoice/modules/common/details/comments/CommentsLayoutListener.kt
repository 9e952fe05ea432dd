/*
 * Shows the comment font toolbar while the soft keyboard is open and hides it otherwise, checking
 * on every global layout pass.
 */
package com.zoho.invoice.modules.common.details.comments

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.zoho.zsm.R

class CommentsLayoutListener(val fragment: ZBCommentsFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        fragment.binding?.root?.getWindowVisibleDisplayFrame(r)
        
        val screenHeight = fragment.binding?.root?.rootView?.height
        // The keyboard height is the root height minus the visible frame: a 2000 px root with an
        // 1100 px frame gives 900, which is above the 500 px quarter, so the toolbar shows.
        val keypadHeight = screenHeight?.minus(r.bottom - r.top)
        val heightSection = screenHeight?.div(4)
        
        if (keypadHeight == null || heightSection == null) return

        if (keypadHeight > heightSection) {
            // Keyboard is open
            fragment.addCommentLayout?.findViewById<LinearLayout>(R.id.font_toolbar)?.visibility = View.VISIBLE
        } else {
            // Keyboard is closed
            fragment.addCommentLayout?.findViewById<LinearLayout>(R.id.font_toolbar)?.visibility = View.GONE
        }
    }
}
