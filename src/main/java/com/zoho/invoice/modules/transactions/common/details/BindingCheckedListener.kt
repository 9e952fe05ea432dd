/*
 * Reacts when the main delivery toggle in the shipment preference sheet is checked or unchecked.
 * It shows or hides the sub-option toggle and then refreshes the delivery section through
 * DeliveryOptionsHelper.updateDeliverySection.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ShipmentPreferenceBinding

class BindingCheckedListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val deliveryOptionsHelper: DeliveryOptionsHelper,
    private val binding: ShipmentPreferenceBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // When checked, the sub-option's current checked state is passed on. When unchecked, the
        // sub-option is hidden and false is passed whatever its state, so a hidden sub-option
        // never counts as selected.
        if (isChecked) {
            binding.subOptionToggle.visibility = View.VISIBLE
            DeliveryOptionsHelper.updateDeliverySection(
                binding, bottomSheetDialog, deliveryOptionsHelper,
                binding.subOptionToggle.isChecked
            )
        } else {
            binding.subOptionToggle.visibility = View.GONE
            DeliveryOptionsHelper.updateDeliverySection(
                binding, bottomSheetDialog, deliveryOptionsHelper,
                false
            )
        }
    }
}
