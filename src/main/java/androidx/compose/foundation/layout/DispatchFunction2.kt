/*
 * Turns a stored target and an id into a one-argument function. Each call casts both to the types
 * one of three callbacks expects and returns that callback's result.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import com.zoho.finance.module.task.detail.ui.ComponentDisposer
import components.BottomSheetState2

// The id selects which wrapped callback runs.
class DispatchFunction2(val target: Any, val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> ContextualFlowRowOverflow.b(target as Function3<*, *, *>, p1 as FlowLayoutOverflowState);
        1 -> TextFieldTextLayoutModifierNode.a(target as Placeable, p1 as Placeable.PlacementScope);
        else -> {
            // Every id other than 0 and 1 lands here, so a mismatched id surfaces as a failed cast
            // to BottomSheetState2.
            val state = target as BottomSheetState2
            // The argument is only type-checked and never used; the result is a new
            // ComponentDisposer over the sheet state.
            p1 as DisposableEffectScope
            ComponentDisposer(state)
        };
    }
}
