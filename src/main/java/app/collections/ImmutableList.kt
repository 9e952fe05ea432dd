package app.collections

import androidx.compose.runtime.Immutable

/**
 * This is specifically for preventing unnecessary recompositions.\
 * Otherwise, the compose compilers would mark the entire List as "unstable", forcing recompositions an
 * ALL items when there is a list of items that are assumed to never change (e.g. list item in a screen that lists data)
 */
@Immutable
data class ImmutableList<T>(val items: List<T>)
