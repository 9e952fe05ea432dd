package androidx.compose.material3

/**
 * The short name under which the app's table composables take the "clone row" callback: it is
 * handed the index of the row to clone.
 */
typealias na_2 = (Int) -> Unit
