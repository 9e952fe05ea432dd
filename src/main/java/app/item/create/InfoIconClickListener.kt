package app.item.create

import android.view.View
import android.widget.ImageView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.g
import com.skydoves.balloon.k_2
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R

class InfoIconClickListener(
    private val fragment: ItemCreateFragment,
    private val infoIcon: ImageView,
    private val infoText: String?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null or blank infoText shows nothing.
        if (!infoText.isNullOrBlank()) {
            val builder = Balloon.Builder(fragment.mActivity)
            builder.w = infoText
            builder.y = 13.0f
            builder.s(R.color.white)
            builder.e(R.color.zb_primary_text)
            builder.e = 0.7f
            builder.i(Int.MIN_VALUE)
            val padding = fragment.resources.getDimensionPixelSize(R.dimen.zf_size_2dp)
            builder.q(padding)
            builder.p(padding)
            val size = fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp).toFloat()
            // Both fields get the same value, taken from the 4dp size.
            builder.g_2 = g.b(size, 1)
            builder.i = g.b(size, 1)
            builder.h(fragment.resources.getDimension(R.dimen.zf_size_4dp))
            builder.d(fragment.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            builder.Q = true
            // Tying the balloon to the view lifecycle lets it be dismissed together with the
            // fragment's view.
            builder.U = fragment.viewLifecycleOwner
            k_2.a(infoIcon, builder.build())
        }
    }
}
