package collections

import immutable.StableList

/** A copy of this collection as a StableList. */
fun <T> Collection<T>.toStableList(): StableList<T> = StableList(toList())
