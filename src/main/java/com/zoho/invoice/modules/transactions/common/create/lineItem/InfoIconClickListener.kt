/*
 * Shows a tooltip balloon above an info icon when it is tapped, displaying the text given at
 * construction. A new balloon is built on every click with a 0.7 width ratio and wrapped height,
 * and it closes on an outside touch.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import android.widget.ImageView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.zsm.R

class InfoIconClickListener(private val fragment: AddLineItemFragment, private val infoIcon: ImageView, private val text: String?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Null or blank text shows nothing, so taps on icons without help text are ignored.
        if (!text.isNullOrBlank()) {
            val builder = Balloon.Builder(fragment.mActivity).apply {
                setText(text)
                setTextSize(13f)
                setTextColorResource(R.color.white)
                setBackgroundColorResource(R.color.zb_primary_text)
                setWidthRatio(0.7f)
                setHeight(BalloonSizeSpec.WRAP)
                setPaddingHorizontalResource(R.dimen.zf_size_2dp)
                setPaddingVerticalResource(R.dimen.zf_size_2dp)
                setMarginHorizontalResource(R.dimen.zf_size_4dp)
                setCornerRadius(fragment.resources.getDimension(R.dimen.zf_size_4dp))
                setArrowSizeResource(R.dimen.zf_size_4dp)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setDismissWhenTouchOutside(true)
                // Binding the balloon to the fragment's view lifecycle owner lets the library
                // dismiss it when that view is destroyed, so it does not outlive the screen.
                setLifecycleOwner(fragment.viewLifecycleOwner)
            }.build()
            builder.showAlignTop(infoIcon)
        }
    }
}
