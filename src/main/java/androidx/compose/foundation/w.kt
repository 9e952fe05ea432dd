/*
 * Pairs a receiver with an id as a one-argument function whose invoke casts the receiver and
 * argument to the types the id selects. Ids 0 to 3 forward both to a helper and return its result.
 * Id 4 draws a line on the DrawScope argument using the receiver as its path effect. Every other
 * id appends the argument to a StringBuilder receiver.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

/** Runs one of several single-argument lambda bodies, chosen by [id]. */
public class w(
    @JvmField public val receiver: Any?,
    @JvmField public val id: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(`p1`: Any?): Any? {
        when (id) {
            0 -> return BasicTooltipKt.d(receiver as String, p1 as SemanticsPropertyReceiver)
            1 -> return SelectionGesturesKt.d(receiver as TextDragObserver, p1 as PointerInputChange)
            2 -> return ModalBottomSheetState.b(receiver as Density, p1 as Float)
            3 -> return DefaultManageScreenInteractor.Companion.b(receiver as BaseSheetViewModel, p1 as DisplayableSavedPaymentMethod)
            4 -> {
                val path: PathEffect = receiver as PathEffect
                val `it`: DrawScope = p1 as DrawScope
                // The color is a packed ARGB long, and the 2.0 stroke width is in pixels because
                // DrawScope measures in pixels.
                val color: Color = Color(4290430423L)
                val strokeWidth: Float = 2.0F
                // Horizontal line across the full width at half the height
                `it`.drawLine(
                    color = color,
                    start = Offset(0.0F, `it`.size.height / 2),
                    end = Offset(`it`.size.width, `it`.size.height / 2),
                    strokeWidth = strokeWidth,
                    pathEffect = path,
                )
                // This branch returns Unit, so callers get no drawing result from it.
                return Unit
            }
        }
        // Reached for ids above 4 and for negative ids. Appending mutates the caller's
        // StringBuilder in place and adds no separator, so two calls with "a" and "b" leave "ab".
        val `it`: StringBuilder = receiver as StringBuilder
        val line: String = p1 as String
        `it`.append(line)
        return Unit
    }
}
