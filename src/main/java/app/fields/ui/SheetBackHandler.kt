/*
 * One no-argument callback whose two captured objects change meaning with kind, so passing the
 * wrong pair throws ClassCastException.
 */
package app.fields.ui

import app.customfield.model.CustomFieldDetail
import components.BottomSheetState2
import components.SheetValue

/** Kind 0 passes the table's api name on; other kinds hide a visible sheet or else go back. */
class SheetBackHandler(
    private val kind: Int,
    private val state: Any,
    private val onBackPress: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = state as (String) -> Unit
                val tableDetails = onBackPress as CustomFieldDetail
                // A null api name becomes an empty string.
                callback(tableDetails.apiName ?: "")
            }
            else -> {
                val bottomSheetState = state as BottomSheetState2
                val onBack = onBackPress as () -> Unit
                // Any value other than Hidden counts as visible. A press therefore hides the sheet
                // first, and only a press while it is hidden calls onBack.
                if (bottomSheetState.sheetValue.value != SheetValue.Hidden) {
                    bottomSheetState.hide()
                } else onBack()
            }
        }
    }
}
