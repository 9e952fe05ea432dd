/*
 * Runs one click handler for three unrelated screens, chosen by the integer mode given at
 * construction. Mode 0 validates the GSTIN typed into a CreateHandlerFragment, and mode 1 toggles
 * an OtherDetailsFragment's footer section. Every other mode opens the e-way bill registration
 * sheet from an EwayBillsSettingsActivity. The source must be of the type its mode expects, or the
 * cast throws ClassCastException when the click arrives.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.View
import com.zoho.invoice.handler.common.GstinValidator
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.EwayBillRegisterFragment
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.util.FabAnimationUtil

/**
 * Shared click listener; [mode] selects which kind of [source] it acts on.
 */
class EwayBillSwitchClickListener(
    val source: Any,
    val mode: Int
)  : View.OnClickListener{

    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                // CreateHandlerFragment: validates the entered GSTIN

                val fragment = source as CreateHandlerFragment
                val validator = GstinValidator(fragment.mActivity, false)
                // The progress listener is attached before validation starts, so callbacks raised
                // while validating reach the fragment.
                validator.listener = GstinValidationProgressListener(fragment)
                val gstin = fragment.gstInfoBinding?.gstinValue?.text?.toString()?.trim()
                validator.validateGstin(gstin)
            }
            1 -> {
                // OtherDetailsFragment: expands or collapses the footer section
    
                val fragment = source as OtherDetailsFragment
                val binding = fragment.binding
                val layout = binding?.footerLayout?.layout
                val arrow = binding?.footerLayout?.icon
                FabAnimationUtil.toggleExpand(layout, arrow, fragment.mActivity)
            }
            else -> {
                // EwayBillsSettingsActivity: Launches Eway bill registration sheet

                val activity = source as EwayBillsSettingsActivity
                val ewayBillSettings = activity.ewayBillSettings
                // Without loaded settings the click does nothing; otherwise the settings reach the
                // sheet as a Serializable argument under "ewayBillSettings".
                if (ewayBillSettings != null) {
                    val bundle = Bundle().apply {
                        putSerializable("ewayBillSettings", ewayBillSettings)
                    }
                    val fragment = EwayBillRegisterFragment().apply { arguments = bundle }
                    fragment.show(activity.supportFragmentManager, "ewayBillRegisterFragment")
                }
            }
        }
    }
}
