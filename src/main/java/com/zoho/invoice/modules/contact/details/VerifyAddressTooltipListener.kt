/*
 * Shows a tooltip balloon above an anchor icon when it is tapped. Any balloon already stored on
 * the fragment is dismissed first, and the new one is stored back, so at most one tooltip from
 * this listener is shown at a time and the fragment can close it later.
 */
package com.zoho.invoice.modules.contact.details

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import com.zoho.zsm.R
import app.databinding.TooltipBinding

class VerifyAddressTooltipListener(val fragment: ContactOtherDetailsFragment, val anchorView: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = TooltipBinding.inflate(LayoutInflater.from(fragment.mActivity))
        val root = binding.root
        binding.tooltipText.text = fragment.getString(R.string.zb_verify_address_tooltip)
        // The root is painted black to match the balloon and arrow colours set below.
        root.setBackgroundColor(ContextCompat.getColor(fragment.mActivity, R.color.black))
        fragment.balloon?.dismiss()
        val balloon = Balloon.Builder(fragment.mActivity).apply {
            // The balloon is 70% of the screen width and as tall as its content.
            setWidthRatio(0.7f)
            setHeight(BalloonSizeSpec.WRAP)
            setLayout(root)
            setBackgroundColorResource(R.color.black)
            setArrowColorResource(R.color.black)
            // The arrow sits at the middle of the balloon and lines up with the anchor.
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(10)
            setArrowPosition(0.5f)
            setCornerRadius(8f)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            setOverlayShape(BalloonOverlayEmpty)
            // Either a tap on the balloon or a touch outside it closes the balloon.
            setDismissWhenClicked(true)
            setDismissWhenTouchOutside(true)
        }.build()
        fragment.balloon = balloon
        balloon.showAlignTop(anchorView)
    }
}
