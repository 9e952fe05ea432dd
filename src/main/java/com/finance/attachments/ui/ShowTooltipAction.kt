/*
 * Action that shows a Material 3 tooltip by launching a coroutine in the captured scope.
 */
package com.finance.attachments.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ShowTooltipAction(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState,
) : Function0<Unit> {
    override fun invoke() {
        // show() suspends, so it cannot be called directly from invoke.
        scope.launch { tooltipState.show() }
    }
}
