package insets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.zoho.invoice.util.BottomSheetInsetsListener
import com.zoho.invoice.util.PaddingInsetsListener

/** Keeps views clear of the system bars, display cutout and keyboard now that windows draw edge to edge. */
object WindowInsetsHelper {

    /**
     * Pads (or, with [applyMargins], moves) the view by the insets of the given WindowInsetsCompat.Type
     * masks, on the sides asked for, from its padding and margins as they are now. The top is left
     * alone unless [addTopInset]. [consumeInsets] stops the insets reaching child views.
     */
    fun applyInsets(
        view: View,
        types: IntArray,
        consumeInsets: Boolean = false,
        applyMargins: Boolean = false,
        addTopInset: Boolean = false,
        addLeftInset: Boolean = true,
        addRightInset: Boolean = true,
        addBottomInset: Boolean = true,
    ) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            PaddingInsetsListener(
                insetsType = types.fold(0) { acc, type -> acc or type },
                applyMargins = applyMargins,
                addTopInset = addTopInset,
                initialPadding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom),
                addBottomInset = addBottomInset,
                addLeftInset = addLeftInset,
                addRightInset = addRightInset,
                consumeInsets = consumeInsets,
                initialMargins = params?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: IntArray(4),
            )
        )
    }

    /**
     * Pads the view on every side by the insets of [typeMask], a WindowInsetsCompat.Type mask (1 status
     * bars, 2 navigation bars, 4 caption bar): 5 pads a toolbar below the status bar, 2 content above
     * the navigation bar.
     */
    fun applyInsets(view: View, typeMask: Int, consumeInsets: Boolean) {
        applyInsets(view, intArrayOf(typeMask), consumeInsets, addTopInset = true)
    }

    /** Pads the view by the system bars and display cutout on every side. */
    fun applyInsets(view: View, consumeInsets: Boolean) {
        applyInsets(view, WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(), consumeInsets)
    }

    /**
     * Pads the bottom of a bottom sheet's view by the navigation bar or the keyboard, whichever is
     * taller; [insets] null reads the window's current insets. [context] is the sheet's, as its
     * insets listener holds it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyInsets(context: Context, view: View, insets: WindowInsetsCompat?) {
        val current = insets ?: ViewCompat.getRootWindowInsets(view) ?: return
        val bottom = current.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()).bottom
        view.updatePadding(bottom = bottom)
    }

    /** Lets a bottom sheet dialog's window draw edge to edge, its content padded by [applyInsets]. */
    fun applyWindowInsets(context: Context, window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val sheet = window.decorView.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) ?: window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(sheet, BottomSheetInsetsListener(context))
    }

    /**
     * Pads the view by the insets of [types] on the sides it takes them on: left and right with [consumeLeft],
     * [consumeRight] or [consumeHorizontally], top and bottom with [consumeVertically].
     */
    fun applyWindowInsets(
        view: View,
        types: IntArray,
        consumeLeft: Boolean = false,
        consumeRight: Boolean = false,
        consumeHorizontally: Boolean = false,
        consumeVertically: Boolean = false,
    ) {
        applyInsets(
            view,
            types,
            addTopInset = consumeVertically,
            addBottomInset = consumeVertically,
            addLeftInset = consumeLeft || consumeHorizontally,
            addRightInset = consumeRight || consumeHorizontally,
        )
    }

    /** Tablets: the smallest screen width is 600dp or more. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
