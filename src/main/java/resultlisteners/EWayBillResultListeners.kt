package resultlisteners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import entityutils.EntityUtil
import ewaybill.EWayBillEvent
import ewaybillevents.MiscUtil

/**
 * The e-way bill screen's picks from the common spinner sheet (their id under "value"): a sub supply
 * type of the bill's transaction type (entity "invoice_sub_type", "delivery_challan_sub_type" or
 * "credit_note_sub_type"), or the kind of document ("doc_type").
 */
class CommonSpinnerResultListener(private val activity: CreateEWayBillActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (result.getString("entity")) {
            "invoice_sub_type", "delivery_challan_sub_type", "credit_note_sub_type" -> {
                val viewModel = activity.viewModel
                viewModel.onEvent(
                    MiscUtil.SpinnerSelected(
                        viewModel.uiState.value.transactionType.orEmpty(),
                        result.getString("value").orEmpty()
                    ),
                    true
                )
            }
            // Another kind of document: its sub supply type starts at that kind's first.
            "doc_type" -> {
                val documentType = result.getString("value").orEmpty()
                val first = EntityUtil.getSpinnerOptions(activity, EntityUtil.getSpinnerType(activity, documentType))[0].id
                activity.viewModel.onEvent(EWayBillEvent.FilterSelectedEvent(documentType, first), true)
            }
        }
    }
}

/**
 * The transporter picked in the transporter sheet ("selected_transporter_id" and
 * "selected_transporter_name", empty when absent). [kind] is the branch the screen registers
 * (2, the transporter); it has no other.
 */
class TransporterResultListener(
    private val activity: CreateEWayBillActivity,
    @Suppress("unused") private val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.viewModel.setTransporter(
            result.getString("selected_transporter_id").orEmpty(),
            result.getString("selected_transporter_name").orEmpty()
        )
    }
}

/** The location (branch) picked for the bill ("location_id", "location_name"). */
class LocationDetailsResultListener(private val activity: CreateEWayBillActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.viewModel.setLocation(
            result.getString("location_id").orEmpty(),
            result.getString("location_name").orEmpty()
        )
    }
}

/** The state picked in the state list sheet ("selected_state_id", "selected_state_value"): the ship-to state. */
class StateResultListener(private val activity: CreateEWayBillActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.viewModel.setShipToState(
            result.getString("selected_state_id").orEmpty(),
            result.getString("selected_state_value").orEmpty()
        )
    }
}
