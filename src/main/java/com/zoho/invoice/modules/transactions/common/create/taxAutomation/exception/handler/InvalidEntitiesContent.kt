/*
 * Draws the invalid-entities area from TaxExceptionViewModel state: a loading indicator while
 * loading, otherwise a banner with the count and the entity type's label when the count is
 * positive, and nothing when it is zero. Loading takes precedence over the count.
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
 * recomposition follows the state only then.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.TaxExceptionViewModel
import entitiesstate.InvalidEntitiesUiState
import exception.revisit.banner.BribeNoHost

@Composable
fun InvalidEntitiesHandlerContent(
    viewModel: TaxExceptionViewModel,
    entityType: InvalidEntitiesType,
    onViewClick: () -> Unit
) {
    val uiState: InvalidEntitiesUiState = viewModel.uiState.collectAsStateWithLifecycle().value

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        if (uiState.loadState.isLoading()) {
            BribeNoHost.ShowLoading()
        } else if (uiState.count > 0) {
            BribeNoHost.ShowBanner(
                onViewClick = onViewClick,
                count = uiState.count,
                labelRes = entityType.labelResId
            )
        }
    }
}
