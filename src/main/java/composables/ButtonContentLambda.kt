/*
 * Wraps a fixed set of arguments in an object that is itself a parameterless composable function,
 * so calling it renders ButtonContent with the values captured at construction.
 */
package composables

import androidx.compose.runtime.Composable
import autocomplete.field.AutoCompleteFieldState

class ButtonContentLambda (
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val variant: AutoCompleteFieldState,
    private val outlined: Boolean,
    private val helperText: String,
    private val placeholder: String,
    private val onClick: () -> Unit,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order here must match ButtonContent's
        // parameter order.
        ButtonContent(
            title,
            subtitle,
            enabled,
            checked,
            variant,
            outlined,
            helperText,
            placeholder,
            onClick
        )
    }
}
