/*
 * Pairs two captured values with an id as a one-argument function. Id 0 passes a pointer change, a
 * boolean ref and the argument to one helper. Every other id passes a selection manager, a context
 * menu state and the argument to another helper.
 */
package androidx.compose.foundation

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Runs one of two single-argument lambda bodies, chosen by [id]. */
public class s0_2(
    @JvmField public val id: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
) : Function1<Any?, Any?> {
    public override fun invoke(`p1`: Any?): Any? {
        when (id) {
            // Only id 0 is matched, so any other id, not just 1, reaches the selection call below.
            0 -> return ClickableKt.f(first as PointerInputChange, second as Ref.BooleanRef, p1 as GestureConnection)
        }
        return SelectionManagerKt.b(first as SelectionManager, second as ContextMenuState, p1 as ContextMenuScope)
    }
}
