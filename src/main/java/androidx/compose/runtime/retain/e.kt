/*
 * Wraps one captured value and a type code as a no-argument function; invoke casts the value to
 * the type its code expects and returns a call result, a nullable view field, or Unit. Codes above
 * 3 run the value as a no-argument function.
 */
package androidx.compose.runtime.retain

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment

class e(value: Any?, type: Int) : Function0<Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> return RetainedEffectKt.d(b as Function1<Any?, Any?>)
            1 -> return PaymentMethodEmbeddedLayoutUIKt.b(b as PaymentMethodVerticalLayoutInteractor)
            // Returns null when the view binding or the details layout is null.
            2 -> return (b as BaseTransactionsFragment).viewBinding?.detailsLayout?.invoiceItemBinding
            3 -> return (b as CreateOrganizationFragment).llFields?.contentLayout
            else -> {
                (b as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
