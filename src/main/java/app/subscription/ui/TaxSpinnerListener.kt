/*
 * Shows or hides the tax-exemption controls depending on the tax spinner position, the app's
 * region version and the customer in mPstr.editPage. Position 1 opens the exemption layout when
 * the customer qualifies; any other position hides it. The exemption codes fill a spinner in the
 * Australia version and an autocomplete field in every other version.
 */
package app.subscription.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.zoho.finance.util.Version
import com.zoho.zsm.R
import app.databinding.EditFormBinding

/**
 * OnItemSelectedListener for the tax spinner.
 */
class TaxSpinnerListener(
    private val binding: EditFormBinding,
    private val fragment: SubscriptionEditFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val state = fragment.mPstr
        val version = state.appVersion
        val editPage = state.editPage
        val contactPersons = editPage?.customer

        if (position == 1) {
            // && binds tighter than ||, so the is_taxable check applies only to Australia, Canada
            // and US. The India case ignores it, and a null customer there still passes because
            // null differs from overseas.
            if ((version == Version.australia || version == Version.canada ||
                    version == Version.us) &&
                contactPersons != null && contactPersons.is_taxable ||
                (version == Version.india && contactPersons?.gst_treatment != "overseas")
            ) {
                binding.taxExemptionsLayout.visibility = View.VISIBLE

                val taxExemptions = state.getTaxExemptionCodes()
                // With no codes the layout becomes visible, but neither input is filled or shown.
                if (taxExemptions.size > 0) {
                    if (fragment.mPstr.appVersion == Version.australia) {
                        val adapter = ArrayAdapter(
                            fragment.getMActivity(),
                            android.R.layout.simple_spinner_item,
                            taxExemptions
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.taxExemptionsSpinner.setAdapter(adapter)
                        binding.taxExemptionsSpinner.visibility = View.VISIBLE
                    } else {
                        binding.addonTaxExemptAtv.setAdapter(
                            ArrayAdapter(
                                fragment.getMActivity(),
                                com.zoho.zsm.R.layout.zf_spinner_dropdown_item,
                                taxExemptions
                            )
                        )
                        binding.addonTaxExemptAtv.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.taxExemptionsLayout.visibility = View.GONE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
