/*
 * The type code picks one of three one-argument bodies: two forward the argument to helpers, and
 * the default draws a white circle.
 */
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.stripe.android.paymentsheet.addresselement.FormController

class u0_2(type: Int) : Function1<Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return Savers_androidKt.f(p1)
            1 -> return FormController.h(p1 as List<*>)
            else -> {
                val drawScope = p1 as DrawScope
                // The radius is the larger side, so the centred circle covers the scope; for
                // example, a 100x40 scope gives radius 100.
                drawScope.drawCircle(Color.White, radius = drawScope.size.maxDimension)
                return Unit
            }
        }
    }
}
