@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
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
    private val content: @Composable LazyItemScope.() -> Unit = {
        // Compact items sit closer together, with 8dp of top space against 20dp.
        val topPadding = if (isCompact) {
            dimensionResource(com.zoho.zsm.R.dimen.zf_core_8dp)
        } else {
            dimensionResource(com.zoho.zsm.R.dimen.zf_core_20dp)
        }
        // Bottom space is added only when asked for, so stacked items don't double their gaps.
        val bottomPadding = if (addBottomPadding) {
            dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp)
        } else {
            0.dp
        }
        // Start and end insets are always 16dp whatever the other flags are.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp),
                    top = topPadding,
                    end = dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp),
                    bottom = bottomPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The compiler works out the section's flags, without any bits from this item's own
            // changed flags. Only attachment and image fields get here, so the type is set.
            CustomFieldAttachmentImageSection(
                cmFieldDetail,
                customModuleCreationViewModel,
                fieldDataType!!,
                allowedExtensions,
            )
        }
    }

    // The compiled lambda skips only when the composer allows it and the flags say nothing changed;
    // otherwise the column is rebuilt in full.
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (LazyItemScope, Composer, Int) function
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) = (content as (LazyItemScope, Composer?, Int) -> Unit).invoke(itemScope, composer, changed)
}
