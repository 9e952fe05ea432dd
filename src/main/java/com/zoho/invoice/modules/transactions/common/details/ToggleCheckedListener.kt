/*
 * Reacts to the delivery sub-option toggle by passing its new checked state straight to
 * DeliveryOptionsHelper.updateDeliverySection. Unlike BindingCheckedListener, it changes no view
 * visibility.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ShipmentPreferenceBinding

class ToggleCheckedListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val deliveryOptionsHelper: DeliveryOptionsHelper,
    private val binding: ShipmentPreferenceBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        DeliveryOptionsHelper.updateDeliverySection(
            binding, bottomSheetDialog, deliveryOptionsHelper,
            isChecked
        )
    }
}
