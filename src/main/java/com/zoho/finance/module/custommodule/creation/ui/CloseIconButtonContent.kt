package com.zoho.finance.module.custommodule.creation.ui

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
    override fun invoke(
        composer: Composer,
        p1: Int
    ) {
        IconImage(
            iconRes = R.drawable.ic_zf_core_close_white_encircled,
            contentDescription = null,
            iconColor = null,
            imageUrl = null,
            errorRes = null,
            placeholderRes = null,
            onClick = { onCloseClick(null) },
            composer = composer,
            changed = 0,
            defaultsMask = 59
        )
    }
}
