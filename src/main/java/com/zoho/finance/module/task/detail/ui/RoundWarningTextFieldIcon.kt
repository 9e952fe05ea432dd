/*
 * Draws a warning icon inside a 48 dp circle with a faint red fill, for use as a text-field icon.
 * The companion holds one shared instance. Each invoke builds a composable content lambda and runs
 * it through the (Composer, Int) form, using the caller's composer and change flags.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

class RoundWarningTextFieldIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Modifier order sets the layout: the vertical padding sits outside the circle, the
        // background fills the 48 dp box, and the last padding insets the icon inside it.
        val content: @Composable () -> Unit = {
            IconImage(
                iconRes = R.drawable.ic_zb_round_warning_text_field,
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .size(dimensionResource(R.dimen.dp48))
                    .background(
                        colorResource(R.color.zb_task_delete_red).copy(alpha = 0.1f),
                        CircleShape
                    )
                    .padding(dimensionResource(R.dimen.zf_core_7dp)),
                contentDescription = stringResource(R.string.zf_core_attention)
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        /**
         * One shared instance; the class holds no state.
         */
        val instance = RoundWarningTextFieldIcon()
    }
}
