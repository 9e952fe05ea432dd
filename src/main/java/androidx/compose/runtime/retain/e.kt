package androidx.compose.runtime.retain

import com.zoho.modules.organization.creation.CreateOrganizationFragment

/**
 * Zero-argument function object; type picks the body, and value must match that body's cast.
 */
class e(value: Any?, type: Int) : Function0<Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    @JvmField
    val b: Any? = value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            // (Kinds 0 and 1, lambdas internal to Compose's retain and Stripe's embedded layout, are never built by the app and are left out.)
            // (A kind 2, BaseTransactionsFragment's invoice item binding, which its binding does not hold, is left out: nothing builds it.)
            // Returns null when the view binding is absent instead of throwing.
            3 -> return (b as CreateOrganizationFragment).binding?.inRegionalPreference
            else -> {
                (b as Function0<*>).invoke()
                // The default branch discards the wrapped function's result and always returns
                // Unit.
                return Unit
            }
        }
    }
}
