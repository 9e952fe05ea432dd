package androidx.compose.runtime

import com.zoho.invoice.model.items.PriceBook

// Shared one-argument lambda; [a] selects which body runs on [b].
class FeaturesTitleSetter(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (a) {
            // Yields a Boolean match on pricebook_id; a null b matches only a PriceBook whose id
            // is null.
            1 -> (arg as PriceBook).pricebook_id == b as String?
            else -> {
                (b as MutableState<String>).value = arg as String
                // The setter branch returns Unit so every branch yields a value.
                Unit
            }
        }

}
