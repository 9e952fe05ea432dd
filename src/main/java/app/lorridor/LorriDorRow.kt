/*
 * Immutable value holding one row's table, node and parent paths, entry key and index, and scalars
 * text.
 */
package app.lorridor

data class LorriDorRow(
    val tableName: String,
    val nodePath: String,
    val parentNodePath: String?,
    val entryKey: String?,
    val entryIndex: Int,
    val scalars: String?
)
