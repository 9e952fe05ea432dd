/*
 * Click listener that shows a tooltip balloon above a line item's tax sync failed indicator. The
 * message is the line item's tax fetch error messages, or a fallback string when there are none.
 * The listener inflates a black tooltip layout, dismisses the fragment's previous infoBalloon,
 * then stores the new balloon there and shows it, so at most one stays open.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.invoice.model.items.LineItem
import com.zoho.zsm.R
import databinding.LineItemBinding
import app.databinding.TooltipBinding
import com.skydoves.balloon.overlay.BalloonOverlayEmpty

class TaxSyncFailedBalloonListener(private val fragment: BaseTransactionsFragment, private val lineItem:LineItem,private val lineItemBinding:LineItemBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The fallback string applies when the tax information or its error messages are
        // missing or empty.
        val tooltipMessage = if (!lineItem.taxInformation?.taxFetchErrorMessages.isNullOrEmpty())
            lineItem.taxInformation?.taxFetchErrorMessages.toString()
        else
            fragment.getString(R.string.zb_tax_sync_failed_error_message)

        val balloonLayout = TooltipBinding.inflate(LayoutInflater.from(fragment.mActivity))
        balloonLayout.tooltipText.text = tooltipMessage
        balloonLayout.root.setBackgroundColor(
            ContextCompat.getColor(
                fragment.mActivity,
                R.color.black
            )
        )
        // Dismissing before infoBalloon is reassigned stops an earlier balloon from staying on
        // screen with no reference left to close it.
        fragment.infoBalloon?.dismiss()
        val balloon = Balloon.Builder(fragment.mActivity).run {
            // The width is 70% of the screen width, and the height follows the content.
            setWidthRatio(0.7f)
            setHeight(BalloonSizeSpec.WRAP)
            setLayout(balloonLayout.root)
            setBackgroundColorResource(R.color.black)
            setArrowColorResource(R.color.black)
            // The arrow is aligned to the anchor view, centred at half its width, and black to
            // match the body.
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowSize(10)
            setArrowPosition(0.5f)
            setCornerRadius(8f)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            // The empty overlay shape adds no highlighted cut-out. A tap on the balloon or outside
            // it closes the balloon.
            setOverlayShape(BalloonOverlayEmpty)
            setDismissWhenClicked(true)
            setDismissWhenTouchOutside(true)
            build()
        }
        fragment.infoBalloon = balloon
        balloon.showAlignTop(lineItemBinding.taxSyncFailed)
    }
}
