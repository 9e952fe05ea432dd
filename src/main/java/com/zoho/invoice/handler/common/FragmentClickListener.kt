package com.zoho.invoice.handler.common

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment
import com.zoho.zsm.R
import dialogs.SourceOfSupplyInfoDialog
import app.base.fragments.TaxSettingsOverviewFragment
import app.navigation.ModuleNavigator
import android.os.Bundle

class FragmentClickListener(
    val actionType: Int,
    val fragment: Fragment
) : View.OnClickListener {

    /**
     * ON CLICK METHOD OVERRIDE FUNCTION
     */
    override fun onClick(p0: View?) {
        // actionType picks both the action and the fragment type; a mismatched fragment fails the
        // cast with ClassCastException.
        when (actionType) {
            0 -> {//Recipients share close bottom sheet Click Listener
                (fragment as WhatsAppBusinessShareFragment).dismiss()
            }

            2-> {//ADD LINE ITEM INFO SOURCE OF SUPPLY INFORMATION
                SourceOfSupplyInfoDialog().show((fragment as AddLineItemFragment).getChildFragmentManager(),"")
            }

            // The taxes are handed back through the parent fragment manager under
            // "tax_override_result" before dismissing, so the listener gets them first.
            3-> { //Tax Override save button Click Listener
                val taxOverrideFragment = fragment as TaxOverrideBottomSheetFragment
                val bundle = bundleOf(
                    "taxes" to taxOverrideFragment.taxes
                )
                taxOverrideFragment.getParentFragmentManager().setFragmentResult("tax_override_result", bundle)
                taxOverrideFragment.dismiss()
            }

            else->{ //Tax settings
                // Any unknown actionType falls through to tax settings, which needs a
                // TaxSettingsOverviewFragment.
                val navigationBundle = Bundle().apply {
                    putString("entity", "pms_tax_preference")
                }
                ModuleNavigator.openModuleInPane(navigationBundle,"pms_tax_preference",fragment as TaxSettingsOverviewFragment)
            }
        }
    }
}
