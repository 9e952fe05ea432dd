package androidx.compose.material

import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Lazy initializer chosen by [kind]. Kind 1 makes the serializer of the CurrencyRoute navigation
 * object. No other kind is built.
 */
class lb_2(private val kind: Int) : () -> KSerializer<Any> {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = when (kind) {
        1 -> ObjectSerializer("com.zoho.invoice.modules.currency.kotlin.ui.CurrencyRoute", CurrencyRoute.INSTANCE) as KSerializer<Any>
        else -> throw IllegalArgumentException("No initializer of kind $kind")
    }
}
