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
        // Null or blank text shows nothing, so an empty balloon is never built.
        if (!text.isNullOrBlank()) {
            val builder = Balloon.Builder(fragment.mActivity).apply {
                w = text
                y = 13f
                s(R.color.white)
                e(R.color.zb_primary_text)
                e = 0.7f
                i(BalloonSizeSpec.WRAP)
                // The same 2dp pixel size is passed to both q and p.
                val dp2 = fragment.resources.getDimensionPixelSize(R.dimen.zf_size_2dp)
                q(dp2)
                p(dp2)
                // One 4dp measurement is reused for several builder values: as a float, as a
                // dimension, and as a pixel size.
                val dp4 = fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp)
                g_2 = com.skydoves.balloon.g.b(dp4.toFloat(), 1)
                i = com.skydoves.balloon.g.b(dp4.toFloat(), 1)
                h(fragment.resources.getDimension(R.dimen.zf_size_4dp))
                d(fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                c(ArrowPositionRules.ALIGN_ANCHOR)
                Q = true
                U = fragment.viewLifecycleOwner
            }.build()
            com.skydoves.balloon.k_2.a(infoIcon, builder)
        }
    }
}
