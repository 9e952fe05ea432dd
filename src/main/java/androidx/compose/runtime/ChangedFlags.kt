@file:JvmName("ChangedFlags")

package androidx.compose.runtime

/**
 * The changed flags a restart lambda hands to the composable it calls again: what the runtime's own
 * `updateChangedFlags` (internal to the runtime, which Kotlin code of another module can't call) makes of them.
 * The decompiled composables of the tree call it under that name.
 */
fun updateChangedFlags(flags: Int): Int = RecomposeScopeFlags.update(flags)
