/*
 * Click handler for a bottom sheet that sets sales order cycle preferences. It checks the
 * checkboxes and carrier field, builds an SOCyclePreference from them, sends it through the
 * owner's callback presenter, then dismisses the dialog. If validation fails, the sheet stays
 * open.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.model.transaction.SOCyclePreference
import com.zoho.invoice.model.transaction.SOCycleShipmentPreference
import com.zoho.zsm.R
import databinding.ShipmentPreferenceBinding

class ShipmentPreferenceClickListener(
    private val dialog: BottomSheetDialog,
    private val owner: DeliveryOptionsHelper,
    private val binding: ShipmentPreferenceBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = binding
        val createInvoiceCheckBox = binding.createInvoiceCheckBox
        val shipmentCheckBox = binding.shipmentCheckBox
        val shipmentSection = binding.shipmentSection
        val createPackageCheckBox = binding.createPackageCheckBox
        val selectionError = binding.selectionError
        val carrierAutocomplete = binding.carrierAutocomplete

        // At least one of invoice or package creation must be chosen, or the general selection
        // error is shown.
        if (!createInvoiceCheckBox.isChecked && !createPackageCheckBox.isChecked) {
            selectionError.isVisible = true
            return
        }
        // A carrier is required only while the shipment section is visible. The error is shown on
        // the field itself, so the general error is hidden.
        if (shipmentSection.isVisible && carrierAutocomplete.text?.toString().isNullOrBlank()) {
            selectionError.isVisible = false
            carrierAutocomplete.requestFocus()
            carrierAutocomplete.setError(owner.context.getString(R.string.zb_carrier_mandatory_message))
            return
        }
        selectionError.isVisible = false

        val sOCyclePreference = SOCyclePreference()
        sOCyclePreference.setCan_create_invoice(createInvoiceCheckBox.isChecked)
        sOCyclePreference.setCan_create_package(createPackageCheckBox.isChecked)
        // A hidden shipment checkbox counts as false even if it was left checked.
        sOCyclePreference.setCan_create_shipment(shipmentCheckBox.isVisible && shipmentCheckBox.isChecked)
        if (shipmentSection.isVisible) {
            val shipmentPreference = SOCycleShipmentPreference()
            shipmentPreference.setDefault_carrier(carrierAutocomplete.text?.toString())
            // Spinner position 0 maps to true, and any other position maps to false.
            shipmentPreference.setDeliver_shipments(
                binding.deliverySpinner.selectedItemPosition == 0
            )
            sOCyclePreference.setShipment_preference(shipmentPreference)
        }
        // With no callback, no request is sent, but the dialog is still dismissed below.
        owner.callback?.let {
            val presenter = it.fragment.mPresenter
            with(presenter) {
                val hashMap = HashMap<String, Any?>().apply {
                    this["json"] = sOCyclePreference.constructSOPreferenceJSON()
                    // confirm_order is sent as the string "false", not as a boolean.
                    this["form_data"] = hashMapOf("confirm_order" to false.toString())
                }
                getMAPIRequestController().sendRequest(
                    506,
                    entityId,
                    dataHash = hashMap
                )
                getMView()?.updateButtons(true, true)
            }
        }
        dialog.dismiss()
    }
}
