/*
 * Holds the arguments of one SwitchComponents.Switch call and replays it when invoked as a
 * composable lambda that takes a composer and a changed mask.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ButtonComposable(
    val modifier: Modifier,
    val enabled: Boolean,
    val outlined: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val modifier = this@ButtonComposable.modifier
        val enabled = this@ButtonComposable.enabled
        val outlined = this@ButtonComposable.outlined
        val onClick = this@ButtonComposable.onClick
        // Recomposition restarts the composable with the stored flags marked as forced
        val changedFlags = updateChangedFlags(this@ButtonComposable.changedFlags or 1)

        // The composer given to invoke is passed straight to Switch, together with the recomputed
        // flags.
        SwitchComponents.Switch(modifier, enabled, outlined, onClick, composer, changedFlags)
    }
}
