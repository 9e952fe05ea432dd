/*
 * Bottom sheet for updating a TDS amount without any presenter. It fills the input with the
 * "flat_amount" argument as formatted by StringUtils.formatAmount, labels it with the
 * "currency_code" argument and sets the title. The save button is wired to FragmentClickListener
 * with action code 2.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TdsAmountSheetBinding
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.inventory.adapter.FragmentClickListener
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class TdsAmountBottomSheet : BaseBottomSheetFragment() {
    var binding: TdsAmountSheetBinding? = null
    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TdsAmountSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only in onDestroy, so it stays set between onDestroyView and
        // onDestroy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.includedRow?.titleText?.text = getString(R.string.zb_update_tds_amount)
        // When the argument is absent, null is what gets passed to formatAmount.
        val flatAmount = arguments?.getString("flat_amount")
        binding?.valueInput?.setText(StringUtils.formatAmount(flatAmount))
        val currencyCode = arguments?.getString("currency_code")
        // A missing currency code leaves the label set to null text.
        binding?.labelText?.text = currencyCode
        binding?.includedRow?.saveButton?.setOnClickListener(FragmentClickListener(this, 2))
    }
}
