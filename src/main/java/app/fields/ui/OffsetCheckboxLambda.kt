/*
 * Three one-argument lambdas share this class, chosen by kind. Both the captured object and the
 * argument are cast to what that kind needs, so a mismatch throws ClassCastException.
 */
package app.fields.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.navigation.events.CreateAccountEvent
import com.stripe.android.uicore.elements.CheckboxFieldController
import kotlin.math.roundToInt

/** Kind 0 gives the vertical drag offset, kind 1 forwards a checkbox change, other kinds report a toggle event. */
class OffsetCheckboxLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                val dragOffsetY = captured as MutableFloatState
                val density = p1 as Density
                // X is always 0 and Y rounds the drag, so 12.6f gives IntOffset(0, 13). Density is
                // only cast.
                IntOffset(0, dragOffsetY.floatValue.roundToInt())
            }
            1 -> {
                CheckboxFieldController.a(captured as CheckboxFieldController, p1 as Boolean)
            }
            else -> {
                val eventOccurred = captured as (CreateAccountEvent) -> Unit
                p1 as Boolean
                // The checked value is only cast, and Toggled carries no value.
                eventOccurred(CreateAccountEvent.Toggled)
            }
        }
    }
}
