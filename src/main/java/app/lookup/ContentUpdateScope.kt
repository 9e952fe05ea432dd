package app.lookup

/**
 * What the table row form of a custom module record does with the row it holds: adds a new row,
 * or edits the row at [EditRow.index].
 */
sealed class ContentUpdateScope {
    data object AddRow : ContentUpdateScope()

    data class EditRow(val index: Int) : ContentUpdateScope()
}
