package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.customfield.model.CustomFieldDetail
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class CustomFieldItemColumn(
    val isCompact: Boolean,
    val addBottomPadding: Boolean,
    val cmFieldDetail: CustomFieldDetail,
    val customModuleCreationViewModel: CustomFieldCreationViewModel,
    val fieldDataType: CustomFieldDataType?,
    val allowedExtensions: List<String>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the composer allows it and the flags say nothing changed; otherwise the
        // column is rebuilt in full.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Compact items sit closer together, with 8dp of top space against 20dp.
            val topPadding = if (isCompact) {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_8dp, composer, 0)
            } else {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_20dp, composer, 0)
            }
            // Bottom space is added only when asked for, so stacked items don't double their gaps.
            val bottomPadding = if (addBottomPadding) {
                dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0)
            } else {
                0.dp
            }
            // Start and end insets are always 16dp whatever the other flags are.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0),
                        top = topPadding,
                        end = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp, composer, 0),
                        bottom = bottomPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The flags value 4160 is passed as is, without any bits from this item's own
                // changed flags.
                CustomFieldAttachmentImageSection(
                    cmFieldDetail,
                    customModuleCreationViewModel,
                    fieldDataType,
                    allowedExtensions,
                    composer,
                    4160,
                )
            }
        }
    }
}
