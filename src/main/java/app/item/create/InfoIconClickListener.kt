/*
 * Shows a Balloon tooltip above an info icon with the given text, tied to the fragment's view
 * lifecycle. Clicks do nothing when the text is null or blank.
 */
package app.item.create

import android.view.View
import android.widget.ImageView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R

class InfoIconClickListener(
    private val fragment: ItemCreateFragment,
    private val infoIcon: ImageView,
    private val infoText: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null, empty or whitespace-only text skips building the balloon entirely, so no empty
        // tooltip appears.
        if (!infoText.isNullOrBlank()) {
            val builder = Balloon.Builder(fragment.mActivity)
            builder.setText(infoText)
            builder.setTextSize(13.0f)
            builder.setTextColorResource(R.color.white)
            builder.setBackgroundColorResource(R.color.zb_primary_text)
            // The balloon takes 70 percent of the screen width and wraps its height around the
            // text.
            builder.setWidthRatio(0.7f)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.setPaddingHorizontalResource(R.dimen.zf_size_2dp)
            builder.setPaddingVerticalResource(R.dimen.zf_size_2dp)
            builder.setMarginHorizontalResource(R.dimen.zf_size_4dp)
            // Unlike the other sizes, which are passed as resource ids, the corner radius is
            // resolved here to a float through getDimension.
            builder.setCornerRadius(fragment.resources.getDimension(R.dimen.zf_size_4dp))
            builder.setArrowSizeResource(R.dimen.zf_size_4dp)
            // ALIGN_ANCHOR points the arrow at the anchor view, here the info icon, rather than at
            // the balloon's centre.
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            builder.setDismissWhenTouchOutside(true)
            // Binding to viewLifecycleOwner lets the balloon be dismissed with the fragment's view
            // rather than outlive it.
            builder.setLifecycleOwner(fragment.viewLifecycleOwner)
            builder.build().showAlignTop(infoIcon)
        }
    }
}
