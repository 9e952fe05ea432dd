package androidx.compose.runtime

import com.zoho.invoice.model.items.PriceBook

// Shared one-argument lambda; [kind] selects which body runs on [target].
class FeaturesTitleSetter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Yields a Boolean match on pricebook_id; a null b matches only a PriceBook whose id
            // is null.
            1 -> (arg as PriceBook).pricebook_id == target as String?
            else -> {
                (target as MutableState<String>).value = arg as String
                // The setter branch returns Unit so every branch yields a value.
                Unit
            }
        }

}
