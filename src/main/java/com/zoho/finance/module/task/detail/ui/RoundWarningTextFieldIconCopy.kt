/*
 * Draws the same circled warning icon as RoundWarningTextFieldIcon. Here the content lambda is a
 * field, created once per instance rather than on every call.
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

class RoundWarningTextFieldIconCopy : (Composer, Int) -> Unit {
    /**
     * Modifier order: the outer vertical padding, then the 48 dp red circle at 10 percent alpha,
     * then the inner padding around the icon.
     */
    private val content: @Composable () -> Unit = {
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

    override fun invoke(composer: Composer, changed: Int) {
        // Runs the stored lambda with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    companion object {
        /**
         * With this shared instance, the lambda is built only once.
         */
        val instance = RoundWarningTextFieldIconCopy()
    }
}
