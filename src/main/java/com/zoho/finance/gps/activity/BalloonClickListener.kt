package com.zoho.finance.gps.activity

import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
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
                // Builds a tooltip with the previously credited info text, black background and
                // white text, using 4dp and 5dp dimensions from resources.
                val builder = Balloon.Builder(fragment.mActivity)
                builder.d = 1.0f
                builder.i(Int.MIN_VALUE)
                val text = fragment.getString(R.string.zb_previously_credited_info)
                builder.r(text)
                builder.o(fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.h(fragment.resources.getDimension(R.dimen.zf_size_4dp))
                builder.y = 15.0f
                builder.d(fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.e(R.color.black)
                builder.e0 = false
                builder.s(R.color.white)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                // 8388611 is Gravity.START.
                builder.B = 8388611
                builder.l(fragment.resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
                // The balloon is anchored to the clicked view, so the view must not be null.
                Balloon.k(v!!, builder.a())
            }
        }
    }
}
