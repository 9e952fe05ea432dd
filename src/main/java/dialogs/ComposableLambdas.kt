/*
 * Holds a single cancel-button label that ConfirmDialogCard reuses: it shows the localized cancel
 * string in a color taken from resources. The lambda instance is created once, when the object is
 * first used, so every caller shares it.
 */
package dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

object ComposableLambdas {
    val cancelButton: ComposableLambda = ComposableLambdaKt.composableLambdaInstance(
        554753953,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // When the masked change bits equal 16 and the composer allows skipping, no input
            // changed, so the previous output is kept.
            composer.skipToGroupEnd()
        } else {
            val cancel = StringResources_androidKt.stringResource(R.string.zb_cancel, composer, 0)
            TextComponents.ColoredText(
                0,
                0,
                502,
                ColorResources_androidKt.colorResource(R.color.zb_card_ambient_shadow, composer, 0),
                0L,
                0L,
                composer,
                null,
                null,
                null,
                null,
                cancel
            )
        }
    }
}
