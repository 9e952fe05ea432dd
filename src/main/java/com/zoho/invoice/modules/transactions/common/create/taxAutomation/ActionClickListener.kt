/*
 * Handles clicks for two unrelated screens, choosing the action by the integer given at
 * construction. Kind 0 inflates a tooltip layout, builds a Balloon popup from it and shows it
 * under the anchor icon. The balloon is kept on the bottom sheet so that the next click can
 * dismiss the earlier one first. Any other kind opens the subscription details module from the
 * reports activity, passing the bound subscription's id.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.zoho.zsm.R
import app.databinding.TooltipBinding
import modules.reports.subscription.SubscriptionDetailsReportsActivity
import modules.subscription.model.SubscriptionDetails

/**
 * Shared click listener; [kind] selects the action:
 *   - 0: [data] is the [TelneLinUpBottomSheet], [extra] the anchor [ImageView];
 *        shows the address verification tooltip.
 *   - otherwise: [data] is the [SubscriptionDetailsReportsActivity], [extra] the
 *        bound [SubscriptionDetails] (may be null); opens the subscription's details.
 */
class ActionClickListener(
    val kind: Int,
    val data: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Neither cast is checked against kind, so onClick throws ClassCastException if
                // data or extra is not the type that kind 0 expects.
                val bottomSheet = data as TelneLinUpBottomSheet
                val tooltipIcon = extra as ImageView
                val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(bottomSheet.mActivity))
                tooltipBinding.tooltipText.text = bottomSheet.getString(R.string.zb_verify_address_tooltip)
                val balloonView = tooltipBinding.root
                // The root view's own background is black too, matching the balloon and arrow
                // colours set on the builder below.
                balloonView.setBackgroundColor(ContextCompat.getColor(bottomSheet.mActivity, R.color.black))
                // Dismiss a tooltip that is still showing before building a new one
                val tooltip = bottomSheet.tooltipBalloon
                if (tooltip != null) {
                    tooltip.dismiss()
                }
                val builder = Balloon.Builder(bottomSheet.mActivity)
                // The balloon is 70% of the screen width and only as tall as its content.
                builder.setWidthRatio(0.7f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setLayout(balloonView)
                builder.setBackgroundColorResource(R.color.black)
                builder.setArrowColorResource(R.color.black)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setArrowSize(10)
                builder.setArrowPosition(0.5f)
                builder.setCornerRadius(8.0f)
                builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
                // Touching outside leaves it open; only a tap on the overlay or on the balloon
                // itself closes it, as the two flags below set.
                builder.setDismissWhenTouchOutside(false)
                builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                builder.setOverlayShape(BalloonOverlayRoundRect(8.0f, 8.0f))
                builder.setIsVisibleOverlay(true)
                builder.setDismissWhenOverlayClicked(true)
                builder.setDismissWhenClicked(true)
                val balloon = builder.build()
                // Stored so that a repeated tap dismisses this instance before a new one is shown.
                bottomSheet.tooltipBalloon = balloon

                tooltipIcon.showAlignBottom(balloon)
            }
            else -> {
                // The same unchecked cast applies here: for any non-zero kind, data must be the
                // reports activity.
                val activity = data as SubscriptionDetailsReportsActivity
                // A null details object still opens the details screen, passing a null entity_id in
                // the bundle.
                val details = extra as SubscriptionDetails?
                ModuleNavigator.openDetailsModuleWithDefaults(
                    activity,
                    "subscription",
                    bundleOf("entity" to "subscription", "entity_id" to details?.subscription_id),
                    null,
                    null,
                    52
                )
            }
        }
    }
}
