package util.attributes

import events.TypedBox
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A map from TypedBox keys to values, held in a volatile reference.
 */
internal class AttributeMap<K, V> {

    /**
     * Volatile so a swap of the whole map is seen by readers on other threads.
     */
    @Volatile
    private var current: Any = emptyMap<TypedBox<*>, Any>()

    /**
     * Lookups read one snapshot of the map, so no lock is needed.
     */
    fun get(key: TypedBox<*>): Any? = (current as Map<*, *>)[key]

    companion object {
        /**
         * Updater on the current field, for compare-and-set swaps of the map.
         */
        val ATOMIC = AtomicReferenceFieldUpdater.newUpdater(
            AttributeMap::class.java, Any::class.java, "current")
    }
}
