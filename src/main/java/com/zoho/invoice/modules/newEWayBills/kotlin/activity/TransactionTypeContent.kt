package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

/**
 * The e-way bill screen of [activity]: the title bar with the part A / part B step indicator and
 * the action bar for the current step, both drawn by the activity from its view model's state.
 */
@Composable
fun TransactionTypeContent(activity: CreateEWayBillActivity) {
    val uiState = activity.viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { activity.renderContent(uiState.value, false) },
        bottomBar = { activity.renderBottomBar(uiState.value, false) }
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}
