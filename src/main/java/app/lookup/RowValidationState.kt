package app.lookup

/** Why a table field's row (line item) of a custom module record does not validate. */
sealed class RowValidationState {
    /** The table is mandatory and has no row. */
    object MandatoryError : RowValidationState()

    /** A mandatory column of the row is empty. */
    object ColumnMandatoryError : RowValidationState()

    /** The row is partly filled in. */
    object RowIncompleteError : RowValidationState()
}
