package com.zoho.invoice.modules.common.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zsm.R

class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    @DimenRes dividerRes: Int = R.dimen.zb_dimen_0dp,
    private val showLastDivider: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.list_divider)
    private var dividerSize = context.resources.getDimensionPixelSize(dividerRes)

    /**
     * Dividers inset by [insetDp] dp at each end. [orientation] is the list's; the lists that
     * use this form are vertical (0) and draw the same horizontal dividers.
     */
    constructor(context: Context, orientation: Int, insetDp: Int, showLastDivider: Boolean) :
        this(context, R.dimen.zb_dimen_0dp, showLastDivider) {
        dividerSize = (insetDp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Drawn in onDrawOver, so dividers sit above the rows instead of taking layout space.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // dividerSize insets both ends, with the default zero dimension the divider spans the
        // padded width.
        val start = parent.paddingLeft + dividerSize
        val end = parent.width - parent.paddingRight - dividerSize
        // Without the last divider, the final child is skipped, so dividers only fall between
        // rows.
        val count = if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            // For the final child this is null, so only that child's own tag decides.
            val nextChild = parent.getChildAt(i + 1)
            // No divider when this row or the next one is tagged to skip it
            if (child.getTag(R.id.skip_divider_tag) == true || nextChild?.getTag(R.id.skip_divider_tag) == true) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just under the bottom margin; with a 2px intrinsic height and a
            // bottom at 100, it covers 100 to 102.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(start, top, end, bottom)
            divider?.draw(c)
        }
    }
}
