/*
 * Function1 whose `a` picks a single-argument function. Branches 0 to 3 delegate to library
 * helpers, and any other index tests whether a contact person has no usable email.
 */
package androidx.compose.animation.core

import androidx.compose.material3.AppBarKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import com.stripe.android.uicore.elements.SameAsShippingController
import com.zoho.invoice.model.contact.ContactPerson

// Several callbacks in one class: [a] picks the branch.
class k1_2(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 -> VectorConvertersKt.j(o as AnimationVector1D?)
            1 -> AppBarKt.v(o as SemanticsPropertyReceiver?)
            2 -> SaversKt.G(o)
            3 -> SameAsShippingController.a(o as Boolean?)
            else -> {
                val email = (o as ContactPerson).email
                // A null email counts as missing, and so does a blank one: "  " gives true, "x"
                // gives false.
                email == null || email.isBlank()
            }
        }
}
