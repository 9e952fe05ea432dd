/*
 * Click callback for the approvals card. It opens a bottom sheet whose content builds a
 * BaseBottomSheetFragment from the record details state with 0, then logs an analytics event
 * tagged with the module name.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.State
import app.detail.CustomModuleDetail
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.util.AnalyticsTracker

class ApprovalsCardClickAction : () -> Unit {
    private val state: BottomSheetState2
    private val viewModel: CustomModuleDetailViewModel
    private val customModuleRecordDetails: State<CustomModuleDetail>

    constructor(
        customModuleRecordDetails: State<CustomModuleDetail>,
        viewModel: CustomModuleDetailViewModel,
        state: BottomSheetState2
    ) {
        this.state = state
        this.viewModel = viewModel
        this.customModuleRecordDetails = customModuleRecordDetails
    }

    override fun invoke() {
        state.show(false) {
            BaseBottomSheetFragment(customModuleRecordDetails, 0)()
        }
        // Logging runs once show has returned. A null module name is sent as an empty string, so
        // the map value is never null.
        AnalyticsTracker.track(
            "cm_view_approvals_card_click",
            "cm_details",
            hashMapOf("module_name" to (viewModel.moduleName() ?: ""))
        )
    }
}
