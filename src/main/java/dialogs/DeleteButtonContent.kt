/*
 * Supplies the label for the confirm button in ConfirmDialogCard: the fixed text "Delete" in the
 * dialog's negative-button color.
 */
package dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.ColorResources_androidKt
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

class DeleteButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        p2: Int
    ) {
        // This skips redrawing only when the masked change bits equal 16 and the composer allows
        // skipping.
        if ((p2 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        TextComponents.ColoredText(
            0,
            0,
            502,
            ColorResources_androidKt.colorResource(R.color.zi_dialog_negative_btn_color, composer, 0),
            0L,
            0L,
            composer,
            null,
            null,
            null,
            null,
            "Delete"
        )
    }
}
