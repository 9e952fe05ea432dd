/*
 * Supplies a hand-written serializer for a route object with no fields. Encoding writes an empty
 * structure, and decoding reads one back and returns the single instance.
 */
package androidx.compose.material

import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Lazy initializer chosen by [kind]. Kind 1 makes the serializer of the CurrencyRoute navigation
 * object (no fields; decoding gives the one instance). No other kind is built.
 */
class CurrencyRouteSerializerInitializer(private val kind: Int) : () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> = when (kind) {
        1 -> RouteObjectSerializer
        else -> throw IllegalArgumentException("No initializer of kind $kind")
    }

    /**
     * A single object, so every kind-1 initializer shares one descriptor.
     */
    private object RouteObjectSerializer : KSerializer<Any> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.zoho.invoice.modules.currency.kotlin.ui.CurrencyRoute")

        /**
         * value is ignored; every route encodes as the same empty structure.
         */
        override fun serialize(encoder: Encoder, value: Any) {
            encoder.beginStructure(descriptor).endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): Any {
            val composite = decoder.beginStructure(descriptor)
            // A sequential decoder needs no index read. Otherwise the first index must be
            // DECODE_DONE, because any element index means field data the route does not have.
            if (!composite.decodeSequentially()) {
                val index = composite.decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
            }
            composite.endStructure(descriptor)
            // Decoding always yields the one shared instance, never a new object.
            return CurrencyRoute.INSTANCE
        }
    }
}
