package immutable

import androidx.compose.runtime.Immutable

/**
 * A read-only list that Compose may treat as stable: the items are handed over once and the
 * holder never changes them, so a composable taking it can be skipped while it is the same.
 */
@Immutable
data class StableList<T>(val items: List<T>)
