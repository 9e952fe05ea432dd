package app.collections

/** The read-only list type that Compose treats as stable (kotlinx.collections.immutable), under the name its callers import. */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
