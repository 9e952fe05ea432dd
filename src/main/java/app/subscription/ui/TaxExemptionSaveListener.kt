/*
 * Saves the chosen tax exemption code into the selected plan and shows it in the form, then
 * dismisses the dialog. isTaxCode chooses between the plan's tax exemption and its setup fee tax
 * exemption. Either branch also sets the label's text and recolors it.
 */
package app.subscription.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.databinding.AutoCompleteFormBinding
import com.zoho.zsm.R

class TaxExemptionSaveListener ( private val binding : AutoCompleteFormBinding , private val isTaxCode : Boolean , val fragment : SubscriptionEditFragment , private val alertDialog : AlertDialog ) : View . OnClickListener {
    override fun onClick(v: View?) {
        // The code comes from the spinner's selected item when the spinner is visible, otherwise
        // from the typed name.
        val code = if ( binding.spinner.visibility == View.VISIBLE )
                        binding.spinner.selectedItem.toString()
                    else binding.nameInput.text.toString()
        if ( isTaxCode ) {
            // With no selected plan the code is not stored, yet the label below still shows it.
            fragment.mPstr.selectedPlan?.tax_exemption_code = code
            fragment.contentBinding?.taxExemptionText?.text = code
            fragment.contentBinding?.taxExemptionText?.setTextColor(ContextCompat.getColor(fragment.mActivity.applicationContext, R.color.customfield_label))
        } else {
            fragment.mPstr.selectedPlan?.setup_fee_tax_exemption_code = code
            fragment.contentBinding?.setupFeeTaxExemptionText?.text = code
            fragment.contentBinding?.setupFeeTaxExemptionText?.setTextColor(ContextCompat.getColor(fragment.mActivity.applicationContext, R.color.customfield_label))
        }
        // The dialog closes in both branches, after the label has been updated.
        alertDialog.dismiss()
    }
}
