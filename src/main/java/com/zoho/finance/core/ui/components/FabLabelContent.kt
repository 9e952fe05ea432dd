package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable

import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.custommodule.list.ui.DialogClickHandler

/**
 * Holds the arguments for animatedFab so the FAB can be passed around as a value and drawn later.
 */
class FabLabelContent(
    private val text: String,
    private val color: Long,
    private val enabled: Boolean,
    private val onAnimationComplete: ClickAction,
    private val onFABClick: DialogClickHandler
) {
    @Composable
    operator fun invoke() {
        animatedFab(
            text = text,
            color = color,
            enabled = enabled,
            onAnimationComplete = onAnimationComplete,
            onFABClick = onFABClick
        )
    }
}
