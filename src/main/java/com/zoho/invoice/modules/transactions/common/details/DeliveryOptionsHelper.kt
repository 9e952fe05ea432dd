/*
 * Fills and toggles the delivery section of a shipment preference bottom sheet.
 * updateDeliverySection shows or hides that section. On the first show it loads carrier names from
 * the local delivery_methods table, or requests them through ZIApiController when none are cached,
 * and it builds the delivered/shipped status spinner. populateDeliveryMethods turns a
 * DeliveryMethod list into the carrier dropdown and preselects the default carrier from the
 * preference. The helper instance carries the context, the preference and the callback field; the
 * companion functions read the context and preference.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.transaction.SOCyclePreference
import com.zoho.zsm.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.ColoredSpinnerAdapter
import database.DatabaseAccessor
import databinding.ShipmentPreferenceBinding

class DeliveryOptionsHelper(context: BaseActivity, val preference: SOCyclePreference?) {

    /**
     * Exposed as a plain Context. The companion functions use it for adapters, database access and
     * string lookups.
     */
    val context: Context = context

    var callback: DetailsCallback? = null

    companion object {
        fun populateDeliveryMethods(helper: DeliveryOptionsHelper, binding: ShipmentPreferenceBinding, list: ArrayList<DeliveryMethod>?) {
            list?.let {
                // The array is sized to the list, so index i holds the name of method i. For
                // example, three methods give a three-slot array, and a null delivery_method
                // leaves a null entry.
                val methodNames = kotlin.arrayOfNulls<String>(it.size)
                list.forEachIndexed { index, deliveryMethod ->
                    methodNames[index] = deliveryMethod.delivery_method
                }
                val adapter = ArrayAdapter(helper.context, R.layout.zf_spinner_dropdown_item, methodNames)
                binding.carrierInput.let { view ->
                    view.setAdapter(adapter)
                    view.setText(helper.preference?.shipment_preference?.default_carrier)
                    // The loading view is hidden and the carrier input revealed only once names
                    // are available. A null list leaves both untouched.
                    binding.loadingBinding.root.visibility = View.GONE
                    view.visibility = View.VISIBLE
                }
            }
        }

        fun updateDeliverySection(binding: ShipmentPreferenceBinding, bottomSheet: BottomSheetDialog, helper: DeliveryOptionsHelper, show: Boolean) {
            val deliveryView = binding.deliveryView
            val context = helper.context

            if (show) {
                deliveryView.visibility = View.VISIBLE
                // expand the bottom sheet
                bottomSheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                // A non-null adapter means the carriers were filled on an earlier show, so
                // reopening the section does not query again.
                if (binding.carrierInput.adapter == null) {
                    // Reads the cached carriers. A result that is not an ArrayList becomes null
                    // through the safe cast and is treated like an empty list.
                    val carrierList = CommonDatabaseAccessor.query(DatabaseAccessor(context), "delivery_methods") as? ArrayList<DeliveryMethod>
                    if (carrierList.isNullOrEmpty()) {
                        // With nothing cached, a request is sent with a response listener that
                        // holds this helper and binding. The dropdown is not filled in this call.
                        ZIApiController(context, DeliveryMethodsResponseListener(helper, binding)).sendRequest(507)
                    } else {
                        populateDeliveryMethods(helper, binding, carrierList)
                    }
                }

                // The spinner is built once per binding, so later shows keep the user's current
                // choice.
                if (binding.spinner.adapter == null) {
                    val deliveryOptions: ArrayList<String> = arrayListOf(
                        context.getString(R.string.zb_android_status_delivered),
                        context.getString(R.string.zb_shipped)
                    )
                    val spinnerAdapter = ColoredSpinnerAdapter(
                        context,
                        deliveryOptions, false
                    )
                    binding.spinner.adapter = spinnerAdapter
                    // A null preference or shipment_preference counts as not delivered, which
                    // selects shipped at index 1.
                    val shipmentStatus = helper.preference?.shipment_preference?.deliver_shipments == true
                    // "delivered" is the first option, "shipped" the second
                    binding.spinner.setSelection(if (shipmentStatus) 0 else 1)
                }
            } else {
                deliveryView.visibility = View.GONE
            }
        }
    }
}
