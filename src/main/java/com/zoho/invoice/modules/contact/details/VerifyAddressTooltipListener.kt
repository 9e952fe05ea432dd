package com.zoho.invoice.modules.contact.details

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.k_2
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.zsm.R
import app.databinding.TooltipBinding
import tooltip.BalloonOverlayDefaultShape

/**
 * Shows the verify-address tooltip above anchorView, replacing any balloon the fragment already
 * holds.
 */
class VerifyAddressTooltipListener(val fragment: ContactOtherDetailsFragment, val anchorView: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = TooltipBinding.inflate(LayoutInflater.from(fragment.mActivity))
        val root = binding.root
        binding.tooltipText.text = fragment.getString(R.string.zb_verify_address_tooltip)
        root.setBackgroundColor(ContextCompat.getColor(fragment.mActivity, R.color.black))
        // Clears the previous balloon before a new one takes its place in fragment.balloon.
        fragment.balloon?.d()
        val balloon = Balloon.Builder(fragment.mActivity).apply {
            e = 0.7f
            // Int.MIN_VALUE is passed through as the value for this builder setting.
            i(Int.MIN_VALUE)
            J = root
            j(R.color.black)
            b(R.color.black)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            d(10)
            // 0.5f together with ALIGN_ANCHOR sets the arrow position relative to the anchor.
            p = 0.5f
            h(8f)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            L = false
            setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            setOverlayShape(BalloonOverlayDefaultShape)
            m()
            S = true
            Q = true
        }.build()
        // Kept on the fragment so the next click can clear it first.
        fragment.balloon = balloon
        k_2.a(anchorView, balloon)
    }
}
