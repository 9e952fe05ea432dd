/*
 * Holds the arguments for ClickSlotContent, including a nested composable slot, and replays them
 * when invoked as a parameterless composable; the slot is forwarded unchanged as the last
 * argument.
 */
package composables

import androidx.compose.runtime.Composable

class ClickSlotContentLambda(
    private val title: String,
    private val subtitle: String,
    private val hint: String,
    private val checked: Boolean,
    private val value: String,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        ClickSlotContent(
            title,
            subtitle,
            hint,
            checked,
            value,
            onClick,
            content
        )
    }
}
