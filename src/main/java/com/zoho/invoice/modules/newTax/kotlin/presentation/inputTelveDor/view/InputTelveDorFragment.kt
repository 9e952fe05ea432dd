package com.zoho.invoice.modules.newTax.kotlin.presentation.inputTelveDor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.zsm.R

/**
 * The expense line's input tax credit choice ("itc_eligibility": eligible, ineligible_section17 or
 * ineligible_others). The chosen value goes back under the fragment's name as result key, which the
 * expense form listens to.
 */
class InputTelveDorFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.input_tax_credit_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside India the "ineligible, others" choice is worded as plain "ineligible", as on the
        // line item form.
        if (ActivityPrefsUtil.getVersion(mActivity) != Version.india) {
            view.findViewById<RadioButton>(R.id.itc_ineligible_others).setText(R.string.zb_ineligible)
        }
        val options = mapOf(
            R.id.itc_eligible to "eligible",
            R.id.itc_ineligible_section17 to "ineligible_section17",
            R.id.itc_ineligible_others to "ineligible_others",
        )
        val group = view.findViewById<RadioGroup>(R.id.itc_eligibility_group)
        val current = arguments?.getString("itc_eligibility") ?: "eligible"
        options.entries.firstOrNull { it.value == current }?.let { group.check(it.key) }
        group.setOnCheckedChangeListener { _, checkedId ->
            val value = options[checkedId] ?: return@setOnCheckedChangeListener
            parentFragmentManager.setFragmentResult("InputTelveDorFragment", bundleOf("itc_eligibility" to value))
            dismiss()
        }
    }
}
