/*
 * Validates the add-on dialog, builds a line item from the chosen plan add-on and the form fields,
 * and stores it in the presenter's line item list. Validation returns early on the placeholder
 * add-on, a visible label text, a blank price or a quantity that is not an integer, and the dialog
 * stays open in those cases. Tax id, tax code and exemption code are read only from whichever
 * widgets are visible. A new item is appended, and an edited item replaces the entry at its
 * position. The add-on rows are then redrawn before the dialog closes.
 */
package app.subscription.ui

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.databinding.EditFormBinding
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.zsm.R
import modules.subscription.model.Addon

class AddonSaveClickListener(
    val isNewItem: Boolean,
    val fragment: SubscriptionEditFragment,
    val position: Int,
    val dialog: Dialog,
    val dialogBinding: EditFormBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialogBinding = dialogBinding
        val addonSpinner = dialogBinding.addonSpinner
        val costEdittext = dialogBinding.priceInput
        when {
            // Position 0 is the placeholder entry, so no add-on has been chosen yet.
            addonSpinner.selectedItemPosition == 0 -> {
                dialogBinding.selectAddonErrorTv.visibility = View.VISIBLE
                return
            }
            // While labelText is visible, the save is ignored with no further message and the
            // dialog stays open.
            dialogBinding.labelText.isVisible -> {
                return
            }
            costEdittext.text.toString().isBlank() -> {
                costEdittext.error = fragment.getString(R.string.zsm_plans_price_empty)
                return
            }
        }

        val selectedPlan =
            fragment.mPstr.selectedPlan
        // The add-on spinner lists the selected plan's add-ons after the placeholder, and this
        // line throws if no plan or add-on list is set.
        val lineItemList = selectedPlan?.addons!!
        val accountTagsSpinner = dialogBinding.taxExemptionsSpinner
        val avaTaxCodeEdittext = dialogBinding.addonAvalaraTaxesAtv
        val taxSpinner = dialogBinding.taxSpinner
        val addonQuantityLayout = dialogBinding.qtyInput
        // Offset by one for the placeholder: spinner position 3 maps to addons[2]. The line item is
        // a copy, so the plan's add-on and earlier line items of it stay as they are.
        val addon = BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(lineItemList[addonSpinner.selectedItemPosition - 1]), Addon::class.java)

        // Quantity comes from the text input when it is shown, otherwise from the quantity
        // spinner, and text such as "1.5" gives null.
        val quantity = (if (addonQuantityLayout.visibility == View.VISIBLE) addonQuantityLayout.text.toString() else dialogBinding.addonQtySpinner.selectedItem.toString()).toIntOrNull()
        if (quantity == null) {
            addonQuantityLayout.requestFocus()
            return
        }

        addon.name = addonSpinner.selectedItem.toString()
        addon.price = costEdittext.text.toString().toDouble()

        addon.quantity = quantity
        addon.description = dialogBinding.descriptionInput.text.toString()
        when {
            dialogBinding.taxesLayout.isVisible && taxSpinner.isVisible -> {
                val appVersion = fragment.mPstr.appVersion
                var taxSelectedPosition = taxSpinner.selectedItemPosition
                when {
                    // UK with tax registration uses one leading no-tax row, so position 0 clears
                    // the tax and position 2 maps to getTaxes()[1].
                    appVersion == Version.uk && fragment.mPstr.isTaxRegistered() -> when (taxSelectedPosition) {
                        0 -> addon.tax_id = ""
                        else -> {
                            val taxList = fragment.mPstr.getTaxes()
                            addon.tax_id =
                                (taxList[taxSelectedPosition - 1]).tax_id
                        }
                    }
                    // Because && binds before ||, this branch runs whenever the org is tax
                    // registered, or for Australia with EC reporting enabled. Two leading rows
                    // carry no tax here, so position 3 maps to getTaxes()[1].
                    fragment.mPstr.isTaxRegistered() ||
                            appVersion == Version.australia && fragment.mPstr.isEcReportingEnabled() -> when {
                        taxSelectedPosition <= 1 -> addon.tax_id = ""
                        else -> {
                            taxSelectedPosition -= 2
                            val taxList = fragment.mPstr.getTaxes()
                            addon.tax_id =
                                (taxList[taxSelectedPosition]).tax_id
                        }
                    }
                    else -> when {
                        // Otherwise one no-tax row leads the list, so position 2 maps to
                        // getTaxes()[1].
                        taxSelectedPosition == 0 ->
                            addon.tax_id = ""
                        else -> {
                            val taxList = fragment.mPstr.getTaxes()
                            addon.tax_id =
                                (taxList[taxSelectedPosition - 1]).tax_id
                        }
                    }
                }
            }
            // The typed tax code is used only when the tax spinner branch did not apply, so at
            // most one of tax_id or the tax code is set.
            avaTaxCodeEdittext.isVisible -> addon.avatax_tax_code = avaTaxCodeEdittext.text.toString()
        }

        when {
            // The exemption code comes from the text field if it is visible, else from the
            // spinner's selected text; if neither shows, the value copied from the add-on is kept.
            dialogBinding.addonTaxExemptAtv.isVisible -> addon.tax_exemption_code = dialogBinding.addonTaxExemptAtv.text?.toString()
            accountTagsSpinner.isVisible -> addon.tax_exemption_code = accountTagsSpinner.selectedItem.toString()
        }

        if (isNewItem) {
            fragment.mPstr.lineItemList.add(addon)

            fragment.refreshAddonList()
        } else {
            // A position of -1 means there is no entry to replace, so a toast reports the failure
            // and the list is left unchanged.
            if (position != -1) {
                try {
                    // The edited line item keeps the reporting tags chosen for it.
                    addon.tags = fragment.mPstr.lineItemList.removeAt(position).tags

                    fragment.addonBinding?.apply {
                        // Row views are looked up by the id position + 1, so view ids run one
                        // ahead of list indices.
                        addonsContainer.removeView(addonsContainer.findViewById(position + 1))
                    }
                } catch (e: Exception) {
                    // If removal throws, only a toast is shown, and the new item is still inserted
                    // at the same position below.
                    Toast.makeText(
                        fragment.mActivity.applicationContext,
                        R.string.zsm_common_item_remove_exception_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Reinserting at the same index keeps the edited item in its original place in the
                // list.
                fragment.mPstr.lineItemList.add(position, addon)

                fragment.refreshAddonList()
            } else {
                Toast.makeText(
                    fragment.mActivity.applicationContext,
                    R.string.zsm_common_item_add_exception_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The dialog closes on every path that passes validation, including the -1 failure case.
        dialog.dismiss()
    }
}
