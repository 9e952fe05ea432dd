/*
 * Reacts to the common spinner bottom sheet in a CreateEWayBillActivity. Picking a document type
 * clears the entity number error and sends the chosen filter with the id of its first option.
 * Picking a delivery challan, invoice or credit note sub type sends a filter-cleared event
 * instead. The same class also serves as a success listener on a FirebaseMessaging target, passing
 * each CloudMessage's intent to b0_2.b.
 */
package app.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.listeners.b0_2
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import spinner.SpinnerFilterHelper
import ewaybill.EWayBillEvent

class SpinnerResultListener(val target: Any) : OnSuccessListener<Any?>, FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val instance = target as CreateEWayBillActivity
        // Results under any other request key, or with any other entity, are ignored.
        when {
            requestKey == "common_spinner_bottomsheet" -> {
                when (result.getString("entity")) {
                    "doc_type" -> {
                        with(instance) {
                            viewModel.clearFieldError("entity_number_field")

                            val selectedFilter = result.getString("selectedFilter").orEmpty()
                            // The selected filter is resolved and the id of its first option is
                            // sent with the event. getOptions must return at least one option, or
                            // the index throws.
                            val selected = SpinnerFilterHelper.getSelected(
                                this,
                                result.getString("selectedFilter")
                            )
                            val item =
                                SpinnerFilterHelper.getOptions(this, selected)[0].id

                            viewModel.onEvent(
                                EWayBillEvent.FilterSelectedEvent(selectedFilter, item),
                                false
                            )
                        }
                    }

                    "delivery_challan_sub_type", "invoice_sub_type", "credit_note_sub_type" -> {
                        instance.viewModel.onEvent(
                            EWayBillEvent.FilterClearedEvent(
                                result.getString("selectedFilter").orEmpty()
                            ),
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onSuccess(it: Any?) {
        val instance = target as FirebaseMessaging
        // A null message ends the call.
        val cloudMessage = it as CloudMessage? ?: return
        b0_2.b(cloudMessage.intent)
        // Attaches a new listener wrapping the same instance to proxiedNotificationData, so the
        // next successful result comes back into this method.
        instance.d.c.proxiedNotificationData.addOnSuccessListener(instance.g, SpinnerResultListener(instance))
    }
}
