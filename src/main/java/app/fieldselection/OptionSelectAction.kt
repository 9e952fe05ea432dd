/*
 * A no-argument function object that, when invoked, passes its stored option to the selection
 * callback.
 */
package app.fieldselection

import com.zoho.finance.core.custommodules.model.FieldOption

internal class OptionSelectAction(
    val onOptionSelected: (FieldOption) -> Unit,
    val option: FieldOption,
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option)
    }
}
