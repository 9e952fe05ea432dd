/*
 * Routes a click to one of two unrelated actions picked by the type given at construction. Type 0
 * asks the GPS screen to start tracking if permitted. Every other type shows a tooltip balloon
 * above the clicked view on the sales return mapping fragment. The target must be the class its
 * type expects, or the cast throws ClassCastException.
 */
package com.zoho.finance.gps.activity

import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import android.view.Gravity
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment
import com.zoho.zsm.R

// The type selects the handler: 0 starts GPS tracking, anything else shows the credited info balloon
class BalloonClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val gps = target as ZFMileageGPS
                gps.startTrackingIfPermitted()
            }
            else -> {
                val fragment = target as SalesReturnItemMappingFragment
                // The balloon is built on the fragment's activity and spans the full width ratio.
                // Its height wraps the credited-info text.
                val builder = Balloon.Builder(fragment.mActivity)
                builder.setWidthRatio(1.0f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setText(fragment.getString(R.string.zb_previously_credited_info))
                builder.setPaddingResource(R.dimen.zf_size_4dp)
                builder.setCornerRadius(fragment.resources.getDimension(R.dimen.zf_size_4dp))
                builder.setTextSize(15.0f)
                builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                builder.setBackgroundColorResource(R.color.black)
                builder.setTextColorResource(R.color.white)
                // With ALIGN_ANCHOR the arrow points at the clicked view rather than sitting at
                // the balloon's centre.
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setTextGravity(Gravity.START)
                builder.setMarginResource(R.dimen.zf_size_5dp)
                // The clicked view is the anchor, so a null view throws here before anything is
                // shown.
                builder.build().showAlignTop(v!!)
            }
        }
    }
}
