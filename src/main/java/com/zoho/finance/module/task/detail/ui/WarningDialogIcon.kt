/*
 * Draws the dialog warning icon with an attention content description. The companion holds one
 * shared instance.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

class WarningDialogIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the text-field icon, no modifier is given, so no size, padding or background is
        // set here.
        val content: @Composable () -> Unit = {
            IconImage(
                iconRes = R.drawable.ic_zb_warning_dialog,
                contentDescription = stringResource(R.string.zf_core_attention),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        val instance = WarningDialogIcon()
    }
}
