/*
 * Opens the state picker bottom sheet, passing the formatted ship-to state code from the current
 * UI state as the preselected filter. It acts only when the context is a CreateEWayBillActivity.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet

public class OpenStateListAction(
    private val context: Context,
    private val uiState: EWayBillUiState
) : Function0<Unit> {  // implements kotlin.jvm.functions.Function0

    public override fun invoke() {
        val detailObj = uiState.detailObj

        val shipToStateCode: String? =
            detailObj?.ewaybill?.ship_to_state_code_formatted

        // A safe cast yields null for any other context, and the check below then skips the whole
        // action.
        val containerActivity = context as? CreateEWayBillActivity

        val fragmentManager: FragmentManager? =
            containerActivity?.supportFragmentManager

        if (containerActivity != null && fragmentManager != null) {

            // The code is null when detailObj or its ewaybill is null, and the "selectedFilter"
            // key is still put in the bundle with that null value.
            val bundle = bundleOf(
                "selectedFilter" to shipToStateCode
            )

            val bottomSheet = StateListBottomSheet()
            bottomSheet.setArguments(bundle)

            bottomSheet.show(fragmentManager, "")
        }
    }
}
