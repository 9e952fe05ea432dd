/*
 * Each time insets arrive, the card adds the taller of the navigation bar and keyboard bottom
 * insets to the bottom margin it had before the first pass, then hands the insets on unchanged.
 */
package com.zoho.invoice.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.card.MaterialCardView

/**
 * MaterialCardView that stays above the navigation bar and keyboard: its bottom margin grows by them.
 */
open class InsetAwareMaterialCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    private var initialBottomMargin = -1

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return super.onApplyWindowInsets(insets)
        // The first pass keeps the layout's own margin, so later passes add to that margin and not
        // to an earlier result: a margin of 16 with a 48 bar gives 64, and a later 300 keyboard
        // gives 316.
        if (initialBottomMargin < 0) initialBottomMargin = params.bottomMargin
        val compat = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        val bottom = maxOf(
            compat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            compat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        )
        params.bottomMargin = initialBottomMargin + bottom
        layoutParams = params
        return super.onApplyWindowInsets(insets)
    }
}
