/*
 * Passes the stored values to animatedFab, converting the packed ARGB Long to a Compose Color and
 * using enabled as the visibility flag; for example, 0xFFFF0000 becomes opaque red.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.custommodule.list.ui.DialogClickHandler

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
            color = Color(color),
            visible = enabled,
            onAnimationComplete = onAnimationComplete,
            onFABClick = onFABClick
        )
    }
}
