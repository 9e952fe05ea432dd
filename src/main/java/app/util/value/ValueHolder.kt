/*
 * A sealed, covariant read-only value wrapper with an inline value class implementation, plus a
 * shared Unit constant.
 */
package app.util.value

sealed interface ValueHolder<out T> {
    val value: T

    @JvmInline
    value class Value<out T>(
        override val value: T
    ) : ValueHolder<T>

    companion object {
        val UNIT = Unit
    }
}
