/*
 * Radio bottom sheet for picking a tax basis. It reads the current basis from its arguments,
 * pre-checks the matching option, and wires the close icon and both options to shared listeners,
 * so the chosen basis leaves through those listeners rather than through this class.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contact.BottomSheetClickListener
import com.zoho.zsm.R
import app.databinding.RadioSheetBinding

/**
 * Bottom sheet for choosing the tax basis (cash or accrual).
 */
class VatBasisBottomSheet : BaseBottomSheetFragment() {

    var binding: RadioSheetBinding? = null
    /**
     * Holds the incoming basis and defaults to cash when no argument is given.
     */
    var taxBasisType: String = "cash"

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is cleared first so no view reference outlives the destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        taxBasisType = arguments?.getString("tax_basis_type") ?: "cash"
        binding?.headerBinding?.titleView?.text = getString(R.string.zohoinvoice_android_tax_basis)
        binding?.headerBinding?.closeIcon?.setOnClickListener(
            TaxBasisClickListener(
                this, 0
            )
        )
        // Only the exact string "accrual" checks accrual; any other value, such as "Accrual",
        // checks cash.
        if (taxBasisType == "accrual") {
            binding?.vatBasisAccrual?.isChecked = true
        } else {
            binding?.vatBasisCash?.isChecked = true
        }
        // The numbers select the action inside the shared listeners
        binding?.vatBasisAccrual?.setOnClickListener(
            BottomSheetClickListener(
                2, this
            )
        )
        // Tapping cash runs mode 0, which posts "cash" as the result and dismisses the sheet.
        binding?.vatBasisCash?.setOnClickListener(
            TaxBasisSwitchClickListener(
                this, 0
            )
        )
    }
}
