/*
 * Window insets listener that adds the chosen inset sides to a view's starting padding or, when
 * applyMargins is set, to its starting margins. It recomputes from the stored initial values on
 * every dispatch. Both arrays are ordered left, top, right, bottom. It then either consumes the
 * insets or passes them on to children, depending on consumeInsets.
 */
package com.zoho.invoice.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(
    private val insetsType: Int,
    private val applyMargins: Boolean,
    private val addTopInset: Boolean,
    private val initialPadding: IntArray,
    private val addBottomInset: Boolean,
    private val addLeftInset: Boolean,
    private val addRightInset: Boolean,
    private val consumeInsets: Boolean,
    private val initialMargins: IntArray,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        inset: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val insets = inset.getInsets(insetsType)
        if (applyMargins) {
            // The view's layout params must be MarginLayoutParams, or this cast throws.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // Example: an initial top margin of 8 with a 24 px inset gives 32, and a second
            // dispatch again computes 8 + 24 rather than 56.
            params.topMargin = if (addTopInset) initialMargins[1] + insets.top else initialMargins[1]
            params.bottomMargin =
                if (addBottomInset) initialMargins[3] + insets.bottom else initialMargins[3]
            params.leftMargin = if (addLeftInset) initialMargins[0] + insets.left else initialMargins[0]
            params.rightMargin = if (addRightInset) initialMargins[2] + insets.right else initialMargins[2]
            // Reassigning layoutParams makes the view request a new layout, so the new margins
            // take effect.
            v.layoutParams = params
        } else {
            // Padding follows the same rule as the margins, and unselected sides keep their
            // initial values.
            val topPadding = if (addTopInset) initialPadding[1] + insets.top else initialPadding[1]
            val bottomPadding = if (addBottomInset) initialPadding[3] + insets.bottom else initialPadding[3]
            val leftPadding = if (addLeftInset) initialPadding[0] + insets.left else initialPadding[0]
            val rightPadding = if (addRightInset) initialPadding[2] + insets.right else initialPadding[2]
            v.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
        return if (consumeInsets) {
            // CONSUMED stops the insets from reaching child views.
            WindowInsetsCompat.CONSUMED
        } else {
            inset
        }
    }
}
