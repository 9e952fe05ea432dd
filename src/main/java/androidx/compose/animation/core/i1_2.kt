/*
 * Function1 whose `a` picks one conversion: 0 turns a Rect into an animation vector, 1 calls
 * `SaversKt.k`, and any other index reads `CustomField.isInheritedValue`.
 */
package androidx.compose.animation.core

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.SaversKt
import com.zoho.finance.model.customfields.CustomField

// Several callbacks in one class: [a] picks the branch.
class i1_2(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 -> Rect.VectorConverter.convertToVector(o as Rect)
            1 -> SaversKt.k(o)
            else -> (o as CustomField).isInheritedValue
        }
}
