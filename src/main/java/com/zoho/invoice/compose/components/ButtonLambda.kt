/*
 * Packs every argument of a ContentButton call into one object, so the button can be handed around
 * and drawn later by calling the object like a function. Each invoke inside a composition passes
 * the captured values on unchanged.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.zoho.finance.module.task.list.ui.search.SheetCloseOrCustomizeAction

class ButtonLambda(
    private val onClick: SheetCloseOrCustomizeAction,
    private val modifier: Modifier,
    private val shape: Shape,
    private val elevation: ButtonElevation,
    private val containerColor: Color,
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must stay in step with ContentButton's
        // parameter list.
        ContentButton(
            onClick,
            modifier,
            shape,
            elevation,
            containerColor,
            contentPadding,
            content
        )
    }
}
