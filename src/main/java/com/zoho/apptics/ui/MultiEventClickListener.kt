/*
 * Runs one of six click actions chosen by caseId, casting target to the type each branch needs.
 * Case 0 refreshes an AppticsWidget and 1 dismisses a sort options sheet's dialog. Case 2 passes a
 * settings fragment to BaseFragment.performAction and 3 shows info for the clicked view. Case 4
 * builds and attaches a tooltip balloon for a details screen's tax engine error and wires its
 * dismissal to TaxSyncArrowAction. Any other value opens a date picker for a payment link's
 * expiry, and PaymentLinkExpiryClickListener uses it with case 5 for the expiry date text.
 */
package com.zoho.apptics.ui

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.TaxSyncArrowAction
import androidx.compose.material3.me_2
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.details.transactionList.SortOptionsSheet
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.zsm.R
import app.databinding.TooltipBinding
import paymentlinks.PaymentLinkDetailsFragment
import tooltip.TooltipDefaults
import java.util.Calendar

class MultiEventClickListener(private val target: Any, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                target as AppticsWidget
                target.updateState()
            }
            1 -> {
                target as SortOptionsSheet
                target.dialog.dismiss()
            }
            2 -> {
                target as SettingsFragment
                // The argument is built with case 2 from the same fragment.
                BaseFragment.performAction(target, me_2(target, 2))
            }
            3 -> {
                target as BaseTransactionsFragment
                // The clicked view must be non-null here.
                target.showInfoForView(view!!)
            }
            4 -> {
                target as DetailsFragment
                val taxEngineErrorMessage = target.mPresenter.details?.taxEngineErrorMessage
                // A new balloon is built only when the details carry an error message; otherwise
                // the earlier balloon, if any, is kept.
                if (taxEngineErrorMessage != null) {
                    val tooltipDefaults = TooltipDefaults
                    // The tooltip layout is inflated without a parent and is used as the balloon's
                    // content on a black background.
                    val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(target.mActivity))
                    tooltipBinding.message.text = taxEngineErrorMessage
                    val tooltipView = tooltipBinding.root
                    tooltipView.setBackgroundColor(ContextCompat.getColor(target.mActivity, R.color.black))
                    // Any balloon from an earlier click is acted on before taxErrorBalloon is
                    // replaced below.
                    target.taxErrorBalloon?.d()
                    // Tooltip showing the tax engine error
                    val builder = Balloon.Builder(target.mActivity)
                    // Besides the named setters for anchor-aligned arrow, elastic animation and
                    // fading overlay, the builder receives the tooltip view, black colour
                    // resources and fixed numeric values.
                    builder.e = 0.7f
                    builder.i(Int.MIN_VALUE)
                    builder.J = tooltipView
                    builder.j(R.color.black)
                    builder.b(R.color.black)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    builder.d(10)
                    builder.p = 0.5f
                    builder.h(8.0f)
                    builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
                    builder.L = false
                    builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                    builder.n(tooltipDefaults)
                    builder.m()
                    builder.S = true
                    builder.Q = true
                    val balloon = builder.build()
                    // Stored on the fragment so that later clicks and the dismiss wiring below can
                    // reach it.
                    target.taxErrorBalloon = balloon
                    // Without a binding or tax error layout, the balloon is built and stored but
                    // not passed with taxErrorText.
                    target.binding?.taxErrorLayout?.let {
                        com.skydoves.balloon.k_2.a(it.taxErrorText, balloon)
                    }
                    DetailsFragment.refreshTaxErrorView(3, target, false)
                }
                // Runs whether or not a message existed, so the text always ends with the up arrow
                // after this click.
                target.binding?.taxErrorLayout?.let {
                    it.taxErrorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(target.mActivity, R.drawable.ic_zb_up_arrow_black),
                        null
                    )
                }
                // When the balloon is dismissed, block TaxSyncArrowAction case 4 runs through the balloon's
                // dismiss listener.
                target.taxErrorBalloon?.let { balloon ->
                    val block = TaxSyncArrowAction(target, 4)
                    // When no message was found, this wires the listener onto whatever balloon was
                    // stored earlier, if any.
                    balloon.e.setOnDismissListener(
                        com.skydoves.balloon.d_2(balloon, com.skydoves.balloon.l_2(block))
                    )
                }
            }
            else -> {
                target as PaymentLinkDetailsFragment
                // The picker opens only when all three expiry parts are known.
                if (target.expiryDay != null && target.expiryMonth != null && target.expiryYear != null) {
                    // The fragment's expiryDateSetListener receives the chosen date.
                    val dialog = DatePickerDialog(
                        target.mActivity,
                        target.expiryDateSetListener,
                        target.expiryYear!!,
                        target.expiryMonth!! - 1,
                        target.expiryDay!!
                    )
                    // The current moment is the minimum, so no past expiry date can be picked.
                    dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                    dialog.show()
                }
            }
        }
    }
}
