package com.finance.attachments.ui

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowTooltipAction(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState,
) : Function0<Unit> {
    /**
     * show() suspends, so it must run inside the captured scope rather than on the caller.
     */
    override fun invoke() {
        scope.launch { tooltipState.show() }
    }
}
