/*
 * Supplies a close icon as composable content in (Composer, Int) form. Tapping it calls
 * onCloseClick with null, so the receiver gets no selection event.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R
import app.customfield.model.FieldSelectionEvent
import kotlin.Unit
import kotlin.jvm.functions.Function2

class CloseIconButtonContent(
    private val onCloseClick: (value: FieldSelectionEvent?) -> Unit
) : Function2<Composer, Int, Unit>
{
    /**
     * The lambda is built once per instance and reused by every invoke.
     */
    private val content: @Composable () -> Unit = {
        IconImage(
            iconRes = R.drawable.ic_zf_core_close_white_encircled,
            contentDescription = null,
            iconColor = null,
            onClick = { onCloseClick(null) },
        )
    }

    /**
     * p1 is dropped and 0 is always passed as the changed flags, so none of the caller's flags
     * reach the content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        p1: Int
    ) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
