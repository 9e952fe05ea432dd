package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.UpdatePartADisplay
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.UpdatePartBDisplay

/**
 * The e-way bill screen of [activity]: the title bar with the part A / part B step indicator and
 * the action bar for the current step, both drawn by the activity from its view model's state,
 * and between them part A's fields on step 1, part B's on step 2; each new state goes through
 * [EWayBillUiStateCollector] (closing once the bill is saved, showing errors).
 */
@Composable
fun TransactionTypeContent(activity: CreateEWayBillActivity) {
    val uiState = activity.viewModel.uiState.collectAsState()
    LaunchedEffect(uiState.value) { EWayBillUiStateCollector(activity, uiState).collect() }
    Scaffold(
        topBar = { activity.renderContent(uiState.value, false) },
        bottomBar = { activity.renderBottomBar(uiState.value, false) }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            if (uiState.value.currentStep == 1) {
                UpdatePartADisplay(activity.viewModel) { activity.viewModel.setCurrentStep(2) }
            } else {
                UpdatePartBDisplay(activity.viewModel) { activity.viewModel.setCurrentStep(1) }
            }
        }
    }
}
