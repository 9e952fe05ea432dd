package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.foundation.text.input.internal.TextFieldProviderSupplier
import app.telnelin.TelneLinViewModel
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignBottom
import com.stripe.android.paymentelement.embedded.manage.ManageScreenDispatchLambda
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.payment.details.PaymentDetailsClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.TooltipBinding
import databinding.TaxSplitUpBottomSheetBinding

/**
 * The tax split-up of a transaction being created: its contact, the from and to addresses the tax
 * follows, the applied tax rates and each line's tax. It draws what the parent fragment's
 * [TelneLinViewModel] holds (ManageScreenDispatchLambda kind 1); closing it posts "tax_split_bs" to
 * the parent.
 */
class TelneLinUpBottomSheet : BaseBottomSheetFragment() {

    var binding: TaxSplitUpBottomSheetBinding? = null

    /** The tooltip on screen, dismissed before the next one is shown. */
    var tooltipBalloon: Balloon? = null

    private val viewModel: TelneLinViewModel by viewModels({
        TextFieldProviderSupplier(this, 3).invoke() as ViewModelStoreOwner
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheetBinding = TaxSplitUpBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener(PaymentDetailsClickListener(1, this))
        val render = ManageScreenDispatchLambda(this, 1)
        viewModel.telneLinUpData.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onDestroyView() {
        tooltipBalloon?.dismiss()
        tooltipBalloon = null
        binding = null
        super.onDestroyView()
    }

    /** Shows [text] in a tooltip below [anchor], as the address verification tooltip is shown. */
    fun showTooltip(anchor: View, text: CharSequence) {
        val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(mActivity))
        tooltipBinding.tooltipText.text = text
        tooltipBinding.root.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
        tooltipBalloon?.dismiss()
        val balloon = Balloon.Builder(mActivity)
            .setWidthRatio(0.7f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setLayout(tooltipBinding.root)
            .setBackgroundColorResource(R.color.black)
            .setArrowColorResource(R.color.black)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setCornerRadius(8.0f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setDismissWhenClicked(true)
            .build()
        tooltipBalloon = balloon
        anchor.showAlignBottom(balloon)
    }

    companion object {

        /** The organization's address as stored at sign-in (its country and state). */
        @JvmStatic
        fun getOrganizationAddress(sheet: TelneLinUpBottomSheet): Address {
            val prefs = PreferenceUtil.getOrgDetails(sheet.mActivity)
            return Address().apply {
                setCountry(prefs.getString("org_country", null))
                setStateCode(prefs.getString("state_code", null))
            }
        }

        /**
         * Shows the address's verification status in [primaryActionView]; an address that is not
         * verified also gets the info icon [secondaryActionView], which explains the verification.
         */
        @JvmStatic
        fun showAddressVerificationStatus(
            address: Address?,
            sheet: TelneLinUpBottomSheet,
            primaryActionView: TextView?,
            secondaryActionView: ImageView?
        ) {
            val isVerified = address?.addressVerificationStatus == "verified"
            primaryActionView?.text =
                sheet.mActivity.getString(if (isVerified) R.string.zb_verified else R.string.zb_verified_failed)
            if (secondaryActionView != null) {
                secondaryActionView.visibility = if (isVerified) View.GONE else View.VISIBLE
                secondaryActionView.setOnClickListener(
                    if (isVerified) null else ActionClickListener(0, sheet, secondaryActionView)
                )
            }
        }
    }
}
