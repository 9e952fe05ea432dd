/*
 * Chooses by kind between a formula-loading check and opening the transporter picker. Kind 0
 * returns true when the API name in the second slot is in the provider's current set. Any other
 * kind shows a transporter list sheet seeded with the e-way bill's transporter ID and returns
 * Unit.
 */
package app.compose.singletons

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterListBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

class TransporterAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val formulaLoadingFieldsProvider = first
            @Suppress("UNCHECKED_CAST")
            formulaLoadingFieldsProvider as () -> Set<String>
            second as String in formulaLoadingFieldsProvider()
        }
        else -> {
            val context = first as Context
            @Suppress("UNCHECKED_CAST")
            val uiState = second as State<EWayBillUiState>
            val transporterID = uiState.value.ewayBillDetailObj?.ewaybill?.transporterID
            // Only a CreateEWayBillActivity context supplies a fragment manager; with any other
            // context this branch shows nothing.
            val fragmentManager = (context as? CreateEWayBillActivity)?.supportFragmentManager
            fragmentManager?.let {
                val args = bundleOf("selected_transporter_id" to transporterID)
                TransporterListBottomSheetFragment().apply {
                    arguments = args
                }.show(it, "")
            }
            Unit
        }
    }
}
