package app.fields.ui

/** Opens the line item at [index] for editing. */
class EditLineItemAction(
    private val onEditLineItemClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Index is fixed when the action is created, not read at click time.
        onEditLineItemClick(index) }
}
