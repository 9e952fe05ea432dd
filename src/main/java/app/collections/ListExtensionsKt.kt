/*
 * Wraps any List in ImmutableList so Compose treats it as stable.
 */
package app.collections

import androidx.compose.runtime.Stable

@Stable
fun<T> List<T>.toImmutableList() = ImmutableList(this)
