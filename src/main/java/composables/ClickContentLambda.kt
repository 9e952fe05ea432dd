/*
 * Captures a title, subtitle, enabled flag, text and click callback, and when invoked as a
 * composable renders ClickContent with them in that positional order.
 */
package composables

import androidx.compose.runtime.Composable

class ClickContentLambda(
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val text: String,
    private val onClick: () -> Unit,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        ClickContent(
            title,
            subtitle,
            enabled,
            text,
            onClick
        )
    }
}
