package com.zoho.invoice.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

/**
 * Base of the app's bottom sheets. mActivity is the hosting screen, set when the sheet is attached to a
 * BaseActivity. The sheet's root view takes the navigation bar and keyboard insets as bottom padding
 * unless the sheet turns that off (shouldApplyBottomSheetInsetsInRoot, or false to the constructor).
 */
abstract class BaseBottomSheetFragment(private val applyBottomSheetInsets: Boolean = true) : BottomSheetDialogFragment() {

    @get:JvmName("activityOfSheet")
    lateinit var mActivity: BaseActivity

    fun getMActivity(): BaseActivity = mActivity

    /** Whether the root view of the sheet takes the bottom insets as padding. */
    open val shouldApplyBottomSheetInsetsInRoot: Boolean = applyBottomSheetInsets

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? BaseActivity)?.let { mActivity = it }
    }

    /**
     * The share of a wide screen's (600dp and more) width that the sheet may take; 0 keeps the
     * sheet's standard maximum width.
     */
    open fun getWideBottomSheetWidthFraction(): Float = 0f

    override fun onStart() {
        super.onStart()
        val fraction = getWideBottomSheetWidthFraction()
        if (fraction > 0f && resources.configuration.smallestScreenWidthDp >= 600) {
            (dialog as? BottomSheetDialog)?.behavior?.maxWidth = (resources.displayMetrics.widthPixels * fraction).toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldApplyBottomSheetInsetsInRoot) {
            ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsListener())
        }
    }

    /**
     * Styles the sheet's header as a toolbar while the sheet is expanded to the top of the screen, and
     * as a card with rounded top corners below it. With expandFully the sheet opens expanded at full
     * height. A colour, if given, tints the header and the status bar while the sheet is at the top.
     */
    fun updateToolBarStyle(binding: ViewBinding?, header: View?, expandFully: Boolean = false, @ColorRes toolbarColor: Int = 0) {
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        if (expandFully) {
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val card = header as? MaterialCardView
        val radius = card?.radius ?: 0f
        val applyStyle = { atTop: Boolean ->
            card?.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(if (atTop) 0f else radius)
                .setTopRightCornerSize(if (atTop) 0f else radius)
                .build()
            if (toolbarColor != 0 && atTop) {
                val color = ContextCompat.getColor(sheet.context, toolbarColor)
                if (card != null) card.setCardBackgroundColor(color) else header?.setBackgroundColor(color)
                dialog?.window?.statusBarColor = color
            }
        }
        applyStyle(behavior.state == BottomSheetBehavior.STATE_EXPANDED && sheet.top == 0)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                applyStyle(newState == BottomSheetBehavior.STATE_EXPANDED && bottomSheet.top == 0)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding?.root?.requestApplyInsets()
    }

    /**
     * Hands [data]'s extras (and [resultCode] as "result_code") to the screen that opened the sheet,
     * as the fragment result under the sheet's tag, then closes the sheet.
     */
    fun dismissWithResult(data: Intent?, resultCode: Int) {
        val result = Bundle(data?.extras ?: Bundle())
        result.putInt("result_code", resultCode)
        parentFragmentManager.setFragmentResult(tag ?: javaClass.name, result)
        dismiss()
    }

    /** Runs onBackPressed instead of closing the sheet when back is pressed while the sheet's view lives. */
    fun registerDialogBackPressCallback(onBackPressed: () -> Unit) {
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    companion object {
        /** Pads the view's bottom by the navigation bar or keyboard, whichever is taller. */
        @JvmStatic
        fun applyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
            val insets = compat.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime())
            view.updatePadding(bottom = insets.bottom)
            return compat
        }
    }
}
